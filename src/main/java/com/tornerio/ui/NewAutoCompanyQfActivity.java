/*
 * Shows one company certificate page, the business licence when the "type" extra is "companyzz"
 * and the authorisation letter otherwise. onCreate binds the views with ButterKnife, then initView
 * reads audit status, any existing image URL and an upload flag from the intent, sets the titles
 * and image, and prepares the photo picker. OnClick handles back, opening the picker on the image,
 * and the re-upload button, which resets the image and sends an uploadAgain request with image
 * type 6 or 10.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

/**
 * 工商营业执照、企业授权页面
 */

public class NewAutoCompanyQfActivity extends CommonBaseActivity {


    ImageView imageViewBack;
    MyTextView backName;
    /* 顶部标题 */
    MyTextView tvTopTitle;
    MyTextView tvUploadNew;
    private GetPhotoDialogFragment photoDialog;
    RelativeLayout leftImgLinear;
    SoleImageView leftImg;
    MyTextView titleRightTv;
    /**
     * Stays "-1" when the intent has no status; "1" and "0" lock the image, while "2" or "-1"
     * allow the re-upload button.
     */
    String auditStatus = "-1";
    /**
     * Empty means no image yet, so the placeholder is shown and the image is tappable.
     */
    String defaultImageUrl = "";
    private boolean isUpload;
    private String type = "";
    /**
     * 6 for the licence and 10 for the authorisation letter; sent as the imgType parameter.
     */
    int uploadType = 0;

    /**
     * 重新上传
     *
     * @param type 上传类型 6:营业执照 10:企业授权书
     */
    private void uploadAgain(String type) {
        // URL is the base, "uploadAgain", the image type and the user parameters, e.g. imgType=6
        // for the licence; the response goes to NewAutoCompanyCallback with this activity.
        String url = ApiUrls.renzhengMethodUrl + "uploadAgain" + "&imgType=" + type + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url,
                new NewAutoCompanyCallback(this));
    }

    private void setUpPhotoDialog() {
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setPickMode(10);
        // type must already hold the intent value, which is why initView calls this method last.
        if (type.equals("companyzz")) {
            uploadType = 6;
        } else {
            uploadType = 10;
        }
        // The picked photo is handed to this listener, which receives this activity.
        photoDialog.setListener(new CompanyCertificatePhotoPickListener(this));
    }


    private void initView() {
        if (getIntent().getStringExtra("isAuditStatus") != null) {//获取审核状态
            auditStatus = getIntent().getStringExtra("isAuditStatus");
        }
        if (getIntent().getStringExtra("default") != null) {//获取已有图片地址
            defaultImageUrl = getIntent().getStringExtra("default");
        }
        isUpload = getIntent().getBooleanExtra("isUpLoade", false);

        // Any value other than "companyzz" is treated as the authorisation letter.
        type = getIntent().getStringExtra("type");
        if (type.equals("companyzz")) {
            backName.setText("工商营业执照");
            tvTopTitle.setText(getString(R.string.company_notify_title));
        } else {
            backName.setText("企业授权书");
            tvTopTitle.setText(getString(R.string.company_sq_notify_title));
        }

        // An existing image is shown and disabled so taps do nothing; otherwise the placeholder is
        // shown and enabled.
        if (StringUtils.isNotEmpty(defaultImageUrl)) {
            leftImg.setImageUrl(defaultImageUrl);
            leftImg.setEnabled(false);
        } else {
            leftImg.setImageResource(R.drawable.icon_addperson_auto);
            leftImg.setEnabled(true);
        }

        // For example isUpload true with status "2" shows the button, while status "0" or "1"
        // keeps it hidden.
        if (isUpload && (auditStatus.equals("2") || auditStatus.equals("-1"))) { //设置重新上传按钮的显示
            tvUploadNew.setVisibility(View.VISIBLE);
        }
        setUpPhotoDialog();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back://返回
                finish();
                break;
            case R.id.left_img://图片
                // Taps are ignored while the status is "1" or "0".
                if (auditStatus.equals("1") || auditStatus.equals("0"))
                    return;
                CommonUtils.showPhotoDialog(this, photoDialog);
                break;
            case R.id.left_tv_uploadnew://重新上传
                tvUploadNew.setVisibility(View.GONE);
                leftImg.setImageResource(R.drawable.icon_addperson_auto);

                if (type.equals("companyzz")) {//判断当前是营业执照还是授权书
                    uploadType = 6;
                } else {
                    uploadType = 10;
                }

                // Sends the type as text, e.g. "10" for the authorisation letter.
                uploadAgain(uploadType + "");
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newautocompany_layout);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        initView();
    }
}
