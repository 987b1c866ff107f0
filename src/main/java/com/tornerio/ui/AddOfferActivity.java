/*
 * Lets a seller answer a purchase request with a price offer made of a price, a unit picked from a
 * server-supplied list, a spot or booking type, a message and up to four optional photos. The
 * photo slots share the static BitmapUtils.paths list with the photo dialog. A tap records which
 * slot was tapped and the list size, and the newest list entry is later copied into the paths map
 * for that slot. Submitting validates the form, builds text parameters plus a map of slot file
 * paths and hands both to HttpPostFormService together with mHandler. The offer id from the intent
 * decides which endpoint receives the form.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.OptionsPopup;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOfferActivity extends CommonBaseActivity implements View.OnClickListener {

    private String woYaoCaiGouId; //我要采购ID
    private String woYaoBaoJiaId; //我要报价ID
    private ImageView current_back;
    TextView current_title;
    TextView unit;
    EditText offer;
    private EditText postscript;
    private Button send;
    private RelativeLayout offer_unit_layout;
    CheckBox xianhuo, yuyue;
    private ImageView frontImg;
    private ImageView slidImg;
    private ImageView oppositeImg;
    private ImageView otherImg;
    private ImageView face_delete_img;
    private ImageView opposite_delete_img;
    private ImageView slid_delete_img;
    private ImageView other_delete_img;

    private GetPhotoDialogFragment photoDialog;

    int baseRequestCode = 555;
    int nextRequestCode = baseRequestCode + 3;
    /**
     * Size of BitmapUtils.paths when a photo slot was tapped; refreshSelectedPhoto compares
     * against it to tell whether a new photo was added.
     */
    private int photoCountBefore;

    /**
     * Never assigned by this class's own methods; submitOffer refuses to send while it is null or
     * empty.
     */
    String priceType;
    /**
     * Comma-separated unit names; while this is null or empty, a tap on the unit row fetches them
     * instead of opening the picker.
     */
    String mUnitDatas;
    /**
     * One entry per photo slot, holding a local file path or "" for an empty slot. initView seeds
     * all four keys and every later write keeps them present, which refreshSelectedPhoto relies on
     * when it calls equals on the stored value.
     */
    private final Map<String, String> paths = new HashMap<>();
    private Boolean isFirst = true;

    private void postForm(String url, HashMap<String, String> parms, Map<String, String> files) {

        // The URL, parameters, files, context and handler are handed to the service class before
        // the intent is sent. On Android 8.0 and later, startForegroundService is used because
        // starting background services is restricted there.
        HttpPostFormService.configure(url,
                parms, files, this, mHandler);
        Intent intent = new Intent();
        intent.setClass(this, HttpPostFormService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intent);
        } else {
            this.startService(intent);
        }
    }

    /**
     * Set where the field is declared, so it exists before postForm passes it to the service.
     */
    public Handler mHandler = new AddOfferHandler(this);

    /**
     * View id of the slot tapped last; it decides which slot receives the newest photo.
     */
    private int photoTarget;

    /**
     * 将拍照或者从图库获取的照片显示到界面
     */
    final void showSelectedPhoto() {
        // The newest photo is the last entry of the shared list; get would throw on an empty list,
        // so this must only run after a photo was added.
        List<String> imgNames = BitmapUtils.paths;
        String imgName = imgNames.get(imgNames.size() - 1);

        switch (photoTarget) {
            case R.id.iv_front:
                paths.put("front_path", imgName);
                ImageLoader.getInstance().displayImage("file://" + imgName, frontImg);
                face_delete_img.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_opposite:
                paths.put("opposite_path", imgName);
                ImageLoader.getInstance().displayImage("file://" + imgName, oppositeImg);
                opposite_delete_img.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_slid:
                paths.put("slid_path", imgName);
                ImageLoader.getInstance().displayImage("file://" + imgName, slidImg);
                slid_delete_img.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_other:
                paths.put("other_path", imgName);
                ImageLoader.getInstance().displayImage("file://" + imgName, otherImg);
                other_delete_img.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void refreshSelectedPhoto() {
        List<String> imgNames = BitmapUtils.paths;
        // 图片个数与打开选择之前相同，说明没有新增图片
        if (photoCountBefore == BitmapUtils.paths.size()) {
            return;
        }
        String imgName = imgNames.get(imgNames.size() - 1);
        switch (photoTarget) {
            case R.id.iv_front:
                // Skipped when the slot already holds this path, so repeated resumes do not reload
                // the same image.
                if (!paths.get("front_path").equals(imgName)) {
                    paths.put("front_path", imgName);
                    ImageLoader.getInstance().displayImage("file://" + imgName, frontImg);
                    face_delete_img.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_opposite:
                if (!paths.get("opposite_path").equals(imgName)) {
                    paths.put("opposite_path", imgName);
                    ImageLoader.getInstance().displayImage("file://" + imgName, oppositeImg);
                    opposite_delete_img.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_slid:
                if (!paths.get("slid_path").equals(imgName)) {
                    paths.put("slid_path", imgName);
                    ImageLoader.getInstance().displayImage("file://" + imgName, slidImg);
                    slid_delete_img.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_other:
                if (!paths.get("other_path").equals(imgName)) {
                    paths.put("other_path", imgName);
                    ImageLoader.getInstance().displayImage("file://" + imgName, otherImg);
                    other_delete_img.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    private void initView() {
        // 获取ID传递过来
        woYaoBaoJiaId = getIntent().getStringExtra("woYaoBaoJiaId");
        woYaoCaiGouId = getIntent().getStringExtra("woYaoCaiGouID");
        //初始化标题
        current_title = findViewById(R.id.back_name);
        current_title.setText("我要报价");
        //初始化返回按钮
        current_back = findViewById(R.id.imageView_back);
        //初始化开始选择单位
        offer_unit_layout = findViewById(R.id.rl_unit_choese);
        //初始化单位
        unit = findViewById(R.id.tv_unit);
        // This placeholder also marks "no unit chosen", which submitOffer rejects.
        unit.setText("单位");
        // 初始化商品报价
        offer = findViewById(R.id.edit_product_offer);
        offer.setHint(Html
                .fromHtml("请填写你商品的报价<font color='#ff0000'></font>"));
        // 初始化留言
        postscript = findViewById(R.id.edit_postscript);
        postscript
                .setHint(Html
                        .fromHtml("给买家留言(限150个字)<font color='#ff0000'></font>"));

        // 初始化提交
        send = findViewById(R.id.btn_offer);

        xianhuo = findViewById(R.id.xianhuo_box);
        yuyue = findViewById(R.id.yuyue_box);

        // 初始化图片
        frontImg = findViewById(R.id.iv_front);
        slidImg = findViewById(R.id.iv_slid);
        oppositeImg = findViewById(R.id.iv_opposite);
        otherImg = findViewById(R.id.iv_other);
        // 初始化图片删除按钮
        face_delete_img = findViewById(R.id.iv_front_delect);
        slid_delete_img = findViewById(R.id.iv_slid_delect);
        opposite_delete_img = findViewById(R.id.iv_opposite_delect);
        other_delete_img = findViewById(R.id.iv_other_delect);

        xianhuo.setOnCheckedChangeListener(new OfferTypeCheckListener(this));
        yuyue.setOnCheckedChangeListener(new AddOfferCheckedListener(this));

        // DecimalTextWatcher watches the price text as it is typed.
        offer.addTextChangedListener(new DecimalTextWatcher(this));

        // Every slot starts empty, so later lookups and the upload map always find a value.
        paths.put("front_path", "");
        paths.put("slid_path", "");
        paths.put("opposite_path", "");
        paths.put("other_path", "");

        setClickListeners();
        // One dialog is reused for all four slots, and AddOfferPhotoCallback receives its result.
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setPickMode(10);
        photoDialog.setListener(new AddOfferPhotoCallback(this));
    }

    private void getUnitData() {
        // UnitPickerCallback handles the reply from the unit list URL.
        HttpRequestManager.getInstance().getText(ApiUrls.o2oUnitUrl,
                new UnitPickerCallback(this));

    }

    /***
     * 各种控件点击事件
     */
    private void setClickListeners() {
        current_back.setOnClickListener(this);
        offer_unit_layout.setOnClickListener(this);
        frontImg.setOnClickListener(this);
        slidImg.setOnClickListener(this);
        oppositeImg.setOnClickListener(this);
        otherImg.setOnClickListener(this);
        face_delete_img.setOnClickListener(this);
        slid_delete_img.setOnClickListener(this);
        opposite_delete_img.setOnClickListener(this);
        other_delete_img.setOnClickListener(this);
        send.setOnClickListener(this);
    }

    private void submitOffer() {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> file = new HashMap<>();
        // All four slots are sent every time; an empty slot goes as "".
        file.put("ZMImgUrl", paths.get("front_path"));
        file.put("FMImgUrl", paths.get("opposite_path"));
        file.put("CMImgUrl", paths.get("slid_path"));
        file.put("OtherImgUrl", paths.get("other_path"));


        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        params.put("AccountID", CurrentUser.getInstance().accountId);
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        // These values may be null if the intent extras were missing; HashMap accepts null values.
        params.put("WoYaoCaiGouID", woYaoCaiGouId);
        params.put("WoYaoBaoJiaID", woYaoBaoJiaId);

        String Address;
        // Falls back to 中国 when the user has no stored address.
        if (CurrentUser.getInstance().address != null
                && CurrentUser.getInstance().address.length() > 0)
            Address = CurrentUser.getInstance().address;
        else
            Address = "中国";

        params.put("BaoJiaAddress", Address);
        params.put("JuLi", "0");
        params.put("ClientType", "0");

        //若为空则传1
        if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
            params.put("JingDu", CurrentUser.getInstance().longitudeStr);
        } else {
            params.put("JingDu", "1");
        }
        if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
            params.put("WeiDu", CurrentUser.getInstance().latitudeStr);
        } else {
            params.put("WeiDu", "1");
        }

        String price = offer.getText().toString();

        if (StringUtils.isEmpty(price)) {
            Toast.makeText(AddOfferActivity.this, "请输入商品报价", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {
            // A decimal price is rejected when it parses to zero, such as 0.00, and a leading
            // point gets a 0 in front, so .5 is sent as 0.5. A whole-number price below 1, that is
            // 0, is rejected.
            if (price.contains(".")) {

                if(Float.valueOf(price)==0){
                    Toast.makeText(AddOfferActivity.this, "产品价格需大于0！", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if (price.substring(0, 1).toString().equals(".")) {

                    Logger.log("msg", ">>>>>>>>>>>>====" + price.substring(0, 1).toString());
                    price = 0 + price;
                }
            } else {
                if (Double.parseDouble(price) < 1) {
                    Toast.makeText(AddOfferActivity.this, "商品报价需大于0",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The price is sent under the Memo key.
            params.put("Memo", price);
        }

        // A unit text that still shows the 单位 placeholder means no unit was picked.
        if (StringUtils.isEmpty(unit.getText().toString())
                || unit.getText().toString().equals("单位")) {
            Toast.makeText(AddOfferActivity.this, "请输入商品单位", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {
            params.put("Unit", unit.getText().toString());
        }

        params.put("BaoJiaShuoMing", postscript.getText().toString());

        if (StringUtils.isEmpty(priceType)) {
            Toast.makeText(AddOfferActivity.this, "请选择现货或预订", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {
            params.put("BaoJiaType", priceType);
        }
        params.put("ProductId", "");

        String postUrl = "";
        // A WoYaoBaoJiaID that is present, not "0" and not empty selects addWoYaoBaoJiaNewUrl;
        // null, "0" or "" selects addWoYaoBaoJiaInsertNewUrl.
        if (params.get("WoYaoBaoJiaID") != null
                && !params.get("WoYaoBaoJiaID").equals("0")
                && !params.get("WoYaoBaoJiaID").equals("")) {
            postUrl = ApiUrls.addWoYaoBaoJiaNewUrl;
        } else {
            postUrl = ApiUrls.addWoYaoBaoJiaInsertNewUrl;
        }
        postForm(postUrl, params, file);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.iv_front:
            case R.id.iv_opposite:
            case R.id.iv_other:
            case R.id.iv_slid:
                // The list size and the tapped slot are saved before the photo dialog opens, so
                // refreshSelectedPhoto can later tell whether a photo was added and which slot it
                // belongs to.
                photoCountBefore = BitmapUtils.paths.size();
                photoTarget = v.getId();
                CommonUtils.showPhotoDialog(this, photoDialog);
                break;
            case R.id.rl_unit_choese:
                if (mUnitDatas == null || "".equals(mUnitDatas)) {
                    getUnitData();
                } else {
                    // A list such as "a,b,c" becomes three options; the popup opens below the
                    // title, and OfferTextCallback receives the choice.
                    List<String> units = Arrays.asList(mUnitDatas.split(","));

                    OptionsPopup popup = new OptionsPopup(this, units);
                    popup.setCallback(new OfferTextCallback(this));
                    popup.show(current_title, Gravity.BOTTOM);
                }
                break;
            case R.id.iv_front_delect:
                // Deleting resets the slot to "" instead of removing the key, so all four keys
                // stay present, then clears the image and hides the delete button.
                paths.put("front_path", "");
                frontImg.setImageBitmap(null);
                face_delete_img.setVisibility(View.GONE);
                break;
            case R.id.iv_opposite_delect:
                paths.put("opposite_path", "");
                oppositeImg.setImageBitmap(null);
                opposite_delete_img.setVisibility(View.GONE);
                break;
            case R.id.iv_slid_delect:
                paths.put("slid_path", "");
                slidImg.setImageBitmap(null);
                slid_delete_img.setVisibility(View.GONE);
                break;
            case R.id.iv_other_delect:
                paths.put("other_path", "");
                otherImg.setImageBitmap(null);
                other_delete_img.setVisibility(View.GONE);
                break;

            case R.id.btn_offer:
                // Submits only when CommonUtils.isClickAllowed returns true.
                if (CommonUtils.isClickAllowed())
                    submitOffer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addoffer_layout);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Nothing is shown until at least one photo exists, which also keeps refreshSelectedPhoto
        // from reading the last entry of an empty list.
        if (BitmapUtils.paths.size() < 1) {
            return;
        }
        refreshSelectedPhoto();
    }
}
