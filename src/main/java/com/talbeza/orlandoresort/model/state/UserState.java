/*
 * Holds per-user app state (last known location, geofence membership flags, onboarding flags, an
 * FCM registration id with its version name, and geofence check timing) as a Gson-mapped object
 * whose @SerializedName keys fix the JSON field names. Every accessor is synchronized on the
 * instance, so each single read or write is atomic and visible across threads, but a series of
 * calls is not atomic as a whole. Most accessors read or write one field directly.
 * readInTalbeZaHollywoodGeofence instead routes its flag through AppConfig.resolveValue.
 */
package com.talbeza.orlandoresort.model.state;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.solranex.uprnetworking.response.GsonObject;
import core.LocationFix;

public class UserState extends GsonObject {

		@SerializedName("userLastKnownLocation")
		private LocationFix userLastKnownLocation;
		/**
		 * The key has no "Orlando", so a stored isInCityWalkGeofence value fills the Orlando
		 * field.
		 */
		@SerializedName("isInCityWalkGeofence")
		private boolean isInCityWalkOrlandoGeofence;
		@SerializedName("isInCityWalkHollywoodGeofence")
		private boolean isInCityWalkHollywoodGeofence;
		@SerializedName("isInIslandsOfAdventureGeofence")
		private boolean isInIslandsOfAdventureGeofence;
		@SerializedName("isInUniversalJapanResortGeofence")
		private boolean isInUniversalJapanResortGeofence;
		@SerializedName("isInUniversalOrlandoResortGeofence")
		private boolean isInUniversalOrlandoResortGeofence;
		@SerializedName("isInTalbeZaFloridaGeofence")
		private boolean isInTalbeZaFloridaGeofence;
		@SerializedName("isInTalbeZaHollywoodGeofence")
		private boolean isInTalbeZaHollywoodGeofence;
		@SerializedName("isInTalbeZaJapanGeofence")
		private boolean isInTalbeZaJapanGeofence;
		@SerializedName("isInUniversalHollywoodResortGeofence")
		private boolean isInUniversalHollywoodResortGeofence;
		@SerializedName("isInVolcanoBayGeofence")
		private boolean isInVolcanoBayGeofence;
		/**
		 * Boxed Long, so it stays null until a value is loaded or assigned, and callers must check
		 * it before unboxing.
		 */
		@SerializedName("dateOfLastGeofenceCheckInMillis")
		private Long dateOfLastGeofenceCheckInMillis;
		@SerializedName("delayIntervalBeforeNextGeofenceCheckInMillis")
		private Long delayIntervalBeforeNextGeofenceCheckInMillis;
		/**
		 * Starts true from the field initializer. When Gson builds the object through the
		 * no-argument constructor, state JSON that lacks this key leaves it true.
		 */
		@SerializedName("isFirstTimeIPVisitor")
		private boolean isFirstTimeIPVisitor = true;
                /**
                 * Key and field keep this spelling while the accessors use "Unknown". The key must
                 * stay exactly as written to match stored JSON.
                 */
                @SerializedName("isLocationUnkown")
                private boolean isLocationUnkown;
		@SerializedName("isUSJGeoAdvertisingRequestShown")
		private boolean isUSJGeoAdvertisingRequestShown;
        @SerializedName("fcmRegistrationId")
        private String fcmRegistrationId;
		@SerializedName("hasViewedOnBoarding")
		private boolean hasViewedOnBoarding;

		@SerializedName("fcmRegistrationIdVersionName")
		private String fcmRegistrationIdVersionName;

		@SerializedName("hasViewedGameHubOnBoarding")
		private boolean hasViewedGameHubOnBoarding;

		@SerializedName("tridionVersionName")
		private String tridionVersionName;
		
		/**
		 * Each setter only assigns under the instance lock. None of them notifies a StateListener
		 * or saves the object.
		 */
		public synchronized void setHasViewedOnBoarding(boolean hasViewedOnBoarding){
			this.hasViewedOnBoarding = hasViewedOnBoarding;
		}
		
		public synchronized void setIsInCityWalkHollywoodGeofence(boolean isInCityWalkHollywoodGeofence) {
			this.isInCityWalkHollywoodGeofence = isInCityWalkHollywoodGeofence;
		}
		
		public synchronized void setIsInCityWalkOrlandoGeofence(boolean isInCityWalkOrlandoGeofence) {
			this.isInCityWalkOrlandoGeofence = isInCityWalkOrlandoGeofence;
		}
		
		public synchronized void setIsInIslandsOfAdventureGeofence(boolean isInIslandsOfAdventureGeofence) {
			this.isInIslandsOfAdventureGeofence = isInIslandsOfAdventureGeofence;
		}
		
		public synchronized void setIsInUniversalHollywoodResortGeofence(boolean isInUniversalHollywoodResortGeofence) {
			this.isInUniversalHollywoodResortGeofence = isInUniversalHollywoodResortGeofence;
		}
		
		public synchronized void setIsInUniversalJapanResortGeofence(boolean isInUniversalJapanResortGeofence) {
			this.isInUniversalJapanResortGeofence = isInUniversalJapanResortGeofence;
		}
		
