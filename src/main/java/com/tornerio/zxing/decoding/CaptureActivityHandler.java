/*
 * Runs on the main thread and drives scanning by message. The constructor starts the decode thread
 * and the preview, then requests the first frame and focus. A failed decode asks the camera for
 * another frame aimed at the decode thread's handler. A success passes the result to the activity
 * and stops asking. The state gates the focus loop, and quit tears everything down in order.
 */
package com.tornerio.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tornerio.ui.MipcaActivityCapture;
import com.tornerio.zxing.camera.CameraManager;
import com.tornerio.zxing.view.ResultPointForwarder;

import java.util.Vector;

/**
 * Main-thread side of scanning: starts the preview, keeps the camera focusing, feeds preview
 * frames to the decode thread until one decodes, then hands the result to the scan screen.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * Message codes shared with DecodeHandler; both handlers switch on them.
     */
    static final int AUTO_FOCUS = 1;
    static final int DECODE = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int QUIT = 5;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final MipcaActivityCapture activity;
    private final DecodeThread decodeThread;
    private State state;

    /**
     * @param decodeFormats the formats to look for; null means QR, 1D and Data Matrix codes
     * @param characterSet  the text encoding of the codes, or null to let the reader guess
     */
    public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet,
                new ResultPointForwarder(activity.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets restartPreviewAndDecode pass its guard and switch to PREVIEW.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // keep focusing while the preview runs
                if (state == State.PREVIEW) {
                    // Only in PREVIEW: after a result or quit, the focus message is dropped and
                    // the loop ends.
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // No new frame is requested here, so decoding stops after the first result.
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj, (Bitmap) null);
                break;
            case DECODE_FAILED:
                // try the next frame
                state = State.PREVIEW;
                // getHandler may block until the decode thread has created its handler.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    /** Stops the preview and the decode thread; the handler takes no further messages. */
    public void quit() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // QUIT makes the decode thread quit its looper, and join waits at most 500 ms for the
        // thread to end.
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results and focus messages already queued, so none reaches the activity after
        // quit.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }
}
