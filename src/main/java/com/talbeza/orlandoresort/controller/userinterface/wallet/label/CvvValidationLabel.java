/*
 * Maps each CVV validation text in the pay flow to a fixed, dot-separated string key. The
 * constructor stores the key once per constant and getKey returns it unchanged. A constant's name
 * and its key are separate, so renaming a constant leaves its key as it is.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.label;

public enum CvvValidationLabel {
    HEADER("com.solranex.wallet.universal_pay.cvv_validation.header"),
    BODY("com.solranex.wallet.universal_pay.cvv_validation.body"),
    CTA("com.solranex.wallet.universal_pay.cvv_validation.cta"),
    /**
     * Unlike the keys around it, this key has no universal_pay segment; keys are exact strings, so
     * copy them character for character when editing.
     */
    INVALID_CVV_INLINE_MESSAGE("com.solranex.wallet.cvv_validation.invalid_cvv_inline_message"),
    SECURITY_CODE_INFO_ICON_DESCRIPTION("com.solranex.wallet.universal_pay.security_code.info_icon.prompt_description"),
    SECURITY_CODE_INFO_ICON_BUTTON("com.solranex.wallet.universal_pay.security_code.info_icon.prompt_cta.dismiss"),
    INVALID_CVV_PROMPT_DESCRIPTION("com.solranex.wallet.universal_pay.auth.invalid_cvv.prompt_description"),
    INVALID_CVV_PROMPT_DISMISS("com.solranex.wallet.universal_pay.auth.invalid_cvv.prompt_dismiss"),
    INVALID_CVV_PROMPT_RETRY("com.solranex.wallet.universal_pay.auth.invalid_cvv.prompt_retry"),
    CVV_ATTEMPT_LIMIT_PROMPT_DESCRIPTION("com.solranex.wallet.universal_pay.auth.cvv_attempt_limit.prompt_description"),
    CVV_ATTEMPT_LIMIT_PROMPT_CTA_DISMISS("com.solranex.wallet.universal_pay.auth.cvv_attempt_limit.prompt_cta_dismiss");

    private final String key;

    CvvValidationLabel(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
