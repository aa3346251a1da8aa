/*
 * Holds the state for a grid of one to six quick links and provides the static helpers that apply
 * that state to views. setLinks checks the list size, derives the column count and each link's
 * highlight flag, records the item count, and passes the list to the DiffAdapter in binder.
 * columnCount and dividersEnabled tell data binding when they change. gridHelper lets divider
 * decorations read the most recently recorded item count. The companion functions style a card,
 * set a grid's span count, and add or remove divider decorations.
 */
package com.solranex.globaldesign.baseobservable

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solranex.core.binding.DiffAdapter
import com.solranex.globaldesign.BindingIds
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.view.decorator.DividerItemDecoration
import timber.log.Timber

class QuickLinkObservable(listener: DiffAdapter.DiffListener?) : BaseObservable() {
    /**
     * Grid column count. Every assignment, including one to the same value, fires a binding
     * notification.
     */
    var columnCount = 1
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.columnCount)
        }

    var dividersEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.dividersEnabled)
        }

    /**
     * Adapter that setLinks fills. The listener passed to the constructor goes straight to it.
     */
    val binder = DiffAdapter(listener)

    fun setLinks(list: List<ItemQuickLinkBaseObservable>) {
        // The size is recorded before validation, so gridHelper reports it even when the next
        // check throws.
        itemCount = list.size

        if (list.size < 1 || list.size > 6)
            throw IllegalArgumentException("QuickLink does not support list less than 1 and more than 6 " +
                    " items.")

        // Up to two links share one row; longer lists use at most three columns.
        if (list.size <= 2) {
            columnCount = list.size
            list.forEach { it.highlighted = 0 }
        } else {
            list.forEach { it.highlighted = 1 }
            columnCount = if (list.size >= 5) 3 else list.size
        }
        // Submitted after the flags and columns are set, so the adapter receives links whose
        // highlighted value is already final.
        binder.submitList(list)
    }

    private var itemCount = 0

    /**
     * Shared with DividerItemDecoration so that dividers can be laid out against the current link
     * count.
     */
    val gridHelper = object: DividerItemDecoration.ItemCountProvider {
        override fun getItemCount(): Int {
            return itemCount
        }
    }

    companion object {
        @JvmStatic
        fun applyCardStyle(view: CardView, isLeft: Boolean) {
            // The left card gets the corner radius and elevation from resources, falling back to 0
            // elevation when there is no context. Any other card is flat with square corners.
            val radius = if (isLeft) {
                view.setRadius(view.resources.getDimension(Dimens.cardCornerRadius))
                view.context?.resources?.getDimension(Dimens.cardElevation) ?: 0f
            } else {
                view.setRadius(0f)
                0f
            }
            view.cardElevation = radius

            view.setCardBackgroundColor(if (isLeft) Color.WHITE else ContextCompat.getColor(view.context, Colors.cardBackground))
        }

        @JvmStatic
        fun setSpanCount(view: RecyclerView, spanCount: Int) {
            val layoutManager = view.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.setSpanCount(spanCount)
            }
        }

        @JvmStatic
        fun applyDividers(view: RecyclerView, dividerDrawable: Drawable, dividersEnabled: Boolean, gridDecoratorHelper: DividerItemDecoration.ItemCountProvider) {
            val layoutManager = view.layoutManager

            if (layoutManager is GridLayoutManager) {
                // The drawable is tinted in place, so every holder of the same Drawable instance
                // sees the divider color.
                DrawableCompat.setTint(dividerDrawable, ContextCompat.getColor(view.context, Colors.divider))

                // Each call with dividers enabled adds one vertical and one horizontal decoration.
                if (dividersEnabled) {
                    DividerItemDecoration(view.context,
                            RecyclerView.VERTICAL, gridDecoratorHelper).let {
                        it.setDivider(dividerDrawable)
                        view.addItemDecoration(it)
                    }
                    DividerItemDecoration(view.context,
                            RecyclerView.HORIZONTAL, gridDecoratorHelper).let {
                        it.setDivider(dividerDrawable)
                        view.addItemDecoration(it)
                    }
                } else {
                    // Removes every decoration on the view, including ones not added here, and
                    // then invalidates so the dividers disappear at once.
                    while (view.itemDecorationCount > 0) {
                        view.removeItemDecorationAt(0)
                    }
                    view.invalidate()
                }
            } else {
                Timber.d("Not a grid layout manager.")
            }
        }
    }
}
