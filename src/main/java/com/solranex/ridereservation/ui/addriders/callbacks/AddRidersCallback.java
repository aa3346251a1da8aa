/*
 * Item adapter listener for adding riders that adds save and back actions, plus a focus move that
 * passes the previously focused AssignNameViewModel and the newly focused AssignSuccessViewModel.
 */
package com.solranex.ridereservation.ui.addriders.callbacks;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel;
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignSuccessViewModel;

public interface AddRidersCallback extends ItemAdapter.Listener {
  void onSave();
  void onBackPressed();
  
  void onRiderSelected(AssignNameViewModel prevFocus, AssignSuccessViewModel newFocus);
}
