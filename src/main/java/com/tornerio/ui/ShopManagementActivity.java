/*
 * Shows a store's name, description, auth info and logo, all passed in as launch extras, and lets
 * the user change them. Name and description open UpdateShopActivity, and renovation opens
 * ShopRenovationActivity, each with its own request code. onActivityResult writes each returned
 * value into its field and on-screen text, and also into CurrentUser for name and description. The
 * logo row opens a photo picker, and uploadLogo sends a file through HttpPostFormService, with
 * ShopUploadHandler receiving the results. Back returns the name, logo and a name-changed flag to
 * the caller as result 64.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShopManagementActivity  extends CommonBaseActivity implements View.OnClickListener {

    private ImageView titleLeftIv;
    private TextView titleMidTv;
    SoleImageView shopIconImage;
    private TextView shopNameTv;
    private TextView shopDescTv;
    private TextView authInfoTv;
    private TextView renovationTv;

    private String shopName;
    /**
     * Package-visible, unlike its neighbours, so other classes in the package can read or set it;
     * onBackPressed returns its current value as storeLogo.
     */
    String storeIcon;
    private String storeCompanyDesc;
    private String storePrevUrl;
    private String storeUrl;
    private String templateId;
    private String authInfo;
    private Intent launchIntent;


    boolean logoChanged;
    private String resultValue;
    /**
     * Set only when a new name comes back, and reported to the caller as isNameChange.
     */
    private boolean nameChanged;


    // 照相选择对话框
    private GetPhotoDialogFragment photoDialog;
    /**
     * Created in onCreate with HttpPostFormService as its target; uploadLogo starts the service
     * with it.
     */
    private Intent uploadServiceIntent;

    private File photoFile = null;

    /**
     * 上传图片
     */
    final void uploadLogo(String path4upLoad){

        // Reads the picked file and Base64-encodes it into logopng, alongside the user id as uid.
        // The buffer is the file length plus 100 bytes, and only the bytes returned by the single
        // read are encoded. If the file cannot be opened, the error is printed, logopng is left
        // out, and the upload is still configured and started.
        Map<String, String> part = new HashMap<String, String>();

        part.put("uid", com.tornerio.utils.CurrentUser.getInstance().userCustomerId);

        byte[] buffer = null;

        File headFile=new File(path4upLoad);
        try {
            FileInputStream fis = new FileInputStream(headFile);
            buffer = new byte[(int) headFile.length() + 100];
            int length = fis.read(buffer);
            part.put("logopng", Base64.encodeToString(buffer, 0, length, Base64.DEFAULT));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, String> file = new HashMap<String, String>();

        // These extras go onto the activity's launch intent, not onto uploadServiceIntent.
        launchIntent.putExtra("imagePath", path4upLoad);

        launchIntent.putExtra("isHeadImg", "1");

        // Passes the URL, form parts, empty file map and result handler to the service class
        // before startService, so this call must come first.
        HttpPostFormService.configure(ApiUrls.weixinSetLogoUrl, part, file, this, mHandler);

        startService(uploadServiceIntent);
    }

    /**
     * Initialised with the instance, so it exists before onCreate and before any upload.
     */
    private Handler mHandler = new ShopUploadHandler(this);



    // 初始化照片选择对话框
    private void initPhotoDialog() {
        // 创建一个照片选择类
        photoDialog = new GetPhotoDialogFragment();
        // Built once in initview and reused each time the logo row is tapped.
        photoDialog.setPickMode(11);
        photoDialog.setListener(new ShopPhotoPickListener(this));
    }

    private void initview() {


        // launchIntent and intentGet refer to the same launch intent.
        launchIntent=getIntent();
        Intent intentGet = getIntent();
        shopName=intentGet.getStringExtra("storeName");
        storeIcon=intentGet.getStringExtra("storeIcon");
        storeCompanyDesc=intentGet.getStringExtra("storeCompanyDesc");
        storePrevUrl=intentGet.getStringExtra("storePrevUrl");
        storeUrl=intentGet.getStringExtra("storeUrl");
        templateId=intentGet.getStringExtra("templateID");
        authInfo=intentGet.getStringExtra("authInfo");

        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleMidTv = (TextView) findViewById(R.id.title_mid_tv);
        titleMidTv.setText(getString(R.string.shopmanager));

        shopNameTv = (TextView) findViewById(R.id.shopName_txt);
        shopNameTv.setText(shopName);

        shopDescTv = (TextView) findViewById(R.id.shopDesc_txt);
        shopDescTv.setText(storeCompanyDesc);

        authInfoTv = (TextView) findViewById(R.id.shopAto_txt);
        authInfoTv.setText(authInfo);

        shopIconImage = (SoleImageView) findViewById(R.id.shopIcon_img);
        shopIconImage.setImageUrl(storeIcon);

        renovationTv = (TextView) findViewById(R.id.shopRenovation_txt);
        // The renovation row always shows this fixed text, whatever templateId holds.
        renovationTv.setText("已启用");
        // 设置监听事件
        findViewById(R.id.shopName_linear).setOnClickListener(this);
        findViewById(R.id.shopDesc_linear).setOnClickListener(this);
        findViewById(R.id.shopAto_linear).setOnClickListener(this);
        findViewById(R.id.shopIcon_linear).setOnClickListener(this);
        findViewById(R.id.shopRenovation_linear).setOnClickListener(this);
        titleLeftIv.setOnClickListener(this);
        //初始化照相选择对话框
        initPhotoDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data is applied. Example: the name
        // editor returns shopName "Corner Shop", which updates the label, CurrentUser.spareA and
        // nameChanged, so back later reports isNameChange true.
        switch (requestCode) {
            case 6666://店铺简介
                if (data != null) {
                    resultValue = data.getStringExtra("shopDesice");
                    storeCompanyDesc = resultValue;
                    shopDescTv.setText(storeCompanyDesc);
                    // CurrentUser keeps the description in spareD and the name in spareA.
                    com.tornerio.utils.CurrentUser.getInstance().spareD = storeCompanyDesc;
                }
                break;
            case 7777:

                if (data != null) {
                    resultValue = data.getStringExtra("shopName");
                    com.tornerio.utils.Logger.debug("msg", ">>>>>>>>>>>resultDate===" + resultValue);
                    shopName = resultValue;
                    shopNameTv.setText(shopName);

                    com.tornerio.utils.CurrentUser.getInstance().spareA = shopName;
                    nameChanged = true;
                }
                break;
            case 8888://店铺装修
                if (data != null) {
                    resultValue = data.getStringExtra("rid");
                    // Only stored, so the next renovation open passes it as shopId; nothing on
                    // screen changes.
                    templateId = resultValue;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
       // Builds the result from the current fields, so edits made on this screen reach the caller;
       // the title back icon also goes through this method.
       Intent intent=new Intent();
        intent.putExtra("isNameChange",nameChanged);
        intent.putExtra("storeLogo",storeIcon);
        intent.putExtra("storeName",shopName);
        // Finishes directly instead of calling super, so this result is the one the caller gets.
        setResult(64, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()) {
            case R.id.shopIcon_linear://更改照片
            CommonUtils.showPhotoDialog(this, photoDialog);
                break;
            case R.id.shopName_linear://修改店铺名字
                intent=new Intent(this,UpdateShopActivity.class);
                // The name editor is opened with type "2"; the description editor gets an empty
                // type.
                intent.putExtra("type","2");
                intent.putExtra("dateString",shopName);
                startActivityForResult(intent,7777);
                break;
            case R.id.shopAto_linear://认证信息

                // Tapping the auth info row does nothing.
                break;
            case R.id.shopDesc_linear://简介
                intent=new Intent(this,UpdateShopActivity.class);
                intent.putExtra("type","");
                intent.putExtra("dateString",storeCompanyDesc);
                startActivityForResult(intent,6666);
                break;
            case R.id.shopRenovation_linear://店铺装修
                intent=new Intent(this,ShopRenovationActivity.class);
                intent.putExtra("shopId",templateId);
                startActivityForResult(intent, 8888);
                break;
            case R.id.title_left_iv://返回键
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shopmanagement_layout);
        // Created before initview, so the service intent exists before any upload can start.
        uploadServiceIntent = new Intent();
        uploadServiceIntent.setClass(this, HttpPostFormService.class);
        initview();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}
