/*
 * A token value paired with its type, stored by TokenStore as Gson JSON under the keys token and
 * tokenType and passable between Android components as a Parcelable. Reading the type through
 * getTokenType upper-cases its first letter and writes that back into the field. As a result,
 * toString, equals and later parcels all use the capitalized form. toString yields the value
 * placed in the Authorization header.
 */
package com.solranex.uprnetworking.oauth.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class OAuthToken implements Parcelable {

    @SerializedName("token")
    private String token;

    @SerializedName("tokenType")
    private String tokenType;

    /**
     * Fields are read in the same order that writeToParcel writes them: token, then tokenType.
     */
    protected OAuthToken(Parcel in) {
        token = in.readString();
        tokenType = in.readString();
    }

    public static final Creator<OAuthToken> CREATOR = new Creator<OAuthToken>() {
        @Override
        public OAuthToken createFromParcel(Parcel in) {
            return new OAuthToken(in);
        }

        @Override
        public OAuthToken[] newArray(int size) {
            return new OAuthToken[size];
        }
    };

    public OAuthToken() {
        // for generating tokens when creating a manual one
    }

    public OAuthToken(String tokenType, String token) {
        this.tokenType = tokenType;
        this.token     = token;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        // For example, "bearer" becomes "Bearer"; a null, empty or already capitalized type is
        // returned unchanged.
        if (null != tokenType && !tokenType.isEmpty() && !Character.isUpperCase(this.tokenType.charAt(0))){
            StringBuilder tokenTypeBuilder = new StringBuilder();
            tokenTypeBuilder.append(Character.toString(this.tokenType.charAt(0)).toUpperCase(Locale.US));
            tokenTypeBuilder.append(this.tokenType.substring(1));
            this.tokenType = tokenTypeBuilder.toString();
            tokenTypeBuilder.delete(0,tokenTypeBuilder.length());
        }
        return tokenType;
    }

    public boolean isComplete() {
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(tokenType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OAuthToken) {
            OAuthToken accessObj = (OAuthToken) obj;
            // Because both sides go through getTokenType, "bearer abc" equals "Bearer abc".
            return (token.equals(accessObj.getToken()) && getTokenType().equals(accessObj.getTokenType()));
        }
        return super.equals(obj);
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public String toString() {
        // With type "bearer" and token "abc" this gives "Bearer abc"; a missing part prints as
        // "null".
        return this.getTokenType()+ " "+ this.getToken();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(tokenType);
    }
}
