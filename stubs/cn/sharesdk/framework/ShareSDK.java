// Stand-in for ShareSDK (MobTech sharing and third-party login, not served by any registry):
// looks platforms up by name.
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Activity activity;

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }

    /** The activity that platform pages would be opened from. */
    public static void setActivity(Activity activity) {
        ShareSDK.activity = activity;
    }
}
