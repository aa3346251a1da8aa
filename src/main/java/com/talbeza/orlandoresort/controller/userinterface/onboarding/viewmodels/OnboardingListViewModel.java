/*
 * Builds the list content for one onboarding screen: the constructor wraps the given listener in a
 * new adapter and then fills it according to the screen's version. Versions 1 to 3 turn each
 * option of the screen into a footer button, version 1 also appends a call-to-action built from
 * the screen's header slide, and version 4 sets only the title and a placeholder flag. Fields set
 * during construction are assigned directly, with no change notification.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.model.onboarding.OnboardingOption;
import com.talbeza.orlandoresort.model.onboarding.OnboardingScreen;
import com.talbeza.orlandoresort.model.onboarding.OnboardingSlide;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;

public class OnboardingListViewModel extends BaseObservable {
  @Bindable
  private ItemAdapter adapter;

  @Bindable
  private String title;

  @Bindable
  private boolean placeholder;

  public OnboardingListViewModel(final OnboardingScreen screen,
                                 final ItemAdapter.Listener listener) {
    adapter = new ItemAdapter(listener);
    applyStep(screen);
  }

  private void addOptionButtons(final List<OnboardingOption> options) {
    // Borders apply only when there is more than one option; for example two options both get the
    // bordered white style, while a single option keeps the button's default colours and
    // background.
    boolean border = options.size() > 1;
    for (final OnboardingOption option : options) {
      FooterButtonViewModel footerButtonViewModel =
          new FooterButtonViewModel(true, option.getAccessibilityText());
      footerButtonViewModel.setIconRes(option.getIconRes());
      footerButtonViewModel.setLabel(option.getLabel());
      if (border) {
        footerButtonViewModel.setContentColor(0);
        footerButtonViewModel.setBackgroundRes(R.drawable.shape_button_white_rounded_corner_border);
        footerButtonViewModel.setTextColor(R.color.text_white);
      }
      adapter.addItem(footerButtonViewModel);
    }
  }

  /**
   * The action entry takes its sort order, title and image from the slide and uses the fixed
   * add-wallet-pass drawable as its icon.
   */
  private void addActionButton(final OnboardingSlide header) {
    FooterCtaViewModel cta =
        new FooterCtaViewModel(header.getSortOrder(),
                               R.drawable.ic_add_wallet_pass_icon, header.getTitle(),
                               header.getImageUrl());
    adapter.addItem(cta);
  }

  private void applyStep(final OnboardingScreen step) {
    switch (step.getVersion()) {
      case 1: {
        title = step.getTitle();
        addOptionButtons(step.getPages());
        // add the call-to-action button below the option buttons
        addActionButton(step.getHeader());
        break;
      }
      case 2:
      case 3:
        title = step.getTitle();
        addOptionButtons(step.getPages());
        break;
      case 4:
        title = step.getTitle();
        // show place holder
        placeholder = true;
        break;
      // Unknown versions add nothing, leaving the adapter empty, the title null and placeholder
      // false.
      default:
        break;
    }
  }

  @Bindable
  public ItemAdapter getAdapter() {
    return adapter;
  }

  @Bindable
  public String getTitle() {
    return title;
  }

  @Bindable
  public boolean isPlaceholder() {
    return placeholder;
  }
}
