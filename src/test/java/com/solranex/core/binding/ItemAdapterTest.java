package com.solranex.core.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.LayoutResources;
import com.solranex.core.binding.viewmodel.TitledViewModel;
import com.solranex.core.databinding.TitleItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    @Test
    public void bindsEachItemThroughItsLayoutsBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        TitledViewModel item = new TitledViewModel();
        ItemAdapter adapter = new ItemAdapter(null, item);
        list.setAdapter(adapter);
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);

        assertEquals(LayoutResources.MAIN_LAYOUT_ID, adapter.getItemViewType(0));
        assertEquals(1, list.getChildCount());
        BindingViewHolder<?> holder = (BindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(0));
        assertTrue(holder.getBinding() instanceof TitleItemBinding);
        assertTrue(!holder.getBinding().hasPendingBindings());
    }
}
