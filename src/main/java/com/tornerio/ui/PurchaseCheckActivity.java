/*
 * Shows an animated waiting screen while a purchase request is matched to suppliers. onCreate
 * either hands the form maps from the Intent to HttpPostFormService, or builds a purchase-match
 * request from Intent extras and posts it through HttpRequestManager. Replies reach
 * PurchaseCheckCallback and the PurchaseTimelyHolder handler, which share this activity's fields
 * such as supplierIds, supplierCount and isReady. parseSupplierInfo turns a reply into supplier
 * ids and starts PurchaseCheckRunnable on its own thread. Back or the title arrow asks for
 * confirmation before leaving.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.tornerio.dialog.InputDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/*
 * 正在为您匹配供应商  class
 */
public class PurchaseCheckActivity extends CommonBaseActivity implements View.OnClickListener, InputDialog.ButtonClickListener
{
    private InputDialog exitDialog;
    private Map<String, String> requestParams = new HashMap<String, String>();
    int[] imageViewIds = new int[] { R.id.ImageView1, R.id.ImageView2, R.id.ImageView3, R.id.ImageView4, R.id.ImageView5, R.id.ImageView6, R.id.ImageView7, R.id.ImageView8, R.id.ImageView9, R.id.ImageView10, R.id.ImageView11, R.id.ImageView12,
            R.id.ImageView13, R.id.ImageView14, R.id.ImageView15, R.id.ImageView16, R.id.ImageView17, R.id.ImageView18, R.id.ImageView19, R.id.ImageView20 };

    boolean isRequestSent;
    TextView checkTextView;
    TextView hintTextView;
    String[] supplierIds;
    /**
     * True from the end of onCreate until onPause.
     */
    boolean isReady = false;
    private Map<String, String> paramMap = new HashMap<String, String>();  // 所有参数的集合
    private Map<String, String> fileMap = new HashMap<String, String>();   // 所有文件的集合
    String lastMessage = "";
    int animationIndex = 0;
    String supplierName;
    int supplierCount = 0;
    int retryCount = 0;
    /**
     * Handler bound to this activity. onCreate sends it message 200, parseSupplierInfo sends 300
     * after a delay, and submitForm hands it to HttpPostFormService.
     */
    Handler handler = new PurchaseTimelyHolder(this);

    /**
     * 服务端请求
     */
    private void postRequest(String url, Map<String, String> params)
    {
        HttpRequestManager.getInstance().postWithContext(url, params, this, new PurchaseCheckCallback(this));
    }


    /**
     * 解析服务端返回的结果
     */
    final void parseSupplierInfo(String info)
    {
        // Reply format: the supplier name comes before the first '@' and comma-separated ids after
        // the last '@'. For "Acme@x@12,34" the name is "Acme", the ids are "12" and "34", and
        // supplierCount is 2. With no '@' nothing changes; with nothing after the last '@', the
        // handler gets message 300 after 2000 ms instead.
        int index = info.indexOf("@");
        if(index == -1)
        {
            return;
        }
        supplierName = info.substring(0, index);
        int begin2 = info.lastIndexOf("@");
        String ids = info.substring(begin2 + 1);
        if(StringUtils.isEmpty(ids))
        {
            handler.sendEmptyMessageDelayed(300, 2000);
            return;
        }
        supplierIds = ids.split(",");
        supplierCount = supplierIds.length;
        // The ids are handled by PurchaseCheckRunnable on a new thread that holds this activity.
        new Thread(new PurchaseCheckRunnable(this)).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_check_layout);
        MChatApplication.addActivity(this);
        checkTextView = (TextView) findViewById(R.id.check_text);
        hintTextView = (TextView) findViewById(R.id.text2);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        findViewById(R.id.image_view).startAnimation(operatingAnim);
        ((TextView) findViewById(R.id.title_mid_tv)).setText(getResources().getString(R.string.procurement_will));
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        // 如果当前用户数据为空，则为其赋空字符串
        if(CurrentUser.getInstance().longitudeStr == null)
        {
            CurrentUser.getInstance().longitudeStr = "";
        }
        if(CurrentUser.getInstance().latitudeStr == null)
        {
            CurrentUser.getInstance().latitudeStr = "";
        }
        if(CurrentUser.getInstance().address == null)
        {
            CurrentUser.getInstance().address = "";
        }

        // The casts assume the extras were stored as HashMaps. A non-null paramMap selects the
        // form-upload route; otherwise a purchase-match request is built from the individual
        // extras.
        paramMap = (HashMap<String, String>) getIntent().getSerializableExtra("paramMap");        // (所有参数的集合)
        fileMap = (HashMap<String, String>) getIntent().getSerializableExtra("fileMap");          // (所有文件的集合)
        if(paramMap != null)
        {
            submitForm();
        }
        else
        {
            requestParams.put("AccountID", CurrentUser.getInstance().accountId);
            requestParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            requestParams.put("ProductKey", getIntent().getStringExtra("text2"));
            requestParams.put("Model", getIntent().getStringExtra("text3"));
            requestParams.put("CaiGouCount", getIntent().getStringExtra("purchase_num"));
            requestParams.put("CaiGouAddress", getIntent().getStringExtra("purchase_address"));
            requestParams.put("CaiGouInfo", getIntent().getStringExtra("purchase_desc"));
            requestParams.put("CaiGouJieSuTime", getIntent().getStringExtra("purchase_time"));
            requestParams.put("ClientType", "1");
            // Longitude and latitude are sent as "0" whatever the current user's values.
            requestParams.put("JingDu", "0");
            requestParams.put("WeiDu", "0");
            requestParams.put("UserKey", MChatApplication.getInstance().UserKey);
            requestParams.put("MobilePhone", getIntent().getStringExtra("mobilephone"));
            requestParams.put("LastCode", getIntent().getStringExtra("code"));

            // 向服务器请求数据, 供应商信息
            postRequest(ApiUrls.purchaseMatch, requestParams);
        }
        // On both routes, isReady is set and message 200 sent after the request has started.
        isReady = true;
        handler.sendEmptyMessage(200);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.title_left_iv:
                showExitConfirm();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with MChatApplication.addActivity in onCreate.
        MChatApplication.removeActivity(this);
        super.onDestroy();
        checkTextView.clearAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back-key event is handled, so repeats from a held key fall through.
        // Returning true consumes it, so the activity is not closed directly.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick()
    {
        // The exit button sets NewPurchaseTimelyActivity.purchasing before finishing.
        NewPurchaseTimelyActivity.purchasing = true;
        exitDialog.dismiss();
        finish();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        isReady = false;
    }

    private void showExitConfirm()
    {
        // The dialog is built once and reused, while the listener and texts are set on every call;
        // the left button exits and the right one keeps matching.
        if(exitDialog == null)
        {
            exitDialog = new InputDialog(this);
        }
        exitDialog.setListener(this);
        exitDialog.setTitle(R.string.point_out);
        exitDialog.setPromptText("正在为您匹配供应商，确定退出吗?");
        exitDialog.setButtonTexts("退出", "继续匹配");
        exitDialog.show();
    }

    @Override
    public void onRightClick()
    {
        exitDialog.dismiss();
    }

    /*
     * 通过 HttpPostFormService 发送表单
     */
    private void submitForm()
    {
        // The URL, both maps, this activity and the handler go through
        // HttpPostFormService.configure; the Intent that starts the service carries no extras.
        HttpPostFormService.configure(ApiUrls.gylImmediatePurchaseUrl, paramMap, fileMap, this, handler);
        Intent postFormService = new Intent();
        postFormService.setClass(this, HttpPostFormService.class);
        startService(postFormService);
    }
}
