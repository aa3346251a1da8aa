package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A camera frame showing a wristband's QR code is read, and the band code is handed to the
 * land game through bandcode.txt; a code not in the band format is refused with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class BandCodeScanTest {
    private static final String BAND = "0123456789abcdef0123456789ABCDEF01234567";
    private static final int SIZE = 240;

    private Activity scanner;
    private BarcodeScanningProcessor processor;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        scanner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        processor = new BarcodeScanningProcessor(scanner.getApplicationContext(), scanner);
    }

    /** A camera preview frame (NV21) of the printed code, as CameraSource hands them over. */
    private static ByteBuffer frame(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] nv21 = new byte[SIZE * SIZE * 3 / 2];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                nv21[y * SIZE + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        for (int i = SIZE * SIZE; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return ByteBuffer.wrap(nv21);
    }

    private void scan(String text) throws Exception {
        processor.process(frame(text), new FrameMetadata.Builder().setWidth(SIZE).setHeight(SIZE)
                .setRotation(0).setCameraFacing(CameraSource.CAMERA_FACING_BACK).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBandCodeOfAScannedLinkIsHandedToTheGame() throws Exception {
        scan("https://band.example/register?id=" + BAND);

        File handed = new File(scanner.getFilesDir(), "bandcode.txt");
        assertEquals(BAND, new String(Files.readAllBytes(handed.toPath()), StandardCharsets.US_ASCII));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCodeNotInTheBandFormatIsRefused() throws Exception {
        scan("https://band.example/register?id=12345");

        assertFalse(new File(scanner.getFilesDir(), "bandcode.txt").exists());
        assertFalse(scanner.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusalDismissedWithBackDoesNotSilenceTheNextRefusal() throws Exception {
        scan("https://band.example/register?id=12345");
        Dialog first = ShadowDialog.getLatestDialog();
        first.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        scan("https://band.example/register?id=12345");

        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
