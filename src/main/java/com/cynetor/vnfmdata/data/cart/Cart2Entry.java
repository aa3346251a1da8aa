/*
 * Models cart line items: a single menu product (Cart2ProductEntry) and a combo (Cart2ComboEntry)
 * built from product entries grouped by ComboGroup, on a shared abstract base that holds
 * identifier, quantity, notes, payment type and product group. Product prices are the variant
 * price plus a recursive walk over ModifierCartEntry selections, where each modifier category's
 * threshold count splits units between a base price and an after-threshold price. Combos add their
 * children's prices to their own default price and keep children reordered to the menu definition
 * after every add or remove. Each entry offers two JSON forms: toJson/restoreFromJson for saving,
 * and getOrderJsonData for the order payload. The price walk also stores a visible price on each
 * modifier, so getVisiblePriceText reflects the last price calculation.
 */
package com.cynetor.vnfmdata.data.cart;

import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vncoredata.utils.CyneTorLog;
import com.cynetor.vnfmdata.data.ComboGroup;
import com.cynetor.vnfmdata.data.ModifierCategory;
import com.cynetor.vnfmdata.data.ModifierGroup;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.ProductGroup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for all cart line items; subclasses supply naming, pricing, validation and order JSON,
 * while this class keeps the common fields and their save format.
 */
public abstract class Cart2Entry implements Serializable
{
	/**
	 * Shown in modifier summary lines in place of a price that is zero or negative, and checked by
	 * value to leave off the " - price each" suffix.
	 */
	private static final String FREE_PRICE_TEXT = "Free";
	
	protected Cart2 cart = null;
	protected ProductGroup productGroup = null;
	/**
	 * Per-entry identifier; Cart2ComboEntry.removeProductEntry uses it, not object identity, to
	 * find the child to remove.
	 */
	protected String entryIdentifier = null;
	/**
	 * Multiplies the single price in getTotalPrice and repeats the per-unit arrays in the order
	 * JSON.
	 */
	protected int quantity = 1;
	protected String notes = null;
	protected String paymentType = null;
	
	public Cart2Entry( String entryIdentifier, Cart2 cart, ProductGroup productGroup, int quantity, String notes, String paymentType )
	{
		this.cart = cart;
		this.productGroup = productGroup;
		this.entryIdentifier = entryIdentifier;
		this.quantity = quantity;
		this.notes = notes;
		this.paymentType = paymentType;
	}
	
	/**
	 * Returns a new entry of the same concrete type through its copy constructor; null input or
	 * any other subclass yields null, since instanceof fails for both.
	 */
	public static Cart2Entry createCopy(Cart2Entry entry)
	{
		if (entry instanceof Cart2ProductEntry)
		{
			Cart2ProductEntry pEntry = (Cart2ProductEntry) entry;
			return new Cart2ProductEntry(pEntry);
		}
		
		if (entry instanceof Cart2ComboEntry)
		{
			Cart2ComboEntry pEntry = (Cart2ComboEntry) entry;
			return new Cart2ComboEntry(pEntry);
		}
		
		return null;
	}
	
	public abstract int getAlcoholCount();
	
	public abstract String getDescription();
	
	public String getEntryIdentifier()
	{
		return entryIdentifier;
	}
	
	public abstract String getName();
	
	public String getNotes()
	{
		return notes;
	}
	
	public abstract JSONObject getOrderJsonData();
	
	public String getPaymentType()
	{
		return paymentType;
	}
	
	public ProductGroup getProductGroup()
	{
		return productGroup;
	}
	
	public abstract String getProductGroupIdentifier();
	
	public abstract String getProductMenuItemUuid();
	
	public int getQuantity()
	{
		return quantity;
	}
	
	public abstract BigDecimal getSinglePrice();
	
	public abstract int getSinglePriceInCents();
	
	public abstract BigDecimal getTotalPrice();
	
	public abstract int getTotalPriceInCents();
	
	public abstract boolean isValid();
	
	public void setNotes( String notes )
	{
		this.notes = notes;
	}
	
	public void setPaymentType( String paymentType )
	{
		this.paymentType = paymentType;
	}
	
	public void setQuantity( int quantity )
	{
		this.quantity = quantity;
	}
	
	/**
	 * Builds the save form of the base fields, writing JSON null for missing values so every key
	 * is always present; className records the concrete type. A JSONException is printed and the
	 * partly filled object is still returned.
	 */
	public JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		
		try
		{
			json.put( "className", getClass().getSimpleName() );
			json.put( "productGroup", ( productGroup != null ) ? productGroup.toJson() : JSONObject.NULL );
			json.put( "entryIdentifier", ( entryIdentifier != null ) ? entryIdentifier : JSONObject.NULL );
			json.put( "quantity", quantity );
			json.put( "notes", ( notes != null ) ? notes : JSONObject.NULL );
			json.put( "paymentType", ( paymentType != null ) ? paymentType : JSONObject.NULL );
		}
		catch( JSONException e )
		{
			e.printStackTrace();
		}
		
