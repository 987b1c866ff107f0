/*
 * Runs the QR scanning screen, reading codes either from the camera preview or from a picked
 * image. onResume opens the camera at once when the preview surface exists, or otherwise waits for
 * surfaceCreated. initCamera opens the camera driver and creates a CaptureActivityHandler, and
 * onPause stops that handler and closes the driver. A decoded camera result enters through
 * handleDecode, which beeps, vibrates and passes the text to handleResultText. A picked image
 * (request 100) is decoded on a new thread with CaptureScanRunnable, and decodeImageFile reads a
 * QR code from a file path. Text starting with the web-login prefix opens WebSoleLoginActivity for
 * a logged-in user; any other text is returned to the caller as a result.
 */
package com.tornerio.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.tornerio.zxing.camera.CameraManager;
import com.tornerio.zxing.decoding.BitmapLuminanceSource;
import com.tornerio.zxing.decoding.CaptureActivityHandler;
import com.tornerio.zxing.decoding.InactivityTimer;
import com.tornerio.zxing.view.ViewfinderView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class MipcaActivityCapture extends CommonBaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists: set in surfaceCreated, cleared in surfaceDestroyed.
     * onResume reads it to choose between opening the camera now and waiting for the surface.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * The progress dialog, image path and bitmap have package access, so other classes in this
     * package can reach them.
     */
    ProgressDialog progressDialog;
    String scanImagePath;
    Bitmap scanBitmap;
    private String fromWhere;

    Handler mHandler = new CaptureHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_qr_code_capture);
        // A failed init is only printed; the screen still opens.
        try {
            CameraManager.init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        fromWhere = getIntent().getStringExtra("from_where");
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        ImageView backView = findViewById(R.id.button_back);
        backView.setOnClickListener(this);

        // Starts false so the first onResume registers the surface callback instead of opening the
        // camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Toast.makeText(this, getResources().getString(R.string.scan_notify),Toast.LENGTH_LONG).show();
                    break;
                case 100:
                    //获取选中图片的路径
                    Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        scanImagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    cursor.close();
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("正在扫描...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The path is set and the dialog shown before the thread starts. The dialog
                    // cannot be cancelled, so it stays until other code dismisses it.
                    new Thread(new CaptureScanRunnable(this)).start();
                    break;
            }
        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.button_back) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // No code here sets these to anything else, so each handler is created with null formats
        // and a null character set.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is off unless the ringer is in normal mode; silent and vibrate modes turn it
        // off.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped before the camera driver is closed and set to null, so the next
        // initCamera creates a fresh one.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * An IOException returns without creating a handler. A RuntimeException is taken as blocked
     * camera access: the screen finishes and shows a toast.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            finish();
            Toast.makeText(this, "权限已被禁止，请在手机设置中开启", Toast.LENGTH_LONG).show();
            return;
        }
        // Guards against a second handler when initCamera runs again while one already exists.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Repeated surfaceCreated calls open the camera only once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    /**
     * Listener passed to the beep player so it can act when playback completes.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);

    void handleResultText(String result, Bitmap barcode) {

        // Null or empty text shows a toast and ends the call without setting a result or leaving
        // the screen.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            return;
        }

         Logger.print("scan", "scanResult == " + result);
         // This prefix marks a web login code; it needs a logged-in user, otherwise the login
         // dialog is shown and nothing else happens.
         if (result.startsWith("https://qr.example/ver4.0/qrl.ashx?action=l&")) {

             if (!MChatApplication.getInstance().isLogin) {
                 CommonUtils.showLoginDialog(this);
                 return;
             }

            // The raw scan text and the screen's origin are forwarded to WebSoleLoginActivity, and
            // this screen stays open.
            Intent intent = new Intent(this, WebSoleLoginActivity.class);
            intent.putExtra("Scan_result", result);
            intent.putExtra("from_where", fromWhere);
            startActivity(intent);

        } else {

            // Any other text goes back to the caller under the key "result" with RESULT_OK, and
            // the screen closes.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        }
    }

    private void initBeepSound() {
        // The player is created only once and only while the beep is enabled. An IOException while
        // loading the sound sets it back to null, which turns off the beep.
        if (playBeep && mediaPlayer == null) {
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Fixed volume of 0.10 on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A 200 ms vibration for each decoded result.
            vibrator.vibrate(200L);
        }
    }
    /**
     * Refreshes the inactivity timer first, then gives feedback, then handles the text.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        handleResultText(rawResult.getText(), barcode);
    }
    /**
     * 扫描二维码图片的方法
     */
    public Result decodeImageFile(String path) {

        // A null or empty path returns null without touching the file.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into options; no pixels are loaded.
        options.inJustDecodeBounds = true;  //获取新的大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // The sample size scales the image to about 200 px high; for example, outHeight 1000 gives
        // 5, and BitmapFactory may round that down to a power of two such as 4. Heights under 200
        // give 0, which is raised to 1 for full size.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        // HybridBinarizer turns the luminance values into the black-and-white bitmap the QR reader
        // needs.
        BinaryBitmap bitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));

        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
        try {

            // Any exception during decoding returns null, so null means no QR code was read from
            // the image.
            return reader.decode(bitmap1, hints);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
