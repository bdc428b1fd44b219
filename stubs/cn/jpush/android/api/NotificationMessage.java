// Stand-in for JPush, the JiGuang push SDK (not served by any registry): a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
