/*
 * Handles messages on the decode thread's looper: DECODE carries a landscape preview frame with
 * its size, and QUIT ends the looper. Each frame is rotated, cropped to the framing rectangle by
 * CameraManager, binarized and read. Exactly one reply, success with the result or failure, goes
 * back to the capture handler.
 */
package com.tornerio.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tornerio.zxing.camera.CameraManager;

import java.util.Hashtable;

/**
 * Runs on the decode thread: turns a preview frame upright, looks for a code in the framing
 * rectangle and tells the capture handler whether one was found.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivityHandler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(CaptureActivityHandler captureHandler, Hashtable<DecodeHintType, Object> hints) {
        this.captureHandler = captureHandler;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case CaptureActivityHandler.DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case CaptureActivityHandler.QUIT:
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    // Quitting the looper lets DecodeThread.run return, which ends the thread.
                    myLooper.quit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param data   the frame in YUV (NV21), landscape as the camera gives it
     * @param width  the frame's width
     * @param height the frame's height
     */
    private void decode(byte[] data, int width, int height) {
        // the screen is portrait: turn the luminance plane by 90 degrees clockwise
        byte[] upright = new byte[data.length];
        // Only the first width * height bytes, the luminance plane, are filled; the rest of the
        // buffer stays zero and is not read by the luminance source.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) goes to row x, column height - 1 - y of the upright image, which is
                // height pixels wide; with width 4 and height 3, (0, 0) lands at index 2, the end
                // of the first row.
                upright[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        // Width and height swap because the upright frame is as wide as the camera frame is tall.
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(upright, height, width);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException notFound) {
            // no code in this frame
        } finally {
            // reset clears the state that decodeWithState keeps, before the next frame is read.
            reader.reset();
        }
        if (result != null) {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
