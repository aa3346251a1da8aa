package com.talbeza.orlandoresort.controller.userinterface.onboarding.setup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.model.state.onboarding.OnboardingAvailability;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

/**
 * ViewModel that shows the progress of the onboarding setup
 */
public class SetupViewModel extends BaseObservable {
  @Bindable
  private ItemAdapter adapter;

  @Bindable
  private String header;

  @Bindable
  private String body;

  @Bindable
  private String accessibilityText;

  @Bindable
  private FooterButtonViewModel footerButton;

  /**
   * The adapter is created before setupItems runs, because setupItems clears it and fills it.
   */
  SetupViewModel(ItemAdapter.Listener listener, final OnboardingAvailability onboardingAvailability,
                 final TridionConfig config) {
    adapter = new ItemAdapter(listener);
    setupItems(onboardingAvailability);
    bindConfig(config);
  }

  private void setupItems(final OnboardingAvailability onboardingAvailability) {
    // Clearing first means each call rebuilds the step list rather than appending a second copy of
    // it.
    adapter.clearItems();
    // Items are added inside the Refreshable given to AppConfig.runForCurrentPark, so when they appear
    // depends on that call.
    AppConfig.runForCurrentPark(new Refreshable() {
      @Override
      public void refresh() {
        // Each entry is a step index passed to SetupStepFactory, and adapter positions follow this
        // array's order.
        int[] items = {0};
        for (int item = 0; item < items.length; item++) {
          int adapterItem = items[item];
          adapter.addItem(SetupStepFactory.createStep(adapterItem,
                                                      onboardingAvailability));
        }
      }
    });
  }

  private void setAccessibilityText(String text) {
    this.accessibilityText = text;
    notifyPropertyChanged(1278);
  }

  private void bindConfig(final TridionConfig tridionConfig) {
    setHeader(tridionConfig.getOnBoardingSetupProgressHeader());
    setBody(tridionConfig.getOnBoardingSetupProgressBody());
    buildFooterButton(tridionConfig);
    // The header voice-over must be non-null, since concat is called on it. For example, "Welcome"
    // and "Let's begin" give "Welcome Let's begin".
    setAccessibilityText(
      tridionConfig.getOnBoardingSetupProgressHeaderVoiceOver().concat(" ") +
      tridionConfig.getOnBoardingSetupProgressBodyVoiceOver());
  }

  private void buildFooterButton(final TridionConfig tridionConfig) {
    footerButton = new FooterButtonViewModel(true, tridionConfig.getOnBoardingSetupCta1VoiceOver());

    footerButton.setLabel(tridionConfig.getOnBoardingSetupCta1());
    footerButton.setTextColor(R.color.text_white);
    footerButton.setContentColor(R.color.primary);
    footerButton.setIconRes(5);
  }

  public ItemAdapter getAdapter() {
    return adapter;
  }

  public FooterButtonViewModel getFooterButton() {
    return footerButton;
  }

  public String getBody() {
    return body;
  }

  public String getHeader() {
    return header;
  }

  public String getAccessibilityText() {
    return accessibilityText;
  }

  public void setBody(String body) {
    this.body = body;
    notifyPropertyChanged(757);
  }

  public void setHeader(String header) {
    this.header = header;
    notifyPropertyChanged(758);
  }

  /**
   * Mark a specific step as finished. The item will cause an update event so the view should
   * update
   *
   * @param index   specify your index based on the {@link SetupStepFactory} variables
   * @param checked status
   */
  void setItemChecked(final int index, final boolean checked) {
    // The index is used directly as the adapter position, and any index other than 0 to 2 is
    // ignored. The cast assumes the item at that position is a SetupItem.
    SetupItem item;
    switch (index) {
      case 0:
        item = (SetupItem) adapter.getItem(0);
        break;
      case 1:
        item = (SetupItem) adapter.getItem(1);
        break;
      case 2:
        item = (SetupItem) adapter.getItem(2);
        break;
      // Default to no item
      default:
        return;
    }
    // If the item to change is known, update the state of the item
    if (item != null) {
      item.setChecked(checked);
    }
  }
}
