/*
 * Builds a flat map of SIM subscription details for API level 22 and up, and only while
 * AndroidInfo.Flags reports enabled. Each key is a short prefix plus an index. Active
 * subscriptions are written first, keyed by SIM slot index. Then any subscriptions from a
 * reflectively found getAllSubscriptionInfoList that were not active are added, each under a
 * running counter. Every value except roaming goes through PathValidator.putSimValue with the
 * raw-data flag.
 */
package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SimInfoCollector {

    static private final String       TAG         = Logger.getTag( SimInfoCollector.class );

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    static Map<String, String> getSimInfo( final Context context, boolean _fIncludeRawData ) {
        final Map<String, String> result = new HashMap<>();
        // Returns an empty map here rather than null, as on every other path.
        if( AndroidInfo.PowerLevel.level < Build.VERSION_CODES.LOLLIPOP_MR1 || !AndroidInfo.Flags.isEnabled() ) {
            return result;
        }
        // Holds ICCID concatenated with number for each active subscription, so the second pass
        // can skip those entries. For example, ICCID "A" and number "B" are stored as "AB". A null
        // part becomes the text "null".
        List<String> ActiveIccIdList = new ArrayList<>(  );
        SubscriptionManager subscriptionManager = SubscriptionManager.from( context );
        if(subscriptionManager == null) return result;
        try {
            List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptions != null && subscriptions.size() > 0) {
                for (SubscriptionInfo item : subscriptions) {
                    // Suffixes come from the slot index, so slot 1 writes "cna1" through "ra1".
                    // Two active entries reporting the same slot would overwrite each other's
                    // keys.
                    int index = item.getSimSlotIndex();
                    PathValidator.putSimValue(item.getCarrierName().toString(), _fIncludeRawData, "cna" + String.valueOf( index ), result);
                    PathValidator.putSimValue(item.getDisplayName().toString(), _fIncludeRawData, "dna" + String.valueOf( index ), result);
                    PathValidator.putSimValue( String.valueOf(item.getIccId()), _fIncludeRawData,"ssa" + String.valueOf( index ), result);
                    PathValidator.putSimValue(item.getNumber(), _fIncludeRawData,"na" + String.valueOf( index ), result);
                    PathValidator.putSimValue(item.getCountryIso(), _fIncludeRawData,"ca" + String.valueOf( index ), result);
                    // A roaming value of 0 maps to "disabled", and any other value to "enabled".
                    result.put( "ra" + String.valueOf( index ), item.getDataRoaming() == 0?"disabled":"enabled" );

                    ActiveIccIdList.add( item.getIccId() + item.getNumber() );
                }
            }
            // This counter is separate from the slot index and starts at 0. It advances only when
            // an inactive entry is actually written, so the "o" keys run 0, 1, 2 with no gaps.
            int index = 0;
            Method mbaseMethod = ReflectionUtil.findMethod( SubscriptionManager.class, "getAllSubscriptionInfoList" );
            if( mbaseMethod != null ){
                Object mobject = ReflectionUtil.invoke( subscriptionManager, mbaseMethod );
                if( mobject != null && mobject instanceof List ){
                    List<SubscriptionInfo> allSubscriptions = (List<SubscriptionInfo>) mobject;
                    // The second pass runs only when there was no active list or the full list is
                    // longer. For example, 1 active out of 2 total runs it, while 2 out of 2 skips
                    // it.
                    if( ( subscriptions == null ) || subscriptions.size() < allSubscriptions.size() ) {
                        for (SubscriptionInfo item : allSubscriptions) {
                            if (!ActiveIccIdList.contains(item.getIccId() + item.getNumber())) {
                                PathValidator.putSimValue(item.getCarrierName().toString(), _fIncludeRawData,"cno" + String.valueOf(index), result);
                                PathValidator.putSimValue(item.getDisplayName().toString(), _fIncludeRawData,"dno" + String.valueOf(index), result);
                                PathValidator.putSimValue(String.valueOf(item.getIccId()), _fIncludeRawData,"sso" + String.valueOf(index), result);
                                PathValidator.putSimValue(item.getNumber(), _fIncludeRawData,"no" + String.valueOf(index), result);
                                PathValidator.putSimValue(item.getCountryIso(), _fIncludeRawData,"co" + String.valueOf(index), result);
                                result.put( "ro" + String.valueOf( index ), item.getDataRoaming() == 0?"disabled":"enabled" );
                                index++;
                            }
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            //Do nothing
        }catch( Exception E ){
            // Other exceptions are logged. As with the silent SecurityException case, the map
            // still returns whatever entries were put before the throw.
            Logger.debug( TAG, E.toString() );
        }
        return result;
    }
}
