/*
 * Provides a point-of-interest card with two variants chosen by the poiCardSize attribute: a
 * medium card sized to the screen width, or a card with a colored banner. initView inflates the
 * chosen layout, caches its child views in private fields and then applies every XML attribute
 * through the public setters. Companion binding adapters wire the favorite, locate and card-body
 * clicks to a SwimlaneCallback and set content descriptions and bubble configuration. The
 * isClickable flag is shared state: setPoiClickable writes it, and bindClickListeners reads it to
 * decide whether the body gets a listener.
 */
package com.solranex.globaldesign.view.cardview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import com.solranex.globaldesign.R
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback
import com.solranex.globaldesign.model.BannerConfig
import com.solranex.globaldesign.model.BubbleViewConfig
import com.solranex.globaldesign.util.loadCardImage
import com.solranex.globaldesign.view.bubble.UPRBubbleView
import com.solranex.globaldesign.view.button.FavoriteToggleButton

class UPRPoiCardView : MaterialCardView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.UPRPoiCardView)
        // With the safe cast, a missing inflater logs and returns early; the cached view fields
        // then stay uninitialized and any later setter would throw.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        // A poiCardSize of 0 or absent selects the medium layout; any other value selects the
        // banner layout.
        val isMediumCard = attributes.getInt(R.styleable.UPRPoiCardView_poiCardSize, 0) == 0
        inflater?.apply {
            if (isMediumCard) {
                inflate(R.layout.poi_card_medium, this@UPRPoiCardView, true)
                val cardViewParams = rootView.findViewById<ConstraintLayout>(R.id.card_view_root_layout)!!.layoutParams
                val metrics = context.resources.displayMetrics
                cardViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Same sizing rule as the medium variant elsewhere: 81% of the screen width, for
                // example 810 px on a 1000 px screen.
                cardViewParams.width = (metrics.widthPixels * 0.81).toInt()
                layoutParams = cardViewParams
            } else {
                inflate(R.layout.poi_card_with_banner, this@UPRPoiCardView, true)
                // Only the banner layout assigns this field, so in the medium variant it stays
                // null and setBannerConfig does nothing.
                bannerLayout = findViewById(R.id.banner_layout)
            }
        } ?: run {
            timber.log.Timber.d("Inflater is null.")
            return
        }
        // Both layouts must provide all of these ids, because the fields are non-null lateinit
        // values used by every setter.
        cardViewRootLayout = findViewById(R.id.card_view_root_layout)
        poiHeader = findViewById(R.id.tv_poi_header)
        displayName = findViewById(R.id.tv_poi_display_name)
        additionalInfo = findViewById(R.id.tv_poi_additional_info)
        poiLocate = findViewById(R.id.iv_poi_locate)
        favoriteToggleButton = findViewById(R.id.btn_poi_item_favorite_toggle)
        bubbleView = findViewById(R.id.bubble_view)
        setPoiHeaderText(attributes.getString(R.styleable.UPRPoiCardView_poiHeaderText))
        setDisplayNameText(attributes.getString(R.styleable.UPRPoiCardView_displayNamePoiText))
        setAdditionalInfo(attributes.getString(R.styleable.UPRPoiCardView_additionalInfoPoiText))
        loadCardImage(attributes.getString(R.styleable.UPRPoiCardView_poiImageUrl), attributes.getResourceId(R.styleable.UPRPoiCardView_poiPlaceholderDrawableId, -1))
        // Missing descriptions become empty strings before they reach the favorite button.
        setFavoriteContentDesc(attributes.getString(R.styleable.UPRPoiCardView_favoriteOnContentDescription) ?: "", attributes.getString(R.styleable.UPRPoiCardView_favoriteOffContentDescription) ?: "")
        setLocateContentDesc(attributes.getString(R.styleable.UPRPoiCardView_poiLocateContentDescription) ?: "")
        // Defaults when attributes are absent: favorites hidden and unchecked, locate shown, and
        // the card clickable.
        setFavoritesVisibility(attributes.getBoolean(R.styleable.UPRPoiCardView_favoritesVisibility, false))
        setFavoritesChecked(attributes.getBoolean(R.styleable.UPRPoiCardView_isFavoritesChecked, false))
        // -1 is the fallback when no drawable is given; the setter catches the resulting lookup
        // failure.
        setFavoriteDrawableRes(attributes.getResourceId(R.styleable.UPRPoiCardView_favoriteIconDrawableId, -1))
        setLocateVisibility(attributes.getBoolean(R.styleable.UPRPoiCardView_locateVisibility, true))
        setPoiClickable(attributes.getBoolean(R.styleable.UPRPoiCardView_poiViewClickable, true))
        // Both configs start as null, so the banner is hidden until a config is bound.
        setBubbleConfig(null)
        setBannerConfig(null)
        attributes.recycle()
    }

    companion object {
        /**
         * The favorite button reports onSwimlaneAdded and the locate icon reports
         * onSwimlaneRemoved. The card body reports onSwimlaneBound only if the card was clickable
         * when this adapter ran.
         */
        @JvmStatic
        @BindingAdapter("bindCardClickListeners")
        fun UPRPoiCardView.bindClickListeners(
            cardCallback: SwimlaneCallback,
            item: PoiCardItemBaseObservable
        ) {

            this.favoriteToggleButton.setOnClickListener {
                cardCallback.onSwimlaneAdded(item)
            }
            this.poiLocate.setOnClickListener {
                cardCallback.onSwimlaneRemoved(item)
            }

            // isClickable is read at bind time, so a later setPoiClickable call does not re-add or
            // remove this listener.
            if (isClickable) this.cardViewRootLayout.setOnClickListener {
                cardCallback.onSwimlaneBound(item)
            }
            else {
                this.cardViewRootLayout.setOnClickListener(null)
                // setOnClickListener marks a view clickable even when given null, so clickability
                // is reset after the listener is cleared.
                this.cardViewRootLayout.isClickable = isClickable
            }
        }

        @JvmStatic
        @BindingAdapter("contentDescriptionAdapterPoiCard")
        fun UPRPoiCardView.setLocateContentDesc(locateContentDesc: String) {
            poiLocate.contentDescription = locateContentDesc
        }

        @JvmStatic
        @BindingAdapter("contentDescriptionFormatAdapterPoiCard")
        fun UPRPoiCardView.setFavoriteContentDesc(
            favoriteOnContentDesc: String,
            favoriteOffContentDesc: String
        ) {
            // The off description is passed before the on description, the reverse of this
            // adapter's parameter order.
            FavoriteToggleButton.setDescriptionFormats(
                favoriteToggleButton,
                favoriteOffContentDesc,
                favoriteOnContentDesc
            )
        }


        @JvmStatic
        @BindingAdapter("bubbleConfigAdapter")
        fun UPRPoiCardView.setBubbleConfig(config: BubbleViewConfig?) {
            this.bubbleView.setConfig(config)
        }

    }

    fun setAdditionalInfo(str: String?) {
        this.additionalInfo.text = str
    }

    /**
     * A null config hides the banner and returns from run only. Color and tint values of 0 leave
     * the current colors in place. imageRes is always applied, and the banner becomes visible only
     * after all fields are set.
     */
    fun setBannerConfig(config: BannerConfig?) {
        bannerLayout?.run {
            if (config == null) {
                visibility = View.GONE
                return@run
            }
            if (config.backgroundColorRes != 0) {
                setBackgroundColor(ContextCompat.getColor(this@UPRPoiCardView.context, config.backgroundColorRes))
            }
            // The banner views are looked up on every call rather than cached in fields.
            val textView = this@UPRPoiCardView.findViewById<AppCompatTextView>(R.id.tv_banner_header)
            val imageView = this@UPRPoiCardView.findViewById<AppCompatImageView>(R.id.iv_banner_icon)
            textView.text = config.header
            if (config.textColorRes != 0) {
                textView.setTextColor(ContextCompat.getColor(this@UPRPoiCardView.context, config.textColorRes))
            }
            imageView.setImageResource(config.imageRes)
            if (config.tintRes != 0) {
                imageView.imageTintList =
                    ContextCompat.getColorStateList(this@UPRPoiCardView.context, config.tintRes)
            }
            visibility = View.VISIBLE
        }
    }

    fun setDisplayNameText(text: String?) {
        displayName.text = text
    }

    fun setFavoriteDrawableRes(drawableRes: Int) {
        try {
            // An invalid id such as the -1 fallback throws NotFoundException; it is printed and
            // the previous background stays.
            favoriteToggleButton.background = ContextCompat.getDrawable(
                favoriteToggleButton.context,
                drawableRes
            )
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    fun setFavoritesChecked(checked: Boolean) {
        favoriteToggleButton.isChecked = checked
    }

    fun setFavoritesVisibility(visible: Boolean) {
        favoriteToggleButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLocateVisibility(visible: Boolean) {
        poiLocate.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPoiClickable(clickable: Boolean) {
        // This sets the card's own flag, which bindClickListeners reads, not the flag on the inner
        // root layout.
        isClickable = clickable
    }

    fun setPoiHeaderText(text: String?) {
        poiHeader.text = text
    }

    private lateinit var cardViewRootLayout: ConstraintLayout
    private lateinit var poiHeader: TextView
    private lateinit var displayName: TextView
    private lateinit var additionalInfo: TextView
    private lateinit var poiLocate: ImageView
    private lateinit var favoriteToggleButton: FavoriteToggleButton
    private lateinit var bubbleView: UPRBubbleView
    /**
     * Nullable because only the banner variant contains this view.
     */
    private var bannerLayout: LinearLayoutCompat? = null

}
