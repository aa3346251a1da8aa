/*
 * Shows a frame animation as an image view. The constructor sets the loader drawable and starts
 * it, so it runs from creation with no extra call.
 */
package com.solranex.globaldesign.view.loading

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solranex.globaldesign.DrawableIds2

class CustomLoader : AppCompatImageView
{
    constructor(context: Context, attributeSet: AttributeSet?)
            : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)
    {
        setImageResource(DrawableIds2.loaderAnimation)

        //Cast into an animation drawable
        val frameAnimation: AnimationDrawable = drawable as AnimationDrawable

        //Start the animation
        frameAnimation.start()
    }


}
