/*
 * Keeps the signed-in user's session: OAuth credentials, user UUID, external secret id, profile
 * info and a saved card summary. initFromStorage and login() rebuild these from Storage, then
 * Volley requests fetch whatever is missing or POST for new access tokens, and each callback
 * stores the result, updates status and notifies listeners. Every in-flight request sits in its
 * own field, so starting a new one cancels the old one and the callback sets the field back to
 * null. Status becomes 2 when login() queues a request, 3 once credentials exist, and 4 (what
 * isStatusFailed checks) when none do. Nested classes call User.getInstance(), so initInstance
 * must run before they are used.
 */
package com.cynetor.vncoredata.data;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vncoredata.data.http.Http;
import com.cynetor.vncoredata.data.http.OAuth;
import com.cynetor.vncoredata.data.http.OAuthJsonRequest;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vncoredata.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class User
	extends DataActivity
{
	String TAG = this.getClass().getSimpleName();

	/**
	 * Callbacks that do nothing by default, so a subscriber overrides only the ones it needs. The
	 * strings passed to notifyListeners and notifyListenersOnUiThread in this class match these
	 * method names, so renaming one means updating those strings too.
	 */
	public static class Listener
		extends DataActivity.Listener
	{
		public void initUserFromStorage() { }
		public void didLogin() { }
		public void onProfileInfoChanged() { }
		public void onCreditCardChanged() { }
		public void onUserInfoUpdated() { }
		public void onProfilePictureChanged() { }
	}

	/**
	 * Fetches the external secret id for a user who already has stored credentials. It is signed
	 * with the user's OAuth provider, which is read from the singleton when the request is built,
	 * so credentials must be in place before construction.
	 */
	public static class ExternalSecretIdRequest 
	extends OAuthJsonRequest<String>
	{
		
		public ExternalSecretIdRequest(Response.Listener<String> listener)
		{
			super( Method.GET,
					String.format("%sapi/v2/access_tokens/external_secret", Environments.getInstance().getEnvironment().getSecureUserHost()),
					(String) null, User.getInstance().getUserAuthProvider(), listener, null );
		}

		/**
		 * There is no error listener, so a failure is handed to the normal listener as null.
		 * login()'s callback then stores null as the external secret id and still sets status 3.
		 */
		@Override
		public void deliverError(VolleyError error) {
			deliverResponse(null);
		}
		
		/**
		 * Reads "external_secret_id" from the body. A missing key makes getString throw
		 * JSONException, which becomes a ParseError and then the null delivery above.
		 */
		protected Response<String> parseNetworkResponse(NetworkResponse response)
		{
			ParseError error;
			String id;
			try
			{
				String json = parseResponseString( response );
				id = new JSONObject(json).getString( "external_secret_id" );
				// The id is saved to Storage here, before delivery, so a later
				// initUserAuthFromStorage picks it up as m_ExternalSecretId.
				if( id != null )
					Storage.getInstance().setData( Storage.DataType.EXTERNAL_SECRET_ID, id );

				return Response.success( id, HttpHeaderParser.parseCacheHeaders(response) );
			}
			catch( UnsupportedEncodingException e )
			{
				error = new ParseError(e);
				return Response.error( error);
			}
			catch( JSONException e2 )
			{
				error = new ParseError(e2);
				return Response.error( error);
			}
		}

	}

	/**
	 * The parsed body of the access-token POST. optString with a null fallback leaves a field null
	 * when its key is absent.
	 */
	private static class LoginResponse
	{
		public String m_OAuthToken;
		public String m_OAuthTokenSecret;
		public String m_UserUUID;
		public String m_DeviceGuid;
		public String m_ExternalSecretId;

		public LoginResponse( JSONObject data )
		{
			m_OAuthToken			= data.optString( "oauth_token", null );
			m_OAuthTokenSecret 		= data.optString( "oauth_token_secret", null );
			m_UserUUID 				= data.optString( "user_uuid", null );
			m_DeviceGuid 			= data.optString( "device_guid", null );
			m_ExternalSecretId 		= data.optString( "external_secret_id", null );
		}


		/**
		 * Only token, token secret and user UUID are required. A body that has those three but no
		 * device_guid or external_secret_id is still valid.
		 */
		public boolean isValid()
		{
			return( m_OAuthToken != null && m_OAuthTokenSecret != null && m_UserUUID != null );
		}

		/**
		 * Persists the credentials only when valid, so a partial response never overwrites stored
		 * ones. The device GUID is not saved, and the external secret id is written even if it is
		 * null.
		 */
		public void save()
		{
			if( isValid() )
			{
				Storage storage = Storage.getInstance();
				storage.setData( Storage.DataType.USER_OAUTH_TOKEN, m_OAuthToken );
				storage.setData( Storage.DataType.USER_OAUTH_TOKEN_SECRET, m_OAuthTokenSecret );
				storage.setData( Storage.DataType.USER_UUID, m_UserUUID );
				storage.setData( Storage.DataType.EXTERNAL_SECRET_ID, m_ExternalSecretId );
			}
		}

		/**
		 * POSTs to access_tokens.json with the body from constructAccessTokensPostBody, signed by
		 * the app-level provider built from the environment's consumer key and secret.
		 */
		public static class Request
			extends OAuthJsonRequest<LoginResponse>
		{
			public Request( OAuth authProvider, String body, Response.Listener<LoginResponse> listener )
			{
				super( Method.POST,
					   String.format("%sapi/v2/access_tokens.json", Environments.getInstance().getEnvironment().getSecureUserHost()),
					   body, authProvider, listener, null );
			}



			/**
			 * Logs a failure event, using the status from the error's network response or -1 when
			 * there is none. It then delivers null, which didLoadUserAuth treats like an invalid
			 * response.
			 */
			public void deliverError( VolleyError error )
			{

				logAnalytics(error != null ? error.networkResponse : null, null );
				deliverResponse( null );
			}

			/**
			 * An invalid login still returns success here. logAnalytics records it as failed, and
			 * save() and didLoadUserAuth both skip it because isValid() is false.
			 */
			protected Response<LoginResponse> parseNetworkResponse( NetworkResponse response )
			{
				ParseError error;
				try
				{
					JSONObject data = new JSONObject(parseResponseString( response ));
					LoginResponse login = new LoginResponse( data );

					logAnalytics( response, login );

					login.save();

					return Response.success( login, HttpHeaderParser.parseCacheHeaders( response ) );
				}
				catch( UnsupportedEncodingException e )
				{
					error = new ParseError(e);
					return Response.error( error );
				}
				catch( JSONException e2 )
				{
					error = new ParseError(e2);
					return Response.error( error );
				}
			}

			/**
			 * Sends one "send_analytics" event shaped as {action, category:"User",
			 * properties:{user_response_code}}. The success action is used only when the login
			 * parsed as valid. For example, a 200 body with no oauth_token is reported as
			 * User_Authorization_Failed with code 200.
			 */
			private void logAnalytics( NetworkResponse response, LoginResponse login )
			{
				int status = 0;
				if( response != null )
					status = response.statusCode;
				else
					status = -1;


				Map<String,Object> map;
				Map<String,Object> props;

				if( login != null && login.isValid() )
				{
					map 	= new HashMap<>();
					props 	= new HashMap<>();
					props.put( "user_response_code", new Integer ( status ) );
					map.put( "action", "User_Authorization_Succeeded" );
					map.put( "category", "User");
					map.put( "properties", props );
					MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics",map);

				}
				else
				{
					map = new HashMap<>();
					props = new HashMap<>();
					props.put( "user_response_code", new Integer( status ) );
					map.put( "action", "User_Authorization_Failed" );
					map.put( "category", "User" );
					map.put( "properties", props );
					MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics", map);

				}
			}





		}
	}





	/**
	 * Loyalty account fields read from JSON, with null strings and zero ints when keys are
	 * missing.
	 */
	public static class LoyaltyData
	{
		protected String m_Email;
		protected String m_Uuid;
		protected String m_UserUuid;
		protected String m_LoyaltyId;
		protected String m_FirstName;
		protected String m_LastName;
		protected String m_WalkUpCode;
		protected int 	 m_Rank;
		protected int    m_RedeemableYards;
		protected int	 m_TotalYards;
		protected int    m_RemainingYards;


		public LoyaltyData()
		{
		}

		public LoyaltyData( JSONObject obj )
		{
			load( obj );
		}

		public static LoyaltyData fromJSON( JSONObject obj )
		{
			return( obj != null ? new LoyaltyData( obj ) : null );
		}

		public String getEmail()		 		{ return( m_Email ); }
		public String getFirstName()			{ return( m_FirstName ); }
		public String getLastName()				{ return( m_LastName ); }
		public String getLoyaltyId()	 		{ return( m_LoyaltyId ); }
		public int getRank()					{ return m_Rank; }
		public int getRedeemableYards()			{ return( m_RedeemableYards ); }
		public int getRemainingYards()			{ return( m_RemainingYards ); }
		public int getTotalYards()				{ return( m_TotalYards ); }
		public String getUserUuid()		 		{ return( m_UserUuid ); }
		public String getUuid()			 		{ return( m_Uuid ); }
		public String getWalkUpCode()	 		{ return( m_WalkUpCode ); }

		public void load( JSONObject obj )
		{
			m_Email 	 			= Utils.JSON.optString(obj, "email", null);
			m_Uuid 		 			= Utils.JSON.optString(obj, "uuid", null);
			m_UserUuid 	 			= Utils.JSON.optString(obj, "user_uuid", null);
			// Prefers "external_user_id" and falls back to "loyalty_id". {"loyalty_id":"L1"} gives
			// "L1", while {"external_user_id":"E1","loyalty_id":"L1"} gives "E1". toJSON writes
			// the key "loyalty_id", so its output loads back to the same value.
			m_LoyaltyId 	 		= Utils.JSON.optString(obj, "external_user_id",
													Utils.JSON.optString( obj, "loyalty_id", null ) );
			m_WalkUpCode 	 		= Utils.JSON.optString(obj, "walk_up_code", null);
			m_Rank 	 		 		= Utils.JSON.optInt( obj,   "current_rank", 0 );
			m_RedeemableYards 		= Utils.JSON.optInt( obj,   "redeemable_yards", 0 );
			// Read from "points_earned" but written by toJSON as "total_yards", so loading toJSON
			// output yields 0 here.
			m_TotalYards 	 		= Utils.JSON.optInt( obj,   "points_earned", 0 );
			m_RemainingYards  		= Utils.JSON.optInt( obj,   "points_remaining", 0);
			m_FirstName 			= Utils.JSON.optString(obj, "first_name", null);
			m_LastName 				= Utils.JSON.optString(obj, "last_name",  null);
		}

		public void setWalkupCode( String walkupCode )
		{
			m_WalkUpCode = walkupCode;
		}

		/**
		 * Null strings are written as JSONObject.NULL so their keys still appear. First and last
		 * name are put directly, and org.json removes a key whose value is null, so those two keys
		 * are absent when unset. Each put has its own try so a failure skips only that key.
		 */
		public JSONObject toJSON()
		{
			JSONObject obj = new JSONObject();
			try  { obj.put( "email", 		 m_Email != null ? m_Email : JSONObject.NULL ); } catch( Exception e ) { }
			try  { obj.put( "uuid",			 m_Uuid  != null ? m_Uuid : JSONObject.NULL ); } catch( Exception e ) { }
			try  { obj.put( "user_uuid",	 m_UserUuid  != null ? m_UserUuid : JSONObject.NULL ); } catch( Exception e ) { }
			try  { obj.put( "loyalty_id",		 m_LoyaltyId  != null ? m_LoyaltyId : JSONObject.NULL ); } catch( Exception e ) { }
			try  { obj.put( "walk_up_code",	 m_WalkUpCode  != null ? m_WalkUpCode : JSONObject.NULL ); } catch( Exception e ) { }
			try  { obj.put( "current_rank",  m_Rank ); } catch( Exception e ) { }
			try  { obj.put( "redeemable_yards", m_RedeemableYards ); } catch( Exception e ) { }
			try  { obj.put( "total_yards", m_TotalYards ); } catch( Exception e ) { }
			try  { obj.put( "points_remaining", m_RemainingYards ); } catch( Exception e ) { }
			try  { obj.put( "first_name", m_FirstName ); } catch( Exception e ) { }
			try  { obj.put( "last_name",  m_LastName ); } catch( Exception e ) { }
			return obj;
		}
	}


	/**
	 * Card summary holding only the type and the last four digits, stored under "card_type" and
	 * "last_4".
	 */
	public static class CreditCard
	{
		protected String m_CardType;
		protected String m_LastFour;

		public CreditCard()
		{
		}

		public CreditCard( JSONObject obj )
		{
			load( obj );
		}

		public static CreditCard fromJSON( JSONObject obj )
		{
			return( obj != null ? new CreditCard( obj ) : null );
		}

		public String getCardType() 			{ return( m_CardType ); }
		public String getLastFour() 				{ return( m_LastFour ); }



		public void load( JSONObject obj )
		{
			m_CardType 				= Utils.JSON.optString(obj, "card_type", null);
			m_LastFour 		= Utils.JSON.optString(obj, "last_4", null);
		}

		public JSONObject toJSON()
		{
			JSONObject obj = new JSONObject();
			try  { obj.put( "card_type", 	m_CardType != null ? m_CardType : JSONObject.NULL ); } catch( Exception e ) { }
			try  { obj.put( "last_4", 		m_LastFour != null ? m_LastFour : JSONObject.NULL ); } catch( Exception e ) { }
			return obj;
		}

		@Override
		public String toString()
		{
			return( toString( " ****" ) );
		}

		/**
		 * Returns null unless both parts are set. With type "VISA", last four "1234" and the
		 * default separator, it gives "VISA ****1234".
		 */
		public String toString( String separator )
		{
			if( m_CardType != null && m_LastFour != null )
			{
				return String.format( "%s%s%s", m_CardType, separator, m_LastFour );
			}
			return( null );
		}
	}


	/**
	 * The user's profile as sent by the server, with address fields taken from a nested "address"
	 * object.
	 */
	public static class ProfileInfo
	{
		protected String m_UUID;
		protected String m_Name;
		protected String m_DeviceGUID;
		protected String m_AppetizeUserId;
		protected String m_ProfileImageUrl;
		protected String m_Phone;
		protected String m_Email;
		protected String m_First;
		protected String m_Last;
		protected String m_DOB;
		protected String m_Gender;

		protected String m_Street;
		protected String m_Street2;
		protected String m_City;
		protected String m_State;
		protected String m_Country;
		protected String m_Zip;

		protected boolean m_preferCC = false;


		public ProfileInfo()
		{
		}

		public ProfileInfo( JSONObject obj )
		{
			load( obj );
		}

		public static ProfileInfo create( JSONObject obj )
		{
			return( obj != null ? new ProfileInfo( obj ) : null );
		}

		public String getAppetizeUserId() 		{ return( m_AppetizeUserId ); }
		public String getCity() 				{ return( m_City ); }
		public String getCountry() 				{ return( m_Country ); }
		public String getDOB() 					{ return( m_DOB ); }
		public String getDeviceGUID() 			{ return( m_DeviceGUID ); }
		public String getEmail() 				{ return( m_Email != null ? m_Email : null ); }
		public String getFirst() 				{ return( m_First != null ? m_First : null ); }
		public String getGender() 				{ return( m_Gender ); }
		public boolean getHasPreferredCC() 		{ return m_preferCC; }
		public String getLast() 				{ return( m_Last != null ? m_Last : null ); }
		public String getName() 				{ return( m_Name != null ? m_Name : null ); }
		public String getPhone() 				{ return( m_Phone ); }
		public String getProfileImageUrl() 		{ return( m_ProfileImageUrl ); }
		public String getState() 				{ return( m_State ); }
		public String getStreet() 				{ return( m_Street ); }
		public String getStreet2() 				{ return( m_Street2 ); }
		public String getUUID() 				{ return( m_UUID ); }
		public String getZip() 					{ return( m_Zip ); }




		/**
		 * True when at least one of the listed name, contact or address fields is non-empty. UUID,
		 * DOB, device GUID, user id and image URL are not checked, so a profile holding only a
		 * UUID gives false.
		 */
		public boolean haveAny()
		{
			return ((m_Name == null   || m_Name.isEmpty() 			) &&
					(m_Last == null   || m_Last.isEmpty()			) &&
					(m_First == null   || m_First.isEmpty()			) &&
					(m_Email == null   || m_Email.isEmpty()			) &&
					(m_Phone == null   || m_Phone.isEmpty()			) &&
					(m_Gender == null   || m_Gender.isEmpty()			) &&
					(m_State == null   || m_State.isEmpty()			) &&
					(m_Street == null   || m_Street.isEmpty()			) &&
					(m_Street2 == null   || m_Street2.isEmpty()			) &&
					(m_City == null   || m_City.isEmpty()			) &&
					(m_Country == null   || m_Country.isEmpty()			) &&
					(m_Zip == null   || m_Zip.isEmpty()	)) ? false : true;
		}

		/**
		 * True if either first or last name is non-empty. First "A" with last null gives true.
		 */
		public boolean isSet()
		{
			if( (getFirst() == null || getFirst().equals("") ) && (getLast() == null || getLast().equals("") ))
			{
				return false;
			}
			return true;
		}

		/**
		 * True only when first name, last name and email are all non-empty.
		 */
		public boolean haveAllRequired()
		{
			if( getFirst() != null && !getFirst().equals("") && getLast() != null && !getLast().equals("") && getEmail() != null && !getEmail().equals("") )
			{
				return true;
			}
			return false;
		}

		/**
		 * Keys match toJSON, so the Storage copy loads back in full.
		 */
		public void load( JSONObject obj )
		{
			m_UUID 				= Utils.JSON.optString(obj, "uuid", null);
			m_Name 				= Utils.JSON.optString(obj, "name", null);
			m_DeviceGUID 		= Utils.JSON.optString(obj, "device_guid", null);
			m_AppetizeUserId 	= Utils.JSON.optString(obj, "appetize_user_id", null);
			m_ProfileImageUrl 	= Utils.JSON.optString(obj, "profile_image_url", null);
			m_Phone 			= Utils.JSON.optString(obj, "phone_number", null);
			m_Email 			= Utils.JSON.optString(obj, "email", null);
			m_First 			= Utils.JSON.optString(obj, "first_name", null);
			m_Last 				= Utils.JSON.optString(obj, "last_name", null);
			m_DOB 				= Utils.JSON.optString(obj, "dob", null);
			m_Gender 			= Utils.JSON.optString(obj, "gender", null);

			// With no "address" object the six address fields keep whatever they held before,
			// which matters when load is called on an existing instance.
			JSONObject address  = obj.optJSONObject( "address" );
			if( address != null )
			{
				m_Street 		= Utils.JSON.optString(address, "street", null);
				m_Street2 		= Utils.JSON.optString(address, "street2", null);
				m_City 			= Utils.JSON.optString(address, "city", null);
				m_State 		= Utils.JSON.optString(address, "state", null);
				m_Country 		= Utils.JSON.optString(address, "country", null);
				m_Zip 			= Utils.JSON.optString(address, "zip_code", null);
			}
			m_preferCC			= Utils.JSON.optBoolean( obj,   "preferred_credit_card", false );
		}


		public  void setFirst(String m_First) 					{ this.m_First = m_First; }
		public  void setLast( String m_Last) 					{ this.m_Last = m_Last; }
		public  void setName( String m_Name)					{ this.m_Name = m_Name; }
		/**
		 * Only this setter notifies listeners, through the singleton, so getInstance() must be
		 * non-null when it is called.
		 */
		public void setEmail( String m_Email)					{ this.m_Email = m_Email;
																	User.getInstance().notifyUserChanged();
																}
		public void setGender(String m_Gender)					{ this.m_Gender = m_Gender; }
		public void setPhone(String m_Phone)					{ this.m_Phone = m_Phone; }
		public void setStreet(String m_Street)					{ this.m_Street = m_Street; }
		public void setStreet2(String m_Street2)				{ this.m_Street2 = m_Street2; }
		public void setZip(String m_Zip) 						{ this.m_Zip = m_Zip; }
		public void setCity(String m_City) 						{ this.m_City = m_City; }
		public void setState(String m_State)					{ this.m_State = m_State; }
		public void setCountry(String m_Country)				{ this.m_Country = m_Country; }


		/**
		 * Always writes an "address" object, even when every field in it is null, so load sees the
		 * same nesting it reads.
		 */
		public JSONObject toJSON()
		{
			JSONObject obj = new JSONObject();
			try  { obj.put( "uuid", 			m_UUID != null ? m_UUID : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "name",				m_Name != null ? m_Name : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "device_guid",		m_DeviceGUID != null ? m_DeviceGUID : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "appetize_user_id",	m_AppetizeUserId != null ? m_AppetizeUserId : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "profile_image_url",m_ProfileImageUrl != null ? m_ProfileImageUrl : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "phone_number",		m_Phone != null ? m_Phone : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "email", 			m_Email != null ? m_Email : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "first_name",		m_First != null ? m_First : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "last_name", 		m_Last != null ? m_Last : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "dob",				m_DOB != null ? m_DOB : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "gender",			m_Gender != null ? m_Gender : JSONObject.NULL ); } catch( Exception e ) {}

			JSONObject address = new JSONObject();
			try  { address.put( "street", 		m_Street != null ? m_Street : JSONObject.NULL ); } catch( Exception e ) {}
			try  { address.put( "street2",		m_Street2 != null ? m_Street2 : JSONObject.NULL ); } catch( Exception e ) {}
			try  { address.put( "city", 		m_City != null ? m_City : JSONObject.NULL ); } catch( Exception e ) {}
			try  { address.put( "state", 		m_State != null ? m_State : JSONObject.NULL ); } catch( Exception e ) {}
			try  { address.put( "country", 		m_Country != null ? m_Country : JSONObject.NULL ); } catch( Exception e ) {}
			try  { address.put( "zip_code", 	m_Zip != null ? m_Zip : JSONObject.NULL ); } catch( Exception e ) {}
			try  { obj.put( "address", address ); } catch( Exception e ) { }
			try  { obj.put( "preferred_credit_card", m_preferCC ); } catch( Exception e ) { }
			return obj;
		}
	}


	/**
	 * Built from the environment's consumer key and secret. It signs the access-token POST and is
	 * the base for m_UserAuthProvider.
	 */
	protected OAuth m_AppAuthProvider;
	/**
	 * App credentials plus the user's token and secret. Non-null is what isLoggedIn, the canLoad
	 * checks and the status 3/4 choices test.
	 */
	protected OAuth m_UserAuthProvider;
	/**
	 * The pending auth-side request: an ExternalSecretIdRequest or a LoginResponse.Request. login,
	 * reload and clear cancel it before replacing it or dropping it.
	 */
	protected JsonRequest<?> m_UserAuthRequest;
	protected String m_UserUUID;
	protected String m_GcmRegId;
	protected String m_ExternalSecretId;
	protected String externalToken;

	protected ProfileInfo m_ProfileInfo;
	/**
	 * The pending profile GET, so a new load cancels the previous one and refreshProfileInfo can
	 * skip while one is outstanding.
	 */
	protected Http.JsonRequest m_ProfileInfoRequest;

	protected CreditCard m_CreditCard;
	/**
	 * Shared by the card GET and DELETE, so starting either cancels the other.
	 */
	protected Http.JsonRequest m_CreditCardRequest;

	/**
	 * Non-null while a device registration PUT is outstanding, which keeps registerGCMRegId from
	 * sending a second one.
	 */
	protected Http.StatusRequest m_RegisterGcmRegIdRequest;


	protected static User g_Instance;

	public static void clearInstance()
	{
		g_Instance = null;
	}

	/**
	 * Builds the JSON by string formatting. Device UUID "D" with external token "T" gives
	 * {"device_guid":"D", "external_account":{"id":"T"}}, and with no token it gives
	 * {"device_guid":"D"}.
	 */
	private String constructAccessTokensPostBody()
	{
		String external_account = "";
		String externalToken = getExternalToken();
		if( externalToken != null )
		{
			external_account = String.format(", \"external_account\":{\"id\":\"%s\"}",externalToken);
		}



		return String.format("{\"device_guid\":\"%s\"%s}", Device.getDeviceUUID(), external_account);		
	}

	/**
	 * The response code is ignored. Clearing the field lets a later registerGCMRegId call send
	 * again.
	 */
	private void didRegisteredGcmRegId( Integer response )
	{
		m_RegisterGcmRegIdRequest = null;
	}

	public static User getInstance()
	{
		return( g_Instance );
	}

	/**
	 * setCreditCard(null) stores "{}", and the length check turns that back into a null card
	 * instead of an object with empty fields.
	 */
	private void initCreditCardFromStorage()
	{
		Object data = Storage.getInstance().getData( Storage.DataType.USER_CREDIT_CARD );
		if( data != null && data instanceof String )
		{
			try
			{
				JSONObject obj 	= new JSONObject((String)data);
				if( obj.length() > 0 )
				{
					m_CreditCard = CreditCard.fromJSON( obj );
				}
			}
			catch( JSONException e )
			{
				e.printStackTrace();
			}
		}

	}

	public static User initInstance( Application application )
	{
		g_Instance = new User( application );
		return( g_Instance );
	}

	/**
	 * There is no empty-object check here, so a stored "{}" from setProfileInfo(null) yields a
	 * ProfileInfo object rather than null.
	 */
	private void initProfileInfoFromStorage()
	{
		Object data = Storage.getInstance().getData( Storage.DataType.USER_PROFILE_INFO );
		if( data != null && data instanceof String )
		{
			try
			{
				JSONObject obj 	= new JSONObject((String)data);
				m_ProfileInfo 	= ProfileInfo.create( obj );
			}
			catch( JSONException e )
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the app provider from the environment, then the user provider only when token,
	 * secret and UUID are all stored. If they are missing, any credentials already in memory are
	 * left as they are. Stored values are cast to String.
	 */
	private void initUserAuthFromStorage()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env == null ) return;

		String consumerKey = env.getOAuthConsumerKey();
		String consumerSecret = env.getOAuthConsumerSecret();

		if( consumerKey != null && consumerSecret != null)
			m_AppAuthProvider = new OAuth( consumerKey, consumerSecret );
		
		Object oAuthToken = Storage.getInstance().getData( Storage.DataType.USER_OAUTH_TOKEN );
		Object oAuthTokenSecret = Storage.getInstance().getData( Storage.DataType.USER_OAUTH_TOKEN_SECRET );
		Object userUUID	= Storage.getInstance().getData( Storage.DataType.USER_UUID );
		Object externalId = Storage.getInstance().getData( Storage.DataType.EXTERNAL_SECRET_ID );

		if( m_AppAuthProvider != null && oAuthToken != null && oAuthTokenSecret != null && userUUID != null )
		{
			m_UserAuthProvider = new OAuth( m_AppAuthProvider, (String) oAuthToken, (String) oAuthTokenSecret );
			m_UserUUID 			= (String) userUUID;
		}

		if( m_AppAuthProvider != null && externalId != null )
			m_ExternalSecretId = (String) externalId;
	}


	/**
	 * Protected: instances come from initInstance, which also sets the singleton.
	 */
	protected User( Application application )	
	{ 
		super( application );
	}
	
	/**
	 * Sends the push id only when it is known, none is pending, status is 3 and the profile (which
	 * holds the device GUID for the URL) is loaded. setGCMRegId, didLoadProfileInfo and the login
	 * paths all call it, so whichever of these conditions is met last sends it.
	 */
	private void registerGCMRegId()
	{
		if( m_GcmRegId != null 
		&&  m_RegisterGcmRegIdRequest == null
		&&  m_Status == 3
		&& getInstance().getProfileInfo() != null)
		{
			String url = String.format( "%sapi/devices/%s.json", 
										Environments.getInstance().getEnvironment().getSecureUserHost(),
										getInstance().getProfileInfo().getDeviceGUID() );
			String body = String.format( "{\"gcm\":\"%s\"}", m_GcmRegId );
			m_RegisterGcmRegIdRequest = new Http.StatusRequest( Method.PUT, url, body, getInstance().getUserAuthProvider(),
																new Response.Listener<Integer>()
																{
																	@Override
																	public void onResponse( Integer response )
																	{
																		didRegisteredGcmRegId( response );
																	}
																});
		    Requests.getInstance().getQueue().add( m_RegisterGcmRegIdRequest );
		}

	}

	/**
	 * Subscribes m_userListener so a websocket onUserInfoUpdated triggers refreshProfileInfo.
	 * deactivate removes the same listener.
	 */
	public void activate()
	{
		super.activate();
		WebSocketActivity.getInstance().addListener( m_userListener );
	}

	protected boolean canLoadCreditCard()
	{
		return( m_UserAuthProvider != null && m_UserUUID != null );
	}

	protected boolean canLoadProfileInfo()
	{
		return( m_UserAuthProvider != null && m_UserUUID != null );
	}

	/**
	 * Clears credentials in memory only; the tokens in Storage stay, so the next login() restores
	 * them through initUserAuthFromStorage.
	 */
	public void clear()
	{
		super.clear();

		if( m_UserAuthRequest != null )
		{
			m_UserAuthRequest.cancel();
			m_UserAuthRequest = null;
		}

		m_AppAuthProvider 	= null;
		m_UserAuthProvider 	= null;
		m_UserUUID 	 		= null; 
		m_ExternalSecretId = null;
		externalToken = null;
		
		// Runs after the credentials are nulled, so the refreshProfileInfo inside setCreditCard
		// finds canLoadProfileInfo false and sends nothing.
		clearCreditCard();
		clearProfileInfo();
	}


	/**
	 * Cancels any card request, then setCreditCard(null) stores "{}" and notifies
	 * onCreditCardChanged.
	 */
	public void clearCreditCard()
	{
		if( m_CreditCardRequest != null )
		{
			m_CreditCardRequest.cancel();
			m_CreditCardRequest = null;
		}

		setCreditCard( null );
	}

	/**
	 * Memory only. Storage keeps the last profile JSON and no listener is notified.
	 */
	protected void clearProfileInfo()
	{
		if( m_ProfileInfoRequest != null )
		{
			m_ProfileInfoRequest.cancel();
			m_ProfileInfoRequest = null;
		}

		m_ProfileInfo = null;
	}

	public void deactivate()
	{
		super.deactivate();
		WebSocketActivity.getInstance().removeListener( m_userListener );
	}
	
	
	/**
	 * Codes 200 to 206 clear the card locally and in Storage. Only -1 shows the dialog. Any other
	 * code, or a null response, leaves the card unchanged with no message.
	 */
	protected void didForgetCreditCard( Http.ObjectQueryResponse response )
	{
		m_CreditCardRequest = null;

		if( response != null )
		{
			int rcode = response.getResponseCode();
			if( rcode >= 200 && rcode <= 206 )
			{
				setCreditCard( null );
			}
			else
			{
				if( rcode == -1 )
				{
					AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
					builder.setTitle( "Credit Card Connection Error" ).
							setMessage( "There was an issue clearing your credit card. Please ensure you have connectivity." ).
							setCancelable( false ).
							setPositiveButton( "OK", new DialogInterface.OnClickListener()
							{
								public void onClick( DialogInterface dialog, int id )
								{
								}
							} );

					AlertDialog dlg = builder.create();
					dlg.show();
				}
			}
		}
	}

	/**
	 * Assumes a non-null response. A null object is not stored, so Storage keeps the previous card
	 * while m_CreditCard becomes null.
	 */
	protected void didLoadCreditCard( Http.ObjectQueryResponse response )
	{
		m_CreditCardRequest = null;

		JSONObject obj = response.getObject();
		if( obj != null )
		{
			Storage.getInstance().setData( Storage.DataType.USER_CREDIT_CARD, obj.toString() );
		}

		m_CreditCard = CreditCard.fromJSON( obj );
		notifyListenersOnUiThread( "onCreditCardChanged" );
	}

	/**
	 * Same pattern as the card load, but it notifies on the calling thread. Loading the profile
	 * provides the device GUID, so registerGCMRegId is retried here.
	 */
	protected void didLoadProfileInfo( Http.ObjectQueryResponse response )
	{
		m_ProfileInfoRequest = null;

		JSONObject obj = response.getObject();
		if( obj != null )
		{
			Storage.getInstance().setData( Storage.DataType.USER_PROFILE_INFO, obj.toString() );
		}

		m_ProfileInfo = ProfileInfo.create( obj );
		registerGCMRegId();

		notifyListeners( "onProfileInfoChanged" );
	}


	/**
	 * A null or invalid response keeps any provider already in memory, so a failed token POST
	 * still ends in status 3 if credentials existed. Only with no provider at all does status
	 * become 4.
	 */
	protected void didLoadUserAuth( LoginResponse response )
	{
		m_UserAuthRequest = null;

		if( response != null && response.isValid() )
		{
			m_UserAuthProvider 	= new OAuth( m_AppAuthProvider, response.m_OAuthToken, response.m_OAuthTokenSecret );
			m_UserUUID 			= response.m_UserUUID;
			m_ExternalSecretId 	= response.m_ExternalSecretId;
		}

		if( m_UserAuthProvider != null )
		{
			setStatus( 3 );
			// Runs before didLogin is posted, and its request is queued asynchronously, so the
			// profile may still be null when didLogin is handled.
			loadProfileInfo();
			notifyListenersOnUiThread( "didLogin" );
		}
		else
		{
			setStatus( 4 );
		}
	}

	/**
	 * On 200 it adopts the OAuth provider and the client data (as the user UUID) from the pending
	 * request, which it casts to Http.StringRequest. Any other code keeps the current provider.
	 * Either way it sends one analytics event, clears the pending request and sets status 3 or 4
	 * from whether a provider exists.
	 */
	protected void didValidateUserAuth( Http.StringQueryResponse response )
	{
		Map<String, Object> analyticsMap;
		Map<String,Object> props;
		if ( response.getResponseCode() == 200) {

			OAuthJsonRequest request = ((Http.StringRequest) m_UserAuthRequest);
			m_UserAuthProvider =  request.getOAuth();
			m_UserUUID =   (String)request.getClientData();
			analyticsMap = new HashMap<>();
			props 	= new HashMap<>();
			props.put( "user_response_code", new Integer ( response.getResponseCode() ) );
			analyticsMap.put( "action", "User_Verification_Succeeded" );
			analyticsMap.put( "category", "User" );
			analyticsMap.put( "properties", props );

		}
		else
		{
			analyticsMap = new HashMap<>();
			props = new HashMap<>();
			props.put( "user_response_code", new Integer ( response.getResponseCode() ) );
			analyticsMap.put( "action", "User_Verification_Failed" );
			analyticsMap.put( "category", "User" );
			analyticsMap.put( "properties", props );
		}

		MessageDispatcher.getInstance().notifyModuleForEvent( "send_analytics", analyticsMap );

		m_UserAuthRequest = null;
		setStatus( m_UserAuthProvider!= null ? 3 : 4 );
	}

	/**
	 * Issues a DELETE to the user's payment_methods endpoint, cancelling any card request first.
	 * didForgetCreditCard decides from the response code whether to drop the card.
	 */
	public void forgetCreditCard()
	{
		if( m_CreditCardRequest != null )
		{
			m_CreditCardRequest.cancel();
		}

		String url = String.format( "%sapi/users/%s/payment_methods.json", 
									  Environments.getInstance().getEnvironment().getUserHost(),
									  m_UserUUID );
		m_CreditCardRequest = new Http.JsonRequest( url, Method.DELETE, m_UserAuthProvider, 
													new Response.Listener<Http.ObjectQueryResponse>()
													{
														@Override
														public void onResponse( Http.ObjectQueryResponse response )
														{
															didForgetCreditCard( response );
														}
													});
		Requests.getInstance().getQueue().add( m_CreditCardRequest );
	}

	public OAuth getAppAuthProvider()
	{
		return( m_AppAuthProvider );
	}

	/**
	 * Each URL builder returns null when no environment is selected.
	 */
	public String getAttendUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			return String.format("%sapi/points/attend.json", env.getLoyaltyHost());
		}
		return( null );
	}

	public CreditCard getCreditCard()				
	{ 
		return( m_CreditCard );		
	}

	public String getExternalSecretId()
	{
		return m_ExternalSecretId;
	}

	public String getExternalToken() {
		return externalToken;
	}

	public String getFeedbackUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			// A null user UUID is formatted as the text "null", so callers need a logged-in user
			// for a usable URL.
			return String.format("%sapi/users/%s/feedback.json",
										env.getUserHost(), 
										getUserUUID() );
		}
		return( null );
	}

	public String getGCMRegId() 
	{
		return( m_GcmRegId ); 
	};

	public boolean getHasPreferredCC()
	{
		return( m_ProfileInfo != null ? m_ProfileInfo.getHasPreferredCC() : false );
	}

	public String getLinkInfoUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			// getUserUUID() is an extra argument with no matching %s, which String.format ignores,
			// so the URL carries no user id. The same holds for getLinkUrl and
			// getLoyaltyActivitiesListUrl.
			return String.format("%sapi/v2/loyalty_user.json",
										env.getLoyaltyHost(), 
										getUserUUID() );
		}
		return( null );
	}

	public String getLinkUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			return String.format("%sapi/loyalty_users.json",
										env.getSecureLoyaltyHost(), 
										getUserUUID() );
		}
		return( null );
	}

	@Override
	protected Class<Listener> getListenerClass()
	{
		return( Listener.class );
	}

	public String getLoyaltyActivitiesListUrl()
	{

		String stubhost = Environments.getInstance().getEnvironment().getLoyaltyHost();

		// Returns null when the loyalty host is null.
		if( stubhost == null ) return null;

		return String.format("%sapi/v3/activities", stubhost, getUserUUID() );

	}

	public String getPointsInfoUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			return String.format("%sapi/points.json", env.getLoyaltyHost());
		}
		return( null );
	}

	public ProfileInfo getProfileInfo() 
	{
		return( m_ProfileInfo );
	}

	public String getReportSeatUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			return String.format( "%sapi/users/%s/seat.json", 
										env.getUserHost(), 
										getUserUUID() );
		}
		return( null );
	}

	public String getRetrieveUrl()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			// Same URL as getUpdateUrl. loadProfileInfo GETs it only after canLoadProfileInfo
			// confirms the UUID is set.
			return String.format( "%sapi/users/%s.json", 
										env.getUserHost(), 
										getUserUUID() );
		}
		return( null );
	}

	public String getUpdateUrl()						
	{ 
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null )
		{
			return String.format( "%sapi/users/%s.json",
										env.getUserHost(), 
										getUserUUID() );
		}
		return( null );
	}

	public OAuth getUserAuthProvider()
	{
		return( m_UserAuthProvider );
	}

	public String getUserToken()
	{
		if( m_UserAuthProvider != null )
		{
			return( m_UserAuthProvider.getToken() );
		}

		return( null );
	}

	public String getUserUUID()
	{
		return( m_UserUUID );
	}

	/**
	 * m_StorageSucceeded is set only when stored credentials were found, so once that happens
	 * later calls skip the reload, and listeners get initUserFromStorage only on that call.
	 */
	public void initFromStorage()
	{
		super.initFromStorage();
		if( !m_StorageSucceeded )
		{
			initUserAuthFromStorage();
			initCreditCardFromStorage();
			initProfileInfoFromStorage();

			m_StorageSucceeded = ( m_UserAuthProvider != null && m_UserUUID != null );
			if( m_StorageSucceeded )
			{
				notifyListenersOnUiThread( "initUserFromStorage" );
			}
		}
	}

	public void initOnline( boolean isOnline )
	{
		super.initOnline( isOnline );
		// Starts a login only when online and status is 1 or lower, so an in-progress or finished
		// login is not restarted from here.
		if( isOnline && getStatus() <= 1 )
		{
			login();
		}
	}

	public boolean isLoggedIn()
	{
		return( m_UserAuthProvider != null );
	}


	public boolean isStatusFailed()
	{
		return( m_Status == 4 );
	}

	/**
	 * Cancelling first means only the newest GET calls didLoadCreditCard, since Volley does not
	 * deliver to cancelled requests.
	 */
	protected void loadCreditCard()
	{
		if( canLoadCreditCard() )
		{
			if( m_CreditCardRequest != null )
			{
				m_CreditCardRequest.cancel();
			}

			String url = String.format( "%sapi/users/%s/payment_methods.json",
										Environments.getInstance().getEnvironment().getUserHost(),
										m_UserUUID );
			m_CreditCardRequest = new Http.JsonRequest( url, m_UserAuthProvider, 
														new Response.Listener<Http.ObjectQueryResponse>()
														{
															@Override
															public void onResponse( Http.ObjectQueryResponse response )
															{
																didLoadCreditCard( response );
															}
														});
			Requests.getInstance().getQueue().add( m_CreditCardRequest );
		}
	}

	public void loadProfileImage()
	{



	}

	/**
	 * Decodes the saved picture on the calling thread. BitmapFactory.decodeFile returns null when
	 * the file cannot be decoded, as does a missing path.
	 */
	public Bitmap loadProfileImageFromStorage()
	{
		Bitmap bitmap = null;
		String path = Settings.getInstance().getProfilePic();
		if (path!= null ) {

			bitmap = BitmapFactory.decodeFile(path);
		}
		return bitmap;
	}

	public void uploadUpdatedProfileImage(Bitmap newProfilePic){


	}


	/**
	 * Cancels any earlier profile GET so that only the newest one reaches didLoadProfileInfo.
	 */
	public void loadProfileInfo()
	{
		if( canLoadProfileInfo() )
		{
			if( m_ProfileInfoRequest != null )
			{
				m_ProfileInfoRequest.cancel();
			}

			m_ProfileInfoRequest = new Http.JsonRequest( getRetrieveUrl(), m_UserAuthProvider, 
														 new Response.Listener<Http.ObjectQueryResponse>()
														 {
															 @Override
															 public void onResponse( Http.ObjectQueryResponse response )
															 {
																 didLoadProfileInfo( response );
															 }
														 });
			Requests.getInstance().getQueue().add( m_ProfileInfoRequest );
		}
	}

	/**
	 * Does nothing without an environment and user host. Otherwise it cancels any pending auth
	 * request and reloads credentials from Storage, then picks one of two paths.
	 */
	public void login()
	{
		Environments.Environment env = Environments.getInstance().getEnvironment();
		if( env != null && env.getUserHost() != null )
		{
			if( m_UserAuthRequest != null )
			{
				m_UserAuthRequest.cancel();
				m_UserAuthRequest = null;
			}

			initUserAuthFromStorage();

			// With stored credentials it fetches only what is missing. Profile and card use their
			// own request fields, and only the external secret id request goes into
			// m_UserAuthRequest.
			if (m_UserAuthProvider != null  && m_UserUUID != null) {

				if (m_ProfileInfo == null) {
					loadProfileInfo();
				}
				if (m_CreditCard == null) {
					loadCreditCard();
				}

				if(m_ExternalSecretId == null) {
					m_UserAuthRequest = new ExternalSecretIdRequest(new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							// Runs on success and on failure, because failures arrive as null, so
							// the status becomes 3 either way.
							m_ExternalSecretId = response;
							m_UserAuthRequest = null;
							setStatus(3);
							registerGCMRegId();
						}
					});
					Requests.getInstance().getQueue().add(m_UserAuthRequest);
				}

			} else {
				// No stored credentials: request new access tokens.
				String body = constructAccessTokensPostBody();
				// m_AppAuthProvider comes from the environment by way of initUserAuthFromStorage
				// above.
				m_UserAuthRequest = new LoginResponse.Request(m_AppAuthProvider, body,
						new Response.Listener<LoginResponse>() {
							@Override
							public void onResponse(LoginResponse response) {
								didLoadUserAuth(response);
							}
						});
			}

			// Status 2 while an auth-side request is pending, and its callback sets 3 or 4 later.
			// With nothing pending the user is already set up, so status goes to 3 and the push id
			// registration is tried.
			if (m_UserAuthRequest != null) {
				Requests.getInstance().getQueue().add(m_UserAuthRequest);
				setStatus(2);
			} else {
				setStatus(3);
				registerGCMRegId();
			}
		}
	}

	public void notifyProfilePictureChanged(){
		notifyListenersOnUiThread( "onProfilePictureChanged" );
	}

	public void notifyUserChanged(){
		notifyListenersOnUiThread( "onProfileInfoChanged" );
	}

	/**
	 * Created during construction, so it exists before activate() adds it to WebSocketActivity.
	 */
	private User.Listener m_userListener = new User.Listener()
	{
		@Override
		public void onUserInfoUpdated()
		{
			refreshProfileInfo();
		};
	};
	
	public void refresh()
	{
 		super.refresh();
 		// Re-runs the whole login flow, which reuses stored credentials when they are present.
 		login();
	}

	/**
	 * Unlike loadCreditCard, this does nothing while a card request is pending rather than
	 * cancelling it.
	 */
	public void refreshCreditCard()
	{
		if( canLoadCreditCard() && m_CreditCardRequest == null )
		{
			loadCreditCard();
		}
	}

	public void refreshProfileInfo()
	{
		if( canLoadProfileInfo() && m_ProfileInfoRequest == null )
		{
			loadProfileInfo();
		}
	}

	/**
	 * Cancels only the auth request; profile and card requests keep running.
	 */
	public void reload()
	{
		super.reload();
		if( m_UserAuthRequest != null )
		{
			m_UserAuthRequest.cancel();
			m_UserAuthRequest = null;
		}
	}
	
	/**
	 * A null card is stored as "{}", which initCreditCardFromStorage ignores on load. The profile
	 * is re-fetched because its preferred_credit_card flag, read by getHasPreferredCC, may change
	 * with the card.
	 */
	public void setCreditCard( CreditCard creditCard )
	{
		m_CreditCard = creditCard;

		String json = ( m_CreditCard != null ? m_CreditCard.toJSON().toString() : "{}" );
		Storage.getInstance().setData( Storage.DataType.USER_CREDIT_CARD, json );

		refreshProfileInfo();

		notifyListenersOnUiThread( "onCreditCardChanged" );
	}

	public void setExternalToken(String externalToken) {
		this.externalToken = externalToken;
	}

	/**
	 * Sends the registration at once only if registerGCMRegId's conditions hold. Otherwise the id
	 * waits for a later login or profile load.
	 */
	public void setGCMRegId( String id )
	{
		m_GcmRegId = id;
		registerGCMRegId();
	}


	/**
	 * A null profile is stored as "{}", which initProfileInfoFromStorage turns into an empty
	 * ProfileInfo rather than null. Listeners are notified on the calling thread.
	 */
	public void setProfileInfo( ProfileInfo profileInfo )
	{
		m_ProfileInfo = profileInfo;

		String json = ( m_ProfileInfo != null ? m_ProfileInfo.toJSON().toString() : "{}" );
		Storage.getInstance().setData( Storage.DataType.USER_PROFILE_INFO, json );

		notifyListeners( "onProfileInfoChanged" );
	}
}
