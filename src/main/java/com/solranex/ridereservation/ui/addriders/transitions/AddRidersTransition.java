package com.solranex.ridereservation.ui.addriders.transitions;

import androidx.transition.b0;
import androidx.transition.d;
import androidx.transition.e;
import androidx.transition.w;

public final class AddRidersTransition extends b0 {
  /**
   * All setup happens in the constructor, so every instance starts with the same settings.
   */
  public AddRidersTransition() {
    r0(0);
    Z(700L);
    j0(new d()).j0(new w()).j0(new e());
  }
}
