/*
 * Adds equal gaps between the cells of a grid RecyclerView and paints the gaps below the cells in
 * one colour. getItemOffsets reserves horizontal space shared across the columns, plus a bottom
 * gap under every row except the last. onDraw then fills the bottom gap under each visible child.
 * Both depend on getSpanCount, isLastRow and isLastColumn, which recognise GridLayoutManager and
 * StaggeredGridLayoutManager. For any other layout manager the span count is -1. An adapter must
 * be attached, since item counts are read from it.
 */
package com.obdavia.hospital.uicore.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap size in pixels, used both for the offsets and for the painted rectangles.
     */
    private int spacing;
    private Paint paint;

    public GridSpacingDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, so the column is worked out from the item's place in the
        // current layout.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastRow(parent, position, spanCount, childCount);
        boolean isLastColumn = isLastColumn(parent, position, spanCount, childCount);
        // horizontal space each item gives up, spread so that all columns keep the same width
        int itemSpacing = (spanCount - 1) * spacing / spanCount;
        // Worked example with spacing 12 and 3 spans: itemSpacing is 2*12/3 = 8 and step is 4.
        // Column 0 gets left 0 and right 8, column 1 gets 4 and 4, and column 2 gets 8 and 0. Each
        // column gives up 8 px, and neighbouring cells add up to 12 px. The column comes from
        // position % spanCount, which assumes each item takes one span.
        int step = spacing - itemSpacing;
        int leftSpacing = position % spanCount * step;
        int rightSpacing = itemSpacing - leftSpacing;
        int bottomSpacing = spacing;
        // The top offset is always 0; vertical gaps come only from bottom offsets, and the last
        // row gets none.
        outRect.set(leftSpacing, 0, rightSpacing,isLastRow ? 0 : bottomSpacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * Fills the bottom gap under each visible child outside the last row with the paint.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        // getChildCount counts only the views currently laid out, while itemCount is the adapter
        // total that isLastRow needs.
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            final int left = child.getLeft();
            final int right = child.getRight();
            // The rectangle spans the child's width and fills the bottom gap reserved by
            // getItemOffsets, starting below the child's bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (paint != null && !isLastRow(parent, position, spanCount, itemCount)) {
                c.drawRect(left, top, right, bottom, paint);
            }
            final int top2 = child.getTop();
            final int left2 = child.getBottom() + spacing;
            final int right2 = child.getRight() + params.rightMargin;
            final int bottom2 = right2 + spacing;
            if (paint != null && !isLastColumn(parent, position, spanCount, itemCount)) {
                c.drawRect(right2, top2, bottom2, left2, paint);
            }
        }
    }

    /**
     * For a grid or a vertical staggered grid, the last column is where (pos + 1) is a multiple of
     * spanCount, e.g. positions 2, 5 and 8 with 3 spans. For a horizontal staggered grid, it is
     * the final group of items: with 10 items and 3 spans, 10 % 3 = 1, so the cutoff is 9 and only
     * position 9 qualifies.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    /**
     * For a grid, the row count is the item count divided by spanCount, rounded up. With 7 items
     * and 3 spans that is 3 rows, and only position 6 has 6 / 3 + 1 = 3. A vertical staggered grid
     * uses the same final-group cutoff as isLastColumn. A horizontal one uses the every-spanCount
     * rule.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean isLastRow = false;
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if (childCount == (pos / spanCount) + 1) {// 如果是最后一行，则不需要绘制底部
                isLastRow = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount) {
                    isLastRow = true;
                }
            } else {
                isLastRow = (pos + 1) % spanCount == 0 ? true : false;
            }
        }
        return isLastRow;
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
