// Stand-in for JPush, the JiGuang push SDK (not served by any registry): the result of a tag, alias or mobile number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
