/*
 * Binds a shopping list screen: a FrameLayout root holding a title label, a count label, a
 * RecyclerView of results, a footer with an action button, and an included loading layout. Two
 * observables are watched, the loading view model in slot 0 and the list view model in slot 1.
 * Their setters and property changes set bits in mDirtyFlags, which executeBindings reads to
 * decide which labels, adapter and visibility states to refresh. Clicks on the title and the
 * action button go through handleClick to the item callback. The included loading binding is
 * invalidated, checked and executed together with this one.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class ShoppingListBinding2 extends FragmentShoppingListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final FrameLayout loadingContainer;
    @NonNull
    private final CommonBinding loadingInclude;
    private final View.OnClickListener titleClickListener;
    @NonNull
    private final RecyclerView resultsList;
    @NonNull
    private final Button actionButton;
    private final View.OnClickListener actionClickListener;
    private long mDirtyFlags;

    static {
        // Seven view slots; the root at index 0 includes the loading layout, whose binding lands
        // at index 6 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{6}, new int[]{R.layout.include_loading});
        sViewsWithIds = null;
    }

    public ShoppingListBinding2(@Nullable final DataBindingComponent dataBindingComponent,
                               @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, ShoppingListBinding2.sIncludes, ShoppingListBinding2.sViewsWithIds));
    }

    private ShoppingListBinding2(@Nullable final DataBindingComponent dataBindingComponent,
                                @NonNull final View view, @NonNull final Object[] array) {
        // Two observable slots are reserved; array[2] becomes titleLabel and array[1] becomes
        // countLabel in the superclass.
        super(dataBindingComponent, view, 2, (TextView) array[2], (TextView) array[1]);
        this.mDirtyFlags = -1L;
        this.titleLabel.setTag(null);
        this.countLabel.setTag(null);
        final FrameLayout frameLayout = (FrameLayout) array[0];
        (this.loadingContainer = frameLayout).setTag(null);
        this.loadingInclude = (CommonBinding) array[6];
        // Links the included loading binding to this one so its updates are driven from this
        // binding.
        this.setContainedBinding(this.loadingInclude);
        this.resultsList = (RecyclerView) array[3];
        (this.resultsList).setTag(null);
        final LinearLayout footerLayout = (LinearLayout) array[4];
        (this.footerLayout = footerLayout).setTag(null);
        final Button actionButton = (Button) array[5];
        (this.actionButton = actionButton).setTag(null);
        this.setRootTag(view);
        // Each ClickListener calls handleClick with its id: 2 for the action button, 1 for the
        // title label.
        this.actionClickListener = new ClickListener(this, 2);
        this.titleClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Bits per change id: 0 (whole model) sets 0x2, 448 sets 0x8, 9 sets 0x10, 13 sets 0x20 and
     * 1110 sets 0x40. executeBindings pairs these bits with the subtitle, filter label, adapter
     * and error state respectively; other ids return false.
     */
    private boolean onChangeListViewModel(final ShoppingListViewModel shoppingListViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 448) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 1110) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change (id 0) on the loading model marks bit 0x1; every other id returns
     * false.
     */
    private boolean onChangeLoadingViewModel(final LoadingViewModel loadingViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts, so the result is true if either
        // binding still has work.
        if (this.loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is part of every mask in executeBindings, so a full invalidation refreshes
            // all views and reinstalls the click listeners.
            this.mDirtyFlags = 128L;
        }
        this.loadingInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLoadingViewModel((LoadingViewModel) o, n2);
            }
            case 1: {
                return this.onChangeListViewModel((ShoppingListViewModel) o, n2);
            }
        }
    }

    @Override
    public final void handleClick(final int n, final View view) {
        final boolean b = true;
        switch (n) {
            case 2: {
                // The callback is read when the click happens, so a new callback takes effect
                // without a rebind; with no callback set, the click does nothing.
                final ShoppingListListener shoppingListActions = this.mItemCallback;
                if ((shoppingListActions == null) ? false : true) {
                    shoppingListActions.onReloadRequested();
                    break;
                }
                break;
            }
            case 1: {
                final ShoppingListListener shoppingListActions2 = this.mItemCallback;
                if ((shoppingListActions2 == null) ? false : b) {
                    shoppingListActions2.onFilterRequested();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (667 == n) {
            this.setCommonCallback((LoadingViewModel) o);
        } else if (147 == n) {
            this.setItemCallback((ShoppingListListener) o);
        } else {
            // Ids 667, 147 and 283 route to the loading model, item callback and list model
            // setters; any other id returns false.
            if (283 != n) {
                return false;
            }

            this.setListViewModel((ShoppingListViewModel) o);
        }
        return true;
    }

    @Override
    public void setItemCallback(@Nullable final ShoppingListListener shoppingListActions) {
        this.mItemCallback = shoppingListActions;
        synchronized (this) {
            // Bit 0x4 appears in no mask of executeBindings, so this only requests a pass;
            // handleClick reads the new callback directly.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setListViewModel(@Nullable final ShoppingListViewModel shoppingListViewModel) {
        // Slot 1 now observes this list model, and its changes arrive in onChangeListViewModel.
        this.updateRegistration(1, shoppingListViewModel);
        super.mListViewModel = shoppingListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setCommonCallback(@Nullable final LoadingViewModel loadingState) {
        // Slot 0 observes the loading model, which executeBindings forwards to the included
        // layout.
        this.updateRegistration(0, loadingState);
        super.mCommonCallback = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so a change arriving mid-pass is kept for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoadingViewModel loadingState = super.mCommonCallback;
        final ShoppingListViewModel shoppingListViewModel = super.mListViewModel;
        // 0x81 means the loading model changed or everything was invalidated.
        final boolean b = (mDirtyFlags & 0x81L) != 0x0L;
        boolean showList = false;
        boolean showLoadingError = false;
        ItemAdapter itemAdapter = null;
        String subtitle = null;
        String filterLabel = null;
        // 0xFA gathers every list-model bit plus 0x80, so the view model is queried only when some
        // list-related value may have changed.
        if ((0xFAL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                if (shoppingListViewModel != null) {
                    showLoadingError = shoppingListViewModel.isShowLoadingError();
                }
                // showList is the inverse of the error flag. For example, isShowLoadingError()
                // returning true hides resultsList and shows footerLayout. A null model leaves the
                // error false, so the list shows and the footer hides.
                showList = !showLoadingError;
            }
            if ((mDirtyFlags & 0x8AL) != 0x0L && shoppingListViewModel != null) {
                subtitle = shoppingListViewModel.getSubtitle();
            }
            if ((mDirtyFlags & 0x92L) != 0x0L && shoppingListViewModel != null) {
                filterLabel = shoppingListViewModel.getFilterLabel();
            }
            if ((mDirtyFlags & 0xA2L) != 0x0L && shoppingListViewModel != null) {
                itemAdapter = shoppingListViewModel.getAdapter();
            }
        }
        if ((mDirtyFlags & 0x92L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleLabel, filterLabel);
        }
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            // Listeners are attached only on full invalidation and stay in place across later
            // passes.
            this.titleLabel.setOnClickListener(this.titleClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((mDirtyFlags & 0x8AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.countLabel, subtitle);
        }
        if (b) {
            this.loadingInclude.setCommonCallbacks(loadingState);
        }
        if ((mDirtyFlags & 0xA2L) != 0x0L) {
            this.resultsList.setAdapter(itemAdapter);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            ViewExtensions.setVisible(this.resultsList, showList);
            ViewExtensions.setVisible(this.footerLayout, showLoadingError);
        }
        // Runs the included layout's pending bindings now so the loading state passed above
        // appears in the same pass.
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }
}
