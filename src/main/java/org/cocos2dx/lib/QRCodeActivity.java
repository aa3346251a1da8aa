/*
 * Shows a full-screen camera scanning screen. onCreate builds the layout, wires the close button,
 * and either creates the camera source or asks for the camera permission. It then paints a
 * screen-sized overlay bitmap with a tiled background, a transparent centred hole and a frame
 * around that hole. The camera source is a shared field: it is created once the permission is
 * granted, started through the preview view in onResume, stopped in onPause and released in
 * onDestroy. It is fed a barcode-scanning processor that receives this activity. Leaving by the
 * close button or by back plays a tap sound and writes the word cancel into a private file.
 */
package org.cocos2dx.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen activity that scans codes from the camera preview, drawn behind a framed overlay.
 */
public class QRCodeActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "QRCodeActivity";
    /**
     * Request code used when asking for the missing permissions.
     */
    private static final int PERMISSION_REQUESTS = 1;
    /**
     * Name of the app-private file that both cancel paths overwrite with the text cancel.
     */
    private static final String CODEFILENAME = "bandcode.txt";
    /**
     * Fractions of the real screen width and height given to the centred transparent hole; 0.8
     * leaves a 10% margin left and right, and 0.66 leaves 17% above and below.
     */
    private static final float kPreviewPercentWidth = 0.8f;
    private static final float kPreviewPercentHeight = 0.66f;

    /**
     * Null until createCameraSource runs, which needs the camera permission, and set back to null
     * when starting fails; every use in this class checks for null first.
     */
    private CameraSource cameraSource = null;
    private CameraSourcePreview preview;
    private ImageView overlayImageView;
    /**
     * Player for the current tap sound, or null when none is held; stopClickSound releases it
     * before a new one is made.
     */
    private MediaPlayer clickPlayer = null;

    /**
     * True only when every permission from getRequiredPermissions is already granted; with the
     * single camera entry this is just a camera check.
     */
    private boolean allPermissionsGranted() {
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps an existing source but always installs a fresh barcode processor, built with the
     * application context and this activity, so a second call replaces the processor rather than
     * the camera source.
     */
    private void createCameraSource() {
        if (cameraSource == null) {
            cameraSource = new CameraSource(this);
        }

        cameraSource.setMachineLearningFrameProcessor(new BarcodeScanningProcessor(getApplicationContext(), this));
    }

    private String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Collects only the permissions not yet granted and asks for them in one request; when nothing
     * is missing no dialog is shown, so no permission result comes back.
     */
    private void getRuntimePermissions() {
        List<String> allNeededPermissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                allNeededPermissions.add(permission);
            }
        }

        if (!allNeededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, allNeededPermissions.toArray(new String[0]), PERMISSION_REQUESTS);
        }
    }

    /**
     * Static, so the Context is passed in; each check is logged at info level with its outcome.
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "Permission granted: " + permission);
            return true;
        }
        Log.i(TAG, "Permission NOT granted: " + permission);
        return false;
    }

    /**
     * Does nothing while cameraSource is null, for example before the permission is granted. If
     * the preview throws IOException on start, the source is released and dropped, so later calls
     * do nothing until createCameraSource runs again.
     */
    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null");
                }
                preview.start(cameraSource);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * MODE_PRIVATE truncates any earlier content, so the file holds only the text cancel
     * afterwards. Any failure is printed and not passed on, so callers still go on to close the
     * screen.
     */
    private void writeCancelString()
    {
        try (FileOutputStream fos = getApplicationContext().openFileOutput(CODEFILENAME, Context.MODE_PRIVATE)) {
            String codestring = "cancel";
            fos.write(codestring.getBytes());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Overlay used for releases before Android P: paints into a bitmap the size of the whole
     * physical display and sets it on the qrbackground view. Frame pieces are drawn at half their
     * density-scaled size, and the corner offset scales with them.
     */
    void generateOverlay()
    {
        // Get size of the Display
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Log.d("QRCodeFrame", "DisplayMetrics: density" + metrics.density + " densitydpi " + metrics.densityDpi
                    + " widthPixels " + metrics.widthPixels + " heightPixels " + metrics.heightPixels);
        Point typeless_size = new Point();
        // getRealSize gives the full display size rather than the metrics' app area, so the
        // overlay bitmap covers the whole screen in full-screen mode.
        getWindowManager().getDefaultDisplay().getRealSize(typeless_size);
        int realwidth = typeless_size.x;
        int realheight = typeless_size.y;
        Log.d("QRCodeFrame", "RealSize: " + realwidth + " x " + realheight);

        // Set up the canvas to draw on
        Bitmap bitmap =
                Bitmap.createBitmap(realwidth, realheight, Bitmap.Config.ARGB_8888);
        // Giving the bitmap the display density makes the canvas built on it use that density, so
        // the getScaled calls below convert the tile from its own density into screen pixels.
        bitmap.setDensity(metrics.densityDpi);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // Decide on the size of our background tiles
        BitmapDrawable tile = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrbg_tile);
        // Tiles are laid from the top-left corner in steps of this scaled size. The loops run
        // while a start is at or before the edge, so the last row and column may hang past the
        // screen and are clipped by the bitmap.
        int tilesize_w = tile.getBitmap().getScaledWidth(canvas);
        int tilesize_h = tile.getBitmap().getScaledHeight(canvas);
        Log.d("QRCodeFrame", "Tile density: " + tile.getBitmap().getDensity() + " w " + tile.getBitmap().getWidth() + " sw " + tilesize_w + " h " + tile.getBitmap().getHeight() + " sh " + tilesize_h);

        // Paint tiles around the whole screen
        for (int xl = 0; xl <= realheight; xl += tilesize_h)
            for (int xw = 0; xw <= realwidth; xw += tilesize_w)
                canvas.drawBitmap(tile.getBitmap(), xw, xl, paint);

        // Paint over the background with a "hole" for the preview
        float left = (float) realwidth * ((1.0f - kPreviewPercentWidth) * 0.5f);
        // Each margin is half of the unused fraction; on a 1080 x 2340 screen, left = 1080 * 0.1 =
        // 108, top = 2340 * 0.17 = 397.8, wide = 864 and high = 1544.4.
        float top = (float) realheight * ((1.0f - kPreviewPercentHeight) * 0.5f);
        float wide = (float) realwidth * kPreviewPercentWidth;
        float high = (float) realheight * kPreviewPercentHeight;
        paint.setColor(Color.TRANSPARENT);
        // CLEAR mode ignores the colour and sets the rectangle's pixels to fully transparent,
        // erasing the tiles so whatever lies under the overlay view shows through.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left, top, left + wide, top + high, paint);

        // Get the corner and side pictures
        BitmapDrawable bottom = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_bottom);
        BitmapDrawable lt = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_left);
        BitmapDrawable llt = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_lowerleft);
        BitmapDrawable llr = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_lowerright);
        BitmapDrawable rt = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_right);
        BitmapDrawable tp = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_top);
        BitmapDrawable ult = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_upperleft);
        BitmapDrawable ulr = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_upperright);

        // Draw frame corner/side pictures around the preview, at half their scaled size
        Paint pt = new Paint();
        // The same src rectangle, sized from the bottom piece, is used for all eight pieces and
        // stretched into each dst; corners are drawn cwth by chth, half that size.
        int cwidth = bottom.getBitmap().getScaledWidth(canvas);
        int cheight = bottom.getBitmap().getScaledHeight(canvas);
        int cwth = cwidth / 2;
        // Integer halving drops an odd pixel; a scaled width of 313 gives cwth = 156.
        int chth = cheight / 2;
        float fcwth = cwth;
        float fchth = chth;
        Rect src = new Rect(0, 0, cwidth, cheight);
        // tscale is the half width divided by 78, and lo = 45 * tscale; a 312-pixel scaled piece
        // gives cwth = 156, tscale = 2, ox = 22, oy = 68 and lo = 90.
        float tscale = fcwth / 78f;

        float holex = (realwidth - wide) * 0.5f;    // Left edge of the hole
        float holey = (realheight - high) * 0.5f;   // Top edge of the hole
        float ox = tscale * 11f;    // Width of flat side of triangle
        float oy = 34f * tscale;    // Distance between flat side and corners, causing them to meet.
        float lo = (oy + ox) * 1f;    // Distance between side and the place the corners should be.
        // xa puts the left corners lo outside the hole, and xb places the right corners so they
        // end lo past the hole's right edge. The top and bottom sides stretch from xc to xb. With
        // holex = 108, wide = 864, cwth = 156 and lo = 90, this gives xa = 18, xc = 174, xb = 906
        // (ending at 972 + 90 = 1062) and sidew = 732.
        float xa = holex - lo;
        float xc = xa + fcwth;
        float xb = holex + wide - (fcwth - lo);
        float sidew = xb - xc;
        float ya = holey - lo;

        // One Rect is reused, and each step changes only the fields that differ from the previous
        // piece, so the drawing steps must stay in this order.
        Rect dst = new Rect();

        // Upper left
        dst.left = (int)xa;
        dst.top = (int)ya;
        dst.right = dst.left + cwth;
        dst.bottom = dst.top + chth;
        canvas.drawBitmap(ult.getBitmap(), src, dst, pt);

        // Upper right
        dst.left = (int) xb;
        dst.right = dst.left + cwth;
        canvas.drawBitmap(ulr.getBitmap(), src, dst, pt);

        // Upper side
        dst.left = (int) xc;
        // Top and bottom are still those of the upper-left step, so this side runs along the top
        // row at corner height.
        dst.right = dst.left + (int) sidew;
        canvas.drawBitmap(tp.getBitmap(), src, dst, pt);

        // Lower left
        float yb = holey + high - (fchth - lo);
        dst.left = (int)xa;
        dst.top = (int) yb;
        dst.right = dst.left + cwth;
        dst.bottom = dst.top + chth;
        canvas.drawBitmap(llt.getBitmap(), src, dst, pt);

        // Lower right
        dst.left = (int) xb;
        dst.right = dst.left + cwth;
        canvas.drawBitmap(llr.getBitmap(), src, dst, pt);

        // Lower side
        dst.left = (int) xc;
        dst.right = dst.left + (int) sidew;
        canvas.drawBitmap(bottom.getBitmap(), src, dst, pt);

        // Left side
        float yc = ya + fchth;
        dst.left = (int)xa;
        dst.top = (int) yc;
        dst.right = dst.left + cwth;
        dst.bottom = dst.top + (int)(yb - yc);
        canvas.drawBitmap(lt.getBitmap(), src, dst, pt);

        // Right side
        dst.left = (int) xb;
        dst.right = dst.left + cwth;
        canvas.drawBitmap(rt.getBitmap(), src, dst, pt);

        // Need an overlay to draw on mapped to the scrren
        overlayImageView = findViewById(R.id.qrbackground);

        // The view lookup depends on setContentView having already run in onCreate.
        overlayImageView.setImageBitmap(bitmap);
    }

    /**
     * Overlay for Android P and later. The layout is the same as generateOverlay, except that
     * frame pieces use their raw pixel size with no density scaling, corners are drawn full size
     * rather than half, and the corner offset is fixed.
     */
    void generateOverlay28()
    {
        // Get size of the Display
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Log.d("QRCodeFrame", "DisplayMetrics: density" + metrics.density + " densitydpi " + metrics.densityDpi
                + " widthPixels " + metrics.widthPixels + " heightPixels " + metrics.heightPixels);
        Point typeless_size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(typeless_size);
        int realwidth = typeless_size.x;
        int realheight = typeless_size.y;
        Log.d("QRCodeFrame", "RealSize: " + realwidth + " x " + realheight);

        // Set up the canvas to draw on
        Bitmap bitmap =
                Bitmap.createBitmap(realwidth, realheight, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(metrics.densityDpi);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // Decide on the size of our background tiles
        BitmapDrawable tile = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrbg_tile);
        int tilesize_w = tile.getBitmap().getScaledWidth(canvas);
        int tilesize_h = tile.getBitmap().getScaledHeight(canvas);
        Log.d("QRCodeFrame", "Tile density: " + tile.getBitmap().getDensity() + " w " + tile.getBitmap().getWidth() + " sw " + tilesize_w + " h " + tile.getBitmap().getHeight() + " sh " + tilesize_h);

        // Paint tiles around the whole screen
        for (int xl = 0; xl <= realheight; xl += tilesize_h)
            for (int xw = 0; xw <= realwidth; xw += tilesize_w)
                canvas.drawBitmap(tile.getBitmap(), xw, xl, paint);

        // Paint over the background with a "hole" for the preview
        float left = (float) realwidth * ((1.0f - kPreviewPercentWidth) * 0.5f);
        float top = (float) realheight * ((1.0f - kPreviewPercentHeight) * 0.5f);
        float wide = (float) realwidth * kPreviewPercentWidth;
        float high = (float) realheight * kPreviewPercentHeight;
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left, top, left + wide, top + high, paint);

        // Get the corner and side pictures
        BitmapDrawable bottom = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_bottom);
        BitmapDrawable lt = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_left);
        BitmapDrawable llt = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_lowerleft);
        BitmapDrawable llr = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_lowerright);
        BitmapDrawable rt = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_right);
        BitmapDrawable tp = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_top);
        BitmapDrawable ult = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_upperleft);
        BitmapDrawable ulr = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.qrf_upperright);

        // Draw frame corner/side pictures around the preview, at their unscaled size
        Paint pt = new Paint();
        // With these raw sizes, a 156-pixel piece with holex = 108 and wide = 864 gives xa = 63,
        // xc = 219, xb = 972 - 111 = 861 and sidew = 642.
        int cwidth = bottom.getBitmap().getWidth();
        int cheight = bottom.getBitmap().getHeight();
        float fcwth = cwidth;
        float fchth = cheight;
        Rect src = new Rect(0, 0, cwidth, cheight);

        float holex = (realwidth - wide) * 0.5f;    // Left edge of the hole
        float holey = (realheight - high) * 0.5f;   // Top edge of the hole
        // Equals the offset generateOverlay computes when its half-size piece is 78 pixels wide,
        // since tscale is then 1 and 11 + 34 = 45.
        float lo = 45f;    // Distance between side and the place the corners should be.
        float xa = holex - lo;
        float xc = xa + fcwth;
        float xb = holex + wide - (fcwth - lo);
        float sidew = xb - xc;
        float ya = holey - lo;

        Rect dst = new Rect();

        // Upper left
        dst.left = (int) xa;
        dst.top = (int) ya;
        dst.right = dst.left + cwidth;
        dst.bottom = dst.top + cheight;
        canvas.drawBitmap(ult.getBitmap(), src, dst, pt);

        // Upper right
        dst.left = (int) xb;
        dst.right = dst.left + cwidth;
        canvas.drawBitmap(ulr.getBitmap(), src, dst, pt);

        // Upper side
        dst.left = (int) xc;
        dst.right = dst.left + (int) sidew;
        canvas.drawBitmap(tp.getBitmap(), src, dst, pt);

        // Lower left
        float yb = holey + high - (fchth - lo);
        dst.left = (int) xa;
        dst.top = (int) yb;
        dst.right = dst.left + cwidth;
        dst.bottom = dst.top + cheight;
        canvas.drawBitmap(llt.getBitmap(), src, dst, pt);

        // Lower right
        dst.left = (int) xb;
        dst.right = dst.left + cwidth;
        canvas.drawBitmap(llr.getBitmap(), src, dst, pt);

        // Lower side
        dst.left = (int) xc;
        dst.right = dst.left + (int) sidew;
        canvas.drawBitmap(bottom.getBitmap(), src, dst, pt);

        // Left side
        float yc = ya + fchth;
        dst.left = (int) xa;
        dst.top = (int) yc;
        dst.right = dst.left + cwidth;
        dst.bottom = dst.top + (int) (yb - yc);
        canvas.drawBitmap(lt.getBitmap(), src, dst, pt);

        // Right side
        dst.left = (int) xb;
        dst.right = dst.left + cwidth;
        canvas.drawBitmap(rt.getBitmap(), src, dst, pt);

        // Need an overlay to draw on mapped to the scrren
        overlayImageView = findViewById(R.id.qrbackground);

        overlayImageView.setImageBitmap(bitmap);
    }

    /**
     * Sends the action-bar home button through onBackPressed, so it also plays the click and
     * writes the cancel file; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Let the activity handle the back press
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cancel file and the result are set before super.onBackPressed finishes the activity,
     * because a result set after finishing is not delivered.
     */
    @Override
    public void onBackPressed() {
        // Report the scan as cancelled
        playClickSound();
        writeCancelString();
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Passes facing 1 when checked and 0 when not, then stops and restarts the preview so the
     * source restarts with the new setting.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d(TAG, "Set facing");
        if (cameraSource != null) {
            cameraSource.setFacing(isChecked ? 1 : 0);
        }

        preview.stop();
        startCameraSource();
    }

    /**
     * requestWindowFeature has to come before setContentView, and setContentView before every
     * findViewById, including the one in the overlay methods.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qrcode);

        preview = findViewById(R.id.firePreview);
        if (preview == null) {
            Log.d(TAG, "Preview is null");
        }

        ImageButton button = findViewById(R.id.imageButton);
        // Takes the same cancel path as back: plays the sound and writes the file, but finishes
        // without calling setResult.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                writeCancelString();
                finish();
            }
        });

        // Without the permission, no camera source is made here; onRequestPermissionsResult
        // creates it once camera access is granted.
        if (allPermissionsGranted()) {
            createCameraSource();
        } else {
            getRuntimePermissions();
        }

        // API 28 (P) and newer get generateOverlay28, while older releases get generateOverlay.
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= android.os.Build.VERSION_CODES.P)
            generateOverlay28();
        else
            generateOverlay();
    }

    @Override
    public void onDestroy() {
        stopClickSound();
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    protected void onPause() {
        // Stops the preview while the activity is not in the foreground; onResume starts it again.
        super.onPause();
        preview.stop();
    }

    /**
     * Creates the camera source as soon as the camera entry comes back granted. A denial leaves
     * cameraSource null, so startCameraSource keeps doing nothing.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    createCameraSource();
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        startCameraSource();
    }

    /**
     * Releases any previous player first, so only one MediaPlayer is held at a time, then creates
     * and starts a new one; MediaPlayer.create returns an already prepared player.
     */
    protected void playClickSound()
    {
        stopClickSound();
        clickPlayer = MediaPlayer.create(getApplicationContext(), R.raw.button_tap);
        clickPlayer.start();
    }

    /**
     * Does nothing when no player is held. Otherwise the player is stopped only if still playing,
     * then released and cleared.
     */
    protected void stopClickSound()
    {
        if (clickPlayer != null) {
            if (clickPlayer.isPlaying())
                clickPlayer.stop();
            clickPlayer.release();
            clickPlayer = null;
        }
    }
}
