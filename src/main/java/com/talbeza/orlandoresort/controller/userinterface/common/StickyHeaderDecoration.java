/*
 * Keeps the section header of the topmost visible row pinned over a RecyclerView. On every
 * onDrawOver it asks the adapter for that row's section and builds a fresh header view from the
 * section item's layout, then measures it to the list width and draws it at the top. When the row
 * under the header's bottom edge is itself a header, the pinned copy is drawn shifted up so the
 * incoming one pushes it away. The measured height goes into headerHeight, which the touch
 * listener added in the constructor reads to capture touches on the pinned strip.
 */
package com.talbeza.orlandoresort.controller.userinterface.common;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.LayoutProvider;

/**
 * A simple sticky header decoration for a RecyclerView.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderAdapter {

        /**
         * @param pos the position of the view in the adapter
         * @return the adapter position of the item that should be sticked as a header for the given position.
         */
        int getSectionForPosition(int pos);

        BaseBindingItem getItem(int position);

        boolean isHeaderPosition(int position);
    }

    private StickyHeaderAdapter adapter;
    /**
     * Updated on each draw; it is 0 before the first draw, so only touches at y 0 or less are
     * captured then.
     */
    private int headerHeight;

    public StickyHeaderDecoration(RecyclerView recyclerView,
                                  StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning true makes the RecyclerView send the gesture to the empty onTouchEvent
                // below, so taps on the pinned header do not reach the rows beneath it; a y equal
                // to headerHeight still counts.
                return e.getY() <= headerHeight;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        final int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child with no known adapter position gets no header for that frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // A new view is inflated and bound on every draw; nothing is cached between frames.
        final View stickyHeaderView = createHeaderView(topChildPosition, parent);
        measureAndLayoutHeader(parent, stickyHeaderView);
        final View nextViewOverHeader = findChildAtY(parent, stickyHeaderView.getBottom());
        final int invisibleChildToHeaderIndex = parent.getChildAdapterPosition(nextViewOverHeader);
        // Example: the header is 48 high and the row spanning y 48 is a header with top 30. The
        // pinned header is translated by 30 - 48 = -18, so it slides up as that row rises.
        if (invisibleChildToHeaderIndex >= 0 && adapter.isHeaderPosition(invisibleChildToHeaderIndex)) {
            drawPushedHeader(c, stickyHeaderView, nextViewOverHeader);
        } else {
            drawHeader(c, stickyHeaderView);
        }

    }

    private void measureAndLayoutHeader(ViewGroup parent, View stickyHeaderView) {
        // Width is exact and height unspecified, so the header keeps its wrapping height. With a
        // parent width of 1080, padding of 16 + 16 and a match-parent header, the measured width
        // is 1048.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), stickyHeaderView.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), stickyHeaderView.getLayoutParams().height);
        stickyHeaderView.measure(childWidth, childHeight);
        // Laid out at the origin because it is drawn straight onto the canvas and never attached
        // to the list.
        stickyHeaderView.layout(0, 0, stickyHeaderView.getMeasuredWidth(), stickyHeaderView.getMeasuredHeight());
        headerHeight = stickyHeaderView.getMeasuredHeight();
    }

    private View findChildAtY(RecyclerView parent, int y) {
        // Returns the first child whose top is at or above y and whose bottom is below it, or null
        // when no child spans y.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > y && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }

    private View createHeaderView(int position, RecyclerView parent) {
        final int sticky = adapter.getSectionForPosition(position);
        LayoutProvider providerItem = adapter.getItem(sticky);
        // Inflated against the parent but not attached, so it gets layout params that
        // measureAndLayoutHeader can read.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), providerItem.getLayoutId(), parent, false);
        binding.setVariable(283, providerItem);
        // Runs the bindings now so the view holds its data before it is drawn in this same frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        // A zero offset: the plain header sits at the very top edge of the list.
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void drawPushedHeader(Canvas c, View stickyHeaderView, View nextViewOverHeader) {
        c.save();
        c.translate(0, nextViewOverHeader.getTop() - stickyHeaderView.getHeight());
        stickyHeaderView.draw(c);
        c.restore();
    }
}
