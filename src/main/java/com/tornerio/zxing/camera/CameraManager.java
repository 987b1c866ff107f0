/*
 * Owns the one camera of the scan screen, held in a static instance that init creates. openDriver
 * opens the camera on a surface and picks a preview size. startPreview must run before
 * requestPreviewFrame and requestAutoFocus, which otherwise do nothing. Each request stores a
 * handler and message code, and the matching camera callback sends one message and then forgets
 * the handler. getFramingRect and buildLuminanceSource share the cached screen size, so the
 * on-screen square maps onto the same share of a frame.
 */
package com.tornerio.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * The camera of the scan screen (portrait): opens it on a preview surface, hands single preview
 * frames and auto-focus events to a handler, and knows the framing rectangle the code has to be
 * in, both on screen and in (rotated) preview frames.
 */
public final class CameraManager {

    /**
     * Bounds in pixels for the side of the square framing rectangle.
     */
    private static final int MIN_FRAME = 240;
    private static final int MAX_FRAME = 720;

    /**
     * Created once by init; get returns null until then.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point screenResolution;
    private Point previewResolution;
    private Rect framingRect;
    private boolean previewing;

    private Handler previewHandler;
    private int previewMessage;
    private Handler focusHandler;
    private int focusMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The field is cleared after sending, so each request yields at most one message, and
            // a callback that arrives after stopPreview finds null and sends nothing.
            Handler handler = previewHandler;
            if (handler != null && previewResolution != null) {
                handler.obtainMessage(previewMessage, previewResolution.x, previewResolution.y, data)
                        .sendToTarget();
                previewHandler = null;
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Handler handler = focusHandler;
            if (handler != null) {
                // The 1.5 s delay spaces out focus cycles, since the capture handler asks for
                // focus again when this message arrives.
                handler.sendMessageDelayed(handler.obtainMessage(focusMessage, success), 1500L);
                focusHandler = null;
            }
        }
    };

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera and shows its preview on the holder's surface.
     *
     * @throws IOException when no camera can be opened or the surface cannot be used
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open returns null when the device has no back-facing camera; that case
            // becomes an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // Runs only when no camera is open; a call while one is open leaves the camera and its
            // surface unchanged.
            configure();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            framingRect = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Pending requests are dropped, so no callback after the stop sends a message.
            previewHandler = null;
            focusHandler = null;
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message (arg1 width, arg2 height, obj data). */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            // One-shot: the camera delivers only the next frame, and the caller must request again
            // for another.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Focuses once; message reaches handler 1.5 s after focusing ends. */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            focusHandler = handler;
            focusMessage = message;
            // If autoFocus throws, the same message is still sent after 1.5 s with false, so the
            // receiver's focus loop keeps its pace.
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // no auto focus on this camera: try again later
                handler.sendMessageDelayed(handler.obtainMessage(message, false), 1500L);
                focusHandler = null;
            }
        }
    }

    /**
     * The square the code has to be in, centred on the screen: 5/8 of the shorter screen side,
     * kept between 240 and 720 pixels.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = getScreenResolution();
            // Example: a 1080 x 1920 screen gives 1080 * 5 / 8 = 675, inside the bounds, so left =
            // 202, top = 622 and the square runs from 202,622 to 877,1297.
            int side = Math.min(screen.x, screen.y) * 5 / 8;
            side = Math.max(MIN_FRAME, Math.min(MAX_FRAME, side));
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * Luminance of the framing rectangle in a preview frame that was already turned upright
     * (width and height are those of the upright frame).
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect frame = getFramingRect();
        Point screen = getScreenResolution();
        // Screen coordinates scale to frame coordinates with integer division; with the rectangle
        // above and an upright 720 x 1280 frame, left = 202*720/1080 = 134, right = 584, top = 414
        // and bottom = 864, a 450 x 450 crop.
        int left = frame.left * width / screen.x;
        int right = frame.right * width / screen.x;
        int top = frame.top * height / screen.y;
        int bottom = frame.bottom * height / screen.y;
        return new PlanarYUVLuminanceSource(data, width, height, left, top,
                right - left, bottom - top, false);
    }

    private void configure() {
        Camera.Parameters parameters = camera.getParameters();
        Point screen = getScreenResolution();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            // the preview is turned by 90 degrees, so its width runs along the screen's height
            int bestDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                // A size matching the rotated screen exactly scores 0; for a 1080 x 1920 screen,
                // 1920 x 1080 wins over 1280 x 720, which scores 640 + 360 = 1000.
                int diff = Math.abs(size.width - screen.y) + Math.abs(size.height - screen.x);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            previewResolution = new Point(best.width, best.height);
        } else {
            // Without a supported list the camera's current size is kept, so previewResolution is
            // always set after configure.
            Camera.Size current = parameters.getPreviewSize();
            previewResolution = new Point(current.width, current.height);
        }
        camera.setParameters(parameters);
        // Turns the on-screen preview to match the portrait screen; the frames passed to the
        // callback stay in the sensor's landscape layout.
        camera.setDisplayOrientation(90);
    }

    private Point getScreenResolution() {
        if (screenResolution == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        }
        return screenResolution;
    }
}
