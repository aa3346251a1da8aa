/*
 * Header-aware observable that holds one AccessibilityCtaItem for the lottery section and raises a
 * property change whenever that item is replaced.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable.lottery;

import com.solranex.ridereservation.BR;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem;
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable;

public final class LotteryViewModel extends HeaderAwareObservable {
  
  /**
   * Null until setLotteryItem is first called.
   */
  private AccessibilityCtaItem lotteryItem;

  public LotteryViewModel() {
    // Each instance gets its own adapter.
    super(new ItemAdapter(null));
  }
  
  public final AccessibilityCtaItem getLotteryItem() {
    return lotteryItem;
  }
  
  public final void setLotteryItem(AccessibilityCtaItem value) {
    lotteryItem = value;
    notifyPropertyChanged(BR.lotteryItems);
  }
}
