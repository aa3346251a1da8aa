/*
 * Binds a PersonalityQuizViewModel2 onto a card item with an image, an icon, title, description,
 * subtitle and footer texts, and two notched cards that act as buttons. The model lives in one
 * observable slot; replacing it sets 0x1, property changes set 0x2 to 0x10, and 0x20 from
 * invalidateAll forces everything. executeBindings reads only what the current bits need, then
 * writes colors, images and texts, and attaches the two click listeners only on a full rebind.
 * Taps come back through handleClick with id 1 for the primary card and 2 for the secondary card
 * and go to the model if one is set.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizViewModel2;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

/**
 * The {@link androidx.databinding.ViewDataBinding} for personality cards.
 *
 */
public class PersonalityItemBinding extends PersonalityBinding4 implements ClickListener.ClickHandler {

    //widgets
    private final RelativeLayout rootLayout;
    private final NotchableLinearLayout primaryCard;
    private final NotchableLinearLayout secondaryCard;
    private final TextView subtitle;
    private final TextView description;
    private final ImageView icon;
    private final TextView title;
    private final ImageView image;
    private final TextView footer;

    /**
     * 10 slots: index 9 is button_layout, found by its id; the others are found by binding tags.
     */
    public PersonalityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PersonalityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the button layout goes to the parent; every other view is kept in a private field
        // here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.icon = (android.widget.ImageView) bindings[3];
        this.icon.setTag(null);
        this.description = (android.widget.TextView) bindings[4];
        this.description.setTag(null);
        this.primaryCard = (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[5];
        this.primaryCard.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[6];
        this.subtitle.setTag(null);
        this.secondaryCard = (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[7];
        this.secondaryCard.setTag(null);
        this.footer = (android.widget.TextView) bindings[8];
        this.footer.setTag(null);
        setRootTag(root);
        // Each ClickListener carries the id it passes back to handleClick; both are assigned
        // before invalidateAll, whose 0x20 pass attaches them to the cards.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    //force rebind
    @Override
    public void invalidateAll() {
        // 0x20 is set by no field handler; it is in every mask and is the only bit that attaches
        // the click listeners.
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one setPersonalityModel registers.
        switch (localFieldId) {
        case 0 :
            return onPersonalityChanged((PersonalityQuizViewModel2) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (283 == variableId) {
            setPersonalityModel((PersonalityQuizViewModel2) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private boolean onPersonalityChanged(PersonalityQuizViewModel2 Personality, int fieldId) {
        // Mapping matched by the masks in executeBindings: 0 to 0x1 (whole model), 1274 to 0x2
        // (title), 544 to 0x4 (icon url), 302 to 0x8 (description), 137 to 0x10 (subtitle); other
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    //rebind
    @Override
    public void setPersonalityModel(@Nullable PersonalityQuizViewModel2 PersonalityModel) {
        // Moves the change listener from the old model to this one.
        updateRegistration(0, PersonalityModel);
        this.mPersonalityModel = PersonalityModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283); /*personalityModel*/
        super.requestRebind();
    }


    //execution
    @Override
    protected void executeBindings() {
        long dirtyFlags; //snap
        synchronized (this) {
            dirtyFlags = mDirtyFlags; //snap
            mDirtyFlags = 0L;
        }
        // The local shadows the field, so every read in this pass uses the same model even if the
        // field is replaced meanwhile.
        PersonalityQuizViewModel2 mPersonalityModel = this.mPersonalityModel;

        // field / expression
        int personalityModelSidebarColor = 0;
        int personalityModelTextColor = 0;
        String personalityModelTitle = null;
        String personalityModelImageUrl = null;
        String personalityModelPrimaryImageUrl = null;
        int personalityModelSecondaryCardColor = 0;
        String personalityModelDescription = null;
        String personalityModelSubtitle = null;

        // null checks
        if (((dirtyFlags & 0x3fL) != 0)) {
            // read personality model title
            if (((dirtyFlags & 0x23L) != 0)) {
                // Example: a description change gives dirtyFlags 0x8, which fails this 0x23 test
                // and the 0x21, 0x25 and 0x31 tests, and passes only 0x29.
                personalityModelTitle = (mPersonalityModel != null) ? mPersonalityModel.getTitle() : null;
            }
            // read personality model background color
            // read personality model text color
            // read personality model accent color
            // read personality model primary image url
            if (((dirtyFlags & 0x21L) != 0)) {
                // Colors and the large image are read only for a new model or a full rebind
                // (0x21); no property id maps to them, so changing them inside the same model
                // needs a fieldId 0 notification. The text color then goes to title, description,
                // subtitle and footer, the accent to both card borders and ripples, and the
                // background to the title.
                personalityModelSidebarColor = (mPersonalityModel != null) ? mPersonalityModel.getBackgroundColor() : 0;
                personalityModelTextColor = (mPersonalityModel != null) ? mPersonalityModel.getTextColor() : 0;
                personalityModelSecondaryCardColor = (mPersonalityModel != null) ? mPersonalityModel.getAccentColor() : 0;
                // Both image and icon use getImageUrl, but under different masks, so a 544 change
                // reloads only the icon.
                personalityModelPrimaryImageUrl = (mPersonalityModel != null) ? mPersonalityModel.getImageUrl() : null;
            }
            // read personality model image url
            if (((dirtyFlags & 0x25L) != 0)) {
                personalityModelImageUrl = (mPersonalityModel != null) ? mPersonalityModel.getImageUrl() : null;
            }
            // read personality model subtitle
            if (((dirtyFlags & 0x31L) != 0)) {
                // The subtitle text comes from getFirstChoice.
                personalityModelSubtitle = (mPersonalityModel != null) ? mPersonalityModel.getFirstChoice() : null;
            }
            // read personality model description
            if (((dirtyFlags & 0x29L) != 0)) {
                personalityModelDescription = (mPersonalityModel != null) ? mPersonalityModel.getDescription() : null;
            }
        }

        // data / primitive
        // injecting
        if (((dirtyFlags & 0x21L) != 0)) {
            // from bindings
            Bindings.loadImage(this.image, personalityModelPrimaryImageUrl);
            // into view
            ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(personalityModelSidebarColor));
            // into view
            this.title.setTextColor(personalityModelTextColor);
            // into view
            this.description.setTextColor(personalityModelTextColor);
            // into view
            this.primaryCard.setBorderColor(personalityModelSecondaryCardColor);
            // into view
            Bindings.updateRippleColor(this.primaryCard, personalityModelSecondaryCardColor);
            // into view
            this.subtitle.setTextColor(personalityModelTextColor);
            // into view
            this.secondaryCard.setBorderColor(personalityModelSecondaryCardColor);
            // into view
            Bindings.updateRippleColor(this.secondaryCard, personalityModelSecondaryCardColor);
            // into view
            this.footer.setTextColor(personalityModelTextColor);
        }
        // Runs for a new model, a title change or a full rebind.
        if (((dirtyFlags & 0x23L) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.title, personalityModelTitle) ;
        }
        if (((dirtyFlags & 0x25L) != 0)) {
            // from bindings
            Bindings.loadImage(this.icon, personalityModelImageUrl);
        }
        if (((dirtyFlags & 0x29L) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.description, personalityModelDescription) ;
        }
        // Listeners are attached only under 0x20, not on each model change, since they read the
        // model when tapped.
        if (((dirtyFlags & 0x20L) != 0)) {
            // to view
            this.primaryCard.setOnClickListener(this.primaryClickListener);
            // to view
            this.secondaryCard.setOnClickListener(this.secondaryClickListener);
        }
        // Runs for a new model, a subtitle change or a full rebind.
        if (((dirtyFlags & 0x31L) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.subtitle, personalityModelSubtitle) ;
        }
    }


    //static module scoped vars
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // button_layout has no binding expression; this entry puts it at slot 9 for the parent
        // constructor.
        sViewsWithIds.put(R.id.button_layout, 9);
    }

    //instance scoped vars
    private long mDirtyFlags = -1L;


    //click listeners
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;
    @Override
    public final void handleClick(int clickId, View row) {
        // With no model set, a tap does nothing.
        boolean hasViewModel = false;
        switch (clickId) {
        // Id 1 comes from primaryClickListener on primaryCard and calls publishQuizResult; id 2
        // comes from secondaryClickListener on secondaryCard and calls publishCard.
        case 1 :
            hasViewModel = (mPersonalityModel != null);
            if (hasViewModel) {
                mPersonalityModel.publishQuizResult();
            }
            break;
        case 2 :
            hasViewModel = (mPersonalityModel != null);
            if (hasViewModel) {
                mPersonalityModel.publishCard();
            }
            break;
        }
    }


}
