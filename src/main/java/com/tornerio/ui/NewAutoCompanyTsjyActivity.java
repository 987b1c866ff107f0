/*
 * Shows the special business qualification page with three image slots, left, middle and right,
 * tied to image types 11, 12 and 13. onCreate binds views with ButterKnife, then initView reads
 * the audit status, a sample bean and one update flag per slot from the intent. A flagged slot
 * shows the sample bean's default image and, for status "2" or "-1", its re-upload button; an
 * unflagged slot shows a placeholder. Tapping an unflagged slot records the slot's view id and
 * image type before opening the shared photo picker, and re-upload resets that slot and sends
 * uploadAgain with its code.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.bean.auto.NewAutoBean;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * 企业资质-特殊经营资质
 */

public class NewAutoCompanyTsjyActivity extends CommonBaseActivity {


    ImageView imageViewBack;
    MyTextView backName;

    /* 顶部标题 */
    MyTextView tvNewqutocompanyTitle;

    /* 左侧图片部分 */
    SoleImageView leftImg;
    MyTextView leftTvUploadnew;
    RelativeLayout leftImgLinear;

    /* 中间图片部分 */
    SoleImageView contentImg;
    MyTextView contentTvUploadnew;
    RelativeLayout contentImgLayout;

    /* 右侧图片部分 */
    SoleImageView rightImg;
    MyTextView rightTvUploadnew;
    RelativeLayout rightImgLayout;

    MyTextView titleRightTv;
    /**
     * Stays "-1" when the intent carries no status; "0" locks every slot.
     */
    String auditStatus = "-1";
    /**
     * Set to the tapped slot's code just before the picker opens, so the picker callback can tell
     * which slot the photo is for.
     */
    String imgType = "";
    /**
     * Null when the extra is absent; every flagged slot reads its image URL from it, so any true
     * update flag needs this extra.
     */
    NewAutoBean.TypesBean.SampleBean sampleBean;

    private GetPhotoDialogFragment photoDialog;
    /**
     * true means the slot already has an image: it shows the sample URL and ignores taps.
     */
    boolean updateLeft, updateContent, updateAll;
    /**
     * View id of the slot that opened the picker, kept alongside imgType.
     */
    int clickedViewId;

    /**
     * 重新上传
     *
     * @param state 上传类型 11、12、13 分别对应左、中、右图片
     */
    private void uploadAgain(String state) {
        // Same URL shape as the licence page with imgType 11, 12 or 13; the callback receives the
        // code so it knows which slot the answer belongs to.
        String url = ApiUrls.renzhengMethodUrl + "uploadAgain" + "&imgType=" + state + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url,
                new SampleUploadResultCallback(this, state));
    }

    private void setUpPhotoDialog() {
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setPickMode(10);
        // One picker serves all three slots; the callback gets this activity and reads imgType and
        // clickedViewId from it.
        photoDialog.setListener(new PhotoSelectedCallback(this));
    }

    private void initView() {
        backName.setText("特殊经营资质");

        if (getIntent().getStringExtra("isAuditStatus") != null) {//获取审核状态
            auditStatus = getIntent().getStringExtra("isAuditStatus");
        }
        if (getIntent().getSerializableExtra("imgSampBean") != null) {//获取示例图片的bean对象
            sampleBean = (NewAutoBean.TypesBean.SampleBean) getIntent().getSerializableExtra("imgSampBean");
        }
        updateLeft = getIntent().getBooleanExtra("isUpdateLeft", false);  //当前是否左侧更新图片
        updateContent = getIntent().getBooleanExtra("isUpdateContent", false);  //当前是否中间更新图片
        updateAll = getIntent().getBooleanExtra("isUpdateALL", false);  //当前是否右侧更新图片


        // Example: isUpdateLeft true with status "2" shows the sample image and the left re-upload
        // button; with status "1" only the image is shown.
        if (updateLeft) {//左侧图片更新
            leftImg.setImageUrl(sampleBean.getDefault());
            if (auditStatus.equals("2") || auditStatus.equals("-1")) {//设置重新上传按钮的显示
                leftTvUploadnew.setVisibility(View.VISIBLE);
            }
        } else {
            leftImg.setImageResource(R.drawable.icon_addperson_auto);
        }

        if (updateContent) {//中间图片更新
            contentImg.setImageUrl(sampleBean.getDefault());
            if (auditStatus.equals("2") || auditStatus.equals("-1")) {//设置重新上传按钮的显示
                contentTvUploadnew.setVisibility(View.VISIBLE);
            }
        } else {
            contentImg.setImageResource(R.drawable.icon_addperson_auto);
        }

        if (updateAll) {//右侧图片更新
            rightImg.setImageUrl(sampleBean.getDefault());
            if (auditStatus.equals("2") || auditStatus.equals("-1")) {//设置重新上传按钮的显示
                rightTvUploadnew.setVisibility(View.VISIBLE);
            }
        } else {
            rightImg.setImageResource(R.drawable.icon_addperson_auto);
        }
        setUpPhotoDialog();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back://返回
                finish();
                break;
            case R.id.left_img://图片
                // Taps on a slot that already has an image, or while status is "0", are ignored.
                if (updateLeft || auditStatus.equals("0"))//已有图片或审核状态为0时不允许修改图片
                    return;
                clickedViewId = view.getId();
                imgType = "11";
                CommonUtils.showPhotoDialog(this, photoDialog);
                break;
            case R.id.left_tv_uploadnew://重新上传
                leftImg.setImageResource(R.drawable.icon_addperson_auto);
                leftTvUploadnew.setVisibility(View.GONE);
                // The placeholder is shown at once, before the server answers the request.
                uploadAgain("11");
                break;

            case R.id.content_img://图片
                if (updateContent || auditStatus.equals("0"))//已有图片或审核状态为0时不允许修改图片
                    return;
                clickedViewId = view.getId();
                imgType = "12";
                CommonUtils.showPhotoDialog(this, photoDialog);
                break;
            case R.id.content_tv_uploadnew://重新上传
                contentImg.setImageResource(R.drawable.icon_addperson_auto);
                contentTvUploadnew.setVisibility(View.GONE);
                uploadAgain("12");
                break;

            case R.id.right_img://图片
                if (updateAll || auditStatus.equals("0"))//已有图片或审核状态为0时不允许修改图片
                    return;
                clickedViewId = view.getId();
                imgType = "13";
                CommonUtils.showPhotoDialog(this, photoDialog);
                break;
            case R.id.right_tv_uploadnew://重新上传
                rightImg.setImageResource(R.drawable.icon_addperson_auto);
                rightTvUploadnew.setVisibility(View.GONE);
                uploadAgain("13");
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newautocompany_tsjy_layout);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        initView();
    }
}
