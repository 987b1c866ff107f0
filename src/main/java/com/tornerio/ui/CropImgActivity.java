/*
 * Shows an image whose file path arrives in the intent, lets the user draw a crop region on it,
 * and saves that region to a fixed cache file. Confirming a saved crop opens a progress dialog and
 * posts message 1 to CropImgHandler 500 ms later. Uploading a file and asking the text-recognition
 * service about an image URL are separate requests, with replies going to CropImgCallback and
 * OcrResultCallback. The title-bar camera icon can reopen the photo picker unless the search entry
 * is 10.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.CropShapeView;
import com.example.ui.R;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class CropImgActivity extends AppCompatActivity implements View.OnClickListener {

    private CropShapeView cropView;
    private ImageView titleLeftIcon, titleRightIcon;
    private TextView titleText, confirmText, chooseAgainText;
    private GetPhotoDialogFragment photoDialog;

    /**
     * Receives the delayed message 1 sent after a crop is saved; it is given this activity.
     */
    private Handler mHandler = new CropImgHandler(this);

    /**
     * Compressed image kept so "choose again" can put it back on the crop view after clearing the
     * drawn region.
     */
    private Bitmap bitmap;
    String imagePath;
    /**
     * Single shared output file, so every confirmed crop overwrites the previous one.
     */
    static final String cropImgPath = Constant.CACHE_DIR + "/cropImg.jpg"; //剪切后的图片

    /**
     * 上传图片
     */
    final void uploadImage(String filePath) {
        // Null or empty paths send nothing and trigger no callback.
        if (StringUtils.isNotEmpty(filePath)) {
            HttpRequestManager.getInstance().getWithParam(ApiUrls.uploadImgUrl, filePath, new CropImgCallback(this));
        }
    }

    /**
     * 请求识别图片中的文字
     */
    final void analyseTextImage(String url) {
        String cropSearch = ApiUrls.analyseBaseUrl + "methodData=AnalyseTextImg&TextImgUrl=" + url;
        HttpRequestManager.getInstance().getText(cropSearch, new OcrResultCallback(this));
    }

    /**
     * 加载要处理的图片
     */
    final void loadBitmap() {
        if (!TextUtils.isEmpty(imagePath)) {
            bitmap = BitmapUtil.compressBitmap(imagePath);
            cropView.setImageBitmap(bitmap);
            // Clears any region left from an earlier image so the new bitmap starts with no
            // selection.
            cropView.clearCrop();
        }
    }

    private void initView() {
        cropView = (CropShapeView) findViewById(R.id.iv_need_crop);
        titleLeftIcon = (ImageView) findViewById(R.id.title_left_iv);
        titleLeftIcon.setOnClickListener(this);
        titleRightIcon = (ImageView) findViewById(R.id.title_right_iv);
        titleRightIcon.setImageResource(R.drawable.search_camera_icon);
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        chooseAgainText = (TextView) findViewById(R.id.tv_choose_again);
        confirmText = (TextView) findViewById(R.id.tv_confirm_use);
        titleText.setText("展示图片");
        chooseAgainText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        Intent intent = getIntent();
        String imgPath = intent.getStringExtra("imgPath");
        this.imagePath = imgPath;
        loadBitmap();
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setPickMode(10);
        // The picker's result comes back through CropImgPhotoCallback, which holds this activity.
        photoDialog.setListener(new CropImgPhotoCallback(this));
    }

    int searchKey; // 搜索入口标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, which leaves the camera dialog enabled.
        searchKey = intent.getIntExtra("iSearchKey", -1);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_iv:
                if (searchKey != 10)// 为10时不弹出拍照对话框
                    CommonUtils.showPhotoDialog(CropImgActivity.this, photoDialog);
                break;
            case R.id.tv_choose_again: //重新裁剪
                cropView.clearCrop();
                cropView.setImageBitmap(bitmap);
                break;
            case R.id.tv_confirm_use: // 保存裁剪区域
            {
                // When saveCrop reports failure the user is asked to draw the search region first,
                // and nothing is sent.
                boolean isSaved = cropView.saveCrop(cropImgPath);
                if (isSaved) {
                    showProgressDialog("正在识别图片中...", true);
                    // Handling of message 1 is left to the handler, half a second after the dialog
                    // appears.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                } else
                    Toast.makeText(getApplicationContext(), "请画出要搜索的区域", Toast.LENGTH_SHORT).show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Holds the most recently created dialog; each showProgressDialog call replaces the reference.
     */
    com.tornerio.dialog.MessageLoadingDialog progressDialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session calls are paired with onResume so each visible period is counted.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void showProgressDialog(String message, boolean isCancel) {
        // Skips showing a dialog window when the activity is already finishing.
        if (!this.isFinishing()) {
            progressDialog = new com.tornerio.dialog.MessageLoadingDialog(this);
            progressDialog.setLoadingText(message);
            progressDialog.setCancelable(isCancel);
            progressDialog.show();
        }
    }
}
