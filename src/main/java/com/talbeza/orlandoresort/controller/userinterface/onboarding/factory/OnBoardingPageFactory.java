/*
 * Builds an OnboardingScreen for an integer screen type, taking every title, message, alt text and
 * voice-over string from the TridionConfig returned by CartInventoryErrors.getTridionConfig().
 * create picks the content by type and sets the builder's version, title, item pages, footer
 * option list and, for most types, a header call-to-action. The private helpers each return the
 * item or option list for one screen. Each helper builds its spoken description with
 * OnBoardingPageUtils.describePage, so every item carries a "Page n of m" prefix. No state is kept
 * between calls: each method fetches the config itself and returns new lists.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.factory;

import android.annotation.SuppressLint;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.onboarding.OnboardingItem;
import com.talbeza.orlandoresort.model.onboarding.OnboardingOption;
import com.talbeza.orlandoresort.model.onboarding.OnboardingScreen;
import com.talbeza.orlandoresort.model.onboarding.OnboardingSlide;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.uprlocalization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OnBoardingPageFactory {

    /**
     * Maps the type to screen content. Type 2 gives version 4 with one item and no footer or
     * header. Types 1, 8, 11 and 12 give version 1 with one footer option and a header. Type 3
     * gives version 3 with a footer only. Type 10 gives version 3 with two footer options and a
     * header. For example, create(8, ...) yields one location-services item, a footer option with
     * action type 9 and a header with action type 4.
     */
    @SuppressLint("SwitchIntDef")
    public static OnboardingScreen create(int type, LocalizedStrings localizedStrings) {

        // Fetched once here and read by every branch below; the helper methods fetch it again on
        // their own.
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        OnboardingScreen.Builder builder = new OnboardingScreen.Builder();

        switch (type) {
            // The loading screen sets only version, title and items, so the built screen has no
            // footer pages and no header.
            case 2:
                builder.version(4)
                        .title(tridionConfig.getOnBoardingLoadingTitle())
                        .items(OnBoardingPageFactory.createLoadingPages());
                break;

            // The footer option carries action type 1 and the header carries action type 3; these
            // ints pass through unchanged to OnboardingOption and OnboardingSlide.
            case 1:

                // Title
                builder.version(1)
                        .title(tridionConfig.getOnBoardingCreateAccountLoginTitle())
                        .items(OnBoardingPageFactory.createAccountLoginPages());

                // Footer
                builder.pages(OnBoardingPageUtils.createActionList(tridionConfig.getOnBoardingCreateAccountLoginCta1(),
                        tridionConfig.getOnBoardingCreateAccountLoginCta1VoiceOver(),
                        1));

                // Header
                OnboardingSlide header = OnBoardingPageUtils.createCallToAction(tridionConfig.getOnBoardingCreateAccountLoginCta2(),
                        tridionConfig.getOnBoardingCreateAccountLoginCta2VoiceOver(),
                        3);

                // The header local declared just above stays in scope for the rest of the switch
                // block, so cases 8, 10, 11 and 12 assign it without redeclaring it. Moving that
                // declaration into a block of its own would break those cases.
                builder.header(header);

                break;

            // The footer option uses action type 9 and the header uses action type 4.
            case 8:

                // Title
                builder.version(1)
                        .title(tridionConfig.getOnBoardingLocationServicesTitle())
                        .items(OnBoardingPageFactory.createLocationServicesPages());

                // Footer
                builder.pages(OnBoardingPageUtils.createActionList(tridionConfig.getOnBoardingLocationServicesCta1(),
                        tridionConfig.getOnBoardingLocationServicesCta1VoiceOver(),
                        9));

                // Header
                header = OnBoardingPageUtils.createCallToAction(
                        tridionConfig.getOnBoardingLocationServicesCta2(),
                        tridionConfig.getOnBoardingLocationServicesCta2VoiceOver(),
                        4);

                builder.header(header);

                break;

            // The footer option uses action type 13 and the header uses action type 4. The getters
            // here mix the getOnboarding and getOnBoarding spellings and must be called exactly as
            // named.
            case 11:

                // Title
                builder.version(1)
                        .title(tridionConfig.getOnBoardingPurchaseTicketsTitle())
                        .items(OnBoardingPageFactory.createPurchaseTicketsPages());

                // Footer
                builder.pages(OnBoardingPageUtils.createActionList(tridionConfig.getOnboardingPurchaseTicketsCta1(),
                        tridionConfig.getOnboardingPurchaseTicketsCta1VoiceOver(),
                        13));

                // Header
                header = OnBoardingPageUtils.createCallToAction(
                        tridionConfig.getOnBoardingPurchaseTicketsCta2(),
                        tridionConfig.getOnBoardingPurchaseTicketsCta2VoiceOver(),
                        4);

                builder.header(header);

                break;
            // The only branch besides type 2 that sets no header; it gets a single footer option
            // with action type 5.
            case 3:

                // Title
                builder.version(3)
                        .title(tridionConfig.getOnBoardingTicketFoundTitle())
                        .items(OnBoardingPageFactory.createTicketFoundPages());

                // Footer
                builder.pages(OnBoardingPageUtils.createActionList(tridionConfig.getOnBoardingTicketsFoundCta1(),
                        tridionConfig.getOnBoardingTicketsFoundCta1VoiceOver(),
                        5));
                break;

            // The footer gets the two-option list from createTicketsNotFoundActions instead of a
            // single createActionList entry. The header reuses the purchase-tickets Cta2 strings
            // with action type 4.
            case 10:

                // Title
                builder.version(3)
                        .title(tridionConfig.getOnBoardingTicketsNotFoundTitle())
                        .items(OnBoardingPageFactory.createTicketsNotFoundPages());

                // Footer
                builder.pages(OnBoardingPageFactory.createTicketsNotFoundActions());

                // Header
                header = OnBoardingPageUtils.createCallToAction(
                        tridionConfig.getOnBoardingPurchaseTicketsCta2(),
                        tridionConfig.getOnBoardingPurchaseTicketsCta2VoiceOver(),
                        4);

                builder.header(header);

                break;

            // The footer option uses action type 14. Like types 10 and 11, the header is built
            // from the purchase-tickets Cta2 strings.
            case 12:

                // Title
                builder.version(1)
                        .title(tridionConfig.getOnBoardingScanTicketsTitle())
                        .items(OnBoardingPageFactory.createScanTicketsPages());

                // Footer
                builder.pages(OnBoardingPageUtils.createActionList(tridionConfig.getOnBoardingScanTicketsCta1(),
                        tridionConfig.getOnBoardingScanTicketsCta1VoiceOver(),
                        14));

                // Header
                header = OnBoardingPageUtils.createCallToAction(
                        tridionConfig.getOnBoardingPurchaseTicketsCta2(),
                        tridionConfig.getOnBoardingPurchaseTicketsCta2VoiceOver(),
                        4);

                builder.header(header);

                break;
            // An unknown type is only logged at debug level. The builder is still built with
            // nothing set, so what the returned screen contains depends on the Builder's defaults.
            default:
                Timber.d("Invalid type: item type must be a type of OnBoardingFlowType");
                break;
        }

        return builder.build();
    }

    /**
     * Returns three items that share the create-account title voice-over. Each item is described
     * as page 1, 2 or 3 of 3 and pairs a drawable with its visible message. The third item reads
     * the Series4 getters.
     */
    private static List<OnboardingItem> createAccountLoginPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        // The initial capacity 3 matches the three items added below, so the list never grows.
        List<OnboardingItem> results = new ArrayList<>(3);

        // 1 out of 3
        String template = OnBoardingPageUtils.describePage(1,
                3,
                tridionConfig.getOnBoardingCreateAccountLoginTitleVoiceOver(),
                tridionConfig.getOnBoardingCreateAccountLoginSeries1ImageAltText(),
                tridionConfig.getOnBoardingCreateAccountLoginSeries1MessageVoiceOver());

        // The item's arguments are the image drawable, the visible message and the combined spoken
        // description built just above.
        results.add(new OnboardingItem(R.drawable.ic_sign_in_with_universal_account_circle,
                tridionConfig.getOnBoardingCreateAccountLoginSeries1Message(),
                template));

        // 2 out of 3
        template = OnBoardingPageUtils.describePage(2,
                3,
                tridionConfig.getOnBoardingCreateAccountLoginTitleVoiceOver(),
                tridionConfig.getOnBoardingCreateAccountLogInSeries2ImageAltText(),
                tridionConfig.getOnBoardingCreateAccountLoginSeries2MessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_tickets_generic,
                tridionConfig.getOnBoardingCreateAccountLoginSeries2Message(),
                template));

        // 3 out of 3
        template = OnBoardingPageUtils.describePage(3,
                3,
                tridionConfig.getOnBoardingCreateAccountLoginTitleVoiceOver(),
                tridionConfig.getOnBoardingCreateAccountLoginSeries4ImageAltText(),
                tridionConfig.getOnBoardingCreateAccountLoginSeries4MessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_one_account_one,
                tridionConfig.getOnBoardingCreateAccountLoginSeries4Message(),
                template));

        return results;
    }

    /**
     * A single item described as page 1 of 1, which pairs the launcher logo with the loading
     * message.
     */
    private static List<OnboardingItem> createLoadingPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingItem> results = new ArrayList<>(1);

        String template = OnBoardingPageUtils.describePage(1,
                1,
                tridionConfig.getOnBoardingLoadingTitleVoiceOver(),
                tridionConfig.getOnBoardingLoadingImageAltText(),
                tridionConfig.getOnBoardingLoadingMessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.launcher_logo,
                tridionConfig.getOnBoardingLoadingMessage(),
                template));
        return results;
    }

    /**
     * A single item described as page 1 of 1, built from the location-services title, alt text and
     * message voice-over strings.
     */
    private static List<OnboardingItem> createLocationServicesPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingItem> results = new ArrayList<>(1);

        String template = OnBoardingPageUtils.describePage(1,
                1,
                tridionConfig.getOnBoardingLocationServicesTitleVoiceOver(),
                tridionConfig.getOnBoardingLocationServicesAltText(),
                tridionConfig.getOnBoardingLocationServicesMessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_location_services_face,
                tridionConfig.getOnBoardingLocationServicesMessage(),
                template));
        return results;
    }

    /**
     * A single item described as page 1 of 1. Its image alt text comes from the ticket-found
     * getter, not a purchase-tickets one.
     */
    private static List<OnboardingItem> createPurchaseTicketsPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingItem> results = new ArrayList<>(1);

        String template = OnBoardingPageUtils.describePage(1,
                1,
                tridionConfig.getOnBoardingPurchaseTicketsTitleVoiceOver(),
                tridionConfig.getOnBoardingTicketFoundAltText(),
                tridionConfig.getOnBoardingPurchaseTicketsMessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_tickets_generic,
                tridionConfig.getOnBoardingPurchaseTicketsMessage(),
                template));
        return results;
    }

    /**
     * A single item described as page 1 of 1, using the ticket-found title, alt text and message
     * voice-over strings.
     */
    private static List<OnboardingItem> createTicketFoundPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingItem> results = new ArrayList<>(1);

        String template = OnBoardingPageUtils.describePage(1,
                1,
                tridionConfig.getOnBoardingTicketFoundTitleVoiceOver(),
                tridionConfig.getOnBoardingTicketFoundAltText(),
                tridionConfig.getOnBoardingTicketFoundMessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_tickets_generic,
                tridionConfig.getOnBoardingTicketFoundMessage(),
                template));
        return results;
    }

    /**
     * A single item described as page 1 of 1. Like the purchase and ticket-found pages, it takes
     * its image alt text from getOnBoardingTicketFoundAltText.
     */
    private static List<OnboardingItem> createTicketsNotFoundPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingItem> results = new ArrayList<>(1);

        String template = OnBoardingPageUtils.describePage(1,
                1,
                tridionConfig.getOnBoardingTicketsNotFoundTitleVoiceOver(),
                tridionConfig.getOnBoardingTicketFoundAltText(),
                tridionConfig.getOnBoardingTicketsNotFoundMessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_tickets_generic,
                tridionConfig.getOnBoardingTicketsNotFoundMessage(),
                template));
        return results;
    }

    /**
     * Builds the two footer options for create's type 10 directly, without
     * OnBoardingPageUtils.createActionList, because that helper only makes one-element lists. The
     * options carry action types 11 and 12, in that order.
     */
    private static List<OnboardingOption> createTicketsNotFoundActions() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingOption> results = new ArrayList<>(2);

        // 1 out of 2
        results.add(new OnboardingOption(tridionConfig.getOnBoardingTicketsNotFoundCta1(),
                tridionConfig.getOnBoardingTicketsNotFoundCta1VoiceOver(),
                11));

        // 2 out of 2
        results.add(new OnboardingOption(tridionConfig.getOnBoardingTicketsNotFoundCta2(),
                tridionConfig.getOnBoardingTicketsNotFoundCta2VoiceOver(),
                12));
        return results;
    }

    /**
     * Returns three items that share the scan-tickets title voice-over. Each uses its own Series1
     * to Series3 drawable, message and alt text, and is described as page 1, 2 or 3 of 3.
     */
    private static List<OnboardingItem> createScanTicketsPages() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        List<OnboardingItem> results = new ArrayList<>(3);

        // 1 out of 3
        String template = OnBoardingPageUtils.describePage(1,
                3,
                tridionConfig.getOnBoardingScanTicketsTitleVoiceOver(),
                tridionConfig.getOnBoardingScanTicketsSeries1ImageAltText(),
                tridionConfig.getOnBoardingScanTicketsSeries1MessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_barcode_scan,
                tridionConfig.getOnBoardingScanTicketsSeries1Message(),
                template));

        // 2 out of 3
        template = OnBoardingPageUtils.describePage(2,
                3,
                tridionConfig.getOnBoardingScanTicketsTitleVoiceOver(),
                tridionConfig.getOnBoardingScanTicketsSeries2ImageAltText(),
                tridionConfig.getOnBoardingScanTicketsSeries2MessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_pulled_off_piece_of_paper,
                tridionConfig.getOnBoardingScanTicketsSeries2Message(),
                template));

        // 3 out of 3
        template = OnBoardingPageUtils.describePage(3,
                3,
                tridionConfig.getOnBoardingScanTicketsTitleVoiceOver(),
                tridionConfig.getOnBoardingScanTicketsSeries3ImageAltText(),
                tridionConfig.getOnBoardingScanTicketsSeries3MessageVoiceOver());

        results.add(new OnboardingItem(R.drawable.ic_scanning_tickets_in_progress,
                tridionConfig.getOnBoardingScanTicketsSeries3Message(),
                template));
        return results;
    }
}
