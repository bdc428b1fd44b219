/*
 * Holds a response made of a string code, a message and a nested DataBean of eleven integer
 * settings, all reached through plain getters and setters. Nothing here checks or interprets the
 * numbers: any int a caller sets is kept as given, and an unset field reads 0 because Java
 * defaults primitive ints to zero. DataBean's toString is the only logic, and it prints every
 * setting as name=value in declaration order.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class PushSetBean {

    /**
     * Kept as a String here, unlike TenantVipInfoBean where code is an int, so callers compare it
     * as text rather than as a number.
     */
    private String code;
    /**
     * Stays null until setData runs, so reading a setting through getData needs a null check
     * first.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Lists all eleven fields in the order they are declared, so a fresh instance prints
         * new_order=0 through wx_props_remind=0. A field added later shows up only if it is also
         * appended here.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "new_order=" + new_order +
                    ", refund_order=" + refund_order +
                    ", order_end=" + order_end +
                    ", props_remind=" + props_remind +
                    ", voice=" + voice +
                    ", shock=" + shock +
                    ", voice_announcements=" + voice_announcements +
                    ", wx_new_order=" + wx_new_order +
                    ", wx_refund_order=" + wx_refund_order +
                    ", wx_order_end=" + wx_order_end +
                    ", wx_props_remind=" + wx_props_remind +
                    '}';
        }

        /**
         * new_order   新订单
         * refund_order   退款订单
         * order_end    租号结束
         * props_remind    道具购买提醒
         * voice           声音
         * shock            震动
         * voice_announcements   语音播报
         * wx_new_order    公众号推送新订单
         * wx_refund_order    公众号推送退款订单
         * wx_order_end    公众号推送租号结束
         * wx_props_remind     公众号推送道具购买提醒
         */

        private int new_order;
        /**
         * Each setting is a plain int rather than a boolean, so values other than 0 and 1 are
         * stored unchanged.
         */
        private int refund_order;
        private int order_end;
        private int props_remind;
        private int voice;
        private int shock;
        private int voice_announcements;
        /**
         * The four wx_ fields repeat the names new_order, refund_order, order_end and
         * props_remind. Each is stored and set independently of its unprefixed counterpart.
         */
        private int wx_new_order;
        private int wx_refund_order;
        private int wx_order_end;
        private int wx_props_remind;

        public int getNew_order() {
            return new_order;
        }

        public void setNew_order(int new_order) {
            this.new_order = new_order;
        }

        public int getRefund_order() {
            return refund_order;
        }

        public void setRefund_order(int refund_order) {
            this.refund_order = refund_order;
        }

        public int getOrder_end() {
            return order_end;
        }

        public void setOrder_end(int order_end) {
            this.order_end = order_end;
        }

        public int getProps_remind() {
            return props_remind;
        }

        public void setProps_remind(int props_remind) {
            this.props_remind = props_remind;
        }

        public int getVoice() {
            return voice;
        }

        public void setVoice(int voice) {
            this.voice = voice;
        }

        public int getShock() {
            return shock;
        }

        public void setShock(int shock) {
            this.shock = shock;
        }

        public int getVoice_announcements() {
            return voice_announcements;
        }

        public void setVoice_announcements(int voice_announcements) {
            this.voice_announcements = voice_announcements;
        }

        public int getWx_new_order() {
            return wx_new_order;
        }

        public void setWx_new_order(int wx_new_order) {
            this.wx_new_order = wx_new_order;
        }

        public int getWx_refund_order() {
            return wx_refund_order;
        }

        public void setWx_refund_order(int wx_refund_order) {
            this.wx_refund_order = wx_refund_order;
        }

        public int getWx_order_end() {
            return wx_order_end;
        }

        public void setWx_order_end(int wx_order_end) {
            this.wx_order_end = wx_order_end;
        }

        public int getWx_props_remind() {
            return wx_props_remind;
        }

        public void setWx_props_remind(int wx_props_remind) {
            this.wx_props_remind = wx_props_remind;
        }
    }
}
