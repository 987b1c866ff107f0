/*
 * Shows a verification hub screen with four upload sections (sfz, zz, qysqs, tsjy), a status
 * button and a remark line. onCreate binds the views, registers with EventBus, builds the header
 * message and then requests the verification info, handing this activity to NewAutoInfoCallback.
 * showAuditStatus draws one status record into the button, the four upload labels and the remark.
 * OnClick turns the first entry of dataList and sampleBean into Intent extras that tell each
 * upload screen its audit status and which images already exist. While dataList is empty, every
 * upload flag it sends is false and no isAuditStatus extra is added.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerio.bean.auto.NewAutoBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//新实名认证界面
public class NewPersionAutoManagerActivity extends CommonBaseActivity {

    @BindView(R.id.tv_message_content)
    MyTextView tvMessageContent;
    @BindView(R.id.ll_newpersion_sfz)
    LinearLayout llNewpersionSfz;
    @BindView(R.id.ll_newpersion_qysqs)
    LinearLayout llNewpersionQysqs;
    @BindView(R.id.rl_newpersion_zz_layout)
    RelativeLayout rlNewpersionZzLayout;
    @BindView(R.id.ll_newpersion_tsjy)
    LinearLayout llNewpersionTsjy;
    @BindView(R.id.tv_btn_update)
    MyTextView tvBtnUpdate;
    @BindView(R.id.imageView_back)
    ImageView imageViewBack;
    @BindView(R.id.back_Name)
    MyTextView backName;
    @BindView(R.id.title_right_tv)
    MyTextView titleRightTv;
    @BindView(R.id.tv_remark)
    MyTextView tvRemark;
    @BindView(R.id.tv_newpersion_sfz_type)
    MyTextView tvNewpersionSfzType;
    @BindView(R.id.tv_newpersion_qysqs_type)
    MyTextView tvNewpersionQysqsType;
    @BindView(R.id.tv_newpersion_tsjy_type)
    MyTextView tvNewpersionTsjyType;
    @BindView(R.id.tv_newpersion_zz_type)
    MyTextView tvNewpersionZzType;

    /**
     * Only index 0 is ever read; OnClick checks for null and size before each use.
     */
    ArrayList<NewAutoBean.TypesBean.DataBean> dataList =new ArrayList<>();
    @BindView(R.id.tv_newpersion_zz_title)
    TextView tvNewpersionZzTitle;
    /**
     * Submission goes ahead only when this equals "1"; with the empty default, the submit button
     * shows a toast instead.
     */
    String applyStatus = "";//认证通过状态
    /**
     * Sample images passed on to the upload screens; only the sfz and tsjy cases check it for null
     * before use.
     */
    NewAutoBean.TypesBean.SampleBean sampleBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpersionauto_layout);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the bus drops its reference once the
        // activity is gone.
        EventBus.getDefault().register(this);
        initView();
        // Runs after ButterKnife.bind and initView, so the bound views exist before the
        // asynchronous reply can reach them.
        loadRenzhengInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        backName.setText("实名认证");

        // Joins two string resources and wraps the second in a font tag, so Html.fromHtml renders
        // it in #FA4700, the same colour as Color.rgb(250, 71, 0) used below.
        String content = getString(R.string.title_msg0)+"<font color=\"#FA4700\">"+getString(R.string.title_msg)+"</font>";

        tvMessageContent.setText(Html.fromHtml(content));
    }

    /**
     * Each upload case fills the shared intent and breaks to the throttled start at the bottom;
     * back, submit and unknown ids return early, so no screen is opened for them.
     */
    public void OnClick(View v)
    {
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.imageView_back:
                finish();
                return;

            // Licence upload: NewAutoCompanyQfActivity gets type companyzz. For example,
            // getBusinessLicense() == 1 sends isUpLoade true plus the sample's default image, and
            // 0 sends isUpLoade false with no default.
            case R.id.rl_newpersion_zz_layout:
                intent.setClass(NewPersionAutoManagerActivity.this, NewAutoCompanyQfActivity.class);
                if (dataList!=null&&dataList.size()>0)
                {
                    intent.putExtra("isAuditStatus",dataList.get(0).getAuditStatus()+"");
                    if (dataList.get(0).getBusinessLicense()==1){
                        intent.putExtra("default", sampleBean.getDefault());
                    }

                }
                intent.putExtra("type", "companyzz");
                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getBusinessLicense()==1)
                    intent.putExtra("isUpLoade", true);
                else
                    intent.putExtra("isUpLoade", false);

            break;
            // Each ID image flag gets its own extra: IDCard goes to isUpdateZM, IDCardInHand to
            // isUpdateFM and IDCardReverse to isUpdateALL, each true only when the value is 1.
            case R.id.ll_newpersion_sfz:
                intent.setClass(NewPersionAutoManagerActivity.this, PersonAuthenticationActivity.class);
                if (dataList!=null&&dataList.size()>0)
                intent.putExtra("isAuditStatus",dataList.get(0).getAuditStatus()+"");


                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getIDCard()==1)
                    intent.putExtra("isUpdateZM",true);
                else
                    intent.putExtra("isUpdateZM",false);
                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getIDCardInHand()==1)
                    intent.putExtra("isUpdateFM",true);
                else
                    intent.putExtra("isUpdateFM",false);
                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getIDCardReverse()==1)
                    intent.putExtra("isUpdateALL",true);
                else
                    intent.putExtra("isUpdateALL",false);
                // The sample is passed as a Serializable inside a bundle under imgSampBean, and is
                // left out when it is null.
                if (sampleBean!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgSampBean", sampleBean);

                    intent.putExtras(bundle);
                }
                break;
            // Uses the same target as the licence case; only the type extra companysq and the
            // AuthorizationPage flag tell the two apart.
            case R.id.ll_newpersion_qysqs:
                intent.setClass(NewPersionAutoManagerActivity.this, NewAutoCompanyQfActivity.class);
                if (dataList!=null&&dataList.size()>0) {
                    intent.putExtra("isAuditStatus", dataList.get(0).getAuditStatus() + "");

                    if (dataList.get(0).getAuthorizationPage()==1){
                        intent.putExtra("default", sampleBean.getDefault());
                    }

                }

                intent.putExtra("type", "companysq");
                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getAuthorizationPage()==1){
                    intent.putExtra("isUpLoade", true);
                }
                else{
                    intent.putExtra("isUpLoade", false);
                }

                break;
            // The three qualification values map in order to isUpdateLeft, isUpdateContent and
            // isUpdateALL, and the sample bundle is attached as in the sfz case.
            case R.id.ll_newpersion_tsjy:
                intent.setClass(NewPersionAutoManagerActivity.this, NewAutoCompanyTsjyActivity.class);
                if (dataList!=null&&dataList.size()>0)
                    intent.putExtra("isAuditStatus",dataList.get(0).getAuditStatus()+"");
                if (sampleBean!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgSampBean", sampleBean);
                    intent.putExtras(bundle);
                }

                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getQualification()==1)
                    intent.putExtra("isUpdateLeft",true);
                else
                    intent.putExtra("isUpdateLeft",false);
                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getQualification2()==1)
                    intent.putExtra("isUpdateContent",true);
                else
                    intent.putExtra("isUpdateContent",false);
                if (dataList!=null&&dataList.size()>0&&dataList.get(0).getQualification3()==1)
                    intent.putExtra("isUpdateALL",true);
                else
                    intent.putExtra("isUpdateALL",false);

                break;
            // Both branches return, so the throttled start at the bottom is skipped whether or not
            // the request is sent.
            case R.id.tv_btn_update://提交申请
                if (StringUtils.isNotEmpty(applyStatus)&&applyStatus.equals("1")){//可以提交认证

                    submitApply();
                    return;
                }else{
                    Toast.makeText(this,"请先上传您的认证资料",Toast.LENGTH_SHORT).show();
                    return;
                }

            default:
                return;
        }
        // Reached only from the four upload cases, through break.
        CommonUtils.startActivityThrottled(this, intent);

    }

    /**
     * Sends the application request with the user parameters from CommonUtils;
     * NewAutoSubmitCallback gets this activity and handles the reply.
     */
    private void submitApply() {
        String url = ApiUrls.renzhengMethodUrl + "applyCation" + CommonUtils.buildUserParams();

        HttpRequestManager.getInstance().getText(url, new NewAutoSubmitCallback(this));
    }

    /**
     * Builds the status URL the same way as submitApply, with a different method segment, and
     * gives this activity to NewAutoInfoCallback for the reply.
     */
    final void loadRenzhengInfo() {
        String url = ApiUrls.renzhengMethodUrl + "getRenzhengInfo" + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url, new NewAutoInfoCallback(this));

    }
    /**
     * Reads only the first record, so an empty list throws IndexOutOfBoundsException. An
     * AuditStatus of -1 enables the button; 1, 2 and 0 disable it with their own text and colour;
     * any other value leaves the button unchanged.
     */
    final void showAuditStatus(List<NewAutoBean.TypesBean.DataBean> dataList) {
        NewAutoBean.TypesBean.DataBean dataBean = dataList.get(0);
        //提交按钮显示，以及背景颜色
        if (dataBean.getAuditStatus() == -1) {
            tvBtnUpdate.setText("我已完成资料上传");
            tvBtnUpdate.setBackgroundColor(Color.rgb(250, 71, 0));
            tvBtnUpdate.setEnabled(true);
        } else if (dataBean.getAuditStatus() == 1) {
            tvBtnUpdate.setText("您的认证申请已通过");
            tvBtnUpdate.setBackgroundColor(Color.rgb(14, 147, 46));
            tvBtnUpdate.setEnabled(false);
        } else if (dataBean.getAuditStatus() == 2) {
            tvBtnUpdate.setText("你的认证未通过审核");
            tvBtnUpdate.setBackgroundColor(Color.rgb(250, 71, 0));
            tvBtnUpdate.setEnabled(false);
        } else if (dataBean.getAuditStatus() == 0) {
            tvBtnUpdate.setText("您的认证申请正在审核中");
            tvBtnUpdate.setBackgroundColor(Color.rgb(63, 168, 243));
            tvBtnUpdate.setEnabled(false);
        }
        tvBtnUpdate.invalidate();

        //个人身份的上传状态
        if (dataBean.getIDCard() == 1 && dataBean.getIDCardInHand() == 1 && dataBean.getIDCardReverse() == 1) {
            tvNewpersionSfzType.setText("已上传");
            tvNewpersionSfzType.setTextColor(Color.rgb(14, 147, 46));
        } else {
            tvNewpersionSfzType.setText("未上传");
            tvNewpersionSfzType.setTextColor(Color.rgb(250, 71, 0));
        }
        tvNewpersionSfzType.invalidate();

        // The licence and authorization sections each depend on a single flag being 1.
        if (dataBean.getBusinessLicense() == 1 ) {
            tvNewpersionZzType.setText("已上传");
            tvNewpersionZzType.setTextColor(Color.rgb(14, 147, 46));
        } else {
            tvNewpersionZzType.setText("未上传");
            tvNewpersionZzType.setTextColor(Color.rgb(250, 71, 0));
        }
        tvNewpersionZzType.invalidate();

        if (dataBean.getAuthorizationPage() == 1) {
            tvNewpersionQysqsType.setText("已上传");
            tvNewpersionQysqsType.setTextColor(Color.rgb(14, 147, 46));
        } else {
            tvNewpersionQysqsType.setText("未上传");
            tvNewpersionQysqsType.setTextColor(Color.rgb(250, 71, 0));
        }
        tvNewpersionQysqsType.invalidate();

        // Unlike the sfz rule, any one of the three qualification values being 1 is enough to show
        // 已上传.
        if (dataBean.getQualification() == 1 || dataBean.getQualification2() == 1||dataBean.getQualification3() == 1) {
            tvNewpersionTsjyType.setText("已上传");
            tvNewpersionTsjyType.setTextColor(Color.rgb(14, 147, 46));
        } else {
            tvNewpersionTsjyType.setText("未上传");
            tvNewpersionTsjyType.setTextColor(Color.rgb(250, 71, 0));
        }
        tvNewpersionTsjyType.invalidate();

        // The server remark is shown only with status 2. Status -1 gets a fixed note, and every
        // other case clears the line, so a remark sent with status 0 or 1 is not displayed.
        if (StringUtils.isNotEmpty(dataBean.getRemark()) && dataBean.getAuditStatus() == 2) {

            tvRemark.setText("备注: 原因" + dataBean.getRemark());

        } else {
        if (dataBean.getAuditStatus()==-1) {
            tvRemark.setText("备注： 未提交认证申请");
        }else {
            tvRemark.setText("");
        }
        }

    }
}
