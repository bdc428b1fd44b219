/*
 * Holds a reply made of a string code, a message and a data object carrying one int shfs and a
 * FieldConfigBean of thirteen int values. Every class here only stores and returns values through
 * getters and setters, with no checks or defaults beyond Java's own: unset ints read 0 and unset
 * objects read null.
 */
package com.solrovan.ne.rentalnumber.issue.bean;

public class GameFieldConfigBean {

    /**
     * code is a String, so callers must compare it with equals against a string value;
     * GetVipExclusiveBean keeps its code as an int instead.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until data is set, so chains such as getData().getField_config() need a null
     * check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    
    /**
     * Pairs the field configuration with shfs; the two are independent values and setting one
     * never affects the other.
     */
    public static class DataBean {

        private FieldConfigBean field_config;
        /**
         * Same name and int type as shfs in IssueDataBean, so a value can be handed from one to
         * the other without conversion.
         */
        private int shfs;

        /**
         * Returns null until set, unlike shfs, which reads 0.
         */
        public FieldConfigBean getField_config() {
            return field_config;
        }

        public void setField_config(FieldConfigBean field_config) {
            this.field_config = field_config;
        }

        public int getShfs() {
            return shfs;
        }

        public void setShfs(int shfs) {
            this.shfs = shfs;
        }

        
        /**
         * Each of the thirteen ints has its own getter and setter. Because they are primitives, an
         * absent value and an explicit 0 look the same to callers.
         */
        public static class FieldConfigBean {

            private int hero_field;
            private int skin_field;
            private int rank_field;
            private int allow_rank_field;
            private int vip_field;
            private int level_field;
            private int character_field;
            private int spm_field;
            private int system_field;
            private int equip_field;
            private int ban_field;
            private int deposit_field;
            private int error_compensation_field;

            public int getHero_field() {
                return hero_field;
            }

            public void setHero_field(int hero_field) {
                this.hero_field = hero_field;
            }

            public int getSkin_field() {
                return skin_field;
            }

            public void setSkin_field(int skin_field) {
                this.skin_field = skin_field;
            }

            public int getRank_field() {
                return rank_field;
            }

            public void setRank_field(int rank_field) {
                this.rank_field = rank_field;
            }

            public int getAllow_rank_field() {
                return allow_rank_field;
            }

            public void setAllow_rank_field(int allow_rank_field) {
                this.allow_rank_field = allow_rank_field;
            }

            public int getVip_field() {
                return vip_field;
            }

            public void setVip_field(int vip_field) {
                this.vip_field = vip_field;
            }

            public int getLevel_field() {
                return level_field;
            }

            public void setLevel_field(int level_field) {
                this.level_field = level_field;
            }

            public int getCharacter_field() {
                return character_field;
            }

            public void setCharacter_field(int character_field) {
                this.character_field = character_field;
            }

            public int getSpm_field() {
                return spm_field;
            }

            public void setSpm_field(int spm_field) {
                this.spm_field = spm_field;
            }

            public int getSystem_field() {
                return system_field;
            }

            public void setSystem_field(int system_field) {
                this.system_field = system_field;
            }

            public int getEquip_field() {
                return equip_field;
            }

            public void setEquip_field(int equip_field) {
                this.equip_field = equip_field;
            }

            public int getBan_field() {
                return ban_field;
            }

            public void setBan_field(int ban_field) {
                this.ban_field = ban_field;
            }

            public int getDeposit_field() {
                return deposit_field;
            }

            public void setDeposit_field(int deposit_field) {
                this.deposit_field = deposit_field;
            }

            public int getError_compensation_field() {
                return error_compensation_field;
            }

            public void setError_compensation_field(int error_compensation_field) {
                this.error_compensation_field = error_compensation_field;
            }
        }
    }
}
