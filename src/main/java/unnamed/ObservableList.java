/*
 * Declares a List that can notify registered callbacks of its changes. ListCallback names the
 * events: a general change, plus range inserts, changes and removals given by start position and
 * item count, and moves given by source position, target position and count.
 */
package unnamed;

import java.util.List;

public interface ObservableList<T> extends List<T> {

    void addCallback(ListCallback<? extends ObservableList<T>> callback);

    void removeCallback(ListCallback<? extends ObservableList<T>> callback);

    public static abstract class ListCallback<T extends ObservableList> {
        public abstract void onChanged(T sender);

        public abstract void onItemRangeChanged(T sender, int positionStart,
                                                int itemCount);

        public abstract void onItemRangeInserted(T sender, int positionStart,
                                                 int itemCount);

        public abstract void onItemRangeMoved(T sender, int fromPosition,
                                              int toPosition, int itemCount);

        public abstract void onItemRangeRemoved(T sender, int positionStart,
                                                int itemCount);
    }
}
