/*
 * A header item for the reservation selection screen that carries an optional image string, a
 * display name and a placeholder drawable, and resizes its images when bound.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.BindingViewHolder
import com.solranex.core.binding.ItemBinder
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.ReservationItemBinding
import com.solranex.ridereservation.utils.screenHeightScaled

data class ReservationSelectionHeaderBaseObservable(
    val rrPoiImage: String?,
    val rrPoiDisplayName: String? = null,
    @DrawableRes val rrPlaceHolder: Int
) : BaseBindingItem(), ItemBinder {

    override fun getLayoutId(): Int = LayoutIds.reservation_selection_header

    override fun bind(holder: BindingViewHolder<ViewDataBinding>) {
        val binding = holder.binding
        // Only a ReservationItemBinding is resized; any other binding type leaves the views as
        // they are.
        if (binding is ReservationItemBinding) {
            val imageView: ImageView = binding.iconImage
            val layoutParams = imageView.layoutParams
            // The height comes from screenHeightScaled with a factor of 0.35, truncated by toInt,
            // so a result of 700.9 gives 700.
            layoutParams.height = screenHeightScaled(imageView.context, 0.35).toInt()
            // Assigning layoutParams again requests a new layout, so the changed height takes
            // effect.
            imageView.layoutParams = layoutParams
            // The arrow shares the same params object, so any later edit to it changes both views.
            binding.arrowImage.layoutParams = layoutParams
        }
    }
}
