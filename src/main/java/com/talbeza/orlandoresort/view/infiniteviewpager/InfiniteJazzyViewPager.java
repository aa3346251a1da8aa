/*
 * A fragment ViewPager that loops: when a drag begins on the first or last page, the adapter's
 * fragment list is rotated by one and the current item is shifted. The edge page therefore always
 * has a neighbour. Page selection publishes the selected fragment's own position on one RxJava
 * subject and announces its description. Touch actions and scroll callbacks go out on a second
 * subject. Programmatic drags run as beginFakeDrag, then setDrag calls, then endFakeDrag, sharing
 * maxOffset and currentOffset.
 */
package com.talbeza.orlandoresort.view.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingCarouselFragment;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class InfiniteJazzyViewPager extends JazzyViewPager {

    private InfiniteViewPagerAdapter infiniteViewPagerAdapter;
    /**
     * Emits the position reported by the fragment itself, which stays stable while the pager index
     * changes after each rotation.
     */
    private PublishSubject<Integer> currentPositionSubject = PublishSubject.create();
    /**
     * Receives both raw MotionEvent action codes from onInterceptTouchEvent and the constant 1
     * from every onPageScrolled call.
     */
    private PublishSubject<Integer> motionEventPublishSubject = PublishSubject.create();
    /**
     * Pager width captured when a fake drag begins; setDrag treats it as 100 percent.
     */
    private int maxOffset;
    private int newPosition;
    /**
     * Pixel offset already applied during the current fake drag, so setDrag can send only the
     * difference.
     */
    private float currentOffset;

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // The list is rotated before the page moves, giving the edge page a neighbour on the
            // side being dragged toward. setCurrentItem without smooth scrolling keeps the same
            // fragment on screen at its shifted index.
            if (state == 1) { // 1 - scroll started
                final int position = getNewCurrentPosition(getCurrentItem());
                setCurrentItem(position, false);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            motionEventPublishSubject.onNext(1);
        }

        @Override
        public void onPageSelected(final int position) {
            infiniteViewPagerAdapter = (InfiniteViewPagerAdapter) getAdapter();
            if (infiniteViewPagerAdapter != null) {
                // Returns whichever fragment now sits at this index after rotations; every
                // fragment in the list must be an OnBoardingCarouselFragment for this cast.
                OnBoardingCarouselFragment fragment = (OnBoardingCarouselFragment) infiniteViewPagerAdapter.getItem(position);
                newPosition = fragment.getPosition();
                currentPositionSubject.onNext(newPosition);
                announceForAccessibility(fragment.getCarouselContentDescription());
            }
        }

    };

    public InfiniteJazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(onPageChangeListener);

        // Live region so that content changes of the pager are announced to accessibility users
        setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);

    }

    @Override
    public boolean beginFakeDrag() {
        // Measured width at drag start, so setDrag(100) moves by one full page width.
        maxOffset = getWidth();
        return super.beginFakeDrag();
    }

    @Override
    public void endFakeDrag() {
        // Ending only an active fake drag avoids the pager's own error; anything super throws is
        // logged, not rethrown. currentOffset is reset regardless, so the next drag starts from
        // zero.
        if (isFakeDragging()) {
            try {
                super.endFakeDrag();
            } catch (Exception e) {
                timber.log.Timber.w(e, "endFakeDragException : ");
            }
        }
        currentOffset = 0.0f;
    }

    // Moves a fragment from one end of the list to the other and returns the resulting position shift
    private int cyclePagerFragments(List<Fragment> pagerFragments, int position) {
        // lastPosition is taken before removal. For [A,B,C,D] at position 3, removing A and
        // inserting it at 3 gives [B,C,D,A], so D moves to index 2 (-1). At position 0, D moves to
        // the front, giving [D,A,B,C] with A at index 1 (+1). Middle positions change nothing and
        // return 0.
        int resultPosition = 0;
        int lastPosition = pagerFragments.size() - 1;
        if (position == lastPosition) {
            pagerFragments.add(lastPosition, pagerFragments.remove(0));
            resultPosition = -1;
        } else if (position == 0) {
            pagerFragments.add(0, pagerFragments.remove(lastPosition));
            resultPosition = 1;
        }
        return resultPosition;
    }

    public io.reactivex.Observable<Integer> getMotionObserver() {
        return motionEventPublishSubject;
    }

    public int getNewCurrentPosition(int oldPosition) {
        int newPosition = oldPosition;
        infiniteViewPagerAdapter = (InfiniteViewPagerAdapter) getAdapter();
        if (infiniteViewPagerAdapter != null) {
            List<Fragment> pagerFragments = infiniteViewPagerAdapter.getPagerFragments();
            // Lists of two or fewer are never rotated; the adapter expands two-item lists to four
            // so they pass this check.
            if (pagerFragments.size() > 2) {
                int resultPosition = cyclePagerFragments(pagerFragments, oldPosition);

                if (resultPosition != 0) {
                    // The list is the adapter's own object, already changed in place.
                    // notifyDataSetChanged, combined with POSITION_NONE in the adapter, makes the
                    // pager rebuild its pages.
                    infiniteViewPagerAdapter.setPagerFragments(pagerFragments);
                    infiniteViewPagerAdapter.notifyDataSetChanged();
                    // Example: position 3 in a four-item list becomes 2, still showing the same
                    // fragment.
                    newPosition = oldPosition + resultPosition;
                }
            }
        }
        return newPosition;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public io.reactivex.Observable<Integer> observeCurrentPosition() {
        return currentPositionSubject;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        motionEventPublishSubject.onNext(ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Keep
    public void setDrag(float dragValue) {
        if (isFakeDragging()) {
            // dragValue is a percentage of maxOffset. At width 1000, moving from 20 to 30 gives
            // value 300 against a current offset of 200. The call then passes -100, and the sign
            // flip scrolls toward the next page as dragValue grows.
            float value = (float) maxOffset / 100.0f * dragValue;
            float fakeDragBy = (value - currentOffset) * -1.0f;
            try {
                fakeDragBy(fakeDragBy);
            } catch (Exception e) {
                timber.log.Timber.w(e, "fakeDragException");
            }
            timber.log.Timber.d("Dragged by value : %s", fakeDragBy);
            // Stored even if fakeDragBy threw, so the next call measures its delta from this
            // value.
            currentOffset = value;
        }
    }


}
