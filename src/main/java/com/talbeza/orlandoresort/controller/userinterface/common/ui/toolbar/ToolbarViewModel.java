/*
 * Builds fixed toolbar display values for data binding from constructor arguments. Title, subtitle
 * and navigation description are stored as given, the primary flag picks a color resource id, and
 * activityType picks one of two layouts. Values never change after construction, and no property
 * change notifications are sent.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar;

import android.view.Gravity;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;

import timber.log.Timber;

public class ToolbarViewModel extends BaseObservable {

    private final String title;

    private String subtitle;

    private String navigationDescription;

    private int backgroundColor;

    private int titleGravity;

    private int backButtonVisibility;

    private int titleVisibility;

    public ToolbarViewModel(String title, int activityType, boolean primary, String subtitle, String navigationDescription) {
        this.title = title;
        this.subtitle = subtitle;

        this.navigationDescription = navigationDescription;

        applyBackgroundColor(primary);
        applyActivityType(activityType);
    }

    private void applyBackgroundColor(boolean primary) {
        // Stores a color resource id rather than a resolved color value.
        backgroundColor = primary ? R.color.primary : R.color.transparent;
    }

    private void applyCompactLayout() {
        titleGravity = Gravity.CENTER;
        titleVisibility = View.VISIBLE;
        backButtonVisibility = View.INVISIBLE;
    }

    private void applyFullLayout() {
        titleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        titleVisibility = View.INVISIBLE;
        backButtonVisibility = View.VISIBLE;
    }

    /**
     * Type 0 gives the full layout (start-aligned title hidden, back button shown); types 1 and 2
     * give the compact one (centered title shown, back button hidden). Any other value only logs,
     * leaving gravity and both visibilities at the int default 0, which equals View.VISIBLE.
     */
    private void applyActivityType(int activityType)  {
        switch(activityType) {
            case 0:
                applyFullLayout();
                break;
            case 1:
            case 2:
                applyCompactLayout();
                break;
            default:
                Timber.d("Invalid activity type.");
                break;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getNavigationDescription() {
        return navigationDescription;
    }

    public int getBackButtonVisibility() {
        return backButtonVisibility;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public int getTitleGravity() {
        return titleGravity;
    }

    public String getTitle() {
        return title;
    }
}
