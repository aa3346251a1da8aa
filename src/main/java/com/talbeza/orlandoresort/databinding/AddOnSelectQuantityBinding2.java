/*
 * Binds one add-on SKU quantity step to its views. Two observables feed it: the SKU view model and
 * the quantity view model that the SKU model supplies. Setters and property notifications only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads the bits, fetches just the
 * matching getters and pushes the values into the views and the included quantity layout. Clicks
 * on the confirm button and the ADA checkbox go back through handleClick to the quantity callback,
 * which is read when the click happens, not at bind time.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityChangeListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityCallback;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Also the click handler for the two ClickListener instances created in the constructor; their ids
 * 1 and 2 select the branch in handleClick.
 */
public class AddOnSelectQuantityBinding2 extends AddOnSelectQuantityBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots; slot 1, the LinearLayout, hosts one included layout whose
        // binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // mapBindings uses this to inflate the item layout inside slot 1 and store its binding at
        // index 13, which the constructor casts to AddOnSelectQuantityBinding3.
        sIncludes.setIncludes(1, new String[] {"item_add_on_select_quantity"}, new int[] {13}, new int[] {com.talbeza.hollywoodresort.R.layout.item_add_on_select_quantity});
        // With no id map, every view is found by its binding tag only.
        sViewsWithIds = null;
    }
    /**
     * Two-way path for the ADA checkbox: a checked-state change writes the new state into the SKU
     * view model. The model is read from mSkuViewModel on each change, so a model swapped in later
     * is still updated.
     */
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = adaCheckBox.isChecked();
            AddOnSelectQuantitySkuViewModel skuViewModelJava = mSkuViewModel;
            // if property exists
            if (skuViewModelJava != null) {
                // If the model then reports field 12, the 0x400 bit is set and setChecked is
                // called again with the same value.
                skuViewModelJava.setAdaSelected(isChecked);
            }
        }
    };
    // views
    private final ImageView footerImage;
    /**
     * Views held only by this subclass, taken from binding slots 0 and 5 and 9 through 13 in the
     * private constructor.
     */
    private final RelativeLayout rootLayout;
    private final TextView summaryText;
    private final AddOnSelectQuantityBinding3 includedLayout;
    private final TextView descriptionText2;
    private final View viewDivider;
    private final CheckBox adaCheckBox;
    // variables
    private final View.OnClickListener footerClickListener;
    /**
     * Attached to the ADA checkbox with id 2; footerClickListener with id 1 goes on the confirm
     * button.
     */
    private final View.OnClickListener clickListener;
    // values
    private long mDirtyFlags;

    /**
     * Public entry point: lets mapBindings walk the inflated tree into a 14-slot array, then hands
     * that array to the private constructor.
     */
    public AddOnSelectQuantityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AddOnSelectQuantityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: 0 for the SKU model and
        // 1 for the quantity model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;

        // cast views
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.descriptionText.setTag(null);
        this.quantityText.setTag(null);
        this.optionList.setTag(null);
        this.footerText.setTag(null);
        // Each view's tag is cleared after it is cast, because mapBindings used those tags to find
        // it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (AddOnSelectQuantityBinding3) bindings[13];
        // Registering the included binding as contained lets its lifecycle follow this one. Its
        // bindings are flushed at the end of executeBindings.
        setContainedBinding(this.includedLayout);
        this.viewDivider = (View) bindings[10];
        this.viewDivider.setTag(null);
        this.descriptionText2 = (TextView) bindings[11];
        this.descriptionText2.setTag(null);
        this.footerImage = (ImageView) bindings[12];
        this.footerImage.setTag(null);
        this.summaryText = (TextView) bindings[5];
        this.summaryText.setTag(null);
        this.adaCheckBox = (CheckBox) bindings[9];
        this.adaCheckBox.setTag(null);

        // Ties the root view to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 2);
        footerClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Reports pending work when this binding has dirty bits or when the included quantity layout
     * still has its own.
     */
    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1000 is the full-refresh bit. Every mask in executeBindings includes it, and
            // the listener setup at 0x1000 runs only on a full refresh.
            mDirtyFlags = 4096;
        }
        // The included layout is invalidated as well, so a full refresh also reaches the quantity
        // controls.
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change notification by observable slot: 0 is the SKU model and 1 is the quantity
     * model registered in executeBindings. Any other slot is ignored and returns false.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSkuViewModel((AddOnSelectQuantitySkuViewModel) object, fieldId);
            }
            case 1: {
                return onChangeQuantityViewModel((AddOnSelectQuantityViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Maps each observed field id to its own dirty bit. Field 0 means the whole object changed and
     * sets 0x1, which every mask in executeBindings contains. Returning false for an unknown id
     * tells the framework no rebind is needed.
     */
    private boolean onChangeSkuViewModel(AddOnSelectQuantitySkuViewModel SkuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 1274) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // description
        else if (fieldId == 302) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // details label
        else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // select SKU label
        else if (fieldId == 1036) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // show SKU selectors
        else if (fieldId == 1137) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // SKU adapter
        else if (fieldId == 1157) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // select quantity label
        else if (fieldId == 1035) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // ADA selected
        else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // show ADA
        else if (fieldId == 1067) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the quantity model matters here. Its bit 0x2 is tested only by
     * the 0x1003 mask, which re-reads and re-passes that model to the included layout.
     */
    private boolean onChangeQuantityViewModel(AddOnSelectQuantityViewModel QuantityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setQuantityViewModel(AddOnSelectQuantityCallback QuantityViewModel) {
        // Bit 0x4 is in none of the executeBindings masks, so a new callback triggers no view
        // update. handleClick reads mQuantityViewModel when a click arrives.
        this.mQuantityViewModel = QuantityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the variable with id 147 changed; setVariable maps
        // the same id here.
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setSkuViewModel(AddOnSelectQuantitySkuViewModel SkuViewModel) {
        // Moves observable slot 0 to the new model, dropping the old registration, so later
        // property notifications from it reach onChangeSkuViewModel.
        this.updateRegistration(0, SkuViewModel);
        this.mSkuViewModel = SkuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then reads only the getters whose bits
     * are set. Any change that arrives during the pass sets fresh bits for the next pass. For
     * example, a title notification sets 0x8: 0x8 & 0x1009 is non-zero, so footerText is
     * refreshed, while 0x8 & 0x1001 is zero and the footer block is skipped. With a null SKU
     * model, strings stay null and booleans stay false, so views are cleared and hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaJava = null;
        boolean mediaVisible = false;
        ItemAdapter skuAdapter = null;
        java.lang.String selectSkuLabelJava = null;
        boolean isFooterTextJavaJava = false;
        // Read once into a local, so the whole pass uses a single model instance even if
        // setSkuViewModel runs at the same time.
        AddOnSelectQuantitySkuViewModel skuViewModelJava = mSkuViewModel;
        boolean adaSelectedJava = false;
        java.lang.String descriptionText1Java = null;
        java.lang.String summaryJava = null;
        java.lang.String selectQuantityLabelJava = null;
        AddOnQuantityChangeListener quantityCallback = null;
        boolean summaryVisibleJava = false;
        java.lang.String footerImageUrlJava = null;
        java.lang.String detailsLabelJava = null;
        boolean showSkuSelectorJava = false;
        AddOnSelectQuantityViewModel quantityViewModelJava = null;
        boolean showAdaJava = false;
        java.lang.String adaDescriptionJava = null;
        boolean mediaVisibleJava = false;
        java.lang.String footerJava = null;
        boolean summaryVisibleJavaJava = false;
        boolean descriptionTextVisibleJava = false;
        boolean descriptionTextVisibleJavaJava = false;

        // Nullable value guard checks or properties found in expression.
        if ((dirtyFlags & 0x1ffbL) != 0) {


            if ((dirtyFlags & 0x1009L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    titleJavaJava = skuViewModelJava.getTitle();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    adaSelectedJava = skuViewModelJava.isAdaSelected();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    showAdaJava = skuViewModelJava.isShowAda();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    selectQuantityLabelJava = skuViewModelJava.getSelectQuantityLabel();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    detailsLabelJava = skuViewModelJava.getDetailsLabel();
                }
            }
            // The 0x1001 group fetches five values together, since they only change when the model
            // itself is replaced or on a full refresh.
            if ((dirtyFlags & 0x1001L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    quantityCallback = skuViewModelJava.getQuantityCallback();
                    footerJava = skuViewModelJava.getFooter();
                    summaryJava = skuViewModelJava.getSummary();
                    adaDescriptionJava = skuViewModelJava.getAdaDescription();
                    footerImageUrlJava = skuViewModelJava.getFooterImageUrl();
                }
                // The three isEmpty results are the inverse of visibility: a null or empty footer,
                // summary or image URL hides its view.
                isFooterTextJavaJava = TextUtils.isEmpty(footerJava);
                summaryVisibleJavaJava = TextUtils.isEmpty(summaryJava);
                mediaVisibleJava = TextUtils.isEmpty(footerImageUrlJava);
                descriptionTextVisibleJava = !isFooterTextJavaJava;
                summaryVisibleJava = !summaryVisibleJavaJava;
                mediaVisible = !mediaVisibleJava;
                // Bits 0x2000 and 0x4000 are set only in the local copy and are not tested
                // anywhere below.
                if((dirtyFlags & 0x1001L) != 0) {
                    if(descriptionTextVisibleJava) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    selectSkuLabelJava = skuViewModelJava.getSelectSkuLabel();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    skuAdapter = skuViewModelJava.getSkuAdapter();
                }
            }
            // The quantity model is re-read when the SKU model changes or the quantity model
            // itself reports a change.
            if ((dirtyFlags & 0x1003L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    quantityViewModelJava = skuViewModelJava.getQuantityViewModel();
                }
                // Moves observable slot 1 to the current quantity model, or clears it when the
                // value is null, so its whole-object changes reach onChangeQuantityViewModel.
                updateRegistration(1, quantityViewModelJava);
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    descriptionText1Java = skuViewModelJava.getDescription();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (skuViewModelJava != null) {
                    showSkuSelectorJava = skuViewModelJava.isShowSkuSelectors();
                }
            }
        }

        // Example: footer "Info" with an empty image URL gives descriptionTextVisible true and
        // mediaVisible false, so the divider stays hidden while the footer text shows.
        if ((dirtyFlags & 0x1001L) != 0) {

                // the divider is shown only when both footer text and footer image are present
                descriptionTextVisibleJavaJava = descriptionTextVisibleJava ? mediaVisible : false;
        }

        // The description getter feeds titleText through the project's Bindings.setText, not the
        // stock adapter.
        if ((dirtyFlags & 0x1011L) != 0) {
            Bindings.setText(this.titleText, descriptionText1Java);
        }
        // Runs only on a full refresh. It sets the button drawable and attaches the click and
        // two-way listeners once, instead of on every change.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.confirmButton, AppCompatResources.getDrawable(this.confirmButton.getContext(), com.talbeza.hollywoodresort.R.drawable.right_arrow));
            this.confirmButton.setOnClickListener(footerClickListener);
            this.adaCheckBox.setOnClickListener(clickListener);
            // A null OnCheckedChangeListener plus the inverse listener means checked changes only
            // write back to the model through checkBoxListener.
            CompoundButtonBindingAdapter.setListeners(this.adaCheckBox
                    , (android.widget.CompoundButton.OnCheckedChangeListener)null
                    , checkBoxListener);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, detailsLabelJava);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, selectQuantityLabelJava);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, selectSkuLabelJava);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            ViewExtensions.setVisible(this.quantityText, showSkuSelectorJava);
            ViewExtensions.setVisible(this.optionList, showSkuSelectorJava);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.optionList.setAdapter(skuAdapter);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, titleJavaJava);
        }
        // Passes the quantity callback into the included layout before its bindings run at the end
        // of this method.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.includedLayout.setQuantityCallback(quantityCallback);
            ViewExtensions.setVisible(this.viewDivider, descriptionTextVisibleJavaJava);
            TextViewBindingAdapter.setText(this.descriptionText2, footerJava);
            ViewExtensions.setVisible(this.descriptionText2, descriptionTextVisibleJava);
            ViewExtensions.setVisible(this.footerImage, mediaVisible);
            Bindings.loadImage(this.footerImage, footerImageUrlJava);
            TextViewBindingAdapter.setText(this.summaryText, summaryJava);
            ViewExtensions.setVisible(this.summaryText, summaryVisibleJava);
            TextViewBindingAdapter.setText(this.adaCheckBox, adaDescriptionJava);
        }
        // A null quantity model is passed through as well, clearing the included layout's model.
        if ((dirtyFlags & 0x1003L) != 0) {
            this.includedLayout.setQuantityViewModel(quantityViewModelJava);
        }
        // The ADA checkbox is set from the model, so the view reflects the model's value after
        // every notification or full refresh.
        if ((dirtyFlags & 0x1401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.adaCheckBox, adaSelectedJava);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            ViewExtensions.setVisible(this.adaCheckBox, showAdaJava);
        }
        // Runs the included layout's pending bindings in the same pass, so its views update
        // together with this layout.
        executeBindingsOn(includedLayout);
    }

    /**
     * Dispatches by ClickListener id. Both branches read the current fields at click time and do
     * nothing when the callback is null.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // callbackId
        switch(sourceId) {

            // Confirm button: passes the current SKU model to onSkuSelected. The SKU model may be
            // null here; only the callback is checked.
            case 1:{
                // quantityViewModel != null
                boolean quantityViewModelJavaJava = false;
                // quantityViewModelJava
                AddOnSelectQuantityCallback quantityViewModelJava = mQuantityViewModel;
                // skuViewModel
                AddOnSelectQuantitySkuViewModel skuViewModelJava = mSkuViewModel;



                quantityViewModelJavaJava = (quantityViewModelJava) != (null);
                if (quantityViewModelJavaJava) {




                    quantityViewModelJava.onSkuSelected(skuViewModelJava);
                }
                break;
            }
            // ADA checkbox: needs both the callback and the SKU model.
            case 2:{
                // skuViewModelJava != null
                boolean skuViewModelJavaJava = false;
                // quantityViewModel != null
                boolean quantityViewModelJavaJava = false;
                // quantityViewModelJava
                AddOnSelectQuantityCallback quantityViewModelJava = mQuantityViewModel;
                // skuViewModel
                AddOnSelectQuantitySkuViewModel skuViewModelJava = mSkuViewModel;



                quantityViewModelJavaJava = (quantityViewModelJava) != (null);
                skuViewModelJavaJava = (skuViewModelJava) != (null);
                if (quantityViewModelJavaJava) {
                    if(skuViewModelJavaJava) {




                        // CompoundButton toggles and fires its checked-change listener before
                        // onClick, so checkBoxListener has already stored the new state and
                        // isAdaSelected returns it.
                        quantityViewModelJava.onLoadingChanged(skuViewModelJava.isAdaSelected());
                    }
                }
                break;
            }
        }
    }
    /**
     * Generic setter used by the data binding framework. It returns false for ids this layout does
     * not declare, so a caller can detect an unused variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setQuantityViewModel((AddOnSelectQuantityCallback) variable);
        }
        else if (283 == variableId) {
            setSkuViewModel((AddOnSelectQuantitySkuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
