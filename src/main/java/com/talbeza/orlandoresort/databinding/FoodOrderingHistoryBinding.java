/*
 * Binds the food order history screen to an OrderHistoryListModel, sending the model's adapter to
 * the recycler view and its toolbar label to the empty-state text. Setting the model, or a change
 * to two of its fields, sets bits in mDirtyFlags. executeBindings consumes those bits and updates
 * only the matching view. The order listener is only stored, because no expression here reads it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces.OrderClickListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryListModel;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;
import com.solranex.core.binding.ItemAdapter;

public class FoodOrderingHistoryBinding extends com.talbeza.orlandoresort.databinding.OrderHistoryBinding {

	// region Static
	private static final ViewDataBinding.IncludedLayouts INCLUDE_BINDINGS;
	private static final SparseIntArray VIEW_ID_MAP;

	static {

		INCLUDE_BINDINGS = null;
		VIEW_ID_MAP = new SparseIntArray();
		// The toolbar has an id but no expressions, so it is found by id at slot 3 instead of by a
		// binding tag.
		VIEW_ID_MAP.put(com.talbeza.hollywoodresort.R.id.toolbar, 3);
	}

	// endregion

	// region Constructors
	public FoodOrderingHistoryBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDE_BINDINGS, VIEW_ID_MAP));
	}

	private FoodOrderingHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// There is one observed local field, the history model at slot 0.
		super(bindingComponent, view, 1, (EmptyStateRecyclerView) bindings[2], (Toolbar) bindings[3], (TextView) bindings[1]);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.emptyText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	// endregion

	// region Member Variables
	private long mDirtyFlags = -1L;
	private final CoordinatorLayout coordinatorLayout;
	// endregion

	// region Field Change
	private boolean onChangeHistoryModel(OrderHistoryListModel historyModel, int fieldId) {

		// Bits: 0x1 for the whole model, 0x4 for field 1289 (label), 0x8 for field 284 (adapter)
		// and 0x10 for a full refresh.
		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 1L;

			}
			return true;

		}
		if (fieldId == 1289) {

			synchronized (this) {

				mDirtyFlags |= 4L;

			}
			return true;

		}
		if (fieldId == 284) {

			synchronized (this) {

				mDirtyFlags |= 8L;

			}
			return true;

		}
		// Other fields feed nothing here and cause no rebind.
		return false;
	}
	// endregion

	// region Binding Overrides
	@Override
	public boolean hasPendingBindings() {

		synchronized (this) {

			if (mDirtyFlags != 0L)
				return true;
		}
		return false;

	}

	@Override
	public void invalidateAll() {

		synchronized (this) {

			// 0x10 is in both masks, so a full refresh sets both views.
			mDirtyFlags = 16L;

		}
		requestRebind();

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {

			case 0:
				return onChangeHistoryModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryListModel) object,
						fieldId);

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {

		boolean variableSet = true;
		if (147 == variableId) {

			setHistoryListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces.OrderClickListener) value);

		} else if (283 == variableId) {

			setHistoryModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryListModel) value);

		} else {

			// An unknown id returns false so the caller knows the variable is not in this layout.
			variableSet = false;

		}
		return variableSet;

	}

	@Override
	public void setHistoryListener(OrderClickListener historyListener) {

		// This only stores the listener, with no dirty bit, notification or rebind, since no
		// expression depends on it.
		this.mHistoryListener = historyListener;

	}

	@Override
	public void setHistoryModel(OrderHistoryListModel historyModel) {

		// Moves the slot 0 observer to the new model so that its field changes reach
		// onChangeHistoryModel.
		updateRegistration(0, historyModel);
		this.mHistoryModel = historyModel;

		synchronized (this) {

			mDirtyFlags |= 1L;

		}
		notifyPropertyChanged(283);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		long dirtyFlags;
		synchronized (this) {

			dirtyFlags = mDirtyFlags;
			// Clearing under the lock keeps any change made during this pass for the next one.
			mDirtyFlags = 0L;

		}

		// field variables
		ItemAdapter localHistoryModelGetDataBoundAdapterLocalHistoryModelDataBoundAdapterNull = null;
		com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryListModel localHistoryModel = mHistoryModel;

		String androidxDatabindingViewDataBindingSafeUnboxLocalHistoryModelGetToolbarLabelLocalHistoryModelToolbarLabelNull = null;

		// expressions
		final long dirtyFlags0x19 = dirtyFlags & 0x19L;
		// Example: field 284 sets 0x8. 0x8 & 0x19 is nonzero, so the adapter is rebound, while 0x8
		// & 0x15 is zero, so the text is left alone.
		final long dirtyFlags0x15 = dirtyFlags & 0x15L;
		if (dirtyFlags0x19 != 0L) {

			if (localHistoryModel == null) {

				// With no model a null adapter is set, which empties the list.
				localHistoryModelGetDataBoundAdapterLocalHistoryModelDataBoundAdapterNull = null;

			} else {

				localHistoryModelGetDataBoundAdapterLocalHistoryModelDataBoundAdapterNull = localHistoryModel.getDataBoundAdapter();

			}
		}
		if (dirtyFlags0x15 != 0L) {

			if (localHistoryModel == null) {

				androidxDatabindingViewDataBindingSafeUnboxLocalHistoryModelGetToolbarLabelLocalHistoryModelToolbarLabelNull = null;

			} else {

				androidxDatabindingViewDataBindingSafeUnboxLocalHistoryModelGetToolbarLabelLocalHistoryModelToolbarLabelNull = localHistoryModel.getToolbarLabel();

			}

		}

		if (dirtyFlags0x19 != 0L) {

			this.recyclerView.setAdapter(localHistoryModelGetDataBoundAdapterLocalHistoryModelDataBoundAdapterNull);

		}
		if (dirtyFlags0x15 != 0L) {

			// The empty-state text view shows the model's toolbar label, or nothing when the model
			// is null.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, androidxDatabindingViewDataBindingSafeUnboxLocalHistoryModelGetToolbarLabelLocalHistoryModelToolbarLabelNull);

		}

	}
	// endregion


}
