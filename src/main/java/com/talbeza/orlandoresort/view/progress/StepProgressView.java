package com.talbeza.orlandoresort.view.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of numbered steps, one label each. Steps before the current one show as done, the
 * current one as active, later ones as to come. A tap on a step is handed to the
 * OnStepClickListener with the step's index.
 */
public class StepProgressView extends LinearLayout {

    public interface OnStepClickListener {
        void onStepClicked(int index);
    }

    private static final int COLOR_DONE = Color.rgb(0x1b, 0x5e, 0x20);
    private static final int COLOR_CURRENT = Color.rgb(0x0d, 0x47, 0xa1);
    private static final int COLOR_TO_COME = Color.rgb(0x61, 0x61, 0x61);

    private final List<String> labels = new ArrayList<>();
    private int currentStep;
    private OnStepClickListener onStepClickListener;

    public StepProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Binding adapter: the step labels and the index of the current step. */
    public static void setStepLabels(StepProgressView view, List<String> labels, int currentStep) {
        view.setSteps(labels, currentStep);
    }

    public void setSteps(List<String> labels, int currentStep) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        this.currentStep = currentStep;
        removeAllViews();
        for (int i = 0; i < this.labels.size(); i++) {
            addView(createStep(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnStepClickListener(OnStepClickListener onStepClickListener) {
        this.onStepClickListener = onStepClickListener;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public List<String> getStepLabels() {
        return new ArrayList<>(labels);
    }

    private TextView createStep(final int index) {
        TextView step = new TextView(getContext());
        step.setGravity(Gravity.CENTER);
        step.setText((index + 1) + "\n" + labels.get(index));
        step.setSelected(index == currentStep);
        step.setActivated(index < currentStep);
        if (index < currentStep) {
            step.setTextColor(COLOR_DONE);
        } else if (index == currentStep) {
            step.setTextColor(COLOR_CURRENT);
            step.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            step.setTextColor(COLOR_TO_COME);
        }
        step.setOnClickListener(v -> {
            if (onStepClickListener != null) {
                onStepClickListener.onStepClicked(index);
            }
        });
        return step;
    }
}
