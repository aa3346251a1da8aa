/*
 * Custom view that draws a row of grey dots in which one dot at a time is larger, giving a typing
 * effect. An Animation with no transform of its own serves as a repeating timer: every frame calls
 * invalidate, and every 300 ms repeat moves currentDot to the next dot, wrapping at dotCount. The
 * animation starts when the view is attached to a window and repeats without end.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.messages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import timber.log.Timber;

public class TypingIndicatorView extends View
{

  /**
   * All sizes are raw pixels and do not scale with screen density.
   */
  private int dotRadius = 5;
  private int dotCenterY = 9;
  private int currentDot;
  private int dotCount = 3;

  public TypingIndicatorView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  private void drawDots(Canvas canvas, Paint paint)
  {
    for (int i = 0; i < dotCount; i++)
    {
      if (i == currentDot)
      {
        // The current dot uses dotCenterY (9) as its radius, so it spans 0 to 18 and fills the
        // measured height. The other dots have radius 5. Centers fall at x = 10, 30 and 50.
        canvas.drawCircle(10 + i * 20, dotCenterY, dotCenterY, paint);
      }
      else
      {
        canvas.drawCircle(10 + i * 20, dotCenterY, dotRadius, paint);
      }
    }
  }

  private void startTypingAnimation()
  {
    Animation translateAnimation = new TypingIndicatorAnimation();
    translateAnimation.setDuration(300);
    translateAnimation.setRepeatCount(Animation.INFINITE);
    translateAnimation.setInterpolator(new LinearInterpolator());
    translateAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      @Override
      public void onAnimationStart(Animation animation)
      {
        Timber.i("TypingIndicatorView: onAnimationStart");
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
        Timber.i("TypingIndicatorView: onAnimationEnd");
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {
        // Cycles 0, 1, 2, 0 with the default dotCount of 3.
        currentDot++;
        if (currentDot == dotCount)
        {
          currentDot = 0;
        }
        Timber.i("TypingIndicatorView: onAnimationRepeat");
      }
    });
    startAnimation(translateAnimation);
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    startTypingAnimation();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // A new Paint is built on every draw, that is, on every animation frame.
    Paint paint = new Paint();
    paint.setColor(Color.parseColor("#C0C0C0"));
    drawDots(canvas, paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height is twice dotCenterY (18 px) so the enlarged dot fits. Width is fixed at 180 px,
    // whatever the measure specs ask for.
    int h = dotCenterY * 2;
    int w = 180;
    setMeasuredDimension(w, h);
  }

  private class TypingIndicatorAnimation extends Animation
  {
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
      super.applyTransformation(interpolatedTime, t);
      // Forcing a redraw on every frame is what makes onDraw pick up the new currentDot.
      invalidate();
    }
  }
}
