/*
 * Adds right-hand spacing after every RecyclerView item except the last adapter item. spacing is a
 * dimension resource id that is converted to pixels on each offset pass, and the adapter must
 * already be set.
 */
package com.talbeza.orlandoresort.controller.userinterface.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration2(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == (parent.getAdapter().getItemCount() - 1)) {
            return;
        }
        outRect.right = view.getResources().getDimensionPixelSize(spacing);
    }
}
