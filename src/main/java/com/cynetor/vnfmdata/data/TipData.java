/*
 * Parses tip options from JSON into TipDetail objects, each holding an amount in cents and its
 * display text.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TipData {
    public static class TipDetail {
        public static class List extends ArrayList<TipDetail> {
            private static final long serialVersionUID = 1L;

            protected List(JSONArray array) {
                super();
                load(array);
            }

            public static List fromJSON(JSONArray array) {
                return (array != null ? new List(array) : null);
            }

            protected void load(JSONArray array) {
                clear();
                int i, iCount = (null != array ? array.length() : 0);

                for (i = 0; i < iCount; i++) {
                    // Adds one entry for every array index, even when the element is not an
                    // object. optJSONObject then gives null and the TipDetail keeps its defaults
                    // of 0 and "", so the list length always equals the array length.
                    add(new TipDetail(array.optJSONObject(i)));
                }
            }
        }

        int m_AmountInCents = 0;
        String m_TipDisplay = "";

        public TipDetail(JSONObject json) {
            if (json == null) {
                return;
            }

            m_AmountInCents = Utils.JSON.optInt(json, "tip_amount_in_cents", 0);
            // Passes null as the fallback, unlike the "" that a null json leaves in place.
            m_TipDisplay = Utils.JSON.optString(json, "tip_display", null);
        }

        public int getAmmountInCents() {
            return m_AmountInCents;
        }

        public String getTipDisplay() {
            return m_TipDisplay;
        }

        public void setAmountInCents(int amountInCents) {
            m_AmountInCents = amountInCents;
        }
    }
}
