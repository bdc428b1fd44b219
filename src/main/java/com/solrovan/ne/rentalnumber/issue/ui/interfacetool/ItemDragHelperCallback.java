/*
 * Connects RecyclerView's ItemTouchHelper to an ItemActionListener. During a long-press drag in
 * any of the four directions, onMove passes the dragged and target adapter positions to moveItem,
 * and onSwiped passes a position to removeItem. The listener is fixed at construction and makes
 * every data change; this callback only reports positions and draws rows in the swipe state.
 */
package com.solrovan.ne.rentalnumber.issue.ui.interfacetool;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    public interface ItemActionListener {
        void removeItem(int position);

        void moveItem(int from, int to);
    }


    private final ItemActionListener listener;

    public ItemDragHelperCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
        listener.moveItem(dragged.getAdapterPosition(), target.getAdapterPosition());
        // Returns true with no check, so moveItem alone must reorder the data. A position can be
        // NO_POSITION (-1).
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades the row with horizontal distance. On a 400 px wide item, a dX of 100 gives 1 -
            // 100/400 = 0.75, and full width gives 0.
            float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


}
