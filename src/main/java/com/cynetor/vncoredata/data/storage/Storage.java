/*
 * Keeps app data as files in a folder under the app's files directory, each file being a cipher
 * stream under an AES key with its CBC IV written in clear at the start. getData maps a DataType
 * to a fixed file name and goes through readData or readString, which decrypt via openInputStream;
 * five user credential types are instead read from Settings. The key is loaded or created lazily
 * by initKey on the first makeFile call with createDir true, and makeFile is synchronized, so that
 * setup runs under its lock. Failures are passed to the StorageListener and logged rather than
 * thrown, so callers see null results. One shared instance is created by initInstance and read
 * back by getInstance, which returns null before that.
 */
package com.cynetor.vncoredata.data.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.cynetor.exceptions.StorageException;
import com.cynetor.vncoredata.utils.CyneTorLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class Storage {
    /**
     * Callback whose method does nothing by default; callers subclass it and override
     * onCaughtException to receive the errors that notifyListeners forwards.
     */
    public static class StorageListener {
        public void onCaughtException(Exception e) {}
    };

    /**
     * Receiver passed to the asynchronous readImage overload; override onBitmapLoaded to get the
     * decoded bitmap.
     */
    public static class StorageResult {
        public void onBitmapLoaded(Bitmap bitmap) {}
    }

    /**
     * Keys for getData, setData and clearData; in getData each constant maps to one fixed file or
     * Settings getter, except LOYALTY_ACTIVITIES_LIST, which has no case there and so reads back
     * as null.
     */
    public enum DataType {
        ENVIRONMENTS_LIST,
        ENVIRONMENT,
        VENUES,
        PERSONAS,
        USER_OAUTH_TOKEN,
        USER_OAUTH_TOKEN_SECRET,
        USER_UUID,
        EXTERNAL_SECRET_ID,
        USER_CREDIT_CARD,
        USER_PROFILE_INFO,
        USER_EXTERNAL_TOKEN,
        MERIDIAN_MAPS,
        UI_CONFIG,
        GAME_EVENTS,
        TICKETS,
        TICKETS_ORDERS,
        PARKING_LOTS,
        ORDERS,
        LOYALTY_DATA,
        LOYALTY_POINTS,
        LOYALTY_ACTIVITIES_LIST,
        MAGIC_MONEY,
        LIVESAFE_TIPS,
        SETTINGS
    }

    /**
     * Null until initKey succeeds; while null, cipher.init in openInputStream and openOutputStream
     * fails, and both streams come back null.
     */
    private SecretKey key;
    /**
     * Used for default shared preferences, the files directory and the KeyPairGeneratorSpec
     * builder.
     */
    private Application context;
    /**
     * Subfolder name under the files directory; if set to null, files go straight into the files
     * directory and reset empties that whole directory.
     */
    private String storageName;
    private StorageListener listener;

    private static final String AndroidKeyStore = "AndroidKeyStore";
    /**
     * Serves as the keystore alias, the shared preferences key for the stored AES key, and the
     * certificate subject name.
     */
    private static final String KEY_ALIAS = "vnstorage";
    private static final String RSA_MODE =  "RSA/ECB/OAEPPadding";
    private static final String AES_MODE =  "AES/CBC/PKCS7Padding";
    private static final int KEY_SIZE = 256;
    private static Storage g_Instance = null;


    /**
     * The constructor is public, so extra instances can exist beside the singleton; all of them
     * use the same keystore alias and preference key, and the same folder unless setStorageName
     * changes it.
     */
    public Storage(Application application, StorageListener storageListener) {
        this.context = application;
        this.key = null;
        this.storageName = "storage";
        this.listener = storageListener;

    }

    /**
     * Only drops the static reference; the key in the keystore or preferences and the files on
     * disk stay, so a later initInstance reads them again.
     */
    public static void clearInstance() {
        g_Instance = null;
    }

    /**
     * Returns null when nothing is stored under KEY_ALIAS, which initKey treats as a signal to
     * generate a new AES key.
     */
    private String getEncryptedKey() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(KEY_ALIAS, null);
    }

    // Builds a file name from the hash codes of both halves of the URL.
    private String getFilenameForUrl(String url) {
        // Example: for "abcd", l is 2, "ab".hashCode() is 3105 and "cd".hashCode() is 3169, giving
        // "31053169"; an odd length puts the extra character in the second half, and a negative
        // hash adds a minus sign.
        int l = url.length() / 2;

        return String.valueOf(url.substring(0, l).hashCode()) +
                String.valueOf(url.substring(l).hashCode());

    }

    public static Storage getInstance() {
        return g_Instance;
    }

    /**
     * Only the first call has effect; later calls keep the existing instance and ignore their
     * listener until clearInstance runs.
     */
    public static void initInstance(Application application, StorageListener storageListener) {
        if (g_Instance == null) {
            g_Instance = new Storage(application, storageListener);
        }
    }

    /**
     * Picks the key source by API level: below 18 a plain AES key in preferences, 18 to 22 an AES
     * key wrapped by a keystore RSA pair, 23 and up an AES key kept in the keystore itself.
     */
    @SuppressLint("NewApi")
    private void initKey() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                String sKey = getEncryptedKey();
                if (sKey == null) {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    generator.init(KEY_SIZE);
                    this.key = generator.generateKey();

                    // A new key cannot decrypt files written under an earlier one, so every file
                    // in the storage folder is deleted; reset calls makeFile with createDir false,
                    // so initKey is not entered again.
                    reset();
                    sKey = Base64.encodeToString(key.getEncoded(), Base64.DEFAULT);
                    storeEncryptedKey(sKey);
                }
                else {

                    // On these versions the preference holds the raw key bytes in Base64, so
                    // decoding them is enough to rebuild the key.
                    key = new SecretKeySpec(Base64.decode(sKey, Base64.DEFAULT), "AES");
                }
            }
            else {

                KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
                // The Android keystore must be loaded before it can be queried; it takes no stream
                // or password.
                keyStore.load(null);

                // A missing alias means no key was ever made or it was lost, so existing files are
                // wiped before making a new one.
                if (!keyStore.containsAlias(KEY_ALIAS)) {

                    reset();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);
                        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(false)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build());
                        generator.generateKey();
                    }
                    else {

                        Calendar cal = Calendar.getInstance();
                        Calendar end = Calendar.getInstance();
                        // The RSA certificate is valid from now until thirty years from now.
                        end.add(Calendar.YEAR, 30);

                        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                                .setAlias(KEY_ALIAS)
                                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                                .setSerialNumber(BigInteger.TEN)
                                .setStartDate(cal.getTime())
                                .setEndDate(end.getTime())
                                .build();

                        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                        generator.initialize(spec);
                        generator.generateKeyPair();
                        // Writing null removes any previously wrapped AES key, so the sKey check
                        // below sees null and creates a fresh AES key for the new RSA pair.
                        storeEncryptedKey(null);

                    }
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // The AES key is kept in preferences, wrapped with the keystore RSA key pair.
                    KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);

                    String sKey = getEncryptedKey();
                    Cipher cipher = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");

                    if (sKey == null) {
                        KeyGenerator generator = KeyGenerator.getInstance("AES");
                        generator.init(KEY_SIZE);
                        this.key = generator.generateKey();

                        // Deletes files encrypted under a previous AES key before the new wrapped
                        // key is stored.
                        reset();
                        cipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());

                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                        cipherOutputStream.write(key.getEncoded());
                        cipherOutputStream.close();
                        String encryptedKeyB64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);

                        storeEncryptedKey(encryptedKeyB64);

                    }
                    else {
                        // Unwraps the stored key with the RSA private key, which stays in the
                        // keystore.
                        cipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());

                        CipherInputStream cipherInputStream = new CipherInputStream(
                                new ByteArrayInputStream(Base64.decode(sKey, Base64.DEFAULT)), cipher);
                        // The unwrapped length is not known ahead, so bytes are read one by one
                        // until read returns -1 and then copied into an array.
                        ArrayList<Byte> values = new ArrayList<Byte>();
                        int nextByte;
                        while ((nextByte = cipherInputStream.read()) != -1) {
                            byte b = (byte)nextByte;
                            values.add(b);
                        }

                        byte[] bytes = new byte[values.size()];
                        for(int i = 0; i < bytes.length; i++) {
                            bytes[i] = values.get(i).byteValue();
                        }

                        key = new SecretKeySpec(bytes, "AES");
                    }
                }
                else {

                    // The returned key is a keystore handle; cipher operations use it without the
                    // key material leaving the keystore.
                    this.key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
               }
            }

        } catch (Exception e) {
            // Catches every failure here, including StorageException from storeEncryptedKey, so
            // key may stay null and later stream opens fail and report.
            notifyListeners("onCaughtException", e);
            e.printStackTrace();
        }

    }

    /**
     * Returns the deserialized object, or null if the file is missing, too short for an IV,
     * undecryptable or not a serialized object; the name extension has no effect on the format.
     */
    private Object readData(String filename) {

        InputStream inputStream = openInputStream(filename);

        Object result = null;
        if (inputStream != null) {
            ObjectInputStream reader = null;
            try {
                reader = new ObjectInputStream(inputStream);

                result = reader.readObject();
            }
            catch (Exception e) {
                notifyListeners("onCaughtException", e);
                CyneTorLog.i(this, "Read data exception:" + filename);
            }
            finally  {
                // Closing the ObjectInputStream also closes the cipher and file streams beneath
                // it; if its constructor failed, reader is null and the raw stream is closed
                // instead.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    else {
                        inputStream.close();
                    }
                } catch (IOException closeException) {
                    notifyListeners("onCaughtException", closeException);
                    closeException.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Like readData but reads one modified UTF-8 string with readUTF; getData uses it only for
     * SETTINGS.
     */
    private String readString(String filename) {

        InputStream inputStream = openInputStream(filename);

        String result = null;
        if (inputStream != null) {
            ObjectInputStream reader = null;
            try {
                reader = new ObjectInputStream(inputStream);

                result = reader.readUTF();
            }
            catch (Exception e) {
                notifyListeners("onCaughtException", e);
                CyneTorLog.i(this, "Read data exception:" + filename);

            }
            finally  {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    else {
                        inputStream.close();
                    }
                } catch (IOException closeException) {
                    notifyListeners("onCaughtException", closeException);
                    closeException.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * commit writes synchronously and returns false on failure, which is turned into an unchecked
     * StorageException; a null value removes the entry.
     */
    private void storeEncryptedKey(String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(KEY_ALIAS, value);

        if (!editor.commit()) {
            String excMsg = String.format("Error storing key %s", KEY_ALIAS);
            throw new StorageException(excMsg);
        }
    }

    /**
     * Hands the type with a null value to a WriteDataTask, the same call setData makes with null.
     */
    public void clearData(DataType type) {
        (new WriteDataTask(this)).execute(type, null);
    }

    /**
     * Issues a null write for each user-related type, one WriteDataTask per type.
     */
    public void clearUserData() {
        this.setData(DataType.USER_UUID, null);
        this.setData(DataType.USER_OAUTH_TOKEN, null);
        this.setData(DataType.USER_OAUTH_TOKEN_SECRET, null);
        this.setData(DataType.EXTERNAL_SECRET_ID, null);
        this.setData(DataType.USER_EXTERNAL_TOKEN, null);
        this.setData(DataType.USER_CREDIT_CARD, null);
        this.setData(DataType.USER_PROFILE_INFO, null);
    }


    /**
     * Five credential types come from Settings, SETTINGS is read as a string, and the rest are
     * deserialized objects; a null type makes the switch throw NullPointerException.
     */
    public Object getData(DataType type) {
        Object result = null;
        switch(type) {
            case USER_OAUTH_TOKEN:
                result = Settings.getInstance().getUserToken();
                break;
            case USER_OAUTH_TOKEN_SECRET:
                result = Settings.getInstance().getUserSecret();
                break;
            case USER_UUID:
                result = Settings.getInstance().getUserUUID();
                break;
            case EXTERNAL_SECRET_ID:
                result = Settings.getInstance().getExternalSecretId();
                break;
            case USER_EXTERNAL_TOKEN:
                result = Settings.getInstance().getExternalUserToken();
                break;
            case USER_CREDIT_CARD:
                result = this.readData("user_credit_card.json");
                break;
            case USER_PROFILE_INFO:
                result = this.readData("user_profile_info.json");
                break;
            case ENVIRONMENTS_LIST:
                result = this.readData("environments_list.json");
                break;
            case ENVIRONMENT:
                result = this.readData("environment_v2.cer");
                break;
            case VENUES:
                result = this.readData("venues.json");
                break;
            case PERSONAS:
                result = this.readData("personas.json");
                break;
            case MERIDIAN_MAPS:
                result = this.readData("meridian_maps.json");
                break;
            case UI_CONFIG:
                result = this.readData("ui_config.json");
                break;
            case GAME_EVENTS:
                result = this.readData("game_events.json");
                break;
            case TICKETS:
                result = this.readData("tickets.json");
                break;
            case TICKETS_ORDERS:
                result = this.readData("tickets_orders.json");
                break;
            case PARKING_LOTS:
                result = this.readData("parking_lots.json");
                break;
            case ORDERS:
                result = this.readData("orders.json");
                break;
            case LOYALTY_DATA:
                result = this.readData("loyalty_data.json");
                break;
            case LOYALTY_POINTS:
                result = this.readData("loyalty_points.json");
                break;
            case MAGIC_MONEY:
                result = this.readData("magic_money.json");
                break;
            case LIVESAFE_TIPS:
                result = this.readData("livesafe_tips.json");
                break;
            case SETTINGS:
                result = this.readString("settings.json");
                break;
        }

        return result;
    }

    public String getStorageName() {
        return this.storageName;
    }

    /**
     * With createDir true the key is set up on first use; reset and remove pass false so they
     * never trigger key creation. The mkdir result is not checked, and a null filename returns the
     * folder itself.
     */
    protected synchronized File makeFile(String filename, boolean createDir) {
        if (createDir && key == null) {
            initKey();
        }

        File dir = context.getFilesDir();
        if (storageName != null) {
            dir = new File(dir, storageName);
            if (!dir.exists()) dir.mkdir();
        }
        return (filename != null) ? new File(dir, filename): dir;
    }

    /**
     * Only "onCaughtException" is forwarded, and result is cast to Exception; any other method
     * name is ignored.
     */
    protected void notifyListeners(String method, Object result) {
        if (listener == null) return;

        if ("onCaughtException".equals(method)) listener.onCaughtException((Exception)result);
    }

    protected InputStream openInputStream(String filename) {
        InputStream result = null;

        FileInputStream fis = null;
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            // AES has a 16-byte block, so the first 16 bytes of the file are taken as the IV.
            int ivLength = cipher.getBlockSize();
            byte[] iv = new byte[ivLength];
            fis = new FileInputStream(makeFile(filename, true));
            // Each file starts with the IV written by openOutputStream.
            if (fis.read(iv) == iv.length) {
                // If fewer bytes than a full IV are read, the file is closed and null is returned,
                // so empty or truncated files read as absent.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
                result = new CipherInputStream(fis, cipher);
            }
            else {
                fis.close();
            }

        }
        catch (Exception e) {
            // A missing file raises FileNotFoundException here, which is reported and gives a null
            // stream.
            notifyListeners("onCaughtException", e);
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e1) {
                    notifyListeners("onCaughtException", e);
                    e1.printStackTrace();
                }

            }
        }

        return result;
    }

    protected OutputStream openOutputStream(String filename) {
        OutputStream result = null;

        FileOutputStream fos = null;
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);

            fos = new FileOutputStream(makeFile(filename, true));

            // Initializing without an IV lets the cipher choose a random one, read back with
            // getIV.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] iv = cipher.getIV();
            // The IV is written in clear before any ciphertext, which is the layout
            // openInputStream expects; the caller owns the returned stream and must close it so
            // the final padded block is written.
            fos.write(iv);

            result = new CipherOutputStream(fos, cipher);

        } catch (Exception e) {

            notifyListeners("onCaughtException", e);
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (IOException e1) {
                    notifyListeners("onCaughtException", e);
                }
            }
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Decodes synchronously from the file named by getFilenameForUrl; returns null if the file is
     * absent, unreadable or not a decodable image, and a null URL is caught here as an exception.
     */
    public Bitmap readImage(String urlString) {
        Bitmap result = null;

        InputStream inputStream = null;
        try {
            inputStream = openInputStream( getFilenameForUrl(urlString));
            if (inputStream != null) {
                result = BitmapFactory.decodeStream(inputStream);
            }
        }
        catch (Exception e) {
            notifyListeners("onCaughtException", e);
        }
        finally  {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    notifyListeners("onCaughtException", e);
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Hands the URL and receiver to a ReadImageTask instead of decoding on the calling thread.
     */
    public void readImage(String urlString,  StorageResult receiver ) {
        (new ReadImageTask(this, receiver)).execute(urlString);
    }

    /**
     * The result of delete is ignored, so removing a missing file has no effect.
     */
    protected void remove(String filename) {
        File f = makeFile(filename, false);
        f.delete();
    }

    /**
     * Deletes each entry in the storage folder; list returns null if the folder is not a
     * directory, and non-empty subfolders are left because File.delete fails on them.
     */
    public void reset() {
       try {
           File dir = makeFile(null, false);
           String[] files = dir.list();
           if (files != null) {
               for (String file : files) {
                   new File(dir, file).delete();
               }
           }
       }
       catch (Exception e) {
           notifyListeners("onCaughtException", e);
           e.printStackTrace();
       }
    }

    /**
     * Hands the type and value to a WriteDataTask; a null value is how clearData and clearUserData
     * clear an entry.
     */
    public void setData(DataType type, Object o) {
        (new WriteDataTask(this)).execute(type, o);
    }

    /**
     * Changes the folder only for later makeFile calls; files already written under the old name
     * stay where they are.
     */
    public void setStorageName(String name) {
        storageName = name;
    }

    /**
     * Hands the URL and bitmap to a WriteImageTask.
     */
    public void writeImage(String url, Bitmap bitmap) {
        (new WriteImageTask(this)).execute(url, bitmap);
    }

}
