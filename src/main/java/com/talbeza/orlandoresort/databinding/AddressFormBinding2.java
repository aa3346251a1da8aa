/*
 * Binds an address-entry form layout to an AddressViewModel and a CountryStateOptions. It pushes
 * view-model values into text fields, labels, visibility and two spinners, and writes user edits
 * back through inverse listeners. Both models are observed under local field ids 0 and 1. Each
 * property change sets one bit in dirtyFlags, and requestRebind later runs executeBindings, which
 * snapshots and clears the bits and updates only the views whose masks match. Bit 0x20000000, set
 * only by invalidateAll, refreshes every view and is the only path that installs the input
 * filters, text watchers and spinner inverse listeners, so invalidateAll must run before edits can
 * flow back to the models.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.generated.callback.AfterTextChangedListener;
import com.talbeza.orlandoresort.network.commerce.domain.countries.response.CountryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.states.response.State;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.spinner.NoDefaultSpinner;
import com.talbeza.orlandoresort.view.textview.InputFilters;
import com.talbeza.orlandoresort.view.textview.ZipCodeEditText;

import java.util.ArrayList;

public class AddressFormBinding2 extends AddressFormBinding implements AfterTextChangedListener.AfterTextChangedHandler
{

  /**
   * No included layouts are mapped, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views located by resource id rather than by binding tag; the static block puts
   * R.id.phone_number_info_popup into slot 25 of the bindings array, which the constructor hands
   * to the superclass as its ImageView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    sViewsWithIds.put(R.id.phone_number_info_popup, 25);
  }

  // views
  private final TextView detailsView;
  /**
   * Visibility is driven by isDomestic(): VISIBLE when true, GONE when false or when no address
   * model is bound.
   */
  private final RelativeLayout domesticSection;
  private final TextView prefixView;
  private final TextView subtitleView;
  private final TextView titleView;
  /**
   * Filled with the states list from CountryStateOptions; its selected position is bound both ways
   * to the address model's state index.
   */
  private final NoDefaultSpinner stateSpinner;
  private final TextView stateLabelView;
  /**
   * Its visibility follows isEnabled(), together with stateField, rather than the domestic flag.
   */
  private final RelativeLayout zipSection;
  private final TextView countryView;
  private final Spinner countrySpinner;
  private final TextView addressLabelView;
  private final TextView cityLabelView;
  private final TextView phoneLabelView;
  private final TextView firstNameLabelView;
  private final TextView lastNameLabelView;
  private final TextView countryLabelView;
  private final LinearLayout rootLayout;

  // listeners
  private InverseBindingListener cityListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Reads firstNameField, which executeBindings fills from getCity(), and stores it through
      // setCity; the null check drops edits made while no address model is bound.
      String city = TextViewBindingAdapter.getTextString(firstNameField);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setCity(city);
      }
    }
  };
  private InverseBindingListener firstNameListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // lastNameField is filled from getFirstName(), so its edits go back through setFirstName.
      String firstName = TextViewBindingAdapter.getTextString(lastNameField);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setFirstName(firstName);
      }
    }
  };
  private InverseBindingListener lastNameListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // addressLine1Field is filled from getLastName(), so its edits go back through setLastName.
      String lastName = TextViewBindingAdapter.getTextString(addressLine1Field);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setLastName(lastName);
      }
    }
  };
  private InverseBindingListener addressLine1Listener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // addressLine2Field is filled from getAddressLine1(), so its edits go back through
      // setAddressLine1.
      String addressLine1 = TextViewBindingAdapter.getTextString(addressLine2Field);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setAddressLine1(addressLine1);
      }
    }
  };
  private InverseBindingListener addressLine2Listener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // cityField is filled from getAddressLine2(), so its edits go back through setAddressLine2.
      String addressLine2 = TextViewBindingAdapter.getTextString(cityField);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setAddressLine2(addressLine2);
      }
    }
  };
  private InverseBindingListener phoneListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // stateField is filled from getPhone() and written through setPhone; it is also the only
      // field that gets afterTextChangedListener.
      String phone = TextViewBindingAdapter.getTextString(stateField);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setPhone(phone);
      }
    }
  };
  private InverseBindingListener postalCodeListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // phoneField is filled from getStateCode(), while its edits are written through setState.
      String postalCode = TextViewBindingAdapter.getTextString(phoneField);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setState(postalCode);
      }
    }
  };
  private InverseBindingListener zipListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // zipCodeField is filled from getZipCode() and written back through setZipCode.
      String zip = TextViewBindingAdapter.getTextString(zipCodeField);
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setZipCode(zip);
      }
    }
  };
  private InverseBindingListener stateSpinnerListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Runs from the spinner's item-selected callback and stores the position, which
      // executeBindings reads back through getStateIndex.
      int stateSpinner = AddressFormBinding2.this.stateSpinner.getSelectedItemPosition();
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setStateIndex(stateSpinner);
      }
    }
  };
  private InverseBindingListener countrySpinnerListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Stores the country spinner position, which executeBindings reads back through
      // getCountryIndex.
      int countrySpinner = AddressFormBinding2.this.countrySpinner.getSelectedItemPosition();
      AddressViewModel addressViewModel = AddressFormBinding2.this.mAddressViewModel;
      if (addressViewModel != null)
      {
        addressViewModel.setCountryIndex(countrySpinner);
      }
    }
  };

  /**
   * Built in the constructor with index 1 and attached only to stateField; its callbacks arrive in
   * handleAfterTextChanged.
   */
  private final TextViewBindingAdapter.AfterTextChanged afterTextChangedListener;

  // invalidations
  private long dirtyFlags = -1L;

  // constructor
  public AddressFormBinding2(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings collects 26 views from root into an array. Slot 25 comes from sViewsWithIds and
    // the rest from the layout's binding tags, and the private constructor then picks them out by
    // index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private AddressFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 2 is the number of observed local fields, matching localFieldId 0 for the address model
    // and 1 for CountryStateOptions in onFieldChange. Slots 16, 2, 4, 8, 11, 24, 21, 14 and 25
    // become the superclass's views in that order.
    super(bindingComponent, root, 2,
        (EditText) bindings[16],
        (EditText) bindings[2],
        (EditText) bindings[4],
        (EditText) bindings[8],
        (EditText) bindings[11],
        (EditText) bindings[24],
        (EditText) bindings[21],
        (ZipCodeEditText) bindings[14],
        (ImageView) bindings[25]);

    // Clearing each tag removes the binding marker mapBindings used to find the view.
    firstNameField.setTag(null);
    lastNameField.setTag(null);
    addressLine1Field.setTag(null);
    addressLine2Field.setTag(null);
    cityField.setTag(null);
    stateField.setTag(null);
    phoneField.setTag(null);
    zipCodeField.setTag(null);

    // views
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);

    firstNameLabelView = (TextView) bindings[1];
    firstNameLabelView.setTag(null);

    titleView = (TextView) bindings[10];
    titleView.setTag(null);

    countryLabelView = (TextView) bindings[12];
    countryLabelView.setTag(null);

    subtitleView = (TextView) bindings[13];
    subtitleView.setTag(null);

    prefixView = (TextView) bindings[15];
    prefixView.setTag(null);

    stateLabelView = (TextView) bindings[17];
    stateLabelView.setTag(null);

    detailsView = (TextView) bindings[18];
    detailsView.setTag(null);

    domesticSection = (RelativeLayout) bindings[19];
    domesticSection.setTag(null);

    stateSpinner = (NoDefaultSpinner) bindings[20];
    stateSpinner.setTag(null);

    zipSection = (RelativeLayout) bindings[22];
    zipSection.setTag(null);

    countryView = (TextView) bindings[23];
    countryView.setTag(null);

    lastNameLabelView = (TextView) bindings[3];
    lastNameLabelView.setTag(null);

    addressLabelView = (TextView) bindings[5];
    addressLabelView.setTag(null);

    countrySpinner = (Spinner) bindings[6];
    countrySpinner.setTag(null);

    cityLabelView = (TextView) bindings[7];
    cityLabelView.setTag(null);

    phoneLabelView = (TextView) bindings[9];
    phoneLabelView.setTag(null);

    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);

    // listeners
    afterTextChangedListener = new AfterTextChangedListener(this, 1);

    // Replaces the initial -1 flags with just the 0x20000000 bit and schedules the first
    // executeBindings, which installs filters and listeners and fills every view.
    invalidateAll();
  }

  // fieldId values are the generated BR ids of the bindable properties
  private boolean onAddressChanged(AddressViewModel change, int fieldId)
  {
    // fieldId 0 raises bit 1, which every address mask in executeBindings includes, so it
    // refreshes all address-driven views at once.
    if (fieldId == 0)
    {
      synchronized(this)
      {
        dirtyFlags |= 1L;
      }
      return true;
    }

    // Each other id raises a single bit read by one group in executeBindings. For example, 416
    // sets 4, and mask 0x20000005 then refreshes firstNameLabelView from getFirstNameLabel().
    if (fieldId == 416)
    {
      synchronized(this)
      {
        dirtyFlags |= 4L;
      }
      return true;
    }

    if (fieldId == 414)
    {
      synchronized(this)
      {
        dirtyFlags |= 8L;
      }
      return true;
    }

    if (fieldId == 620)
    {
      synchronized(this)
      {
        dirtyFlags |= 16L;
      }
      return true;
    }

    if (fieldId == 618)
    {
      synchronized(this)
      {
        dirtyFlags |= 32L;
      }
      return true;
    }

    if (fieldId == 255)
    {
      synchronized(this)
      {
        dirtyFlags |= 64L;
      }
      return true;
    }

    if (fieldId == 256)
    {
      synchronized(this)
      {
        dirtyFlags |= 128L;
      }
      return true;
    }

    if (fieldId == 27)
    {
      synchronized(this)
      {
        dirtyFlags |= 256L;
      }
      return true;
    }

    if (fieldId == 31)
    {
      synchronized(this)
      {
        dirtyFlags |= 512L;
      }
      return true;
    }

    if (fieldId == 28)
    {
      synchronized(this)
      {
        dirtyFlags |= 1024L;
      }
      return true;
    }

    if (fieldId == 762)
    {
      synchronized(this)
      {
        dirtyFlags |= 2048L;
      }
      return true;
    }

    if (fieldId == 32)
    {
      synchronized(this)
      {
        dirtyFlags |= 4096L;
      }
      return true;
    }

    // 1403 sets 0x2000, and mask 0x20002001 then refreshes countryLabelView from
    // getZipCodeLabel().
    if (fieldId == 1403)
    {
      synchronized(this)
      {
        dirtyFlags |= 8192L;
      }
      return true;
    }

    // 332 sets 0x4000, the domestic bit. executeBindings re-reads isDomestic() and swaps the
    // visibility of the international and domestic views.
    if (fieldId == 332)
    {
      synchronized(this)
      {
        dirtyFlags |= 16384L;
      }
      return true;
    }

    if (fieldId == 1402)
    {
      synchronized(this)
      {
        dirtyFlags |= 32768L;
      }
      return true;
    }

    if (fieldId == 761)
    {
      synchronized(this)
      {
        dirtyFlags |= 65536L;
      }
      return true;
    }

    if (fieldId == 211)
    {
      synchronized(this)
      {
        dirtyFlags |= 131072L;
      }
      return true;
    }

    if (fieldId == 210)
    {
      synchronized(this)
      {
        dirtyFlags |= 262144L;
      }
      return true;
    }

    if (fieldId == 1174)
    {
      synchronized(this)
      {
        dirtyFlags |= 524288L;
      }
      return true;
    }

    if (fieldId == 760)
    {
      synchronized(this)
      {
        dirtyFlags |= 1048576L;
      }
      return true;
    }

    if (fieldId == 94)
    {
      synchronized(this)
      {
        dirtyFlags |= 2097152L;
      }
      return true;
    }

    if (fieldId == 1172)
    {
      synchronized(this)
      {
        dirtyFlags |= 4194304L;
      }
      return true;
    }

    if (fieldId == 1173)
    {
      synchronized(this)
      {
        dirtyFlags |= 8388608L;
      }
      return true;
    }

    if (fieldId == 820)
    {
      synchronized(this)
      {
        dirtyFlags |= 16777216L;
      }
      return true;
    }

    if (fieldId == 818)
    {
      synchronized(this)
      {
        dirtyFlags |= 33554432L;
      }
      return true;
    }

    if (fieldId == 759)
    {
      synchronized(this)
      {
        dirtyFlags |= 67108864L;
      }
      return true;
    }

    // Unknown ids return false, so no rebind is scheduled for them.
    return false;
  }

  private boolean onCheckoutChanged(CountryStateOptions change, int fieldId)
  {
    // fieldId 0 raises bit 2, which both spinner-entry masks include, so both the countries and
    // the states are reloaded.
    if (fieldId == 0)
    {
      synchronized(this)
      {
        dirtyFlags |= 2L;
      }
      return true;
    }

    // 253 sets 0x8000000, which reloads only countrySpinner's entries from getCountries().
    if (fieldId == 253)
    {
      synchronized(this)
      {
        dirtyFlags |= 134217728L;
      }
      return true;
    }

    // 1175 sets 0x10000000, which reloads only stateSpinner's entries from getStates().
    if (fieldId == 1175)
    {
      synchronized(this)
      {
        dirtyFlags |= 268435456L;
      }
      return true;
    }

    return false;
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      // Any set bit counts as pending, including the initial -1 before the constructor's
      // invalidateAll replaces it.
      if (dirtyFlags != 0L)
      {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Assigns rather than ORs, leaving only the 0x20000000 bit. Every mask in executeBindings
      // includes that bit, so one pass refreshes all views and reruns the one-time setup.
      dirtyFlags = 536870912L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot given to updateRegistration: 0 for the address model, 1 for
    // CountryStateOptions.
    switch (localFieldId)
    {
      case 0:
        return onAddressChanged((AddressViewModel) object, fieldId);
      case 1:
        return onCheckoutChanged((CountryStateOptions) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    // 30 and 257 are the same ids the two setters pass to notifyPropertyChanged; any other id
    // returns false to report that the variable does not belong to this binding.
    if (30 == variableId)
    {
      setAddressViewModel((AddressViewModel) variable);
    }
    else if (257 == variableId)
    {
      setCheckoutViewModel((CountryStateOptions) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void handleAfterTextChanged(int index, Editable editable)
  {
    // The index is not consulted because only stateField uses this listener; edits are dropped
    // while no address model is bound.
    AddressViewModel viewModel = mAddressViewModel;
    if (viewModel != null)
    {
      viewModel.dispatchTextChanged(editable);
    }
  }

  @Override
  public void setAddressViewModel(AddressViewModel viewModel)
  {
    // Moves the local field 0 registration to the new model so its property changes reach
    // onAddressChanged. Bit 1 then makes executeBindings re-read every address property.
    updateRegistration(0, viewModel);
    mAddressViewModel = viewModel;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setCheckoutViewModel(CountryStateOptions viewModel)
  {
    // Moves the local field 1 registration to the new options object; bit 2 then reloads both
    // spinner entry lists.
    updateRegistration(1, viewModel);
    mCheckoutViewModel = viewModel;
    synchronized (this)
    {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(257);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    // Each local keeps its default when its bits are clear or the model is null. Text stays null,
    // positions stay 0, domestic is false (international views shown), and phone visibility is
    // GONE.
    long dirtyFlags;
    String addressViewModelPhoneLabel = null;
    String addressViewModelFirstName = null;
    String addressViewModelLastName = null;
    boolean addressViewModelDomestic = false;
    int internationalVisibility = 0;
    int domesticVisibility = 0;
    String addressViewModelAddress2Label = null;
    String addressViewModelAddress1Label = null;
    String addressViewModelAddress1 = null;
    View.OnFocusChangeListener addressViewModelZipFocusChangeListener = null;
    String addressViewModelOptionalLabel = null;
    String addressViewModelCity = null;
    String addressViewModelPhone = null;
    int addressViewModelStatePosition = 0;
    int phoneVisibility = 0;
    String addressViewModelLastNameLabel = null;
    String addressViewModelCityLabel = null;
    String addressViewModelZip = null;
    String addressViewModelStatePrompt = null;
    int addressViewModelCountryPosition = 0;
    String addressViewModelStateLabel = null;
    String addressViewModelFirstNameLabel = null;
    String addressViewModelAddress2 = null;
    String addressViewModelCountryLabel = null;
    String addressViewModelZipLabel = null;
    AdapterView.OnItemSelectedListener addressViewModelStateSelectedListener = null;
    String addressViewModelStateProvince = null;
    View.OnFocusChangeListener addressViewModelPhoneFocusChangeListener = null;
    ArrayList<State> checkoutViewModelStates = null;
    ArrayList<CountryResponse> checkoutViewModelCountries = null;

    synchronized (this)
    {
      // Takes and clears the flags under the lock. A change that arrives while views are being
      // updated sets fresh bits and gets its own later pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    AddressViewModel addressViewModel = this.mAddressViewModel;
    CountryStateOptions checkoutViewModel = this.mCheckoutViewModel;

    // 0x27fffffd covers bit 1, every address property bit and the invalidateAll bit, but not bit 2
    // or the two checkout property bits, so a checkout-only change skips all address getters.
    if ((dirtyFlags & 0x27fffffdL) != 0L)
    {
      if ((dirtyFlags & 0x21000001L) != 0L && addressViewModel != null)
      {
        addressViewModelPhoneLabel = addressViewModel.getPhoneNumberLabel();
      }
      if ((dirtyFlags & 0x20000009L) != 0L && addressViewModel != null)
      {
        addressViewModelFirstName = addressViewModel.getFirstName();
      }
      if ((dirtyFlags & 0x20000021L) != 0L && addressViewModel != null)
      {
        addressViewModelLastName = addressViewModel.getLastName();
      }
      // Example: when isDomestic() is true, internationalVisibility becomes GONE and
      // domesticVisibility VISIBLE; when it is false or no model is bound, the two are reversed.
      if ((dirtyFlags & 0x20004001L) != 0L)
      {
        if (addressViewModel != null)
        {
          addressViewModelDomestic = addressViewModel.isDomestic();
        }

        if (addressViewModelDomestic)
        {
          dirtyFlags |= 0x80000000L;
          dirtyFlags |= 0x800000000L;
        }
        else
        {
          dirtyFlags |= 0x40000000L;
          dirtyFlags |= 0x400000000L;
        }

        internationalVisibility = addressViewModelDomestic ? View.GONE : View.VISIBLE;
        domesticVisibility = addressViewModelDomestic ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x20000401L) != 0L && addressViewModel != null)
      {
        addressViewModelAddress2Label = addressViewModel.getAddress2Label();
      }
      if ((dirtyFlags & 0x20000101L) != 0L && addressViewModel != null)
      {
        addressViewModelAddress1Label = addressViewModel.getAddress1Label();
      }
      if ((dirtyFlags & 0x20000201L) != 0L && addressViewModel != null)
      {
        addressViewModelAddress1 = addressViewModel.getAddressLine1();
      }
      if ((dirtyFlags & 0x20010001L) != 0L && addressViewModel != null)
      {
        addressViewModelZipFocusChangeListener = addressViewModel.getFocusChangeListener();
      }
      if ((dirtyFlags & 0x20000801L) != 0L && addressViewModel != null)
      {
        addressViewModelOptionalLabel = addressViewModel.getOptionalLabel();
      }
      if ((dirtyFlags & 0x20040001L) != 0L && addressViewModel != null)
      {
        addressViewModelCity = addressViewModel.getCity();
      }
      if ((dirtyFlags & 0x22000001L) != 0L && addressViewModel != null)
      {
        addressViewModelPhone = addressViewModel.getPhone();
      }
      if ((dirtyFlags & 0x20400001L) != 0L && addressViewModel != null)
      {
        addressViewModelStatePosition = addressViewModel.getStateIndex();
      }
      // Phone visibility has no property bit of its own: it is recomputed only when the address
      // model is replaced (bit 1) or on invalidateAll, so a later isEnabled() change alone does
      // not reach the views.
      if ((dirtyFlags & 0x20000001L) != 0L)
      {
        boolean addressViewModelPhoneVisible = false;
        if (addressViewModel != null)
        {
          addressViewModelPhoneVisible = addressViewModel.isEnabled();
        }

        if (addressViewModelPhoneVisible)
        {
          dirtyFlags |= 0x200000000L;
        }
        else
        {
          dirtyFlags |= 0x100000000L;
        }

        phoneVisibility = addressViewModelPhoneVisible ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x20000011L) != 0L && addressViewModel != null)
      {
        addressViewModelLastNameLabel = addressViewModel.getLastNameLabel();
      }
      if ((dirtyFlags & 0x20020001L) != 0L && addressViewModel != null)
      {
        addressViewModelCityLabel = addressViewModel.getCityLabel();
      }
      if ((dirtyFlags & 0x20008001L) != 0L && addressViewModel != null)
      {
        addressViewModelZip = addressViewModel.getZipCode();
      }
      if ((dirtyFlags & 0x20200001L) != 0L && addressViewModel != null)
      {
        addressViewModelStatePrompt = addressViewModel.getBILoggedOutShippingStateText();
      }
      if ((dirtyFlags & 0x20000081L) != 0L && addressViewModel != null)
      {
        addressViewModelCountryPosition = addressViewModel.getCountryIndex();
      }
      if ((dirtyFlags & 0x20080001L) != 0L && addressViewModel != null)
      {
        addressViewModelStateLabel = addressViewModel.getStateProvinceLabel();
      }
      if ((dirtyFlags & 0x20000005L) != 0L && addressViewModel != null)
      {
        addressViewModelFirstNameLabel = addressViewModel.getFirstNameLabel();
      }
      if ((dirtyFlags & 0x20001001L) != 0L && addressViewModel != null)
      {
        addressViewModelAddress2 = addressViewModel.getAddressLine2();
      }
      if ((dirtyFlags & 0x20000041L) != 0L && addressViewModel != null)
      {
        addressViewModelCountryLabel = addressViewModel.getCountryLabel();
      }
      if ((dirtyFlags & 0x20002001L) != 0L && addressViewModel != null)
      {
        addressViewModelZipLabel = addressViewModel.getZipCodeLabel();
      }
      if ((dirtyFlags & 0x20100001L) != 0L && addressViewModel != null)
      {
        addressViewModelStateSelectedListener = addressViewModel.getItemSelectedListener();
      }
      if ((dirtyFlags & 0x20800001L) != 0L && addressViewModel != null)
      {
        addressViewModelStateProvince = addressViewModel.getStateCode();
      }
      if ((dirtyFlags & 0x24000001L) != 0L && addressViewModel != null)
      {
        addressViewModelPhoneFocusChangeListener = addressViewModel.getSecondaryFocusChangeListener();
      }
    }
    // Entered for bit 2, either checkout property bit, or invalidateAll. States and countries are
    // read separately, so a countries-only change (0x8000000) leaves the states list null and
    // unused.
    if ((dirtyFlags & 0x38000002L) != 0L)
    {
      if ((dirtyFlags & 0x30000002L) != 0L && checkoutViewModel != null)
      {
        checkoutViewModelStates = checkoutViewModel.getStates();
      }
      if ((dirtyFlags & 0x28000002L) != 0L && checkoutViewModel != null)
      {
        checkoutViewModelCountries = checkoutViewModel.getCountries();
      }
    }

    // TextViewBindingAdapter.setText leaves the view alone when its text is unchanged. This stops
    // each push from re-firing the inverse listener and looping back through the model.
    if ((dirtyFlags & 0x20040001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.firstNameField, addressViewModelCity);
    }
    // one-time setup, only requested by invalidateAll()
    if ((dirtyFlags & 0x20000000L) != 0L)
    {
      // Each filter drops the listed symbols as they are typed, and lastNameField and
      // addressLine1Field also drop digits. Each setTextWatcher call passes the inverse listener
      // as the text-changed callback.
      InputFilters.setInputFilters(this.firstNameField, InputFilters.arr(InputFilters.excludeChars("!#$%&*+/=?^_{|}~[];")));
      TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, this.cityListener);
      InputFilters.setInputFilters(this.lastNameField, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
      TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, this.firstNameListener);
      InputFilters.setInputFilters(this.addressLine1Field, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
      TextViewBindingAdapter.setTextWatcher(this.addressLine1Field, null, null, null, this.lastNameListener);
      InputFilters.setInputFilters(this.addressLine2Field, InputFilters.arr(InputFilters.excludeChars("!#$%&*+/=?^_{|}~[];")));
      TextViewBindingAdapter.setTextWatcher(this.addressLine2Field, null, null, null, this.addressLine1Listener);
      InputFilters.setInputFilters(this.cityField, InputFilters.arr(InputFilters.excludeChars("!#$%&*+/=?^_{|}~[];")));
      TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, this.addressLine2Listener);
      // stateField also gets afterTextChangedListener in the after-change slot, which routes each
      // edit to the address model's dispatchTextChanged.
      TextViewBindingAdapter.setTextWatcher(this.stateField, null, null, this.afterTextChangedListener, this.phoneListener);
      InputFilters.setInputFilters(this.phoneField, InputFilters.arr(InputFilters.excludeChars("!#$%&*+/=?^_{|}~[];")));
      TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, this.postalCodeListener);
      TextViewBindingAdapter.setTextWatcher(this.zipCodeField, null, null, null, this.zipListener);
      AdapterViewBindingAdapter.setOnItemSelectedListener(this.stateSpinner, null, null, this.stateSpinnerListener);
      AdapterViewBindingAdapter.setOnItemSelectedListener(this.countrySpinner, null, null, this.countrySpinnerListener);
    }
    if ((dirtyFlags & 0x20000009L) != 0L)
    {
      TextViewBindingAdapter.setText(this.lastNameField, addressViewModelFirstName);
    }
    if ((dirtyFlags & 0x20000021L) != 0L)
    {
      TextViewBindingAdapter.setText(this.addressLine1Field, addressViewModelLastName);
    }
    if ((dirtyFlags & 0x20000201L) != 0L)
    {
      TextViewBindingAdapter.setText(this.addressLine2Field, addressViewModelAddress1);
    }
    if ((dirtyFlags & 0x20001001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.cityField, addressViewModelAddress2);
    }
    if ((dirtyFlags & 0x22000001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.stateField, addressViewModelPhone);
    }
    // stateField and zipSection share one value: VISIBLE when isEnabled() is true, GONE when it is
    // false or no model is bound.
    if ((dirtyFlags & 0x20000001L) != 0L)
    {
      this.stateField.setVisibility(phoneVisibility);
      this.zipSection.setVisibility(phoneVisibility);
    }
    if ((dirtyFlags & 0x24000001L) != 0L)
    {
      // Hands the model's secondary focus listener to the shared Bindings adapter for stateField;
      // property bit 0x4000000 refreshes it on its own.
      Bindings.setOnLayoutChangeListener(this.stateField, addressViewModelPhoneFocusChangeListener);
    }
    if ((dirtyFlags & 0x20800001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.phoneField, addressViewModelStateProvince);
    }
    // When domestic, phoneField, subtitleView and detailsView become GONE and domesticSection
    // VISIBLE. zipCodeField receives the same flag through setDomesticZip.
    if ((dirtyFlags & 0x20004001L) != 0L)
    {
      this.phoneField.setVisibility(internationalVisibility);
      this.zipCodeField.setDomesticZip(addressViewModelDomestic);
      this.subtitleView.setVisibility(internationalVisibility);
      this.detailsView.setVisibility(internationalVisibility);
      this.domesticSection.setVisibility(domesticVisibility);
    }
    if ((dirtyFlags & 0x20008001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.zipCodeField, addressViewModelZip);
    }
    if ((dirtyFlags & 0x20010001L) != 0L)
    {
      Bindings.setOnLayoutChangeListener(this.zipCodeField, addressViewModelZipFocusChangeListener);
    }
    if ((dirtyFlags & 0x20000005L) != 0L)
    {
      TextViewBindingAdapter.setText(this.firstNameLabelView, addressViewModelFirstNameLabel);
    }
    if ((dirtyFlags & 0x20000801L) != 0L)
    {
      // One property, getOptionalLabel(), feeds three views, so bit 0x800 refreshes all of them
      // together.
      TextViewBindingAdapter.setText(this.titleView, addressViewModelOptionalLabel);
      TextViewBindingAdapter.setText(this.subtitleView, addressViewModelOptionalLabel);
      TextViewBindingAdapter.setText(this.detailsView, addressViewModelOptionalLabel);
    }
    if ((dirtyFlags & 0x20002001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.countryLabelView, addressViewModelZipLabel);
    }
    if ((dirtyFlags & 0x20020001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.prefixView, addressViewModelCityLabel);
    }
    if ((dirtyFlags & 0x20080001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.stateLabelView, addressViewModelStateLabel);
    }
    if ((dirtyFlags & 0x20100001L) != 0L)
    {
      this.stateSpinner.setOnItemSelectedListener(addressViewModelStateSelectedListener);
    }
    if ((dirtyFlags & 0x20200001L) != 0L)
    {
      this.stateSpinner.setPrompt(addressViewModelStatePrompt);
    }
    // On a pass with both bits set, the state entries are replaced before the selected position is
    // applied, so the position indexes the new list.
    if ((dirtyFlags & 0x30000002L) != 0L)
    {
      AbsSpinnerBindingAdapter.setEntries(this.stateSpinner, checkoutViewModelStates);
    }
    if ((dirtyFlags & 0x20400001L) != 0L)
    {
      AdapterViewBindingAdapter.setSelectedItemPosition(this.stateSpinner, addressViewModelStatePosition);
    }
    if ((dirtyFlags & 0x21000001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.countryView, addressViewModelPhoneLabel);
    }
    if ((dirtyFlags & 0x20000011L) != 0L)
    {
      TextViewBindingAdapter.setText(this.lastNameLabelView, addressViewModelLastNameLabel);
    }
    if ((dirtyFlags & 0x20000041L) != 0L)
    {
      TextViewBindingAdapter.setText(this.addressLabelView, addressViewModelCountryLabel);
    }
    // Country entries are likewise set before the country position, so a full refresh selects
    // within the freshly loaded countries.
    if ((dirtyFlags & 0x28000002L) != 0L)
    {
      AbsSpinnerBindingAdapter.setEntries(this.countrySpinner, checkoutViewModelCountries);
    }
    if ((dirtyFlags & 0x20000081L) != 0L)
    {
      AdapterViewBindingAdapter.setSelectedItemPosition(this.countrySpinner, addressViewModelCountryPosition);
    }
    if ((dirtyFlags & 0x20000101L) != 0L)
    {
      TextViewBindingAdapter.setText(this.cityLabelView, addressViewModelAddress1Label);
    }
    if ((dirtyFlags & 0x20000401L) != 0L)
    {
      // Fed by getAddress2Label(); fieldId 28 sets bit 0x400, which refreshes only this view.
      TextViewBindingAdapter.setText(this.phoneLabelView, addressViewModelAddress2Label);
    }
  }
}
