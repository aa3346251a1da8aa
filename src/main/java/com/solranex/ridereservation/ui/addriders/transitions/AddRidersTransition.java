/*
 * Runs ChangeBounds, ChangeTransform and ChangeImageTransform together as one transition set.
 */
package com.solranex.ridereservation.ui.addriders.transitions;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

public final class AddRidersTransition extends TransitionSet {
  public AddRidersTransition() {
    setOrdering(ORDERING_TOGETHER);
    // The child transitions added on the next line still inherit this 700 ms duration.
    setDuration(700L);
    addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
  }
}
