/*
 * A MaterialButton subclass that adds no behavior of its own; the two-argument constructor passes
 * a default style attribute of 0 to the three-argument one.
 */
package com.solranex.globaldesign.view.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

public class UPRButton : MaterialButton {

    public constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(
        context,
        attrs,
        0,
    )

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr
    )
}
