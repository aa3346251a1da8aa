/*
 * Looks up the info window's container, POI card, favorite toggle and image once at construction,
 * so the window adapter can rebind them for each marker. resetCard blanks every field the adapter
 * later fills. This keeps data from a previously shown POI from remaining when the next one lacks
 * a value.
 */
package com.solranex.mapkit.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solranex.globaldesign.util.loadCardImage
import com.solranex.globaldesign.view.button.FavoriteToggleButton
import com.solranex.globaldesign.view.cardview.UPRPoiCardView
import com.solranex.mapkit.MapColorIds
import com.solranex.mapkit.ResourceIds

internal class PoiViewHolder(itemView: View, @DrawableRes POI_PLACEHOLDER_IMAGE: Int) :
    RecyclerView.ViewHolder(itemView) {
    val container: ViewGroup
    val poiCardView: UPRPoiCardView
    val favoriteToggle: FavoriteToggleButton
    val poiImage: ImageView

    init {
        container = itemView.findViewById(ResourceIds.poi_window_root_container)
       poiCardView = itemView.findViewById(ResourceIds.map_poi_card)
        // The toggle and the image are searched inside the card, not in the whole item view.
        favoriteToggle = poiCardView.findViewById(ResourceIds.poi_item_favorite_toggle)
        poiImage = poiCardView.findViewById(ResourceIds.iv_poi)
        // The background color is applied only if the card contains this container.
        poiCardView.findViewById<ConstraintLayout>(ResourceIds.poi_card_container)?.also { viewGroup ->
            viewGroup.setBackgroundColor(ContextCompat.getColor(viewGroup.context,MapColorIds.subtitleColor))
        }
        poiCardView.setFavoriteDrawableRes(POI_PLACEHOLDER_IMAGE)
    }

    fun resetCard(@DrawableRes placeholder: Int) {
        poiCardView.setPoiHeaderText(null)
        poiCardView.setDisplayNameText(null)
        poiCardView.setAdditionalInfo(null)
        poiCardView.loadCardImage(null,placeholder)
        poiCardView.setFavoritesVisibility(false)
        UPRPoiCardView.run { poiCardView.setBubbleConfig(null) }
        poiCardView.setBannerConfig(null)
        // bindPoiDetails never turns this back on, so the locate control stays hidden in the info
        // window.
        poiCardView.setLocateVisibility(false)
    }

}
