// Stand-in for JPush, the JiGuang push SDK (not served by any registry): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
