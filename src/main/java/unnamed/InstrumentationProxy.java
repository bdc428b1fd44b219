/*
 * Wraps the real Instrumentation so each activity start first gets extras describing the current
 * multi-process circle session, then forwards to the wrapped object. Each platform-facing exec
 * method delegates to a matching hook method. The hook method calls addMultiProcessExtras on the
 * intent or intents, then uses findMethod and invokeHooked to run the same-signature method on
 * target. Failed lookups or access end in IllegalStateException, while runtime exceptions thrown
 * by target's method are rethrown unchanged. callActivityOnCreate and newActivity pass straight to
 * target without extras.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * InstrumentationHooker 的代理类，代理了 Instrumentation 的 execStartActivity 方法，
 * 并根据环境，给启动的 Activity 附加上 “多进程圈选” 相关的 extra 信息
 */
public class InstrumentationProxy extends Instrumentation {

    private static final String TAG = "GIO.GrowingIOInstrumentation";

    /**
     * 被代理的 Instrumentation 对象
     */
    private Instrumentation target;

    public InstrumentationProxy(Instrumentation target) {
        this.target = target;
    }

    @Override
    public Activity startActivitySync(Intent intent) {
        // This overload has no caller context, so it uses the wrapped instrumentation's target
        // context to decide whether credential extras may be added.
        addMultiProcessExtras(intent);
        return (Activity) invokeHooked(
                findMethod("startActivitySync", Intent.class),
                intent);
    }

