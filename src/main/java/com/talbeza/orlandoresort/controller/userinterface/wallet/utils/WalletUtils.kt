package com.talbeza.orlandoresort.controller.userinterface.wallet.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetTravelPartyMemberTicketsResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.ValidityDates
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEntitlementDetails
import com.talbeza.orlandoresort.utils.ActivityInitializer
import com.solranex.uprlocalization.LocalizedStrings
import java.util.Locale
import timber.log.Timber

object WalletUtils {

    /**
     * Lookups go through ParkIdCollector, which checks only the Hollywood codes, so "2" maps to
     * UNIVERSAL_STUDIOS_HOLLYWOOD although ISLANDS_OF_ADVENTURE also lists it.
     */
    enum class ParkCode(
        val operationIds: List<String>,
        val parkName: String
    ) {
        UNIVERSAL_STUDIOS_FLORIDA(listOf("1", "35"), WalletTextLabel.PARK_NAME_USF.key),
        UNIVERSAL_STUDIOS_HOLLYWOOD(listOf("2"), WalletTextLabel.PARK_NAME_USH.key),
        ISLANDS_OF_ADVENTURE(listOf("2", "36"), WalletTextLabel.PARK_NAME_IOA.key),
        UNIVERSALS_VOLCANO_BAY(listOf("90", "91"), WalletTextLabel.PARK_NAME_VB.key),
        ROCK_THE_UNIVERSE(listOf("12"), ""),
        HALLOWEEN_HORROR_NIGHTS(listOf("13"), ""),
        HALLOWEEN_HORROR_NIGHTS_USH(listOf("3"), ""),
        DINING_PLAN(listOf("34"), ""),
        MISC(listOf(""), "")
    }

    /**
     * enum to represent the "status" of entitlements.
     */
    enum class EntitlementStatus(val key: String) {
        ACTIVE("Active"),
        UNKNOWN("Unknown")
    }

    /**
     * list of SharedPreferences Keys used to save/clear the objects we persist inside
     * of SharedPreferences.
     */
    const val KEY_SHARED_PREFS_PARTY_MEMBERS = "KEY_SHARED_PREFS_PARTY_MEMBERS"
    const val KEY_SHARED_PREFS_ENTITLEMENT_GROUPS = "KEY_SHARED_PREFS_ENTITLEMENT_GROUPS"

    /** groups the raw ticket list into wallet entitlement groups. */
    fun groupEntitlements(travelPartyMemberTickets: List<TravelPartyMemberTicketsItem>): List<WalletEntitlementDetails> {

        // packaging the data into groups, by a compound key of PLU and unique
        // validity dates.
        val groupedEntitlementDetails: MutableMap<Pair<String?, ValidityDates?>, MutableList<TravelPartyMemberTicketsItem>> = mutableMapOf()
        travelPartyMemberTickets.forEach {
            // Null PLU or validity still form a key, and ValidityDates must compare by value for
            // tickets with equal dates to share a group.
            val key = Pair(it.plu, it.validity)
            val group = groupedEntitlementDetails.getOrPut(key, { mutableListOf() })
            group.add(it)
        }

        // now build entitlement groups from the groups that have just been consolidated.
        val entitlementGroups: MutableList<WalletEntitlementDetails> = mutableListOf()
        // mutableMapOf keeps insertion order, so groups follow their first ticket's position until
        // sorted.
        groupedEntitlementDetails.values.forEach { tickets ->
            tickets.firstOrNull()?.let {
                val group = WalletEntitlementDetails(
                    tickets.size,
                    it.description,
                    it.name,
                    tickets,
                    it.type,
                    it.validity?.validFromDatetime,
                    priorityOf(it.type),
                    it.status)
                entitlementGroups.add(group)
            }
        }

        if (entitlementGroups.size > 1) {
            entitlementGroups.sortWith(EntitlementComparator())
        }

        return entitlementGroups
    }

    /**
     * determines if a list of entitlements contains any tickets to Volcano Bay.
     */
    fun containsVolcanoBayTickets(listOfEntitlementGroup: List<WalletEntitlementDetails>): Boolean {
        for (entitlementDetails in listOfEntitlementGroup) {
            val operationIds = WalletUtils2.getFirstOperationIds(entitlementDetails.travelPartyMemberTicketsItems)
            val parkCodes = parksFromOperationIds(operationIds)
            if (parkCodes.contains(ParkCode.UNIVERSALS_VOLCANO_BAY)) {
                return true
            }
        }
        return false
    }

