/*
 * Keeps the explore screen's state in an androidx ViewModel so it can outlive configuration
 * changes. It holds two SQLite queries, a selected index and an explore type. Each value is a
 * plain nullable field behind a getter and setter, with no checks or change notification, so
 * readers must handle null until a setter has run.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ExploreViewModel extends ViewModel {


    /**
     * The two queries are held separately and set independently of each other.
     */
    private androidx.sqlite.db.SupportSQLiteQuery firstQuery;
    private androidx.sqlite.db.SupportSQLiteQuery secondQuery;
    /**
     * This is a boxed Integer, so null means no index has been chosen yet, which is distinct from
     * 0.
     */
    private Integer selectedIndex;
    /**
     * The explore type of the screen holding the pages; null until set.
     */
    private Integer exploreType;

    public final androidx.sqlite.db.SupportSQLiteQuery getFirstQuery() {
        return firstQuery;
    }

    public final androidx.sqlite.db.SupportSQLiteQuery getSecondQuery() {
        return secondQuery;
    }

    public final Integer getSelectedIndex() {
        return selectedIndex;
    }

    public final void setFirstQuery(androidx.sqlite.db.SupportSQLiteQuery firstQuery) {
        this.firstQuery = firstQuery;
    }

    public final void setSecondQuery(androidx.sqlite.db.SupportSQLiteQuery secondQuery) {
        this.secondQuery = secondQuery;
    }

    public final void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final Integer getExploreType() {
        return exploreType;
    }

    public final void setExploreType(Integer exploreType) {
        this.exploreType = exploreType;
    }


}
