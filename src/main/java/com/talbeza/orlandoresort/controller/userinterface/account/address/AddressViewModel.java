/*
 * Holds the fields of one postal address for a data-bound form and turns them into the request
 * objects the account and checkout flows send. Country and state are stored twice: as indexes into
 * the lists from the CountryStateOptions, and as raw text. The getters use the list entry when the
 * index is in range and fall back to the text otherwise. Country index 0 is treated as domestic,
 * which switches on state selection by index and stricter zip and phone checks. Each setter with
 * an id raises a binding notification so bound views refresh. The model also registers itself as
 * the item-selected listener, so choosing a spinner item moves the state index.
 */
package com.talbeza.orlandoresort.controller.userinterface.account.address;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.FieldKeyGenerator;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewAddress;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request.BillingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

/**
 * Observable for a data-binding layout. It also serves as its own AdapterView listener, so a bound
 * spinner's selection goes straight into stateIndex.
 */
public class AddressViewModel extends BaseObservable implements AdapterView.OnItemSelectedListener {

    String phone;
    /**
     * Set by setPhone to the value it replaces, so after each call it holds the phone as it was
     * one call earlier.
     */
    String previousPhone;
    String firstName;
    String lastName;
    String addressLine1;
    String addressLine2;
    String city;
    String state;
    String zipCode;
    String country;
    String addressId;
    boolean primary;
    /**
     * Source of the country and state lists that the indexes point into. getCountryName,
     * getCountryCode and getStateCode dereference it without a null check, so it must be non-null
     * whenever those run.
     */
    final CountryStateOptions checkoutRepository;
    TextChangeListener textChangeListener;
    /**
     * Index into the countries list. 0 means domestic, so a model built with the one-argument
     * constructor starts domestic.
     */
    int countryIndex = 0;
    /**
     * -1 means no state chosen. A domestic address then fails areAllFieldsValid, and getStateCode
     * falls back to the state text.
     */
    int stateIndex = -1;
    View.OnFocusChangeListener focusChangeListener;
    View.OnFocusChangeListener secondaryFocusChangeListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;
    boolean enabled = true;
    /**
     * Label texts come from this config object, which is read once when the model is built.
     */
    final TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    /**
     * Empty form. All text fields start null; only the country index and the selection listener
     * are set.
     */
    public AddressViewModel(CountryStateOptions checkoutRepository) {
        this.checkoutRepository = checkoutRepository;
        setItemSelectedListener(this);
    }

    /**
     * The country index is set before the state lookup, because the domestic test below reads
     * countryIndex. If the address has no country code, the index stays 0 and the address is
     * treated as domestic.
     */
    public AddressViewModel(Address address, CountryStateOptions checkoutRepository) {

        this.checkoutRepository = checkoutRepository;

        if(!TextUtils.isEmpty(address.getCountryCode())) {
            setCountryIndex(checkoutRepository.indexOfCountry(address.getCountryCode()));
        }
        // Domestic addresses use the state, all others use the state text
        if(countryIndex == 0 && !TextUtils.isEmpty(address.getState())) {
            setStateIndex(checkoutRepository.indexOfState(address.getState()));
        }
        setFirstName(address.getFirstName());
        setLastName(address.getLastName());
        setAddressLine1(address.getAddressLine1());
        setAddressLine2(address.getAddressLine2());
        setCity(address.getCity());
        // The raw state text is always kept, even when a state index was found. getStateCode
        // returns it for non-domestic addresses and when the index is out of range.
        setState(address.getState());
        setZipCode(address.getPostalCode());
        setCountry(address.getCountry());
        setPhone(address.getPhoneNumber());
        setAddressId(address.getAddressId());
        setPrimary(address.isPrimary());
        setItemSelectedListener(this);
    }

    public CountryStateOptions getCheckoutRepository() {
        return checkoutRepository;
    }

    @Bindable
    public boolean isDomestic() {
        return countryIndex == 0;
    }

