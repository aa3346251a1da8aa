/*
 * Helpers that turn theme and analytics data into strings and name/value maps. One resolves
 * property values that start with "action.params." against a JSON parameter object. Two build a
 * JSON-like analytics action string whose top-level parameters are flattened to quoted text.
 * getExternalEventNameFor reads newline-separated key=value text through getValueForKey and picks
 * an external event name from the category and action labels. It also writes matching properties
 * into the caller's map, sometimes even when it returns null.
 */
package com.cynetor.vnlocationservice.utils;

import com.cynetor.vnlocationservice.Analytics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	
	/**
	 * Parse the Action Parameter value and return the value that will be used to set a theme property.
	 * It is assumed that the property key that was passed in starts with "action.params." and ends with a valid property key.
	 * 
	 * @param vValue Property name/value that will be used to get the value from the parameters JSONObject.
	 * @param jsonParams JSONObject that contains parameters/values.
	 * @return Returns the value associated with the passed in property.
	 */
	public static String buildPropertyValueFromActionParams(String vValue, JSONObject jsonParams) {
		// vValue must not be null. Values without the prefix come back unchanged. For example,
		// with params {"color":"red"}, "action.params.color" gives "red", "blue" gives "blue", and
		// "action.params.size" gives null.
		String retVal = vValue;
		
		if (retVal.startsWith("action.params.")) {
			retVal = vValue.substring("action.params.".length(), vValue.length());

			Object value = com.cynetor.vncoredata.utils.Utils.JSON.getValueFrom(jsonParams, retVal);
			
			if (value != null) {
				retVal = value.toString();
			} else {
				retVal = null;
			}
		}
		
		return retVal;
	}

	/**
	 * Parse the passed in object and associate with the passed in analytics action and return it. The 
	 * return format is: {"name": "name", "params": {"key":"value", "key2":"<array>"}}
	 * 
	 * @param action Name of the analytics action being performed.
	 * @param params Parameters/values associated with the anatlytics action.
	 * @return Returns a string that represents the Analytics Action with the associated parameters.
	 */
	public static String constructAnalyticsActionParamValue(String action, Object params) {
		// For example, action "tap" with params {"a":1} gives {"name":"tap", "params":{"a":"1"}}.
		return String.format("{\"name\":\"%s\", \"params\":%s}", action, constructAnalyticsParams(params));
	}
	
	/**
	 * Iterate through the top level of the JSONObject and pull the parameters/values out and construct a
	 * string that will be parsed later by the analytics service. Nested objects and arrays are replaced
	 * by "<dictionary>" and "<array>".
	 *  
	 * @param params Parameters/values associated with an analytics action.
	 * @return Returns a string of parameters/values.
	 */
	private static String constructAnalyticsParams(Object params) {
		StringBuilder out = new StringBuilder();
		
		out.append("{");
		
		// Any params that are not a JSONObject, null included, produce "{}".
		if (params instanceof JSONObject) {
			JSONObject paramsObj = (JSONObject)params;
			Iterator<String> upperIter = paramsObj.keys();
			
			while(upperIter.hasNext()) {
				String key = upperIter.next();
				
				try {
					Object param = paramsObj.get(key);
					
					// Nested values are replaced by markers so the output stays one level deep.
					// Every value is written inside quotes, so 1 and true become "1" and "true".
					if (param instanceof JSONObject) {
						param = "<dictionary>";
					} else if (param instanceof JSONArray) {
						param = "<array>";
					}

					String value = null;
					
					if (param != null) {
						value = param.toString();
					}
						
					// The builder ends in a quote only after a previous pair, so the first pair
					// follows "{" with no comma. For example, after {"a":"1" a comma is added
					// before the next pair.
					if (out.lastIndexOf("\"") == (out.length() - 1)) {
						out.append(",");
					}

					out.append(String.format("\"%s\":\"%s\"", key, value));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		out.append("}");
		
		return out.toString();
	}
	
	public static String getExternalEventNameFor(String internalAction, Map<String, String> props) {
		// Returns null for empty input, for a missing Category or Action_Name line, and for any
		// category/action pair that no branch matches.
		if(com.cynetor.vncoredata.utils.Utils.Str.isEmpty(internalAction))
			return null;

		// Separate any action parameters from the given internal action
		String category = getValueForKey("Category", internalAction);
		String action = getValueForKey("Action_Name", internalAction);

		if(com.cynetor.vncoredata.utils.Utils.Str.isEmpty(category) ||
				com.cynetor.vncoredata.utils.Utils.Str.isEmpty(action)) {
			return null;
		}

		String eventName = null;

		// This branch is taken for the F&B category, or for the add-to-cart or item-detail action
		// under any category. That is why item detail is checked against the mobile category
		// inside it. Product and service types are copied before the action is matched, so they
		// can land in props even when no event name is chosen.
		if(category.equals(Analytics.Categories.F_AND_B.getLabel()) ||
				action.equals(Analytics.Actions.ADD_TO_CART.getLabel()) ||
				action.equals(Analytics.Actions.ITEM_DETAIL.getLabel())) {
			String type = getValueForKey("product_type", internalAction);
			String serviceType = getValueForKey("service_type", internalAction);

			if(type != null) props.put("Product_Type", type);
			if(serviceType != null) props.put("Service_Type", serviceType);

			if(action.equals(Analytics.Actions.ADD_TO_CART.getLabel())) {
				String itemName = getValueForKey("item_name", internalAction);
				String itemUUID = getValueForKey("item_uuid", internalAction);
				String itemType = getValueForKey("item_type", internalAction);

				// Keys differ in case here: the item name goes under "Item_Name", while the item
				// uuid and type keep lowercase keys.
				if(itemName != null) props.put("Item_Name", itemName);
				if(itemUUID != null) props.put("item_uuid", itemUUID);
				if(itemType != null) props.put("item_type", itemType);

				eventName = "Adds_an_Item_to_their_Cart";
			} else if(action.equals(Analytics.Actions.FM_SELECTION.getLabel())) {
				eventName = "Viewed_an_Order_Menu";
			} else if(action.equals(Analytics.Actions.FOOD_RECOMMENDATION_SELECTIONS.getLabel())) {
				eventName = "Added_a_Recommended_Item";
			} else if(action.equals(Analytics.Actions.FOOD_ORDER_INITIATED.getLabel())) {
				eventName = "Initiated_an_Order";
			} else if(action.equals(Analytics.Actions.FOOD_ORDER_SUBMISSION_EXPRESS.getLabel())) {
				// The three order-submission actions share the event name and copied fields, and
				// differ only in the Order_Type value.
				String orderTotal = getValueForKey("total_price", internalAction);
				String orderItemCount = getValueForKey("item_count", internalAction);

				if(orderTotal != null) props.put("Total_Revenue", orderTotal);
				if(orderItemCount != null) props.put("Total_Items_in_Order", orderItemCount);

				props.put("Order_Type", "Express");
				eventName = "Submitted_an_Order";
			} else if(action.equals(Analytics.Actions.FOOD_ORDER_SUBMISSION_DELIVERY.getLabel())) {
				String orderTotal = getValueForKey("total_price", internalAction);
				String orderItemCount = getValueForKey("item_count", internalAction);
				
				if(orderTotal != null) props.put("Total_Revenue", orderTotal);
				if(orderItemCount != null) props.put("Total_Items_in_Order", orderItemCount);
				
				props.put("Order_Type", "Delivery");
				eventName = "Submitted_an_Order";
			} else if(action.equals(Analytics.Actions.FOOD_ORDER_SUBMISSION_WITHRECOMMENDATION.getLabel())) {
				String orderTotal = getValueForKey("total_price", internalAction);
				String orderItemCount = getValueForKey("item_count", internalAction);
				
				if(orderTotal != null) props.put("Total_Revenue", orderTotal);
				if(orderItemCount != null) props.put("Total_Items_in_Order", orderItemCount);
				
				props.put("Order_Type", "With Recommendation");
				eventName = "Submitted_an_Order";
			} else if(action.equals(Analytics.Actions.FOOD_ORDER_DELIVERY_PROBLEM.getLabel())) {
				eventName = "Reported_an_Ordering_Problem";
			} else if(action.equals(Analytics.Actions.FOOD_ORDER_CANCEL.getLabel())) {
				eventName = "Abandoned_Cart";
			} else if(action.equals(Analytics.Actions.ITEM_DETAIL.getLabel()) &&
					category.equals(Analytics.Categories.MOBILE.getLabel())) {
				eventName = "Viewed_a_Marketplace_Item";
			}
		} else if(category.equals(Analytics.Categories.MOBILE.getLabel())) {
			if(action.equals(Analytics.Actions.ITEM_DETAIL.getLabel())) {
				eventName = "Viewed_a_Marketplace_Item";
			}
		} else if(category.equals(Analytics.Categories.EXPLORE.getLabel())) {
			if(action.equals(Analytics.Actions.EXPLORE_REQUEST.getLabel())) {
				eventName = "Explored_Venue_Maps";
			}
		} else if(category.equals(Analytics.Categories.MARKETPLACE.getLabel())) {
			if(action.equals(Analytics.Actions.COUPON_WALLET.getLabel())) {
				eventName = "Purchased_a_Marketplace_Item";
			}
		} else if(category.equals(Analytics.Categories.TICKETS.getLabel())) {
			if (action.equals(Analytics.Actions.TICKET_CREATE_ACCOUNT.getLabel()) ||
					action.equals(Analytics.Actions.TICKET_LINK_ACCOUNT.getLabel())) {
				eventName = "Launch_Ticketing_SDK";
			} else if (action.equals(Analytics.Actions.TICKET_TRANSFER_INITIATED.getLabel())) {
				String eventCountString = getValueForKey(
						Analytics.Properties.TICKET_GAME_COUNT.getLabel(), internalAction);
				String parkingCountString = getValueForKey(
						Analytics.Properties.TICKET_PARKING_COUNT.getLabel(), internalAction);
				// A missing count stays 0. Non-numeric text makes parseInt throw
				// NumberFormatException, which this method does not catch. Event tickets take
				// precedence: game count 2 with parking 1 gives Transferred_Event_Ticket, game 0
				// with parking 1 gives Transferred_Parking_Pass, and both 0 gives null.
				int eventCount = 0;
				int parkingCount = 0;
				
				if (com.cynetor.vncoredata.utils.Utils.Str.isNotEmpty(eventCountString)) {
					eventCount = Integer.parseInt(eventCountString);
				}
				if (com.cynetor.vncoredata.utils.Utils.Str.isNotEmpty(parkingCountString)) {
					parkingCount = Integer.parseInt(parkingCountString);
				}
				
				if (eventCount > 0) {
					eventName = "Transferred_Event_Ticket";
				} else if (parkingCount > 0) {
					eventName = "Transferred_Parking_Pass";
				}
			}
		} else if(category.equals(Analytics.Categories.FIND_AND_SUBSCRIBE.getLabel())) {
			if(action.equals(Analytics.Actions.FIND_SUBSCRIBE.getLabel())) {
				String findAndSubscribeResponseCode = Analytics.Properties.FIND_AND_SUBSCRIBE_RESPONSE_CODE.getLabel();
				String responseCode = getValueForKey(findAndSubscribeResponseCode, internalAction);

				String findAndSubscribeLocationTrigger = Analytics.Properties.FIND_AND_SUBSCRIBE_LOCATION_TRIGGER.getLabel();
				String locationTrigger = getValueForKey(findAndSubscribeLocationTrigger, internalAction);

				// Unlike the branches above, both properties are put even when the key is absent,
				// so props receives null values here. The event name is the action label itself.
				props.put(findAndSubscribeResponseCode, responseCode);
				props.put(findAndSubscribeLocationTrigger, locationTrigger);

				eventName = action;
			}
		} else {
			// Categories not named above only yield an event for page views, named after the
			// action label. The page names are put even when null.
			if (action.equals(Analytics.Actions.PAGE_VIEW.getLabel())) {
				String pageName = getValueForKey(Analytics.Properties.PAGE_NAME.getLabel(), internalAction);
				String previousPageName = getValueForKey(Analytics.Properties.PREVIOUS_PAGE_NAME.getLabel(), internalAction);

				props.put("Page_Name", pageName);
				props.put("Previous_Page_Name", previousPageName);

				eventName = action;
			}
		}

		return eventName;
	}

	/**
	 * data holds lines of the form key=value. The first line whose text before its first '='
	 * equals key wins, and the result is the text after that line's last '=' with all double
	 * quotes removed. For example, key "a" gives x for "a=\"x\"\nb=1", c for "a=b=c", an empty
	 * string for "a=", and "a" for a line that is just "a".
	 */
	public static String getValueForKey(String key, String data) {
		if(com.cynetor.vncoredata.utils.Utils.Str.isEmpty(key) ||
				com.cynetor.vncoredata.utils.Utils.Str.isEmpty(data))
			return null;

		String retVal = null;

		List<String> elements = Arrays.asList(data.split("\n"));

		for(String element : elements) {
			// The -1 limit keeps trailing empty parts, so "a=" yields an empty value instead of
			// falling back to the key.
			List<String> parts = Arrays.asList(element.split("=", -1));

			if(parts != null && !parts.isEmpty() && key.equals(parts.get(0))) {
				retVal = parts.get(parts.size() - 1).replaceAll("\"", "");
				break;
			}
		}

		return retVal;
	}
}
