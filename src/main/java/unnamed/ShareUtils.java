/*
 * Static helpers that share a web page through ShareSDK. webPage() fills one ShareParams of type
 * SHARE_WEBPAGE, and share() looks up the platform by name, attaches the listener and starts the
 * share. The three public methods differ only in the platform name they pass on, and the outcome
 * reaches the caller only through the listener, since nothing is returned.
 */
package unnamed;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares a web page (title, link, text and cover image) to WeChat friends, WeChat Moments or QQ
 * through ShareSDK; the outcome goes to the listener.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    private static Platform.ShareParams webPage(String title, String url, String text, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        // The same url is set as both the title link and the page link, so the title and the page
        // open one address.
        params.setTitleUrl(url);
        params.setUrl(url);
        params.setText(text);
        params.setImageUrl(imageUrl);
        return params;
    }

    private static void share(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached before share() is called, so the share's callbacks go to it.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    public static void shareWechat(Context context, String title, String url, String text, String imageUrl,
                                   PlatformActionListener listener) {
        share(Wechat.NAME, webPage(title, url, text, imageUrl), listener);
    }

    public static void shareMoments(Context context, String title, String url, String text, String imageUrl,
                                    PlatformActionListener listener) {
        share(WechatMoments.NAME, webPage(title, url, text, imageUrl), listener);
    }

    /**
     * Unlike the two WeChat helpers, this one takes no Context; the platform name alone selects
     * QQ.
     */
    public static void shareQQ(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(QQ.NAME, webPage(title, url, text, imageUrl), listener);
    }
}
