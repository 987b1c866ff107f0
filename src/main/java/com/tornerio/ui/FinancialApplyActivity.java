/*
 * Shows a financing application form titled by the "zhaoMeiType" intent extra, fills in contact
 * fields for a logged-in user, and posts the form to the financing endpoint. onCreate reads the
 * type first because initView switches on it, then binds clicks to views that initView found, then
 * requests the header image. submitApply checks the fields in a fixed order and stops at the first
 * failure, mostly showing that field's hint as the message.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.FinancialApplyHeaderImgBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.TitleAnimScrollView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinancialApplyActivity extends CommonBaseActivity implements View.OnClickListener {
    private TitleAnimScrollView scrollView;
    private MyTextView titleView;
    private ImageView backImageView;
    ImageView headerImageView;
    private EditText companyNameView, contactView, phoneView, financingAmountView;
    private TextView quickApplyView;
    private List<FinancialApplyHeaderImgBean> headerImgList = new ArrayList<>();
    /**
     * applyType: 申请类型,
     * 1: 应收款保理,
     * 2: 订单融资,
     * 3: 仓库质押融资,
     * 4: 服务介绍,
     * 5: 一键快速申请,
     * 6: 申请流程,
     * 7: 准备资料
     */
    String applyType;


    private void initView() {
        scrollView = (TitleAnimScrollView) findViewById(R.id.tasv_scrollview);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_title);

        titleView = (MyTextView) findViewById(R.id.title_mid_tv);
        backImageView = (ImageView) findViewById(R.id.iv_back);
        // The form is inflated with no parent and added to the scroll view later, so all form
        // fields are looked up on v, not on the activity.
        View v = getLayoutInflater().inflate(R.layout.layout_application, null);

        headerImageView = (ImageView) v.findViewById(R.id.siv_header);
        View applyArea = v.findViewById(R.id.ll_apply_area);


        // The extra must be present, because switching on a null String throws
        // NullPointerException. Values outside 1 to 7 leave the title unchanged, and type 7 also
        // hides the apply area.
        switch (applyType) {
            case "1":
                titleView.setText("应收款保理");
                break;
            case "2":
                titleView.setText("订单融资");
                break;
            case "3":
                titleView.setText("仓库质押融资");
                break;
            case "4":
                titleView.setText("服务介绍");
                break;
            case "5":
                titleView.setText("一键快速申请");
                break;
            case "6":
                titleView.setText("申请流程");
                break;
            case "7":
                titleView.setText("准备资料");
                applyArea.setVisibility(View.GONE);
                break;
        }
        companyNameView = (EditText) v.findViewById(R.id.et_company_name);
        financingAmountView = (EditText) v.findViewById(R.id.et_financing_amount);
        contactView = (EditText) v.findViewById(R.id.et_contact);
        phoneView = (EditText) v.findViewById(R.id.et_phone);

        quickApplyView = (TextView) v.findViewById(R.id.tv_quick_apply);

        scrollView.addView(v);

        // Fields are filled in only when logged in; the contact falls back to userCustomerName
        // only when niName is null, so an empty niName is still used.
        if (MChatApplication.getInstance().isLogin) {
            companyNameView.setText(CurrentUser.getInstance().company);
            contactView.setText((CurrentUser.getInstance().niName != null) ? CurrentUser.getInstance().niName : CurrentUser.getInstance().userCustomerName);
            phoneView.setText(CurrentUser.getInstance().mobilePhone);
        }

    }

    private void bindClickListeners() {
        backImageView.setOnClickListener(this);
        quickApplyView.setOnClickListener(this);
    }

    public String getCompanyName() {
        return companyNameView.getText().toString().trim();
    }

    public String getContactName() {
        return contactView.getText().toString().trim();
    }

    public String getFinancingAmount() {
        return financingAmountView.getText().toString().trim();
    }

    public String getPhone() {
        return phoneView.getText().toString().trim();
    }

    // 提交融资申请
    public void submitApply() {
        HashMap<String, String> params = new HashMap<>();
        // The login check comes before field validation, so a logged-out user gets the login
        // dialog whatever the fields hold.
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(this);
            return;
        }
        if (TextUtils.isEmpty(getCompanyName())) {
            Toast.makeText(this, companyNameView.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(getFinancingAmount())) {
            Toast.makeText(this, financingAmountView.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount must parse as an int. Input that is not a number, or is larger than
        // Integer.MAX_VALUE, is rejected with the field's hint.
        int financingAmount;
        try {
            financingAmount = Integer.parseInt(getFinancingAmount());
        } catch (NumberFormatException e) {
            Toast.makeText(this, financingAmountView.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (financingAmount <= 0) {
            Toast.makeText(this, "融资金额必须大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(getContactName())) {
            Toast.makeText(this, contactView.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(getPhone())) {
            Toast.makeText(this, phoneView.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length and first character are checked: an 11-character value starting with "1"
        // passes, and other characters are not inspected.
        if (getPhone().length() != 11 || !getPhone().startsWith("1")) {
            Toast.makeText(this, "请输入有效的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("Method", "Financing");
        params.put("CompanyName", getCompanyName());
        // The trimmed text is sent, not the parsed int, so "0100" passes validation as 100 but is
        // sent as "0100".
        params.put("Financing", getFinancingAmount());
        params.put("ContractName", getContactName());
        params.put("Tel", getPhone());

        // FType carries the raw intent extra, one of the applyType codes listed above.
        params.put("FType", applyType);
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);

        HttpRequestManager.getInstance().postWithContext(ApiUrls.financingApplyUrl, params, this, new FinancialApplyCallback(this));
    }

    // 加载申请界面顶部图片
    public void loadHeaderImage() {
        String url = ApiUrls.financingHeaderImgUrl;
        // The fetched text is passed to FinancialApplyImgCallback, built with this activity.
        HttpRequestManager.getInstance().getText(url, new FinancialApplyImgCallback(this));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_quick_apply:
                submitApply();
                return;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_title_gradient_scrollview);

        // Read before initView, whose title switch depends on it.
        applyType = getIntent().getStringExtra("zhaoMeiType");
        initView();
        bindClickListeners();
        loadHeaderImage();
    }
}
