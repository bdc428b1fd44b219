// Stand-in for JPush, the JiGuang push SDK (not served by any registry): the result of a command sent to the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
