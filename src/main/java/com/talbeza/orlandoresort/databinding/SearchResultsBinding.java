/*
 * Binds a search screen. A SearchViewModel decides whether a results RecyclerView or a ScrollView
 * is shown, supplies the list adapter, and provides a sticky header interface used for a divider
 * decoration. setSearchViewModel registers the model and marks it dirty, while
 * onChangeSearchViewModel maps two property ids to bits of their own. executeBindings reads only
 * what the set bits need and applies it in three batches. Bit 0x8 from invalidateAll is in every
 * mask, so the first bind sets all three.
 */
package com.talbeza.orlandoresort.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SearchResultsBinding extends SearchFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout resultsContainer;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Neither includes nor id-only views are used; the three slots, 0 the root, 1 the list and
        // 2 the scroll view, are all found by mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
        // The 1 is the count of observed local fields, the search model registered at local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.scrollContainer.setTag(null);
        this.resultsList.setTag(null);
        this.resultsContainer = (android.widget.LinearLayout) bindings[0];
        this.resultsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the rebind-all bit; together with 0x1 (model replaced or wholly changed), 0x2
            // (field id 1126) and 0x4 (field id 284) it makes up the outer mask 0xf.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModel((com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModel(com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel SearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1126) {
            // Field id 1126 sets 0x2, which appears in 0xb but not in 0xd or 0x9, so only the
            // visibility of the two containers is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 284) {
            // Field id 284 sets 0x4, which appears only in 0xd, so only the adapter is re-read and
            // set.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is accepted; any other id returns false.
        if (283 == variableId) {
            setSearchViewModel((com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel SearchViewModel) {
        // Registers the model at local field 0, replacing any earlier registration, so property
        // changes reach onChangeSearchViewModel.
        updateRegistration(0, SearchViewModel);
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps changes made during the bind for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean searchViewModelIsShowResults = false;
        com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel searchViewModel = mSearchViewModel;
        com.solranex.core.binding.ItemAdapter searchViewModelDataBoundAdapter = null;
        com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration.StickyHeaderAdapter searchViewModelHeaderInterface = null;
        // These defaults apply when the model is null: showResults is false, hideResults ends up
        // true, and the adapter and header interface stay null.
        boolean hideResults = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.showResults
            if ((dirtyFlags & 0xbL) != 0) {
                    // hideResults is computed outside the null check, so with a null model it
                    // becomes true.
                    if (searchViewModel != null) {
                        // read viewModel.showResults
                        searchViewModelIsShowResults = searchViewModel.isShowResults();
                    }


                // read !viewModel.showResults
                hideResults = !searchViewModelIsShowResults;
            }
            // read viewModel.dataBoundAdapter
            if ((dirtyFlags & 0xdL) != 0) {
                    // Read under 0xd, that is, on field id 284, a model replacement or whole
                    // change, or invalidateAll.
                    if (searchViewModel != null) {
                        // read viewModel.dataBoundAdapter
                        searchViewModelDataBoundAdapter = searchViewModel.getDataBoundAdapter();
                    }
            }
            // read viewModel.headerInterface
            if ((dirtyFlags & 0x9L) != 0) {
                    // The header interface has no property id of its own; it is re-read only under
                    // 0x9, on a model replacement or whole change, or on invalidateAll.
                    if (searchViewModel != null) {
                        // read viewModel.headerInterface
                        searchViewModelHeaderInterface = searchViewModel.getHeaderInterface();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.scrollContainer, hideResults);
            // scrollContainer gets hideResults while resultsList gets showResults, so the two
            // always receive opposite values; for example, showResults true passes false to the
            // scroll view and true to the list.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.resultsList, searchViewModelIsShowResults);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.resultsList.setAdapter(searchViewModelDataBoundAdapter);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(this.resultsList, searchViewModelHeaderInterface);
        }
    }
}
