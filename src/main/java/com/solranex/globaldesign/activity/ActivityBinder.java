/*
 * Stores the given LabelProvider straight into the activity's designSession field, replacing its
 * previous value, including with null.
 */
package com.solranex.globaldesign.activity;

import com.solranex.globaldesign.LabelProvider;

public final class ActivityBinder {

    public static void bindLabelProvider(DesignActivity designActivity, LabelProvider labelProvider) {
        designActivity.designSession = labelProvider;
    }
}
