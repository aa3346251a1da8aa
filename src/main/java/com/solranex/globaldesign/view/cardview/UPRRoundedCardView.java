/*
 * A checkable card with a text label: each setter passes text, pixel size, colour list or checked
 * state to the inner CheckedTextView.
 */
package com.solranex.globaldesign.view.cardview;

import android.widget.CheckedTextView;

import androidx.annotation.Keep;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.card.MaterialCardView;

/*
 * Checkable MaterialCardView with a text label
 */
public final class UPRRoundedCardView extends MaterialCardView {

    private CheckedTextView cardTextView;

    @Keep
    public final void setCardText(String str) {
        cardTextView.setText(str);
    }

    @Keep
    public final void setCardTextSize(float f) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so f is taken as raw pixels, not scaled sp.
        cardTextView.setTextSize(0, f);
    }

    @Keep
    public final void setCheckedValue(boolean z) {
        // The card and its label are set together so their checked states stay in step.
        setChecked(z);
        cardTextView.setChecked(z);
    }

    @Keep
    public final void setTextColorStateList(int i) {
        // Resource id 0 means no resource, so the label keeps its current colours.
        if (i != 0) {
            cardTextView.setTextColor(AppCompatResources.getColorStateList(getContext(), i));
        }
    }

    protected UPRRoundedCardView() {
        super(null, null);
    }
}
