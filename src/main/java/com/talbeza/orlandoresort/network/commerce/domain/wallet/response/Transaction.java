/*
 * Models one wallet folio transaction read from JSON through Gson names, with getters, matching
 * helpers for filtering and an ordering that sorts newest first. The dateTime text becomes a Date
 * by trying an offset-aware pattern on API 24 and above, then a pattern with a literal Z in GMT.
 * compareTo relies on that conversion. The same text can also become a UTC LocalDateTime through
 * Instant.parse. Fields are package-private so the Parcelable wrapper in this package can read and
 * write them directly.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.Date;

import org.parceler.Parcel;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

@Parcel
public class Transaction extends GsonObject implements Comparable<Transaction> {
	/**
	 * The X pattern letter accepts an ISO offset such as +01:00 as well as Z, while the legacy
	 * pattern requires a literal Z.
	 */
	private static final String DATE_FORMAT_PARSE = "yyyy-MM-dd'T'HH:mm:ss.SSSX";
	private static final String DATE_FORMAT_PARSE_LEGACY = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; // Fallback pattern, also used below API 24

	@SerializedName("dateTime")
	String dateTime;

	@SerializedName("transactionType")
	String transactionType;

	@SerializedName("merchantId")
	String merchantId;

	@SerializedName("merchant")
	FolioTransactionMerchant merchant;

	@SerializedName("receipt")
	FolioTransactionReceipt receipt;

	@SerializedName("partyMember")
	PartyMember partyMember;

	@SerializedName("transactionId")
	String transactionId;

	public Transaction() { }

	public String getDateTime() {
		return dateTime;
	}

	public Date getDateTimeDate() {
		Date date = null;

		// The X pattern is tried only on API 24 and above; older devices go straight to the
		// literal-Z pattern.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			date = DateUtils.parseDate(DATE_FORMAT_PARSE, dateTime);
		}

		// This branch is also reached when the first parse gives null, so a value the offset
		// pattern rejects gets a second try in GMT.
		if (date == null) {
			date = DateUtils.parseDateInZone(DATE_FORMAT_PARSE_LEGACY, dateTime, DateUtils.gmtTimeZone());
		}

		return date;
	}

	public LocalDateTime getDateTimeAsLocalDateTime() {
		// There is no fallback here: the text must be an instant that Instant.parse accepts, or
		// the call throws; the result is the wall-clock time in UTC.
		return LocalDateTime.ofInstant(Instant.parse(dateTime), ZoneOffset.UTC);
	}

	public String getTransactionType() {
		return transactionType;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public FolioTransactionMerchant getMerchant() {
		return merchant;
	}

	public FolioTransactionReceipt getReceipt() {
		return receipt;
	}

	// convenience method
	public boolean isMerchantCategory(String category) {
        if (this.getMerchant() != null) {
            // A merchant with no category matches any category passed in, while a transaction with
            // no merchant never matches.
            if (this.getMerchant().getMerchantCategory() == null) return true;
            return this.getMerchant().getMerchantCategory().equals(category);
        } else {
            return false;
        }
	}

    // convenience method
    public boolean isMerchantLocation(String location) {
        if (this.getMerchant() != null && this.getMerchant().getMerchantLocation() != null) {
            return this.getMerchant().getMerchantLocation().equals(location);
        } else {
            return false;
        }
    }

    // convenience method
    public boolean isPartyMember(String partyMemberName) {
        if (this.getPartyMember() != null) {
            PartyMember partyMember = this.getPartyMember();
            // Uses an exact, case-sensitive comparison with the member's full name.
            return partyMember.getFullName().equals(partyMemberName);
        } else {
            return false;
        }
    }

	@Override
	public int compareTo(Transaction another) {
		// Newest first: the argument is compared with this, which reverses date order. A null date
		// on either side counts as equal.
		Date thisDate = this.getDateTimeDate();
		Date anotherDate = another.getDateTimeDate();
		// Example: if this is dated earlier than another, anotherDate.compareTo(thisDate) is
		// positive, so this sorts after it.
		return anotherDate != null && thisDate != null ? anotherDate.compareTo(thisDate) : 0;
	}

	public PartyMember getPartyMember() {
		return partyMember;
	}

	public String getTransactionId() {
		return transactionId;
	}
}
