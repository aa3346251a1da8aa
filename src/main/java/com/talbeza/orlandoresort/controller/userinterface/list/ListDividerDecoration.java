/*
 * Draws a divider drawable between the items of a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets reserves room before every item except adapter position 0 and stores the layout's
 * orientation in a field. onDraw later reads that field to draw a divider along the right edge of
 * each child in a horizontal list, or under each child in a vertical one, skipping the last child.
 */
package com.talbeza.orlandoresort.controller.userinterface.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int orientation;

    /**
     * currentId is a drawable resource id, resolved once through ContextCompat.
     */
    public ListDividerDecoration(Context context, int currentId) {
        this(ContextCompat.getDrawable(context, currentId));
    }

    public ListDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Each divider runs from the parent's top padding down to its height minus bottom padding. It
     * starts at the child's right edge plus its right margin and spans the drawable's intrinsic
     * width.
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getRight() + params.rightMargin;
            final int right = top + divider.getIntrinsicWidth();

            divider.setBounds(top, left, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Placed just below the child's bottom margin, which matches the top offset reserved
            // for the next item.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        // The layout manager must be a LinearLayoutManager or this cast fails; the orientation
        // stored here is the one onDraw uses on its next pass.
        orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDividers(c, parent);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        }
    }

}
