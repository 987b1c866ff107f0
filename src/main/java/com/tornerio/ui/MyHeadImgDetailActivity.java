/*
 * Shows the current user's head image or company logo full-screen in an ImageDetailFragment and
 * uploads a replacement as a multipart POST. The "from" intent extra (default 1) picks the mode: 1
 * shows CurrentUser.headImg with the head-image upload message, and 2 shows companyLogoUrl with
 * the logo message. The photo dialog's listener is built around this activity. The two upload
 * methods show the progress dialog and set changed, and a later back press then returns RESULT_OK.
 * uploadCompanyLogo sends the logoUrl field, so that field must be set first.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ImageDetailFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.Map;

public class MyHeadImgDetailActivity extends CommonBaseActivity {
    MessageLoadingDialog progressDialog;
    ImageDetailFragment imageDetailFragment;
    private GetPhotoDialogFragment photoDialog;
    /**
     * Set by either upload as soon as the request starts, before its outcome is known. Only
     * onBackPressed turns it into RESULT_OK; the title-bar back icon calls finish() without
     * setting a result.
     */
    private boolean changed;
    /**
     * 1 selects the head image and 2 the company logo. For any other value initView creates no
     * fragment.
     */
    int from;
    private String title;
    /**
     * Read by uploadCompanyLogo, which calls length() on it, so it must be non-null before that
     * call.
     */
    String logoUrl;

    TextView mTvTitle;

    ImageView mTvRightMore;

    private void initView() {
        from = getIntent().getIntExtra("from", 1);
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        mTvRightMore.setVisibility(View.VISIBLE);
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setListener(new MyHeadImgPhotoCallback(this));
        progressDialog = new MessageLoadingDialog(this);
        progressDialog.setCancelable(true);
        // The head-image case uses the newInstance overload with an extra trailing 1; the logo
        // case uses the four-argument form.
        if (from == 1) {
            imageDetailFragment = ImageDetailFragment.newInstance(CurrentUser.getInstance().headImg, 0, null, 1);
            progressDialog.setMessage("上传头像中...");
        } else if (from == 2) {
            imageDetailFragment = ImageDetailFragment.newInstance(CurrentUser.getInstance().companyLogoUrl, 0, null);
            progressDialog.setMessage("上传公司Logo中...");
        }
        CommonUtils.replaceFragment(R.id.rl_img, this, imageDetailFragment);
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_more_iv:
                CommonUtils.showPhotoDialog(this, photoDialog);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_head_img_detail);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sends UserCustomerId and UserKey as form fields and the given path as the "HeadImg" file
     * part, with HeadImgUploadCallback handling the reply. url must be non-null, because length()
     * is called on it.
     */
    final void uploadHeadImg(String url) {
        progressDialog.show();
        changed = true;
        Map<String, String> kvs = new HashMap<>();
        kvs.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        kvs.put("UserKey", MChatApplication.getInstance().UserKey);
        Map<String, String> files = new HashMap<>();
        files.put("HeadImg", url.length() > 0 ? url : "");

        HttpRequestManager.getInstance()
                .postMultiplePics(ApiUrls.updateUserCustomerHeadImgUrl, kvs, files,
                        new HeadImgUploadCallback(this));
    }

    /**
     * Like uploadHeadImg, but it also sends AccountID, posts to the logo endpoint with logoUrl as
     * the "CompanyLogo" part, and replies go to MyHeadImgUploadCallback.
     */
    final void uploadCompanyLogo() {
        progressDialog.show();
        changed = true;
        Map<String, String> kvs = new HashMap<>();
        kvs.put("AccountID", CurrentUser.getInstance().accountId);
        kvs.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        kvs.put("UserKey", MChatApplication.getInstance().UserKey);
        Map<String, String> files = new HashMap<>();
        files.put("CompanyLogo", logoUrl.length() > 0 ? logoUrl : "");

        HttpRequestManager.getInstance()
                .postMultiplePics(ApiUrls.uploadCompanyLogoUrl, kvs, files,
                        new MyHeadImgUploadCallback(this));
    }
}
