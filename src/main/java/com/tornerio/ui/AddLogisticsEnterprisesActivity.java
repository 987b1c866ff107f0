/*
 * Registers a logistics account from a form whose shape depends on the "type" intent extra: "333"
 * shows the five transport-mode checkboxes and a company name field, and any other value shows the
 * ship-owner and vehicle-owner checkboxes and a plate or ship number field. onCreate builds the
 * grey hint texts, wires the views and then starts the header ad request, in that order, because
 * initview reads the hints. Pressing submit validates the fields from top to bottom and stops with
 * a toast at the first gap. It then collects the values into the shared maps field and posts them
 * to the company or owner URL, and AddLogisticsCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.ProductAdResponse;
import com.tornerio.bean.response.ZMPicResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddLogisticsEnterprisesActivity extends CommonBaseActivity implements android.view.View.OnClickListener {

    private TextView current_title;
    private ImageView current_back;
    private LinearLayout gradelayout, companyname_layut;
    private Button send;
    private EditText phone, content;
    private EditText grade;
    private EditText remark;
    private EditText companyname;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Form fields for the POST, kept across submit presses: a key written by an earlier press
     * stays until it is overwritten, and every press writes the same keys for a given type.
     */
    private Map<String, String> maps = new HashMap<>();
    /**
     * Copied from the "type" intent extra in initview; the extra must be present, since every
     * branch calls equals("333") on it without a null check.
     */
    private String types;
    /**
     * Names of the checked transport modes joined by "、", rebuilt on each submit in the "333"
     * case.
     */
    private StringBuilder type;
    CheckBox shipowner_cox, theowner_cox;
    private CheckBox qiyun, jiangyun, heyun, tieyun, haiyun;
    /**
     * Label of the chosen owner checkbox in the personal case; it is created once in initview and
     * replaced only when a box is checked at submit time.
     */
    private StringBuilder stringBuilder;
    /**
     * Hint texts built once in setHintColor, which must run before initview applies them to the
     * edit fields.
     */
    private Spanned phoneHint;
    private Spanned contentHint;
    private Spanned gradeHint;
    private Spanned companyNameHint;
    private Spanned remarkHint;
    private SoleImageView sole_img_bg;
    private ArrayList<ProductAdResponse.TypesBean.AdsBean> listPiceBeen = new ArrayList<ProductAdResponse.TypesBean.AdsBean>();

    /**
     * 显示分类图片
     *
     */
    final void bindCategoryImage(ZMPicResponse.TypesBean.DataListBean mList)
    { this.sole_img_bg.setProductCategoryImageUrl(mList.getImgUrl());
    }

    /**
     * 设置hint字体颜色
     */
    private void setHintColor() {

        // Each hint is wrapped in a font tag, so Html.fromHtml yields a Spanned in the light grey
        // colour that setHint then shows.
        phoneHint = Html
                .fromHtml("<font color='#CACACF'>请输入手机号码</font>");
        contentHint = Html
                .fromHtml("<font color='#CACACF'>请输入联系人姓名</font>");
        gradeHint = Html
                .fromHtml("<font color='#CACACF'>请输入车牌号或者船号</font>");
        companyNameHint = Html
                .fromHtml("<font color='#CACACF'>请输入公司名称</font>");
        remarkHint = Html
                .fromHtml("<font color='#CACACF'>请输入备注信息</font>");
    }

    /**
     * 广告接口获取接口
     *
     */
    private void requestAd()
    {
        // Fetches ad image data for this screen by appending "11" to the shared ad URL;
        // AddLogisticsPicCallback receives the text reply.
        HttpRequestManager.getInstance().getText(ApiUrls.zhaoMeiAdImgDataUrl + "11",
                new AddLogisticsPicCallback(this));

    }

    private void initview() {
        // This extra decides the whole layout and which submit path runs below.
        types = getIntent().getStringExtra("type");
        current_title = (TextView) findViewById(R.id.back_name);
        current_back = (ImageView) findViewById(R.id.imageView_back);
        current_back.setOnClickListener(this);
        // Both builders start empty, so the personal-case empty check has a value to test even if
        // no box was ever checked.
        stringBuilder = new StringBuilder();
        type = new StringBuilder();
        // 初始化提交按钮
        send = (Button) findViewById(R.id.enter_send_btn);
        send.setOnClickListener(this);
        // 初始化图片
        sole_img_bg = (SoleImageView) findViewById(R.id.sole_img_bg);
        // 初始化车牌或者船号
        gradelayout = (LinearLayout) findViewById(R.id.add_edit_grade_layout);
        grade = (EditText) findViewById(R.id.add_edit_grade);
        // The hints come from setHintColor; if that method had not run first, these fields would
        // get null hints.
        grade.setHint(gradeHint);
        // 初始化公司名称
        companyname_layut = (LinearLayout) findViewById(R.id.add_edit_companyname_layout);
        companyname = (EditText) findViewById(R.id.add_edit_companyname);
        companyname.setHint(companyNameHint);
        // 初始化输入框
        phone = (EditText) findViewById(R.id.add_edit_phone);
        phone.setHint(phoneHint);
        content = (EditText) findViewById(R.id.add_edit_content);
        content.setHint(contentHint);
        // 初始化备注
        remark = (EditText) findViewById(R.id.add_edit_remarks_txt);
        remark.setHint(remarkHint);
        // 汽运，江运，河运，海运，铁运
        qiyun = (CheckBox) findViewById(R.id.qiyun_cox);
        jiangyun = (CheckBox) findViewById(R.id.jiangyun_cox);
        heyun = (CheckBox) findViewById(R.id.heyun_cox);
        haiyun = (CheckBox) findViewById(R.id.haiyun_cox);
        tieyun = (CheckBox) findViewById(R.id.tieyun_cox);
        // 船主，车主操作
        shipowner_cox = (CheckBox) findViewById(R.id.shipowner_cox);
        theowner_cox = (CheckBox) findViewById(R.id.theowner_cox);
        // 初始化选项
        if (types.equals("333")) {
            current_title.setText("企业入驻");

            qiyun.setVisibility(View.VISIBLE);// 汽运
            jiangyun.setVisibility(View.VISIBLE);// 江运
            heyun.setVisibility(View.VISIBLE);// 河运
            haiyun.setVisibility(View.VISIBLE);// 海运
            tieyun.setVisibility(View.VISIBLE);// 铁运

            companyname_layut.setVisibility(View.VISIBLE);// 公司名称
            gradelayout.setVisibility(View.GONE);// 车牌

            shipowner_cox.setVisibility(View.GONE);// 船东
            theowner_cox.setVisibility(View.GONE);// 车主

        } else {
            current_title.setText("个人入驻");

            qiyun.setVisibility(View.GONE);// 汽运
            jiangyun.setVisibility(View.GONE);// 江运
            heyun.setVisibility(View.GONE);// 河运
            haiyun.setVisibility(View.GONE);// 海运
            tieyun.setVisibility(View.GONE);// 铁运

            companyname_layut.setVisibility(View.GONE);// 公司名称
            gradelayout.setVisibility(View.VISIBLE);// 车牌

            shipowner_cox.setVisibility(View.VISIBLE);// 船东
            theowner_cox.setVisibility(View.VISIBLE);// 车主
        }

        // The owner boxes get their own listeners; the submit handler also clears the other box,
        // so at most one owner label is sent.
        shipowner_cox.setOnCheckedChangeListener(new AddLogisticsCheckedListener(this));
        theowner_cox.setOnCheckedChangeListener(new AddLogisticsVehicleOwnerCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_send_btn:
                // A fresh builder on every press, so modes from an earlier press do not pile up.
                type = new StringBuilder();
                if (types.equals("333")) {
                    if (qiyun.isChecked()) {
                        // Each checked mode adds its label followed by "、", except haiyun, which
                        // adds none; checking only qiyun and haiyun gives their two labels joined
                        // by one "、".
                        type.append(qiyun.getText().toString() + "、");
                    }
                    if (jiangyun.isChecked()) {
                        type.append(jiangyun.getText().toString() + "、");
                    }
                    if (heyun.isChecked()) {
                        type.append(heyun.getText().toString() + "、");
                    }
                    if (tieyun.isChecked()) {
                        type.append(tieyun.getText().toString() + "、");
                    }
                    if (haiyun.isChecked()) {
                        type.append(haiyun.getText().toString());
                    }
                    // With no box checked the builder stays empty, and the submit stops with a
                    // prompt.
                    if (StringUtils.isEmpty(type.toString())) {
                        Toast.makeText(this, "请选择运输方式", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    maps.put("FType", type.toString());
                    // Visibility is set again here to match the current type, the same way
                    // initview sets it.
                    companyname_layut.setVisibility(View.VISIBLE);// 公司名称
                    gradelayout.setVisibility(View.GONE);// 车牌
                } else
                {
                    companyname_layut.setVisibility(View.GONE);// 公司名称
                    gradelayout.setVisibility(View.VISIBLE);// 车牌
                    if (shipowner_cox.isChecked()) {

                        // The ship-owner box is tested first and clears the vehicle-owner box, so
                        // when both are ticked only the ship-owner label is kept and the next test
                        // fails.
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(shipowner_cox.getText().toString());
                        theowner_cox.setChecked(false);
                    }
                    if (theowner_cox.isChecked()) {

                        stringBuilder = new StringBuilder();
                        stringBuilder.append(theowner_cox.getText().toString());
                        shipowner_cox.setChecked(false);
                    }
                    // Empty only when neither box has been checked on this or any earlier press.
                    if (StringUtils.isEmpty(stringBuilder.toString())) {
                        if (types.equals("333")) {
                            Toast.makeText(this, "请选择运输方式", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "请选择船东或车主", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    maps.put("FType", stringBuilder.toString());
                }
                // 手机号码操作
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!CommonUtils.isMobileNumber(phone.getText().toString())) {
                    Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    maps.put("Tel", phone.getText().toString());
                }
                // 联系人名称操作
                if (StringUtils.isEmpty(content.getText().toString())) {
                    Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    maps.put("ContractName", content.getText().toString());
                }
                // 车牌或者船号操作，公司名称操作
                String u_url = "";//企业 个人
                if (types.equals("333")) {
                    if (StringUtils.isEmpty(companyname.getText().toString())) {
                        Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        maps.put("CompanyName", companyname.getText().toString());
                        u_url = ApiUrls.zhaoMeiNetLogisticsUrl;
                    }
                } else {
                    if (StringUtils.isEmpty(grade.getText().toString())) {
                        Toast.makeText(this, "请输入车牌号或者船号", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        maps.put("ShipMark", grade.getText().toString());
                    }
                    u_url = ApiUrls.zhaoMeiNetShipOwnerUrl;
                }
                // The remark is optional and is sent even when empty.
                maps.put("remark", remark.getText().toString());

                // The current user's id links the registration to the signed-in account; the POST
                // gets this activity as its context, and AddLogisticsCallback handles the
                // response.
                maps.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                HttpRequestManager.getInstance().postWithContext(u_url, maps,
                        this, new AddLogisticsCallback(this));

                break;
            case R.id.imageView_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hints must exist before initview runs, and the views must exist before the ad
        // request, whose callback is given this activity.
        setContentView(R.layout.addlogis_enterprises_layout);
        setHintColor();
        initview();
        requestAd();
    }
}
