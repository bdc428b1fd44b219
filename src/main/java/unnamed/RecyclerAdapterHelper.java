/*
 * Dispatches list changes through the base registry: each public method packs position, target and
 * count into a pooled ItemArgs, and notifyCallbacks passes it to the base registry, built with
 * NOTIFIER, then returns it to a shared pool. NOTIFIER turns the action code into the matching
 * callback method. Callbacks must not keep an ItemArgs, since it is reused after dispatch.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;

/**
 * 列表变化回调注册表
 * 用途：把列表的变化分发给已注册的回调，参数对象通过对象池复用
 */
public class RecyclerAdapterHelper extends CallbackRegistry<ObservableList.ListCallback, ObservableList, RecyclerAdapterHelper.ItemArgs> {
    /**
     * 通知回调的动作
     */
    private static final int ACTION_ALL = 0;    // 全部更新
    private static final int ACTION_ADD = 1;    // 添加
    private static final int ACTION_REMOVE = 2; // 移除
    private static final int ACTION_MOVE = 3;  // 移动
    private static final int ACTION_CHANGE = 4;// 改变

    // 同步池
    private static final Pools.SynchronizedPool<ItemArgs> POOL = new Pools.SynchronizedPool<>(10);

    // 通知者（处理回调）
    private static final CallbackRegistry.Notifier<ObservableList.ListCallback, ObservableList, ItemArgs> NOTIFIER
            = new CallbackRegistry.Notifier<ObservableList.ListCallback, ObservableList, ItemArgs>() {
        @Override
        public void onNotifyCallback(ObservableList.ListCallback callback, ObservableList sender, int action, ItemArgs args) {
            // Any action other than the four listed, including ACTION_ALL, falls to onChanged,
            // which never reads args, so null args are allowed there.
            switch (action) {
                case ACTION_ADD:
                    callback.onItemRangeInserted(sender, args.position, args.count);
                    break;
                case ACTION_REMOVE:
                    callback.onItemRangeRemoved(sender, args.position, args.count);
                    break;
                case ACTION_MOVE:
                    // Only the move case reads toPosition; the other actions fill it with 0.
                    callback.onItemRangeMoved(sender, args.position, args.toPosition, args.count);
                    break;
                case ACTION_CHANGE:
                    callback.onItemRangeChanged(sender, args.position, args.count);
                    break;
                default:
                    callback.onChanged(sender);
                    break;
            }

        }
    };

    /**
     * 通知全部变化
     */
    public void cancelAll(@NonNull ObservableList list) {
        notifyCallbacks(list, ACTION_ALL, null);
    }

    /**
     * 添加
     */
    public void addItem(@NonNull ObservableList list, int position, int count) {
        // Example: addItem(list, 3, 2) yields args with position 3, toPosition 0 and count 2,
        // delivered as onItemRangeInserted(list, 3, 2).
        notifyCallbacks(list, ACTION_ADD, obtainArgs(position, 0, count));
    }

    /**
     * 移除
     */
    public void removeItem(@NonNull ObservableList list, int position, int count) {
        notifyCallbacks(list, ACTION_REMOVE, obtainArgs(position, 0, count));
    }

    /**
     * 移动
     */
    public void updateItem(@NonNull ObservableList list, int position, int toPosition, int count) {
        notifyCallbacks(list, ACTION_MOVE, obtainArgs(position, toPosition, count));
    }

    /**
     * 改变
     */
    public void moveItem(@NonNull ObservableList list, int position, int count) {
        notifyCallbacks(list, ACTION_CHANGE, obtainArgs(position, 0, count));
    }

    /**
     *  ItemArgs 对象池获取方法
     */
    private static ItemArgs obtainArgs(int position, int toPosition, int count) {
        // When the pool is empty a new object is made; every field is overwritten, so values from
        // earlier use never leak through.
        ItemArgs args = POOL.acquire();
        if (args == null) {
            args = new ItemArgs();
        }
        args.position = position;
        args.toPosition = toPosition;
        args.count = count;
        return args;
    }

    /**
     * 通知回调，之后把参数对象放回对象池
     */
    @Override
    public synchronized void notifyCallbacks(@NonNull ObservableList list, int action, ItemArgs arg) {
        // The args go back to the pool only after dispatch; the support pool throws if an object
        // already in it is released again, so one ItemArgs must not be passed twice. Past 10 idle
        // objects, further releases are dropped.
        super.notifyCallbacks(list, action, arg);
        if (arg != null) {
            POOL.release(arg);
        }
    }

    public RecyclerAdapterHelper() {
        super(NOTIFIER);
    }

    // 静态内部类 ItemArgs.用来存放列表更新操作的参数
    static class ItemArgs {
        public int position;
        public int count;
        public int toPosition;
    }
}
