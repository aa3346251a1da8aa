/*
 * Models one menu product parsed from a JSON object, with prices read in cents and also kept as
 * BigDecimal currency amounts. List builds products from a JSON array and finds one by menu item
 * UUID, while InvetoryState and Type map strings to int constants and back. toJson and
 * restoreFromJson carry a whole product as one encoded string under the data key rather than as
 * its parsed fields.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product extends BaseEntity
{
	/**
	 * String matching ignores case; anything else, including null, maps to Unknown, and toString
	 * gives null for Unknown.
	 */
	public static class InvetoryState
	{
		public static final int Unknown = 0;
		public static final int Available = 1;
		public static final int Unavailable = 2;

		public static int fromString(String state)
		{
			if (state != null)
			{
				if (state.compareToIgnoreCase("available") == 0)
					return Available;
				else if (state.compareToIgnoreCase("unavailable") == 0)
					return Unavailable;
			}

			return Unknown;
		}

		public static String toString(int state)
		{
			switch (state )
			{
				case Available: return "available";
				case Unavailable: return "unavailable";
				default:
					return null;
			}
		}
	}

	public static class List extends ArrayList<Product>
	{
		private static final long serialVersionUID = 1L;

		public List()
		{
			super();
		}

		protected List(JSONArray json)
		{
			super();
			load(json);
		}

		protected static List fromJSON(JSONArray json)
		{
			return (json != null) ? new List(json) : null;
		}

		/**
		 * Linear scan returning the first product whose menu item UUID equals uuid; products
		 * without one never match.
		 */
		public Product getProduct(String uuid)
		{
			if (uuid != null)
			{
				for (Product product : this)
				{
					if ((product.getMenuItemUuid() != null) && product.getMenuItemUuid().equals(uuid))
						return product;
				}
			}

			return null;
		}

		/**
		 * Clears first, then skips array entries that are not JSON objects, since optJSONObject
		 * yields null for them and fromJSON passes that null on.
		 */
		protected void load(JSONArray json)
		{
			Product product;

			clear();

			for (int index = 0, count = (json != null) ? json.length() : 0; index < count; ++index)
			{
				product = Product.fromJSON(json.optJSONObject(index));

				if (product != null)
					add(product);
			}
		}
	}

	public static class Type
	{
		public static final int Unknown = 0;
		public static final int Food = 1;
		public static final int Merchandise = 2;

		public static int fromString(String type)
		{
			if(type != null) {
				if (type.compareToIgnoreCase("Food") == 0) {
					return Food;
				} else if (type.compareToIgnoreCase("Merchandise") == 0) {
					return Merchandise;
				} else {
					return Unknown;
				}
			}else{
				return Unknown;
			}
		}

		/**
		 * Unlike InvetoryState, Unknown maps to the text Unknown; only values outside 0 to 2 give
		 * null.
		 */
		public static String toString(int type)
		{
			switch (type)
			{
				case Unknown: return "Unknown";
				case Food: return "Food";
				case Merchandise: return "Merchandise";
			}

			return null;
		}

	}

	protected int defaultQuantity;
	protected int inventoryState;
	protected String menuItemUuid;
	protected String modifierCategory;
	protected String name;
	protected int priceInCents;
	protected int priceAfterThresholdInCents;
	protected BigDecimal price;
	protected BigDecimal priceAfterThreshold;
	protected ProductInfo productInfo;
	protected String productSKU;

	protected Product()
	{
		super(null);
	}

	protected Product(JSONObject json)
	{
		super(json);
		load(json);
	}

	protected static Product fromJSON(JSONObject json)
	{
		return (json != null) ? new Product(json) : null;
	}

	/**
	 * Reverses toJson: reads the data string and rebuilds the object through
	 * Utils.Crypto.toObject, cast to Product; returns null when json or the key is missing.
	 */
	public static Product restoreFromJson(JSONObject json){
		if (json == null)
			return null;

		String productData = Utils.JSON.optString(json,"data",null);
		if ( productData != null ){
			return (Product) Utils.Crypto.toObject(productData);
		}
		return null;
	}

	public int getDefaultQuantity()
	{
		return defaultQuantity;
	}

	public int getInventoryState()
	{
		return inventoryState;
	}

	public String getMenuItemUuid()
	{
		return menuItemUuid;
	}

	public String getModifierCategory()
	{
		return modifierCategory;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public BigDecimal getPriceAfterThreshold()
	{
		return priceAfterThreshold;
	}

	public int getPriceAfterThresholdInCents()
	{
		return priceAfterThresholdInCents;
	}

	public int getPriceInCents()
	{
		return priceInCents;
	}

	/**
	 * A zero price gives Free; otherwise the product info's default price is used when positive,
	 * else the product price, and a non-positive result gives null. Example: price 12.50 with
	 * default price 0 gives formatPrice of 12.50.
	 */
	public String getPriceLabel()
	{
		String label = null;

		if( isFree() )
		{
			label = "Free";
		}
		else
		{
			BigDecimal value = (getProductInfo().getDefaultPrice().compareTo(BigDecimal.ZERO) > 0) ? getProductInfo().getDefaultPrice() : getPrice();
			label = (value.compareTo(BigDecimal.ZERO) > 0) ? Utils.Str.formatPrice(value):null ;

		}

		return label;
	}

	public ProductInfo getProductInfo()
	{
		return productInfo;
	}

	public String getProductSKU()
	{
		return productSKU;
	}

	/**
	 * Compares by value, so the 0.00 produced by movePointLeft counts as zero.
	 */
	public boolean isFree() { return price.compareTo(BigDecimal.ZERO) == 0; }

	public boolean isInventoryStateAvailable()
	{
		return (inventoryState == InvetoryState.Available);
	}

	/**
	 * Prices come from cents: 1250 becomes 12.50 through movePointLeft(2). Missing cents keys give
	 * 0, so such a product counts as free, and a missing inventory_state defaults to available.
	 */
	protected void load(JSONObject json)
	{
		productInfo = new ProductInfo(json);
		menuItemUuid = Utils.JSON.optString(json, "menu_item_uuid", null);
		productSKU = Utils.JSON.optString(json, "product_sku", null);
		name = Utils.JSON.optString(json, "name", null);
		priceInCents = Utils.JSON.optInt(json, "price_in_cents", 0);
		priceAfterThresholdInCents = Utils.JSON.optInt(json, "price_after_threshold_in_cents", 0);
		price = new BigDecimal(priceInCents).movePointLeft(2);
		priceAfterThreshold = new BigDecimal(priceAfterThresholdInCents).movePointLeft(2);
		inventoryState = InvetoryState.fromString(Utils.JSON.optString(json, "inventory_state", InvetoryState.toString(InvetoryState.Available)));
		defaultQuantity = Utils.JSON.optInt(json, "default_quantity", 0);
		modifierCategory = Utils.JSON.optString(json, "modifier_category", null);
	}

	@Override
	public JSONObject toJson(){
		// Wraps the string from Utils.Crypto.toBase64String of this product under data; a put
		// failure is printed and an empty object returned.
		String base64Data = Utils.Crypto.toBase64String(this);
		JSONObject json = new JSONObject();
		try {
			json.put("data", base64Data);
		}catch (JSONException ex){
			ex.printStackTrace();
		}

		return json;
	}
}
