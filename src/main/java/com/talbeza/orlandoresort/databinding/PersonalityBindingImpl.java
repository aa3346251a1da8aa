/*
 * Binds a PersonalityQuestionAdapter to a four-view layout. The adapter supplies the list's
 * RecyclerView adapter and a label's text color. It also supplies a button color, which goes to
 * the root view's setBorderColor and to Bindings.updateRippleColor. A click on that view calls
 * onContinueClicked. Setters and change callbacks only set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings later takes those bits and updates only the matching views:
 * 0x1 stands for the whole view model, 0x2 for a change reported with field id 13, and 0x4 for a
 * full rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionAdapter;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class PersonalityBindingImpl extends PersonalityBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x4,
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public PersonalityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four bound views into an array by binding index, and
        // the private constructor casts each slot to a fixed view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NotchableLinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // this.root is the inherited view field, not the root parameter; the parameter goes to
        // setRootTag below.
        this.root.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Queues a full pass, so the first binding sets the colors, the list adapter and the click
        // listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 283 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (283 == variableId) {
            setPersonalityViewModel((PersonalityQuestionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalityViewModel(@Nullable PersonalityQuestionAdapter PersonalityViewModel) {
        // Observes the new adapter under local field 0, so its change notices come back through
        // onFieldChange.
        updateRegistration(0, PersonalityViewModel);
        this.mPersonalityViewModel = PersonalityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalityViewModel((PersonalityQuestionAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalityViewModel(PersonalityQuestionAdapter PersonalityViewModel, int fieldId) {
        // Field id 0 dirties the whole view model. Field id 13 sets 0x2, which executeBindings
        // tests only in its 0x7 mask, so the list adapter is set again but the colors are left
        // alone. Other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // personalityViewModel.getButtonColor()
        int personalityViewModelButtonColor = 0;
        // personalityViewModel
        PersonalityQuestionAdapter mPersonalityViewModel = this.mPersonalityViewModel;
        // personalityViewModel.getButtonTextColor()
        int personalityViewModelButtonTextColor = 0;
        // personalityViewModel != null ? personalityViewModel.getAdapter() : null
        RecyclerView.Adapter personalityViewModelJavaLangObjectNullGetAdapterPersonalityViewModelNull = null;


        // Example: after invalidateAll the flags are 0x4. 0x4 & 0x7 reads the adapter, 0x4 & 0x5
        // reads both colors, and the 0x4 test attaches the listener. After only field 13 changes,
        // the flags are 0x2 and just the adapter is reread. With a null view model the colors stay
        // 0 and the list gets a null adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mPersonalityViewModel != null) {
                    // read personalityViewModel != null ? personalityViewModel.getAdapter() : null
                    personalityViewModelJavaLangObjectNullGetAdapterPersonalityViewModelNull = mPersonalityViewModel.getAdapter();
                }


            if ((dirtyFlags & 0x5L) != 0) {

                    if (mPersonalityViewModel != null) {
                        // read personalityViewModel.getButtonTextColor()
                        personalityViewModelButtonTextColor = mPersonalityViewModel.getButtonTextColor();
                        // read personalityViewModel.getButtonColor()
                        personalityViewModelButtonColor = mPersonalityViewModel.getButtonColor();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setTextColor(personalityViewModelButtonTextColor);
            this.root.setBorderColor(personalityViewModelButtonColor);
            Bindings.updateRippleColor(this.root, personalityViewModelButtonColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind, because handleClick reads the
            // current view model when a click arrives.
            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.list.setAdapter(personalityViewModelJavaLangObjectNullGetAdapterPersonalityViewModelNull);
        }
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // personalityViewModel != null
        boolean personalityViewModelJavaLangObjectNull = false;
        // personalityViewModel
        PersonalityQuestionAdapter mPersonalityViewModel = this.mPersonalityViewModel;


        personalityViewModelJavaLangObjectNull = (mPersonalityViewModel) != (null);
        // The field is read once into a local, and a click while no view model is set does
        // nothing.
        if (personalityViewModelJavaLangObjectNull) {
            mPersonalityViewModel.onContinueClicked();
        }
    }
}
