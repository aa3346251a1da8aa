/*
 * Decides which wallet transactions to show, using three criteria: one time window chosen by
 * label, a set of selected merchant categories, and a set of selected party members. The
 * constructor pairs each time label with its query value, picks the last label as the default, and
 * starts with every category and person selected. The add and remove methods then change the
 * selections. showTransaction passes a transaction only when all three checks pass. The @Parcel
 * annotation lets TransactionFilter$$Parcelable copy these protected fields in and out of a
 * Parcel.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;
import org.threeten.bp.LocalDate;

import timber.log.Timber;

@Parcel
public class TransactionFilter {

    //properties
    protected List<String> timeOptions;
    protected List<String> categoryOptions;
    protected List<String> personOptions;

    //map for time shifts - key is label, value is the query value
    protected Map<String, String> timeOptionMap;

    protected String timeSelection;

    //all selections are included by default
    protected Set<String> categorySelections;
    protected Set<String> personSelections;


    /**
     * Used by TransactionFilter$$Parcelable.read, which fills the fields afterwards.
     */
    public TransactionFilter() {}

    /**
     * The map is filled only when both lists are non-null, non-empty and the same size; otherwise
     * it stays empty and timeSelection stays null, so the time check passes everything. For
     * example, labels [week, month] with values [7, 30] give week to 7, month to 30, and a default
     * selection of month.
     */
    public TransactionFilter(List<String> timeOptions, List<String> timeOptionQueryValues, List<String> categoryOptions, List<String> personOptions) {
        this.timeOptions = timeOptions;
        this.categoryOptions = categoryOptions;
        this.personOptions = personOptions;
        this.timeOptionMap = new HashMap<>();
        if (timeOptions != null && timeOptionQueryValues != null) {
            if (timeOptions.size() > 0 && timeOptionQueryValues.size() == timeOptions.size()) {
                for (int i = 0; i < timeOptions.size(); i++) {
                    this.timeOptionMap.put(timeOptions.get(i), timeOptionQueryValues.get(i));
                }
                //last option is set as default
                this.timeSelection = timeOptions.get(timeOptions.size() - 1);
            }
        }

        //everything is included unless removed from the selections
        this.categorySelections = new HashSet<String>(this.categoryOptions);
        // The selections are copies, so adding or removing a selection never changes the option
        // lists.
        this.personSelections = new HashSet<String>(this.personOptions);
    }

    public boolean showTransaction(Transaction transaction) {
        // Short-circuits: the category and person checks only run when the earlier checks pass.
        return isMatchesTime(transaction) && isMatchesCategory(transaction) && isMatchesPerson(transaction);
    }

    public List<String> getTimeOptions() {
        return timeOptions;
    }
    public String getTimeSelection() {
        return timeSelection;
    }
    public void setTimeSelection(String timeSelection) {
        // Should be one of the labels. An unknown label finds no query value, parseInt then throws
        // NumberFormatException, and isMatchesTime treats the transaction as matching.
        this.timeSelection = timeSelection;
    }
    public List<String> getCategoryOptions() {
        return categoryOptions;
    }
    public Set<String> getCategorySelections() {
        return categorySelections;
    }
    public void removeCategorySelection(String selection) {
        // Set semantics: removing an absent value does nothing, and adding a duplicate does
        // nothing.
        this.categorySelections.remove(selection);
    }
    public void addCategorySelection(String selection) {
        this.categorySelections.add(selection);
    }
    public List<String> getPersonOptions() {
        return personOptions;
    }
    public Set<String> getPersonSelections() {
        return personSelections;
    }
    public void removePersonSelection(String selection) {
        this.personSelections.remove(selection);
    }
    public void addPersonSelection(String selection) {
        this.personSelections.add(selection);
    }

    private boolean isMatchesTime(Transaction transaction) {
        // Keeps transactions dated on or after today minus N days, where N is the query value. For
        // example, with today on the 10th and a value of 7, the cutoff is the 3rd: a transaction
        // on the 3rd passes and one on the 2nd fails.
        String timeSelection = getTimeSelection();
        if (timeSelection != null) {
            try {
                String queryValue = timeOptionMap.get(timeSelection);
                LocalDate transactionDate = transaction.getDateTimeAsLocalDateTime().toLocalDate();
                LocalDate nowMinusDuration = LocalDate.now().minusDays(Integer.parseInt(queryValue));
                nowMinusDuration.atStartOfDay();
                return nowMinusDuration.isBefore(transactionDate) || nowMinusDuration.isEqual(transactionDate);
            } catch (NumberFormatException e) {
                Timber.e(e, "isMatchesTime: ");
            }
        }
        return true;
    }

    private boolean isMatchesCategory(Transaction transaction) {
        Set<String> categorySelections = getCategorySelections();
        // Passes when any selected category matches. Null or empty selections fail, so clearing
        // every category hides all transactions.
        if (categorySelections != null && categorySelections.size() > 0) {
            Iterator<String> iterator = categorySelections.iterator();
            while (iterator.hasNext()) {
                if (transaction.isMerchantCategory(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isMatchesPerson(Transaction transaction) {
        Set<String> personSelections = getPersonSelections();
        // Same rule as categories: any selected member matches, and null or empty selections hide
        // all transactions.
        if (personSelections != null && personSelections.size() > 0) {
            Iterator<String> iterator = personSelections.iterator();
            while (iterator.hasNext()) {
                if (transaction.isPartyMember(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

}
