package com.talbeza.orlandoresort.network.commerce.domain.tridion.common;

import com.solranex.uprnetworking.response.GsonObject;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class which holds tridion data merged from network responses
 */
public class TridionDataHolder {

    private TridionConfig tridionConfig;

    public TridionConfig getTridionConfig() {
        return tridionConfig;
    }

    /**
     * Only top-level keys are merged: keys in the latest data overwrite the stored ones, and keys
     * it lacks are kept. For example, stored {a:1,b:2} merged with latest {b:3,c:4} gives
     * {a:1,b:3,c:4}.
     */
    public void mergeTridionData(GsonObject latestTridionData) {
        JSONObject latestJson;
        try {
            // If the incoming data cannot be parsed, the method returns and the stored config is
            // left unchanged.
            latestJson = new JSONObject(latestTridionData.toJson());
        } catch (JSONException e) {
            Timber.d("Unable to parse tridion data");
            return;
        }

        // Other GsonObject types are parsed but then ignored.
        if (latestTridionData instanceof Tridion2011
                || latestTridionData instanceof TridionConfig) {
            //if tridion config already has a value, merge the two together
            if (tridionConfig != null) {
                try {
                    JSONObject oldJson = new JSONObject(tridionConfig.toJson());
                    // put replaces a nested object as a whole, so nested objects are not merged
                    // key by key.
                    Iterator<String> it = latestJson.keys(); //get the keys in the new data
                    while (it.hasNext()) {
                        String latestKey = it.next();
                        //put into old tridion json
                        oldJson.put(latestKey, latestJson.get(latestKey));
                    }
                    //reset tridion config with merged json
                    tridionConfig = GsonObject.fromJson(oldJson.toString(), TridionConfig.class);
                } catch (JSONException e) {
                    Timber.w(e, "Exception adding latest json to existing values, keep the old value");
                }
            } else {
                // The first data received becomes the config as it is.
                tridionConfig = GsonObject.fromJson(latestJson.toString(), TridionConfig.class);
            }
        }


    }
}
