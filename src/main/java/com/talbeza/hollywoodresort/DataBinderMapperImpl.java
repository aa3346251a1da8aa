package com.talbeza.hollywoodresort;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The app's binder mapper, which the data-binding compiler writes: it maps each binding layout of
 * the app (com.talbeza.orlandoresort.databinding) to the binding class that binds it. Each part of
 * the app registers its layouts in its own method below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        shell();
        explore();
        wallet();
        shopping();
        food();
        games();
        help();
        account();
    }

    /** Registers a layout under its root tag, "layout/<name>_0". */
    private static void put(int layoutId, String name, Factory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    // The shell: start, bottom navigation, home, common, dialogs, onboarding, help and the rest.
    private static void shell() {
        put(R.layout.fragment_nfc_scan, "fragment_nfc_scan", (c, v) -> new com.talbeza.orlandoresort.databinding.NfcItemBinding(c, v));
        put(R.layout.custom_alert_dialog, "custom_alert_dialog", (c, v) -> new com.talbeza.orlandoresort.databinding.ButtonBarBindingImpl(c, v));
        put(R.layout.item_footer_button, "item_footer_button", (c, v) -> new com.talbeza.orlandoresort.databinding.FooterButtonBinding(c, v));
        put(R.layout.item_footer_cta, "item_footer_cta", (c, v) -> new com.talbeza.orlandoresort.databinding.FooterBindingImpl(c, v));
        put(R.layout.u_o_empty_state, "u_o_empty_state", (c, v) -> new com.talbeza.orlandoresort.databinding.EmptyStateBindingImpl(c, v));
        put(R.layout.item_display_pricing_list, "item_display_pricing_list", (c, v) -> new com.talbeza.orlandoresort.databinding.PricingBinding2(c, v));
        put(R.layout.item_calendar_date_option, "item_calendar_date_option", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarItemBinding2(c, v));
        put(R.layout.item_filter_calendar_header_options, "item_filter_calendar_header_options", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarItemBinding4(c, v));
        put(R.layout.fragment_uo_logo_loading, "fragment_uo_logo_loading", (c, v) -> new com.talbeza.orlandoresort.databinding.LoadingBinding2(c, v));
        put(R.layout.fragment_park_hours_modal, "fragment_park_hours_modal", (c, v) -> new com.talbeza.orlandoresort.databinding.DialogListBinding2(c, v));
        put(R.layout.activity_deep_link_test, "activity_deep_link_test", (c, v) -> new com.talbeza.orlandoresort.databinding.DebugListBinding(c, v));
        put(R.layout.activity_on_boarding, "activity_on_boarding", (c, v) -> new com.talbeza.orlandoresort.databinding.OnBoardingItemBinding(c, v));
        put(R.layout.item_park_hours, "item_park_hours", (c, v) -> new com.talbeza.orlandoresort.databinding.HoursItemBinding(c, v));
        put(R.layout.item_swimlane_layout, "item_swimlane_layout", (c, v) -> new com.talbeza.orlandoresort.databinding.HomeCarouselBinding(c, v));
        put(R.layout.fragment_on_boarding, "fragment_on_boarding", (c, v) -> new com.talbeza.orlandoresort.databinding.OnboardingPagerBindingImpl(c, v));
        put(R.layout.fragment_on_boarding_body, "fragment_on_boarding_body", (c, v) -> new com.talbeza.orlandoresort.databinding.OnboardingItemBinding(c, v));
        put(R.layout.fragment_on_boarding_setup, "fragment_on_boarding_setup", (c, v) -> new com.talbeza.orlandoresort.databinding.SetupFooterBindingImpl(c, v));
        put(R.layout.fragment_scanner_manual, "fragment_scanner_manual", (c, v) -> new com.talbeza.orlandoresort.databinding.ScannerInputBinding(c, v));
        put(R.layout.fragment_scanner, "fragment_scanner", (c, v) -> new com.talbeza.orlandoresort.databinding.ScanEntitlementBindingImpl(c, v));
        put(R.layout.upr_view_pager_fragment_host, "upr_view_pager_fragment_host", (c, v) -> new com.talbeza.orlandoresort.databinding.DynamicListBinding(c, v));
        put(R.layout.item_calendar_legend, "item_calendar_legend", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarLegendItemBinding2(c, v));
        put(R.layout.item_on_boarding_setup, "item_on_boarding_setup", (c, v) -> new com.talbeza.orlandoresort.databinding.SetupOptionBinding(c, v));
        put(R.layout.fragment_help, "fragment_help", (c, v) -> new com.talbeza.orlandoresort.databinding.DynamicUiBindingImpl(c, v));
        put(R.layout.fragment_home_hollywood, "fragment_home_hollywood", (c, v) -> new com.talbeza.orlandoresort.databinding.HomeBinding(c, v));
        put(R.layout.fragment_privacy_legal, "fragment_privacy_legal", (c, v) -> new com.talbeza.orlandoresort.databinding.LegalListBinding(c, v));
    }

    // Explore, points of interest, events, search, filters, itineraries, alerts, account.
    private static void explore() {
        put(R.layout.poi_item_circle_badge, "poi_item_circle_badge", (c, v) -> new com.talbeza.orlandoresort.databinding.WaitTimeBadgeBindingImpl(c, v));
        put(R.layout.button_blockout_calendar_venue, "button_blockout_calendar_venue", (c, v) -> new com.talbeza.orlandoresort.databinding.BlockoutButtonBindingImpl(c, v));
        put(R.layout.fragment_blockout_calendar_pass_type, "fragment_blockout_calendar_pass_type", (c, v) -> new com.talbeza.orlandoresort.databinding.BlockoutBinding2(c, v));
        put(R.layout.view_explore_list_footer, "view_explore_list_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.ExploreFooterItemBinding(c, v));
        put(R.layout.list_event_schedule_item, "list_event_schedule_item", (c, v) -> new com.talbeza.orlandoresort.databinding.EventScheduleItemBinding2(c, v));
        put(R.layout.list_explore_section_header, "list_explore_section_header", (c, v) -> new com.talbeza.orlandoresort.databinding.ExploreListItemBinding3(c, v));
        put(R.layout.advanced_filter_multi_choice_checked_item, "advanced_filter_multi_choice_checked_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FilterCheckBoxItemBinding(c, v));
        put(R.layout.list_poi_section_header, "list_poi_section_header", (c, v) -> new com.talbeza.orlandoresort.databinding.ExploreListItemBindingImpl(c, v));
        put(R.layout.fragment_detail_feature_list, "fragment_detail_feature_list", (c, v) -> new com.talbeza.orlandoresort.databinding.FeatureListBindingImpl(c, v));
        put(R.layout.list_item_detail_feature, "list_item_detail_feature", (c, v) -> new com.talbeza.orlandoresort.databinding.InteractiveItemBinding(c, v));
        put(R.layout.fragment_view_profile, "fragment_view_profile", (c, v) -> new com.talbeza.orlandoresort.databinding.AccountListBinding(c, v));
        put(R.layout.item_view_profile_edit, "item_view_profile_edit", (c, v) -> new com.talbeza.orlandoresort.databinding.ProfileEditItemBindingImpl(c, v));
        put(R.layout.fragment_advanced_filter_multi_choice, "fragment_advanced_filter_multi_choice", (c, v) -> new com.talbeza.orlandoresort.databinding.FilterMultiChoiceBinding(c, v));
        put(R.layout.fragment_explore_list, "fragment_explore_list", (c, v) -> new com.talbeza.orlandoresort.databinding.ExploreListBinding3(c, v));
        put(R.layout.fragment_search, "fragment_search", (c, v) -> new com.talbeza.orlandoresort.databinding.SearchResultsBinding(c, v));
        put(R.layout.fragment_event_schedule, "fragment_event_schedule", (c, v) -> new com.talbeza.orlandoresort.databinding.EventScheduleBindingImpl(c, v));
        put(R.layout.list_poi_search_item, "list_poi_search_item", (c, v) -> new com.talbeza.orlandoresort.databinding.SearchResultItemBinding2(c, v));
        put(R.layout.list_dining_menu_link_item, "list_dining_menu_link_item", (c, v) -> new com.talbeza.orlandoresort.databinding.DiningMenuLinksBinding2(c, v));
        put(R.layout.fragment_dining_menu_links, "fragment_dining_menu_links", (c, v) -> new com.talbeza.orlandoresort.databinding.DetailListBindingImpl(c, v));
        put(R.layout.list_feature_disclaimer, "list_feature_disclaimer", (c, v) -> new com.talbeza.orlandoresort.databinding.FeatureDisclaimerBinding2(c, v));
        put(R.layout.fragment_account_dashboard, "fragment_account_dashboard", (c, v) -> new com.talbeza.orlandoresort.databinding.AccountDashboardBinding(c, v));
        put(R.layout.fragment_upr_explore_map, "fragment_upr_explore_map", (c, v) -> new com.talbeza.orlandoresort.databinding.ExploreMapBindingImpl(c, v));
        put(R.layout.view_floating_action_toggle_button_restroom, "view_floating_action_toggle_button_restroom", (c, v) -> new com.talbeza.orlandoresort.databinding.ToggleButtonBinding2(c, v));
        put(R.layout.view_filter_options, "view_filter_options", (c, v) -> new com.talbeza.orlandoresort.databinding.EventSeriesFilterBinding(c, v));
        put(R.layout.fragment_event_series_buy, "fragment_event_series_buy", (c, v) -> new com.talbeza.orlandoresort.databinding.EventBuyCategoryBinding(c, v));
        put(R.layout.list_event_buy_tab_item, "list_event_buy_tab_item", (c, v) -> new com.talbeza.orlandoresort.databinding.BuyTabItemBinding2(c, v));
        put(R.layout.fragment_upr_event_series, "fragment_upr_event_series", (c, v) -> new com.talbeza.orlandoresort.databinding.FilterMapBinding(c, v));
        put(R.layout.item_list_view_with_toggle, "item_list_view_with_toggle", (c, v) -> new com.talbeza.orlandoresort.databinding.SwitchItemBinding2(c, v));
        put(R.layout.fragment_communication_prefs, "fragment_communication_prefs", (c, v) -> new com.talbeza.orlandoresort.databinding.CommunicationPrefsBinding(c, v));
        put(R.layout.fragment_universal_login, "fragment_universal_login", (c, v) -> new com.talbeza.orlandoresort.databinding.AccountAuthenticateBinding(c, v));
        put(R.layout.activity_universal_login, "activity_universal_login", (c, v) -> new com.talbeza.orlandoresort.databinding.UniversalLoginFragmentBindingImpl(c, v));
        put(R.layout.global_tool_bar, "global_tool_bar", (c, v) -> new com.talbeza.orlandoresort.databinding.ToolbarBinding2(c, v));
        put(R.layout.fragment_alerts_list, "fragment_alerts_list", (c, v) -> new com.talbeza.orlandoresort.databinding.AlertsListBinding2(c, v));
        put(R.layout.list_alert_item, "list_alert_item", (c, v) -> new com.talbeza.orlandoresort.databinding.AlertItemBinding2(c, v));
    }

    // Wallet, virtual line, ride reservation entry.
    private static void wallet() {
        put(R.layout.activity_vl_reservation, "activity_vl_reservation", (c, v) -> new com.talbeza.orlandoresort.databinding.VirtualLineReservationBinding(c, v));
        put(R.layout.fragment_vl_party_size_editor, "fragment_vl_party_size_editor", (c, v) -> new com.talbeza.orlandoresort.databinding.VirtualLineQuantityBinding(c, v));
        put(R.layout.fragment_vl_party_size_selection, "fragment_vl_party_size_selection", (c, v) -> new com.talbeza.orlandoresort.databinding.PartySizeBindingImpl(c, v));
        put(R.layout.fragment_vl_reservation_times, "fragment_vl_reservation_times", (c, v) -> new com.talbeza.orlandoresort.databinding.VirtualLineTimesBinding(c, v));
        put(R.layout.item_vl_reservation_time_slot, "item_vl_reservation_time_slot", (c, v) -> new com.talbeza.orlandoresort.databinding.VirtualLineItemBinding(c, v));
        put(R.layout.rr_queue_group_item, "rr_queue_group_item", (c, v) -> new com.talbeza.orlandoresort.databinding.RideEntryBinding(c, v));
        put(R.layout.fragment_rr_about_screen, "fragment_rr_about_screen", (c, v) -> new com.talbeza.orlandoresort.databinding.RideReservationEntryBinding2(c, v));
        put(R.layout.fragment_rr_queue_selection, "fragment_rr_queue_selection", (c, v) -> new com.talbeza.orlandoresort.databinding.RrQueuesFailureBindingImpl(c, v));
        put(R.layout.include_fragment_ticket_appointment_details_time_dpvq, "include_fragment_ticket_appointment_details_time_dpvq", (c, v) -> new com.talbeza.orlandoresort.databinding.VirtualLineInfoBinding(c, v));
        put(R.layout.include_fragment_ticket_appointment_details_barcode_dpvq, "include_fragment_ticket_appointment_details_barcode_dpvq", (c, v) -> new com.talbeza.orlandoresort.databinding.BarcodeBinding(c, v));
        put(R.layout.fragment_ticket_appointment_details_dpvq, "fragment_ticket_appointment_details_dpvq", (c, v) -> new com.talbeza.orlandoresort.databinding.TicketAppointmentDetailsBindingImpl(c, v));
        put(R.layout.item_gss_calendar_header, "item_gss_calendar_header", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletGssItemBinding(c, v));
        put(R.layout.fragment_gss_calendar, "fragment_gss_calendar", (c, v) -> new com.talbeza.orlandoresort.databinding.MdvpCalendarBinding(c, v));
        put(R.layout.fragment_gss_cart, "fragment_gss_cart", (c, v) -> new com.talbeza.orlandoresort.databinding.GssWalletDetailBindingImpl(c, v));
        put(R.layout.item_select_travel_party_name, "item_select_travel_party_name", (c, v) -> new com.talbeza.orlandoresort.databinding.EntitlementItemBinding(c, v));
        put(R.layout.item_view_entitlement_wallet, "item_view_entitlement_wallet", (c, v) -> new com.talbeza.orlandoresort.databinding.EntitlementItemBinding2(c, v));
        put(R.layout.item_wallet_entitlement_details_name_list, "item_wallet_entitlement_details_name_list", (c, v) -> new com.talbeza.orlandoresort.databinding.SelectableItemBinding(c, v));
        put(R.layout.fragment_entitlement_details, "fragment_entitlement_details", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletEntitlementBinding2(c, v));
        put(R.layout.fragment_wallet_product_details, "fragment_wallet_product_details", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletEntitlementBinding3(c, v));
        put(R.layout.fragment_manual_scan_bottom_sheet, "fragment_manual_scan_bottom_sheet", (c, v) -> new com.talbeza.orlandoresort.databinding.ManualEntitlementFragmentBinding(c, v));
        put(R.layout.fragment_more_info, "fragment_more_info", (c, v) -> new com.talbeza.orlandoresort.databinding.VirtualLineDetailBindingImpl(c, v));
        put(R.layout.item_manual_scan_placeholder_view, "item_manual_scan_placeholder_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ManualEntitlementTicketBinding(c, v));
        put(R.layout.item_scan_entitlement_loading_view, "item_scan_entitlement_loading_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ManualEntitlementScanBinding(c, v));
        put(R.layout.item_scan_fail_view, "item_scan_fail_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ManualEntitlementBinding3(c, v));
        put(R.layout.item_view_null_wallet, "item_view_null_wallet", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletEmptyItemBinding(c, v));
        put(R.layout.item_view_spending_limit_alerts, "item_view_spending_limit_alerts", (c, v) -> new com.talbeza.orlandoresort.databinding.SpendingLimitAlertsBinding(c, v));
        put(R.layout.item_view_wallet_footer, "item_view_wallet_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletCtaBindingImpl(c, v));
        put(R.layout.item_view_wallet_tickets_and_passes, "item_view_wallet_tickets_and_passes", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletTicketBinding2(c, v));
        put(R.layout.wallet_add_change_pin_header, "wallet_add_change_pin_header", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletButtonBinding2(c, v));
        put(R.layout.item_view_wallet_account_alerts, "item_view_wallet_account_alerts", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletAccountAlertsBinding(c, v));
        put(R.layout.item_view_wallet_pin, "item_view_wallet_pin", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletPinDialogBinding(c, v));
        put(R.layout.item_view_wallet_set_alert_cta, "item_view_wallet_set_alert_cta", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletButtonBinding(c, v));
        put(R.layout.item_view_wallet_spending_limit, "item_view_wallet_spending_limit", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletSpendingLimitBinding(c, v));
        put(R.layout.item_view_wallet_card_radio, "item_view_wallet_card_radio", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletRadioItemBinding(c, v));
        put(R.layout.item_view_wallet_folio_header, "item_view_wallet_folio_header", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletFolioItemBinding2(c, v));
        put(R.layout.item_view_wallet_folio_item, "item_view_wallet_folio_item", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletFolioItemBinding(c, v));
        put(R.layout.fragment_view_wallet_spending_limits, "fragment_view_wallet_spending_limits", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletListBinding4(c, v));
        put(R.layout.fragment_wallet_edit_spending_limits, "fragment_wallet_edit_spending_limits", (c, v) -> new com.talbeza.orlandoresort.databinding.RecyclerLoadingBinding(c, v));
        put(R.layout.fragment_view_wallet_spending_limits_set_alerts, "fragment_view_wallet_spending_limits_set_alerts", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletRecyclerBinding(c, v));
        put(R.layout.item_view_wallet_transaction, "item_view_wallet_transaction", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletBalanceBindingImpl(c, v));
        put(R.layout.item_view_wallet_edit_spending_limit, "item_view_wallet_edit_spending_limit", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletSpendingLimitsBinding(c, v));
        put(R.layout.item_view_wallet_loading_card, "item_view_wallet_loading_card", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletCardBindingImpl(c, v));
        put(R.layout.item_universal_pay, "item_universal_pay", (c, v) -> new com.talbeza.orlandoresort.databinding.UniversalPayItemBindingImpl(c, v));
        put(R.layout.item_view_wallet_payment_method, "item_view_wallet_payment_method", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletCardBinding4Impl(c, v));
        put(R.layout.item_view_wallet_failure_card, "item_view_wallet_failure_card", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletBindingImpl(c, v));
        put(R.layout.fragment_view_wallet, "fragment_view_wallet", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletPaymentFragmentBinding(c, v));
        put(R.layout.fragment_wallet_expired_ticket, "fragment_wallet_expired_ticket", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletBinding4(c, v));
        put(R.layout.fragment_wallet_entitlement_details, "fragment_wallet_entitlement_details", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletPagerBindingImpl(c, v));
        put(R.layout.activity_select_primary_card, "activity_select_primary_card", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletPaymentChooseBindingImpl(c, v));
        put(R.layout.fragment_view_card, "fragment_view_card", (c, v) -> new com.talbeza.orlandoresort.databinding.FragmentViewCardBinding(c, v));
        put(R.layout.fragment_rr_queues, "fragment_rr_queues", (c, v) -> new com.talbeza.orlandoresort.databinding.RideReservationBinding(c, v));
        put(R.layout.fragment_transaction_filter, "fragment_transaction_filter", (c, v) -> new com.talbeza.orlandoresort.databinding.TransactionFilterBindingImpl(c, v));
        put(R.layout.fragment_rr_wallet_holder, "fragment_rr_wallet_holder", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletContainerBinding(c, v));
        put(R.layout.fragment_view_transaction, "fragment_view_transaction", (c, v) -> new com.talbeza.orlandoresort.databinding.TransactionDetailsBinding(c, v));
        put(R.layout.activity_change_pin, "activity_change_pin", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletFormBinding2(c, v));
        put(R.layout.spinner_cell_payment_method_card, "spinner_cell_payment_method_card", (c, v) -> new com.talbeza.orlandoresort.databinding.AddNewCardBindingImpl(c, v));
        put(R.layout.activity_gss, "activity_gss", (c, v) -> new com.talbeza.orlandoresort.databinding.GssContainerBinding(c, v));
        put(R.layout.fragment_wallet_entitlement_details_qr_code_view, "fragment_wallet_entitlement_details_qr_code_view", (c, v) -> new com.talbeza.orlandoresort.databinding.EntitlementDetailsQrViewBinding(c, v));
        put(R.layout.fragment_assign_success, "fragment_assign_success", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignEntitlementWidgetBinding(c, v));
        put(R.layout.new_guest_form_layout, "new_guest_form_layout", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignEntitlementBindingImpl(c, v));
        put(R.layout.fragment_new_guest_form, "fragment_new_guest_form", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignEntitlementBinding4(c, v));
        put(R.layout.item_scan_entitlement_info, "item_scan_entitlement_info", (c, v) -> new com.talbeza.orlandoresort.databinding.EntitlementScanBinding(c, v));
        put(R.layout.fragment_assign_entitlement, "fragment_assign_entitlement", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignEntitlementFragmentBinding(c, v));
        put(R.layout.activity_assign_entitlement, "activity_assign_entitlement", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignEntitlementBinding2(c, v));
        put(R.layout.fragment_manage_cards, "fragment_manage_cards", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletPaymentsBindingImpl(c, v));
        put(R.layout.item_wallet_folio_credit_card, "item_wallet_folio_credit_card", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletItemBindingImpl(c, v));
        put(R.layout.fragment_view_transaction_list, "fragment_view_transaction_list", (c, v) -> new com.talbeza.orlandoresort.databinding.TransactionsListBindingImpl(c, v));
        put(R.layout.fragment_authorize_card, "fragment_authorize_card", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletFolioBinding(c, v));
        put(R.layout.fragment_universal_pay_qr, "fragment_universal_pay_qr", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletFolioBinding2(c, v));
        put(R.layout.fragment_scan_entitlement, "fragment_scan_entitlement", (c, v) -> new com.talbeza.orlandoresort.databinding.ScanEntitlementBinding(c, v));
        put(R.layout.item_no_camera_permission, "item_no_camera_permission", (c, v) -> new com.talbeza.orlandoresort.databinding.ScanEntitlementBindingImpl2(c, v));
        put(R.layout.item_scan_success_view, "item_scan_success_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ManualEntitlementBindingImpl4(c, v));
    }

    // Shopping, cart, checkout, tickets, add-ons, assignments.
    private static void shopping() {
        put(R.layout.fragment_buy_landing, "fragment_buy_landing", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListBinding(c, v));
        put(R.layout.item_buy_landing_header, "item_buy_landing_header", (c, v) -> new com.talbeza.orlandoresort.databinding.ItemImageBinding(c, v));
        put(R.layout.menu_action_cart, "menu_action_cart", (c, v) -> new com.talbeza.orlandoresort.databinding.CartButtonBinding(c, v));
        put(R.layout.fragment_product_offers, "fragment_product_offers", (c, v) -> new com.talbeza.orlandoresort.databinding.OfferListBinding(c, v));
        put(R.layout.fragment_product_offers_error_states, "fragment_product_offers_error_states", (c, v) -> new com.talbeza.orlandoresort.databinding.OfferListBinding2(c, v));
        put(R.layout.fragment_product_offer_confirmation, "fragment_product_offer_confirmation", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingOfferBindingImpl(c, v));
        put(R.layout.fragment_add_on_select_time, "fragment_add_on_select_time", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectTimeBindingImpl(c, v));
        put(R.layout.item_add_on_select_cabana_tier, "item_add_on_select_cabana_tier", (c, v) -> new com.talbeza.orlandoresort.databinding.CabanaTierItemBindingImpl(c, v));
        put(R.layout.item_add_on_select_quantity_item, "item_add_on_select_quantity_item", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnQuantityItemBinding(c, v));
        put(R.layout.item_add_on_select_sku, "item_add_on_select_sku", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectSkuItemBinding(c, v));
        put(R.layout.mdvp_flex_text_item, "mdvp_flex_text_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FlexItemBinding(c, v));
        put(R.layout.item_filter_header, "item_filter_header", (c, v) -> new com.talbeza.orlandoresort.databinding.FilterOptionBinding(c, v));
        put(R.layout.item_filter_party_members_options, "item_filter_party_members_options", (c, v) -> new com.talbeza.orlandoresort.databinding.PartyMemberCounterBinding(c, v));
        put(R.layout.item_add_on_select_time, "item_add_on_select_time", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectTimeItemBinding(c, v));
        put(R.layout.fragment_add_ons_list, "fragment_add_ons_list", (c, v) -> new com.talbeza.orlandoresort.databinding.AddonsSelectionBindingImpl(c, v));
        put(R.layout.activity_add_ons_wizard, "activity_add_ons_wizard", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnWizardBinding2(c, v));
        put(R.layout.item_add_on_select_tier, "item_add_on_select_tier", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnTierItemBindingImpl(c, v));
        put(R.layout.calendar_season_legend_cell, "calendar_season_legend_cell", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding(c, v));
        put(R.layout.fragment_add_on_progress, "fragment_add_on_progress", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnProgressBinding2(c, v));
        put(R.layout.fragment_add_on_select_location, "fragment_add_on_select_location", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectLocationBinding(c, v));
        put(R.layout.item_add_on_select_location, "item_add_on_select_location", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectLocationItemBinding2(c, v));
        put(R.layout.item_assignments_list_header, "item_assignments_list_header", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignmentsListHeaderBindingImpl(c, v));
        put(R.layout.fragment_assignments_list, "fragment_assignments_list", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignmentsListBindingImpl(c, v));
        put(R.layout.fragment_assign_party_member, "fragment_assign_party_member", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignPartyMemberBinding2(c, v));
        put(R.layout.item_assign_party_member_guest_info, "item_assign_party_member_guest_info", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignPartyMemberGuestInfoBinding2(c, v));
        put(R.layout.item_filter_day_options, "item_filter_day_options", (c, v) -> new com.talbeza.orlandoresort.databinding.DayFilterOptionBinding(c, v));
        put(R.layout.item_filter_days, "item_filter_days", (c, v) -> new com.talbeza.orlandoresort.databinding.DaysFilterBinding(c, v));
        put(R.layout.item_filter_park_options, "item_filter_park_options", (c, v) -> new com.talbeza.orlandoresort.databinding.ParkFilterBinding(c, v));
        put(R.layout.item_filter_party_members, "item_filter_party_members", (c, v) -> new com.talbeza.orlandoresort.databinding.PartyMemberFilterBinding(c, v));
        put(R.layout.fragment_add_ons, "fragment_add_ons", (c, v) -> new com.talbeza.orlandoresort.databinding.AddonsShoppingBinding(c, v));
        put(R.layout.shopping_cart_divider, "shopping_cart_divider", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingCartDividerBinding(c, v));
        put(R.layout.item_assignments_list_unassigned, "item_assignments_list_unassigned", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignmentsListUnassignedBinding2(c, v));
        put(R.layout.item_assignments_unassigned_order_item, "item_assignments_unassigned_order_item", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignmentsUnassignedOrderItemBinding(c, v));
        put(R.layout.item_filter_calendar, "item_filter_calendar", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarBinding(c, v));
        put(R.layout.fragment_dialog_shopping_filter, "fragment_dialog_shopping_filter", (c, v) -> new com.talbeza.orlandoresort.databinding.IceTicketsFilterBinding(c, v));
        put(R.layout.item_filter_florida_resident, "item_filter_florida_resident", (c, v) -> new com.talbeza.orlandoresort.databinding.SwitchItemBinding(c, v));
        put(R.layout.include_loading, "include_loading", (c, v) -> new com.talbeza.orlandoresort.databinding.CommonProgressBinding(c, v));
        put(R.layout.fragment_checkout_login_continue, "fragment_checkout_login_continue", (c, v) -> new com.talbeza.orlandoresort.databinding.CheckoutSignInBinding2(c, v));
        put(R.layout.fragment_checkout_continue_guest, "fragment_checkout_continue_guest", (c, v) -> new com.talbeza.orlandoresort.databinding.FragmentCheckoutSignInBinding(c, v));
        put(R.layout.fragment_checkout, "fragment_checkout", (c, v) -> new com.talbeza.orlandoresort.databinding.WalletFolioBindingImpl(c, v));
        put(R.layout.item_add_ons_footer, "item_add_ons_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnsFooterBinding(c, v));
        put(R.layout.item_add_ons_product, "item_add_ons_product", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnsProductItemBinding2(c, v));
        put(R.layout.item_variable_price_skus, "item_variable_price_skus", (c, v) -> new com.talbeza.orlandoresort.databinding.DateTimeOptionBinding(c, v));
        put(R.layout.item_assignments_list_party_member, "item_assignments_list_party_member", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignmentsListPartyMemberItemBinding(c, v));
        put(R.layout.fragment_shopping, "fragment_shopping", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingProgressBindingImpl(c, v));
        put(R.layout.item_cart_pricing, "item_cart_pricing", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingCartPricingBinding(c, v));
        put(R.layout.shopping_cart_header_view, "shopping_cart_header_view", (c, v) -> new com.talbeza.orlandoresort.databinding.CartItemBinding2(c, v));
        put(R.layout.shopping_cart_promo_code_view, "shopping_cart_promo_code_view", (c, v) -> new com.talbeza.orlandoresort.databinding.CartItemBinding4(c, v));
        put(R.layout.shopping_cart_delivery_method_item, "shopping_cart_delivery_method_item", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingCartItemBinding4(c, v));
        put(R.layout.fragment_shopping_cart, "fragment_shopping_cart", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingCartBinding2(c, v));
        put(R.layout.item_filter_parks, "item_filter_parks", (c, v) -> new com.talbeza.orlandoresort.databinding.ParkOptionsBinding(c, v));
        put(R.layout.mdvp_flex_fragment, "mdvp_flex_fragment", (c, v) -> new com.talbeza.orlandoresort.databinding.FlexContainerBindingImpl(c, v));
        put(R.layout.item_assign_order_item, "item_assign_order_item", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignOrderItemBinding(c, v));
        put(R.layout.item_assign_party_member_footer, "item_assign_party_member_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignPartyMemberFooterBinding2(c, v));
        put(R.layout.item_variable_price_commerce_list, "item_variable_price_commerce_list", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnDateTimeBinding(c, v));
        put(R.layout.activity_add_ons_detail, "activity_add_ons_detail", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnsProductItemBindingImpl(c, v));
        put(R.layout.fragment_sku_specific_message, "fragment_sku_specific_message", (c, v) -> new com.talbeza.orlandoresort.databinding.SkuSpecificMessageBinding2(c, v));
        put(R.layout.item_assign_name, "item_assign_name", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignNameBinding(c, v));
        put(R.layout.fragment_add_on_select_tier, "fragment_add_on_select_tier", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectTierBinding2(c, v));
        put(R.layout.fragment_add_on_select_date, "fragment_add_on_select_date", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnCalendarBindingImpl(c, v));
        put(R.layout.shopping_cart_ticket_item, "shopping_cart_ticket_item", (c, v) -> new com.talbeza.orlandoresort.databinding.CartTicketItemBinding(c, v));
        put(R.layout.shopping_cart_promo_item, "shopping_cart_promo_item", (c, v) -> new com.talbeza.orlandoresort.databinding.CartItemBinding5(c, v));
        put(R.layout.fragment_add_on_select_cabana_tier, "fragment_add_on_select_cabana_tier", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectCabanaTierBinding(c, v));
        put(R.layout.shopping_cart_express_pass_item, "shopping_cart_express_pass_item", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingCartItemBinding6(c, v));
        put(R.layout.shopping_cart_add_on_item, "shopping_cart_add_on_item", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingCartItemBinding2(c, v));
        put(R.layout.shopping_cart_footer_view, "shopping_cart_footer_view", (c, v) -> new com.talbeza.orlandoresort.databinding.CartButtonsBinding(c, v));
        put(R.layout.fragment_add_on_select_quantity, "fragment_add_on_select_quantity", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectQuantityBinding2(c, v));
        put(R.layout.item_add_on_select_quantity, "item_add_on_select_quantity", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectQuantityBinding4(c, v));
        put(R.layout.item_assignments_list_footer, "item_assignments_list_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.AssignmentsFooterBinding(c, v));
        put(R.layout.fragment_gate_code, "fragment_gate_code", (c, v) -> new com.talbeza.orlandoresort.databinding.GateCodeBinding2(c, v));
        put(R.layout.fragment_mdvp_base, "fragment_mdvp_base", (c, v) -> new com.talbeza.orlandoresort.databinding.MdvpBindingImpl(c, v));
        put(R.layout.fragment_mdvp_calendar, "fragment_mdvp_calendar", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarBinding4(c, v));
        put(R.layout.item_mdvp_calendar_header, "item_mdvp_calendar_header", (c, v) -> new com.talbeza.orlandoresort.databinding.WizardAddOnBinding(c, v));
        put(R.layout.layout_mdvp_footer, "layout_mdvp_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.LayoutMdvpFooterBindingImpl(c, v));
        put(R.layout.item_add_address, "item_add_address", (c, v) -> new com.talbeza.orlandoresort.databinding.ProfileInfoBinding(c, v));
        put(R.layout.fragment_variable_price_calendar, "fragment_variable_price_calendar", (c, v) -> new com.talbeza.orlandoresort.databinding.PriceCalendarBinding(c, v));
        put(R.layout.fragment_payment_information, "fragment_payment_information", (c, v) -> new com.talbeza.orlandoresort.databinding.FragmentCheckoutBindingImpl(c, v));
        put(R.layout.layout_save_credit_card_wallet, "layout_save_credit_card_wallet", (c, v) -> new com.talbeza.orlandoresort.databinding.PaymentPromoBinding(c, v));
        put(R.layout.fragment_shopping_list, "fragment_shopping_list", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListBinding2(c, v));
        put(R.layout.item_horizontal_shopping_list_commerce_card, "item_horizontal_shopping_list_commerce_card", (c, v) -> new com.talbeza.orlandoresort.databinding.CommerceCardBindingImpl(c, v));
        put(R.layout.item_horizontal_shopping_list_commerce_group, "item_horizontal_shopping_list_commerce_group", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListCommerceGroupBindingImpl(c, v));
        put(R.layout.item_shopping_list_header, "item_shopping_list_header", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListHeaderBinding2(c, v));
        put(R.layout.item_shopping_list_footer, "item_shopping_list_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListFooterBinding2(c, v));
        put(R.layout.fragment_order_confirmation, "fragment_order_confirmation", (c, v) -> new com.talbeza.orlandoresort.databinding.OrderConfirmationBindingImpl(c, v));
        put(R.layout.item_order_confirmation_offer, "item_order_confirmation_offer", (c, v) -> new com.talbeza.orlandoresort.databinding.OfferItemBindingImpl(c, v));
        put(R.layout.item_order_confirmation_manage_account, "item_order_confirmation_manage_account", (c, v) -> new com.talbeza.orlandoresort.databinding.OrderConfirmationManageAccountBinding(c, v));
        put(R.layout.item_order_confirmation_payment_summary, "item_order_confirmation_payment_summary", (c, v) -> new com.talbeza.orlandoresort.databinding.PaymentSummaryBinding2(c, v));
        put(R.layout.item_order_confirmation_unregistered, "item_order_confirmation_unregistered", (c, v) -> new com.talbeza.orlandoresort.databinding.OrderConfirmationUnregisteredBinding(c, v));
    }

    // Mobile food ordering and the shopping list.
    private static void food() {
        put(R.layout.activity_mobile_food_ordering_cart_viewer, "activity_mobile_food_ordering_cart_viewer", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodCartBinding(c, v));
        put(R.layout.activity_mfdo_table_number, "activity_mfdo_table_number", (c, v) -> new com.talbeza.orlandoresort.databinding.FragmentContainerBindingImpl(c, v));
        put(R.layout.mobile_food_ordering_cart_item, "mobile_food_ordering_cart_item", (c, v) -> new com.talbeza.orlandoresort.databinding.CartItemTicketBinding(c, v));
        put(R.layout.mobile_food_ordering_cart_footer, "mobile_food_ordering_cart_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.CartItemBinding6(c, v));
        put(R.layout.mobile_food_ordering_order_history_item, "mobile_food_ordering_order_history_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodHistoryItemBinding(c, v));
        put(R.layout.mobile_food_ordering_modifier_item_view, "mobile_food_ordering_modifier_item_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ModifierOptionBinding(c, v));
        put(R.layout.mobile_food_ordering_variant_item_view, "mobile_food_ordering_variant_item_view", (c, v) -> new com.talbeza.orlandoresort.databinding.VariantOptionBinding(c, v));
        put(R.layout.mobile_food_ordering_order_details_item, "mobile_food_ordering_order_details_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodOrderStatusBinding2(c, v));
        put(R.layout.mobile_food_ordering_order_details_items, "mobile_food_ordering_order_details_items", (c, v) -> new com.talbeza.orlandoresort.databinding.StatusListBinding(c, v));
        put(R.layout.mobile_food_ordering_order_details_payment_info, "mobile_food_ordering_order_details_payment_info", (c, v) -> new com.talbeza.orlandoresort.databinding.OrderStatusBinding(c, v));
        put(R.layout.mobile_food_ordering_venue_item_category, "mobile_food_ordering_venue_item_category", (c, v) -> new com.talbeza.orlandoresort.databinding.VenueItemNameBinding(c, v));
        put(R.layout.mobile_food_ordering_cart_totals_item, "mobile_food_ordering_cart_totals_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodCartSummaryBinding(c, v));
        put(R.layout.fragment_mobile_food_ordering_order_details, "fragment_mobile_food_ordering_order_details", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodOrderingStatusBinding(c, v));
        put(R.layout.activity_mobile_food_ordering_status, "activity_mobile_food_ordering_status", (c, v) -> new com.talbeza.orlandoresort.databinding.ToolbarTabPagerBinding(c, v));
        put(R.layout.mobile_food_ordering_item_splash_view, "mobile_food_ordering_item_splash_view", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodImageBinding(c, v));
        put(R.layout.mobile_food_ordering_venue_splash_view, "mobile_food_ordering_venue_splash_view", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodItemBinding(c, v));
        put(R.layout.mobile_food_ordering_status_customer_service_view, "mobile_food_ordering_status_customer_service_view", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodOrderStatusBinding(c, v));
        put(R.layout.mobile_food_ordering_item_view_header, "mobile_food_ordering_item_view_header", (c, v) -> new com.talbeza.orlandoresort.databinding.TicketCounterBindingImpl(c, v));
        put(R.layout.mobile_food_ordering_stand_view, "mobile_food_ordering_stand_view", (c, v) -> new com.talbeza.orlandoresort.databinding.VenueItemBinding2(c, v));
        put(R.layout.mobile_food_ordering_venue_item_view, "mobile_food_ordering_venue_item_view", (c, v) -> new com.talbeza.orlandoresort.databinding.VenueItemBinding4(c, v));
        put(R.layout.mobile_food_ordering_checkout_footer, "mobile_food_ordering_checkout_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.CheckoutItemBinding2(c, v));
        put(R.layout.mobile_food_ordering_checkout_order_total, "mobile_food_ordering_checkout_order_total", (c, v) -> new com.talbeza.orlandoresort.databinding.CheckoutSummaryBindingImpl(c, v));
        put(R.layout.item_horizontal_card_logo, "item_horizontal_card_logo", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListCommerceGroupLogoItemBinding(c, v));
        put(R.layout.mobile_food_ordering_loading_view, "mobile_food_ordering_loading_view", (c, v) -> new com.talbeza.orlandoresort.databinding.LoadingContainerBinding(c, v));
        put(R.layout.activity_mobile_food_ordering_checkout, "activity_mobile_food_ordering_checkout", (c, v) -> new com.talbeza.orlandoresort.databinding.CheckoutBinding3(c, v));
        put(R.layout.activity_mobile_food_ordering_venue_item_viewer, "activity_mobile_food_ordering_venue_item_viewer", (c, v) -> new com.talbeza.orlandoresort.databinding.MobileFoodItemBinding(c, v));
        put(R.layout.activity_mobile_food_ordering_variants, "activity_mobile_food_ordering_variants", (c, v) -> new com.talbeza.orlandoresort.databinding.MobileFoodOrderingBinding2(c, v));
        put(R.layout.mfdo_table_number_list_item, "mfdo_table_number_list_item", (c, v) -> new com.talbeza.orlandoresort.databinding.TableNumberItemBinding(c, v));
        put(R.layout.fragment_mfdo_input_table_number, "fragment_mfdo_input_table_number", (c, v) -> new com.talbeza.orlandoresort.databinding.TableNumberBinding(c, v));
        put(R.layout.fragment_mfdo_receive_options, "fragment_mfdo_receive_options", (c, v) -> new com.talbeza.orlandoresort.databinding.TableNumbersBinding3(c, v));
        put(R.layout.fragment_mfdo_table_number_manual_entry, "fragment_mfdo_table_number_manual_entry", (c, v) -> new com.talbeza.orlandoresort.databinding.TableNumberBindingImpl(c, v));
        put(R.layout.activity_mobile_food_ordering_venue_items_list, "activity_mobile_food_ordering_venue_items_list", (c, v) -> new com.talbeza.orlandoresort.databinding.MobileFoodOrderingVenueItemsBinding(c, v));
        put(R.layout.mobile_food_ordering_modifiers_group_view, "mobile_food_ordering_modifiers_group_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ModifierGroupBinding(c, v));
        put(R.layout.include_horizontal_cards_marketing_teaser, "include_horizontal_cards_marketing_teaser", (c, v) -> new com.talbeza.orlandoresort.databinding.MarketingTeaserBindingImpl(c, v));
        put(R.layout.activity_mobile_food_ordering_venue_list, "activity_mobile_food_ordering_venue_list", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodOrderingVenueBindingImpl(c, v));
        put(R.layout.activity_mobile_food_order_history, "activity_mobile_food_order_history", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodOrderingHistoryBinding(c, v));
        put(R.layout.activity_mobile_food_ordering_modifiers, "activity_mobile_food_ordering_modifiers", (c, v) -> new com.talbeza.orlandoresort.databinding.MobileFoodOrderingBinding(c, v));
        put(R.layout.fragment_mobile_food_ordering_status, "fragment_mobile_food_ordering_status", (c, v) -> new com.talbeza.orlandoresort.databinding.MobileFoodOrderingStatusBinding(c, v));
        put(R.layout.mobile_food_ordering_checkout_cards, "mobile_food_ordering_checkout_cards", (c, v) -> new com.talbeza.orlandoresort.databinding.CheckoutItemBinding(c, v));
    }

    // Games and game hub.
    private static void games() {
        put(R.layout.dialog_game_loading, "dialog_game_loading", (c, v) -> new com.talbeza.orlandoresort.databinding.ErrorStateBinding(c, v));
        put(R.layout.item_gamification_header, "item_gamification_header", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationTitleBinding(c, v));
        put(R.layout.item_personality_question_header, "item_personality_question_header", (c, v) -> new com.talbeza.orlandoresort.databinding.PersonalityTextBinding(c, v));
        put(R.layout.item_full_width_image, "item_full_width_image", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationImageBinding(c, v));
        put(R.layout.item_full_width_text_component, "item_full_width_text_component", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationItemBinding3(c, v));
        put(R.layout.menu_type_hero, "menu_type_hero", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationBadgeBinding2(c, v));
        put(R.layout.item_menu_header, "item_menu_header", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationItemBinding2(c, v));
        put(R.layout.item_non_hero_component, "item_non_hero_component", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationButtonBinding(c, v));
        put(R.layout.item_two_column_images, "item_two_column_images", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationBadgeBinding(c, v));
        put(R.layout.item_score, "item_score", (c, v) -> new com.talbeza.orlandoresort.databinding.LeaderboardRankBindingImpl(c, v));
        put(R.layout.chat_message, "chat_message", (c, v) -> new com.talbeza.orlandoresort.databinding.MessageItemBinding(c, v));
        put(R.layout.item_game_notification, "item_game_notification", (c, v) -> new com.talbeza.orlandoresort.databinding.ContainerBinding2(c, v));
        put(R.layout.item_personality_answer, "item_personality_answer", (c, v) -> new com.talbeza.orlandoresort.databinding.PersonalityButtonBinding(c, v));
        put(R.layout.item_question_header, "item_question_header", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaQuestionBinding6(c, v));
        put(R.layout.item_single_column_answer, "item_single_column_answer", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaQuestionBinding5(c, v));
        put(R.layout.item_two_column_answer, "item_two_column_answer", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaQuestionBinding(c, v));
        put(R.layout.item_trivia_footer, "item_trivia_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaOptionsBinding(c, v));
        put(R.layout.item_trivia_header_component, "item_trivia_header_component", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaItemBinding(c, v));
        put(R.layout.item_quiz_link, "item_quiz_link", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaQuestionItemBinding(c, v));
        put(R.layout.activity_game_menu, "activity_game_menu", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationProgressBinding2(c, v));
        put(R.layout.activity_game_notifications, "activity_game_notifications", (c, v) -> new com.talbeza.orlandoresort.databinding.NotificationItemBinding(c, v));
        put(R.layout.activity_leaderboard, "activity_leaderboard", (c, v) -> new com.talbeza.orlandoresort.databinding.LeaderboardCardBinding(c, v));
        put(R.layout.activity_message_center, "activity_message_center", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationMessageBinding(c, v));
        put(R.layout.activity_personality_quiz, "activity_personality_quiz", (c, v) -> new com.talbeza.orlandoresort.databinding.PersonalityBinding3(c, v));
        put(R.layout.activity_personality_quiz_result, "activity_personality_quiz_result", (c, v) -> new com.talbeza.orlandoresort.databinding.PersonalityItemBinding(c, v));
        put(R.layout.activity_show_quiz, "activity_show_quiz", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaBinding3Impl(c, v));
        put(R.layout.fragment_multi_choice_single_answer, "fragment_multi_choice_single_answer", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaQuestionBinding4(c, v));
        put(R.layout.fragment_personality_question, "fragment_personality_question", (c, v) -> new com.talbeza.orlandoresort.databinding.PersonalityBindingImpl(c, v));
        put(R.layout.dialog_game_error, "dialog_game_error", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationErrorBinding2(c, v));
        put(R.layout.alert_dialog_network_connection, "alert_dialog_network_connection", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationErrorBinding5(c, v));
        put(R.layout.activity_trivia_home, "activity_trivia_home", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaBinding(c, v));
        put(R.layout.fragment_trivia_alias, "fragment_trivia_alias", (c, v) -> new com.talbeza.orlandoresort.databinding.TriviaQuestionBinding3(c, v));
        put(R.layout.custom_action_item_layout, "custom_action_item_layout", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationItemBinding(c, v));
        put(R.layout.upr_frosted_view_wrapper, "upr_frosted_view_wrapper", (c, v) -> new com.talbeza.orlandoresort.databinding.SingleImageBinding(c, v));
        put(R.layout.item_empty_state_card, "item_empty_state_card", (c, v) -> new com.talbeza.orlandoresort.databinding.EmptyStateCardBinding(c, v));
        put(R.layout.item_game_achievement_card, "item_game_achievement_card", (c, v) -> new com.talbeza.orlandoresort.databinding.AchievementCardBinding(c, v));
        put(R.layout.item_text_divider, "item_text_divider", (c, v) -> new com.talbeza.orlandoresort.databinding.CardTextBindingImpl(c, v));
        put(R.layout.item_game_poi_card, "item_game_poi_card", (c, v) -> new com.talbeza.orlandoresort.databinding.GamePoiCardBinding(c, v));
        put(R.layout.item_game_card, "item_game_card", (c, v) -> new com.talbeza.orlandoresort.databinding.GamehubCardBinding(c, v));
        put(R.layout.item_gh_basic_game_card, "item_gh_basic_game_card", (c, v) -> new com.talbeza.orlandoresort.databinding.ItemCardBinding(c, v));
        put(R.layout.item_coming_soon_card, "item_coming_soon_card", (c, v) -> new com.talbeza.orlandoresort.databinding.GameCardBindingImpl(c, v));
        put(R.layout.item_full_width_card, "item_full_width_card", (c, v) -> new com.talbeza.orlandoresort.databinding.ItemCardBinding2(c, v));
        put(R.layout.header_gh_landing, "header_gh_landing", (c, v) -> new com.talbeza.orlandoresort.databinding.GamehubLandingBinding(c, v));
        put(R.layout.fragment_gh_dashboard, "fragment_gh_dashboard", (c, v) -> new com.talbeza.orlandoresort.databinding.GameHubDashboardBinding(c, v));
        put(R.layout.fragment_gh_details, "fragment_gh_details", (c, v) -> new com.talbeza.orlandoresort.databinding.GettingStartedFragmentBinding(c, v));
        put(R.layout.container_detail_explore_map, "container_detail_explore_map", (c, v) -> new com.talbeza.orlandoresort.databinding.DetailExploreMapBindingImpl(c, v));
        put(R.layout.item_game_title_section, "item_game_title_section", (c, v) -> new com.talbeza.orlandoresort.databinding.GameHubDetailBinding2(c, v));
        put(R.layout.item_game_data_section, "item_game_data_section", (c, v) -> new com.talbeza.orlandoresort.databinding.DetailBarrierBinding(c, v));
        put(R.layout.fragment_get_started_view_pager, "fragment_get_started_view_pager", (c, v) -> new com.talbeza.orlandoresort.databinding.GamehubDetailItemBinding(c, v));
        put(R.layout.item_game_requirement, "item_game_requirement", (c, v) -> new com.talbeza.orlandoresort.databinding.InteractiveExperienceDetailBinding(c, v));
        put(R.layout.fragment_gh_on_boarding, "fragment_gh_on_boarding", (c, v) -> new com.talbeza.orlandoresort.databinding.GamehubOnboardingBinding(c, v));
        put(R.layout.item_gh_ob_page, "item_gh_ob_page", (c, v) -> new com.talbeza.orlandoresort.databinding.OnboardingPageBinding(c, v));
        put(R.layout.activity_gamehub, "activity_gamehub", (c, v) -> new com.talbeza.orlandoresort.databinding.ActivityGamehubBinding(c, v));
        put(R.layout.item_upr_action_card_component, "item_upr_action_card_component", (c, v) -> new com.talbeza.orlandoresort.databinding.ActionCardViewBindingImpl(c, v));
    }

    // Help and hours: park hours, blockout calendar, help, FAQ, feedback, legal, dialogs, empty states.
    private static void help() {
        put(R.layout.fragment_poi_category_modal, "fragment_poi_category_modal", (c, v) -> new com.talbeza.orlandoresort.databinding.ExploreMapBinding2(c, v));
        put(R.layout.fragment_blockout_calendar, "fragment_blockout_calendar", (c, v) -> new com.talbeza.orlandoresort.databinding.BlockoutCalendarBinding2(c, v));
        put(R.layout.fragment_whats_early_admission, "fragment_whats_early_admission", (c, v) -> new com.talbeza.orlandoresort.databinding.HoursDetailBinding(c, v));
        put(R.layout.fragment_vacation_planner_faq, "fragment_vacation_planner_faq", (c, v) -> new com.talbeza.orlandoresort.databinding.FaqListBinding2(c, v));
        put(R.layout.fragment_contact_us, "fragment_contact_us", (c, v) -> new com.talbeza.orlandoresort.databinding.HelpListBinding3(c, v));
        put(R.layout.item_authenticated_profile_header_title, "item_authenticated_profile_header_title", (c, v) -> new com.talbeza.orlandoresort.databinding.TitleItemBinding(c, v));
        put(R.layout.item_center_faded_text_view, "item_center_faded_text_view", (c, v) -> new com.talbeza.orlandoresort.databinding.DynamicTextBinding(c, v));
        put(R.layout.item_quick_link_component, "item_quick_link_component", (c, v) -> new com.talbeza.orlandoresort.databinding.QuickLinkBindingImpl(c, v));
        put(R.layout.item_authenticated_profile_header, "item_authenticated_profile_header", (c, v) -> new com.talbeza.orlandoresort.databinding.GuidedCarouselBinding(c, v));
        put(R.layout.item_gds_sheet, "item_gds_sheet", (c, v) -> new com.talbeza.orlandoresort.databinding.CarouselCardBinding(c, v));
        put(R.layout.activity_scanner, "activity_scanner", (c, v) -> new com.talbeza.orlandoresort.databinding.BarcodeFragmentBinding(c, v));
        put(R.layout.item_horizontal_list, "item_horizontal_list", (c, v) -> new com.talbeza.orlandoresort.databinding.RecyclerBinding3(c, v));
        put(R.layout.fragment_guest_feedback, "fragment_guest_feedback", (c, v) -> new com.talbeza.orlandoresort.databinding.GuestFeedbackFormBinding(c, v));
        put(R.layout.activity_on_boarding_setup, "activity_on_boarding_setup", (c, v) -> new com.talbeza.orlandoresort.databinding.OnBoardingSetupBinding(c, v));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The app's one merge-rooted binding layout: the home's park hours row.
        if (layoutId == R.layout.layout_park_hours_container) {
            return new com.talbeza.orlandoresort.databinding.TextViewsBinding(component, views);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The app's bindings use numeric variable ids; 283 and 147 are the item and listener slots.
        switch (id) {
            case 0: return "_all";
            case 147: return "listener";
            case 283: return "viewModel";
            default: return null;
        }
    }

    // Account: sign-in, registration, profile, addresses, contact information.
    private static void account() {
        put(R.layout.activity_account_register, "activity_account_register", (c, v) -> new com.talbeza.orlandoresort.databinding.CreateAccountBindingImpl(c, v));
        put(R.layout.item_unauthenticated_profile_header, "item_unauthenticated_profile_header", (c, v) -> new com.talbeza.orlandoresort.databinding.DynamicUiBinding2(c, v));
        put(R.layout.layout_address_information, "layout_address_information", (c, v) -> new com.talbeza.orlandoresort.databinding.AddressFormBinding2(c, v));
        put(R.layout.activity_address_information, "activity_address_information", (c, v) -> new com.talbeza.orlandoresort.databinding.AddressSwitchBindingImpl(c, v));
        put(R.layout.item_profile_address, "item_profile_address", (c, v) -> new com.talbeza.orlandoresort.databinding.ProfileAddressItemBinding(c, v));
        put(R.layout.activity_profile_address_list, "activity_profile_address_list", (c, v) -> new com.talbeza.orlandoresort.databinding.SelectAddressBinding(c, v));
        put(R.layout.fragment_account_sign_in, "fragment_account_sign_in", (c, v) -> new com.talbeza.orlandoresort.databinding.LoginBinding(c, v));
        put(R.layout.fragment_account_update_password, "fragment_account_update_password", (c, v) -> new com.talbeza.orlandoresort.databinding.ChangePasswordBinding(c, v));
        put(R.layout.activity_account_update_contact_info, "activity_account_update_contact_info", (c, v) -> new com.talbeza.orlandoresort.databinding.ContactInfoBinding(c, v));
    }
}
