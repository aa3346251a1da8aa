/*
 * A compound input widget that inflates a layout holding a header label, a text field, an inline
 * error label and an info icon into this ConstraintLayout, then reads four styleable groups from
 * the XML attributes to configure each child. The static methods take the widget as their first
 * argument and reach its private views directly. setInputFieldValue pushes a value into the field,
 * setListener reports every edit to an InverseBindingListener, and getInputFieldValue reads the
 * text back trimmed. showInlineError switches the header colour, the field background and the
 * error visibility together. Tapping the info icon opens a dialog showing the info content
 * description.
 */
package com.talbeza.orlandoresort.view.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import com.talbeza.hollywoodresort.R;

public final class UniversalEditText extends ConstraintLayout {

    /**
     * Child views found in the inflated layout; they are assigned only when the layout inflater is
     * available.
     */
    private TextView headerView;
    private EditText inputField;
    private TextView inlineErrorView;
    private ImageView infoImageView;
    /**
     * Held value kept apart from the live field text; it changes only through setInputFieldText,
     * so typing alone leaves it as it was.
     */
    private String inputFieldText;
    /**
     * Copied from the info content description in setInfoAttrs and read when the info dialog
     * opens.
     */
    private String infoDialogMessage;

    /**
     * To Get data from this UniversalEditText use this method.
     *
     * @return text entered to the EditText
     */
    public String getText() {
        // Trims the text, so a field holding "  abc " returns "abc".
        return inputField.getText().toString().trim();
    }

    /**
     * @return Text held by the {@link UniversalEditText}.
     */
    public String getInputFieldText() {
        return inputFieldText;
    }

    /**
     * Used to set the text value which is been held by the {@link UniversalEditText}
     *
     * @param inputFieldText text to hold
     */
    public void setInputFieldText(String inputFieldText) {
        this.inputFieldText = inputFieldText;
    }

    public UniversalEditText(Context context) {
        super(context);
        // The one-argument constructor passes null attributes, so each styleable lookup falls back
        // to its default value.
        init(context, null);
    }

    public UniversalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UniversalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Passing true for attachToRoot adds the layout's children to this view, which is why
            // findViewById on this view finds them in initViews.
            layoutInflater.inflate(R.layout.universal_edit_text, this, true);
            // The views must be looked up before the attribute setters run, because every setter
            // writes to them.
            initViews();

