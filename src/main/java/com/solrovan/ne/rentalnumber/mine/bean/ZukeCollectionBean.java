/*
 * Carries one page of the goods the renter collected: data holds a page count and the rows. Each
 * row has its own id and the goods_id, type, serial number, title, status and system as display
 * text, image, rent, sale time, counts, several flags and tags. select is the one field with a
 * setter, so a page can tick rows for removal and read the ticks back; it is false unless set.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the goods the renter has collected.
 */
public class ZukeCollectionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id belongs to the row and goods_id to the goods; nothing here links the two.
             */
            private int id;
            private int goods_id;
            private int type;
            private String sn;
            private String title;
            /**
             * e.g. "待租" (free to rent) or "出租中" (rented out).
             */
            private String status;
            private String img_url;
            /**
             * "安卓" or "苹果".
             */
            private String system;
            private String no_play;
            /**
             * start_hour and trade_num are ints while no_play, rent and can_sale_time are text.
             */
            private int start_hour;
            /**
             * Flags differ in type: is_deposit is text while top, is_shang and
             * is_error_compensation are ints, so test each as its own type.
             */
            private String is_deposit;
            private int trade_num;
            /**
             * Rent as text; parse it before arithmetic.
             */
            private String rent;
            private String can_sale_time;
            private int top;
            private int is_shang;
            private int is_error_compensation;
            /**
             * Display tags, null when never filled.
             */
            private List<String> tags;
            /**
             * Whether the row is ticked for removal; kept on the page only.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getType() {
                return type;
            }

            public String getSn() {
                return sn;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSystem() {
                return system;
            }

            public String getNo_play() {
                return no_play;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public String getIs_deposit() {
                return is_deposit;
            }

            public int getTrade_num() {
                return trade_num;
            }

            public String getRent() {
                return rent;
            }

            public String getCan_sale_time() {
                return can_sale_time;
            }

            public int getTop() {
                return top;
            }

            public int getIs_shang() {
                return is_shang;
            }

            public int getIs_error_compensation() {
                return is_error_compensation;
            }

            public List<String> getTags() {
                return tags;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes this row in memory only; nothing is sent or redrawn from here.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
