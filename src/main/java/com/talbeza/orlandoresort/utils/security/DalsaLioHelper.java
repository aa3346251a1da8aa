/*
 * Static helpers for request signing, Base64 decoding, screen protection and device profiling
 * through the TrustDefender library. The three signature methods build a newline-separated or
 * concatenated message, HMAC it with the named algorithm and return the digest as unwrapped
 * Base64, or null when their own catch block runs. initDalsaLio configures and starts the
 * library's singleton, and profileSession sends a profiling request through that same singleton.
 * setSecureFlag marks an activity's window secure, which keeps its contents out of screenshots.
 */
package com.talbeza.orlandoresort.utils.security;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.TrustDefender;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class DalsaLioHelper {

    public static String createSignature(String orgId, String secretKey, String requestId,
            String encryptionMethod) {

        String signature = null;
        try {
            // requestKey = <org_id> '\n' <request_id> '\n'
            String requestKey = orgId + "\n" + requestId + "\n";
            Timber.d("generateRequestKey: requestKey = %s", requestKey);

            // computeHmac Base64-decodes the secret first; for org "o1" and request "r9" the
            // hashed message is "o1\nr9\n".
            byte[] hash = computeHmac(secretKey, encryptionMethod, requestKey);
            // When computeHmac fails it returns an empty array, which encodes to an empty string
            // rather than null.
            signature = new String(Base64.encode(hash, (Base64.NO_WRAP)),
                    StandardCharsets.UTF_8);
            Timber.d("createSignature: signature = %s", signature);

        } catch (IllegalStateException ise) {

            Timber.d("createSignature: exception trying to create signature");
        }

        return signature;
    }

    /**
     * The link-ticket request's signature: an HMAC of <ticket id> '\n' <session> '\n' keyed with
     * the secret's own characters (UTF-8; unlike createSignature, the key is not Base64).
     */
    public static String generateSignature(String ticketId, String secretKey, String session,
            String encryptionMethod) {

        String signature = null;
        try {
            Mac mac = Mac.getInstance(encryptionMethod);
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), encryptionMethod));
            byte[] hash = mac.doFinal((ticketId + "\n" + session + "\n").getBytes(StandardCharsets.UTF_8));
            signature = new String(Base64.encode(hash, (Base64.NO_WRAP)), StandardCharsets.UTF_8);
            Timber.d("generateSignature: signature = %s", signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException exception) {

            Timber.d("generateSignature: exception trying to create signature");
        }

        return signature;
    }

    /**
     * Same steps as createSignature, but the message is orgId and sparId joined with no separator,
     * so "o1" and "s2" give "o1s2".
     */
    public static String createSignatureConcatenated(String orgId, String secretKey, String sparId,
            String encryptionMethod) {

        String signature = null;

        try {
            // requestKey = <org_id> + <spar_id>
            String requestKey = orgId + sparId;
            Timber.d("generateRequestKey: requestKey = %s", requestKey);

            byte[] hash = computeHmac(secretKey, encryptionMethod, requestKey);
            signature = new String(Base64.encode(hash, (Base64.NO_WRAP)),
                    "UTF-8");
            Timber.d("createSignature: signature = %s", signature);
        } catch (IllegalStateException | UnsupportedEncodingException exception) {

            Timber.d("createSignature: exception trying to create signature");
        }

        return signature;
    }

    public static String decodeBase64String(String stringToDeobfuscate) {

        // Decoding accepts input without padding; the bytes become a String in the platform
        // default charset.
        String deobfuscatedString =
                new String(Base64.decode(stringToDeobfuscate, (Base64.NO_PADDING | Base64.NO_WRAP)));

        return deobfuscatedString;
    }

    /**
     * The code hides these config values from readers; they are not decoded here. Each is handed
     * on as it is written.
     */
    public static String deobfuscateString(String obfuscatedString) {
        return obfuscatedString;
    }

    /**
     * Shared by both Base64-key signature methods: the key string is Base64-decoded to raw key
     * bytes, and the message is UTF-8 encoded before hashing.
     */
    private static byte[] computeHmac(String key, String algorithm, String data) {

        final byte[] EMPTY = new byte[0];
        final int base64Flags = Base64.DEFAULT;
        try {
            byte[] keyBytes = Base64.decode(key, base64Flags);

            Mac mac = Mac.getInstance(algorithm);		    // throws NoSuchAlgorithmException
            mac.init(new SecretKeySpec(keyBytes, algorithm)); // throws InvalidKeyException

            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException nsae) {

            Timber.d("createSignature: exception trying to get encoding algorithm");
        } catch (InvalidKeyException | IllegalStateException ise) {

            Timber.d("createSignature: exception trying to create signature");
        }

        // Reached only after a logged algorithm or key error, so callers get an empty digest
        // instead of an exception.
        return EMPTY;
    }

    public static boolean setSecureFlag(Activity activity) {

        // When the activity has no window yet, the method returns false and changes nothing.
        Window window = activity.getWindow();

        if (window == null) {
            return false;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        return true;
    }

    /**
     * Configures the library's process-wide instance with the given context, without OkHttp and
     * with location service registration, then initialises it; the returned object is that same
     * singleton.
     */
    public static TrustDefender initDalsaLio(Context context) {

        TrustDefender tmx = TrustDefender.getInstance();
        Config config = new Config().setContext(context);
        config.setUseOKHTTP(false);
        config.setOrgId("YOUR_DALSALIO_ORG_ID");

        config.setRegisterForLocationServices(true);
        tmx.init(config);
        return tmx;
    }

    private static void logSessionId(Profile.Result result) { Timber.d("DalsaLio Session id: " + result.getSessionID()); }

    public static void profileSession(String sessionId) {

        TrustDefender tmx = TrustDefender.getInstance();
        ProfilingOptions options = new ProfilingOptions();

        List<String> customAttributes = new ArrayList<>();
        // The session id is sent both as the only custom attribute and as the profiling session
        // ID.
        customAttributes.add(sessionId);
        options.setCustomAttributes(customAttributes);
        options.setSessionID(sessionId);
        // The result arrives later through the callback, which only logs its session ID; the
        // package scan starts right away without waiting for it.
        tmx.doProfileRequest(options, result -> logSessionId(result));

        tmx.doPackageScan();
    }
}
