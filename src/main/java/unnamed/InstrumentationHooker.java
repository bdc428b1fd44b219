/*
 * Replaces the process's Instrumentation with an InstrumentationProxy through reflection, so
 * activity starts pass through the proxy. hookInstrumentation reads the current ActivityThread and
 * its mInstrumentation field. It swaps in the proxy unless isTestInstrumentation judges the
 * installed instrumentation to belong to a test setup. After one successful swap the static hooked
 * flag makes later calls return early. A call made while tracking or hooking is off, or while the
 * SDK is disabled, does nothing and leaves the flag unset, so a later call can still hook.
 */
package unnamed;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用来代理 Activity 的系列方法，实现一些自定义逻辑
 */
public class InstrumentationHooker {

    private static final String TAG = "GIO.InstrumentationUtils";

    private static boolean hooked = false;

    /**
     * hook 当前的 Instrumentation 对象
     */
    public static void hookInstrumentation() throws Throwable {
        if (hooked || !SdkConfig.trackingEnabled || !SdkConfig.hookEnabled || SdkConfig.sdkDisabled) {
            return;
        }
        Logger.logInfo(TAG, "hookInstrumentation");
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
        currentMethod.setAccessible(true);
        // currentActivityThread is static, so the receiver argument passed to invoke is ignored.
        Object activityThread = currentMethod.invoke(activityThreadClass);
        Field mInstrumentationFieldObj = activityThreadClass.getDeclaredField("mInstrumentation");
        mInstrumentationFieldObj.setAccessible(true);
        Instrumentation mInstrumentation = (Instrumentation) mInstrumentationFieldObj.get(activityThread);

        if (!isTestInstrumentation(mInstrumentation.getClass())) {
            // 如果当前的环境不是自动化测试环境，则 hook
            Logger.logInfo(TAG, "正式环境，hook");
            mInstrumentationFieldObj.set(activityThread, new InstrumentationProxy(mInstrumentation));
            hooked = true;
        } else {
            Logger.logInfo(TAG, "自动化测试环境，不hook");
        }

    }

    /**
     * 判断是否是测试环境使用的 Instrumentation
     */
    private static boolean isTestInstrumentation(Class mInstrumentation) {
        try {
            // If the Robotium Solo class can be loaded, the app counts as under test whatever its
            // instrumentation type.
            Class.forName("com.robotium.solo.Solo");
            return true;
        } catch (Throwable ignored) {
            // Walks up the superclass chain. Reaching the test runner's exposed API class, or
            // Object, means a test instrumentation. Reaching android.app.Instrumentation first
            // means a normal one; for example, a class that extends it directly returns false
            // after one step up.
            while (true) {
                String className = mInstrumentation.getName();
                if (className.equals("android.support.test.internal.runner.hidden.ExposedInstrumentationApi")
                        || className.equals("java.lang.Object")) {
                    return true;
                } else if (className.equals("android.app.Instrumentation")) {
                    return false;
                } else {
                    mInstrumentation = mInstrumentation.getSuperclass();
                }
            }
        }
    }
}
