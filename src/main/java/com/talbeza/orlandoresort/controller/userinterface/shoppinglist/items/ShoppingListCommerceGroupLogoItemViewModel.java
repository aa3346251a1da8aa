/*
 * Holds one logo entry of a commerce group row for data binding: logo URL, separator text, park
 * name and an availability flag. Its getters derive visibility, separator size and tint from these
 * fields.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class ShoppingListCommerceGroupLogoItemViewModel extends BaseBindingItem
{
	String parkName;
	String separator;
	String logoURL;
	boolean availability;

	ShoppingListCommerceGroupLogoItemViewModel() {
	}

	/**
	 * The park name goes through setParkName, so it is trimmed and capitalised; the other fields
	 * are stored as given.
	 */
	ShoppingListCommerceGroupLogoItemViewModel (String logoURL, String separator, String parkName, boolean availability) {
		super();

		this.logoURL = logoURL;
		this.separator = separator;
		this.availability = availability;
		this.setParkName(parkName);
	}

	public String getLogoURL() {
		return logoURL;
	}

	public String getParkName() {
		return parkName;
	}

	public String getSeparator() {
		return separator;
	}

	public boolean getSeparatorVisibility()
	{
		// The separator shows only when there is a logo and the separator text is non-empty.
		return getLogoVisibility() && !TextUtils.isEmpty(separator);
	}

	private final static int LOGO_SEPARATOR_PLUS_TEXT_SIZE = 22;
	private final static int LOGO_SEPARATOR_OR_TEXT_SIZE = 15;

	public int getSeparatorSize()
	{
		// "or" in any case gives 15, and any other text, including null or empty, gives 22.
		return !TextUtils.isEmpty(separator) && separator.equalsIgnoreCase("or") ? LOGO_SEPARATOR_OR_TEXT_SIZE : LOGO_SEPARATOR_PLUS_TEXT_SIZE;
	}
	public boolean getLogoVisibility()
	{
		return !TextUtils.isEmpty(logoURL);
	}

	public boolean getParkNameVisibility()
	{
		return !TextUtils.isEmpty(parkName);
	}

	public boolean getAvailability()
	{
		return availability;
	}
	//Property setters

	public void setParkName(String parkName) {
		// A null or empty name leaves the previous value untouched. Otherwise it is trimmed and
		// fully capitalised, so "  NORTH gate " becomes "North Gate".
		if (!TextUtils.isEmpty(parkName)) {
			this.parkName = org.apache.commons.lang3.text.WordUtils.capitalizeFully(parkName.trim());
			notifyPropertyChanged(781);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_horizontal_card_logo;
	}

	/**
	 * Tint type of the logo, chosen by the availability flag.
	 * @return 2 when available, otherwise 0
	 */
	public int getLogoTintType() {
		return getAvailability() ? 2 : 0;
	}

}
