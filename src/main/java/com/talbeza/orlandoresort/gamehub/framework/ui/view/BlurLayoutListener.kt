/*
 * Performs the one-time initial blur for a frosted wrapper. On the first global layout it checks
 * that the wrapper holds two children, renders the second child into a blurred bitmap, shows that
 * in the bound image view and hides the source child. It then unregisters itself, so later layout
 * passes do nothing.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.get
import java.io.InvalidObjectException

/**
 * Blurs the wrapper's second child once, after the first layout pass.
 */
internal class BlurLayoutListener(private val wrapper: UPRFrostedViewWrapper) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (wrapper.mBlurBitmap == null) {
            // A wrong child count throws out of the layout callback, which aborts the layout pass
            // instead of silently skipping the blur.
            if (wrapper.childCount != 2) {
                throw InvalidObjectException("The view group should contain exactly two children.\n                            |One is the source and one is destination. \n                            |Invalid number of Source child.")
            }
            if (wrapper.mBlurBitmap != null) {
                wrapper.mBlurBitmap?.recycle()
            }
            val blurredBitmap = wrapper.createBlurredBitmap(wrapper[1])
            wrapper.mBlurBitmap = blurredBitmap
            val binding = wrapper.binding

            binding.imageView.setImageBitmap(wrapper.mBlurBitmap)
            // INVISIBLE keeps the child's layout space and measured size, which refreshBlurBitmap
            // relies on when it draws the child again later.
            wrapper[1].visibility = View.INVISIBLE
        }
        // Removal runs whether or not a bitmap was already present, so each registration fires at
        // most once.
        wrapper.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
