package com.solranex.globaldesign.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton
import com.solranex.globaldesign.Styleable

/**
 * A custom toggle button whose content description is built from a format that depends on
 * the toggle state. Use [updateContentDescription] to set the content description on
 * initialization or during view updates.
 */
public class FavoriteToggleButton : AppCompatToggleButton {

    /**
     * Holds the last poiName so setChecked can rebuild the description for the new state.
     */
    private var poiName: String? = null
    private var descriptionFormat: String? = null
    private var checkedDescriptionFormat: String? = null
    private var uncheckedDescriptionFormat: String? = null

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, Styleable.FavoriteToggleButton).apply {
            // A missing attribute yields an empty format, so after inflation neither format is
            // null unless setDescriptionFormats later passes null.
            checkedDescriptionFormat = getString(Styleable.FavoriteToggleButton_checkedDescriptionFormat) ?: ""
            uncheckedDescriptionFormat = getString(Styleable.FavoriteToggleButton_uncheckedDescriptionFormat) ?: ""
            recycle()
        }
    }

    /**
     * sets the content description for the view by providing a poiName used during
     * content description formatting
     */
    public fun updateContentDescription(
        poiName: String?,
        checkedDescriptionFormat: String? = null,
        uncheckedDescriptionFormat: String? = null
    ) {
        timber.log.Timber.d("setContentDescriptionByPoiName")
        this.poiName = poiName ?: ""
        // Formats passed in override the stored ones for this call only; they are not kept, so the
        // next setChecked uses the stored formats again.
        descriptionFormat = when {
            isChecked -> checkedDescriptionFormat ?: this.checkedDescriptionFormat
            uncheckedDescriptionFormat == null -> this.uncheckedDescriptionFormat
            else -> uncheckedDescriptionFormat
        }
        // A null format clears the description. For example, format "Save %s" with poiName "Cafe"
        // gives "Save Cafe".
        contentDescription = descriptionFormat?.let { String.format(it, this.poiName) }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Passes no formats, so the stored formats are used.
        updateContentDescription(poiName)
    }

    public companion object {

        /**
         * sets default content description formats for both unchecked and
         * checked buttons
         */
        public fun setDescriptionFormats(favoriteToggleButton: FavoriteToggleButton, uncheckedFormat: String?, checkedFormat: String?) {
            // Does not refresh the current description; the new formats apply on the next
            // updateContentDescription or setChecked.
            favoriteToggleButton.uncheckedDescriptionFormat = uncheckedFormat
            favoriteToggleButton.checkedDescriptionFormat = checkedFormat
        }
    }
}