    /**
     * True only for a domestic address whose selected state in the list has the code "FL". With no
     * state chosen (index -1), or outside the domestic country, it returns false.
     */
    public boolean isFlorida() {
        boolean isSouthFlorida = false;

        if (stateIndex >= 0
                && isDomestic()
            && getCheckoutRepository() != null
                    && !getCheckoutRepository().getStates().isEmpty()
                        && getCheckoutRepository().getStates().get(stateIndex) != null) {
            isSouthFlorida = "FL".equals(getCheckoutRepository().getStates().get(stateIndex).getCode());
        }

        return isSouthFlorida;
    }

    @Bindable
    public View.OnFocusChangeListener getSecondaryFocusChangeListener() {
        return secondaryFocusChangeListener;
    }

    @Bindable
    public AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }

    @Bindable
    public View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    @Bindable
    public String getOptionalLabel() {
        return tridionConfig.getOptionalLabel();
    }

    @Bindable
    public String getPhone() {
        return phone;
    }


    @Bindable
    public String getPhoneNumberLabel() {
        return tridionConfig.getPhoneNumberLabel();
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    @Bindable
    public int getStateIndex() {
        return stateIndex;
    }

    @Bindable
    public String getStateCode() {

        // Example: domestic with stateIndex 3 returns the code of the fourth state in the list.
        // Domestic with stateIndex -1, or a foreign country, returns the typed state text instead.
        if (isDomestic() && checkoutRepository.getStates().size() > stateIndex && stateIndex >= 0) {

            return checkoutRepository.getStates().get(stateIndex).getCode();

        } else {

            return state;
        }
    }

    @Bindable
    public String getStateProvinceLabel() {
        return tridionConfig.getStateProvinceLabel();
    }

    @Bindable
    public String getZipCode() {
        return zipCode;
    }

    @Bindable
    public String getZipCodeLabel() {
        return tridionConfig.getZipCodeLabel();
    }

    @Bindable
    public boolean isPrimary() {
        return primary;
    }

    /**
     * Forwards edits from a bound text field to the registered listener. With no listener it does
     * nothing.
     */
    public void dispatchTextChanged(Editable s) {

        if (textChangeListener != null) {
            textChangeListener.onTextChanged(s);
        }
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
        notifyPropertyChanged(29);
    }

    public void setAddressLine1(String addressLine1) {

        this.addressLine1 = addressLine1;
        notifyPropertyChanged(31);
    }

    /**
     * Every address needs a first name, last name, first address line, city and a phone with at
     * least one digit. A domestic address also needs a chosen state, a zip with at least 5 digits
     * and a phone with at least 10 digits.
     */
    public boolean areAllFieldsValid() {
        boolean firstNameValid = !TextUtils.isEmpty(firstName);
        boolean lastNameValid = !TextUtils.isEmpty(lastName);
        boolean countryValid = countryIndex >= 0;
        boolean address1Valid = !TextUtils.isEmpty(addressLine1);
        boolean cityValid = !TextUtils.isEmpty(city);
        boolean addrValid = true;

        if (isDomestic()) {
            cityValid = cityValid && !TextUtils.isEmpty(city);
            addrValid = addrValid && stateIndex >= 0 && isZipValid();
        }

        return firstNameValid && lastNameValid && countryValid && address1Valid && cityValid && addrValid && isPhoneValid();
    }

    public void setAddressLine2(String addressLine2) {

        this.addressLine2 = addressLine2;
        notifyPropertyChanged(32);
    }

    public void setCity(String city) {

        this.city = city;
        notifyPropertyChanged(210);
    }

    public void setCountry(String country) {

        this.country = country;
        notifyPropertyChanged(254);
    }

    /**
     * Use this when the country itself changes, since it raises two more notifications beyond the
     * index id. copyFrom uses updateCountryIndex, which raises only the index notification.
     */
    public void setCountryIndex(int countryIndex) {

        this.countryIndex = countryIndex;

        notifyPropertyChanged(256);
        // countryIndex notification is NOT enough here
        notifyPropertyChanged(1175);
        notifyPropertyChanged(332);
    }

    public void updateCountryIndex(int countryIndex) {
        this.countryIndex = countryIndex;

        notifyPropertyChanged(256);
    }

    public void setSecondaryFocusChangeListener(View.OnFocusChangeListener secondaryFocusChangeListener) {
        this.secondaryFocusChangeListener = secondaryFocusChangeListener;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    @Bindable
    public String getFirstNameLabel() {
        return tridionConfig.getFirstNameLabel();
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    @Bindable
    public String getLastNameLabel() {
        return tridionConfig.getLastNameLabel();
    }

    public void setItemSelectedListener(AdapterView.OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {

        this.focusChangeListener = onFocusChangeListener;
    }

    public void setPhone(String phone) {
        this.previousPhone = this.phone;
        this.phone = phone;
        notifyPropertyChanged(818);
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /**
     * State and country are copied through getStateCode and getCountryName. A domestic source
     * therefore passes its list code and name, not its raw text. The indexes are copied after the
     * text fields, and setEnabled comes last, so its notifyChange refreshes every binding once
     * everything is in place. Any custom selection listener is replaced by this model.
     */
    public void copyFrom(AddressViewModel viewModel) {

        setAddressId(viewModel.getAddressId());
        setPrimary(viewModel.isPrimary());
        setFirstName(viewModel.getFirstName());
        setLastName(viewModel.getLastName());
        setAddressLine1(viewModel.getAddressLine1());
        setAddressLine2(viewModel.getAddressLine2());
        setCity(viewModel.getCity());
        setState(viewModel.getStateCode());
        setZipCode(viewModel.getZipCode());
        setCountry(viewModel.getCountryName());
        setPhone(viewModel.getPhone());
        updateCountryIndex(viewModel.getCountryIndex());
        setStateIndex(viewModel.getStateIndex());
        setEnabled(viewModel.isEnabled());

        setItemSelectedListener(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Raises a change for all properties rather than a single id.
        notifyChange();
    }

    @Bindable
    public String getAddress1Label() {
        return tridionConfig.getAddress1Label();
    }

    public void setStateIndex(int stateIndex) {

        this.stateIndex = stateIndex;

        notifyPropertyChanged(1172);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setStateIndex(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }

    @Bindable
    public String getAddress2Label() {
        return tridionConfig.getAddress2Label();
    }

    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(1173);
    }

    @Bindable
    public String getAddressId() {
        return addressId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
        notifyPropertyChanged(1402);
    }

    @Bindable
    public String getAddressLine1() {
        return addressLine1;
    }

    /**
     * State, country code and country name come from the derived getters, so a domestic address
     * sends list values rather than typed text.
     */
    public Address toAddress(String userId) {
        return new Address.Builder(userId)
                .firstName(getFirstName())
                .lastName(getLastName())
                .addressLine1(getAddressLine1())
                .addressLine2(getAddressLine2())
                .city(getCity())
                .state(getStateCode())
                .postalCode(getZipCode())
                .countryCode(getCountryCode())
                .country(getCountryName())
                .phoneNumber(getPhone())
                .addressId(getAddressId())
                .primary(isPrimary())
                .build();
    }

    @Bindable
    public String getAddressLine2() {
        return addressLine2;
    }

    public BillingAddressRequest toBillingAddressRequest(String productId, String userId, String ticketHolderId) {
        // The key is built from the user and product ids, which ties this billing address to one
        // product in the cart.
        String fieldKey = FieldKeyGenerator.createFieldKey(userId, productId);

        // marketingOptIn is not a field of this model. It is read from the saved account setting
        // at the moment of the call.
        return new BillingAddressRequest.BillingAddressRequestBuilder()
                .fieldKey(fieldKey)
                .userId(userId)
                .firstName(getFirstName())
                .lastName(getLastName())
                .addressLine1(getAddressLine1())
                .addressLine2(getAddressLine2())
                .city(getCity())
                .state(getStateCode())
                .zipCode(getZipCode())
                .countryCode(getCountryCode())
                .phone(getPhone())
                .marketingOptIn(AccountUtils.isSavedPhoneOptInMarketing())
                .primary(isPrimary())
                .ticketHolderId(ticketHolderId)
                .addressId(getAddressId())
                .build();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(414);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(618);
    }

    @Bindable
    public String getBILoggedOutShippingStateText() {
        return tridionConfig.getBILoggedOutShippingStateText();
    }

    /**
     * Builds up to four lines. Example: "Ann Lee\n1 Main St\nOrlando, FL 32801\n4075550100". The
     * second address line appears only when non-empty. The raw state field is used, not
     * getStateCode, so for a domestic address the state shown is the stored text, not the selected
     * list entry.
     */
    public String toDisplayString() {

        final StringBuilder b = new StringBuilder();
        b.append(firstName);
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))
            b.append(" ");
        b.append(lastName);
        b.append("\n");
        b.append(addressLine1);
        b.append("\n");
        if (!TextUtils.isEmpty(addressLine2)) {
            b.append(addressLine2);
            b.append("\n");
        }
        b.append(city);
        if (!TextUtils.isEmpty(state)) {
            b.append(", ").append(state);
        }
        if (!TextUtils.isEmpty(zipCode)) {
            b.append(" ").append(zipCode);
        }
        b.append("\n");
        b.append(phone);

        return b.toString();
    }

    @NonNull
    @Override
    public String toString() {
        return getAddressLine1();
    }

    @Bindable
    public String getCity() {
        return city;
    }

    /**
     * Arguments are positional, so their order must match the NewAddress constructor exactly. The
     * second argument is the fixed value "generic" and the last is always null.
     */
    public NewAddress toNewGuestRequest() {
        return new NewAddress(
                getCountryName(),
                "generic",
                getCity(),
                getAddressId(),
                getLastName(),
                getCountryCode(),
                getAddressLine2(),
                getAddressLine1(),
                getPhone(),
                getStateCode(),
                getZipCode(),
                getFirstName(),
                isPrimary(),
                null);
    }

    @Bindable
    public String getCityLabel() {
        return tridionConfig.getCityLabel();
    }

    @Bindable
    public String getCountryName() {
        // Out of range covers -1 and indexes past the list's end. In both cases the stored country
        // text is returned.
        if(checkoutRepository.getCountries().size() > countryIndex && countryIndex >= 0) {
            return checkoutRepository.getCountries().get(countryIndex).name;
        }
        else {
            return country;
        }
    }

    @Bindable
    public String getCountryCode() {

        // Uses the same range test as getCountryName. On the fallback it returns the same country
        // field.
        if(checkoutRepository.getCountries().size() > countryIndex && countryIndex >= 0) {
            return checkoutRepository.getCountries().get(countryIndex).code;
        }
        else {
            return country;
        }
    }

    @Bindable
    public String getCountryLabel() {
        return tridionConfig.getCountryLabel();
    }

    @Bindable
    public int getCountryIndex() {
        return countryIndex;
    }

    /**
     * Receives text from dispatchTextChanged. It is package-private, so only classes in this
     * package can implement it.
     */
    interface TextChangeListener {
        void onTextChanged(CharSequence text);
    }

    /**
     * Only digits count. Example: "32801-1234" strips to "328011234", 9 digits, which is valid for
     * domestic. "ABC" strips to an empty string, which is invalid. An empty or null zip is always
     * invalid.
     */
    private boolean isZipValid() {
        boolean valid = false;

        if (!TextUtils.isEmpty(getZipCode())) {
            String strippedZipCode = getZipCode().replaceAll("[^0-9]", "");
            int length = strippedZipCode.length();

            if (isDomestic()) {
                valid = (length >= 5);
            } else {
                valid = (length > 0);
            }
        }

        return valid;
    }

    private boolean isPhoneValid() {
        boolean valid = false;

        if (!TextUtils.isEmpty(getPhone())) {
            // Example: "(407) 555-0100" strips to "4075550100", 10 digits, which is valid for
            // domestic. Outside the domestic country a single digit is enough.
            String strippedPhone = getPhone().replaceAll("[^0-9]", "");
            int length = strippedPhone.length();

            if (isDomestic()) {
                valid = (length >= 10);
            } else {
                valid = (length > 0);
            }
        }

        return valid;
    }
}
