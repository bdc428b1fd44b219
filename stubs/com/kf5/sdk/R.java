// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the SDK's resource
// ids that the code names. The SDK's layouts, string and drawable are not here, so these are
// plain ids outside the app's range that find no resource.
package com.kf5.sdk;

public final class R {

    public static final class layout {
        public static final int kf5_layout_refresh_listview = 0x7f990001;
        public static final int kf5_select_agent_list_item = 0x7f990002;
    }

    public static final class string {
        public static final int kf5_select_question = 0x7f990101;
    }

    public static final class id {
        public static final int kf5_refreshLayout = 0x7f990201;
        public static final int kf5_listView = 0x7f990202;
        public static final int kf5_select_group_list_item_title = 0x7f990203;
        public static final int kf5_select_group_list_item_description = 0x7f990204;
    }

    public static final class drawable {
        public static final int kf5_divider_inset_left_16 = 0x7f990301;
    }
}
