package com.talbeza.orlandoresort.controller.userinterface.events;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSkuPrice;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.LayoutProvider;

import java.math.BigDecimal;
import java.util.List;

/**
 * One extra (add-on) of an event series' buy tab: its content labels (tcm ids), the "starting
 * from" price of its cheapest sku, and whether it can be bought (it has a price). A click hands
 * the extras product to the buy tab's listener.
 */
public class BuyTabItemViewModel extends BaseObservable implements LayoutProvider {

    public PersonalizationExtrasProduct extrasProduct;
    String tcmId1;
    String tcmId2;
    String textPrice;
    boolean buyable;
    int srcID;
    TridionLabelSpec labelSpecTcmId1;
    TridionLabelSpec labelSpecTcmId2;

    BuyTabItemViewModel() {
    }

    public BuyTabItemViewModel(String startingFromText, PersonalizationExtrasProduct extrasProduct) {
        this.extrasProduct = extrasProduct;
        this.tcmId1 = extrasProduct.getTcmId1();
        List<PersonalizationExtrasResultSku> skus = extrasProduct.getPersonalizationExtrasResultSkus();
        BigDecimal lowest = null;
        if (skus != null) {
            for (PersonalizationExtrasResultSku sku : skus) {
                if (sku == null) {
                    continue;
                }
                if (tcmId2 == null && !TextUtils.isEmpty(sku.getTcmId2())) {
                    tcmId2 = sku.getTcmId2();
                }
                PersonalizationExtrasResultSkuPrice price = sku.getPersonalizationExtrasResultSkuPrice();
                if (price != null && !TextUtils.isEmpty(price.getValue())) {
                    try {
                        BigDecimal value = new BigDecimal(price.getValue());
                        if (lowest == null || value.compareTo(lowest) < 0) {
                            lowest = value;
                        }
                    } catch (NumberFormatException e) {
                        // a price that is not a number is left out
                    }
                }
            }
        }
        this.buyable = lowest != null;
        this.textPrice = lowest != null ? startingFromText + " " + CurrencyUtils.formatCurrency(lowest) : null;
        this.srcID = R.drawable.right_arrow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_event_buy_tab_item;
    }

    public String getTcmId1() {
        return tcmId1;
    }

    public String getTcmId2() {
        return tcmId2;
    }

    public String getTextPrice() {
        return textPrice;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public int getSrcID() {
        return srcID;
    }

    public TridionLabelSpec getLabelSpecTcmId1() {
        return labelSpecTcmId1;
    }

    public void setLabelSpecTcmId1(TridionLabelSpec labelSpecTcmId1) {
        this.labelSpecTcmId1 = labelSpecTcmId1;
        notifyPropertyChanged(614);
    }

    public TridionLabelSpec getLabelSpecTcmId2() {
        return labelSpecTcmId2;
    }

    public void setLabelSpecTcmId2(TridionLabelSpec labelSpecTcmId2) {
        this.labelSpecTcmId2 = labelSpecTcmId2;
    }
}
