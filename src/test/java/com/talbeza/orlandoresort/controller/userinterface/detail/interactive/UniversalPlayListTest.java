package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.InteractiveDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of unlocked interactive experiences: a loading view until the rows arrive, then one row
 * per experience, a tap handing that experience on.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalPlayListTest {

    @Test
    public void rowsReplaceTheLoadingViewAndATapHandsOnThatRow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<UniversalPlayItem> tapped = new ArrayList<>();
        UniversalPlayAdapter viewModel = new UniversalPlayAdapter(tapped::add);

        InteractiveDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_detail_feature_list, null, false);
        binding.setInteractiveViewModel(viewModel);
        activity.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(1080, 1920));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.root.getVisibility());

        UniversalPlayItem quiz = new UniversalPlayItem("Harbor quiz", 1, "quiz-7", "ixpTriviaMenu");
        viewModel.setItems(Arrays.asList(quiz, new UniversalPlayItem("Messages", 0, "msg-2", "messageCenter")));
        binding.executePendingBindings();
        RecyclerView list = binding.itemList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, binding.root.getVisibility());
        assertEquals(2, list.getChildCount());
        View quizRow = list.getChildAt(0);
        assertEquals("Harbor quiz", ((TextView) ((ViewGroup) quizRow).getChildAt(1)).getText().toString());
        quizRow.performClick();
        assertEquals(1, tapped.size());
        assertSame(quiz, tapped.get(0));
    }
}
