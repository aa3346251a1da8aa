/*
 * Holds display data for one trivia footer item bound to the item_trivia_footer layout: size
 * values read from the theme at construction, a label made from the selection number, and flags
 * for spanned, expanded, correct, hidden and alternate display. The constructor fixes span,
 * spanned and expanded, and the size getters then choose between the stored values by either the
 * alternate flag or the span. Only setCorrect and setHidden notify bound views.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

public class TriviaFooterViewModel extends BaseItemViewModel {
    /**
     * The four size fields are filled once, by loadWideSizes and loadCompactSizes, from four theme
     * getters, and no setter changes them afterwards.
     */
    private int compactWidth;
    private int compactHeight;
    private int wideWidth;
    private int wideHeight;
    private String label;
    private int span;
    private int position;
    private boolean spanned;
    private boolean correct;
    private boolean hidden;
    private int selection;
    private boolean expanded;
    private boolean alternate;

    TriviaFooterViewModel(GamificationTheme theme, int wide, int position, int selection) {
        super(theme);
        this.span = wide;
        this.position = position;
        this.selection = selection;
        // The label is fixed here from the starting selection, so 3 gives "3"; a later
        // setSelection does not change it.
        this.label = String.valueOf(selection);
        loadWideSizes(theme);
        loadCompactSizes(theme);
        // Any positive width marks the item as spanned and expanded, while zero or a negative
        // value leaves both false; span keeps the raw value that getSpanWidth and getSpanHeight
        // test.
        spanned = wide > 0;
        expanded = spanned;
    }

    private boolean isAlternate() {
        return alternate;
    }

    private void loadWideSizes(GamificationTheme theme) {
        wideWidth = theme.getButtonColor();
        wideHeight = theme.getSurfaceColor();
    }

    private void loadCompactSizes(GamificationTheme theme) {
        compactWidth = theme.getHighlightAltColor();
        compactHeight = theme.getDividerColor();
    }

    public int getAdaptiveWidth() {
        if (isAlternate()) {
            return wideHeight;
        }
        return wideWidth;
    }

    public int getAdaptiveHeight() {
        if (isAlternate()) {
            return compactHeight;
        }
        return compactWidth;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trivia_footer;
    }

    public int getSelection() {
        return this.selection;
    }

    /**
     * This makes the same choice of size field as getAdaptiveHeight, but by span rather than the
     * alternate flag, so the two can differ when setAlternate does not match the span.
     */
    public int getSpanHeight() {
        if (span > 0) {
            return compactHeight;
        }
        return compactWidth;
    }

    public int getSpanWidth() {
        if (span > 0) {
            return wideHeight;
        }
        return wideWidth;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCorrect() {
        return correct;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSpanned() {
        return spanned;
    }

    public void setAlternate(boolean alternate) {
        this.alternate = alternate;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
        notifyPropertyChanged(625);
    }

    /**
     * Only the field changes here: no notification is raised, and the label keeps its constructor
     * value.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    // Stores the given flag
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        notifyPropertyChanged(946);
    }
}
