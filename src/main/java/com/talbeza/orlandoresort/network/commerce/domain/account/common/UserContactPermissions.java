package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Whether the guest takes offers by e-mail from each resort; null when not answered.
 */
public class UserContactPermissions extends GsonObject {

    @SerializedName("emailPermissionUOR")
    private Boolean emailPermissionUOR;

    @SerializedName("emailPermissionUSH")
    private Boolean emailPermissionUSH;

    public Boolean getEmailPermissionUOR() {
        return emailPermissionUOR;
    }

    public void setEmailPermissionUOR(Boolean emailPermissionUOR) {
        this.emailPermissionUOR = emailPermissionUOR;
    }

    public Boolean getEmailPermissionUSH() {
        return emailPermissionUSH;
    }

    public void setEmailPermissionUSH(Boolean emailPermissionUSH) {
        this.emailPermissionUSH = emailPermissionUSH;
    }
}
