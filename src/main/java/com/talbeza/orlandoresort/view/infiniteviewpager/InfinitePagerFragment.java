package com.talbeza.orlandoresort.view.infiniteviewpager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of the infinite pager. The pager shows copies of the pages when it has too few to
 * cycle through, so each page can make a copy of itself: a new fragment of the same class with
 * the same arguments.
 */
public abstract class InfinitePagerFragment extends Fragment {

    @Override
    public InfinitePagerFragment clone() {
        try {
            InfinitePagerFragment copy = getClass().getDeclaredConstructor().newInstance();
            if (getArguments() != null) {
                copy.setArguments(new Bundle(getArguments()));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A pager fragment needs a public no-argument constructor", e);
        }
    }
}
