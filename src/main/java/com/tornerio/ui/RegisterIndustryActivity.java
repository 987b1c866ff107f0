/*
 * Second registration step: it takes the registration map passed in by the previous screen, has
 * the user pick an industry from a grid, and submits the map plus industry and head image to
 * HttpPostFormService. onCreate must read the "register_params" extra before anything else uses
 * registerParams. It then registers mHandler with DataService, so service callbacks and this
 * activity's own messages go through one RegisterHandler. LoginTask runs loginUser off the main
 * thread. loginUser logs in with the name and password from the same map, stores the returned
 * profile through UserDetailDBManager, and reports success by posting message 100 to mHandler.
 */
package com.tornerio.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.RegisterIndustryAdapter;
import com.tornerio.bean.O2OIndustryBean;
import com.tornerio.dialog.MessageDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterIndustryActivity extends CommonBaseActivity implements View.OnClickListener{

    /**
     * Starts empty and is replaced in onCreate by the map from the intent. onClick adds the
     * industry keys to it, and loginUser reads "UserCustomerName" and "Pwd" from it, so both
     * depend on the previous screen having filled those keys.
     */
    Map<String, String> registerParams = new HashMap<String, String>();
    private  DataService serviceManager;
    GridView gridView;
    SharedPreferences.Editor editor;//保存参数类

    /**
     * Created lazily on the first submit and kept for later submits. It is cancelable, so the user
     * can dismiss it while the upload runs.
     */
    ProgressDialog progressDialog = null;
    //处理服务回调的Handler
    private Handler mHandler = new RegisterHandler(this);

    TextView chooseIndustryText;
    RegisterIndustryAdapter industryAdapter;
    ArrayList<O2OIndustryBean.TypesBean.DataBean> industryList;

    String industryId;
    String industryName;


    Context mContext;


    /**
     * -1 means no industry is chosen yet; onClick refuses to submit while it is still -1.
     */
    int selectedIndex = -1;
    /**
     * Wires the back arrow and the submit button to this activity's onClick. Grid item taps go to
     * RegisterIndustryItemClickListener, which receives this activity.
     */
    private void initView(){
        TextView backName = (TextView) findViewById(R.id.back_name);
        backName.setText(R.string.showindustry);
        findViewById(R.id.imageView_back).setOnClickListener(this);
        findViewById(R.id.register_industry_submit_tv).setOnClickListener(this);
        chooseIndustryText = (TextView)findViewById(R.id.tv_choose_industry);

        gridView = (GridView)findViewById(R.id.register_industry_gridview);
        gridView.setOnItemClickListener(new RegisterIndustryItemClickListener(this));
    }

   /**
    * Uses mContext, so it only works after onCreate has assigned it.
    */
   public void showMessage(String msg){
        MessageDialog messageDialog = new MessageDialog(mContext,msg);
        messageDialog.show();
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.imageView_back:
                finish();
                break;
            case R.id.register_industry_submit_tv:
                // Stops before any request is built, so industryId and industryName are never sent
                // while nothing is selected.
                if(selectedIndex == -1){//没选择
                    Toast.makeText(mContext,R.string.text24,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(progressDialog == null){
                    progressDialog = ProgressDialog.show(RegisterIndustryActivity.this, null, getResources().getString(R.string.text25));
                    progressDialog.setCancelable(true);
                }
                // The map always carries a "HeadImg" key: the path from AppConfig when it is
                // non-empty, otherwise "". The service therefore gets the key either way.
                Map<String, String> picsMap = new HashMap<String, String>();
                //头像
               if(AppConfig.getInstance().params.get("HeadImg") != null && AppConfig.getInstance().params.get("HeadImg").length() > 0){
                    picsMap.put("HeadImg", AppConfig.getInstance().params.get("HeadImg"));
                } else {
                   picsMap.put("HeadImg", "");
               }

                // The same id and name are sent under two key pairs, the plain BigIndustry pair
                // and the o2o-prefixed pair.
                registerParams.put("BigIndustryId", industryId);
                registerParams.put("BigIndustryName", industryName);

                registerParams.put("o2oBigIndustryId", industryId);
                registerParams.put("o2oBigIndustryName", industryName);
                // The service is configured statically with URL, fields, files, context and
                // handler before it starts. The intent below carries no extras, so this call must
                // come first.
                HttpPostFormService.configure(ApiUrls.userReg2Url,registerParams,picsMap,this,mHandler);

                Intent intent = new Intent(mContext, HttpPostFormService.class);
                mContext.startService(intent);
                break;

        }
    }

    //普通登录方式
    class LoginTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Runs on a worker thread, because loginUser makes a blocking HTTP request and a
            // database insert.
            return loginUser();
        }
        @Override
        protected void onPostExecute(Object responseValue) {
            // Runs on the main thread. Only "ok" has an effect, posting message 100; null,
            // "networkerror", "falth" and "" all end silently.
            Logger.i("ender", "LoginAsyncTask result = " + responseValue);
            if(responseValue == null) {//没返回

                return;
            }
            if("networkerror".equals(responseValue)) {

                return;
            }
            if("falth".equals(responseValue)) {//登录信息错误

                return;
            }
            if("ok".equals(responseValue)) {
                mHandler.sendEmptyMessage(100);
            }
        }
    }
    /**
     * Returns a status string rather than throwing: "networkerror", "falth", "" or "ok".
     * onPostExecute consumes it.
     */
    private Object loginUser() {
        // Checks connectivity before building the request, so an offline device never reaches
        // HttpClientUtil.
        if(!CommonUtils.isNetworkAvailable(mContext)){
            return "networkerror";
        }
        Map<String,String> loginParams = new HashMap<String, String>();
        String MobileType = Build.MODEL;
        // Empty device values fall back to fixed defaults so every login field is non-empty: model
        // "NO", OS "4.0", app version "3.0.0".
        if (StringUtils.isEmpty(MobileType)) {
            MobileType = "NO";
        }
        String OSVer =android.os.Build.VERSION.RELEASE;
        if (StringUtils.isEmpty(OSVer)) {
            OSVer = "4.0";
        }
        String AppVer = MChatApplication.getInstance().appVersionName;
        if (StringUtils.isEmpty(AppVer)) {
            AppVer = "3.0.0";
        }

        loginParams.put("UserCustomerName", registerParams.get("UserCustomerName"));
        // The password is sent only as its MD5 hash under "miPass".
        String Md5Pwd = Md5Util.md5(registerParams.get("Pwd"));
        loginParams.put("miPass", Md5Pwd);
        loginParams.put("AppVer", AppVer);
        loginParams.put("MobileType", MobileType);
        loginParams.put("OSType", "0");
        loginParams.put("OSVer", OSVer);
        // Logs only the key set, so the name and hash do not reach the log.
        Logger.d("dddddddddd", "login params = " + loginParams.keySet());

        //判断服务器返回的数据
        String resultString = HttpClientUtil.getInstance().postEncoded(AppConfig.local("https://interface.app.example/ver3.0/AppLogin.ashx"),loginParams,"UTF8",this);
        // HttpClientUtil's "404" string counts as a network error. "0", null or blank text counts
        // as a failed login. The "0".equals check runs first but is false for null, so the null
        // test after it still applies.
        if("404".equals(resultString))
            return "networkerror";
        if("0".equals(resultString) || resultString == null || resultString.trim().length() == 0)
            return "falth";

        try {
            // The reply must be a JSON array whose first element is the user object. Bad JSON or
            // an empty array throws here and is caught below as "falth".
            JSONArray jsonArray = new JSONArray(resultString);
            JSONObject jsonObject = (JSONObject)jsonArray.get(0);
            if(jsonObject == null){
                // An empty status is ignored by onPostExecute, so this case neither logs in nor
                // reports failure.
                return "";
            }else {

                UserDetail userDetail = new UserDetail();

                // optString yields "" for absent keys, so every profile field ends up non-null.
                userDetail.UserCustomerId = CommonUtils.nullToEmpty(jsonObject.optString("UserCustomerId"));
                userDetail.userCustomerName = CommonUtils.nullToEmpty(jsonObject.optString("UserCustomerName"));
                userDetail.AccountID = CommonUtils.nullToEmpty(jsonObject.optString("AccountID"));
                // An empty niName falls back to the login name just read, so the display name is
                // never blank when the name is present.
                userDetail.niName = StringUtils.isEmpty(jsonObject.optString("niName")) ? userDetail.userCustomerName : CommonUtils.nullToEmpty(jsonObject.optString("niName"));
                userDetail.IsCompanyUser = CommonUtils.nullToEmpty(jsonObject.optString("IsCompanyUser"));
                userDetail.DeptID = CommonUtils.nullToEmpty(jsonObject.optString("DeptID"));
                userDetail.HeadImg = CommonUtils.nullToEmpty(jsonObject.optString("HeadImg"));
                userDetail.Sex = CommonUtils.nullToEmpty(jsonObject.optString("Sex"));
                userDetail.Age = CommonUtils.nullToEmpty(jsonObject.optString("Age"));
                userDetail.Birthday = CommonUtils.nullToEmpty(jsonObject.optString("Birthday"));
                userDetail.Profession = CommonUtils.nullToEmpty(jsonObject.optString("Profession"));
                userDetail.QianMing = CommonUtils.nullToEmpty(jsonObject.optString("QianMing"));
                userDetail.XingQuAiHao = CommonUtils.nullToEmpty(jsonObject.optString("XingQuAiHao"));
                userDetail.Company = CommonUtils.nullToEmpty(jsonObject.optString("Company"));
                userDetail.GeRenShuoMing = CommonUtils.nullToEmpty(jsonObject.optString("GeRenShuoMing"));
                userDetail.Pushable = CommonUtils.nullToEmpty(jsonObject.optString("pushable"));
                userDetail.deviceToken = CommonUtils.nullToEmpty(jsonObject.optString("deviceToken"));
                userDetail.heartbeat = CommonUtils.nullToEmpty(jsonObject.optString("heartbeat"));
                userDetail.inline = CommonUtils.nullToEmpty(jsonObject.optString("inline"));
                userDetail.longitude = CommonUtils.nullToEmpty(jsonObject.optString("longitude"));
                userDetail.latitude = CommonUtils.nullToEmpty(jsonObject.optString("latitude"));
                userDetail.location = CommonUtils.nullToEmpty(jsonObject.optString("location"));
                userDetail.Email = CommonUtils.nullToEmpty(jsonObject.optString("EMail"));
                userDetail.DeptName = CommonUtils.nullToEmpty(jsonObject.optString("DeptName"));
                userDetail.Country = CommonUtils.nullToEmpty(jsonObject.optString("Country"));
                userDetail.City = CommonUtils.nullToEmpty(jsonObject.optString("City"));
                userDetail.BigIndustryName = CommonUtils.nullToEmpty(jsonObject.optString("BigIndustryName"));
                userDetail.MidIndustryName = CommonUtils.nullToEmpty(jsonObject.optString("MidIndustryName"));
                userDetail.BindQQ = CommonUtils.nullToEmpty(jsonObject.optString("BindQQ"));

                userDetail.BindWeiXin = CommonUtils.nullToEmpty(jsonObject.optString("BindWeiXin"));
                userDetail.BindWeiBo = CommonUtils.nullToEmpty(jsonObject.optString("BindWeiBo"));

                userDetail.AccountName = CommonUtils.nullToEmpty(jsonObject.optString("AccountName"));
                userDetail.QQ = CommonUtils.nullToEmpty(jsonObject.optString("QQ"));
                // Every '+' in the key is replaced with '∫' before URL encoding. For example,
                // "a+b" becomes "a∫b" and is then percent-encoded. The result goes both on the
                // stored profile and on MChatApplication.
                String s = CommonUtils.nullToEmpty(jsonObject.optString("UserKey").replaceAll("\\+","∫"));
                String keyChang = URLEncoder.encode(s);
                // Only a non-empty encoded key overwrites the application-wide UserKey; an empty
                // one leaves the previous value in place.
                if(!StringUtils.isEmpty(keyChang)){
                    userDetail.UserKey = keyChang;
                    MChatApplication.getInstance().UserKey = keyChang;
                }

                if(jsonObject.optString("Area_p")!= null)
                {
                    userDetail.Area_p = CommonUtils.nullToEmpty(jsonObject.optString("Area_p"));
                    String p = userDetail.Area_p.trim();
                    // Trimmed codes "3" to "6" set IsZhiXiaCity to "1". For example, " 4 " trims
                    // to "4" and gives "1", while "7" gives "0".
                    if(p.equals("3")||p.trim().equals("4")||p.trim().equals("5")||p.equals("6")){//直辖市
                        userDetail.IsZhiXiaCity = "1";
                    }else {
                        userDetail.IsZhiXiaCity = "0";
                    }
                }else
                {
                    userDetail.IsZhiXiaCity = "0";
                }
                userDetail.Area_t = CommonUtils.nullToEmpty(jsonObject.optString("Area_t"));
                userDetail.BigIndustryId = CommonUtils.nullToEmpty(jsonObject.optString("BigIndustryId"));
                userDetail.MidIndustryId = CommonUtils.nullToEmpty(jsonObject.optString("MidIndustryId"));

                userDetail.backgroundImg = CommonUtils.nullToEmpty(jsonObject.optString("BgImgUrl"));
                // Both background fields hold the same "BgImgUrl" value.
                userDetail.BgImgUrl = userDetail.backgroundImg;
                userDetail.MobilePhone = CommonUtils.nullToEmpty(jsonObject.optString("MobilePhone"));
                userDetail.TempValue1 = CommonUtils.nullToEmpty(jsonObject.optString("TempValue1"));
                //会员ID、名称
                userDetail.leaguerID = CommonUtils.nullToEmpty(jsonObject.optString("leaguerID"));
                userDetail.leaguerName = CommonUtils.nullToEmpty(jsonObject.optString("leaguerName"));
                //真实姓名 TrueName
                userDetail.TrueName = CommonUtils.nullToEmpty(jsonObject.optString("TrueName"));
                // An empty TrueName is replaced with the text35 string resource.
                if (StringUtils.isEmpty(userDetail.TrueName)) {
                    userDetail.TrueName = CommonUtils.nullToEmpty(this.getResources().getString(R.string.text35));
                }
                //公司头像
                userDetail.CompanyLogoUrl = CommonUtils.nullToEmpty(jsonObject.optString("CompanyLogoUrl"));
                //产品个数
                userDetail.ProductCount = CommonUtils.nullToEmpty(jsonObject.optString("ProductCount"));
                //采购需求个数
                userDetail.CaiGouCount = CommonUtils.nullToEmpty(jsonObject.optString("CaiGouCount"));
                //招聘个数
                userDetail.JobCount = CommonUtils.nullToEmpty(jsonObject.optString("JobCount"));
                //资质个数
                userDetail.ZiZhiCount = CommonUtils.nullToEmpty(jsonObject.optString("ZiZhiCount"));

                //职业
                userDetail.ZhiYe = CommonUtils.nullToEmpty(jsonObject.optString("ZhiYe"));

                //个人用户的共享信息获取：小行业、自定义标签
                userDetail.SmallIndustryName = CommonUtils.nullToEmpty(jsonObject.optString("SmallIndustryName"));
                //这就是自定义标签了
                userDetail.ProductKeyWord1 = CommonUtils.nullToEmpty(jsonObject.optString("ProductKeyWord1"));
                userDetail.ProductKeyWord2 = CommonUtils.nullToEmpty(jsonObject.optString("ProductKeyWord2"));
                userDetail.ProductKeyWord3 = CommonUtils.nullToEmpty(jsonObject.optString("ProductKeyWord3"));

                userDetail.SmallIndustryId = CommonUtils.nullToEmpty(jsonObject.optString("SmallIndustryId"));

                userDetail.IsQunManager = CommonUtils.nullToEmpty(jsonObject.optString("IsQunManager"));
                userDetail.CompanyAddress = CommonUtils.nullToEmpty(jsonObject.optString("CompanyAddress"));
                // Set to "1" whatever the reply contains.
                userDetail.IsJoinCompany = "1";
                // The profile is persisted before "ok" is returned; an exception from the insert
                // also ends in "falth".
                UserDetailDBManager.getManager().insert(userDetail);
            }
        } catch (Exception e) {
            // Any failure in parsing or storing is reported to onPostExecute as a failed login,
            // not as a network error.
            e.printStackTrace();
            return "falth";
        }

        return "ok";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_industry_activity_layout);
        // Assigned before initView, and before anything that shows toasts, dialogs or starts the
        // service through mContext.
        mContext = this;

        // The caller must put a SerializableMap under "register_params"; the cast and getData()
        // need it present.
        registerParams = ((SerializableMap) getIntent().getSerializableExtra("register_params")).getData();
        initView();


        SharedPreferences pref = mContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = pref.edit();//获取Editor

        // Passing mHandler to the DataService singleton makes that service's callbacks arrive on
        // this activity's handler.
        serviceManager = DataService.getInstance();

        //把mHandler注册到服务中
        serviceManager.setHandler(mHandler);
        // Posted to this activity's own handler once setup is done, so RegisterHandler processes
        // it after onCreate returns.
        mHandler.sendEmptyMessage(9002);



    }
}
