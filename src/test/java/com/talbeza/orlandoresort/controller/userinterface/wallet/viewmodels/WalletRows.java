package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.BindingViewHolder;

import org.robolectric.Robolectric;

/**
 * Shows a wallet list adapter's rows in a laid-out RecyclerView of a started activity, as the
 * wallet screens do.
 */
final class WalletRows {

    private final RecyclerView list;

    WalletRows(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 4000));
        list.setAdapter(adapter);
        layout();
    }

    void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    int count() {
        return list.getChildCount();
    }

    @SuppressWarnings("unchecked")
    <T extends ViewDataBinding> T binding(int position) {
        BindingViewHolder<?> holder = (BindingViewHolder<?>) list.findViewHolderForAdapterPosition(position);
        ViewDataBinding binding = holder.getBinding();
        binding.executePendingBindings();
        return (T) binding;
    }
}
