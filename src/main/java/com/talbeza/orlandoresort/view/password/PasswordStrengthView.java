package com.talbeza.orlandoresort.view.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;

/**
 * The meter under a new password: a bar rated by AccountUtils.getPasswordStrength. Empty shows
 * nothing, a password refused for its length, a single repeated character or equal to the value
 * it must differ from shows a short weak bar, an acceptable one a full strong bar.
 */
public class PasswordStrengthView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strength = 4;

    public PasswordStrengthView(Context context) {
        super(context);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rates password (see AccountUtils.getPasswordStrength; other is the value it must not equal).
     */
    public void setPassword(String password, String other) {
        strength = AccountUtils.getPasswordStrength(password, other);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strength == 4) {
            return;
        }
        boolean strong = strength == 0;
        paint.setColor(ContextCompat.getColor(getContext(),
                strong ? R.color.password_strength_strong : R.color.password_strength_weak));
        float width = strong ? getWidth() : getWidth() / 3f;
        canvas.drawRect(0, 0, width, getHeight(), paint);
    }
}
