package com.talbeza.orlandoresort.model.state.commerce;

import java.util.HashMap;
import java.util.Map;

/**
 * The gate codes the guest has entered in this session, one per gate code group, so later items
 * of the same group go into the cart with it.
 */
public final class GateCodeState {

    private static final Map<String, String> GATE_CODES = new HashMap<>();

    private GateCodeState() {
    }

    /**
     * The code last saved for the group, or null while none is.
     */
    public static synchronized String getGateCode(String gateCodeGroup) {
        return GATE_CODES.get(gateCodeGroup);
    }

    public static synchronized void saveGateCode(String gateCodeGroup, String gateCode) {
        GATE_CODES.put(gateCodeGroup, gateCode);
    }
}
