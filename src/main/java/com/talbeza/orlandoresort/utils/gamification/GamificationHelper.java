/*
 * Static helpers for a gamification feature: they turn collected entries into trivia answer
 * submissions, build the scanner's fixed analytics labels and its config-driven text, check a
 * typed code's format, and send click and page-view analytics. The scanner objects are built on
 * each call from constants or the config passed in. Each tracking method builds its labels from
 * its arguments and then makes a single call to the supplied AnalyticsTracker. Nothing is kept
 * between calls.
 */
package com.talbeza.orlandoresort.utils.gamification;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanAnalyticsConfig;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanContentConfig;
import com.talbeza.orlandoresort.model.gamification.GamificationEntry;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswerSubmission;

import com.solranex.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GamificationHelper {

    /**
     * Maps entry fields onto submission fields: the title becomes the question content id, the
     * timestamp becomes the elapsed time, and the tags become the answer ids, in list order.
     */
    private static TriviaAnswerSubmission toTriviaQuestion(GamificationEntry question) {
        TriviaAnswerSubmission triviaAnswerSubmission = new TriviaAnswerSubmission();
        triviaAnswerSubmission.setIxpQuestionContentId(question.getTitle());
        triviaAnswerSubmission.setElapsedTimeInMilliseconds(question.getTimestamp());
        // Sizing the array to the tag count lets toArray fill it in place rather than allocate a
        // new one.
        String[] answers = new String[question.getTags().size()];
        triviaAnswerSubmission.setIxpAnswerIds(question.getTags().toArray(answers));
        return triviaAnswerSubmission;
    }

    /**
     * Keeps input order, with one submission for each entry; an empty list gives an empty list.
     */
    public static List<TriviaAnswerSubmission> toTriviaQuestions(List<GamificationEntry> gamificationQuestions) {
        List<TriviaAnswerSubmission> triviaQuestions = new ArrayList<>();
        for (GamificationEntry question : gamificationQuestions) {
            triviaQuestions.add(toTriviaQuestion(question));
        }
        return triviaQuestions;
    }

    public static ScanAnalyticsConfig uniPlayScannerStrings() {
        // Thirteen fixed strings passed by position, so their order carries their meaning; the
        // eleventh and the last are the same string.
        return new ScanAnalyticsConfig(
                "CRM",
                "Universal Play",
                "Code Scanner",
                "Resort Wide",
                "Enter Universal Play QR Codes",
                "Scan Universal Play QR Codes - Manual Entry",
                "Enter Universal Play QR Codes - Continue",
                "Enter Universal Play QR Codes - Close",
                "Scan Universal Play QR Codes - No Camera Access",
                "Scan Universal Play QR Codes - Allow Camera Access",
                "Scan Universal Play QR Codes - Close",
                "Scan Universal Play QR Codes",
                "Scan Universal Play QR Codes - Close"
        );
    }


     /*
      * Tridion
      */

    public static ScanContentConfig createUniPlayScanner(TridionConfig config) {
        // All text is read from config at call time, and two drawable ids serve as icons for the
        // two scan options; the last two arguments are the manual-entry continue voice-over and
        // then its text, in that order.
        return new ScanContentConfig(
                config.getUniPlayScanTitle(),
                config.getGeneralCameraErrorDenyAccess(),
                config.getPermissionsSettingsCTA(),
                config.getErrorNoCameraAccessVoiceOver(),
                config.getUniPlayScanCameraAllowAccessTitle(),
                config.getUniPlayScanCameraAllowAccessTitleVoiceOver(),
                config.getUniPlayScanCameraAllowAccessBody(),
                config.getUniPlayScanCameraAllowAccessBodyVoiceOver(),
                config.getUniPlayScanCameraAllowAccessCTA(),
                config.getUniPlayScanCameraAllowAccessCTAVoiceOver(),
                config.getUniPlayScanEntitlementsTitle(),
                config.getUniPlayScanEntitlementsTitleVoiceOver(),
                config.getUniPlayScanOption1(),
                config.getUniPlayScanOption1VoiceOver(),
                R.drawable.ic_qr_code,
                config.getUniPlayScanOption2(),
                config.getUniPlayScanOption2VoiceOver(),
                R.drawable.ic_detail_feedback,
                config.getUniPlayScanManualEntry(),
                config.getUniPlayScanManualEntryVoiceOver(),
                config.getGeneralCameraErrorLowStorage(),
                config.getUniPlayScanManualEntryHeader(),
                config.getUniPlayScanManualEntryHeaderVoiceOver(),
                config.getUniPlayScanManualEntryInlineError(),
                config.getUniPlayScanManualEntryInlineErrorVoiceOver(),
                config.getUniPlayScanManualEntryContinueVoiceOver(),
                config.getUniPlayScanManualEntryContinue()
        );
    }

     /*
      * Helper Methods
      */

    public static boolean isValidCodeFormat(String selectedCode) {
        // The regex accepts only strings made entirely of ASCII characters, and the length must be
        // 3 to 25 inclusive, so "AB1" passes while "AB" fails. matches runs first, so the argument
        // must not be null.
        boolean validCode = selectedCode.matches("\\A\\p{ASCII}*\\z")
                && !TextUtils.isEmpty(selectedCode)
                && selectedCode.length() >= 3
                && selectedCode.length() <= 25;

        return validCode;
    }

    /*
     * Analytics
     */

    public static void trackScanClick(String screen, String variable, String control, AnalyticsTracker analytics) {
        // Set e.g. "Scan Success - Universal Play QR Codes Scan Rewards Popup - Continue Click Name"
        String eventInfo = screen + " - " + control + " Click";
        // Set e.g. "Scan Success - Universal Play QR Codes Scan Rewards Popup Screen Name"
        String screenInfo = screen + " - " + variable;

        // Events 112 and 124 get the same label, so the two counters record the same click.
        Map data = new HashMap();
        data.put("event112", "Universal Play - " + screen + " Click");
        data.put("event124", "Universal Play - " + screen + " Click");
        // Set EVAR 84 e.g. "Scan Success - Universal Play QR Codes Scan Rewards Popup - Continue Click Name"
        data.put("eVar84", eventInfo);

        // These numbers match the event112 and event124 keys in data, so adding an event means
        // changing both places.
        int[] events = new int[]{112, 124};
        analytics.trackAction(screen, eventInfo, events, screenInfo, data);

    }

    /**
     * Sends one page view whose second and fifth arguments are the same site code, chosen by the
     * AppConfig site flag; the report name joins page and section, so "Main" and "Rewards" give
     * "Main - Rewards".
     */
    public static void trackParksPage(String pageName, String TridionValueSection, AnalyticsTracker mAnalytics) {
        // e.g. "channelMenu": "Universal Play"
        String level1 = "Universal Play";
        // e.g. "[page]" : "Universal Play - Late Night Scan Rewards Main Screen"
        String pageNameForReport = pageName + " - " + TridionValueSection;

        mAnalytics.trackPageView(
                "Parks",
                AppConfig.isHollywood() ? "USH" : "USF",
                level1,
                pageName,
                AppConfig.isHollywood() ? "USH" : "USF",
                TridionValueSection,
                pageName,
                null,
                null,
                false,
                pageNameForReport
        );
    }

    /**
     * Like trackParksPage but with fixed labels and no site check; the section name is also the
     * report name, and the page name appears only as the third argument.
     */
    public static void trackCrmEvent(String pageName, String sectionName, AnalyticsTracker analytics) {

        analytics.trackPageView(
                "CRM",
                "Universal Play",
                pageName,
                null,
                "Resort Wide",
                sectionName,
                null,
                null,
                null,
                false,
                sectionName
        );
    }

}