    /** maps a list of operation ids to ParkCode enum values. */
    private fun parksFromOperationIds(operationIds: List<String>?): List<ParkCode> {
        // A set, so repeated ids, or several ids that all fall to MISC, give one entry each in
        // first-seen order.
        val codes: MutableSet<ParkCode> = mutableSetOf()
        operationIds?.forEach {
            val collector = ParkIdCollector(it, codes)
            AppConfig.refresh(collector)
        }
        return codes.toList()
    }

    /**
     * translates operation ids into a corresponding list of park logo resources.
     *
     * the returned array is guaranteed to be 3 items long.
     * this correspond to the 3 positions for logo slots available on the front of a ticket card.
     * the first slot defaults to the miscellaneous logo; any further unused slots
     * are filled with a value of -1.
     */
    fun getParkLogos(operationIds: List<String>?): IntArray {

        // Example: ids "2" and "3" give the USH logo, the HHN logo and -1; an id matching no park
        // gives the miscellaneous logo, -1, -1.
        val codes: MutableList<Int> = mutableListOf(R.drawable.ic_wallet_miscellaneous, -1, -1)
        operationIds?.let {

            val parks = parksFromOperationIds(it)

            var i = 0
            parks.forEach { park ->
                if (i < codes.size)
                    when (park) {
                        ParkCode.UNIVERSAL_STUDIOS_FLORIDA -> codes[i++] = R.drawable.ic_usf_logo_line
                        ParkCode.UNIVERSAL_STUDIOS_HOLLYWOOD -> codes[i++] = R.drawable.ic_menu_ush_logo
                        ParkCode.ISLANDS_OF_ADVENTURE -> codes[i++] = R.drawable.ic_ioa
                        ParkCode.UNIVERSALS_VOLCANO_BAY -> codes[i++] = R.drawable.ic_vb
                        ParkCode.HALLOWEEN_HORROR_NIGHTS -> codes[i++] = R.drawable.ic_hhn
                        ParkCode.ROCK_THE_UNIVERSE -> codes[i++] = R.drawable.ic_rock_the_universe
                        ParkCode.HALLOWEEN_HORROR_NIGHTS_USH -> codes[i++] = R.drawable.ic_hhn
                        else -> Timber.d("No logo available for $park")
                    }
            }
        }
        return codes.toIntArray()
    }

    /** returns a display string representing the names of the relevant parks contained in an operation id list. */
    fun getParkNames(operationIds: List<String>?, uprContentProvider: LocalizedStrings): String? {
        val parks = parksFromOperationIds(operationIds)

        // filter all parks not related to the context of our Park cards; only
        // USH, USF, IOA & VB are kept
        val filteredList = parks.filter {
            when (it) {
                ParkCode.UNIVERSAL_STUDIOS_FLORIDA,
                ParkCode.UNIVERSAL_STUDIOS_HOLLYWOOD,
                ParkCode.UNIVERSALS_VOLCANO_BAY,
                ParkCode.ISLANDS_OF_ADVENTURE -> true
                else -> false
            }
        }
        var parkNames = ""
        filteredList.forEachIndexed { index, parkCode ->
            when (parkCode) {
                ParkCode.UNIVERSAL_STUDIOS_FLORIDA -> parkNames += uprContentProvider.getString(parkCode.parkName)
                ParkCode.UNIVERSAL_STUDIOS_HOLLYWOOD -> parkNames += uprContentProvider.getString(parkCode.parkName)
                ParkCode.UNIVERSALS_VOLCANO_BAY -> parkNames += uprContentProvider.getString(parkCode.parkName)
                ParkCode.ISLANDS_OF_ADVENTURE -> parkNames += uprContentProvider.getString(parkCode.parkName)
                else -> Timber.d("No name for: $parkCode")
            }
            // The separator is based on the filtered list, so it only goes between two names and
            // never trails; a list of one park gives just its name.
            if (index != filteredList.size - 1) {
                parkNames += " + "
            }
        }
        // Null rather than an empty string when no park card name applies.
        return if (parkNames.isEmpty()) null else parkNames
    }

