/*
 * Holds the state of one shopping-list commerce card for data binding: banner, ribbon, a
 * three-line header, a marketing teaser, a resident flag, and a child adapter listing the visible
 * group view models. The public constructor reads the banner, ribbon, header and teaser from the
 * card's label spec using its first card item. Setting the action callback then runs update, which
 * builds group view models from the card's groups once and adds the visible ones to the adapter.
 * Group events arrive through an inner ActionCallback and are forwarded to the outer
 * CommerceCardActionCallback when one is set. The non-private fields are what the Parcelable
 * wrapper writes and reads; the adapter, typeface, callbacks and config are not carried in a
 * parcel.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.layouthelper.TextGradient;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardOffer;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShoppingListCommerceCardViewModel extends BaseBindingItem {

	/**
	 * Outer listener that receives this card's group events; the inner callback below maps each
	 * group event onto one of these methods.
	 */
	public interface CommerceCardActionCallback extends ItemAdapter.Listener {
		/**
		 * Called with the selected CommerceGroup.
		 * @param commerceGroup the selected group
		 */
		void onCommerceGroupSelected(CommerceGroup commerceGroup);
		/**
		 * Called when an offer of a group is selected.
		 * @param commerceGroupViewModel the group view model
		 * @param offer the card's CommerceCardOffer
		 */
		void onGroupOfferSelected(ShoppingListCommerceGroupViewModel commerceGroupViewModel, CommerceCardOffer offer);
		/**
		 * Called when the details of a group are requested.
		 * @param commerceGroupViewModel the group view model
		 */
		void onGroupDetailsRequested(ShoppingListCommerceGroupViewModel commerceGroupViewModel);
		/**
		 * Called when an action on a group is requested.
		 * @param commerceGroupViewModel the group view model
		 */
		void onGroupActionRequested(ShoppingListCommerceGroupViewModel commerceGroupViewModel);
	}

	/**
	 * Adapter for the group rows. update clears and refills it, and the no-argument constructor
	 * creates it, so an instance rebuilt from a parcel also has one.
	 */
	private ItemAdapter commerceGroupAdapter;

	CommerceCard commerceCard;
	/**
	 * Built once in update while it is null and reused afterwards, so a list restored from a
	 * parcel is only re-filtered, never rebuilt from the card.
	 */
	List<ShoppingListCommerceGroupViewModel> commerceGroupViewModels;
	boolean cardVisibility;
	TextGradient cardBanner;
	TextGradient cardRibbon;
	ShoppingListMarketingTeaserViewModel marketingTeaserViewModel;
	private Typeface fontTypeface;
	org.apache.commons.lang3.tuple.Triple<String, String, String> header;
	boolean floridaResident;
	int shopItemType;

	private CommerceCardActionCallback commerceCardActionCallback;
	/**
	 * Bridges group row events to the outer callback, and each forward is skipped while no outer
	 * callback is set. onRibbonShown and onGroupVisible instead change this card's own status
	 * fields.
	 */
	private ShoppingListCommerceGroupViewModel.ActionCallback commerceGroupActionCallback =
			new ShoppingListCommerceGroupViewModel.ActionCallback() {
				@Override
				public void onSelectGroup(ShoppingListCommerceGroupViewModel shoppingListUpdateViewModel) {
					if (commerceCardActionCallback != null) {
						commerceCardActionCallback.onGroupActionRequested(shoppingListUpdateViewModel);
					}
				}


		@Override
		public void onGroupDescriptionClicked(CommerceGroup commerceGroup) {
			if (commerceCardActionCallback != null) {
				commerceCardActionCallback.onCommerceGroupSelected(commerceGroup);
			}
		}

		@Override
		public void onAddToCart(ShoppingListCommerceGroupViewModel cartGroupViewModel) {
			if (commerceCardActionCallback != null) {
				// The offer passed on comes from this card's commerceCard rather than from the
				// group, so commerceCard must be set when a group reports add to cart.
				commerceCardActionCallback.onGroupOfferSelected(cartGroupViewModel, commerceCard.getOffer());
			}
		}

		@Override
		public void onSeeDetails(ShoppingListCommerceGroupViewModel cartGroupViewModel) {
			if (commerceCardActionCallback != null) {
				commerceCardActionCallback.onGroupDetailsRequested(cartGroupViewModel);
			}
		}

		@Override
		public void onRibbonShown()
		{
			// A group reporting its ribbon moves the card-level special offer header status to
			// hidden.
			specialOfferHeaderStatus = SPECIALOFFERHEADER_HIDDEN;
		}


		@Override
		public void onGroupVisible()
		{
			// A single group reporting itself visible is enough to mark the whole card as having
			// an available group.
			groupAvailability = GROUPAVAILABILITY_IS_AVAILABLE;
		}


	};
	// values of specialOfferHeaderStatus
	private final static int SPECIALOFFERHEADER_LEFT = 0;
	private final static int SPECIALOFFERHEADER_RIGHT = 1;
	private final static int SPECIALOFFERHEADER_HIDDEN = 2;
	private final static int SPECIALOFFERHEADER_NO_OFFERS_IN_GROUP = 3;
	/**
	 * Starts at NO_OFFERS_IN_GROUP. setCardBanner moves it to LEFT and setCardRibbon to RIGHT when
	 * their text is non-empty, and a group's ribbon callback moves it to HIDDEN. The constructor
	 * checks it to decide whether to apply the default banner.
	 */
	int specialOfferHeaderStatus = SPECIALOFFERHEADER_NO_OFFERS_IN_GROUP;
	private final static int GROUPAVAILABILITY_IS_AVAILABLE = 0;
	private final static int GROUPAVAILABILITY_IS_UNAVAILABLE = 1;
	/**
	 * Starts unavailable and becomes available only through a group's onGroupVisible; the
	 * constructor turns it into cardVisibility.
	 */
	int groupAvailability = GROUPAVAILABILITY_IS_UNAVAILABLE;

	/**
	 * Looked up for every instance, including one rebuilt from a parcel; only the constructor uses
	 * it, to fetch the default special offer banner.
	 */
	private final TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

	/**
	 * Package-private constructor used by the parcel reader. It only creates the group adapter
	 * wired to the inner callback and leaves every data field at its default, to be filled in
	 * afterwards.
	 */
	ShoppingListCommerceCardViewModel() {
		setCommerceGroupAdapter(new ItemAdapter(commerceGroupActionCallback));
	}

	public ShoppingListCommerceCardViewModel(CommerceCardActionCallback commerceCardActionCallback, Typeface fontTypeface, CommerceCard commerceCard) {
		this();

		this.fontTypeface = fontTypeface;
		this.commerceCard = commerceCard;
		// commerceCard must be non-null here, because it is dereferenced straight away.
		this.setFloridaResident(commerceCard.isFloridaPoo());

		//setup the other key fields from Tridion
		TridionLabelSpec tridionLabelSpec = commerceCard.getTridionLabelSpec();
		CommerceCardItem firstCardItem = null;
		boolean specialOfferExists = false;

		// The banner, ribbon, header and teaser are set only when the card has both a label spec
		// and a first card item; otherwise header stays null.
		if (tridionLabelSpec != null) {
			firstCardItem = commerceCard.getFirstCardItem();
			if (firstCardItem != null) {
				specialOfferExists = commerceCard.isInjected();

				// Order matters: setCardBanner and then setCardRibbon each overwrite
				// specialOfferHeaderStatus when their text is non-empty. A ribbon with text
				// therefore leaves the status at RIGHT even when the banner also has text.
				this.setCardBanner(tridionLabelSpec.getHorizontalBanner(firstCardItem, commerceCard.isInjected()));
				this.setCardRibbon(tridionLabelSpec.getHorizontalCardRibbon(firstCardItem, commerceCard.isInjected()));
				this.setCardHeader(tridionLabelSpec.getHeaderData(firstCardItem));
				this.setMarketingTeaser(new ShoppingListMarketingTeaserViewModel(tridionLabelSpec.getMarketingTeaser()));
			}
		}

		//set callback
		this.setCommerceCardActionCallback(commerceCardActionCallback);

		//if we found a special offer, but there is no special offer header set, set the default header explicitly
		if (specialOfferExists && specialOfferHeaderStatus == SPECIALOFFERHEADER_NO_OFFERS_IN_GROUP) {
			// Example: an injected card whose banner and ribbon both have empty text still has
			// status NO_OFFERS_IN_GROUP, so the config's default banner replaces the banner. If
			// that default has text, setCardBanner also moves the status to LEFT.
			setCardBanner(tridionConfig.getDefaultSpecialOfferHorizontalBanner());
		}

		//if we have no groups available, this card is not displayed
		if (this.groupAvailability == GROUPAVAILABILITY_IS_UNAVAILABLE) {
			// Visibility is decided once, here; a later onGroupVisible changes groupAvailability
			// but not cardVisibility.
			this.setCardVisibility(false);
		}
		else {
			this.setCardVisibility(true);
		}

	}

	/**
	 * True as soon as one of the group's card items passes isUiControlValid; an empty item list
	 * gives false.
	 */
	private boolean hasUiWidgetCommerceGroup( CommerceGroup group )
	{
		for (CommerceCardItem commerceCardItem : group.getCardItems()) {
			if( isUiControlValid(commerceCardItem) )
				return true;
		}
		return false;
	}

	/**
	 * An item counts as a UI control when its ui widget attribute, split on "/", has at least one
	 * part other than CONTROLS or QUANTITY, ignoring case. For example, "Controls/QUANTITY" gives
	 * false and "QUANTITY/X" gives true. A null item, a null attribute map, or a null or empty
	 * attribute gives false.
	 */
	private boolean isUiControlValid( CommerceCardItem commerceCardItem )
	{
		boolean result = false;


		if( commerceCardItem != null &&  commerceCardItem.getAttributeMap() != null ) {
			String uiWidgetAttribute = commerceCardItem.getUiWidget(commerceCardItem.getAttributeMap());
			if (uiWidgetAttribute != null && !uiWidgetAttribute.isEmpty()) {
				String[] uiWidgetAttributes = uiWidgetAttribute.split("/");
				final List<String> uiWidgets = new ArrayList<String>();
				for (String attribute : uiWidgetAttributes) {
					if( "CONTROLS".equalsIgnoreCase(attribute) ||
							"QUANTITY".equalsIgnoreCase(attribute) ) {
						uiWidgets.remove(attribute);
					}
					else {
						uiWidgets.add(attribute);
					}
				}
				if (uiWidgets.size() > 0) {
					return true;
				}
			}
		}

		return result;
	}


	/**
	 * Refills the adapter from scratch. It clears the adapter, takes shopItemType from the card,
	 * builds group view models if none exist, then adds only those whose getGroupVisibility is
	 * true. With a null card the adapter is left empty.
	 */
	private void update() {

		commerceGroupAdapter.clearItems();

		if (this.commerceCard != null) {

			// Refreshed from the card on every update rather than kept from an earlier call.
			this.shopItemType = this.commerceCard.getShopItemType();

			//add the CommerceGroups
			if (this.commerceGroupViewModels == null) {
				// A card with null or empty groups yields an empty list, which later updates reuse
				// instead of rebuilding.
				commerceGroupViewModels = new ArrayList<>();
				if (this.commerceCard.getGroups() != null && !this.commerceCard.getGroups().isEmpty()) {
					for (CommerceGroup commerceGroup : this.commerceCard.getGroups()) {
						boolean hasUiWidget = hasUiWidgetCommerceGroup(commerceGroup);
						// Every group view model shares this card's inner callback, so its events
						// reach both the outer callback and this card's status fields.
						commerceGroupViewModels.add(new ShoppingListCommerceGroupViewModel(commerceGroupActionCallback, commerceGroup, this.commerceCard, this.commerceCard.getId(), this.commerceCard.isUseGroup1Options(), hasUiWidget, fontTypeface));
					}
				}
			}
			for (ShoppingListCommerceGroupViewModel shoppingListCommerceGroupViewModel : commerceGroupViewModels) {
				//only add to the display list if the view has a visibility of true
				if (shoppingListCommerceGroupViewModel.getGroupVisibility()) {
					commerceGroupAdapter.addItem(shoppingListCommerceGroupViewModel);
				}
			}
		}
	}

	//Properties for data binding

	public boolean isCardVisibility() {
		return cardVisibility;
	}

	public int getCardBannerGradientPrimaryColor() {
		// A missing banner gives 0 for both colours and null text, and getCardBannerVisibility
		// then reports it hidden; the ribbon getters behave the same way.
		return cardBanner != null ? cardBanner.getGradientPrimaryColor() : 0;
	}

	public int getCardBannerGradientSecondaryColor() {
		return cardBanner != null ? cardBanner.getGradientSecondaryColor() : 0;
	}

	public String getCardBannerText() {
		return cardBanner != null ? cardBanner.getText() : null;
	}

	public boolean getCardBannerVisibility() {
		// A banner object whose text is empty still counts as hidden.
		return  cardBanner != null && !TextUtils.isEmpty(cardBanner.getText());
	}

	public int getCardRibbonGradientPrimaryColor() {
		return cardRibbon != null ? cardRibbon.getGradientPrimaryColor() : 0;
	}

	public int getCardRibbonGradientSecondaryColor() {
		return cardRibbon != null ? cardRibbon.getGradientSecondaryColor() : 0;
	}

	public String getCardRibbonText() {
		return cardRibbon != null ? cardRibbon.getText() : null;
	}

	public ShoppingListMarketingTeaserViewModel getMarketingTeaserViewModel() {return marketingTeaserViewModel;}

	public boolean getCardRibbonVisibility() {
		return cardRibbon != null && !TextUtils.isEmpty(cardRibbon.getText());
	}

	public String getHeaderLine1()
	{
		// Requires header to be set, which happens only when the label spec and a first card item
		// existed at construction.
		return header.getLeft();
	}

	public boolean getHeaderLine2Visibility()
	{
		return !TextUtils.isEmpty(header.getMiddle());
	}

	public String getHeaderLine2()
	{
		return header.getMiddle();
	}

	public boolean getHeaderLine3Visibility()
	{
		return !TextUtils.isEmpty(header.getRight());
	}

	public String getHeaderLine3()
	{
		return header.getRight();
	}

	public boolean getFloridaResident() {
		return this.floridaResident && !TextUtils.isEmpty(this.getHeaderLine1());
	}

	public ItemAdapter getCommerceGroupAdapter() {
		return commerceGroupAdapter;
	}

	//Property setters (for data binding and other updates)

	public void setCommerceGroupAdapter(ItemAdapter commerceGroupAdapter) {
		this.commerceGroupAdapter = commerceGroupAdapter;
		notifyPropertyChanged(13);
	}

	public void setCardVisibility(boolean cardVisibility) {
		this.cardVisibility = cardVisibility;
	}

	public void setCardBanner(TextGradient cardBanner) {
		// Stores even a null banner. Only a non-null banner notifies bindings, and only one with
		// non-empty text moves specialOfferHeaderStatus to LEFT.
		this.cardBanner = cardBanner;
		if (cardBanner != null) {
			if (!TextUtils.isEmpty(cardBanner.getText())) {
				specialOfferHeaderStatus = SPECIALOFFERHEADER_LEFT;
			}
			notifyPropertyChanged(158);
			notifyPropertyChanged(156);
			notifyPropertyChanged(157);
		}
	}

	public void setCardRibbon(TextGradient cardRibbon) {
		// Same rules as setCardBanner, except that non-empty text moves the status to RIGHT.
		this.cardRibbon = cardRibbon;
		if (cardRibbon  != null) {
			if (!TextUtils.isEmpty(cardRibbon.getText())) {
				specialOfferHeaderStatus = SPECIALOFFERHEADER_RIGHT;
			}
			notifyPropertyChanged(172);
			notifyPropertyChanged(170);
			notifyPropertyChanged(171);
		}
	}

	public void setCardHeader(org.apache.commons.lang3.tuple.Triple<String, String, String> header) {
		// Bindings are notified only for header parts that have text; empty parts are stored
		// without a notification.
		this.header = header;
		if (header != null) {
			if (!TextUtils.isEmpty(header.getLeft()))
			{
				notifyPropertyChanged(505);
			}
			if (!TextUtils.isEmpty(header.getMiddle()))
			{
				notifyPropertyChanged(506);
			}
			if (!TextUtils.isEmpty(header.getRight())) {
				notifyPropertyChanged(508);
			}
		}
	}

	public void setFloridaResident(boolean flag) {
		floridaResident = flag;
		notifyPropertyChanged(426);
	}

	public void setCommerceCardActionCallback(CommerceCardActionCallback commerceCardActionCallback) {
		this.commerceCardActionCallback = commerceCardActionCallback;
		// Setting the callback also runs update, so in the public constructor this call is what
		// first fills the group list.
		update();
	}

	public void setMarketingTeaser(ShoppingListMarketingTeaserViewModel marketingTeaserViewModel) {
		this.marketingTeaserViewModel = marketingTeaserViewModel;
		notifyPropertyChanged(698);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_horizontal_shopping_list_commerce_card;
	}
}
