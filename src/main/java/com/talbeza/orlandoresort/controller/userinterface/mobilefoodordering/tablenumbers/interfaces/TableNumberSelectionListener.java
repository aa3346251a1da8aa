/*
 * Item adapter listener that receives the chosen TableNumberMode, so one callback carries the
 * choice rather than one method per option.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberMode;
import com.solranex.core.binding.ItemAdapter;

public interface TableNumberSelectionListener extends ItemAdapter.Listener {
  void onTableNumberModeSelected(TableNumberMode mode);
}
