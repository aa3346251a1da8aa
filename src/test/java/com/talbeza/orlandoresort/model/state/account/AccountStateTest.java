package com.talbeza.orlandoresort.model.state.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talbeza.orlandoresort.network.AppBackend;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Contact;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.utils.ActivityInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The signed-in guest's profile, ids and commerce tokens as the app keeps them on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

    /** The app starts its network layer before the account state is first touched. */
    @Before
    public void setUp() throws Exception {
        AppBackend.install();
    }

    private static GuestProfile profile() {
        Contact contact = new Contact();
        contact.setNamePrefix("Dr");
        contact.setFirstName("Ann");
        contact.setLastName("");
        contact.setNameSuffix("Jr");
        contact.setEmail("ann@example.com");
        GuestProfile profile = new GuestProfile();
        profile.setContact(contact);
        profile.setMarketingID("mkt-7");
        profile.setAddresses(Collections.singletonList(new Address.Builder().city("Hollywood").build()));
        return profile;
    }

    private static void storeSession(String sessionId, String userId) {
        ActivityInitializer preferences = new ActivityInitializer();
        preferences.setPrimaryId(sessionId);
        preferences.setSecondaryId(userId);
    }

    @Test
    public void storedProfileIsReadBackOnlyWhileSignedIn() {
        AccountState.setLoggedIn(true);
        AccountState.saveGuestProfile(profile());

        assertEquals("Dr Ann Jr", AccountState.getGuestFullName());
        assertEquals("ann@example.com", AccountState.getGuestEmail());
        assertNull(AccountState.getGuestLastName());
        assertEquals("mkt-7", AccountState.getMarketingId());
        assertEquals("Hollywood", AccountState.getPrimaryAddress().getCity());

        AccountState.setLoggedIn(false);

        assertEquals("", AccountState.getGuestFullName());
        assertNull(AccountState.getGuestEmail());
        assertNull(AccountState.getPrimaryAddress());
    }

    @Test
    public void resetSessionSignsInOnlyWithSessionAndUserAndDropsCommerceTokens() {
        AccountState.saveWcTokens("wc", "trusted");
        assertTrue(AccountState.hasWcTokens());

        storeSession("session-1", "");
        AccountState.resetSession();
        assertFalse(AccountState.isLoggedIn());
        assertFalse(AccountState.hasWcTokens());

        storeSession("session-1", "user-1");
        AccountState.resetSession();
        assertTrue(AccountState.isLoggedIn());
        assertEquals("user-1", AccountState.getLoggedInId());
        assertEquals("Basic c2Vzc2lvbi0xOnVzZXItMQ==", AccountState.buildAuthHeader());
    }

    @Test
    public void signOutKeepsTheGuestIdButClearsTheGuestsIdAndProfile() {
        AccountState.setGuestIdIfEmpty("guest-1");
        AccountState.setGuestIdIfEmpty("guest-2");
        AccountState.setGuestsIdIfEmpty("guests-1");
        AccountState.setLoggedIn(true);
        AccountState.saveGuestProfile(profile());

        AccountState.logout();

        assertEquals("guest-1", AccountState.getGuestId());
        assertEquals("", AccountState.getGuestsId());
        assertFalse(AccountState.isLoggedIn());
        AccountState.setLoggedIn(true);
        assertNull(AccountState.getGuestFirstName());
        assertNull(AccountState.getMarketingId());
    }

    @Test
    public void aProfileWithoutContactReadsAsNoNameAndNoEmail() {
        AccountState.setLoggedIn(true);
        AccountState.saveGuestProfile(null);

        assertEquals("", AccountState.getGuestFullName());
        assertNull(AccountState.getGuestEmail());
    }
}
