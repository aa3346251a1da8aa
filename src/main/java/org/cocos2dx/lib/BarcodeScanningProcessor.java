/*
 * Filters QR codes found by the Firebase ML barcode detector and accepts the first one whose text
 * fits a fixed character pattern. Each batch of detected barcodes goes to onSuccess. If a value
 * contains "id=", only the text after it is checked. A match is written to a private app file, the
 * success sound plays and the host activity is finished, while the exiting flag makes later calls
 * return early. A mismatch shows one error dialog at a time with a fail sound, and stop() releases
 * both sound players and closes the detector.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BarcodeScanningProcessor extends VisionProcessorBase<List<FirebaseVisionBarcode>> {

    private static final String TAG = "BarcodeScanProc";

    private final FirebaseVisionBarcodeDetector detector;
    private Context appContext;
    private Activity parentActivity;
    private boolean bShowingDialog = false;
    /**
     * Name of the file in the app's private storage that receives the accepted code.
     */
    private static final String CODEFILENAME = "bandcode.txt";
    /**
     * Pattern checked position by position in MatchPattern: 'L' needs a letter, 'D' a digit, 'X' a
     * hex digit, and any other character accepts anything. The scanned text must also be exactly
     * as long as this pattern.
     */
    private static final String CODEFORMATSTRING = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";

    private MediaPlayer successPlayer = null;
    private MediaPlayer failPlayer = null;

    /**
     * Set once a code is accepted, so every later barcode in any later onSuccess call is ignored.
     */
    private boolean exiting = false;

    /** Initializes a barcode scanner which only detects QR code. */
    public BarcodeScanningProcessor(Context context, Activity activity) {
        FirebaseVisionBarcodeDetectorOptions options =
                new FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(FirebaseVisionBarcode.FORMAT_QR_CODE).build();
        detector = com.google.firebase.ml.vision.FirebaseVision.getInstance().getVisionBarcodeDetector(options);
        appContext = context;
        parentActivity = activity;
    }

    /**
     * Rejects at once on a length mismatch, then stops at the first position that fails its class.
     * With this all-'X' pattern, text made only of 0-9, a-f and A-F passes, while a single 'g'
     * anywhere fails.
     */
    private boolean MatchPattern(String scanStr) {
        int formatLen = CODEFORMATSTRING.length();
        int inputLen = scanStr.length();
        if( formatLen != inputLen ) return false;

        boolean bPatternMatch = true;
        for(int i = 0 ; i < formatLen; i++) {
            // The empty statement after a passing test accepts that character and moves on to the
            // next position.
            if (CODEFORMATSTRING.charAt(i)=='L' || CODEFORMATSTRING.charAt(i)=='l') {
                if ((scanStr.charAt(i) >= 'A' && scanStr.charAt(i) <= 'Z')||(scanStr.charAt(i) >= 'a' && scanStr.charAt(i) <= 'z'))
                    ;
                else {
                    bPatternMatch = false;
                    break;
                }
            } else if (CODEFORMATSTRING.charAt(i)=='D' || CODEFORMATSTRING.charAt(i)=='d') {
                if (scanStr.charAt(i) >= '0' && scanStr.charAt(i) <= '9')
                    ;
                else {
                    bPatternMatch = false;
                    break;
                }
            } else if (CODEFORMATSTRING.charAt(i)=='X' || CODEFORMATSTRING.charAt(i)=='x') {
                if((scanStr.charAt(i) >= 'A' && scanStr.charAt(i) <= 'F') || (scanStr.charAt(i) >= 'a' && scanStr.charAt(i) <= 'f') || (scanStr.charAt(i) >= '0' && scanStr.charAt(i) <= '9'));
                else {
                    bPatternMatch = false;
                    break;
                }
            }
        }

        return bPatternMatch;
    }

    @Override
    public void stop() {
        // Sounds are released before the detector is closed. Only an IOException from closing is
        // caught and logged.
        try {
            stopSounds();
            detector.close();
        } catch (IOException e) {
            Log.e(TAG, "Exception thrown while trying to close Barcode Detector: " + e);
        }
    }

    @Override
    protected Task<List<FirebaseVisionBarcode>> detectInImage(com.google.firebase.ml.vision.common.FirebaseVisionImage image) {
        return detector.detectInImage(image);
    }

    @Override
    protected void onSuccess(
            List<FirebaseVisionBarcode> barcodes, FrameMetadata frameMetadata) {
        for (int i = 0; i < barcodes.size(); ++i) {
            String qrcode = barcodes.get(i).getRawValue();
            if( exiting ) return;

            final String strIdKey  = "id=";
            // For example, "scan?id=ab12" becomes "ab12". Everything after the first "id=" is
            // kept, including any text that follows it.
            int nPos = qrcode.indexOf( strIdKey );
            if( nPos!=-1 ) {
                qrcode = qrcode.substring( nPos + strIdKey.length(), qrcode.length() );
            }

            if( MatchPattern( qrcode ) ) {

                try{
                    // The flag is set before the write, so later barcodes are ignored even if
                    // writing the file throws.
                    exiting = true;

                    // MODE_PRIVATE replaces any earlier contents. getBytes() uses the platform's
                    // default charset.
                    try (FileOutputStream out = appContext.openFileOutput(CODEFILENAME, Context.MODE_PRIVATE)) {
                        out.write( qrcode.getBytes() );
                    }

                    playSuccessSound();

                    Log.d(TAG, "Got QRCode: " + qrcode );

                    // kill current activity
                    parentActivity.finish();

                    // Returns so that the remaining barcodes in this batch are not checked after
                    // the activity is finished.
                    return;
                }catch(Exception e){
                    // After an exception the loop goes on to the log line, but exiting is already
                    // true, so the next barcode returns at once.
                    e.printStackTrace();
                }


            } else {
                // Limits the error to one dialog at a time. The flag is cleared when the dialog is
                // dismissed in any way, and no other dialog opens until then.
                if( !bShowingDialog ) {
                    bShowingDialog = true;
                    AlertDialog.Builder dlg = new AlertDialog.Builder(parentActivity, R.style.QRAlertDialogTheme);
                    dlg.setMessage(R.string.snw_qrerror);
                    playFailSound();
                    dlg.setPositiveButton(R.string.snw_qrok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bShowingDialog = false;
                        }
                    });
                    dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            bShowingDialog = false;
                        }
                    });
                    dlg.show();
                }

            }

            // Logs every value that was not accepted, after any "id=" prefix has been removed.
            Log.d(TAG, qrcode );
        }
    }

    @Override
    protected void onFailure(Exception e) {
        Log.e(TAG, "Barcode detection failed " + e);
    }

    protected void playFailSound() {
        // Releases any earlier fail player first, so only one is held at a time.
        stopFailSound();

        failPlayer = MediaPlayer.create( appContext, R.raw.scan_band_fail );
        failPlayer.start();
    }

    protected void playSuccessSound() {
        stopSuccessSound();

        // A new player is created for each success, and the one before it is stopped and released
        // first.
        successPlayer = MediaPlayer.create( appContext, R.raw.scan_band_ok );
        successPlayer.start();
    }

    protected void stopFailSound() {
		// Stop runs only while playing, then the player is released and nulled, so repeated calls
		// do nothing.
		if( null!=failPlayer) {
			if( failPlayer.isPlaying() ) failPlayer.stop();
			failPlayer.release();
			failPlayer = null;
		}
	}

    /**
     * Called from stop() so that neither player is left holding media resources.
     */
    protected void stopSounds() {
    	stopSuccessSound();
    	stopFailSound();
    }

    protected void stopSuccessSound() {
    	if( null!=successPlayer) {
    		if( successPlayer.isPlaying() ) successPlayer.stop();
    		successPlayer.release();
    		successPlayer = null;
    	}
    }
}