    /** determines the sort priority of a wallet ticket, given an entitlement type. */
    private fun priorityOf(entitlementType: String?): Int {
        // The first category that lists the type wins; null and unlisted types end with MISC
        // priority 5.
        var entitlementCategory = EntitlementCategory.ANNUAL_PASS
        if (!entitlementCategory.entitlementTypes.contains(entitlementType)) {
            entitlementCategory = EntitlementCategory.PARK_TICKETS
            if (!entitlementCategory.entitlementTypes.contains(entitlementType)) {
                entitlementCategory = EntitlementCategory.EXPRESS_PASS
                if (!entitlementCategory.entitlementTypes.contains(entitlementType)) {
                    entitlementCategory = EntitlementCategory.DINING_PLAN
                    if (!entitlementCategory.entitlementTypes.contains(entitlementType)) {
                        entitlementCategory = EntitlementCategory.VIP
                        if (!entitlementCategory.entitlementTypes.contains(entitlementType)) {
                            entitlementCategory = EntitlementCategory.MISC
                            if (!entitlementCategory.entitlementTypes.contains(entitlementType)) {
                                // types outside every category keep the MISC priority.
                            }
                        }
                    }
                }
            }
        }

        return entitlementCategory.priority
    }

    /**
     * encapsulates a relationship between the possible entitlement categories that the application
     * needs to arrange for sorting purposes and a list of their actual entitlement types.
     */
    enum class EntitlementCategory(val entitlementTypes: List<String>, val priority: Int) {
        /**
         * A lower priority sorts earlier; the comparator reads it as text, so values must stay
         * single digits.
         */
        ANNUAL_PASS(listOf("AnnualPass", "HHNAnnualPass"), 0),
        PARK_TICKETS(
            listOf(
                "AdmissionTicket",
                "AdmissionTicketAndBMG",
                "AdmissionTicketAndUEP",
                "HHNAdmissionTicket",
                "RTUAdmissionTicket"), 1),
        EXPRESS_PASS(listOf("HHNExpress", "HHNUEP", "RTUExpress", "UEP"), 2),
        DINING_PLAN(listOf("QuickServiceDiningPlan"), 3),
        VIP(listOf("VIP"), 4),
        MISC(
            listOf(
                "Unknown",
                "Cabana",
                "CityWalkMeal",
                "CityWalkPartyPass",
                "DiningExperience",
                "HHNDining",
                "HHNTour",
                "Locker",
                "NYEAdmissionTicket",
                "Photo",
                "PremiumSeat",
                "SouvenirCup",
                "Stroller",
                "BMG",
                "BMGVIP",
                "Towel"), 5)
    }

    /** retrieves a saved version of the wallet entitlement groups from SharedPreferences. */
    fun getSavedEntitlementGroups(): GetTravelPartyMemberTicketsResponse? {
        // An empty string is what the clear method writes, so it reads back as no saved groups.
        val json = ActivityInitializer().getString(KEY_SHARED_PREFS_ENTITLEMENT_GROUPS, "")
        var groups: GetTravelPartyMemberTicketsResponse? = null
        if (!TextUtils.isEmpty(json)) {
            try {
                groups = Gson().fromJson(json, GetTravelPartyMemberTicketsResponse::class.java)
            } catch (e: JsonSyntaxException) {
                // unreadable saved data is treated as having no saved groups.
            }
        }
        return groups
    }

    /** save our wallet entitlement groups into SharedPreferences. */
    fun saveEntitlementGroups(groups: GetTravelPartyMemberTicketsResponse?) {
        val cache: ActivityInitializer
        groups?.let {
            cache = ActivityInitializer()
            cache.putString(KEY_SHARED_PREFS_ENTITLEMENT_GROUPS, Gson().toJson(it))
            cache.save()
        }
    }

    /** clear out the wallet entitlement groups from SharedPreferences. */
    fun clearSavedEntitlementGroups() {
        ActivityInitializer().apply {
            putString(KEY_SHARED_PREFS_ENTITLEMENT_GROUPS, "")
            save()
        }
    }

    /**
     * maps an operation id to a ParkCode and collects it into the given set;
     * ids that belong to neither USH park code are collected as MISC.
     */
    class ParkIdCollector(
        val operationId: String,
        val parks: MutableSet<ParkCode>
    ) : Refreshable {
        override fun refresh() {
            // matchFound keeps each id to one code, and the Hollywood park is checked before its
            // HHN event; ids other than "2" and "3" are collected as MISC.
            var matchFound = false
            ParkCode.UNIVERSAL_STUDIOS_HOLLYWOOD.apply {
                if (!matchFound && operationIds.contains(operationId)) {
                    parks.add(this)
                    matchFound = true
                }
            }
            ParkCode.HALLOWEEN_HORROR_NIGHTS_USH.apply {
                if (!matchFound && operationIds.contains(operationId)) {
                    parks.add(this)
                    matchFound = true
                }
            }
            if (!matchFound) {
                parks.add(ParkCode.MISC)
            }
        }
    }

