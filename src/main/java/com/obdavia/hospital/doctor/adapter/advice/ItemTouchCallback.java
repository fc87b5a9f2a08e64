/*
 * Connects ItemTouchHelper drag gestures to a DeskAdapter, allowing drags in all four directions
 * and no swipes. Both the dragged item and each drop target are checked with
 * DeskAdapter.isMovable. An accepted move is passed to DeskAdapter.onItemMoved.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Description:自定义拖拽回调
 */

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private DeskAdapter adapter;

    public ItemTouchCallback(DeskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return super.canDropOver(recyclerView, viewHolder, target);
    }

    /**
     * Only items the adapter reports as movable get drag flags, covering all four directions, with
     * 0 as the second argument to makeMovementFlags; all others return 0. isMovable also rejects a -1 position.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragMode = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        //可移动
        if (adapter.isMovable(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(dragMode, 0);
        } else {
            return 0;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        //不能交换

        if (!adapter.isMovable(targetPosition)) {
            // Returning false keeps the dragged item from moving over a target that is not
            // movable, such as a section title, an item without isEdit or one whose isRecommon is
            // false.
            return false;
        } else {
            adapter.onItemMoved(fromPosition, targetPosition);
            // ItemTouchHelper treats true as a completed move, but the list itself is only
            // reordered if the adapter's DragListener does it.
            return true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
    }
}
