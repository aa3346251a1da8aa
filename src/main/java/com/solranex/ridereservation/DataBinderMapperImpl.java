/*
 * Turns an inflated view into the binding object paired with one of 58 layouts, and maps tag
 * strings back to layout resource ids and ids back to field names. getDataBinder converts a layout
 * resource id into a small code through the static layoutIdByCode table. It then picks one of two
 * factory methods by blocks of 50 codes, and that method checks the view's tag string before
 * constructing the binding class for that code. getLayoutId goes from a tag string to a layout
 * resource id through the LayoutNameLookup map, which is built on first use. For each layout, the
 * code in layoutIdByCode, the tag and class in the factory switch, and the entry in
 * LayoutNameLookup must all agree.
 */
package com.solranex.ridereservation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.databinding.ToolbarFrameBindingImpl;
import com.solranex.ridereservation.databinding.ReservationListBindingImpl;
import com.solranex.ridereservation.databinding.ReservationButtonBindingImpl;
import com.solranex.ridereservation.databinding.ReservationItemBindingImpl;
import com.solranex.ridereservation.databinding.TextPairBindingImpl;
import com.solranex.ridereservation.databinding.CreateRidersBinding2;
import com.solranex.ridereservation.databinding.ActionButtonBinding;
import com.solranex.ridereservation.databinding.TextStatusBinding;
import com.solranex.ridereservation.databinding.ToolbarScreenBinding;
import com.solranex.ridereservation.databinding.LotteryBannerBinding;
import com.solranex.ridereservation.databinding.WalletItemBinding;
import com.solranex.ridereservation.databinding.LotteryBinding;
import com.solranex.ridereservation.databinding.WalletDetailBinding;
import com.solranex.ridereservation.databinding.ReservationHeadersBindingImpl;
import com.solranex.ridereservation.databinding.WalletButtonBindingImpl;
import com.solranex.ridereservation.databinding.ReservationListBinding3;
import com.solranex.ridereservation.databinding.WalletTitleBinding;
import com.solranex.ridereservation.databinding.ReservationItemBinding2;
import com.solranex.ridereservation.databinding.WalletItemTitleBinding;
import com.solranex.ridereservation.databinding.MainContentBinding;
import com.solranex.ridereservation.databinding.WalletListBinding2;
import com.solranex.ridereservation.databinding.WalletItemBinding2;
import com.solranex.ridereservation.databinding.WalletLabelBinding;
import com.solranex.ridereservation.databinding.ToolbarBinding2;
import com.solranex.ridereservation.databinding.ReservationListBindingImpl2;
import com.solranex.ridereservation.databinding.ReservationItemBindingImpl2;
import com.solranex.ridereservation.databinding.WalletDetailsBinding;
import com.solranex.ridereservation.databinding.ReservationDetailsBinding;
import com.solranex.ridereservation.databinding.BannerBinding;
import com.solranex.ridereservation.databinding.WalletItemBinding3;
import com.solranex.ridereservation.databinding.RideReservationCheckBinding;
import com.solranex.ridereservation.databinding.ReservationActionsBinding;
import com.solranex.ridereservation.databinding.WalletTicketBinding;
import com.solranex.ridereservation.databinding.ReservationSeatsBinding;
import com.solranex.ridereservation.databinding.ReservationLotteryBinding3;
import com.solranex.ridereservation.databinding.ReservationButtonsBinding2;
import com.solranex.ridereservation.databinding.WalletTicketBinding2;
import com.solranex.ridereservation.databinding.AddRiderItemBinding;
import com.solranex.ridereservation.databinding.ReservationListBinding6;
import com.solranex.ridereservation.databinding.ReservationDetailsBindingImpl;
import com.solranex.ridereservation.databinding.SimpleLayoutBinding;
import com.solranex.ridereservation.databinding.ReservationButtonBinding2;
import com.solranex.ridereservation.databinding.RecyclerBinding2;
import com.solranex.ridereservation.databinding.TitleBinding;
import com.solranex.ridereservation.databinding.LabelBinding;
import com.solranex.ridereservation.databinding.ListBinding;
import com.solranex.ridereservation.databinding.ReservationListBinding7;
import com.solranex.ridereservation.databinding.EmptyCardBinding;
import com.solranex.ridereservation.databinding.ReservationTextBinding;
import com.solranex.ridereservation.databinding.ReservationStatusBinding2;
import com.solranex.ridereservation.databinding.ManageRidersBindingImpl;
import com.solranex.ridereservation.databinding.MainLayoutBindingImpl;
import com.solranex.ridereservation.databinding.AddRidersBinding2;
import com.solranex.ridereservation.databinding.AddRidersBinding3;
import com.solranex.ridereservation.databinding.ReservationLotteryBinding2;
import com.solranex.ridereservation.databinding.WalletItemBindingImpl;
import com.solranex.ridereservation.databinding.ManageRiderItemBindingImpl;
import com.solranex.ridereservation.databinding.WalletCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state; all lookups read the static tables, which are filled once when the
 * classes initialize, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	// Maps each layout resource id to its internal code (1..58).
	private static final SparseIntArray layoutIdByCode = new SparseIntArray(58);

	static {
		// Each layout's code is its position in this list, which runs in alphabetical order of
		// layout name; the factory switches branch on these exact codes, so a layout inserted in
		// the middle shifts the code of every later entry and every later case label must shift
		// with it.
		layoutIdByCode.put(LayoutIds.activity_add_rider, 1);
		layoutIdByCode.put(LayoutIds.activity_create_rider_group, 2);
		layoutIdByCode.put(LayoutIds.activity_disclaimer, 3);
		layoutIdByCode.put(LayoutIds.activity_manage_riders, 4);
		// The key is the LayoutIds constant and the value the code; the two numbers are unrelated,
		// so the code never needs to change when resource ids change.
		layoutIdByCode.put(LayoutIds.activity_reservation, 5);
		layoutIdByCode.put(LayoutIds.activity_wallet_reservation_detail, 6);
		layoutIdByCode.put(LayoutIds.fragment_accessibility, 7);
		layoutIdByCode.put(LayoutIds.fragment_add_rider, 8);
		layoutIdByCode.put(LayoutIds.fragment_assign_rider_success, 9);
		layoutIdByCode.put(LayoutIds.fragment_confirm_party_members, 10);
		layoutIdByCode.put(LayoutIds.fragment_confirmation, 11);
		layoutIdByCode.put(LayoutIds.fragment_confirmation_success, 12);
		layoutIdByCode.put(LayoutIds.fragment_disclaimer, 13);
		layoutIdByCode.put(LayoutIds.fragment_hour_range, 14);
		layoutIdByCode.put(LayoutIds.fragment_lottery_confirmation_success, 15);
		layoutIdByCode.put(LayoutIds.fragment_reaffirmation, 16);
		layoutIdByCode.put(LayoutIds.fragment_select_riders, 17);
		layoutIdByCode.put(LayoutIds.fragment_time_range, 18);
		layoutIdByCode.put(LayoutIds.fragment_wallet_card, 19);
		layoutIdByCode.put(LayoutIds.item_accessibility, 20);
		layoutIdByCode.put(LayoutIds.item_banner, 21);
		layoutIdByCode.put(LayoutIds.item_confirm_cta, 22);
		layoutIdByCode.put(LayoutIds.item_confirm_success_cta, 23);
		layoutIdByCode.put(LayoutIds.item_confirmation_details, 24);
		layoutIdByCode.put(LayoutIds.item_confirmation_success, 25);
		layoutIdByCode.put(LayoutIds.item_create_rider, 26);
		layoutIdByCode.put(LayoutIds.item_cta, 27);
		layoutIdByCode.put(LayoutIds.item_cta_time_matrix, 28);
		layoutIdByCode.put(LayoutIds.item_detail_error, 29);
		layoutIdByCode.put(LayoutIds.item_detail_place_holder_qr_image, 30);
		layoutIdByCode.put(LayoutIds.item_detail_qr_description, 31);
		layoutIdByCode.put(LayoutIds.item_detail_qr_image, 32);
		layoutIdByCode.put(LayoutIds.item_details_counts, 33);
		layoutIdByCode.put(LayoutIds.item_details_poi_name, 34);
		layoutIdByCode.put(LayoutIds.item_details_replacement_cta, 35);
		layoutIdByCode.put(LayoutIds.item_details_ticket_style, 36);
		layoutIdByCode.put(LayoutIds.item_grey_divider, 37);
		layoutIdByCode.put(LayoutIds.item_header, 38);
		layoutIdByCode.put(LayoutIds.item_header_time_matrix, 39);
		layoutIdByCode.put(LayoutIds.item_image_and_title, 40);
		layoutIdByCode.put(LayoutIds.item_ineligible_header, 41);
		layoutIdByCode.put(LayoutIds.item_lottery_content, 42);
		layoutIdByCode.put(LayoutIds.item_manage_rider, 43);
		layoutIdByCode.put(LayoutIds.item_non_ticketed_input, 44);
		layoutIdByCode.put(LayoutIds.item_replacement_ride, 45);
		layoutIdByCode.put(LayoutIds.item_section_limit_description, 46);
		layoutIdByCode.put(LayoutIds.item_select_riders, 47);
		layoutIdByCode.put(LayoutIds.item_select_riders_ctas, 48);
		layoutIdByCode.put(LayoutIds.item_ticket_info, 49);
		// Code 50 is the last one handled by createBindingForIds1To50; from code 51 on,
		// getDataBinder sends the code to createBindingForIds51To58.
		layoutIdByCode.put(LayoutIds.item_time_matrix, 50);
		layoutIdByCode.put(LayoutIds.item_timeslots_holder, 51);
		layoutIdByCode.put(LayoutIds.item_title, 52);
		layoutIdByCode.put(LayoutIds.item_unavailable_rider, 53);
		layoutIdByCode.put(LayoutIds.item_wallet_card, 54);
		layoutIdByCode.put(LayoutIds.item_wallet_cta, 55);
		layoutIdByCode.put(LayoutIds.item_wallet_error, 56);
		layoutIdByCode.put(LayoutIds.item_wallet_section_header, 57);
		// 58 is the highest code, matching the initial capacity given to the SparseIntArray; a
		// code above 100 would land in block 2, for which getDataBinder's switch has no case.
		layoutIdByCode.put(LayoutIds.rr_toolbar, 58);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Capacity 3 matches the three mappers added below.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		// The base adapters mapper from the androidx data binding library comes first, then the
		// mappers of the core and globaldesign modules.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.solranex.core.DataBinderMapperImpl());
		result.add(new com.solranex.globaldesign.DataBinderMapperImpl());
		// A new list and new mapper instances are built on every call, so a caller may keep or
		// change the list without affecting later calls.
		return result;
	}

	/**
	 * Returns the binding for a single inflated root view, or null when the layout id is not one
	 * of the 58 listed here; this method itself never consults the mappers from
	 * collectDependencies.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
	                         int layoutId) {
		// SparseIntArray.get returns 0 for an absent key, and no layout here has code 0, so 0
		// means the id belongs to none of these layouts.
		int localizedLayoutId = layoutIdByCode.get(layoutId);
		// Every stored code is between 1 and 58, so this test separates known from unknown ids
		// exactly.
		if (localizedLayoutId > 0) {
			// The tag is read only after the id is known, so an untagged view for an unknown
			// layout is not an error here and simply gets null.
			final Object tag = view.getTag();
			if (tag == null) {
				// A known layout with no tag is treated as an error and fails immediately rather
				// than returning null like an unknown layout.
				throw new RuntimeException("view must have a tag");
			}
			// Codes are split into blocks of 50 per factory method.
			int internalIdx = localizedLayoutId - 1;
			// Example: code 50 gives index 49 and block 49 / 50 = 0, so createBindingForIds1To50;
			// code 51 gives index 50 and block 1, so createBindingForIds51To58; code 58 gives
			// index 57, still block 1.
			switch(internalIdx / 50) {
				case 0:
					return createBindingForIds1To50(component, view, localizedLayoutId, tag);
				case 1:
					return createBindingForIds51To58(component, view, localizedLayoutId, tag);
			}
		}
		// Reached for an id absent from layoutIdByCode, and for any block number without a case,
		// which cannot happen for codes 1 to 58.
		return null;
	}

	/**
	 * Each case accepts exactly one tag, the text layout/ followed by the layout name and _0, and
	 * constructs the binding class paired with that code; any other tag throws
	 * IllegalArgumentException naming the layout and quoting the tag received.
	 */
	private final ViewDataBinding createBindingForIds1To50(DataBindingComponent component, View view,
	                                                       int localizedLayoutId, Object tag) {
		switch (localizedLayoutId) {
			// The string literal sits on the left of equals, so String.equals decides, and it is
			// false for any tag object that is not an equal String; tag is already known to be
			// non-null here because getDataBinder checks it first.
			case 1: {
				if ("layout/activity_add_rider_0".equals(tag)) {
					return new ToolbarFrameBindingImpl(component, view);
				}
				// A differing tag, for example layout/activity_add_rider_1, ends here instead of
				// falling into the next case; every case ends in either a return or a throw.
				throw new IllegalArgumentException("The tag for activity_add_rider is invalid. Received: " + tag);
			}
			case 2: {
				if ("layout/activity_create_rider_group_0".equals(tag)) {
					return new CreateRidersBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_create_rider_group is invalid. Received: " + tag);
			}
			// Each case body is its own braced block ending in return or throw, so no case falls
			// through to the next one.
			case 3: {
				if ("layout/activity_disclaimer_0".equals(tag)) {
					return new ToolbarScreenBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
			}
			case 4: {
				if ("layout/activity_manage_riders_0".equals(tag)) {
					return new ManageRidersBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_manage_riders is invalid. Received: " + tag);
			}
			case 5: {
				if ("layout/activity_reservation_0".equals(tag)) {
					return new MainLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_reservation is invalid. Received: " + tag);
			}
			case 6: {
				if ("layout/activity_wallet_reservation_detail_0".equals(tag)) {
					return new MainContentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_wallet_reservation_detail is invalid. Received: " + tag);
			}
			case 7: {
				if ("layout/fragment_accessibility_0".equals(tag)) {
					return new ReservationListBindingImpl2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_accessibility is invalid. Received: " + tag);
			}
			case 8: {
				if ("layout/fragment_add_rider_0".equals(tag)) {
					return new AddRidersBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_add_rider is invalid. Received: " + tag);
			}
			case 9: {
				if ("layout/fragment_assign_rider_success_0".equals(tag)) {
					return new AddRidersBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_assign_rider_success is invalid. Received: " + tag);
			}
			case 10: {
				if ("layout/fragment_confirm_party_members_0".equals(tag)) {
					return new ReservationLotteryBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_confirm_party_members is invalid. Received: " + tag);
			}
			case 11: {
				if ("layout/fragment_confirmation_0".equals(tag)) {
					return new ReservationListBinding6(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
			}
			case 12: {
				if ("layout/fragment_confirmation_success_0".equals(tag)) {
					return new RecyclerBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_confirmation_success is invalid. Received: " + tag);
			}
			case 13: {
				if ("layout/fragment_disclaimer_0".equals(tag)) {
					return new ReservationListBinding7(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + tag);
			}
			case 14: {
				if ("layout/fragment_hour_range_0".equals(tag)) {
					return new ReservationListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_hour_range is invalid. Received: " + tag);
			}
			case 15: {
				if ("layout/fragment_lottery_confirmation_success_0".equals(tag)) {
					return new ReservationLotteryBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_lottery_confirmation_success is invalid. Received: " + tag);
			}
			case 16: {
				if ("layout/fragment_reaffirmation_0".equals(tag)) {
					return new LotteryBannerBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_reaffirmation is invalid. Received: " + tag);
			}
			case 17: {
				if ("layout/fragment_select_riders_0".equals(tag)) {
					return new ReservationHeadersBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_select_riders is invalid. Received: " + tag);
			}
			case 18: {
				if ("layout/fragment_time_range_0".equals(tag)) {
					return new ReservationListBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_time_range is invalid. Received: " + tag);
			}
			case 19: {
				if ("layout/fragment_wallet_card_0".equals(tag)) {
					return new WalletListBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_wallet_card is invalid. Received: " + tag);
			}
			// Codes 20 to 50 follow the same one-tag, one-class pattern; the class built for each
			// layout is decided by this switch alone.
			case 20: {
				if ("layout/item_accessibility_0".equals(tag)) {
					return new ReservationItemBindingImpl2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_accessibility is invalid. Received: " + tag);
			}
			case 21: {
				if ("layout/item_banner_0".equals(tag)) {
					return new BannerBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
			}
			case 22: {
				if ("layout/item_confirm_cta_0".equals(tag)) {
					return new ReservationActionsBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_confirm_cta is invalid. Received: " + tag);
			}
			case 23: {
				if ("layout/item_confirm_success_cta_0".equals(tag)) {
					return new ReservationButtonsBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_confirm_success_cta is invalid. Received: " + tag);
			}
			case 24: {
				if ("layout/item_confirmation_details_0".equals(tag)) {
					return new ReservationDetailsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_confirmation_details is invalid. Received: " + tag);
			}
			case 25: {
				if ("layout/item_confirmation_success_0".equals(tag)) {
					return new TitleBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_confirmation_success is invalid. Received: " + tag);
			}
			case 26: {
				if ("layout/item_create_rider_0".equals(tag)) {
					return new EmptyCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_create_rider is invalid. Received: " + tag);
			}
			case 27: {
				if ("layout/item_cta_0".equals(tag)) {
					return new ReservationButtonBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_cta is invalid. Received: " + tag);
			}
			case 28: {
				if ("layout/item_cta_time_matrix_0".equals(tag)) {
					return new ActionButtonBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_cta_time_matrix is invalid. Received: " + tag);
			}
			case 29: {
				if ("layout/item_detail_error_0".equals(tag)) {
					return new WalletItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_detail_error is invalid. Received: " + tag);
			}
			case 30: {
				if ("layout/item_detail_place_holder_qr_image_0".equals(tag)) {
					return new WalletItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_detail_place_holder_qr_image is invalid. Received: " + tag);
			}
			case 31: {
				if ("layout/item_detail_qr_description_0".equals(tag)) {
					return new WalletTitleBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_detail_qr_description is invalid. Received: " + tag);
			}
			case 32: {
				if ("layout/item_detail_qr_image_0".equals(tag)) {
					return new WalletItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_detail_qr_image is invalid. Received: " + tag);
			}
			case 33: {
				if ("layout/item_details_counts_0".equals(tag)) {
					return new WalletDetailsBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_details_counts is invalid. Received: " + tag);
			}
			case 34: {
				if ("layout/item_details_poi_name_0".equals(tag)) {
					return new WalletItemBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_details_poi_name is invalid. Received: " + tag);
			}
			case 35: {
				if ("layout/item_details_replacement_cta_0".equals(tag)) {
					return new WalletTicketBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_details_replacement_cta is invalid. Received: " + tag);
			}
			case 36: {
				if ("layout/item_details_ticket_style_0".equals(tag)) {
					return new WalletTicketBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_details_ticket_style is invalid. Received: " + tag);
			}
			case 37: {
				if ("layout/item_grey_divider_0".equals(tag)) {
					return new SimpleLayoutBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_grey_divider is invalid. Received: " + tag);
			}
			case 38: {
				if ("layout/item_header_0".equals(tag)) {
					return new LabelBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
			}
			// As in every case, the message takes the layout name from this case, not from the
			// tag, so it shows both the expected layout and the tag actually received.
			case 39: {
				if ("layout/item_header_time_matrix_0".equals(tag)) {
					return new ReservationTextBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_header_time_matrix is invalid. Received: " + tag);
			}
			case 40: {
				if ("layout/item_image_and_title_0".equals(tag)) {
					return new ReservationItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_image_and_title is invalid. Received: " + tag);
			}
			case 41: {
				if ("layout/item_ineligible_header_0".equals(tag)) {
					return new TextStatusBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ineligible_header is invalid. Received: " + tag);
			}
			case 42: {
				if ("layout/item_lottery_content_0".equals(tag)) {
					return new LotteryBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_lottery_content is invalid. Received: " + tag);
			}
			case 43: {
				if ("layout/item_manage_rider_0".equals(tag)) {
					return new ManageRiderItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_manage_rider is invalid. Received: " + tag);
			}
			case 44: {
				if ("layout/item_non_ticketed_input_0".equals(tag)) {
					return new ReservationItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_non_ticketed_input is invalid. Received: " + tag);
			}
			case 45: {
				if ("layout/item_replacement_ride_0".equals(tag)) {
					return new WalletLabelBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_replacement_ride is invalid. Received: " + tag);
			}
			case 46: {
				if ("layout/item_section_limit_description_0".equals(tag)) {
					return new ReservationDetailsBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_section_limit_description is invalid. Received: " + tag);
			}
			case 47: {
				if ("layout/item_select_riders_0".equals(tag)) {
					return new RideReservationCheckBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_select_riders is invalid. Received: " + tag);
			}
			case 48: {
				if ("layout/item_select_riders_ctas_0".equals(tag)) {
					return new ReservationSeatsBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_select_riders_ctas is invalid. Received: " + tag);
			}
			case 49: {
				if ("layout/item_ticket_info_0".equals(tag)) {
					return new AddRiderItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ticket_info is invalid. Received: " + tag);
			}
			// Code 50 is the last code this method can receive from getDataBinder, since index 49
			// is the last of block 0.
			case 50: {
				if ("layout/item_time_matrix_0".equals(tag)) {
					return new ReservationButtonBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_time_matrix is invalid. Received: " + tag);
			}
		}
		// Only reached for a code with no case here, such as 51 to 58 passed in directly;
		// getDataBinder never routes those codes to this method.
		return null;
	}

	/**
	 * Applies the same tag check and construction as createBindingForIds1To50 to codes 51 to 58.
	 */
	private final ViewDataBinding createBindingForIds51To58(DataBindingComponent component, View view,
	                                                        int localizedLayoutId, Object tag) {
		switch (localizedLayoutId) {
			// Code 51 corresponds to internal index 50, the first of the second block of 50.
			case 51: {
				if ("layout/item_timeslots_holder_0".equals(tag)) {
					return new ListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_timeslots_holder is invalid. Received: " + tag);
			}
			case 52: {
				if ("layout/item_title_0".equals(tag)) {
					return new ReservationStatusBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
			}
			case 53: {
				if ("layout/item_unavailable_rider_0".equals(tag)) {
					return new TextPairBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_unavailable_rider is invalid. Received: " + tag);
			}
			// One accepted tag and one binding class; any other tag raises an exception that names
			// item_wallet_card.
			case 54: {
				if ("layout/item_wallet_card_0".equals(tag)) {
					return new WalletCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_wallet_card is invalid. Received: " + tag);
			}
			case 55: {
				if ("layout/item_wallet_cta_0".equals(tag)) {
					return new WalletDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_wallet_cta is invalid. Received: " + tag);
			}
			case 56: {
				if ("layout/item_wallet_error_0".equals(tag)) {
					return new WalletButtonBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_wallet_error is invalid. Received: " + tag);
			}
			case 57: {
				if ("layout/item_wallet_section_header_0".equals(tag)) {
					return new WalletItemTitleBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_wallet_section_header is invalid. Received: " + tag);
			}
			// Code 58 is rr_toolbar, the last entry of layoutIdByCode; a 59th layout would have
			// index 58, still block 1, so it would be routed here and would need its own case.
			case 58: {
				if ("layout/rr_toolbar_0".equals(tag)) {
					return new ToolbarBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for rr_toolbar is invalid. Received: " + tag);
			}
		}
		// Returned for codes 1 to 50 if passed here directly, since no case in this switch matches
		// them.
		return null;
	}

	/**
	 * Overload for a layout inflated as several root views; none of the 58 codes has a multi-view
	 * factory, so for these layouts it returns null unless it throws.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
	                         int layoutId) {
		// A null or empty array returns null before any lookup, which also keeps the views[0]
		// access below from failing.
		if(views == null || views.length == 0) {
			return null;
		}
		// Same id-to-code lookup as the single-view overload; 0 again means the layout is not one
		// of these 58.
		int localizedLayoutId = layoutIdByCode.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is read; the remaining views in the array are not
			// examined.
			final Object tag = views[0].getTag();
			if (tag == null) {
				// A known layout whose first view is untagged fails the same way as in the
				// single-view overload.
				throw new RuntimeException("view must have a tag");
			}
		}
		// Reached both for unknown ids and for known layouts whose first view has a tag.
		return null;
	}

	/**
	 * The name of a BR id of this module, or null for an unknown id.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// Scans every public field of BR by reflection on each call, including inherited public
		// fields; nothing is cached, so the cost grows with the number of fields.
		for (java.lang.reflect.Field field : BR.class.getFields()) {
			try {
				// getInt(null) reads only a static field whose type widens to int; a non-static
				// field would throw NullPointerException and an unconvertible type
				// IllegalArgumentException, and neither exception is caught here.
				if (field.getInt(null) == localId) {
					// The first matching field wins; if two fields held the same value, the result
					// depends on getFields order, which the reflection API does not specify.
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				// One inaccessible field ends the whole search with null, even if a later field
				// would have matched.
				return null;
			}
		}
		// No field holds localId, so, for example, an id of 0 with no field of that value yields
		// null.
		return null;
	}

	/**
	 * Maps a tag such as layout/item_title_0 back to the LayoutIds.item_title resource id, with 0
	 * meaning the tag is unknown or null.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Returning early for null avoids the map lookup and also avoids initializing
		// LayoutNameLookup when no real tag is given.
		if (tag == null) {
			return 0;
		}
		// The first call with a non-null tag initializes LayoutNameLookup and runs its static
		// block once; Java class initialization makes that one-time fill safe across threads.
		Integer tmpCode = LayoutNameLookup.tagToLayoutId.get(tag);
		// Unboxing a null Integer would throw NullPointerException, so a missing tag becomes 0
		// first, the same value getDataBinder treats as unknown.
		return tmpCode == null ? 0 : tmpCode;
	}

	/**
	 * Nested holder class, so the 58-entry tag map is built only when getLayoutId first needs it
	 * rather than when the outer class loads.
	 */
	private static class LayoutNameLookup {
		/**
		 * Keys must equal the tag strings the factory switches compare against, and values the
		 * LayoutIds keys of layoutIdByCode; for example, layout/rr_toolbar_0 maps to
		 * LayoutIds.rr_toolbar, which layoutIdByCode turns into code 58, which builds
		 * ToolbarBinding2 once the tag matches.
		 */
		static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(58);
		static {
			// Every key ends in _0, the only suffix the factory switches accept.
			tagToLayoutId.put("layout/activity_add_rider_0", LayoutIds.activity_add_rider);
			tagToLayoutId.put("layout/activity_create_rider_group_0", LayoutIds.activity_create_rider_group);
			tagToLayoutId.put("layout/activity_disclaimer_0", LayoutIds.activity_disclaimer);
			tagToLayoutId.put("layout/activity_manage_riders_0", LayoutIds.activity_manage_riders);
			tagToLayoutId.put("layout/activity_reservation_0", LayoutIds.activity_reservation);
			tagToLayoutId.put("layout/activity_wallet_reservation_detail_0", LayoutIds.activity_wallet_reservation_detail);
			tagToLayoutId.put("layout/fragment_accessibility_0", LayoutIds.fragment_accessibility);
			tagToLayoutId.put("layout/fragment_add_rider_0", LayoutIds.fragment_add_rider);
			tagToLayoutId.put("layout/fragment_assign_rider_success_0", LayoutIds.fragment_assign_rider_success);
			tagToLayoutId.put("layout/fragment_confirm_party_members_0", LayoutIds.fragment_confirm_party_members);
			tagToLayoutId.put("layout/fragment_confirmation_0", LayoutIds.fragment_confirmation);
			tagToLayoutId.put("layout/fragment_confirmation_success_0", LayoutIds.fragment_confirmation_success);
			tagToLayoutId.put("layout/fragment_disclaimer_0", LayoutIds.fragment_disclaimer);
			tagToLayoutId.put("layout/fragment_hour_range_0", LayoutIds.fragment_hour_range);
			tagToLayoutId.put("layout/fragment_lottery_confirmation_success_0", LayoutIds.fragment_lottery_confirmation_success);
			tagToLayoutId.put("layout/fragment_reaffirmation_0", LayoutIds.fragment_reaffirmation);
			tagToLayoutId.put("layout/fragment_select_riders_0", LayoutIds.fragment_select_riders);
			tagToLayoutId.put("layout/fragment_time_range_0", LayoutIds.fragment_time_range);
			tagToLayoutId.put("layout/fragment_wallet_card_0", LayoutIds.fragment_wallet_card);
			tagToLayoutId.put("layout/item_accessibility_0", LayoutIds.item_accessibility);
			tagToLayoutId.put("layout/item_banner_0", LayoutIds.item_banner);
			tagToLayoutId.put("layout/item_confirm_cta_0", LayoutIds.item_confirm_cta);
			tagToLayoutId.put("layout/item_confirm_success_cta_0", LayoutIds.item_confirm_success_cta);
			tagToLayoutId.put("layout/item_confirmation_details_0", LayoutIds.item_confirmation_details);
			tagToLayoutId.put("layout/item_confirmation_success_0", LayoutIds.item_confirmation_success);
			tagToLayoutId.put("layout/item_create_rider_0", LayoutIds.item_create_rider);
			tagToLayoutId.put("layout/item_cta_0", LayoutIds.item_cta);
			tagToLayoutId.put("layout/item_cta_time_matrix_0", LayoutIds.item_cta_time_matrix);
			tagToLayoutId.put("layout/item_detail_error_0", LayoutIds.item_detail_error);
			// Entries follow the same alphabetical order as layoutIdByCode for easy comparison,
			// although the HashMap itself ignores insertion order.
			tagToLayoutId.put("layout/item_detail_place_holder_qr_image_0", LayoutIds.item_detail_place_holder_qr_image);
			tagToLayoutId.put("layout/item_detail_qr_description_0", LayoutIds.item_detail_qr_description);
			tagToLayoutId.put("layout/item_detail_qr_image_0", LayoutIds.item_detail_qr_image);
			tagToLayoutId.put("layout/item_details_counts_0", LayoutIds.item_details_counts);
			tagToLayoutId.put("layout/item_details_poi_name_0", LayoutIds.item_details_poi_name);
			tagToLayoutId.put("layout/item_details_replacement_cta_0", LayoutIds.item_details_replacement_cta);
			tagToLayoutId.put("layout/item_details_ticket_style_0", LayoutIds.item_details_ticket_style);
			tagToLayoutId.put("layout/item_grey_divider_0", LayoutIds.item_grey_divider);
			tagToLayoutId.put("layout/item_header_0", LayoutIds.item_header);
			tagToLayoutId.put("layout/item_header_time_matrix_0", LayoutIds.item_header_time_matrix);
			tagToLayoutId.put("layout/item_image_and_title_0", LayoutIds.item_image_and_title);
			tagToLayoutId.put("layout/item_ineligible_header_0", LayoutIds.item_ineligible_header);
			tagToLayoutId.put("layout/item_lottery_content_0", LayoutIds.item_lottery_content);
			tagToLayoutId.put("layout/item_manage_rider_0", LayoutIds.item_manage_rider);
			tagToLayoutId.put("layout/item_non_ticketed_input_0", LayoutIds.item_non_ticketed_input);
			tagToLayoutId.put("layout/item_replacement_ride_0", LayoutIds.item_replacement_ride);
			tagToLayoutId.put("layout/item_section_limit_description_0", LayoutIds.item_section_limit_description);
			tagToLayoutId.put("layout/item_select_riders_0", LayoutIds.item_select_riders);
			tagToLayoutId.put("layout/item_select_riders_ctas_0", LayoutIds.item_select_riders_ctas);
			tagToLayoutId.put("layout/item_ticket_info_0", LayoutIds.item_ticket_info);
			tagToLayoutId.put("layout/item_time_matrix_0", LayoutIds.item_time_matrix);
			tagToLayoutId.put("layout/item_timeslots_holder_0", LayoutIds.item_timeslots_holder);
			tagToLayoutId.put("layout/item_title_0", LayoutIds.item_title);
			tagToLayoutId.put("layout/item_unavailable_rider_0", LayoutIds.item_unavailable_rider);
			tagToLayoutId.put("layout/item_wallet_card_0", LayoutIds.item_wallet_card);
			tagToLayoutId.put("layout/item_wallet_cta_0", LayoutIds.item_wallet_cta);
			tagToLayoutId.put("layout/item_wallet_error_0", LayoutIds.item_wallet_error);
			tagToLayoutId.put("layout/item_wallet_section_header_0", LayoutIds.item_wallet_section_header);
			// Last of the 58 entries; a tag added here without a code in layoutIdByCode would
			// yield an id for which getDataBinder returns null.
			tagToLayoutId.put("layout/rr_toolbar_0", LayoutIds.rr_toolbar);
		}
	}
}