		return json;
	}
	
	@Override
	public String toString()
	{
		return getClass().getSimpleName();
	}
	
	/**
	 * Combo item whose chosen products are kept per ComboGroup in a LinkedHashMap, so iteration
	 * order (and thus price sums, identifiers and order JSON) follows the order set by
	 * orderSelectedComboGroups.
	 */
	public static class Cart2ComboEntry extends Cart2Entry
	{
		/**
		 * Map from combo group to the product entries chosen in it; add, remove and pricing
		 * methods dereference it, so it must be non-null before they are called.
		 */
		private Map<ComboGroup, ArrayList<Cart2ProductEntry>> productEntries = null;
		
		/**
		 * Copies into a new LinkedHashMap with new lists, but the ComboGroup keys and
		 * Cart2ProductEntry objects are the same instances as in the source; a null source map
		 * leaves this copy's map null.
		 */
		public Cart2ComboEntry( Cart2ComboEntry entry )
		{
			this( entry.entryIdentifier, entry.cart, entry.productGroup, entry.quantity, null, entry.notes, entry.paymentType );
			
			if( entry.productEntries != null )
			{
				this.productEntries = new LinkedHashMap<>();
				for( Map.Entry<ComboGroup, ArrayList<Cart2ProductEntry>> e: entry.productEntries.entrySet() )
				{
					this.productEntries.put( e.getKey(), ( e.getValue() != null ) ? new ArrayList<>( e.getValue() ) : null );
				}
			}
		}
		
		public Cart2ComboEntry( String entryIdentifier, Cart2 cart, ProductGroup productGroup, int quantity, Map<ComboGroup, ArrayList<Cart2ProductEntry>> productEntries, String notes, String paymentType )
		{
			// The given map is stored as passed; the first add or remove writes into it before
			// orderSelectedComboGroups swaps in a fresh LinkedHashMap.
			super( entryIdentifier, cart, productGroup, quantity, notes, paymentType );
			
			this.productEntries = productEntries;
		}
		
		// *********************************************************************
		// Private
		// *********************************************************************
		
		private Cart2ProductEntry getProductEntry( ProductGroup productGroup, ArrayList<Cart2ProductEntry> entries )
		{
			// Matches on menu item uuid and returns the first hit, so among several entries with
			// the same uuid only the earliest one is ever found; no match gives null.
			for( Cart2ProductEntry entry: entries )
			{
				if( Utils.Str.equals( entry.getProductGroup().getMenuItemUuid(), productGroup.getMenuItemUuid() ) )
				{
					return entry;
				}
			}
			
			return null;
		}
		
		/**
		 * A group is complete when the number of entries (not their quantities) lies in [minCount,
		 * maxCount] and every entry is itself valid; with min 1 and max 1, an absent group counts
		 * as 0 and fails.
		 */
		private boolean isCompleted( ComboGroup comboGroup )
		{
			boolean isCompleted = false;
			int maxCount = comboGroup.getMaxCount();
			int minCount = comboGroup.getMinCount();
			
			ArrayList<Cart2ProductEntry> modifierEntries = productEntries.get( comboGroup );
			int modifiersCount = ( modifierEntries != null ) ? modifierEntries.size() : 0;
			boolean countValid = ( modifiersCount >= minCount && modifiersCount <= maxCount );
			
			boolean areModifiersValid = true;
			if( modifierEntries != null )
			{
				for( Cart2Entry entry: modifierEntries )
				{
					// Stops at the first invalid child; an empty list leaves the flag true.
					areModifiersValid = entry.isValid();
					if( !areModifiersValid )
						break;
				}
			}
			
			isCompleted = countValid && areModifiersValid;
			
			return isCompleted;
		}
		
		/**
		 * Rebuilds the map in the order of the product group's combo groups, dropping keys that
		 * are not among them and groups with no list. Because the result is a new map, callers
		 * that hold the old list keep a reference outside the map.
		 */
		private void orderSelectedComboGroups()
		{
			ArrayList<ComboGroup> comboGroups = this.productGroup.getComboGroups();
			Map<ComboGroup, ArrayList<Cart2ProductEntry>> newProductEntries = new LinkedHashMap<>();
			
			for( ComboGroup comboGroup : comboGroups )
			{
				ArrayList<Cart2ProductEntry> productEntriesFromGroup = productEntries.get( comboGroup );
				
				if( productEntriesFromGroup != null )
				{
					newProductEntries.put( comboGroup, orderSelectedComboItems( comboGroup, productEntriesFromGroup ) );
				}
			}
			
			productEntries = newProductEntries;
		}
		
		/**
		 * Walks the group's menu items in their defined order and keeps the matching entry for
		 * each, so the result follows menu order rather than insertion order. Entries matching no
		 * item are left out, and duplicates by uuid collapse to the first.
		 */
		private ArrayList<Cart2ProductEntry> orderSelectedComboItems( ComboGroup comboGroup, ArrayList<Cart2ProductEntry> productEntries )
		{
			ArrayList<Cart2ProductEntry> orderedProductEntries = new ArrayList<>();
			ArrayList<ProductGroup> items = comboGroup.getItems();
			
			for( ProductGroup item: items )
			{
				Cart2ProductEntry productEntry = getProductEntry( item, productEntries );
				
				if( productEntry != null )
				{
					orderedProductEntries.add( productEntry );
				}
			}
			return orderedProductEntries;
		}
		
		// *********************************************************************
		// Data
		// *********************************************************************
		
		public static Cart2ProductEntry restoreFromJson( Cart2 cart, JSONObject jsonObject )
		{
			return null;
		}
		
		// *********************************************************************
		// Public
		// *********************************************************************
		
		public void addProductEntry( ComboGroup comboGroup, Cart2ProductEntry productEntry )
		{
			ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
			
			if( entries == null )
			{
				entries = new ArrayList<>();
				productEntries.put( comboGroup, entries );
			}
			
			entries.add( productEntry );
			
			orderSelectedComboGroups();
		}
		
		@Override
		public int getAlcoholCount()
		{
			// Sums each child's alcohol count, which already includes the child's quantity, then
			// scales by the combo quantity: one alcoholic child of quantity 1 in a combo of
			// quantity 2 gives 2.
			int count = 0;
			
			Set<ComboGroup> keys = productEntries.keySet();
			for( ComboGroup comboGroup: keys )
			{
				ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
				
				for( Cart2ProductEntry entry: entries )
				{
					count += entry.getAlcoholCount();
				}
			}
			
			return count * quantity;
		}
		
		/**
		 * Flattens all groups in map order into a new list; the entries themselves are the same
		 * objects held by the map.
		 */
		public ArrayList<Cart2ProductEntry> getAllProductEntries()
		{
			ArrayList<Cart2ProductEntry> allEntries = new ArrayList<>();
			
			Set<ComboGroup> keys = productEntries.keySet();
			for( ComboGroup comboGroup: keys )
			{
				ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
				
				allEntries.addAll( entries );
			}
			
			return allEntries;
		}
		
		@Override
		public String getDescription()
		{
			return this.productGroup.getProductInfo().getCombinedDescription();
		}
		
		@Override
		public String getName()
		{
			return this.productGroup.getProductInfo().getName();
		}
		
		@Override
		public JSONObject getOrderJsonData()
		{
			try
			{
				JSONObject object = new JSONObject();
				
				// COMBO
				
				object.put( "menu_item_uuid", this.productGroup.getMenuItemUuid() );
				
				int quantity = getQuantity();
				object.put( "quantity", quantity );
				
				// Notes are left out entirely when empty or a single space, whereas payment_type
				// is always written, as JSON null when empty.
				if( !Utils.Str.isEmpty( notes ) && notes != null && !notes.equals( " " ) )
					object.put( "notes", notes );
				
				if( !Utils.Str.isEmpty( paymentType ) )
					object.put( "payment_type", paymentType );
				else
					object.put( "payment_type", JSONObject.NULL );
				
				// COMBO ITEMS
				
				JSONArray combo_items = new JSONArray();
				
				// Emits one array of selected items per unit of quantity: quantity 2 yields
				// combo_items holding two identical arrays, each with every child's order JSON.
				for( int i = 0; i < quantity; i++ )
				{
					JSONArray selected_items = new JSONArray();
					
					Set<ComboGroup> keys = productEntries.keySet();
					for( ComboGroup comboGroup: keys )
					{
						ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
						
						for( Cart2ProductEntry entry: entries )
						{
							selected_items.put( entry.getOrderJsonData() );
						}
					}
					
					combo_items.put( selected_items );
				}
				
				object.put( "combo_items", combo_items );
				
				return object;
			}
			catch( JSONException e )
			{
				e.printStackTrace();
			}
			
			return null;
		}
		
		@Override
		public String getProductGroupIdentifier()
		{
			// Concatenates the combo's uuid with each child's identifier in map order; since the
			// map is kept in menu order, the same selection produces the same string whatever
			// order items were added.
			String menuItemUuid = this.productGroup.getMenuItemUuid();
			StringBuilder builder = new StringBuilder( "" );
			
			Set<ComboGroup> keys = productEntries.keySet();
			for( ComboGroup comboGroup: keys )
			{
				ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
				
				for( Cart2ProductEntry entry: entries )
				{
					builder.append( entry.getProductGroupIdentifier() );
				}
			}
			
			return menuItemUuid + builder.toString();
		}
		
		@Override
		public String getProductMenuItemUuid()
		{
			return this.productGroup.getMenuItemUuid();
		}
		
		@Override
		public BigDecimal getSinglePrice()
		{
			// Starts from the combo's default price and adds one amount per selected child, taken
			// from its position i within its group.
			BigDecimal result = this.productGroup.getProductInfo().getDefaultPrice();
			
			Set<ComboGroup> keys = productEntries.keySet();
			for( ComboGroup comboGroup: keys )
			{
				ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
				int secondaryPriceThresholdCount = comboGroup.getSecondaryPriceThresholdCount();
				
				for( int i = 0; i < entries.size(); i++ )
				{
					Cart2ProductEntry entry = entries.get( i );
					
					// When Utils.Modifiers.primaryPrice returns true for the group threshold and
					// position, the child adds only its modifiers' price; otherwise it adds its
					// after-threshold single price, which is the variant's after-threshold price
					// plus modifiers.
					BigDecimal price = com.cynetor.vnfmdata.utils.Utils.Modifiers.primaryPrice( secondaryPriceThresholdCount, i ) ? entry.getModifiersPrice() : entry.getSinglePriceAfterThreshold();
					
					result = result.add( price );
				}
			}
			
			return result;
		}
		
		@Override
		public int getSinglePriceInCents()
		{
			BigDecimal price = getSinglePrice();
			
			int cents = 0;
			
			try
			{
				// Shifting two places converts to cents; intValueExact throws for a fractional
				// remainder or a value outside int range, e.g. 12.345 becomes 1234.5 and the
				// method returns 0 after printing the trace.
				cents = price.movePointRight( 2 ).intValueExact();
			}
			catch( ArithmeticException e )
			{
				e.printStackTrace();
			}
			
			return cents;
		}
		
		@Override
		public BigDecimal getTotalPrice()
		{
			// Quantity times single price: 3 at 4.50 gives 13.50, reported as 1350 by
			// getTotalPriceInCents.
			BigDecimal total = new BigDecimal( this.quantity );
			BigDecimal singlePrice = getSinglePrice();
			
			return total.multiply( singlePrice );
		}
		
		@Override
		public int getTotalPriceInCents()
		{
			BigDecimal price = getTotalPrice();
			
			int cents = 0;
			
			try
			{
				cents = price.movePointRight( 2 ).intValueExact();
			}
			catch( ArithmeticException e )
			{
				e.printStackTrace();
			}
			
			return cents;
		}
		
		@Override
		public boolean isValid()
		{
			// A product group with no combo groups, null or empty, is always valid; otherwise each
			// of its groups must pass isCompleted.
			ArrayList<ComboGroup> comboGroups = getProductGroup().getComboGroups();
			
			if( comboGroups != null && comboGroups.size() > 0 )
			{
				for (ComboGroup comboGroup : comboGroups)
				{
					if( !isCompleted( comboGroup ) )
					{
						return false;
					}
				}
			}
			
			return true;
		}
		
		/**
		 * Removes the last entry of the list, which after reordering is the last in menu order,
		 * not necessarily the latest added; an absent or empty group is left unchanged.
		 */
		public void removeOneProductEntry( ComboGroup comboGroup )
		{
			ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
			
			if( entries == null || entries.size() == 0 )
				return;
			
			entries.remove( entries.size() - 1 );
			
			orderSelectedComboGroups();
			
			// Uses the old list's size after reordering; when it is empty the group key is removed
			// from the rebuilt map.
			if( entries.size() == 0 )
				productEntries.remove( comboGroup );
		}
		
		public void removeProductEntry( ComboGroup comboGroup, Cart2ProductEntry productEntry )
		{
			ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
			
			if( entries == null )
				return;
			
			Cart2ProductEntry entryToRemove = null;
			
			for( Cart2ProductEntry entry: entries )
			{
				// Finds the child by entryIdentifier, taking the first match; if none matches,
				// nothing changes and no reorder happens.
				if( Utils.Str.equals( entry.getEntryIdentifier(), productEntry.getEntryIdentifier() ) )
				{
					entryToRemove = entry;
					break;
				}
			}
			
			if( entryToRemove != null )
			{
				entries.remove( entryToRemove );
				
				orderSelectedComboGroups();
				
				if( entries.size() == 0 )
					productEntries.remove( comboGroup );
			}
		}
		
		@Override
		public JSONObject toJson()
		{
			return null;
		}
		
		@Override
		public String toString()
		{
			// Each child contributes its product name on one line, followed by its modifier
			// summary, with a leading tab, when that summary is non-empty.
			StringBuilder builder = new StringBuilder();
			
			Set<ComboGroup> keys = productEntries.keySet();
			for( ComboGroup comboGroup: keys )
			{
				ArrayList<Cart2ProductEntry> entries = productEntries.get( comboGroup );
				
				for( Cart2ProductEntry entry: entries )
				{
					builder.append( entry.getProductGroup().getProductInfo().getName() );
					builder.append( "\n" );
					
					String string = entry.toString();
					
					if( Utils.Str.lenght( string ) > 0 )
					{
						builder.append( "\t" );
						builder.append( string );
						builder.append( "\n" );
					}
				}
			}
			
			return builder.toString();
		}
	}
	
	/**
	 * One chosen modifier with a count, optional nested sub-modifiers and a link to its parent
	 * modifier; visiblePrice is filled in by the product entry's price walk.
	 */
	public static class ModifierCartEntry implements Serializable
	{
		/**
		 * List of modifier selections with order-independent equality and a string-based save
		 * format.
		 */
		public static class List extends ArrayList<ModifierCartEntry>
		{
			/**
			 * Copies element by element through the ModifierCartEntry copy constructor, which
			 * copies nested lists the same way; product groups and parents stay shared. Null stays
			 * null.
			 */
			public static List copy(List list)
			{
				if( list == null )
				{
					return null;
				}
				
				List result = new List();
				
				if (!list.isEmpty())
				{
					for (ModifierCartEntry ce: list)
					{
						ModifierCartEntry entry = new ModifierCartEntry(ce);
						result.add(entry);
					}
				}
				
				return result;
			}
			
			public static List restoreFromJson( JSONObject jsonObject )
			{
				if( jsonObject == null )
				{
					return null;
				}
				
				// The whole list was stored as one string under "data" by toJson;
				// Utils.Crypto.toObject turns it back and the result is cast to List. A missing
				// key gives null.
				String base64String = Utils.JSON.optString( jsonObject, "data", null );
				return ( base64String != null ) ? (List) Utils.Crypto.toObject( base64String ) : null;
			}
			
			@Override
			public boolean equals( Object o )
			{
				// Equal when the sizes match and every element of this list is contained in the
				// other, so order is ignored; element equality is ModifierCartEntry.equals.
				if( !( o instanceof List ) )
					return false;
				
				List list = (List) o;
				
				if( list.size() != size() )
					return false;
				
				for( ModifierCartEntry appliedModifier: this )
				{
					if( !list.contains( appliedModifier ) )
						return false;
				}
				
				return true;
			}
			
			public JSONObject toJson()
			{
				// Serializes the entire list, nested sub-modifiers included, into one string via
				// Utils.Crypto.toBase64String instead of writing field by field.
				String base64String = Utils.Crypto.toBase64String( this );
				JSONObject jsonObject = new JSONObject();
				
				try
				{
					jsonObject.put( "data", base64String );
				}
				catch( JSONException e )
				{
					e.printStackTrace();
				}
				
				return jsonObject;
			}
		}
		
		private ProductGroup productGroup = null;
		private List subModifiers = null;
		/**
		 * Number of units of this modifier; pricing splits it between base and after-threshold
		 * price.
		 */
		private int count = 1;
		private ModifierCartEntry parent = null;
		private BigDecimal visiblePrice = null;
		
		public ModifierCartEntry( ProductGroup productGroup, List subModifiers, ModifierCartEntry parent )
		{
			this( productGroup, subModifiers, parent, 1 );
		}
		
		public ModifierCartEntry( ProductGroup productGroup, List subModifiers, ModifierCartEntry parent, int count )
		{
			this.productGroup = productGroup;
			this.subModifiers = subModifiers;
			this.parent = parent;
			this.count = count;
		}
		
		public ModifierCartEntry(ModifierCartEntry other)
		{
			// Sub-modifiers are copied through List.copy, while the product group and parent are
			// the same instances as in the source.
			this(other.productGroup, List.copy(other.subModifiers),other.parent, other.count);
		}
		
		public void addModifier( ModifierCartEntry mod )
		{
			if( subModifiers == null )
			{
				subModifiers = new List();
			}
			
			subModifiers.add( mod );
		}
		
		public void decreaseCount()
		{
			// The count never goes below zero through this method; setCount has no such bound.
			if( count > 0 )
			{
				count--;
			}
		}
		
		@Override
		public boolean equals( Object o )
		{
			if( this == o )
				return true;
			if( !( o instanceof ModifierCartEntry ) )
				return false;
			
			ModifierCartEntry that = (ModifierCartEntry) o;
			
			// Equality uses count, product group and sub-modifiers only; parent and visiblePrice
			// are ignored.
			if( count != that.count )
				return false;
			if( !productGroup.equals( that.productGroup ) )
				return false;
			
			List thisSubModifiers = this.subModifiers;
			List thatSubModifiers = that.subModifiers;
			
			boolean areSubModifiersTheSame;
			
			// A null and an empty sub-modifier list count as the same, so equality holds when both
			// sides have none in either form.
			if( thisSubModifiers != null && !thisSubModifiers.isEmpty() )
				areSubModifiersTheSame = this.subModifiers.equals( thatSubModifiers );
			else
				areSubModifiersTheSame = !( thatSubModifiers != null && !thatSubModifiers.isEmpty() );
			
			return areSubModifiersTheSame;
		}
		
		public int getCount()
		{
			return count;
		}
		
		public ModifierCartEntry getParent()
		{
			return parent;
		}
		
		public ProductGroup getProductGroup()
		{
			return productGroup;
		}
		
		public List getSubModifiers()
		{
			return subModifiers;
		}
		
		public String getVisiblePriceText()
		{
			// Types 0 and 1 share the free check, type 2 always shows the default price and any
			// other type shows nothing; a variant is looked at only when the group has exactly
			// one.
			int type = productGroup.getType();
			boolean freePrice = false;
			Product productVariant = null;
			
			switch( type )
			{
				case 0:
					
				case 1:
					
					if( productGroup.getProductVariants().size() == 1 )
					{
						productVariant = productGroup.getProductVariants().get( 0 );
					}
					
					freePrice = ( productVariant != null && productVariant.isFree() );
					break;
				
				case 2:
					
					return Utils.Str.formatPrice( productGroup.getProductInfo().getDefaultPrice() );
				
				default:
					
					return "";
			}
			
			// visiblePrice is set only by the product entry's price calculation, so before any
			// price is computed the default price of the product info is shown.
			if( visiblePrice != null )
			{
				// A zero or negative price shows "Free" when the single variant is marked free,
				// otherwise an empty string.
				if( visiblePrice.compareTo( BigDecimal.ZERO ) <= 0 )
				{
					return freePrice ? "Free" : "";
				}
				
				return Utils.Str.formatPrice( visiblePrice );
			}
			else
			{
				return Utils.Str.formatPrice( productGroup.getProductInfo().getDefaultPrice() );
			}
		}
		
		@Override
		public int hashCode()
		{
			int result = productGroup.hashCode();
			// Uses the sub-modifier count rather than their contents, which keeps equal objects
			// hashing alike because equal lists have equal sizes.
			result = 31 * result + ( subModifiers != null ? subModifiers.size() : 0 );
			result = 31 * result + count;
			return result;
		}
		
		public void increaseCount()
		{
			count++;
		}
		
		public void setCount( int count )
		{
			this.count = count;
		}
		
		public void setParent( ModifierCartEntry parent )
		{
			this.parent = parent;
		}
		
		public void setProductGroup( ProductGroup pg )
		{
			productGroup = pg;
		}
		
		public void setSubModifiers( List subModifiers )
		{
			this.subModifiers = subModifiers;
		}
		
		public void setVisiblePrice( BigDecimal visiblePrice )
		{
			this.visiblePrice = visiblePrice;
		}
	}
	
	/**
	 * Single menu product: one chosen variant plus a list of modifier selections that drive both
	 * its price and its order JSON.
	 */
	public static class Cart2ProductEntry extends Cart2Entry
	{
		private Product productVariant = null;
		private ModifierCartEntry.List selectedModifiers = null;
		
		public Cart2ProductEntry( Cart2ProductEntry entry )
		{
			this( entry.entryIdentifier, entry.cart, entry.productGroup, entry.productVariant, entry.quantity, entry.selectedModifiers, entry.notes, entry.paymentType );
		}
		
		public Cart2ProductEntry( String entryIdentifier, Cart2 cart, ProductGroup productGroup, Product productVariant, int quantity, ModifierCartEntry.List selectedModifiers, String notes, String paymentType )
		{
			super( entryIdentifier, cart, productGroup, quantity, notes, paymentType );
			
			this.productVariant = productVariant;
			this.selectedModifiers = new ModifierCartEntry.List();
			// Stores a copy, so later changes to the caller's list do not reach this entry; a null
			// list stays null.
			this.selectedModifiers = ModifierCartEntry.List.copy(selectedModifiers);
			CyneTorLog.d( this, "Selected Modifiers = " + this.selectedModifiers + " :from: " + selectedModifiers );
		}
		
		// *********************************************************************
		// Private
		// *********************************************************************
		
		private BigDecimal addModifiersPrice( BigDecimal result, ModifierCartEntry.List modifiers )
		{
			HashMap<String, Integer> modifierCategoryMap = new HashMap<>();
			
			for (ModifierCartEntry selectedModifier : modifiers)
			{
				if (selectedModifier.subModifiers != null && !selectedModifier.subModifiers.isEmpty())
				{
					result = addModifiersPrice(result, selectedModifier.subModifiers);
				}
				
				ProductGroup productGroup = selectedModifier.getProductGroup();
				// Prices always come from the first variant of the modifier's product group.
				Product productVariant = productGroup.getProductVariants().get( 0 );
				int count = selectedModifier.getCount();
				// Handling Modifier Category
				
				String modifierCategoryId = productGroup.getModifierGroup().getCategoryUuid();
				int categoryWiseCartCount = 0;
				if (modifierCategoryMap.containsKey(modifierCategoryId))
				{
					categoryWiseCartCount = modifierCategoryMap.get(modifierCategoryId);
				}
				
				int modifierFreeQuantity = productGroup.getModifierGroup().getSecondaryPriceThresholdCount();
				
				// Without a positive threshold every unit is charged at the base price: count 3 at
				// 0.50 adds 1.50.
				if (modifierFreeQuantity <= 0)
				{
					result = result.add( productVariant.getPrice().multiply( BigDecimal.valueOf( count ) ) );
				}
				else
				{
					// Units still covered by the category's threshold are charged at the base
					// price and the rest at the after-threshold price. With threshold 2, one unit
					// already used in the category and count 3: one unit at base price, two at
					// after-threshold price.
					if (modifierFreeQuantity - categoryWiseCartCount > 0)
					{
						int currentQty = modifierFreeQuantity - categoryWiseCartCount;
						if (currentQty < count)
						{
							count = count - currentQty;
						}
						else
						{
							currentQty = count;
							count = 0;
						}
						
						result = result.add( productVariant.getPrice().multiply( BigDecimal.valueOf( currentQty > 0 ? currentQty : 1 ) ) );
						// Whichever branch runs last sets visiblePrice, so a modifier split across
						// both prices shows the after-threshold price.
						selectedModifier.setVisiblePrice(productVariant.getPrice());
					}
					
					if (count > 0)
					{
						result = result.add( productVariant.getPriceAfterThreshold().multiply( BigDecimal.valueOf( count ) ) );
						selectedModifier.setVisiblePrice(productVariant.getPriceAfterThreshold());
					}
					
					// Records the full count of this modifier for its category, so later modifiers
					// in the same category find fewer units left under the threshold.
					modifierCategoryMap.put(productGroup.getModifierGroup().getCategoryUuid(), selectedModifier.getCount() + categoryWiseCartCount);
				}
			}
			
			return result;
		}
		
		private Set<ProductGroup> getAllSelectedModifiers()
		{
			return new HashSet<>();
		}
		
		private JSONObject getMenuItemJsonData()
		{
			try
			{
				JSONObject object = new JSONObject();
				
				object.put( "menu_item_uuid", this.productVariant.getMenuItemUuid() );
				object.put( "quantity", this.quantity );
				object.put( "modifiers", getModifiersData( this.quantity, selectedModifiers ) );
				
				return object;
			}
			catch( JSONException e )
			{
				e.printStackTrace();
			}
			
			return new JSONObject();
		}
		
		/**
		 * Builds one array per unit of quantity, each listing every modifier with its uuid and
		 * count; quantity 3 gives three identical inner arrays. A JSONException drops only that
		 * modifier.
		 */
		private JSONArray getModifiersData( int quantity, java.util.List<ModifierCartEntry> modifiers )
		{
			JSONArray modifierItems = new JSONArray();
			
			for( int i = 0; i < quantity; i++ )
			{
				JSONArray selected_items = new JSONArray();
				
				if( modifiers != null && modifiers.size() > 0 )
				{
					for( ModifierCartEntry entry: modifiers )
					{
						ProductGroup entryPG = entry.getProductGroup();
						String entryPGuuid = entryPG.getMenuItemUuid();
						
						try
						{
							JSONObject object = new JSONObject();
							
							object.put( "menu_item_uuid", entryPGuuid );
							object.put( "quantity", entry.getCount() );
							
							java.util.List<ModifierCartEntry> subModifiers = entry.getSubModifiers();
							
							if( subModifiers != null && subModifiers.size() > 0 )
							{
								// Sub-modifiers are written with quantity 1, so their "modifiers"
								// value is an array holding a single array.
								JSONArray subModifiersArray = getModifiersData( 1, subModifiers );
								object.put( "modifiers", subModifiersArray );
							}
							
							selected_items.put( object );
						}
						catch( JSONException e )
						{
							e.printStackTrace();
						}
					}
				}
				
				modifierItems.put( selected_items );
			}
			
			return modifierItems;
		}
		
		/**
		 * Starts from zero, so an entry with no selected modifiers adds nothing to its variant
		 * price.
		 */
		private BigDecimal getModifiersPrice()
		{
			BigDecimal result = new BigDecimal( 0 );
			if( selectedModifiers != null )
				result = addModifiersPrice( result, selectedModifiers );
			
			return result;
		}
		
		private String getModifiersUuids()
		{
			StringBuilder builder = new StringBuilder();
			
			Set<ProductGroup> appliedModifiers = getAllSelectedModifiers();
			
			for( ProductGroup appliedModifier: appliedModifiers )
			{
				String menuItemUuid = appliedModifier.getMenuItemUuid();
				builder.append( menuItemUuid );
			}
			
			return builder.toString();
		}
		
		/**
		 * Sums counts, not entries, of the top-level selected modifiers whose category uuid
		 * matches the group's category; nested sub-modifiers are not counted.
		 */
		private int getSelectedModifiersCount( ModifierGroup modifierGroup )
		{
			int count = 0;
			
			ModifierCategory category = modifierGroup.getModifierCategory();
			ModifierCartEntry.List modifiers = getSelectedModifiers();
			
			if( modifiers == null )
				return count;
			
			for( ModifierCartEntry modifier: modifiers )
			{
				ModifierCategory modifierCategory = ( modifier.getProductGroup().getModifierGroup().getModifierCategory() != null ) ? modifier.getProductGroup().getModifierGroup().getModifierCategory() : null;
				String categoryUuid = ( modifierCategory != null ) ? modifier.getProductGroup().getModifierGroup().getModifierCategory().getCategoryUuid() : null;
				String categoryUuid2 = ( category != null ) ? category.getCategoryUuid() : null;
				
				if( Utils.Str.equals( categoryUuid, categoryUuid2 ) )
				{
					count += modifier.getCount();
				}
			}
			
			return count;
		}
		
		private boolean isCompleted( ModifierGroup modifierGroup )
		{
			boolean isCompleted = false;
			int maxCount = modifierGroup.getMaxCount();
			int minCount = modifierGroup.getMinCount();
			
			int modifiersCount = getSelectedModifiersCount( modifierGroup );
			
			// Count must lie within [minCount, maxCount]: with min 1 and max 3, two modifiers of
			// count 2 in the same category give 4 and fail.
			boolean countValid = ( modifiersCount >= minCount && modifiersCount <= maxCount );
			isCompleted = countValid;
			
			return isCompleted;
		}
		
		// *********************************************************************
		// Data
		// *********************************************************************
		
		public static Cart2ProductEntry restoreFromJson( Cart2 cart, JSONObject jsonObject )
		{
			if( jsonObject == null )
				return null;
			
			// Reads the keys written by toJson of this class and its base; className is not read,
			// and a missing quantity becomes 0.
			ProductGroup productGroup = ProductGroup.restoreFromJson( jsonObject.optJSONObject( "productGroup" ) );
			String entryIdentifier = Utils.JSON.optString( jsonObject, "entryIdentifier", null );
			int quantity = jsonObject.optInt( "quantity", 0 );
			String notes = Utils.JSON.optString( jsonObject, "notes", null );
			String paymentType = Utils.JSON.optString( jsonObject, "paymentType", null );
			
			Product productVariant = Product.restoreFromJson( jsonObject.optJSONObject( "productVariant" ) );
			ModifierCartEntry.List selectedModifiers = ModifierCartEntry.List.restoreFromJson( jsonObject.optJSONObject( "selectedModifiers" ) );
			
			return new Cart2ProductEntry( entryIdentifier, cart, productGroup, productVariant, quantity, selectedModifiers, notes, paymentType );
		}
		
		// *********************************************************************
		// Public
		// *********************************************************************
		
		@Override
		public int getAlcoholCount()
		{
			// Returns the entry's quantity when its variant is marked alcohol, so two alcoholic
			// units count as 2.
			return ( this.productVariant.getProductInfo().isAlcohol() ) ? this.quantity : 0;
		}
		
		@Override
		public String getDescription()
		{
			return this.productGroup.getProductInfo().getCombinedDescription();
		}
		
		@Override
		public String getName()
		{
			String name = this.productGroup.getProductInfo().getName();
			// The variant name is appended after " / " only when non-empty, e.g. "Burger / Large";
			// otherwise the plain product name is returned.
			String variantName = ( Utils.Str.lenght( productVariant.getName() ) > 0 ) ? " / " + productVariant.getName() : "";
			return String.format( "%s%s", name, variantName );
		}
		
		@Override
		public JSONObject getOrderJsonData()
		{
			try
			{
				JSONObject object = new JSONObject();
				
				// MENU ITEM
				
				object.put( "menu_item_uuid", this.productVariant.getMenuItemUuid() );
				object.put( "quantity", this.quantity );
				// Unlike the combo form, notes and payment_type are always present here, as JSON
				// null when empty.
				object.put( "notes", ( !Utils.Str.isEmpty( notes ) ) ? notes : JSONObject.NULL );
				object.put( "payment_type", ( !Utils.Str.isEmpty( paymentType ) ) ? paymentType : JSONObject.NULL );
				object.put( "modifiers", getModifiersData( this.quantity, selectedModifiers ) );
				
				return object;
			}
			catch( JSONException e )
			{
				e.printStackTrace();
			}
			
			return null;
		}
		
		@Override
		public String getProductGroupIdentifier()
		{
			return productVariant.getMenuItemUuid() + getModifiersUuids();
		}
		
		@Override
		public String getProductMenuItemUuid()
		{
			return this.productVariant.getMenuItemUuid();
		}
		
		public ModifierCartEntry.List getSelectedModifiers()
		{
			return selectedModifiers;
		}
		
		@Override
		public BigDecimal getSinglePrice()
		{
			// Variant price plus the modifiers' price; computing it also refreshes each modifier's
			// visiblePrice.
			BigDecimal result = this.productVariant.getPrice();
			result = result.add( getModifiersPrice() );
			
			return result;
		}
		
		public BigDecimal getSinglePriceAfterThreshold()
		{
			// Same modifier total as getSinglePrice, but added to the variant's after-threshold
			// price; the combo uses it for children outside the primary-price positions.
			BigDecimal price = this.productVariant.getPriceAfterThreshold();
			price = price.add( getModifiersPrice() );
			return price;
		}
		
		public int getSinglePriceAfterThresholdInCents()
		{
			BigDecimal price = getSinglePriceAfterThreshold();
			
			int cents = 0;
			
			try
			{
				cents = price.movePointRight( 2 ).intValueExact();
			}
			catch( ArithmeticException e )
			{
				e.printStackTrace();
			}
			
			return cents;
		}
		
		@Override
		public int getSinglePriceInCents()
		{
			BigDecimal price = getSinglePrice();
			
			int cents = 0;
			
			try
			{
				cents = price.movePointRight( 2 ).intValueExact();
			}
			catch( ArithmeticException e )
			{
				e.printStackTrace();
			}
			
			return cents;
		}
		
		@Override
		public BigDecimal getTotalPrice()
		{
			BigDecimal total = new BigDecimal( this.quantity );
			BigDecimal singlePrice = getSinglePrice();
			
			return total.multiply( singlePrice );
		}
		
		@Override
		public int getTotalPriceInCents()
		{
			BigDecimal price = getTotalPrice();
			
			int cents = 0;
			
			try
			{
				cents = price.movePointRight( 2 ).intValueExact();
			}
			catch( ArithmeticException e )
			{
				e.printStackTrace();
			}
			
			return cents;
		}
		
		@Override
		public boolean isValid()
		{
			// Every modifier group of the product must pass isCompleted; a product with no
			// modifier groups is valid.
			for (ModifierGroup modifierGroup : getProductGroup().getProductInfo().getModifierGroups())
			{
				if( !isCompleted( modifierGroup ) )
				{
					return false;
				}
			}
			
			return true;
		}
		
		public void setSelectedModifiers( ModifierCartEntry.List selectedModifiers )
		{
			this.selectedModifiers = selectedModifiers;
		}
		
		@Override
		public JSONObject toJson()
		{
			JSONObject json = super.toJson();
			if( json == null )
				json = new JSONObject();
			
			try
			{
				json.put( "productVariant", ( productVariant != null ) ? productVariant.toJson() : JSONObject.NULL );
				// Modifiers are saved in the string form of ModifierCartEntry.List.toJson, which
				// restoreFromJson reads back.
				json.put( "selectedModifiers", ( selectedModifiers != null ) ? selectedModifiers.toJson() : JSONObject.NULL );
			}
			catch( JSONException e )
			{
				e.printStackTrace();
			}
			
			return json;
		}
		
		@Override
		public String toString()
		{
			String freePriceText = FREE_PRICE_TEXT;
			StringBuilder modifierEntryBuilder = new StringBuilder( "" );
			if(selectedModifiers != null)
			{
				for (ModifierCartEntry mEntry : selectedModifiers)
				{
					ProductGroup productGroup = mEntry.getProductGroup();
					Product product = productGroup.getProductVariants().get(0);
					// A threshold of zero or less treats every unit as the base-price line, so the
					// summary shows one line per modifier.
					int freeQuantity = productGroup.getModifierGroup().getSecondaryPriceThresholdCount();
					if( freeQuantity <= 0 )
						freeQuantity = mEntry.count;
					
					String fqModifierPrice = (product.getPrice().compareTo(BigDecimal.ZERO) > 0) ? Utils.Str.formatPrice(product.getPrice()) : freePriceText;
					String paidModifierPrice = (product.getPriceAfterThreshold().compareTo(BigDecimal.ZERO) > 0) ? Utils.Str.formatPrice(product.getPriceAfterThreshold()) : freePriceText;
					
					int freeModifierCount = freeQuantity < mEntry.count ? freeQuantity : mEntry.count;
					// With threshold 2 and count 5 the summary shows "2 x Name" and "3 x Name";
					// with count 2 or less, paidModifier is -1 and only the first line is shown.
					int paidModifier = freeQuantity < mEntry.count ? Math.max(mEntry.count - freeQuantity, 0) : -1; // -1 shows only one line for this entry
					
					String modifier = freeModifierCount > 0 ? String.format("%d x ", freeModifierCount) : "";
					// Zero or negative prices print no suffix, because the price string then
					// equals FREE_PRICE_TEXT.
					String price = FREE_PRICE_TEXT.equals(fqModifierPrice) ? "" : String.format(" - %s each", fqModifierPrice);
					
					modifierEntryBuilder.append(modifier);
					modifierEntryBuilder.append(mEntry.getProductGroup().getProductInfo().getName());
					modifierEntryBuilder.append(price);
					modifierEntryBuilder.append("\n");
					
					//Paid Modifier
					
					if(paidModifier > 0)
					{
						// Second line for the units beyond the threshold, priced with the
						// after-threshold price.
						String pModifier = paidModifier > 0 ? String.format("%d x ", paidModifier) : "";
						String pPrice = FREE_PRICE_TEXT.equals(paidModifierPrice) ? "" : String.format(" - %s each", paidModifierPrice);
						
						modifierEntryBuilder.append(pModifier);
						modifierEntryBuilder.append(mEntry.getProductGroup().getProductInfo().getName());
						modifierEntryBuilder.append(pPrice);
						modifierEntryBuilder.append("\n");
					}
				}
			}
			
			return modifierEntryBuilder.toString();
		}
	}
}
