/*
 * Filters out repeated clicks using process-wide static state that holds the last accepted view id
 * and its time. All three overloads funnel into isFastDoubleClick(int, long).
 */
package unnamed;

public class ClickFilter {
    // 两次点击时间间隔，单位毫秒
    private static long minInterval = 1000;
    // 上一次点击事件的button
    private static int lastViewId = -1;
    // 上一次点击事件的点击时间
    private static long lastClickTime;

    /**
     * 取于最小间隔判断是否快速点击（会忽略按钮对象）
     *
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, minInterval);
    }

    /**
     * @param viewId 按钮对象
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, minInterval);
    }

    /**
     * @param viewId   按钮对象
     * @param interval 最小间隔时间，单位毫秒
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick(int viewId, long interval) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // A blocked click does not update the state, so the window is measured from the last
        // accepted click. With 1000 ms, clicks at 0, 600 and 1100 ms give false, true, false. A
        // different id always passes and becomes the new reference, and lastClickTime starting at
        // 0 lets the first call pass.
        if (lastViewId == viewId && lastClickTime > 0 && timeInterval < interval) {
            // 快速点击
            LogUtils.i("isFastDoubleClick", "短时间内按钮多次触发");//拦截点击事件
            return true;
        }
        lastClickTime = currentTime;
        lastViewId = viewId;
        return false;
    }
}
