package com.talbeza.orlandoresort.controller.userinterface.onboarding.setup;

import androidx.annotation.DrawableRes;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * A {@link BaseBindingItem} used to create a setup step item
 */
public class SetupItem extends BaseBindingItem {
  private int stepIndex, iconRes, badgeRes;
  /**
   * The setup title header
   */
  private String title;
  /**
   * The immutable text prefix placed before the label in the display text
   */
  private String prefix;
  /**
   * The text to display when the item is checked
   */
  private String checkedLabel;
  /**
   * The text to display when the item is unchecked
   */
  private String uncheckedLabel;
  /**
   * The computed text to display based on the checked state
   */
  private String displayText;
  /**
   * 'true' if the item is checked; false otherwise
   */
  private boolean checked;

  /**
   * The constructor is private, so instances come only from Builder.build().
   */
  private SetupItem(int stepIndex, String title,
                    @DrawableRes int iconRes, @DrawableRes int badgeRes, String prefix,
                    String checkedLabel,
                    String uncheckedLabel, boolean checked) {
    this.stepIndex = stepIndex;
    this.title = title;
    this.iconRes = iconRes;
    this.badgeRes = badgeRes;
    this.prefix = prefix;
    this.checkedLabel = checkedLabel;
    this.uncheckedLabel = uncheckedLabel;
    // This overwrites the iconRes argument, so the shown icon always reflects the checked state
    // and never the value passed in.
    setChecked(checked);
  }

  private void setIconRes(@DrawableRes int iconRes) {
    this.iconRes = iconRes;
    notifyPropertyChanged(342);
  }

  private void setDisplayText(String displayText) {
    this.displayText = displayText;
    notifyPropertyChanged(593);
  }

  /**
   * This rebuilds the display text as prefix, a space, then the label for the current state. For
   * example, prefix "Step 1" with checkedLabel "Done" gives "Step 1 Done".
   */
  @SuppressWarnings("ConstantConditions")
  private void refreshState(boolean checked) {
    this.checked = checked;
    //Always add prefix
    StringBuilder sb = new StringBuilder(prefix).append(" ");
    if (checked) {
      setIconRes(R.drawable.ic_assign_success_check);
      sb.append(checkedLabel);
    } else {
      setIconRes(R.drawable.right_arrow);
      // A null label is appended as the literal text "null".
      sb.append(uncheckedLabel);
    }
    setDisplayText(sb.toString());
  }

  @Override public int getLayoutId() {
    return R.layout.item_on_boarding_setup;
  }

  @DrawableRes public int getIconRes() {
    return iconRes;
  }

  public int getStepIndex() {
    return stepIndex;
  }

  public String getTitle() {
    return title;
  }

  public String getDisplayText() {
    return displayText;
  }

  @DrawableRes public int getBadgeRes() {
    return badgeRes;
  }

  boolean isChecked() {
    return checked;
  }

  /**
   * This always refreshes and fires both property changes, even when the state is unchanged.
   */
  void setChecked(boolean checked) {
    this.checked = checked;
    refreshState(checked);
  }

  public interface SetupItemListener extends ItemAdapter.Listener {
    /**
     * Fired when the setup item is selected
     *
     * @param item selected item
     */
    void onItemSelected(final SetupItem item);
  }


  /**
   * A Builder class used to populate the {@link SetupItem}
   */
  public static class Builder {
    /**
     * Unset fields keep Java defaults of 0, null and false. There is no iconRes setter, so the
     * icon comes only from the checked state.
     */
    private int stepIndex;
    /**
     * The setup title header
     */
    private String title;
    /**
     * The immutable text prefix placed before the label in the display text
     */
    private String prefix;
    /**
     * The text to display when the item is checked
     */
    private String checkedLabel;
    /**
     * The text to display when the item is unchecked
     */
    private String uncheckedLabel;
    /**
     * 'true' if the item is checked; false otherwise
     */
    private boolean checked;

    @DrawableRes
    private int iconRes, badgeRes;

    public SetupItem build() {
      return new SetupItem(stepIndex, title, iconRes, badgeRes, prefix, checkedLabel,
                           uncheckedLabel, checked);
    }

    Builder withChecked(boolean checked) {
      this.checked = checked;
      return this;
    }

    Builder withStepIndex(int position) {
      this.stepIndex = position;
      return this;
    }

    Builder withTitle(String title) {
      this.title = title;
      return this;
    }

    Builder withCheckedLabel(String checkedLabel) {
      this.checkedLabel = checkedLabel;
      return this;
    }

    Builder withUncheckedLabel(String uncheckedLabel) {
      this.uncheckedLabel = uncheckedLabel;
      return this;
    }

    Builder withPrefix(String prefix) {
      this.prefix = prefix;
      return this;
    }

    public Builder withBadgeRes(@DrawableRes int badgeRes) {
      this.badgeRes = badgeRes;
      return this;
    }
  }
}
