// Stand-in for filtertab (com.samluys.filtertab, not served by any registry): the library's
// resource ids that the code names. The library's layouts and colour are not here, so these are
// plain ids outside the app's range that find no resource.
package com.samluys.filtertab;

public final class R {

    public static final class layout {
        public static final int popup_mul_select = 0x7f980001;
        public static final int item_mul_select = 0x7f980002;
        public static final int layout_mul_head = 0x7f980003;
    }

    public static final class id {
        public static final int ET_Maximum = 0x7f980101;
        public static final int ET_Minimum = 0x7f980102;
        public static final int Flframe = 0x7f980103;
        public static final int btn_confirm = 0x7f980104;
        public static final int btn_ffconfirm = 0x7f980105;
        public static final int btn_ffreset = 0x7f980106;
        public static final int btn_reset = 0x7f980107;
        public static final int et_search = 0x7f980108;
        public static final int game_list = 0x7f980109;
        public static final int iv_back = 0x7f98010a;
        public static final int iv_search = 0x7f98010b;
        public static final int ll_ban_status = 0x7f98010c;
        public static final int ll_bottom = 0x7f98010d;
        public static final int ll_bottom_2 = 0x7f98010e;
        public static final int ll_deposit_status = 0x7f98010f;
        public static final int popupID = 0x7f980110;
        public static final int rv_content = 0x7f980111;
        public static final int sidrbar = 0x7f980112;
        public static final int sort_dialog = 0x7f980113;
        public static final int tv_ban = 0x7f980114;
        public static final int tv_clean = 0x7f980115;
        public static final int tv_confirm = 0x7f980116;
        public static final int tv_deposit = 0x7f980117;
        public static final int tv_empty = 0x7f980118;
        public static final int tv_item_name = 0x7f980119;
        public static final int tv_no_ban = 0x7f98011a;
        public static final int tv_no_deposit = 0x7f98011b;
        public static final int tv_sure = 0x7f98011c;
        public static final int v_divide = 0x7f98011d;
        public static final int v_outside = 0x7f98011e;
    }

    public static final class color {
        public static final int white = 0x7f980301;
    }
}
