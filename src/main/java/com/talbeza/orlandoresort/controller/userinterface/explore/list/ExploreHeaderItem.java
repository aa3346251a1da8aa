package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import androidx.annotation.ColorInt;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.IdentifiableBindingItem;

import java.util.Objects;

/**
 * A section header of an explore list (a wait-time, distance, show-time or A to Z bucket), drawn
 * on the list's header colour. Its id is the bucket's label key.
 */
public class ExploreHeaderItem extends IdentifiableBindingItem {

    private final String headerId;
    private final String text;
    @ColorInt
    private final int layoutColor;

    public ExploreHeaderItem(String headerId, String text, @ColorInt int layoutColor) {
        this.headerId = headerId;
        this.text = text;
        this.layoutColor = layoutColor;
    }

    @Override
    public Object getId() {
        return headerId;
    }

    public String getText() {
        return text;
    }

    public int getLayoutColor() {
        return layoutColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_explore_section_header;
    }

    @Override
    public int hashCode() {
        return Objects.hash(headerId, text, layoutColor);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreHeaderItem)) {
            return false;
        }
        ExploreHeaderItem other = (ExploreHeaderItem) obj;
        return Objects.equals(headerId, other.headerId) && Objects.equals(text, other.text)
                && layoutColor == other.layoutColor;
    }
}
