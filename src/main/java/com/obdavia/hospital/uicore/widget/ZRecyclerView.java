/*
 * A RecyclerView that routes taps, long presses, drag, swipe, pull-to-refresh and end-of-list
 * scrolling to one RecyclerListener, and swaps itself with an empty view when the adapter has no
 * items. onFinishInflate feeds a gesture detector through the item-touch hooks and adds a scroll
 * listener. Drag and swipe start only after attachItemTouchHelper installs DragSwipeCallback,
 * which reads the canDrag and canSwipe fields. One adapter data observer is moved from adapter to
 * adapter in setAdapter and calls updateEmptyView on changes, inserts and removals.
 * RecyclerListenerAdapter gives empty defaults so callers override only what they need.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class ZRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener
{

    /**
     * Single receiver for every event this view reports. Each call site checks it for null, so
     * leaving it unset silences all events.
     */
    private RecyclerListener touchListener;

    /**
     * Defaults are long-press dragging on and swiping off. DragSwipeCallback reads these fields
     * when asked, so changes apply to later gestures.
     */
    private boolean canDrag = true;
    private boolean canSwipe = false;
    private ItemTouchHelper itemTouchHelper;
    private GestureDetectorCompat gestureDetector;

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        setVerticalScrollBarEnabled(true);
        // Gesture detection and the scroll listener are set up once inflation from XML finishes.
        gestureDetector = new GestureDetectorCompat(getContext(), new TapGestureListener());
        addOnItemTouchListener(this);

        addOnScrollListener(new ScrollListener());

    }

    public ZRecyclerView(Context context)
    {
        this(context, null);
    }

    public ZRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setZTouchListener(RecyclerListener touchListener)
    {
        this.touchListener = touchListener;
    }

    public void setCanDrag(boolean canDrag)
    {
        this.canDrag = canDrag;
    }

    public void setCanSwipe(boolean canSwipe)
    {
        this.canSwipe = canSwipe;
    }

    /**
     * Installs DragSwipeCallback on this list; until this runs, canDrag and canSwipe have no
     * effect on gestures.
     */
    public void attachItemTouchHelper()
    {
        itemTouchHelper = new ItemTouchHelper(new DragSwipeCallback());
        itemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * Attaches a caller-built helper instead; it is not stored in itemTouchHelper.
     */
    public void setItemTouchHelper(ItemTouchHelper touchHelper)
    {
        touchHelper.attachToRecyclerView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        // The detector only observes the event stream. Returning false means the gesture is never
        // taken from the children or from scrolling.
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(e);

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {

    }

    /**
     * Supplied by setEmptyView; this class only toggles its visibility against the list's own.
     */
    private View emptyView;
    private final AdapterDataObserver dataObserver = new AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            updateEmptyView();
        }
    };

    private void updateEmptyView()
    {
        // Does nothing until both an empty view and an adapter exist. With 0 items the empty view
        // becomes VISIBLE and the list GONE; with 1 or more items it is the other way round.
        if (emptyView != null && getAdapter() != null)
        {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }

    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        // The observer is removed from the outgoing adapter first, so it listens to one adapter at
        // a time, and is then registered on the new one. The final update covers a null or already
        // empty adapter.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null)
        {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null)
        {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyView();
    }

    /**
     * Sets the [emptyView] view which will be shown when the adapter is empty.
     */
    public void setEmptyView(View view)
    {
        emptyView = view;
        updateEmptyView();
    }


    public class DragSwipeCallback extends ItemTouchHelper.Callback
    {
        /**
         * Picks drag and swipe directions from the list's orientation and passes them to makeMovementFlags.
         * Swiping always runs across the scroll axis and dragging along it.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder)
        {
            // Both flags are final, so every branch below must assign each one exactly once.
            final int swipeFlag;
            final int dragFlag;
            // Direction flags: up = 1, down = 2, left = 4, right = 8
            final int both = 15;
            // Under the key above, 12 is left plus right (4 + 8) and 3 is up plus down (1 + 2).
            final int horizontal = 12;
            final int vertical = 3;

            LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here and handled in
            // its own branch.
            if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager))
            {
                final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                switch (orientation)
                {
                    // Drag follows the scroll axis and swipe crosses it; for example, a vertical
                    // list gets drag 3 (up, down) and swipe 12 (left, right).
                    case LinearLayoutManager.HORIZONTAL:
                        swipeFlag = vertical;
                        dragFlag = horizontal;
                        break;
                    case LinearLayoutManager.VERTICAL:
                        swipeFlag = horizontal;
                        dragFlag = vertical;
                        break;
                    default:
                        swipeFlag = 0;
                        dragFlag = 0;
                        break;
                }
            } else if (layoutManager instanceof GridLayoutManager)
            {
                final int orientation = ((GridLayoutManager) layoutManager).getOrientation();
                final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // A one-span grid is treated like a plain list. With more spans, items may be
                // dragged in all four directions (15) and swiping is off.
                if (spanCount == 1)
                {
                    switch (orientation)
                    {
                        case LinearLayoutManager.HORIZONTAL:
                            swipeFlag = vertical;
                            dragFlag = horizontal;
                            break;
                        case LinearLayoutManager.VERTICAL:
                            swipeFlag = horizontal;
                            dragFlag = vertical;
                            break;
                        default:
                            swipeFlag = 0;
                            dragFlag = 0;
                            break;
                    }
                } else
                {
                    swipeFlag = 0;
                    dragFlag = both;
                }
            } else
            {
                // Any other layout manager, or none, allows no movement.
                dragFlag = 0;
                swipeFlag = 0;
            }
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target)
        {
            // Returns false in every case, so ItemTouchHelper does not treat the move as performed
            // and does not call onMoved. The listener receives both holders, but only while
            // dragging is allowed.
            if (touchListener != null && canDrag)
            {
                touchListener.onMoved(recyclerView, source, target);
            }
            return false;
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction)
        {
            // Passes the swiped holder and its direction flag to the listener when swiping is
            // allowed.
            if (touchListener != null && canSwipe)
            {
                touchListener.onSwiped(viewHolder, direction);
            }
        }

        @Override
        public boolean isItemViewSwipeEnabled()
        {
            return canSwipe;
        }

        @Override
        public boolean isLongPressDragEnabled()
        {
            return canDrag;
        }
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            // Maps the touch point to the child under it and then to its ViewHolder, so taps on
            // empty space between items report nothing.
            if (touchListener != null)
            {
                View childUnder = findChildViewUnder(e.getX(), e.getY());
                if (childUnder != null)
                {
                    ViewHolder target = findContainingViewHolder(childUnder);
                    touchListener.onItemClick(target);
                }
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
            if (touchListener != null)
            {
                View childUnder = findChildViewUnder(e.getX(), e.getY());
                if (childUnder != null)
                {
                    ViewHolder target = findContainingViewHolder(childUnder);
                    touchListener.onItemLongClick(target);
                }
            }
            super.onLongPress(e);
        }
    }

    public class ScrollListener extends OnScrollListener
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);

            // When the list's direct parent is a SwipeRefreshLayout, a refresh listener that
            // forwards to pullToRefresh is set on it. This happens inside scroll callbacks and
            // replaces any earlier refresh listener on that layout.
            ViewParent parent = recyclerView.getParent();
            if (parent != null && parent instanceof SwipeRefreshLayout)
            {
                SwipeRefreshLayout parent1 = (SwipeRefreshLayout) getParent();
                final SwipeRefreshLayout finalParent1 = parent1;
                parent1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        if (touchListener != null)
                            touchListener.pullToRefresh(recyclerView, finalParent1);
                    }
                });
            }

            // Only downward scrolls (dy > 0) check for the end. GridLayoutManager counts as a
            // LinearLayoutManager here. For example, with 20 items and last visible position 19 (=
            // 20 - 1), loadMore fires, and it fires again on each further downward scroll event
            // while that item stays visible.
            if (dy > 0)
            {
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager)
                {
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;//最后显示的条目下标
                    int lastVisibleItem = layoutManager1.findLastVisibleItemPosition();
                    if (lastVisibleItem == layoutManager1.getItemCount() - 1)
                    {
                        //如果滑动到最后一个条目则加载更多
                        if (touchListener != null)
                            touchListener.loadMore();
                    }
                }

            }
        }
    }

    /**
     * Each method is invoked from this file: taps and long presses from TapGestureListener, moves
     * and swipes from DragSwipeCallback, and refresh and load-more from ScrollListener.
     */
    public interface RecyclerListener
    {
        void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout);

        void loadMore();

        void onItemClick(ViewHolder viewHolder);

        void onItemLongClick(ViewHolder viewHolder);

        void onMoved(RecyclerView recyclerView, ViewHolder source, ViewHolder target);

        void onSwiped(ViewHolder viewHolder, int direction);
    }

    /**
     * No-op implementation of every callback, so a subclass overrides only the events it needs.
     */
    public static class RecyclerListenerAdapter implements RecyclerListener
    {

        @Override
        public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout)
        {

        }

        @Override
        public void loadMore()
        {

        }

        @Override
        public void onItemClick(ViewHolder viewHolder)
        {

        }

        @Override
        public void onItemLongClick(ViewHolder viewHolder)
        {

        }

        @Override
        public void onMoved(RecyclerView recyclerView, ViewHolder source, ViewHolder target)
        {

        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction)
        {

        }
    }

    /**
     * The name some screens give RecyclerListenerAdapter.
     */
    public static class SimpleZTouchListener extends RecyclerListenerAdapter
    {
    }
}
