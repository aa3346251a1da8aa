/*
 * Static helpers that push values onto Android views: HTML text, fading visibility and text swaps,
 * Picasso image loads, tints and color filters, tab fonts, RecyclerView decorations, and sizes
 * worked out from dp values or layout-type strings. Each method acts on the view it is given at
 * the moment of the call and the class keeps no fields. The only state that outlives a call sits
 * on the views themselves: a wrapped checked-change listener stored as a view tag through
 * ListenerUtil, the tab-selection listener that holds the tab strip, and the decorations added to
 * RecyclerViews. Several methods read the view's current drawable, layout params or layout
 * manager, so those must already be set before the call.
 */
package com.talbeza.orlandoresort.view.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecorationAlt;
import com.talbeza.orlandoresort.controller.userinterface.list.ListDividerDecoration;
import com.talbeza.orlandoresort.controller.userinterface.list.SpacingItemDecoration2;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.view.TintUtils;
import com.talbeza.orlandoresort.view.layout.CheckableLinearLayout;
import com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout;
import com.talbeza.orlandoresort.view.spinner.NDSpinner;
import com.talbeza.orlandoresort.view.textview.ZipCodeEditText;
import com.solranex.globaldesign.style.TypeWeight;
import com.solranex.globaldesign.style.TypefaceLoader;
import timber.log.Timber;

public class Bindings {

