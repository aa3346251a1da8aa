package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.firebase.ml.common.FirebaseMLException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the camera and hands each preview frame (NV21) to the frame processor, with the frame's
 * size and the rotation that makes it upright.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private static final String TAG = "CameraSource";
    private static final int DUMMY_TEXTURE_NAME = 100;

    private final Activity activity;
    private final Object processorLock = new Object();
    private Camera camera;
    private int facing = CAMERA_FACING_BACK;
    private int rotation;
    private int previewWidth;
    private int previewHeight;
    private SurfaceTexture dummyTexture;
    private VisionImageProcessor frameProcessor;

    public CameraSource(Activity activity) {
        this.activity = activity;
    }

    public void setMachineLearningFrameProcessor(VisionImageProcessor processor) {
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
            frameProcessor = processor;
        }
    }

    /** Which camera to use; takes effect on the next start. */
    public synchronized void setFacing(int facing) {
        if (facing != CAMERA_FACING_BACK && facing != CAMERA_FACING_FRONT) {
            throw new IllegalArgumentException("Invalid camera: " + facing);
        }
        this.facing = facing;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Opens the camera and starts the preview into the given surface. */
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera != null) {
            return this;
        }
        camera = createCamera();
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            camera.release();
            camera = null;
            throw e;
        }
        camera.startPreview();
        return this;
    }

    /** Opens the camera and starts a preview that is not shown. */
    public synchronized CameraSource start() throws IOException {
        if (camera != null) {
            return this;
        }
        camera = createCamera();
        dummyTexture = new SurfaceTexture(DUMMY_TEXTURE_NAME);
        camera.setPreviewTexture(dummyTexture);
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            try {
                camera.setPreviewDisplay(null);
                camera.setPreviewTexture(null);
            } catch (IOException e) {
                Log.e(TAG, "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }
    }

    public void release() {
        synchronized (processorLock) {
            stop();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = findCamera(facing);
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (size == null && sizes != null && !sizes.isEmpty()) {
            size = sizes.get(0);
        }
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        rotation = frameRotation(cameraId, camera);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                processFrame(data);
            }
        });
        return camera;
    }

    private void processFrame(byte[] data) {
        if (data == null) {
            return;
        }
        synchronized (processorLock) {
            if (frameProcessor == null) {
                return;
            }
            FrameMetadata metadata = new FrameMetadata.Builder()
                    .setWidth(previewWidth)
                    .setHeight(previewHeight)
                    .setRotation(rotation)
                    .setCameraFacing(facing)
                    .build();
            try {
                frameProcessor.process(ByteBuffer.wrap(data), metadata);
            } catch (FirebaseMLException e) {
                Log.e(TAG, "Failed to process frame: " + e);
            }
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /** The frame rotation in quarter turns (0 to 3) that makes the frame upright on screen. */
    private int frameRotation(int cameraId, Camera camera) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int angle;
        int displayAngle;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        camera.setDisplayOrientation(displayAngle);
        return angle / 90;
    }
}
