/*
 * Pins the section header of the topmost visible row over a RecyclerView, redrawing it on every
 * onDrawOver. Each frame it maps the top child to its section through the adapter and inflates and
 * binds that section item's layout. It then measures the result against the list and paints it at
 * the top, or shifted upward when the row under its bottom edge is another header, so the newcomer
 * pushes it out. The measured height is saved in headerHeight, and the touch listener registered
 * in the constructor uses it to swallow touches that land on the pinned area.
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

import com.solranex.core.binding.IdentifiableBindingItem;
import com.solranex.core.binding.LayoutProvider;

/**
 * A simple sticky header decoration for a RecyclerView.
 */
public class StickyHeaderDecorationAlt extends RecyclerView.ItemDecoration {

    public interface StickyHeaderAdapterAlt {

        /**
         * @param pos the position of the view in the adapter
         * @return the adapter position of the item that should be sticked as a header for the given position.
         */
        int getSectionForPosition(int pos);

        IdentifiableBindingItem getItem(int position);

        boolean isHeaderPosition(int position);
    }

    /**
     * Supplies the section mapping, the bindable item for a section and the header test used when
     * deciding whether to push.
     */
    private final StickyHeaderAdapterAlt adapter;
    /**
     * Rewritten on every draw; before the first draw it is 0, so the listener captures only
     * touches at y 0 or less.
     */
    private int headerHeight;

    public StickyHeaderDecorationAlt(RecyclerView recyclerView,
                                     StickyHeaderAdapterAlt adapter) {
        this.adapter = adapter;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A true result hands the gesture to the empty onTouchEvent, so rows under the
                // pinned strip never see those touches; y exactly at headerHeight is included.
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
        // Nothing is drawn for a frame whose top child has no known adapter position.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Inflation and binding happen anew on each draw, with no reuse across frames.
        final View stickyHeaderView = createHeaderView(topChildPosition, parent);
        measureAndLayoutHeader(parent, stickyHeaderView);
        final View nextViewOverHeader = findChildAtY(parent, stickyHeaderView.getBottom());
        final int invisibleChildToHeaderIndex = parent.getChildAdapterPosition(nextViewOverHeader);
        // Example: the header measures 56 and the row covering y 56 is a header whose top is 20.
        // Drawing is translated by 20 - 56 = -36, so the pinned header is partly pushed off the
        // top.
        if (invisibleChildToHeaderIndex >= 0 && adapter.isHeaderPosition(invisibleChildToHeaderIndex)) {
            drawPushedHeader(c, stickyHeaderView, nextViewOverHeader);
        } else {
            drawHeader(c, stickyHeaderView);
        }
    }

    private void measureAndLayoutHeader(ViewGroup parent, View stickyHeaderView) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Horizontal padding is not subtracted: a parent 1080 wide with padding of 16 + 16 and a
        // match-parent header measures the header 1080 wide. Vertical padding is still passed in.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, stickyHeaderView.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), stickyHeaderView.getLayoutParams().height);
        stickyHeaderView.measure(childWidth, childHeight);
        // Placed at the origin because it is painted directly onto the canvas rather than added to
        // the list.
        stickyHeaderView.layout(0, 0, stickyHeaderView.getMeasuredWidth(), stickyHeaderView.getMeasuredHeight());
        headerHeight = stickyHeaderView.getMeasuredHeight();
    }

    private View findChildAtY(RecyclerView parent, int y) {
        // Gives back the first child whose top is at or above y and whose bottom lies below it;
        // null if no child covers y.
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
        // Not attached to the parent, but inflated against it so that layout params exist for
        // measuring.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), providerItem.getLayoutId(), parent, false);
        binding.setVariable(283, providerItem);
        // Bindings execute immediately so the header carries its data when drawn this frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        // No offset here, so the header is painted flush with the top of the list.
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
