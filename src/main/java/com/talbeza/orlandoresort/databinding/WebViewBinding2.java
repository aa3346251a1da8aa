/*
 * Binds a layout whose only view is a WebView and which has no variables or observed fields, so
 * the binding only tracks its single full-refresh bit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends com.talbeza.orlandoresort.databinding.WebViewBinding {

	// region Static
	private static final ViewDataBinding.IncludedLayouts INCLUDE_BINDINGS;
	private static final SparseIntArray VIEW_ID_MAP;

	static {

		INCLUDE_BINDINGS = null;
		VIEW_ID_MAP = null;
	}

	// endregion

	// region Constructors
	public WebViewBinding2(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 1, INCLUDE_BINDINGS, VIEW_ID_MAP));
	}

	private WebViewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Zero observed fields; slot 0 is the WebView root.
		super(bindingComponent, view, 0, (WebView) bindings[0]);
		this.webView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	// endregion

	// region Member Variables
	private long mDirtyFlags = -1L;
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

			// Bit 0x1 only marks the binding as pending; executeBindings clears it without
			// touching the view.
			mDirtyFlags = 1L;

		}
		requestRebind();

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// With no observed fields, no change can request a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {

		boolean variableSet = true;
		return variableSet;

	}

	@Override
	protected void executeBindings() {

		synchronized (this) {

			// There are no expressions, so a pass only resets the pending state.
			mDirtyFlags = 0L;
		}

	}
	// endregion


}