		public synchronized void setIsInUniversalOrlandoResortGeofence(boolean isInUniversalOrlandoResortGeofence) {
			this.isInUniversalOrlandoResortGeofence = isInUniversalOrlandoResortGeofence;
		}
		
		public synchronized void setIsInTalbeZaFloridaGeofence(boolean isInTalbeZaFloridaGeofence) {
			this.isInTalbeZaFloridaGeofence = isInTalbeZaFloridaGeofence;
		}
		
		public synchronized void setIsInTalbeZaHollywoodGeofence(boolean isInTalbeZaHollywoodGeofence) {
			this.isInTalbeZaHollywoodGeofence = isInTalbeZaHollywoodGeofence;
		}
		
		public synchronized void setIsInTalbeZaJapanGeofence(boolean isInTalbeZaJapanGeofence) {
			this.isInTalbeZaJapanGeofence = isInTalbeZaJapanGeofence;
		}
		
		public synchronized void setIsInVolcanoBayGeofence(boolean isInVolcanoBayGeofence) {
			this.isInVolcanoBayGeofence = isInVolcanoBayGeofence;
		}

                
        public synchronized void setIsLocationUnknown(boolean isLocationUnkown) {
            this.isLocationUnkown = isLocationUnkown;
        }

        public synchronized void setFcmRegistrationId(String fcmRegistrationId) {
            this.fcmRegistrationId = fcmRegistrationId;
        }

		public synchronized void setFcmRegistrationIdVersionName(String fcmRegistrationIdVersionName) {
			this.fcmRegistrationIdVersionName = fcmRegistrationIdVersionName;
		}

		public synchronized void setTridionVersionName(String tridionVersionName) {
			this.tridionVersionName = tridionVersionName;
		}

		public synchronized void setHasViewedGameHubOnBoarding(boolean hasViewedGameHubOnBoarding) {
			this.hasViewedGameHubOnBoarding = hasViewedGameHubOnBoarding;
		}

		/**
		 * Stores the given reference as is, so later changes made to that LocationFix object
		 * happen outside this lock.
		 */
		public synchronized void setUserLastKnownLocation(LocationFix userLastKnownLocation) {
			this.userLastKnownLocation = userLastKnownLocation;
		}
		
		/**
		 * Can return null, and unboxing the result without a check throws NullPointerException.
		 */
		public synchronized Long getDateOfLastGeofenceCheckInMillis() {
			return this.dateOfLastGeofenceCheckInMillis;
		}

		public synchronized String getFcmRegistrationId() {
			return this.fcmRegistrationId;
		}

		public synchronized String getTridionVersionName() {
			return tridionVersionName;
		}

		public synchronized LocationFix getUserLastKnownLocation() {
			return this.userLastKnownLocation;
		}

		public synchronized boolean getHasViewedGameHubOnBoarding(){
			return this.hasViewedGameHubOnBoarding;
		}

		public synchronized boolean getHasViewedOnBoarding(){
			return this.hasViewedOnBoarding;
		}
		
		public synchronized boolean isInCityWalkHollywoodGeofence() {
			return this.isInCityWalkHollywoodGeofence;
		}
		
		public synchronized boolean isInCityWalkOrlandoGeofence() {
			return this.isInCityWalkOrlandoGeofence;
		}
		
		public synchronized boolean isInIslandsOfAdventureGeofence() {
			return this.isInIslandsOfAdventureGeofence;
		}
		
	// Reads the Hollywood studios geofence flag through the app config resolver
	public synchronized boolean readInTalbeZaHollywoodGeofence() {
		// getValue reads the outer field directly and is not synchronized itself, so it runs under
		// this method's lock only if resolveValue calls it before returning.
		ValueProvider<Boolean> valueProvider = new ValueProvider<Boolean>() {
			@Override
			public Boolean getValue() {
				return isInTalbeZaHollywoodGeofence;
			}
		};
		// The Boolean from resolveValue is auto-unboxed, so a null result throws
		// NullPointerException here. The value returned is decided by AppConfig, not only by the
		// stored flag.
		return AppConfig.resolveValue(valueProvider);
	}
		
		public synchronized boolean isInUniversalHollywoodResortGeofence() {
			return this.isInUniversalHollywoodResortGeofence;
		}
		
		public synchronized boolean isInUniversalOrlandoResortGeofence() {
			return this.isInUniversalOrlandoResortGeofence;
		}
		
		public synchronized boolean isInTalbeZaFloridaGeofence() {
			return this.isInTalbeZaFloridaGeofence;
		}
		
		/**
		 * Returns the raw stored flag and skips the AppConfig.resolveValue step used by
		 * readInTalbeZaHollywoodGeofence, so the two can return different values.
		 */
		public synchronized boolean isInTalbeZaHollywoodGeofence() {
			return this.isInTalbeZaHollywoodGeofence;
		}
		
		public synchronized boolean isInVolcanoBayGeofence() {
			return this.isInVolcanoBayGeofence;
		}
                
        /**
         * Reads the isLocationUnkown field written by setIsLocationUnknown.
         */
        public synchronized boolean isLocationUnknown() {
            return this.isLocationUnkown;
        }
        
}