    /**
     * Null or empty text skips HTML parsing and is set as it is, which leaves the TextView empty;
     * any other text is parsed, so markup such as <b> shows as styling rather than as literal
     * tags.
     */
    public static void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(text));
            }
            // Returning here keeps the parsed text from being overwritten by the raw markup below.
            return;
        }
        textView.setText(text);
    }

    public static void setTextColor(TextView textView, int res){
        // res is a color resource id, not a color value; it is resolved through Resources.getColor
        // without a theme.
        textView.setTextColor(textView.getResources().getColor(res));
    }

    // text size in sp
    public static void bindTextSize(TextView textView, int size) {
        // Sp units follow the user's font-scale setting, so 16 renders larger when system text
        // size is raised.
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Only VISIBLE, INVISIBLE and GONE are handled; any other value returns without change. Each
     * fade runs 300 ms on the alpha property.
     */
    public static void fadeVisibility(final View view, int visibility) {
        ObjectAnimator animator;
        switch (visibility) {
            case View.VISIBLE:
                // Already visible means no fade-in, so repeated binds do not flash the view.
                if (view.getVisibility() == View.VISIBLE) {
                    return;
                }
                animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility is set when the fade starts, so the view is drawn from alpha
                        // 0 upward instead of staying hidden for the whole animation.
                        view.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case View.INVISIBLE:
            case View.GONE:
                // A view that is already INVISIBLE or GONE returns here, so a request to go from
                // INVISIBLE to GONE changes nothing.
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }
                animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility changes only after the fade ends, so the fade-out stays on
                        // screen. Alpha is left at 0; the next fade-in starts from 0 anyway.
                        view.setVisibility(visibility);
                    }
                });
                break;
            default:
                return;

        }

        animator.setDuration(300);
        animator.start();
    }

    /**
     * Converts a boolean to a {@link View} visibility value.
     * @param bool the boolean to convert
     * @return the visibility value
     */
    public static int convertToViewVisibility(boolean bool) {
        // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        return bool ? View.VISIBLE : View.GONE;
    }

    public static void fadeInText(final TextView textView, final String text) {
        // Matching text skips the animation. A null text never equals the current string, so it
        // always animates and then clears the view.
        if (textView.getText().toString().equals(text)) {
            return;
        }

        // The fade-out and fade-in each take 350 ms and run one after the other, about 700 ms in
        // total.
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        animatorOut.setDuration(350);

        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        animatorIn.setDuration(350);

        animatorIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text is swapped when the second animation starts, at alpha 0, so the change
                // itself is never seen.
                textView.setText(text);
            }

        });


        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorOut, animatorIn);
        animatorSet.start();
    }

    /**
     * An empty URL cancels any pending Picasso request for this view, so a slow earlier load
     * cannot land in it later; the current image is left in place.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(imageView);
        } else {
            Picasso.get().cancelRequest(imageView);
        }
    }

    /**
     * With a URL, redId is shown as the placeholder while loading; without one, redId itself is
     * loaded through Picasso. listener must be non-null and is called right after the request is
     * queued, before the image has finished loading.
     */
    public static void loadImage(ImageView imageView, String imageUrl, int redId, SharedActionListener listener) {
        (!TextUtils.isEmpty(imageUrl) ? Picasso.get().load(imageUrl).placeholder(redId) : Picasso.get().load(redId)).into(imageView);
        listener.onActionClicked();
    }

    /**
     * noFade shows the loaded image at once, without Picasso's fade-in; with an empty URL the
     * placeholder is set directly after cancelling any pending load.
     */
    public static void loadImage(ImageView imageView, String imageUrl, Drawable placeHolder) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).placeholder(placeHolder).noFade().into(imageView);
        } else {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * A failed load makes the view INVISIBLE, which keeps its space; an empty URL does nothing,
     * and nothing here makes the view visible again.
     */
    public static void loadImageHideFailure(final ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(imageView, new Callback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(Exception ex) {
                    imageView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public static void setSrc(ImageView imageView, int resId) {
        // Zero means no resource, so the current image is kept.
        if (resId != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), resId));
        }
    }

    /**
     * The scale ratio is screen width divided by the drawable's intrinsic width. For example, a
     * 1080 px screen and a 540 px image give 2.0. MATRIX scale type with no translation anchors
     * the image at top-left, so any extra height is cut at the bottom. postScale is applied to a
     * fresh identity matrix. A drawable must already be set. When on is false nothing
     * changes, including the scale type.
     */
    public static void imgTopCrop(AppCompatImageView imageView, boolean on) {
        if (on) {
            // scales the image to the screen width, keeping its top edge in place
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            Matrix m = new Matrix();
            // Held as a float so the ratio below is not truncated: 1080 / 720 gives 1.5 rather
            // than 1.
            float imageWidth = imageView.getDrawable().getIntrinsicWidth();

            int width = imageView.getResources().getDisplayMetrics().widthPixels;
            float scaleRatio = width / imageWidth;
            m.postScale(scaleRatio, scaleRatio);
            imageView.setImageMatrix(m);
        }
    }

    public static void setImgColor(ImageView imageView, int color) {
        // color is a color value, not a resource id. SRC_ATOP paints it over the drawable's opaque
        // pixels and keeps its transparency. A drawable must already be set.
        imageView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static void setDynamicTintType(ImageView imageView, int resId, int colorId) {
        // resId of 0 leaves the image unchanged; colorId is a color resource id, resolved against
        // the view's context.
        if (resId != 0) {
            imageView.setImageDrawable(TintUtils.tintDrawable(ContextCompat.getDrawable(imageView.getContext(),
                    resId),
                    ContextCompat.getColor(imageView.getContext(), colorId)));
        }
    }

    public static void setTintType(ImageView imageView, int tintType) {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return;
        }
        int tintColor = 0;
        // Type 0 picks the plain icon color and type 1 the colored one; any other value leaves
        // tintColor at 0, so no tint is applied. A resolved color that is itself 0 is also
        // skipped.
        switch (tintType) {
            case 0:
                tintColor = ContextCompat.getColor(imageView.getContext(), R.color.feature_icon);
                break;
            case 1:
                tintColor = ContextCompat.getColor(imageView.getContext(), R.color.feature_icon_colored);
                break;
        }
        if (tintColor != 0) {
            imageView.setImageDrawable(TintUtils.tintDrawable(d, tintColor));
        }
    }

    /*
     * Set the font weight of the text view.
     */
    public static void setFont(TextView textView, TypeWeight typeWeight) {
        // The style is fixed at Typeface.NORMAL, so only the weight changes the result.
        textView.setTypeface(TypefaceLoader.INSTANCE.createTypeface(textView.getContext(), typeWeight, Typeface.NORMAL));
    }

    public static void setFont(TabLayout tabLayout, Typeface fontTypeface) {

        // The first child of the TabLayout is taken as the strip, with one ViewGroup per tab
        // inside it; every TextView in each tab gets the font and loses all-caps. Only tabs
        // present at the time of the call are changed.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setAllCaps(false);
                    ((TextView) tabViewChild).setTypeface(fontTypeface);
                }
            }
        }
    }

    public static void setFont(TabLayout tabLayout, Typeface fontTypeface, Typeface selectedTypeface) {
        // The base font is applied now; the tab that is selected at this point keeps it until a
        // selection event fires.
        setFont(tabLayout, fontTypeface);
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // Each call adds another listener, and earlier ones are not removed.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                    int tabChildsCount = vgTab.getChildCount();
                    for (int i = 0; i < tabChildsCount; i++) {
                        View tabViewChild = vgTab.getChildAt(i);
                        if (tabViewChild instanceof TextView) {
                            ((TextView) tabViewChild).setAllCaps(false);
                            ((TextView) tabViewChild).setTypeface((j == tab.getPosition() ? selectedTypeface : fontTypeface));
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public static boolean getChecked(CheckableLinearLayout view){
        // Reads the current checked state, which the inverse binding path reports back after
        // onChange fires.
        return view.isChecked();
    }

    public static void setDividerItemDecoration(RecyclerView view, Drawable divider){
        // A decoration is added only when a LinearLayoutManager, or a subclass such as
        // GridLayoutManager, is already set; each call adds one more decoration.
        if (divider != null) {
            RecyclerView.LayoutManager lm = view.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                view.addItemDecoration(new ListDividerDecoration(divider));
            }
        }
    }

    public static void setDividerItemDecorationForEachItem(RecyclerView view, Drawable divider){
        if (divider != null) {
            RecyclerView.LayoutManager lm = view.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                // Uses the framework divider, drawn between vertically stacked items, with the
                // given drawable in place of the theme default.
                DividerItemDecoration itemDecor = new DividerItemDecoration(view.getContext(),
                        DividerItemDecoration.VERTICAL);
                itemDecor.setDrawable(divider);
                view.addItemDecoration(itemDecor);
            }
        }
    }

    public static void setItemAnimator(RecyclerView view, boolean animate){
        ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(animate);
    }

    public static void setHorizontalSpaceItemDecoration(RecyclerView view, int spacePx){
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // spacePx is in pixels, and it is added only for a linear layout manager.
            view.addItemDecoration(new SpacingItemDecoration2(spacePx));
        }
    }

    public static void setDividerItemDecoration(RecyclerView view, StickyHeaderDecoration.StickyHeaderAdapter stickyHeaderAdapter){
        if(stickyHeaderAdapter!=null) {
            RecyclerView.LayoutManager lm = view.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                // A null adapter or a non-linear layout manager adds nothing.
                view.addItemDecoration(new StickyHeaderDecoration(view, stickyHeaderAdapter));
            }
        }
    }

    public static void setDividerItemDecorationForDiffUtils(RecyclerView view, StickyHeaderDecorationAlt.StickyHeaderAdapterAlt stickyHeaderAdapter){
        if(stickyHeaderAdapter!=null) {
            RecyclerView.LayoutManager lm = view.getLayoutManager();
            // Only vertical linear lists get the sticky headers; any other layout is logged at
            // debug level and left without a decoration.
            if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation()==RecyclerView.VERTICAL) {
                StickyHeaderDecorationAlt decor = new StickyHeaderDecorationAlt(view, stickyHeaderAdapter);
                view.addItemDecoration(decor);
            }else{
                Timber.d("Must be a vertical recycler view");
            }
        }
    }

    public static void setOnCheckedChangeListener(
            final CheckableLinearLayout foregroundCardView,
            final CheckableLinearLayout.OnCheckedChangeListener newListener,
            final InverseBindingListener bindingListener) {

        // Setup the listener
        if (bindingListener == null) {
            // Set the check listener
            foregroundCardView.addOnCheckedChangeListener(newListener);

        } else {
            // The wrapper calls the user's listener first and then onChange, so two-way binding
            // reads the new checked state after the user's code has run.
            CheckableLinearLayout.OnCheckedChangeListener newOnCheckedChangeListener =
                    new CheckableLinearLayout.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CheckableLinearLayout checkableForegroundCardView, boolean isChecked) {
                            if (newListener != null) {
                                newListener.onCheckedChanged(checkableForegroundCardView, isChecked);
                            }
                            bindingListener.onChange();
                        }
                    };

            // trackListener stores the wrapper as a tag under this id and returns the one stored
            // before, so repeated binds replace their wrapper instead of adding more.
            CheckableLinearLayout.OnCheckedChangeListener oldOnCheckedChangeListener =
                    ListenerUtil.trackListener(foregroundCardView, newOnCheckedChangeListener, R.id.onCheckedStateChangedListener);

            // Remove the old listener if there was one registered
            if (oldOnCheckedChangeListener != null) {
                // The old wrapper is removed before the new one is added, so a single state change
                // never triggers onChange twice.
                foregroundCardView.removeOnCheckedChangedListener(oldOnCheckedChangeListener);
            }

            // Set the check listener
            foregroundCardView.addOnCheckedChangeListener(newOnCheckedChangeListener);
        }
    }

    public static void updateRippleColor(ViewGroup viewGroup, int color) {
        // Only a ForegroundLinearLayout whose foreground is a RippleDrawable, on Lollipop or
        // later, gets the new ripple color; any other view is left as it is.
        if (viewGroup instanceof ForegroundLinearLayout) {
            ForegroundLinearLayout layout = (ForegroundLinearLayout) viewGroup;
            Drawable foreground = layout.getForeground();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && foreground instanceof RippleDrawable) {
                RippleDrawable ripple = (RippleDrawable) foreground;
                ripple.setColor(getPressedColorSelector(color));
                layout.setForeground(ripple);
            }
        }
    }

    public static void transitionName(final View view, final String transitionName) {
        ViewCompat.setTransitionName(view, transitionName);
    }

    public static void setCTADrawableEnd(TextView textView, int res){
        // res fills the right-hand slot and the other three are cleared; a res of 0 clears all
        // four.
        textView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, res, 0);
    }

    public static void setViewBackgroundTint(View view, int tintColor) {

        try {
            // tintColor is a color resource id; an unknown id throws NotFoundException, which is
            // logged, and the tint is then cleared so the background shows in its own colors.
            view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), tintColor)));
        } catch (Resources.NotFoundException e) {
            Timber.e(e);
            view.setBackgroundTintList(null);
        }
    }

    public static void setTextViewDrawableStart(final TextView textView, int srcResId, int tintResId) {

        // The drawable goes in the left slot and the other slots are cleared, so the loop below
        // ends up tinting just that one.
        textView.setCompoundDrawablesWithIntrinsicBounds(srcResId, 0, 0, 0);
        try {
            final Drawable[] drawables = textView.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    // SRC_IN swaps the drawable's colors for the tint and keeps its alpha. Any
                    // failure, such as an unknown color id, is logged and the drawable stays
                    // untinted.
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), tintResId), PorterDuff.Mode.SRC_IN));
                }
            }
        } catch (Exception e) {
            Timber.d(e.toString());
        }
    }

    public static void setTextViewDrawableEnd(TextView textView, int res){
        textView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, res, 0);
    }

    public static void setAppCompatSpinner(NDSpinner nd, int res){
        nd.setBackgroundResource(res);
    }

    public static void setBottomMargin(View view, float pixels){
        // The layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Other margins are kept; the bottom is rounded, so 12.6 becomes 13. Setting the params
        // again makes the view lay itself out anew.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(pixels));
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View v, String type) {
        // "Tall (1x2)" and "Full (2x2)" give 200 dp; null and every other string stay at 100 dp.
        int heightDP = 100;
        if (type != null) {
            switch (type) {
                case "Tall (1x2)":
                case "Full (2x2)":
                    heightDP = 200;
                    break;
                case "Hero (2x1)":
                case "Square (1x1)":
                default:
                    break;
            }
        }

        float heightPixel = UiUtils.dpToPx(heightDP,v.getContext());
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The pixel value is truncated, not rounded; the view must already have layout params.
        params.height = (int) heightPixel;
        v.setLayoutParams(params);
    }

    public static void setImageMinHeight(View v, String type) {
        // Null gives 300 dp, "Hero (2x1)" and "Tall (1x2)" give 400 dp, and "Full (2x2)", "Square
        // (1x1)" or any other string keep 112 dp. This sets a minimum height only; the view can
        // grow taller.
        int heightDP = 112;
        if (type == null) {
            heightDP = 300;
        } else {
            switch (type) {
                case "Full (2x2)":
                case "Square (1x1)":
                    break;
                case "Hero (2x1)":
                case "Tall (1x2)":
                    heightDP = 400;
                    break;
            }
        }

        float heightPixel = UiUtils.dpToPx(heightDP, v.getContext());
        v.setMinimumHeight((int) heightPixel);

    }

    public static void setOnLayoutChangeListener(EditText et, View.OnFocusChangeListener listener){
        // Sets the focus-change listener and replaces any listener set before.
        et.setOnFocusChangeListener(listener);
    }

    public static void setOnLayoutChangeListener(ZipCodeEditText et, View.OnFocusChangeListener listener){
        et.setOnFocusChangeListener(listener);
    }

    public static void setEditTextBackground(EditText et, int res){
        et.setBackgroundResource(res);
    }

    public static void setViewBackground(View v, int res){
        v.setBackgroundResource(res);
    }

    public static void srcCompat(ImageView imageView, int res){
        imageView.setImageResource(res);
    }

    /**
     * Tints the image with a hex color, falling back to a color resource and then to white.
     * @param imageView imageview to manipulate
     * @param hexColor a hex color
     * @param fallbackColorId a color id to fallback to
     */
    public static void setImageTint(ImageView imageView, String hexColor, int fallbackColorId){
        try {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; any exception,
            // including one for a malformed or null string, goes to the fallback.
            final int color = Color.parseColor(hexColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                imageView.setColorFilter(color);
            } else {
                imageView.setColorFilter(color);
            }
        } catch (Exception e) {
            Timber.e(e);
            // Only NotFoundException is caught here, so any other error from the fallback lookup
            // propagates.
            try {
                final int fallbackColor = ContextCompat.getColor(imageView.getContext(),
                        fallbackColorId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    imageView.setColorFilter(fallbackColor);
                } else {
                    imageView.setColorFilter(fallbackColor);
                }
            } catch (Resources.NotFoundException nfe) {
                Timber.e(nfe);
                final int whiteColor = ContextCompat.getColor(imageView.getContext(),
                        R.color.button_white);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    imageView.setColorFilter(whiteColor);
                } else {
                    imageView.setColorFilter(whiteColor);
                }
            }
        }
    }

    public static void setMinHeight(CardView card, int heightDP){
        // heightDP is turned into pixels and truncated, then used as the card's minimum height.
        float heightPixel = UiUtils.dpToPx(heightDP,card.getContext());
        card.setMinimumHeight((int) heightPixel);
    }

    public static void setColor(ProgressBar progressBar, int colorResourceId) {
        Drawable progressDrawable = progressBar.getProgressDrawable();
        // Only the layer with id android.R.id.progress is filtered, so the background and
        // secondary layers keep their colors; colorResourceId is passed to setColorFilter as a
        // color value.
        if (progressDrawable != null && progressDrawable instanceof LayerDrawable) {
            LayerDrawable progressLayerDrawable = (LayerDrawable) progressDrawable;
            Drawable progress = progressLayerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (progress != null) {
                progress.setColorFilter(colorResourceId, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    private static ColorStateList getPressedColorSelector(int pressed) {
        // A single empty state set matches every state, so the ripple always uses the given color.
        return new ColorStateList(new int[][]{new int[]{}}, new int[]{pressed});
    }
}
