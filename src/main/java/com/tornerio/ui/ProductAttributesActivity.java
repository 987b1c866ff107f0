/*
 * Collects industry-specific attribute values for a new product and submits the product to the
 * server. initView reads the industry ids, form fields and file map from the launching intent and
 * picks the most specific nonzero industry level. onCreate then shows a loading dialog and
 * requests the attribute definitions for that level. Tapping the right title button makes onClick
 * validate each attribute row, pack the values into a JSON array, add it with the industry ids to
 * the form fields, and start HttpPostFormService; the URL, fields, files and mHandler reach the
 * service through a static configure call. finishAndReset clears shared image state and closes the
 * screen, opening the user's product list when fromPublish is set.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.ProductPropertyModel;
import com.tornerio.bean.response.ChamberCommerceRow;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAttributesActivity extends CommonBaseActivity implements View.OnClickListener, SendMessageRequester.OnMessageSendCallBack {

    /**
     * 应该跳到当前用户的商品列表
     */
    public static boolean fromPublish = false;
    Context mContext = this;
    /**
     * Form fields taken from the "map1" extra; onClick adds ProductPropertys, UserKey and the
     * three industry ids to this same map before handing it to the upload service.
     */
    Map<String, String> params;
    /**
     * Attribute definitions; entry i must describe child row i of attrListLayout, because onClick
     * reads both with the same index.
     */
    ArrayList<ProductPropertyModel> properties;
    LinearLayout projectAttrLayout;
    com.tornerio.dialog.CircleLoadingDialog loadingDialog;
    com.tornerio.dialog.MessageLoadingDialog messageDialog;
    String pendingText = "";
    LinearLayout attrListLayout;
    private Handler mHandler = new ProductAttributesHandler(this);
    private ImageView backIcon;
    private TextView titleView;
    private TextView rightTitleView;
    private String bigIndustryId;
    private String bigIndustryName;
    private String subIndustryId;
    private String smallIndustryId;
    private String subIndustryName;
    private int industryType;
    private int industryId;
    private String industryName;
    /**
     * Holds the data from the "map" extra; its data is passed as the third argument to
     * HttpPostFormService.configure.
     */
    private SerializableMap propertyMap;
    private SerializableMap paramMap;
    private ArrayList<ChamberCommerceRow> groups;
    private TextView redHintView;
    private String pendingHint = "";
    String pendingRemark = "";

    /**
     * Runs a plain GET on the given URL, and the response goes to a ProductShareCallback bound to
     * this activity.
     */
    final void fetchByUrl(String url) {
        HttpRequestManager.getInstance().getText(url, new ProductShareCallback(this));
    }

    /**
     * Reads industryId and industryType, so it must run after initView has set them; with
     * smallIndustryId "12" the query ends in IndustryId=12&IndustryType=3.
     */
    private void loadProductProperties() {
        String url = ApiUrls.productPropertyInfoUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey + "&IndustryId=" + industryId + "&IndustryType=" + industryType;
        HttpRequestManager.getInstance().getText(url, new ProductAttributesCallback(this));
    }

    /**
     * The dialog created here is the same one onClick shows again while the upload runs.
     */
    private void showLoadingAndLoad() {
        loadingDialog = new com.tornerio.dialog.CircleLoadingDialog(this);
        loadingDialog.show();
        loadProductProperties();
    }

    //初始化view
    private void initView() {
        projectAttrLayout = (LinearLayout) findViewById(R.id.ll_project_attr);
        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        backIcon.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        titleView.setText(getResources().getString(R.string.product_));
        rightTitleView = (TextView) findViewById(R.id.title_right_tv);
        rightTitleView.setText(getResources().getString(R.string.up_step));
        rightTitleView.setOnClickListener(this);
        redHintView = (TextView) findViewById(R.id.tv_red_chatacter);
        Intent intent1 = getIntent();
        Bundle bundle = intent1.getExtras();
        bigIndustryId = intent1.getStringExtra("BigIndustryId");
        bigIndustryName = intent1.getStringExtra("BIgIndustryName");
        subIndustryId = intent1.getStringExtra("SubIndustryId");
        subIndustryName = intent1.getStringExtra("SubIndustryName");
        smallIndustryId = intent1.getStringExtra("smallIndustryId");
        // The "map" and "map1" extras are read from the extras bundle, while the industry ids
        // above are read as string extras.
        propertyMap = (SerializableMap) bundle.get("map");
        paramMap = (SerializableMap) bundle.get("map1");
        if (paramMap != null && paramMap.getData() != null) {
            params = paramMap.getData();
        }
        groups = (ArrayList<ChamberCommerceRow>) bundle.get("Groups");
        try {
            // The most specific nonzero level wins. For example, small "0", sub "45" and big "7"
            // give industryId 45 and industryType 2, while small "12" gives 12 and type 3.
            if (!StringUtils.isEmpty(smallIndustryId) && !smallIndustryId.equals("0")) {
                if (StringUtils.isNotEmpty(smallIndustryId)) {
                    industryId = Integer.valueOf(smallIndustryId);
                    industryType = 3;
                }
            } else if (!StringUtils.isEmpty(subIndustryId) && !subIndustryId.equals("0")) {
                industryId = Integer.valueOf(subIndustryId);
                industryType = 2;
            } else if (StringUtils.isNotEmpty(bigIndustryId)) {
                industryId = Integer.valueOf(bigIndustryId);
                industryType = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        industryName = intent1.getStringExtra("amsllIndustryName");

    }

    final void finishAndReset() {
        MChatApplication.finishSelectPublic_Activity();
        // Set before anything else so the product list reloads however this screen closes.
        CompanyProductList.needRefresh = true;
        if (fromPublish) {
            Intent intent = new Intent(this, CompanyProductList.class);
            intent.putExtra("companyName", CurrentUser.getInstance().company);
            intent.putExtra("AccountID", CurrentUser.getInstance().accountId);
            intent.putExtra("infoType", "1");
            intent.putExtra("hasHongdian", "0");
            intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            intent.putExtra("iscomfromMy", "0");
            intent.putExtra("from", "1");
            intent.putExtra("isFabu", true);
            startActivity(intent);
        }
        // BitmapUtils holds static image lists shared with other screens; clearing them and
        // resetting index to 0 means the next reader starts from an empty selection.
        if (BitmapUtils.paths != null) {
            BitmapUtils.paths.clear();
            BitmapUtils.index = 0;
        }
        if (BitmapUtils.bitmaps != null) {
            BitmapUtils.bitmaps.clear();
        }
        finish();
    }

    public void showMessageDialog(String str) {
        // Skipping the dialog on a finishing activity avoids attaching a window to a closing
        // screen. Each call creates a new dialog and replaces the reference.
        if (!isFinishing()) {
            messageDialog = new com.tornerio.dialog.MessageLoadingDialog(this);
            messageDialog.setMessage(str);
            messageDialog.show();
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        Intent intentService;
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // builder only turns the finished JSON array into the string sent as
                // ProductPropertys.
                StringBuilder builder = new StringBuilder();
                StringBuilder nullMessageBuilder = new StringBuilder();
                JSONArray array = new JSONArray();
                intentService = new Intent();
                if (properties != null && properties.size() > 0) {
                    // Each child row is a RelativeLayout whose child 0 is the label TextView and
                    // child 1 is the input, either an EditText or a Spinner.
                    for (int i = 0; i < attrListLayout.getChildCount(); i++) {
                        RelativeLayout item = (RelativeLayout) attrListLayout.getChildAt(i);
                        View editText = item.getChildAt(1);
                        if (editText instanceof EditText) {
                            ProductPropertyModel model = properties.get(i);
                            String text = ((EditText) editText).getText().toString();
                            // An empty value fails when the attribute is mandatory or its
                            // InputType is 3. The loop stops at the first failing row, so the hint
                            // names only that attribute.
                            if ((StringUtils.isEmpty(text) && model.IsMustInput == 1) || (StringUtils.isEmpty(text) && model.InputType == 3)) {
                                String attrName = ((TextView) item.getChildAt(0)).getText().toString();
                                nullMessageBuilder.append(attrName + getResources().getString(R.string.is_not_null));
                                break;
                            }
                            JSONObject ob = new JSONObject();
                            try {
                                ob.put("InputType", model.InputType);
                                ob.put("IndustryColumnName", model.IndustryColumnName);
                                ob.put("ProductIndustryDataId", model.ProductIndustryDataId);
                                ob.put("IndustryDataContent", text);
                                ob.put("IndustryColumnID", model.IndustryColumnID);
                                ob.put("TempValue", "");
                                // Every object sends IsMustInput 1, ProductID 0 and an empty
                                // TempValue, whatever the model holds. org.json's put with a null
                                // value leaves the ProductPropertyOption key out of the output.
                                ob.put("IsMustInput", 1);
                                ob.put("ProductID", 0);
                                ob.put("ProductPropertyOption", null);
                                array.put(ob);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (editText instanceof Spinner) {
                            // Spinner rows take the selected item's string and skip the
                            // empty-value check.
                            String text = ((Spinner) editText).getSelectedItem().toString();
                            ProductPropertyModel model = properties.get(i);
                            JSONObject ob = new JSONObject();
                            try {
                                ob.put("InputType", model.InputType);
                                ob.put("IndustryColumnName", model.IndustryColumnName);
                                ob.put("ProductIndustryDataId", model.ProductIndustryDataId);
                                ob.put("IndustryDataContent", text);
                                ob.put("IndustryColumnID", model.IndustryColumnID);
                                ob.put("TempValue", "");
                                ob.put("IsMustInput", 1);
                                ob.put("ProductID", 0);
                                ob.put("ProductPropertyOption", null);
                                array.put(ob);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Any validation message is shown in red and stops the submission before the
                    // network check.
                    if (!StringUtils.isEmpty(nullMessageBuilder.toString())) {
                        redHintView.setTextColor(getResources().getColor(R.color.red));
                        redHintView.setText(nullMessageBuilder.toString());
                        return;
                    }
                    if (!AppTools.netWorkAvailable(mContext)) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.network_available), Toast.LENGTH_SHORT).show();

                    } else {
                        loadingDialog.show();
                        redHintView.setVisibility(View.GONE);
                        // pd is the serialized array, for example
                        // [{"InputType":1,"IndustryDataContent":"red",...}].
                        String pd = builder.append(array.toString()).toString();
                        intentService.setClass(ProductAttributesActivity.this, HttpPostFormService.class);
                        params.put("ProductPropertys", pd);
                        params.put("UserKey", MChatApplication.getInstance().UserKey);
                        params.put("BigIndustryId", bigIndustryId);
                        params.put("MidIndustryId", subIndustryId);
                        params.put("SmallIndustryId", smallIndustryId);
                        // The intent carries no extras, so the request reaches the service through
                        // this static configure call, which has to come before the service is
                        // started.
                        HttpPostFormService.configure(ApiUrls.addProductUrl, params, propertyMap.getData(), ProductAttributesActivity.this, mHandler);
                        // From Android O, startForegroundService is used; a service started this
                        // way has to call startForeground shortly after it starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(intentService);
                        } else {
                            startService(intentService);
                        }
                    }
                } else {
                    if (!AppTools.netWorkAvailable(mContext)) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.network_available), Toast.LENGTH_SHORT).show();

                    } else {
                        intentService.setClass(ProductAttributesActivity.this, HttpPostFormService.class);
                        params.put("ProductPropertys", "[]");
                        params.put("UserKey", MChatApplication.getInstance().UserKey);
                        params.put("BigIndustryId", bigIndustryId);
                        params.put("MidIndustryId", subIndustryId);
                        params.put("SmallIndustryId", smallIndustryId);
                        HttpPostFormService.configure(ApiUrls.addProductUrl, params, propertyMap.getData(), ProductAttributesActivity.this, mHandler);
                        startService(intentService);
                    }
                }
                break;
        }
    }

    //生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_attributes);
        // initView must come first, because the load request reads the industry fields it sets.
        initView();
        showLoadingAndLoad();
    }


    @Override
    public void onMessageSend(Message message) {
        // A null message skips saving and the sound, but the broadcast and the MessageFragment
        // refresh flag are still sent.
        if (message != null) {
            MessageDBManager.getManager().saveMessage(message);
            GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);

        }
        sendBroadcast(new Intent("receiver_group_shangqing_send_successed"));
        MessageFragment.needRefresh = true;
    }
}
