/*
 * Screen for editing either the shop name or the shop description, chosen by the "type" extra: a
 * non-empty type shows the name field, otherwise the description field appears. Either field is
 * prefilled from the "dateString" extra. The title-bar submit text URL-encodes the visible field
 * and sends it. The name goes as a GET query handled by ShopUpdateCallback, and the description as
 * a POST to ApiUrls.storeUrl handled by UpdateShopResponseCallback. The loading dialog is shown
 * before each request, and resultIntent, loadingDialog and the edit fields are package-visible for
 * the callbacks.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UpdateShopActivity extends CommonBaseActivity implements
        View.OnClickListener {

    private ImageView backView;
    // 确定按钮
    private TextView rightText;
    EditText shopNameEdit;
    EditText shopDescEdit;
    /**
     * Only its emptiness matters: a non-empty value selects name mode.
     */
    private String shopType = "";
    /**
     * Initial text for whichever field is shown; it is null when the extra was not supplied.
     */
    private String dateString = "";
    private DataService dataService;
    /**
     * Filled and returned through setResult by UpdateShopResponseCallback after a successful
     * description update.
     */
    Intent resultIntent = new Intent();

    private TextView titleText;

    CircleLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateshop_layout);
        initview();
    }

    private void initview() {
        loadingDialog=new CircleLoadingDialog(this);

        shopType = getIntent().getStringExtra("type");
        dateString = getIntent().getStringExtra("dateString");
        dataService = DataService.getInstance();
        backView = (ImageView) findViewById(R.id.imageView_back);
        // The back arrow is handled by UpdateShopCloseListener, not by this activity's onClick.
        backView.setOnClickListener(new UpdateShopCloseListener(this));

        titleText = (TextView) findViewById(R.id.back_name);
        shopNameEdit = (EditText) findViewById(R.id.update_shop_name_edit);
        shopDescEdit = (EditText) findViewById(R.id.update_shop_decis_edit);
        rightText = (TextView) findViewById(R.id.title_right_tv);
        rightText.setText("提交");
        rightText.setVisibility(View.VISIBLE);
        // Only the submit text is routed to onClick, so its switch handles just title_right_tv.
        rightText.setOnClickListener(this);

        if (StringUtils.isNotEmpty(shopType)) {
            titleText.setText("修改店铺名称");
            shopDescEdit.setVisibility(View.GONE);
            shopNameEdit.setVisibility(View.VISIBLE);
            shopNameEdit.setText(dateString);
            // Without initial text the cursor is left alone; otherwise it is placed after the
            // prefilled text.
            if (dateString == null)
                return;
            shopNameEdit.setSelection(shopNameEdit.getText().length());
        } else {
            titleText.setText("修改店铺简介");
            shopNameEdit.setVisibility(View.GONE);

            shopDescEdit.setVisibility(View.VISIBLE);
            shopDescEdit.setText(dateString);

            if (dateString == null)
                return;
            shopDescEdit.setSelection(shopDescEdit.getText().length());

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_right_tv:
                // Both fields are encoded in either mode, but only the one that matches shopType
                // is sent.
                String shopDesc = null;
                String CompanyIntroduce = null;
                try {
                    // Trimmed text is URL-encoded as UTF-8; for example "my shop" becomes
                    // "my+shop", ready to place in a query or form value.
                    CompanyIntroduce = URLEncoder.encode(shopNameEdit.getText().toString().trim(), "UTF-8");
                    shopDesc = URLEncoder.encode(shopDescEdit.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The check is on the encoded text, so input made only of spaces, which trims to
                // an empty string, gets the toast instead of a request.
                if (StringUtils.isNotEmpty(shopType)) {
                    if (!StringUtils.isEmpty(CompanyIntroduce)) {
                        loadingDialog.show();
                        // Name update is a GET to weixinShopBaseUrl with setShopName, shopName and
                        // uid appended as query text.
                        String url = ApiUrls.weixinShopBaseUrl + "setShopName&shopName="
                                + CompanyIntroduce + "&" + "uid="
                                + CurrentUser.getInstance().userCustomerId;
                        HttpRequestManager.getInstance().getText(url,new ShopUpdateCallback(this));
                    } else {
                        Toast.makeText(UpdateShopActivity.this, "店铺名称不能为空",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!StringUtils.isEmpty(shopDesc)) {
                        loadingDialog.show();
                        String url = ApiUrls.storeUrl;
                        // Description update posts methodData=ModifyStore, the already-encoded
                        // storeDesc, UserCustomerId and UserKey, with this activity as the request
                        // context.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("methodData", "ModifyStore");
                        params.put("storeDesc", shopDesc);
                        params.put("UserCustomerId",
                                CurrentUser.getInstance().userCustomerId);
                        params.put("UserKey",
                                MChatApplication.getInstance().UserKey);
                        HttpRequestManager.getInstance().postWithContext(url,
                                params, this, new UpdateShopResponseCallback(this));
                    } else {
                        Toast.makeText(UpdateShopActivity.this, "你还没有填写店铺介绍",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }

    }

}
