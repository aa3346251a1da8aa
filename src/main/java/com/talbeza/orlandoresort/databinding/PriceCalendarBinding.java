/*
 * Binds a price calendar layout to an observed calendar item, an observed loading model and a
 * wizard view that handles clicks, and writes to a view only when a dirty bit it depends on is
 * set. Setters and property callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then snapshots and clears those bits, calls only the item getters that
 * the set bits select, and pushes the results into the views. Clicks pass through ClickListener
 * instances into handleClick, which either forwards to the wizard view or flips the item's
 * expanded flag. The included loading binding is invalidated, checked for pending work and
 * executed together with this binding.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateTimeWizardView;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.VariablePriceCalendar;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.VariablePriceCalendar2;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.textview.ClickableTextView;

/**
 * Implements ClickHandler so that each of the six ClickListener callbacks comes back here carrying
 * its fixed source id.
 */
public class PriceCalendarBinding extends VariablePriceCalendarBinding implements ClickListener.ClickHandler {

    /**
     * Describes the one include: slot 15 of the 20 binding slots holds include_loading, and it is
     * nested in the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that carry no binding expression their slots 16 to 19, so mapBindings still
     * finds them for the superclass fields.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These listeners are created once in the constructor and attached only on a pass with the
     * full-rebind bit 65536, so ordinary property changes never reattach them.
     */
    private final View.OnClickListener mCallbackExpand;
    private final View.OnClickListener mCallbackDone;
    private final View.OnClickListener mCallbackMonth;
    private final View.OnClickListener mCallbackNext;
    private final View.OnClickListener mCallbackPrevious;
    private final View.OnClickListener mCallbackToggle;
    private final FrameLayout mCalendarHolder;
    private final FrameLayout mRootFrame;
    /**
     * Child binding for the loading overlay; pending checks, invalidation and execution on this
     * binding are all passed on to it.
     */
    private final CommonBinding mIncludedLoading;
    private final TextView mTaxLabel;
    private final TextView mTitleLabel;
    private final TextView mCalendarLabel;
    private final LinearLayout mMonthLabelHolder;
    /**
     * Bit field of pending work: 1 is the whole calendar item, 2 the loading model, 4 the wizard
     * view, 8 through 32768 are single item properties, and 65536 is a full rebind. During a pass,
     * executeBindings also ORs higher bits into its local copy.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        int[] includeIndexes = new int[]{15};
        int[] includeLayouts = new int[]{R.layout.include_loading};
        sIncludes.setIncludes(0, new String[]{"include_loading"}, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts of bindings[16] to bindings[19] in the private
        // constructor.
        sViewsWithIds.put(R.id.scroll_view_fragment_vpc, 16);
        sViewsWithIds.put(R.id.relative_layout_month_label_holder, 17);
        sViewsWithIds.put(R.id.relativeLayout, 18);
        sViewsWithIds.put(R.id.calendar, 19);
    }

    public PriceCalendarBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree and fills a 20-slot array laid out as sIncludes and
        // sViewsWithIds declare; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PriceCalendarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2, (VariablePriceCalendar) bindings[19], (RecyclerView) bindings[6], (TextView) bindings[5], (ClickableTextView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[7], (RecyclerView) bindings[13], (RelativeLayout) bindings[18], (RelativeLayout) bindings[17], (NestedScrollView) bindings[16], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find each bound view.
        this.dateList.setTag((Object) null);
        this.monthLabel.setTag((Object) null);
        this.clickableText.setTag((Object) null);
        this.imageLeft.setTag((Object) null);
        this.imageRight.setTag((Object) null);
        this.imageTop.setTag((Object) null);
        this.imageBottom.setTag((Object) null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag((Object) null);
        this.mIncludedLoading = (CommonBinding) bindings[15];
        // Marks the include as contained by this binding, so a rebind it requests is forwarded
        // here.
        this.setContainedBinding(this.mIncludedLoading);
        this.mTitleLabel = (TextView) bindings[1];
        this.mTitleLabel.setTag((Object) null);
        this.mCalendarHolder = (FrameLayout) bindings[12];
        this.mCalendarHolder.setTag((Object) null);
        this.mTaxLabel = (TextView) bindings[14];
        this.mTaxLabel.setTag((Object) null);
        this.mCalendarLabel = (TextView) bindings[2];
        this.mCalendarLabel.setTag((Object) null);
        this.mMonthLabelHolder = (LinearLayout) bindings[3];
        this.mMonthLabelHolder.setTag((Object) null);
        this.priceList.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.setRootTag(root);
        // The ids passed here are the ones handleClick switches on, so changing one means changing its
        // case too.
        this.mCallbackExpand = new ClickListener(this, 3);
        this.mCallbackPrevious = new ClickListener(this, 1);
        this.mCallbackDone = new ClickListener(this, 5);
        this.mCallbackNext = new ClickListener(this, 4);
        this.mCallbackMonth = new ClickListener(this, 2);
        this.mCallbackToggle = new ClickListener(this, 6);
        // Starts with only bit 65536, which every view mask in executeBindings includes, so the
        // first pass sets every view, every listener and the divider decoration.
        this.invalidateAll();
    }

    /**
     * Turns a property change on the observed calendar item into one dirty bit. fieldId 0 means
     * the whole object changed and sets bit 1, which every item mask includes. Each other listed
     * id sets only the bit of one getter; for example, 845 sets 1024, which feeds previousEnabled
     * and the previous arrow. Unlisted ids return false, so no rebind is requested.
     */
    private boolean onChangeDateTimeItem(final VariablePriceCalendar2 item, final int fieldId) {
        if (fieldId == 0) {
            // The OR is done under the same lock executeBindings holds while it snapshots and
            // clears, so a change that arrives during a pass survives for the next one.
            synchronized (this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else if (fieldId == 1274) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;

                return true;
            }
        } else if (fieldId == 1229) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;

                return true;
            }
        } else if (fieldId == 1364) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;

                return true;
            }
        } else if (fieldId == 1361) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;

                return true;
            }
        } else if (fieldId == 1160) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;

                return true;
            }
        } else if (fieldId == 1150) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;

                return true;
            }
        } else if (fieldId == 1354) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;

                return true;
            }
        } else if (fieldId == 845) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;

                return true;
            }
        } else if (fieldId == 384) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;

                return true;
            }
        } else if (fieldId == 144) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;

                return true;
            }
        } else if (fieldId == 733) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;

                return true;
            }
        } else if (fieldId == 1353) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;

                return true;
            }
        } else if (fieldId == 1223) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Only a whole-object change on the loading model matters here; its bit 2 reaches
     * executeBindings only through mask 65538, which rebinds the include.
     */
    private boolean onChangeCommonItem(final LoadingViewModel item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mIncludedLoading.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 65536 alone is in every view mask, so any
            // earlier bits are already covered.
            this.mDirtyFlags = 65536L;
        }

        // The include keeps its own flags, so it must be invalidated separately.
        this.mIncludedLoading.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeDateTimeItem((VariablePriceCalendar2) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeCommonItem((LoadingViewModel) object, fieldId);
                return changed;
            default:
                return false;
        }
    }

    // Source ids match the ClickListener instances created in the constructor.
    @Override
    public final void handleClick(final int sourceId, final View clickedView) {
        // Ids 1, 2 and 4 read calendarItemHandler at click time and do nothing when it is null.
        // Ids 3, 5 and 6 all flip calendarHandler's expanded flag, so three views act as one
        // toggle.
        switch (sourceId) {
            case 1: {
                DateTimeWizardView dateTimeView = this.calendarItemHandler;
                if (dateTimeView != null) {
                    dateTimeView.hideCalendar();
                }
                return;
            }
            case 2: {
                DateTimeWizardView dateTimeView = this.calendarItemHandler;
                if (dateTimeView != null) {
                    dateTimeView.onPreviousClicked();
                }
                return;
            }
            case 4: {
                DateTimeWizardView dateTimeView = this.calendarItemHandler;
                if (dateTimeView != null) {
                    dateTimeView.onNextClicked();
                }
                return;
            }
            case 3:
            case 5:
            case 6: {
                VariablePriceCalendar2 item = this.calendarHandler;
                if (item != null) {
                    // No rebind is requested here, so the views follow only when the item reports
                    // the change through onChangeDateTimeItem.
                    item.setExpanded(!item.isExpanded());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 147, 283 and 667 are the ids each setter passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (147 == variableId) {
            this.setCalendarItemHandler((DateTimeWizardView) variable);
        } else if (283 == variableId) {
            this.setCalendarHandler((VariablePriceCalendar2) variable);
        } else {
            if (667 != variableId) {
                return false;
            }
            this.setCommonHandler((LoadingViewModel) variable);
        }
        return true;
    }

    @Override
    public void setCalendarItemHandler(final DateTimeWizardView dateTimeView) {
        // The view is not observed and sets bit 4, which no mask in executeBindings includes.
        // Click handlers read calendarItemHandler at click time, so no view needs rebinding when it
        // changes.
        this.calendarItemHandler = dateTimeView;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setCalendarHandler(final VariablePriceCalendar2 dateTimeItem) {
        // Moves local field 0 to the new item before storing it, so the previous item's changes no
        // longer reach onChangeDateTimeItem. Bit 1 then rebinds every view driven by the item.
        this.updateRegistration(0, dateTimeItem);
        this.calendarHandler = dateTimeItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setCommonHandler(final LoadingViewModel commonItem) {
        // Moves local field 1 to the new model, so its changes arrive as localFieldId 1 and set
        // bit 2.
        this.updateRegistration(1, commonItem);
        this.commonHandler = commonItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears under the lock, so bits set during this pass wait for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VariablePriceCalendar2 item = this.calendarHandler;
        LoadingViewModel commonItem = this.commonHandler;
        int previousVisibility = 0;
        String linkText;
        String monthLabelText;
        boolean previousEnabled;
        ItemAdapter priceAdapter;
        boolean dateListVisible;
        boolean nextEnabled;
        ItemAdapter dateAdapter;
        String heading;
        String calendarLabel;
        boolean expanded;
        boolean selectionComplete;
        boolean collapsed;
        String taxLabel;
        String title;
        // 131065 is every item bit plus 65536, leaving out 2 and 4. When only the loading model or
        // the wizard view changed, no item getter runs and the locals keep their defaults. Inside,
        // each getter runs only if its own bit, bit 1 or bit 65536 is set, and a null item yields
        // null or false, which hides the matching views.
        if ((dirtyFlags & 131065L) != 0L) {
            title = (dirtyFlags & 65545L) != 0L && item != null ? item.getTitle() : null;
            taxLabel = (dirtyFlags & 98305L) != 0L && item != null ? item.getTaxLabel() : null;
            // 68609 is 65536 + 2048 + 1024 + 1, so the previous arrow depends on both
            // previousEnabled (1024) and expanded (2048).
            long previousFlags = dirtyFlags & 68609L;
            if (previousFlags != 0L) {
                if (item != null) {
                    previousEnabled = item.isPreviousEnabled();
                } else {
                    previousEnabled = false;
                }
                if (previousFlags != 0L) {
                    // Records the result as bit 1048576 or 524288, so the step after this block
                    // knows whether expanded still has to be read.
                    dirtyFlags |= previousEnabled ? 1048576L : 524288L;
                }
            } else {
                previousEnabled = false;
            }
            monthLabelText = (dirtyFlags & 65665L) != 0L && item != null ? item.getDateSectionSummary() : null;
            selectionComplete = (dirtyFlags & 65569L) != 0L && item != null ? item.isSelectionComplete() : false;
            if ((dirtyFlags & 67585L) != 0L) {
                if (item != null) {
                    expanded = item.isExpanded();
                } else {
                    expanded = false;
                }
                collapsed = !expanded;
            } else {
                expanded = false;
                collapsed = false;
            }
            priceAdapter = (dirtyFlags & 81921L) != 0L && item != null ? item.getDayBinding() : null;
            // 75777 is 65536 + 8192 + 2048 + 1: nextEnabled (8192) and expanded (2048) together
            // decide the next arrow.
            long nextFlags = dirtyFlags & 75777L;
            if (nextFlags != 0L) {
                if (item != null) {
                    nextEnabled = item.isNextEnabled();
                } else {
                    nextEnabled = false;
                }
                if (nextFlags != 0L) {
                    dirtyFlags |= nextEnabled ? 262144L : 131072L;
                }
            } else {
                nextEnabled = false;
            }
            dateListVisible = (dirtyFlags & 65793L) != 0L && item != null ? item.isPricesVisible() : false;
            dateAdapter = (dirtyFlags & 66049L) != 0L && item != null ? item.getSkuBinding() : null;
            heading = (dirtyFlags & 65553L) != 0L && item != null ? item.getSkuSelectorHeading() : null;
            calendarLabel = (dirtyFlags & 69633L) != 0L && item != null ? item.getCalendarLabel() : null;
            linkText = (dirtyFlags & 65601L) != 0L && item != null ? item.getSelectedTime() : null;
        } else {
            dateAdapter = null;
            linkText = null;
            monthLabelText = null;
            title = null;
            taxLabel = null;
            heading = null;
            priceAdapter = null;
            calendarLabel = null;
            previousEnabled = false;
            selectionComplete = false;
            dateListVisible = false;
            nextEnabled = false;
            expanded = false;
            collapsed = false;
        }

        // 1310720 is 1048576 + 262144, one of which is set when an arrow was found enabled.
        // Example: only id 845 fired, so the flags are 1024. Mask 67585 misses that bit and
        // collapsed stays false. isPreviousEnabled then returns true, bit 1048576 is set, and
        // expanded is read here, so showPrevious becomes !expanded rather than a stale false. A
        // disabled arrow skips this read, since it stays hidden either way.
        if ((dirtyFlags & 1310720L) != 0L) {
            if (item != null) {
                expanded = item.isExpanded();
            }
            collapsed = !expanded;
        }

        long nextFlags = dirtyFlags & 75777L;
        int nextVisibility;
        if (nextFlags != 0L) {
            boolean showNext;
            if (nextEnabled) {
                showNext = collapsed;
            } else {
                showNext = false;
            }
            if (nextFlags != 0L) {
                dirtyFlags |= showNext ? 4194304L : 2097152L;
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden arrow keeps its layout
            // space.
            nextVisibility = showNext ? 0 : 4;
        } else {
            // This default is never applied, because setVisibility below runs only under the same
            // mask 75777.
            nextVisibility = 0;
        }

        long previousFlags = dirtyFlags & 68609L;
        if (previousFlags != 0L) {
            boolean showPrevious;
            if (previousEnabled) {
                showPrevious = collapsed;
            } else {
                showPrevious = false;
            }
            if (previousFlags != 0L) {
                dirtyFlags |= showPrevious ? 16777216L : 8388608L;
            }
            // previousVisibility stays 0 unless the arrow is disabled or the calendar is expanded.
            if (!showPrevious) {
                previousVisibility = 4;
            }
        }

        // The date list and the month label share one visibility value taken from isPricesVisible.
        if ((dirtyFlags & 65793L) != 0L) {
            ViewExtensions.setVisible(this.dateList, dateListVisible);
            ViewExtensions.setVisible(this.monthLabel, dateListVisible);
        }

        if ((dirtyFlags & 66049L) != 0L) {
            this.dateList.setAdapter(dateAdapter);
        }

        if ((dirtyFlags & 65665L) != 0L) {
            TextViewBindingAdapter.setText(this.monthLabel, monthLabelText);
        }

        if ((dirtyFlags & 65536L) != 0L) {
            // Each view's action comes from its source id in handleClick. clickableText goes to
            // hideCalendar (the product's details), imageBottom to onPreviousClicked, imageTop to onNextClicked,
            // and imageLeft, imageRight and footerText toggle expanded.
            this.clickableText.setOnClickListener(this.mCallbackPrevious);
            this.imageLeft.setOnClickListener(this.mCallbackDone);
            this.imageRight.setOnClickListener(this.mCallbackToggle);
            this.imageTop.setOnClickListener(this.mCallbackNext);
            this.imageBottom.setOnClickListener(this.mCallbackMonth);
            RecyclerView priceListView = this.priceList;
            // The divider decoration is added only on a full-rebind pass, so item changes never
            // stack another one.
            Bindings.setDividerItemDecorationForEachItem(priceListView, AppCompatResources.getDrawable(priceListView.getContext(), R.drawable.shape_divider_pricing));
            this.footerText.setOnClickListener(this.mCallbackExpand);
        }

        if ((dirtyFlags & 65601L) != 0L) {
            TextViewBindingAdapter.setText(this.clickableText, linkText);
        }

        // imageLeft shows while collapsed and imageRight while expanded, so exactly one of them is
        // set visible; the calendar holder follows imageLeft.
        if ((dirtyFlags & 67585L) != 0L) {
            ViewExtensions.setVisible(this.imageLeft, collapsed);
            ViewExtensions.setVisible(this.imageRight, expanded);
            ViewExtensions.setVisible(this.mCalendarHolder, collapsed);
        }

        // Enabled uses mask 73729, which has no expanded bit, while visibility at 75777 adds 2048,
        // because expanding hides the arrow without disabling it.
        if ((dirtyFlags & 73729L) != 0L) {
            this.imageTop.setEnabled(nextEnabled);
        }

        if ((dirtyFlags & 75777L) != 0L) {
            this.imageTop.setVisibility(nextVisibility);
        }

        // Same split for the previous arrow: enabled at 66561 without bit 2048, visibility at
        // 68609 with it.
        if ((dirtyFlags & 66561L) != 0L) {
            this.imageBottom.setEnabled(previousEnabled);
        }

        if ((dirtyFlags & 68609L) != 0L) {
            this.imageBottom.setVisibility(previousVisibility);
        }

        // Bit 2, from setCommonHandler or a change on the loading model, reaches the include only
        // here.
        if ((dirtyFlags & 65538L) != 0L) {
            this.mIncludedLoading.setCommonCallbacks(commonItem);
        }

        if ((dirtyFlags & 65545L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleLabel, title);
        }

        if ((dirtyFlags & 98305L) != 0L) {
            Bindings.setText(this.mTaxLabel, taxLabel);
        }

        if ((dirtyFlags & 65553L) != 0L) {
            Bindings.setText(this.mCalendarLabel, heading);
        }

        // The month label holder shows only while isSelectionComplete returns true.
        if ((dirtyFlags & 65569L) != 0L) {
            ViewExtensions.setVisible(this.mMonthLabelHolder, selectionComplete);
        }

        // A getDayBinding result of null clears the price list adapter.
        if ((dirtyFlags & 81921L) != 0L) {
            this.priceList.setAdapter(priceAdapter);
        }

        if ((dirtyFlags & 69633L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, calendarLabel);
        }

        // Runs the include's pending bindings at the end of the pass, after setCommonCallbacks
        // above has given it the current model.
        ViewDataBinding.executeBindingsOn(this.mIncludedLoading);
    }

}
