package com.talbeza.orlandoresort.controller.userinterface.detail.items;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

/**
 * The disclaimer row at the end of a feature list.
 */
@Parcel
public class FeatureDisclaimerModelItem extends BaseBindingItem {

    String featureDisclaimer;

    FeatureDisclaimerModelItem() {
    }

    public FeatureDisclaimerModelItem(String featureDisclaimer) {
        this.featureDisclaimer = featureDisclaimer;
    }

    /**
     * Null when there is no disclaimer text.
     */
    @Nullable
    public static FeatureDisclaimerModelItem from(@Nullable String disclaimer) {
        return TextUtils.isEmpty(disclaimer) ? null : new FeatureDisclaimerModelItem(disclaimer);
    }

    public String getFeatureDisclaimer() {
        return featureDisclaimer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_feature_disclaimer;
    }
}
