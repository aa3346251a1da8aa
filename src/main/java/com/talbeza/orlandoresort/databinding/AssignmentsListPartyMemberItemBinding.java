/*
 * Binds one party-member row from an AssignmentsListPartyMemberViewModel and an
 * AssignmentsListCallback: a name text, a detail text and a click on the whole row. It observes
 * three objects in slots: the view model, the assignment that model returns and that assignment's
 * party member. executeBindings re-registers the inner two on each relevant pass, so changes deep
 * in the chain still mark bits in dirtyFlags. Setters and change callbacks only set bits and
 * request a rebind; executeBindings snapshots the bits and updates just the views they select. Row
 * taps go through ClickListener to handleClick, which forwards the view model to the callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListCallback;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListPartyMemberViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;

public class AssignmentsListPartyMemberItemBinding extends AssignmentsListPartyMemberBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // imageView2 has an id but no bound values; it fills slot 3 of the view array and is
        // handed to the superclass with the two text views.
        sparseIntArray.put(R.id.imageView2, 3);
    }

    public AssignmentsListPartyMemberItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private AssignmentsListPartyMemberItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Three observed slots: 0 the assignment, 1 its party member, 2 the view model itself;
        // onFieldChange dispatches on the same numbers.
        super(dataBindingComponent, view, 3, (ImageView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(view);
        // Click source id 1; the listener is attached to the root layout in executeBindings only
        // when bit 64 is set.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();

    }

    private final View.OnClickListener clickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-refresh bit: it is in every mask that updates a view, and it alone
            // attaches the click listener.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                return onChangeItemViewModel((AssignmentsListPartyMemberViewModel) object, n2);
            }
            return onChangePartyMember((PartyMemberModel) object, n2);
        }
        return onChangePartyMemberAssignment((PartyMemberAssignmentModel) object, n2);
    }

    @Override
    public final void handleClick(int i, View view) {
        // Both are read at click time, so a callback set after binding still applies.
        AssignmentsListCallback assignmentsListCallback = this.partyMemberHandler;
        AssignmentsListPartyMemberViewModel assignmentsListPartyMemberViewModel = this.partyMemberViewModel;
        int tmpBoolean2 = 0;
        if (assignmentsListCallback != null) {
            tmpBoolean2 = 1;
        }

        // Only the callback is null-checked; the view model is passed on as is, even when null.
        if (tmpBoolean2 != 0) {
            assignmentsListCallback.onPartyMemberSelected(assignmentsListPartyMemberViewModel);
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean z = true;
        // Id 147 selects the callbacks and 283 the view model; other ids return false.
        if (147 == n) {
            setCallbacks((AssignmentsListCallback) object);
        } else if (283 == n) {
            setViewModel((AssignmentsListPartyMemberViewModel) object);
        } else {
            z = false;
        }
        return z;
    }

    public void setCallbacks(AssignmentsListCallback assignmentsListCallback) {
        this.partyMemberHandler = assignmentsListCallback;
        synchronized (this) {
            // Bit 8 is in no mask that updates a view, so setting callbacks changes nothing on
            // screen; handleClick picks up the new callback directly.
            this.dirtyFlags = 8L | this.dirtyFlags;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(AssignmentsListPartyMemberViewModel assignmentsListPartyMemberViewModel) {
        // Slot 2 follows the new view model, so its property changes reach onChangeItemViewModel.
        updateRegistration(2, assignmentsListPartyMemberViewModel);
        this.partyMemberViewModel = assignmentsListPartyMemberViewModel;
        synchronized (this) {
            this.dirtyFlags = 4L | this.dirtyFlags;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AssignmentsListPartyMemberViewModel assignmentsListPartyMemberViewModel = this.partyMemberViewModel;
        String str2 = null;
        // Bits are 1 assignment replaced or view-model field 789, 2 party member changed, 4 view
        // model replaced, 8 callbacks, 16 assignment fields 324 or 788, 32 view-model fields 749
        // or 789, 64 full refresh; 119 is every bit but 8.
        if ((j & 119) != 0) {
            PartyMemberModel partyMemberModel = null;
            if ((j & 87) != 0) {
                PartyMemberAssignmentModel partyMemberAssignment = null;
                if (assignmentsListPartyMemberViewModel != null) {
                    partyMemberAssignment = assignmentsListPartyMemberViewModel.getPartyMemberAssignment();
                }
                // Re-registering slot 0 moves observation to whichever assignment the view model
                // now returns, or drops it when that is null, so later changes to the old
                // assignment are ignored.
                updateRegistration(0, partyMemberAssignment);
                if ((71 & j) != 0) {
                    if (partyMemberAssignment != null) {
                        partyMemberModel = partyMemberAssignment.getPartyMember();
                    }
                    // The party member is fetched only to observe it in slot 1; no view shows its
                    // values, but a change to it sets bit 2, which re-runs this registration
                    // chain.
                    updateRegistration(1, partyMemberModel);
                }
                // Example: field 324 on the assignment gives dirty 16; masks 87 and 85 match, so
                // the display name is re-read and set on nameText, while mask 100 fails and the
                // detail text is left alone.
                str = ((j & 85) == 0 || partyMemberAssignment == null) ? null : partyMemberAssignment.getDisplayName();
            } else {
                str = null;
            }
            if ((j & 100) != 0 && assignmentsListPartyMemberViewModel != null) {
                str2 = assignmentsListPartyMemberViewModel.getNumAssignmentsText();
            }
        } else {
            str = null;
        }
        if ((j & 64) != 0) {
            // Attached only on a full refresh, since the listener object never changes.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((j & 100) != 0) {
            TextViewBindingAdapter.setText(this.detailText, str2);
        }
        if ((j & 85) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }

    private boolean onChangePartyMemberAssignment(PartyMemberAssignmentModel partyMemberAssignmentModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags = 1 | this.dirtyFlags;
            }
            return true;
        } else if (i == 324) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (i != 788) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
    }

    private boolean onChangePartyMember(PartyMemberModel partyMemberModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = 2 | this.dirtyFlags;
        }
        return true;
    }

    private boolean onChangeItemViewModel(AssignmentsListPartyMemberViewModel assignmentsListPartyMemberViewModel, int i) {
        if (i != 0) {
            if (i == 789) {
                synchronized (this) {
                    // Bit 1 joins bit 32 so that, besides the detail text, the assignment is
                    // fetched again and re-registered.
                    this.dirtyFlags |= 33L;
                }
                return true;
            }
            if (i != 749) {
                return false;
            }
            synchronized (this) {
                // Bit 32 alone refreshes only the detail text: it is in mask 100 but not in 87.
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }
}
