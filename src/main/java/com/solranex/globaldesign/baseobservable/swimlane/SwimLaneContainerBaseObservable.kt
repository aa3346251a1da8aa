/*
 * Wraps another binding item so it can be shown as a card in a swimlane, taking a given percent of
 * the screen width. The two static helpers do the view work. addChild inflates the child's own
 * layout, binds the child and an action listener to it, and puts it first in the container.
 * setWidthPercent sizes the container from the screen width. Equality covers the id, the child and
 * the percent.
 */
package com.solranex.globaldesign.baseobservable.swimlane

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.BindingIds
import com.solranex.globaldesign.LayoutIds

class SwimLaneContainerBaseObservable(
    private val id: Any,
    val child: BaseBindingItem,
    // %age of screen width
    val percent: Float = 81f
) : IdentifiableBindingItem() {

    override fun getId(): Any = id


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwimLaneContainerBaseObservable) return false

        if (id != other.id) return false
        if (child != other.child) return false
        if (percent != other.percent) return false

        return true
    }

    override fun getLayoutId(): Int = LayoutIds.item_swim_lane_container

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + child.hashCode()
        result = 31 * result + percent.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemSwimLaneContainerBaseObservable(id=$id, child=$child, percent=$percent)"
    }

    companion object {
        @JvmStatic
        fun addChild(
            parentContainer: ViewGroup,
            childBaseObservable: BaseBindingItem,
            actionCallback: ItemAdapter.Listener
        ) {
            // Uses the container's own context, so callers don't have to pass one in.
            val inflater =
                parentContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false, so the root comes back unattached and addView below attaches
            // it. Passing the parent still lets the layout's root parameters be resolved against
            // the container.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                childBaseObservable.layoutId,
                parentContainer,
                false
            )
            // Both variables must be declared in the child's layout. If one is not, setVariable
            // returns false and sets nothing.
            binding.setVariable(BindingIds.baseObservable, childBaseObservable)
            binding.setVariable(BindingIds.actionCallback, actionCallback)

            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 makes the child the container's first view, so it is drawn behind any views
            // already there. The MATCH_PARENT params replace any produced during inflation.
            parentContainer.addView(binding.root, 0, layoutParams)
        }

        /**
         * Expects the view to already have layout params, because it edits them in place.
         * Reassigning them afterwards makes the view request a new layout. For example, percent 81
         * on a 1080-pixel-wide screen gives 81 * 1080 / 100 = 874.8, which is truncated to 874.
         */
        @JvmStatic
        fun setWidthPercent(parentViewGroup: ViewGroup, percent: Float) {
            val layoutParams = parentViewGroup.layoutParams
            val screenWidth = parentViewGroup.resources.displayMetrics.widthPixels
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = (percent * screenWidth / 100).toInt()
            parentViewGroup.layoutParams = layoutParams
        }
    }
}