    // The platform calls these names on the installed Instrumentation; each one hands over to its hook.
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent intent, int requestCode, Bundle options) {
        return hookExecStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    public int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
                                         Intent[] intents, Bundle options, int userId) {
        hookExecStartActivities(who, contextThread, token, target, intents, options, userId);
        // The hook drops the platform's result; 0 is the platform's start-success code.
        return 0;
    }

    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                            Intent intent, int requestCode, Bundle options) {
        return hookExecStartActivityWho(who, contextThread, token, target, intent, requestCode, options);
    }

    /**
     * UserHandle exists only from API 17, so this overload and its hook are marked for that level.
     */
    @TargetApi(17)
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                            Intent intent, int requestCode, Bundle options, UserHandle user) {
        return hookExecStartActivityAsUser(who, contextThread, token, target, intent, requestCode, options, user);
    }

    public ActivityResult execStartActivityAsCaller(Context who, IBinder contextThread, IBinder token, Activity target,
                                                    Intent intent, int requestCode, Bundle options, boolean ignoreTargetSecurity, int userId) {
        return hookExecStartActivityAsCaller(who, contextThread, token, target, intent, requestCode, options, ignoreTargetSecurity, userId);
    }

    public ActivityResult hookExecStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                                Intent intent, int requestCode, Bundle options) {
        addMultiProcessExtras(who, intent);
        return (ActivityResult) invokeHooked(
                findMethod("execStartActivity",
                        Context.class, IBinder.class, IBinder.class, Activity.class,
                        Intent.class, int.class, Bundle.class),
                who, contextThread, token, target, intent, requestCode, options);
    }

    public void hookExecStartActivities(Context who, IBinder contextThread, IBinder token, Activity target,
                                        Intent[] intents, Bundle options, int userId) {
        // Every intent in the array gets its extras before the batch is forwarded, so each started
        // activity sees the same session data.
        for (Intent intent : intents) {
            addMultiProcessExtras(who, intent);
        }
        invokeHooked(findMethod("execStartActivitiesAsUser",
                Context.class, IBinder.class, IBinder.class, Activity.class,
                Intent[].class, Bundle.class, int.class),
                who, contextThread, token, target, intents, options, userId);
    }

    public ActivityResult hookExecStartActivityWho(Context who, IBinder contextThread, IBinder token, String target,
                                                   Intent intent, int requestCode, Bundle options) {
        addMultiProcessExtras(who, intent);
        return (ActivityResult) invokeHooked(
                findMethod("execStartActivity",
                        Context.class, IBinder.class, IBinder.class, String.class,
                        Intent.class, int.class, Bundle.class),
                who, contextThread, token, target, intent, requestCode, options);
    }

    @TargetApi(17)
    public ActivityResult hookExecStartActivityAsUser(Context who, IBinder contextThread, IBinder token, String target,
                                                      Intent intent, int requestCode, Bundle options, UserHandle user) {
        addMultiProcessExtras(who, intent);
        return (ActivityResult) invokeHooked(
                findMethod("execStartActivity",
                        Context.class, IBinder.class, IBinder.class, String.class,
                        Intent.class, int.class, Bundle.class, UserHandle.class),
                who, contextThread, token, target, intent, requestCode, options, user);
    }

    public ActivityResult hookExecStartActivityAsCaller(Context who, IBinder contextThread, IBinder token, Activity target,
                                                        Intent intent, int requestCode, Bundle options, boolean ignoreTargetSecurity, int userId) {
        addMultiProcessExtras(who, intent);

        return (ActivityResult) invokeHooked(
                findMethod("execStartActivityAsCaller",
                        Context.class, IBinder.class, IBinder.class, Activity.class,
                        Intent.class, int.class, Bundle.class, boolean.class, int.class),
                who, contextThread, token, target, intent, requestCode, options, ignoreTargetSecurity, userId);
    }

    /**
     * 得到一个反射的方法, 保证其 accessible
     */
    private Method findMethod(String methodName, Class<?>... parameterTypes) {
        Class<? extends Instrumentation> cls = target.getClass();
        try {
            // getMethod searches the public methods of target's runtime class and its
            // superclasses, so the inherited platform implementation is found even when target
            // does not override the method.
            Method method = cls.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            Logger.logError("GIO.GrowingIOInstrumentation", e.getMessage());
        }

        // Reached only when the lookup failed; callers never receive a null Method.
        throw new IllegalStateException("反射出现异常: " + methodName);
    }

    /**
     * 执行 Instrumentation.callActivityOnCreate 方法
     */
    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        target.callActivityOnCreate(activity, icicle);
    }

    /**
     * 执行 Method
     */
    private Object invokeHooked(Method method, Object... args) {
        try {
            // Invoked on target, not on this proxy, so the forwarded call does not re-enter these
            // hooks.
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            Logger.logError("GIO.GrowingIOInstrumentation", e.getMessage());
        } catch (InvocationTargetException e) {
            // unbox the cause
            Throwable throwableCause = e.getTargetException();
            if (throwableCause instanceof RuntimeException) {
                throw (RuntimeException) throwableCause;
            }
        }
        throw new IllegalStateException("反射出现异常:" + method);
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return target.newActivity(cl, className, intent);
    }

    /**
     * 如果圈选处于多进程圈选环境中，则将必要的参数添加到 Intent
     *
     * @param intent 启动的 Activity 的 Intent
     */
    private void addMultiProcessExtras(Intent intent) {
        addMultiProcessExtras(target.getTargetContext(), intent);
    }

    /**
     * 判断 Intent 是否指向本应用的组件
     */
    private static boolean isOwnPackage(Context context, Intent intent) {
        // A null context counts as a foreign package, so token and user id are withheld.
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        ComponentName component = intent.getComponent();
        // An explicit component takes precedence over the intent's package. For example, with
        // context package app.x, a component in app.x gives true; an intent with neither component
        // nor package gives false, because equals(null) is false.
        if (component != null) {
            return packageName.equals(component.getPackageName());
        }
        return packageName.equals(intent.getPackage());
    }

    private void addMultiProcessExtras(Context context, Intent intent) {
        Logger.logInfo(TAG, "enableMultiProcessCircle " + intent.toString());
        // 处于多进程圈选环境中
        if (CircleManager.getInstance().isMultiProcessCircle()) {
            intent.putExtra("multiProcess", true);
            intent.putExtra("multiProcessCircleType", CircleManager.getInstance().getCircleType());
            Logger.logInfo(TAG, "multiProcessCircleType " + CircleManager.getInstance().getCircleType());
            // Credentials go only to intents aimed at this app's own components. The else-if means
            // an intent gets either credentials or a room number, never both.
            if (CircleManager.getInstance().needsAccountCredentials()) {
                if (isOwnPackage(context, intent)) {
                    intent.putExtra("multiProcessCricleToken", LoginInfo.getInstance().getToken());
                    intent.putExtra("multiProcessCircleUserid", LoginInfo.getInstance().getUserId());
                }
            } else if (CircleManager.getInstance().usesRoomNumber()) {
                intent.putExtra("multiProcessCircleRoomNumber", CircleManager.getInstance().getRoomNumber());
            }
        }
    }
}
