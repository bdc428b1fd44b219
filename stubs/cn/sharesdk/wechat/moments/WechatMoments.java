// Stand-in for ShareSDK (MobTech sharing and third-party login, not served by any registry):
// the WeChat Moments platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(23, NAME);
    }
}
