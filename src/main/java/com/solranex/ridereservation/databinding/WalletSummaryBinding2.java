/*
 * Abstract base for a wallet summary row: it holds typed references to a start and an end
 * Guideline and four text views, plus the ItemDetailsCountsBaseObservable in mSummary, while a
 * subclass fills the views.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsCountsBaseObservable;

public abstract class WalletSummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    protected ItemDetailsCountsBaseObservable mSummary;

    /**
     * Parameters arrive as start guideline, end guideline, then first to fourth text; the
     * assignments below use another order, but each parameter lands in its same-named field.
     */
    protected WalletSummaryBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull Guideline startGuideline
            , @NonNull Guideline endGuideline
            , @NonNull AppCompatTextView firstText
            , @NonNull AppCompatTextView secondText
            , @NonNull AppCompatTextView thirdText
            , @NonNull AppCompatTextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
