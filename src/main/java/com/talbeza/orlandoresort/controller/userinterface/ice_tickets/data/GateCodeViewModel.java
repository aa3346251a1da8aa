/*
 * Backs gate code entry by wrapping a GateCodeModel and keeping allRequiredFieldsComplete in step
 * with the model's validity, and it exposes error, loading and label text to data binding. A
 * property-change callback on the model calls checkAllRequiredFieldsValid. The constructor,
 * setGateCodeModel and the hook that runs after unwrapping each attach that callback to whichever
 * model is current. Apply and error labels come from the TridionConfig fetched at construction,
 * while the promo teaser labels are looked up by tcmid on every call. Only the package-private
 * fields survive parceling.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.List;

import org.parceler.OnUnwrap;
import org.parceler.Parcel;

@Parcel
public class GateCodeViewModel extends BaseObservable {

    /**
     * Package-private so the parcel wrapper can read and assign them directly.
     */
    GateCodeModel gateCodeModel;
    String gateCodeError;
    boolean showLoading;
    boolean allRequiredFieldsComplete;

    private String gateCodeGroup;
    private List<AddItemRequestOrderItem> orderItemList;
    private String tcmid;

    /**
     * Fixed at construction; CartInventoryErrors gives an empty TridionConfig when no content data
     * is loaded.
     */
    final TridionConfig tridionConfig;

    /**
     * Fires on any property change of the attached model, not only upcCode, and recomputes
     * completeness each time.
     */
    private Observable.OnPropertyChangedCallback onFieldsChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            checkAllRequiredFieldsValid();
        }
    };

    public GateCodeViewModel() {
        tridionConfig = CartInventoryErrors.getTridionConfig();
        gateCodeModel = new GateCodeModel();

        gateCodeModel.addOnPropertyChangedCallback(onFieldsChangedCallback);
    }

    /**
     * Runs after unwrapping because the restored model was assigned straight to the field and so
     * has no callback yet; the recheck also brings allRequiredFieldsComplete in line with the
     * restored upcCode.
     */
    @OnUnwrap
    void attachRestoredModel() {
        if (gateCodeModel != null) {
            gateCodeModel.addOnPropertyChangedCallback(onFieldsChangedCallback);
            checkAllRequiredFieldsValid();
        }
    }

    /**
     * Copies the model's validity, meaning a non-empty upcCode, into the bindable flag.
     */
    private void checkAllRequiredFieldsValid() {
        setAllRequiredFieldsComplete(gateCodeModel.areAllFieldsValid());
    }

    @Bindable
    public String getApplyLabel() {
        return tridionConfig.getApplyLabel();
    }

    @Bindable
    public String getEr62() {
        return tridionConfig.getEr62();
    }

    @Bindable
    public boolean isAllRequiredFieldsComplete() {
        return allRequiredFieldsComplete;
    }

    public void setAllRequiredFieldsComplete(boolean allRequiredFieldsComplete) {
        // Notifies only on an actual change, so edits that keep the same validity trigger no
        // rebinding.
        if (this.allRequiredFieldsComplete != allRequiredFieldsComplete) {
            this.allRequiredFieldsComplete = allRequiredFieldsComplete;
            notifyPropertyChanged(55);
        }
    }
    @Bindable
    public GateCodeModel getGateCodeModel() {
        return gateCodeModel;
    }

    @Bindable
    public boolean isShowLoading() {
        return showLoading;
    }

    @Bindable
    public String getGateCodeError() {
        return gateCodeError;
    }

    public void setGateCodeError(String gateCodeError) {
        this.gateCodeError = gateCodeError;
        notifyPropertyChanged(460);
    }

    public void setGateCodeModel(GateCodeModel gateCodeModel) {
        // Detaching from the old model first stops it from driving this view model's completeness
        // after it is replaced.
        if (this.gateCodeModel != null) {
            this.gateCodeModel.removeOnPropertyChangedCallback(onFieldsChangedCallback);
        }
        this.gateCodeModel = gateCodeModel;
        if (gateCodeModel != null) {
            gateCodeModel.addOnPropertyChangedCallback(onFieldsChangedCallback);
            checkAllRequiredFieldsValid();
        }
        // Notifies even when the new model is null, and in that case completeness keeps its
        // previous value.
        notifyPropertyChanged(461);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        notifyPropertyChanged(1109);
    }

    public String getTcmid() {
        return tcmid;
    }

    public void setTcmid(String tcmid) {
        this.tcmid = tcmid;
    }

    /**
     * Each promo getter resolves the label spec by tcmid on every call; tcmid is not parceled, so
     * after a restore it must be set again before these return its content.
     */
    @Bindable
    public String getPromoCodeTeaserImage() {
        return ContentLabelResolver.getLabelSpec(tcmid).getPromoCodeTeaserImage();
    }

    @Bindable
    public String getPromoCodeTeaserTitle() {
        return ContentLabelResolver.getLabelSpec(tcmid).getPromoCodeTeaserTitle();
    }

    @Bindable
    public String getPromoCodeTeaserTeaserText() {
        return ContentLabelResolver.getLabelSpec(tcmid).getPromoCodeTeaserMobileText();
    }

    @Bindable
    public String getPromoCodeTeaserInputLabel() {
        return ContentLabelResolver.getLabelSpec(tcmid).getPromoCodeTeaserInputLabel();
    }

    public List<AddItemRequestOrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<AddItemRequestOrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getGateCodeGroup() {
        return gateCodeGroup;
    }

    public void setGateCodeGroup(String promotionGroup) {
        this.gateCodeGroup = promotionGroup;
    }
}