    /** saves the guests travel party info to shared preferences. */
    fun savePartyMembers(travelPartyMembers: List<TravelPartyMember2>) {
        ActivityInitializer().apply {
            putString(KEY_SHARED_PREFS_PARTY_MEMBERS, Gson().toJson(travelPartyMembers))
            save()
        }
    }

    fun clearSavedPartyMembers() {
        ActivityInitializer().apply {
            putString(KEY_SHARED_PREFS_PARTY_MEMBERS, "")
            save()
        }
    }

    /**
     * Keeps the input order; together with getInactiveEntitlements this splits the list with no
     * overlap.
     */
    fun getActiveEntitlements(list: List<WalletEntitlementDetails>): List<WalletEntitlementDetails> {
        val filteredList: ArrayList<WalletEntitlementDetails> = ArrayList()
        for (element in list) {
            if (isUsable(element)) filteredList.add(element)
        }
        return filteredList
    }

    fun getInactiveEntitlements(list: List<WalletEntitlementDetails>): List<WalletEntitlementDetails> {
        val filteredList: ArrayList<WalletEntitlementDetails> = ArrayList()
        for (element in list) {
            if (!isUsable(element)) filteredList.add(element)
        }
        return filteredList
    }

    /**
     * single source of truth for determining whether or not a given wallet entitlement is in a
     * usable status, i.e. its status is either active or unknown.
     */
    private fun isUsable(walletEntitlementDetails: WalletEntitlementDetails): Boolean {
        // Exact, case-sensitive match; a null or any other status counts as inactive.
        return walletEntitlementDetails.status == EntitlementStatus.ACTIVE.key
                || walletEntitlementDetails.status == EntitlementStatus.UNKNOWN.key
    }

    /**
     * sort first by priority, then by description, and then by validFromDate.
     */
    private class EntitlementComparator : Comparator<WalletEntitlementDetails> {
        override fun compare(o1: WalletEntitlementDetails, o2: WalletEntitlementDetails): Int {

            // Both sides are flattened into one string, for example "1-park ticket-" for a ticket
            // with priority 1, that description and no start date, and compared as text.
            val symbol = "-"
            // Lowercasing with a fixed locale makes the order ignore case, and the name stands in
            // when the description is null.
            val o1Desc = o1.entitlementDescription?.lowercase(Locale.US)
                ?: o1.entitlementName?.lowercase(Locale.US)
                ?: ""
            val o2Desc = o2.entitlementDescription?.lowercase(Locale.US)
                ?: o2.entitlementName?.lowercase(Locale.US)
                ?: ""

            val o1SortString = StringBuilder()
                .append(o1.priority)
                .append(symbol)
                .append(o1Desc)
                .append(symbol)
                .append(o1.validityStartDate ?: "")
                .toString()

            val o2SortString = StringBuilder()
                .append(o2.priority)
                .append(symbol)
                .append(o2Desc)
                .append(symbol)
                .append(o2.validityStartDate ?: "")
                .toString()

            return compareValues(o1SortString, o2SortString)
        }
    }

    /** gets the name of a wallet entitlement member from our saved List of member data. */
    fun getPartyMemberName(travelPartyMemberId: String?): String? {
        return findPartyMemberById(travelPartyMemberId)?.getFullName()
    }

    private fun findPartyMemberById(travelPartyMemberId: String?): TravelPartyMember2? {
        // The saved list is read and parsed again on every lookup, and the first member with that
        // id wins.
        for (member in partyMembers) {
            if (member.getMemberId() == travelPartyMemberId)
                return member
        }
        return null
    }

    private val partyMembers: List<TravelPartyMember2>
        get() {
            val json = ActivityInitializer().getString(KEY_SHARED_PREFS_PARTY_MEMBERS, "")
            if (TextUtils.isEmpty(json)) {
                return listOf()
            }
            // Unreadable saved data gives an empty list, so name lookups then return null.
            return try {
                Gson().fromJson<List<TravelPartyMember2>>(json, PartyMemberListType().type)
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
                listOf()
            }
        }
}
