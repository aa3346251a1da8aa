/*
 * Persists one piece of app data off the main thread: doInBackground takes a Storage.DataType and
 * a value, maps the type to a fixed file name and passes both to writeData, or sends string
 * credentials to Settings instead of a file. writeData stores the value as one Java-serialized
 * object and writeString stores one UTF string, and both delete the file when the value is null.
 * Failures are not thrown back to the caller. They are passed to the Storage listeners as
 * "onCaughtException" and logged.
 */
package com.cynetor.vncoredata.data.storage;

import android.os.AsyncTask;

import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.utils.CyneTorLog;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class WriteDataTask extends AsyncTask<Object, Void, Void> {

    /**
     * Supplies the output streams, file removal and listener notification. Every write goes
     * through it, so it must be non-null before execute runs.
     */
    private Storage storage = null;

    public WriteDataTask(Storage storage) {
        this.storage = storage;
    }

    /**
     * Whatever the file extension, the value is written with ObjectOutputStream, so it must be
     * Serializable; a NotSerializableException ends up in the catch below. A null value removes
     * the file, and a null stream from openOutputStream skips the write without any report.
     */
    private void writeData(String filename, Object data) {
        OutputStream out = null;
        if (data == null) {
            storage.remove(filename);
        } else {
            out = storage.openOutputStream(filename);
            if (out != null) {
                ObjectOutputStream objOut = null;
                try {
                    objOut = new ObjectOutputStream(out);
                    objOut.writeObject(data);
                } catch (Exception e) {
                    storage.notifyListeners("onCaughtException", e);
                    CyneTorLog.i(this, "Write data exception:" + filename);
                } finally {
                    // Closing objOut also closes the stream beneath it. objOut stays null only
                    // when the ObjectOutputStream constructor failed while writing its header, so
                    // in that case out is closed directly.
                    try {
                        if (objOut != null) {
                            objOut.close();
                        } else {
                            out.close();
                        }
                    } catch (IOException e) {
                        storage.notifyListeners("onCaughtException", e);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Handles null and closing the same way as writeData, but writeUTF stores a length-prefixed
     * modified UTF-8 string rather than a serialized String object, so the file must be read back
     * with readUTF. A string whose encoding exceeds 65535 bytes throws UTFDataFormatException,
     * which is reported to listeners.
     */
    private void writeString(String filename, String data) {
        OutputStream out = null;
        if (data == null) {
            storage.remove(filename);
        } else {
            out = storage.openOutputStream(filename);
            if (out != null) {
                ObjectOutputStream objOut = null;
                try {
                    objOut = new ObjectOutputStream(out);
                    objOut.writeUTF(data);
                } catch (Exception e) {
                    storage.notifyListeners("onCaughtException", e);
                    CyneTorLog.i(this, "Write String exception:" + filename);
                } finally {
                    try {
                        if (objOut != null) {
                            objOut.close();
                        } else {
                            out.close();
                        }
                    } catch (IOException e) {
                        storage.notifyListeners("onCaughtException", e);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected Void doInBackground(Object... params) {
        String filename = null;
        // Callers must pass the type first and the value second; fewer than two parameters throw
        // ArrayIndexOutOfBoundsException here.
        Storage.DataType dataType = (Storage.DataType) params[0];
        Object value = params[1];

        switch (dataType) {
            case ENVIRONMENTS_LIST:
                // A non-String value makes this cast throw ClassCastException before any file is
                // touched. Null passes and later removes the file.
                value = (String) value;
                filename = "environments_list.json";
                break;
            case ENVIRONMENT:
                value = (Environments.Environment) value;
                filename = "environment_v2.cer";
                break;
            case VENUES:
                filename = "venues.json";
                break;
            case PERSONAS:
                filename = "personas.json";
                break;
            case USER_OAUTH_TOKEN:
                // Anything that is not a String is stored as null in Settings. No file is written
                // for these five types.
                Settings.getInstance().setUserToken(value != null && value instanceof String ? (String) value : null);
                return null;
            case USER_OAUTH_TOKEN_SECRET:
                Settings.getInstance().setUserSecret(value != null && value instanceof String ? (String) value : null);
                return null;
            case USER_UUID:
                Settings.getInstance().setUserUUID(value != null && value instanceof String ? (String) value : null);
                return null;
            case EXTERNAL_SECRET_ID:
                Settings.getInstance().setExternalSecretId(value != null && value instanceof String ? (String) value : null);
                return null;
            case USER_EXTERNAL_TOKEN:
                Settings.getInstance().setExternalUserToken(value != null && value instanceof String ? (String) value : null);
                return null;
            case USER_CREDIT_CARD:
                filename = "user_credit_card.json";
                break;
            case USER_PROFILE_INFO:
                filename = "user_profile_info.json";
                break;
            case MERIDIAN_MAPS:
                filename = "meridian_maps.json";
                break;
            case UI_CONFIG:
                filename = "ui_config.json";
                break;
            case GAME_EVENTS:
                filename = "game_events.json";
                break;
            case TICKETS:
                filename = "tickets.json";
                break;
            case TICKETS_ORDERS:
                filename = "tickets_orders.json";
                break;
            case PARKING_LOTS:
                filename = "parking_lots.json";
                break;
            case ORDERS:
                filename = "orders.json";
                break;
            case LOYALTY_DATA:
                filename = "loyalty_data.json";
                break;
            case LOYALTY_POINTS:
                filename = "loyalty_points.json";
                break;
            case MAGIC_MONEY:
                filename = "magic_money.json";
                break;
            case LIVESAFE_TIPS:
                filename = "livesafe_tips.json";
                break;
            case SETTINGS:
                // Only a String is written. Any other value becomes null, which makes writeString
                // delete settings.json.
                writeString("settings.json", value != null && value instanceof String ? (String) value : null);
                return null;
            // Types with no case are ignored, and nothing is written or removed for them.
            default:
                return null;
        }

        // Only the file-backed cases reach this line, and each of them has set filename.
        writeData(filename, value);
        return null;
    }

}
