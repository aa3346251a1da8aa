package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talbeza.hollywoodresort.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The wristband scan through its screen: the land game's scanner opens with the camera allowed, a frame showing a
 * wristband's code is handed to the game through bandcode.txt and closes the scanner; its close
 * button hands "cancel" instead.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScreenTest {
    private static final String BAND = "0123456789abcdef0123456789ABCDEF01234567";
    private static final int SIZE = 240;

    private QRCodeActivity scanner;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
    }

    private String handed() throws Exception {
        return new String(Files.readAllBytes(new File(scanner.getFilesDir(), "bandcode.txt").toPath()),
                StandardCharsets.US_ASCII);
    }

    @Test
    public void aScannedBandIsHandedToTheGameAndTheScannerCloses() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("https://band.example/register?id=" + BAND,
                BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] nv21 = new byte[SIZE * SIZE * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            nv21[i] = i < SIZE * SIZE ? (byte) (code.get(i % SIZE, i / SIZE) ? 0 : 255) : (byte) 128;
        }
        // The processor the screen installs on its camera source, given the camera's frame.
        new BarcodeScanningProcessor(scanner.getApplicationContext(), scanner).process(ByteBuffer.wrap(nv21),
                new FrameMetadata.Builder().setWidth(SIZE).setHeight(SIZE).setRotation(0)
                        .setCameraFacing(CameraSource.CAMERA_FACING_BACK).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BAND, handed());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theCloseButtonHandsCancelToTheGame() throws Exception {
        View close = scanner.findViewById(R.id.imageButton);
        close.performClick();

        assertEquals("cancel", handed());
        assertTrue(scanner.isFinishing());
    }
}
