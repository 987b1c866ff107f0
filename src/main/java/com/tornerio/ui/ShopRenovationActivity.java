/*
 * Holds the state shared by the template screen's helpers. ShopRenovationCallback answers the GET
 * issued in onCreate, ShopRenovationHandler receives the grid's messages through mHandler, and
 * ShopTemplateCallback answers the save posted by saveTemplate. The fields templates, adapter,
 * shopId, selectedTemplate and selectedIndex are package-visible, so those classes read and set
 * them directly.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tornerio.adapter.ShopRenovationAdapter;
import com.tornerio.bean.ShopRenovation;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺装修: the shop's page templates in a grid, the one in use ("shopId" extra, the template id)
 * marked "已选用". "可选用" on another one makes it the shop's template (ShopRenovationHandler ->
 * saveTemplate; ShopTemplateCallback marks it and tells the shop page to reload).
 */
public class ShopRenovationActivity extends CommonBaseActivity implements View.OnClickListener {
    Context mContext = this;
    Handler mHandler = new ShopRenovationHandler(this);
    RecyclerView topRecyclerView;
    List<ShopRenovation.TypesEntity.TemplatesEntity> templates;
    ShopRenovationAdapter adapter;
    /** Id of the template in use, as text. */
    String shopId;
    /** Position tapped in the grid (from the adapter's message). */
    int selectedTemplate;
    /** Position whose template is being saved. */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_renovation);
        shopId = getIntent().getStringExtra("shopId");
        ((TextView) findViewById(R.id.title_mid_tv)).setText("店铺装修");
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        topRecyclerView = (RecyclerView) findViewById(R.id.shop_renovation_rv);
        topRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        loadTemplates();
    }

    private void loadTemplates() {
        // The list request is a GET with the user id and the app's UserKey in the query string,
        // both read from the singletons at call time.
        String url = ApiUrls.storeUrl + "?methodData=GetTemplates&UserCustomerId=" + CurrentUser.getInstance().userCustomerId
                + "&UserKey=" + MChatApplication.getInstance().UserKey;
        HttpRequestManager.getInstance().getText(url, new ShopRenovationCallback(this));
    }

    /**
     * Makes the template at the tapped position the shop's template.
     */
    final void saveTemplate() {
        // The tapped position is copied when the save starts, so selectedIndex keeps the position
        // being saved even if selectedTemplate changes before the reply arrives.
        selectedIndex = selectedTemplate;
        Map<String, String> params = new HashMap<String, String>();
        params.put("methodData", "ModifyTemplate");
        // templates must already hold the list and selectedIndex must lie within it, or get
        // throws; the template's numeric id is sent as text.
        params.put("TemplateID", String.valueOf(templates.get(selectedIndex).getTemplateID()));
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        HttpRequestManager.getInstance().postWithContext(ApiUrls.storeUrl, params, this, new ShopTemplateCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        }
    }
}