            setHeaderAttrs(context, attrs);
            setEditTextAttrs(context, attrs);
            setInlineErrorAttrs(context, attrs);
            setInfoAttrs(context, attrs);
        } else {
            timber.log.Timber.d("Error: Layout Inflater not available.");
        }
    }

    private void initViews() {
        headerView = findViewById(R.id.header);
        inputField = findViewById(R.id.inputField);
        inlineErrorView = findViewById(R.id.inlineError);
        infoImageView = findViewById(R.id.infoImage);
        // The listener field is already set here, since instance initializers run right after the
        // super constructor returns and before init.
        infoImageView.setOnClickListener(infoOnClickListener);
    }

    private void setEditTextAttrs(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UniversalEditText_EditText);

        int backgroundInt = typedArray.getResourceId(R.styleable.UniversalEditText_EditText_uetEditTextBackground, R.drawable.ic_edittext_background);
        int inputType = typedArray.getInteger(R.styleable.UniversalEditText_EditText_uetEditTextInputType, InputType.TYPE_CLASS_TEXT);
        // The default of Integer.MAX_VALUE leaves the length filter with no practical limit.
        int maxLength = typedArray.getInteger(R.styleable.UniversalEditText_EditText_uetEditTextMaxLength, Integer.MAX_VALUE);
        String defaultContentDescription = typedArray.getString(R.styleable.UniversalEditText_EditText_uetEditTextContentDescription);
        String hint = typedArray.getString(R.styleable.UniversalEditText_EditText_uetEditTextHint);

        // All values have been copied into locals, so the TypedArray can be recycled before they
        // are applied.
        typedArray.recycle();
        // A missing description is only logged; the field still receives null as its content
        // description.
        if (defaultContentDescription == null) {
            timber.log.Timber.d("Error: EditText default content description shouldn't be empty.");
        }

        inputField.setBackgroundResource(backgroundInt);
        inputField.setInputType(inputType);
        inputField.setContentDescription(defaultContentDescription);
        inputField.setHint(hint);
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        // setFilters replaces any filters already on the field with this single length filter.
        inputField.setFilters(fArray);
    }

    private void setHeaderAttrs(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UniversalEditText_Header);

        int colorInt = typedArray.getColor(R.styleable.UniversalEditText_Header_uetHeaderColor, androidx.core.content.ContextCompat.getColor(context, android.R.color.black));
        String headerDefaultContentDes = typedArray.getString(R.styleable.UniversalEditText_Header_uetHeaderContentDescription);
        String headerText = typedArray.getString(R.styleable.UniversalEditText_Header_uetHeaderText);
        typedArray.recycle();

        if (headerText == null || headerDefaultContentDes == null) {
            timber.log.Timber.d("Error: Header text or its content description is empty.");
        }

        headerView.setTextColor(colorInt);
        headerView.setText(headerText);
        // Links the header to the input field as its label for accessibility services.
        headerView.setLabelFor(R.id.inputField);
        headerView.setContentDescription(headerDefaultContentDes);
    }

    private void setInfoAttrs(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UniversalEditText_Info);

        String infoDefaultContentDes = typedArray.getString(R.styleable.UniversalEditText_Info_uetInfoContentDescription);
        // A default of 0 means no icon background was given in XML.
        int backgroundId = typedArray.getResourceId(R.styleable.UniversalEditText_Info_uetInfoBackground, 0);

        typedArray.recycle();

        if (infoDefaultContentDes == null) {
            timber.log.Timber.d("Error: Info message shouldn't be empty.");
        }

        infoImageView.setBackgroundResource(backgroundId);
        infoImageView.setContentDescription(infoDefaultContentDes);
        this.infoDialogMessage = infoDefaultContentDes;

        // Hides the icon when no background was given; otherwise it keeps the visibility set by
        // the layout.
        if (backgroundId == 0) {
            infoImageView.setVisibility(GONE);
        }
    }

    private void setInlineErrorAttrs(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UniversalEditText_InlineError);

        // The raw integer is passed to setVisibility, and the default GONE keeps the error hidden
        // until something shows it.
        int inlineErrorVisibility = typedArray.getInt(R.styleable.UniversalEditText_InlineError_uetInlineErrorVisibility, GONE);
        String inlineError = typedArray.getString(R.styleable.UniversalEditText_InlineError_uetInlineErrorText);
        String inlineErrorDefaultContentDes = typedArray.getString(R.styleable.UniversalEditText_InlineError_uetInlineErrorContentDescription);

        typedArray.recycle();

        if (inlineError == null || inlineErrorDefaultContentDes == null) {
            timber.log.Timber.d("Inline error text and its content description shouldn't be empty.");
        }

        // Sets only the error label's visibility; the header colour and field background change
        // only through showInlineError.
        inlineErrorView.setVisibility(inlineErrorVisibility);
        inlineErrorView.setText(inlineError);
        inlineErrorView.setContentDescription(inlineErrorDefaultContentDes);
    }

    /**
     * Sets the content description of the header.
     *
     * @param text the content description
     */
    public static void setHeaderContentDes(UniversalEditText universalEditText, String text) {
        // Being a static method of the class, it can reach the private header view directly.
        universalEditText.headerView.setContentDescription(text);
    }

    /**
     * Sets the content description of the inline error.
     *
     * @param text the content description
     */
    public static void setInlineErrorContentDes(UniversalEditText universalEditText, String text) {
        universalEditText.inlineErrorView.setContentDescription(text);
    }

    public static void setHeaderText(UniversalEditText universalEditText, String headerText) {
        // Replaces the header text set from the uetHeaderText attribute.
        universalEditText.headerView.setText(headerText);
    }

    public static void setInlineErrorText(UniversalEditText universalEditText, String inlineErrorText) {
        universalEditText.inlineErrorView.setText(inlineErrorText);
    }

    public static void setInlineErrorVisible(UniversalEditText universalEditText, boolean value) {
        // Delegates to showInlineError, so the header colour and the field background change along
        // with the error visibility.
        universalEditText.showInlineError(value);
    }

    public void setInputField(int inputType) {
        // Changes only the input type; the length filter set at init stays in place.
        inputField.setInputType(inputType);
    }

    public void showInlineError(boolean isErrorToBeShown) {
        if (isErrorToBeShown) {
            // The error state turns the header dark red and switches the field to its error
            // background.
            headerView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            inputField.setBackgroundResource(R.drawable.ic_edittext_error_background);
            inlineErrorView.setVisibility(VISIBLE);
        } else {
            headerView.setTextColor(getResources().getColor(android.R.color.black));
            // Restores the stock field background, the same drawable used as the XML default in
            // setEditTextAttrs.
            inputField.setBackgroundResource(R.drawable.ic_edittext_background);
            inlineErrorView.setVisibility(GONE);
        }
    }

    /**
     * Sets the text of the input field and the held value when it differs from the current text.
     */
    public static void setInputFieldValue(UniversalEditText universalEditText, String value) {
        // Does nothing for a null value, or when the value equals the
        // current text; the equality check keeps a typed value from resetting the text and cursor
        // and firing the text watchers again.
        if (value != null
                && !value.equals(getInputFieldValue(universalEditText))) {
            // setText fires the watchers added by setListener, so a bound listener also gets
            // onChange for values set here. The comparison trims the current text: with value
            // "abc" and a field holding "abc ", the two match and nothing is set.
            universalEditText.inputField.setText(value);
            // The only place in the code where the held value follows the field.
            universalEditText.setInputFieldText(value);
        }
    }

    /**
     * Only notifies the listener after each change in the EditText.
     * setInputFieldValue sets the text itself.
     */
    public static void setListener(UniversalEditText universalEditText, final InverseBindingListener listener) {
        // A null listener adds nothing. Each call adds another watcher without removing earlier
        // ones.
        if (listener != null) {
            universalEditText.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after the text has changed, so a getInputFieldValue call made from
                    // onChange reads the new, trimmed text.
                    listener.onChange();
                }
            });
        }
    }

    public static String getInputFieldValue(UniversalEditText universalEditText) {
        // Applies the same trimming as getText.
        return universalEditText.inputField.getText().toString().trim();
    }

    /**
     * Reads infoDialogMessage when clicked, so the dialog shows whatever setInfoAttrs stored.
     */
    private View.OnClickListener infoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            timber.log.Timber.d("infoOnClickListener has been executed.");
            // Builds the dialog from the clicked view's context; its "Ok" button only dismisses
            // it.
            new androidx.appcompat.app.AlertDialog.Builder(v.getContext())
                    .setIcon(R.drawable.info_grey)
                    .setMessage(infoDialogMessage)
                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    };
}
