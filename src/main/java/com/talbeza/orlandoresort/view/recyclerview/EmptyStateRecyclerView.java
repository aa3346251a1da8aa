package com.talbeza.orlandoresort.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows an empty-state view in its place while its adapter holds no items.
 * The empty view is placed beside the list, in the list's parent and with the list's layout
 * parameters, when it has no parent of its own. setShowEmptyState fixes the state from outside
 * (the list's owner knows it is empty, e.g. once a load has finished); until it is called, the
 * adapter's item count decides, and the list is hidden while the empty view shows.
 */
public class EmptyStateRecyclerView extends RecyclerView {

    private View emptyView;
    private Boolean showEmptyState;
    private boolean hiddenForEmptyState;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyStateRecyclerView(Context context) {
        super(context);
    }

    public EmptyStateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        if (this.emptyView != null && this.emptyView != emptyView && this.emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.emptyView.getParent()).removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        if (emptyView != null && emptyView.getParent() == null) {
            placeBeside(emptyView);
        }
        updateEmptyState();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setShowEmptyState(boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        updateEmptyState();
    }

    public boolean isEmptyStateShown() {
        return emptyView != null && emptyView.getVisibility() == VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (emptyView != null && emptyView.getParent() == null) {
            placeBeside(emptyView);
        }
    }

    private void placeBeside(View view) {
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            // Placed once the list itself is attached.
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            params = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) params);
        } else if (params instanceof MarginLayoutParams) {
            params = new MarginLayoutParams((MarginLayoutParams) params);
        } else if (params != null) {
            params = new ViewGroup.LayoutParams(params);
        }
        int index = group.indexOfChild(this) + 1;
        if (params != null) {
            group.addView(view, index, params);
        } else {
            group.addView(view, index);
        }
    }

    private void updateEmptyState() {
        if (emptyView == null) {
            return;
        }
        boolean empty;
        if (showEmptyState != null) {
            empty = showEmptyState;
        } else {
            Adapter adapter = getAdapter();
            empty = adapter == null || adapter.getItemCount() == 0;
        }
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        if (showEmptyState == null) {
            // The empty view takes the list's place; a state fixed from outside leaves the list's
            // own visibility to its owner.
            hiddenForEmptyState = empty;
            setVisibility(empty ? GONE : VISIBLE);
        } else if (hiddenForEmptyState) {
            // The list was hidden only by the item count's rule, which no longer applies.
            hiddenForEmptyState = false;
            setVisibility(VISIBLE);
        }
    }
}
