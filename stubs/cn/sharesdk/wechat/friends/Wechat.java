// Stand-in for ShareSDK (MobTech sharing and third-party login, not served by any registry):
// the WeChat friends platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(22, NAME);
    }
}
