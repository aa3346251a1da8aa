/*
 * Shows a message with an icon as a fragment laid over the activity's content view rather than as
 * a Dialog. Builder collects text, boldness, icon index, the auto-dismiss flag and a listener,
 * then show() adds the fragment under one fixed tag and pushes a back-stack entry with that same
 * name; dismiss() pops that entry and isShowing() looks the fragment up by the tag. Display
 * settings travel in the arguments Bundle, while the dismiss listener is a plain field. The
 * auto-dismiss timer runs between onResume and onPause on the main looper.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.talbeza.orlandoresort.databinding.CustomAlertDialogBinding;
import com.solranex.globaldesign.style.TypeWeight;
import com.solranex.globaldesign.style.TypefaceLoader;

import org.cocos2dx.lib.R;

public class AlertDialogFragment extends Fragment {
    /**
     * Used as both the fragment tag and the back-stack entry name, so show, dismiss and isShowing
     * all depend on it matching.
     */
    private final static String TAG = "ALERT_DIALOG_TAG";
    private static final String TEXT = "TEXT";
    private static final String IS_BOLD = "IS_BOLD";
    private static final String AUTO_DISMISS = "AUTO_DISMISS";
    private static final String ICON = "ICON";
    /**
     * The auto-dismiss delay is SECONDS * MILLI_SECONDS = 5 * 1000 = 5000 ms.
     */
    private static final long MILLI_SECONDS = 1000;
    private static final long SECONDS = 5;

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks in onPause cancels exactly the runnable
     * posted in onResume; a fresh method reference would not match.
     */
    private Runnable dismissRunnable = this::onAutoDismissTimeout;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Both buttons only dismiss. It is read when the view is created, so a replacement must be
     * assigned before onCreateView.
     */
    public ButtonListener actionListener = new ButtonListener() {
        @Override
        public void onPrimaryAction() {
            dismiss();
        }

        @Override
        public void onSecondaryAction() {
            dismiss();
        }
    };

    public static AlertDialogFragment newInstance(boolean autoDismiss, boolean isBold, CharSequence text, int iconRes) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(AUTO_DISMISS, autoDismiss);
        arguments.putBoolean(IS_BOLD, isBold);
        arguments.putCharSequence(TEXT, text);
        arguments.putInt(ICON, iconRes);
        alertDialogFragment.setArguments(arguments);
        return alertDialogFragment;
    }

    /**
     * These getters dereference getArguments(), so the fragment must be created through
     * newInstance.
     */
    private boolean isAutoDismiss() {
        return getArguments().getBoolean(AUTO_DISMISS);
    }

    private int getIcon() {
        return getArguments().getInt(ICON);
    }

    public static boolean isShowing(@NonNull AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(TAG) != null;
    }

    private CharSequence getText() {
        return getArguments().getCharSequence(TEXT);
    }

    private boolean isBold() {
        return getArguments().getBoolean(IS_BOLD);
    }

    private void onAutoDismissTimeout() {
        dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void dismiss() {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE: the entry named TAG and every entry above it are
        // popped, which removes this fragment. The fragment must be attached for
        // getParentFragmentManager to work.
        getParentFragmentManager().popBackStack(TAG, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the inflater in the AppCompat light alert-dialog theme so the layout gets dialog
        // styling whatever the activity's theme is.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert));
        CustomAlertDialogBinding binding = CustomAlertDialogBinding.inflate(inflater);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which takes the content container itself out of
        // accessibility.
        ViewCompat.setImportantForAccessibility(binding.content, 2);
        // The layout receives the inverse of the auto-dismiss flag.
        binding.setDismissible(!isAutoDismiss());
        if (isBold()) {
            binding.message.setTypeface(TypefaceLoader.INSTANCE.createTypeface(requireActivity(), TypeWeight.TYPE_WEIGHT_2, Typeface.BOLD));
        } else {
            binding.message.setTypeface(TypefaceLoader.INSTANCE.createTypeface(requireActivity(), TypeWeight.TYPE_WEIGHT_2, Typeface.NORMAL));
        }
        binding.message.setText(getText());
        // The icon argument is an index, not a drawable id: 0 is checkmark, 1 cancel, 2 cart and 3
        // info, and other values leave the layout's icon as it is. A Builder that never calls
        // setIconRes sends 0.
        switch (getIcon()) {
            case 0:
                binding.icon.setImageDrawable(VectorDrawableCompat.create(getContext().getResources(), com.talbeza.hollywoodresort.R.drawable.checkmark, getContext().getTheme()));
                break;
            case 1:
                binding.icon.setImageDrawable(VectorDrawableCompat.create(getContext().getResources(), com.talbeza.hollywoodresort.R.drawable.cancel, getContext().getTheme()));
                break;
            case 2:
                binding.icon.setImageDrawable(VectorDrawableCompat.create(getContext().getResources(), com.talbeza.hollywoodresort.R.drawable.blue_cart_45dp, getContext().getTheme()));
                break;
            case 3:
                binding.icon.setImageDrawable(VectorDrawableCompat.create(getContext().getResources(), com.talbeza.hollywoodresort.R.drawable.info_blue, getContext().getTheme()));
            default:
                break;
        }
        binding.setDialogModel(actionListener);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // The listener is called with a null dialog on every pause, including when the host
        // activity pauses, and this happens before the pending timer is cancelled.
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        handler.removeCallbacks(dismissRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAutoDismiss()) {
            // A new timer is posted on each resume, so a pause followed by a resume restarts the
            // full 5 seconds.
            handler.postDelayed(dismissRunnable, SECONDS * MILLI_SECONDS);
        }
    }

    /**
     * Collects the options for one alert. cancelable defaults to false and text to an empty
     * string.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = false;
        private int iconRes;
        private boolean bold = false;
        private CharSequence text = "";
        private DialogInterface.OnDismissListener dismissListener;


        public Builder(Context context) {
            this.context = context;
        }

        private AlertDialogFragment build() {
            // cancelable is passed as the auto-dismiss argument, so true means the alert closes
            // itself after 5 seconds.
            AlertDialogFragment build = AlertDialogFragment.newInstance(cancelable, bold, text, iconRes);
            build.setOnDismissListener(dismissListener);
            return build;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public void show() {
            // Does nothing unless the context is an AppCompatActivity.
            if (context instanceof AppCompatActivity) {
                FragmentTransaction transaction = ((AppCompatActivity) this.context).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
                // The fragment is added over android.R.id.content, the activity's root content
                // frame, under TAG so that isShowing finds it. The back-stack entry lets the back
                // button and dismiss() remove it with the fade-out animation.
                transaction.add(android.R.id.content, build(), TAG);
                transaction.addToBackStack(TAG);
                // commit() runs asynchronously and throws if the activity has already saved its
                // state.
                transaction.commit();
            }
        }
    }

    /**
     * Button callbacks bound to the layout as its dialog model.
     */
    public interface ButtonListener {

        void onPrimaryAction();

        void onSecondaryAction();
    }
}
