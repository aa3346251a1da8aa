/*
 * Binds a guest-info form (first name, last name, a second free-text field and an optional name
 * spinner) to an AssignPartyMemberGuestInfoViewModel in both directions. Setting the view model
 * registers it as observed slot 0, so each property change reaches onFieldChange and becomes a bit
 * in mDirtyFlags. requestRebind later runs executeBindings, which reads only the properties whose
 * bits are set and writes them into the views. In the other direction, the text watchers and the
 * spinner listener attached on the first full bind call the inverse listeners, which copy the
 * edited value back into the view model. Every access to mDirtyFlags is synchronized on this.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel;
import com.talbeza.orlandoresort.view.textview.InputFilters;
import com.solranex.globaldesign.util.ViewExtensions;

public class AssignPartyMemberGuestInfoBinding2 extends AssignPartyMemberGuestInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * These label views are taken from binding slots 4, 6 and 8 in the constructor. Each one
     * receives the same text that executeBindings uses as the matching input's hint.
     */
    private final TextView firstNameLabelView;
    private final TextView lastNameLabelView;
    private final TextView suffixLabelView;
    /**
     * Called through the text watcher that executeBindings attaches to firstNameInput on a full
     * bind, and copies the current text into the view model. While no view model is set, the edit
     * is dropped.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstName()
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            AssignPartyMemberGuestInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for lastNameInput, feeding setLastName.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLastName()
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            AssignPartyMemberGuestInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Called from the spinner's item-selected callback. It stores the chosen index so that a later
     * rebind, which writes getSelectedNamePosition back into the spinner, restores the user's
     * choice rather than an older one.
     */
    private InverseBindingListener selectedNamePositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSelectedNamePosition()
            //         is viewModel.setSelectedNamePosition((int) callbackArg_0)
            int callbackArg_0 = nameSpinner.getSelectedItemPosition();
            AssignPartyMemberGuestInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSelectedNamePosition((callbackArg_0));
            }
        }
    };
    /**
     * The suffix value lives in dobInput: this listener reads that view and calls setSuffix.
     * executeBindings fills the same view from getSuffix and uses getSuffixLabel as its hint and
     * label.
     */
    private InverseBindingListener suffixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSuffix()
            //         is viewModel.setSuffix((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dobInput);
            AssignPartyMemberGuestInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSuffix(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated layout and collects its 10 tagged views into an array by slot
     * index; with no includes and no id map, every view is found by its tag.
     */
    public AssignPartyMemberGuestInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AssignPartyMemberGuestInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects this binding tracks (only the view model). The
        // remaining slots are handed to the base class as its views, and slots 4, 6 and 8 are kept
        // in this class.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (TextView) bindings[1]
            , (Spinner) bindings[2]
            , (EditText) bindings[9]
            );
        // mapBindings needs the layout tags only to locate views, so they are cleared here.
        // setRootTag then stores this binding on the root view.
        this.dobContainer.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.nameContainer.setTag(null);
        this.nameSpinner.setTag(null);
        this.dobLabel.setTag(null);
        this.dobInput.setTag(null);
        this.firstNameLabelView = (TextView) bindings[4];
        this.firstNameLabelView.setTag(null);
        this.lastNameLabelView = (TextView) bindings[6];
        this.lastNameLabelView.setTag(null);
        this.suffixLabelView = (TextView) bindings[8];
        this.suffixLabelView.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-bind bit 0x1000, and only that bit installs the input
        // filters and listeners, so the first pass must be a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask tested in executeBindings
                // includes 0x1000, so all properties are re-read and every view is rewritten.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports outstanding work until executeBindings has taken a snapshot of the flags and
        // cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setPresenter((AssignPartyMemberActions) variable);
        }
        else if (283 == variableId) {
            setViewModel((AssignPartyMemberGuestInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the actions object: no dirty bit is set and no rebind is requested.
     */
    public void setPresenter(AssignPartyMemberActions Presenter) {
        this.mActions = Presenter;
    }
    /**
     * Registering slot 0 routes this object's later property callbacks to onFieldChange with
     * localFieldId 0. Bit 0x1 is part of every read mask, so every property is re-read.
     * notifyPropertyChanged tells observers of this binding that the variable changed.
     */
    public void setViewModel(AssignPartyMemberGuestInfoViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot. Returning false for anything else means no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AssignPartyMemberGuestInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to the bit that executeBindings tests: 0 (all properties) to 0x1, 1032
     * to 0x4 (selectGuestNameLabel), 1138 to 0x8 (showSpinner), 1114 to 0x20 (showNameEntry),
     * 416/414 to 0x40/0x80 (first-name label/text), 620/618 to 0x100/0x200 (last-name label/text),
     * and 1204/1202 to 0x400/0x800 (suffix label/text). An unlisted id returns false and causes no
     * rebind.
     */
    private boolean onChangeViewModel(AssignPartyMemberGuestInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1032) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1048) {
            synchronized(this) {
                    // Id 1048 sets both 0x10 and 0x20, so a single change re-reads both
                    // selectedNamePosition and showNameEntry.
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        else if (fieldId == 1114) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 414) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 620) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 618) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1204) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1202) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that changes arriving while the views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: null text, false flags and position 0
        // are written into the views instead of leaving the old values.
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelFirstNameLabel = null;
        boolean viewModelShowSpinner = false;
        int viewModelSelectedNamePosition = 0;
        java.lang.String viewModelSuffixLabel = null;
        java.lang.String viewModelSuffix = null;
        boolean viewModelShowNameEntry = false;
        java.lang.String viewModelLastNameLabel = null;
        java.lang.String viewModelFirstName = null;
        AssignPartyMemberGuestInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectGuestNameLabel = null;

        // Example: a change with id 416 leaves 0x40. Then 0x40 & 0x1ffd is nonzero, and of the
        // inner tests only 0x1041 passes, so only getFirstNameLabel is read; it becomes
        // firstNameInput's hint and firstNameLabelView's text, and every other view is left
        // untouched.
        if ((dirtyFlags & 0x1ffdL) != 0) {
                if ((dirtyFlags & 0x1021L) != 0 && viewModel != null) {
                    // read viewModel.showNameEntry
                    viewModelShowNameEntry = viewModel.isShowNameEntry();
                }
                if ((dirtyFlags & 0x1081L) != 0 && viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                if ((dirtyFlags & 0x1101L) != 0 && viewModel != null) {
                    // read viewModel.lastNameLabel
                    viewModelLastNameLabel = viewModel.getLastNameLabel();
                }
                if ((dirtyFlags & 0x1005L) != 0 && viewModel != null) {
                    // read viewModel.selectGuestNameLabel
                    viewModelSelectGuestNameLabel = viewModel.getSelectGuestNameLabel();
                }
                if ((dirtyFlags & 0x1009L) != 0 && viewModel != null) {
                    // read viewModel.showSpinner
                    viewModelShowSpinner = viewModel.isShowSpinner();
                }
                if ((dirtyFlags & 0x1401L) != 0 && viewModel != null) {
                    // read viewModel.suffixLabel
                    viewModelSuffixLabel = viewModel.getSuffixLabel();
                }
                if ((dirtyFlags & 0x1801L) != 0 && viewModel != null) {
                    // read viewModel.suffix
                    viewModelSuffix = viewModel.getSuffix();
                }
                if ((dirtyFlags & 0x1201L) != 0 && viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                if ((dirtyFlags & 0x1041L) != 0 && viewModel != null) {
                    // read viewModel.firstNameLabel
                    viewModelFirstNameLabel = viewModel.getFirstNameLabel();
                }
                if ((dirtyFlags & 0x1011L) != 0 && viewModel != null) {
                    // read viewModel.selectedNamePosition
                    viewModelSelectedNamePosition = viewModel.getSelectedNamePosition();
                }
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            ViewExtensions.setVisible(this.dobContainer, viewModelShowNameEntry);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.firstNameInput.setHint(viewModelFirstNameLabel);
            TextViewBindingAdapter.setText(this.firstNameLabelView, viewModelFirstNameLabel);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // stops a model value that came from firstNameListener from being written back and
            // firing the watcher again.
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
        }
        // These steps run only on a full bind, so filters and watchers are attached once per
        // invalidateAll rather than on every property change. Each of the three text inputs gets a
        // filter built by excludeChars from the same character list, plus a watcher that forwards
        // text changes to its inverse listener.
        if ((dirtyFlags & 0x1000L) != 0) {
            InputFilters.setInputFilters(this.firstNameInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            InputFilters.setInputFilters(this.lastNameInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            // The item-selected and nothing-selected callbacks are null, so a selection is
            // reported only through selectedNamePositionListener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.nameSpinner, null, null, selectedNamePositionListener);
            InputFilters.setInputFilters(this.dobInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
            TextViewBindingAdapter.setTextWatcher(this.dobInput, null, null, null, suffixListener);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.lastNameInput.setHint(viewModelLastNameLabel);
            TextViewBindingAdapter.setText(this.lastNameLabelView, viewModelLastNameLabel);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(this.dobLabel, viewModelSelectGuestNameLabel);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // dobLabel and nameSpinner are shown or hidden together by showSpinner, while
            // dobLabel's text comes from selectGuestNameLabel.
            ViewExtensions.setVisible(this.dobLabel, viewModelShowSpinner);
            ViewExtensions.setVisible(this.nameSpinner, viewModelShowSpinner);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // AdapterViewBindingAdapter skips the call when the spinner already shows that index.
            // As a result, writing back a position that selectedNamePositionListener has just
            // stored does not fire a new selection.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.nameSpinner, viewModelSelectedNamePosition);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.dobInput.setHint(viewModelSuffixLabel);
            TextViewBindingAdapter.setText(this.suffixLabelView, viewModelSuffixLabel);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.dobInput, viewModelSuffix);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
