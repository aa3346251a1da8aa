package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;

import org.junit.Before;
import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

import java.util.Arrays;

/**
 * The resort charge account's transactions: the list shows a charge only when it falls in the
 * chosen period (the last one offered by default) and belongs to a chosen category and a chosen
 * member of the party; unchecking every category or person empties the list.
 */
public class TransactionFilterTest {

    private TransactionFilter filter;
    private Transaction todayAnaDining;
    private Transaction tenDaysBenRetail;
    private Transaction fortyDaysAnaDining;

    @Before
    public void setUp() {
        filter = new TransactionFilter(Arrays.asList("Last 7 days", "Last 30 days"), Arrays.asList("7", "30"),
                Arrays.asList("Dining", "Retail"), Arrays.asList("Ana Lee", "Ben Lee"));
        todayAnaDining = charge(0, "Ana", "Dining");
        tenDaysBenRetail = charge(10, "Ben", "Retail");
        fortyDaysAnaDining = charge(40, "Ana", "Dining");
    }

    @Test
    public void theLastPeriodIsChosenFirstAndOlderChargesAreLeftOut() {
        assertEquals("Last 30 days", filter.getTimeSelection());
        assertTrue(filter.showTransaction(todayAnaDining));
        assertTrue(filter.showTransaction(tenDaysBenRetail));
        assertFalse(filter.showTransaction(fortyDaysAnaDining));

        filter.setTimeSelection("Last 7 days");

        assertTrue(filter.showTransaction(todayAnaDining));
        assertFalse(filter.showTransaction(tenDaysBenRetail));
    }

    @Test
    public void chargesOfUncheckedPeopleOrCategoriesAreLeftOut() {
        filter.removePersonSelection("Ana Lee");
        assertFalse(filter.showTransaction(todayAnaDining));
        assertTrue(filter.showTransaction(tenDaysBenRetail));

        filter.removeCategorySelection("Retail");
        assertFalse(filter.showTransaction(tenDaysBenRetail));

        filter.addPersonSelection("Ana Lee");
        filter.removeCategorySelection("Dining");
        assertFalse(filter.showTransaction(todayAnaDining));
    }

    private static Transaction charge(int daysAgo, String firstName, String category) {
        String dateTime = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).atTime(12, 0).toInstant(ZoneOffset.UTC).toString();
        return new Gson().fromJson("{\"dateTime\":\"" + dateTime + "\",\"merchant\":{\"merchantCategory\":\"" + category
                + "\"},\"partyMember\":{\"firstName\":\"" + firstName + "\",\"lastName\":\"Lee\"}}", Transaction.class);
    }
}
