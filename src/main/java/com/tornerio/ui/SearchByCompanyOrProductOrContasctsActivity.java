/*
 * Hosts the search landing screen for company search (iSearchKey 1, the default) or contacts
 * search (iSearchKey 3). initView shows or hides the filter entries for the mode and picks the
 * matching SearchBaseFragment, which is then placed into fragment_container. One click handler
 * routes taps to other screens, ignores every tap while clickLocked is set, and checks login or
 * profile completeness before some routes. The industry and area pickers are started for a result,
 * and onActivityResult turns the returned choice into the matching result screen. Each resume
 * posts a delayed message and a focus runnable to a handler that holds this activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.ui.fragment.SearchBaseFragment;
import com.tornerio.ui.fragment.SearchByCompanyFragment;
import com.tornerio.ui.fragment.SearchContactsFragment;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.DampView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 按企业，产品，人脉搜索
 */
public class SearchByCompanyOrProductOrContasctsActivity extends CommonBaseActivity implements View.OnClickListener{

    private LinearLayout area_screen_layout;//地区筛选
    private LinearLayout ll_add_product;//添加产品
    private LinearLayout nearby_company_layout;//附近企业
    private LinearLayout industry_screen_layout;//行业筛选
    private LinearLayout ll_take_picture;//拍照识别
    private ImageView title_left_iv;
    private Spinner spinner_add_product_content;//添加产品下拉框
    private ImageView riv_take_picture;//拍照识别的加号
    private ImageView iv_location;//附近的企业定位图片
    private TextView riv_take_picture_name;//拍照识别文本
    private TextView iv_location_tv;//附近的企业定位确认文本
    private TextView tv_search_text;

    private SoleImageView headerImage;
    /**
     * Filled from the industry picker's result in onActivityResult, and sent back to
     * MyMultiActivity on the next industry tap when searchType is not 1.
     */
    private String bigIndustryId;
    private String midIndustryId;
    TextView title_mid_tv;

    /**
     * Read once from the iSearchKey extra in onCreate; initView configures the layout only for
     * values 1 and 3.
     */
    int searchType;
    /**
     * Public so code outside this class can set it; while true, onClick returns at once for every
     * view, including the back arrow.
     */
    public boolean clickLocked = false;

    /**
     * Assigned in initView according to searchType, so it is only usable after initView has run.
     */
    private SearchBaseFragment fragment;

    /**
     * Built once in initView with its pick mode and callback, then shown again on each
     * take-picture tap.
     */
    private GetPhotoDialogFragment photoDialog;
    /**
     * Created with a reference to this activity; it receives the delayed message that onResume
     * posts.
     */
    private Handler mHandler = new SearchByCompanyHandler(this);
    private DampView dampView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_by_compay_or_product_layout);
        // Falls back to 1, company mode, when the caller sends no iSearchKey extra.
        searchType = getIntent().getIntExtra("iSearchKey", 1);
        // Must run before the fragment is placed, because initView is where fragment gets its
        // value.
        initView();
        CommonUtils.replaceFragment(R.id.fragment_container, this, fragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first: message 12 is delivered 800 ms later, and
        // FocusRunnable runs on the handler's next pass.
        mHandler.sendEmptyMessageDelayed(12,800);
        mHandler.post(new FocusRunnable(this));
    }

    private void initView() {

        dampView= (DampView)findViewById(R.id.dampview);
        //标题界面头部
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(SearchByCompanyOrProductOrContasctsActivity.this);
        title_mid_tv = (TextView) findViewById(R.id.title_mid_tv);

        //搜索界面
        nearby_company_layout = (LinearLayout) findViewById(R.id.nearby_company_layout);//附近公司
        industry_screen_layout = (LinearLayout) findViewById(R.id.industry_screen_layout);//行业筛选
        area_screen_layout = (LinearLayout) findViewById(R.id.area_screen_layout);//地区筛选
        ll_add_product = (LinearLayout) findViewById(R.id.ll_add_product);//添加产品
        ll_take_picture = (LinearLayout) findViewById(R.id.ll_take_picture);//拍照识别
        //各项点击事件
        nearby_company_layout.setOnClickListener(SearchByCompanyOrProductOrContasctsActivity.this);
        industry_screen_layout.setOnClickListener(SearchByCompanyOrProductOrContasctsActivity.this);
        area_screen_layout.setOnClickListener(SearchByCompanyOrProductOrContasctsActivity.this);
        ll_take_picture.setOnClickListener(SearchByCompanyOrProductOrContasctsActivity.this);
        ll_add_product.setOnClickListener(SearchByCompanyOrProductOrContasctsActivity.this);


        // Pick mode 10 and SearchPhotoPickCallback are fixed once here; the same dialog instance is
        // reused on every take-picture click.
        photoDialog = new GetPhotoDialogFragment();
        photoDialog.setPickMode(10);
        photoDialog.setListener(new SearchPhotoPickCallback(this));

        riv_take_picture = (ImageView) findViewById(R.id.riv_take_picture);//添加图片的小图
        riv_take_picture_name = (TextView) findViewById(R.id.riv_take_picture_name);//拍照识别文本
        iv_location = (ImageView) findViewById(R.id.nearby_company_iv);//定位小图标
        iv_location_tv = (TextView) findViewById(R.id.nearby_company_iv_name);//定位文字
        spinner_add_product_content = (Spinner) findViewById(R.id.spinner_add_product_content);
        tv_search_text = (TextView) findViewById(R.id.tv_search_text);
        headerImage = (SoleImageView) findViewById(R.id.search_layout_header_image);

        // Company mode shows only the nearby-companies and take-picture entries and sets typeName,
        // which openKeywordResult later sends.
        if (searchType == 1) {
            typeName = "企业";
            spinner_add_product_content.setVisibility(View.GONE);
            title_mid_tv.setText(R.string.find_competive);
            tv_search_text.setText(R.string.please_enter_name_or_number);
            fragment = new SearchByCompanyFragment();
            ll_add_product.setVisibility(View.GONE);
            nearby_company_layout.setVisibility(View.VISIBLE);
            area_screen_layout.setVisibility(View.GONE);
            ll_take_picture.setVisibility(View.VISIBLE);
            industry_screen_layout.setVisibility(View.GONE);

        } else if(searchType == 3){
            typeName = "人脉";
            spinner_add_product_content.setVisibility(View.GONE);
            tv_search_text.setText("请输入人名/公司名等关键字");
            title_mid_tv.setText(R.string.bus_contascts);
            fragment = new SearchContactsFragment();

            nearby_company_layout.setVisibility(View.GONE);//附近公司 建立人脉不需要
            area_screen_layout.setVisibility(View.VISIBLE);//地区筛选
            ll_add_product.setVisibility(View.GONE);//添加产品  建立人脉不需要
        }

        // The search bar is wired after the mode branch; its tap opens contact history in mode 3
        // and the keyword result screen otherwise.
        tv_search_text.setOnClickListener(this);//搜索栏
        CommonUtils.replaceFragment(R.id.fragment_container, this, fragment);
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so a locked screen also ignores the back arrow.
        if(clickLocked)return;

        Intent intent;
        switch (v.getId()) {
            case R.id.title_left_iv://标题左的箭头
                finish();
                break;

            case R.id.nearby_company_layout://附近企业监听事件
                intent = new Intent(this,NearbyCompaniesActivity.class);
                intent.putExtra("iSearchKey",searchType);
                startActivity(intent);
                break;

            case R.id.industry_screen_layout://行业筛选
                // Company mode uses one industry picker with no extras; any other mode uses
                // MyMultiActivity and passes the ids kept from the last pick.
                if(searchType == 1){
                    intent = new Intent(this, SkyEyeIndustyActivity.class);
                }else{
                    intent = new Intent(this, MyMultiActivity.class);
                    intent.putExtra("BigIndustryId", bigIndustryId);
                    intent.putExtra("MidIndustryId", midIndustryId);
                }

                // onActivityResult branches on the result code the picker returns (6666 for
                // industry), not on this request code.
                startActivityForResult(intent,7777);
                break;

            case R.id.area_screen_layout://地区筛选
                Intent intent2 = new Intent(this, City_ListView_Activity.class);
                // The from extra is added only in company mode; contacts mode starts the city list
                // without it.
                if (searchType == 1) {
                    intent2.putExtra("from", 0);
                }
                // A null city on the current user is sent as an empty string, so areaName is never
                // null.
                String text = CurrentUser.getInstance().city == null ? "" : CurrentUser.getInstance().city;
                intent2.putExtra("areaName", text);
                startActivityForResult(intent2,0);
                break;

            case R.id.ll_take_picture://照相功能
                // A logged-out user in mode 1 or 3 gets the login dialog; otherwise the shared
                // photo dialog is shown.
                if(!MChatApplication.getInstance().isLogin && (searchType == 1||searchType == 3)){
                    CommonUtils.showLoginDialog(this);
                }else {
                    CommonUtils.showPhotoDialog(this, photoDialog);
                }
                break;

            case R.id.ll_add_product://添加产品
                if(!(MChatApplication.getInstance().isLogin)){
                    CommonUtils.showLoginDialog(this);

                }else {
                    // Even when logged in, an incomplete profile stops here with a prompt; the
                    // return leaves onClick just as the break would.
                    if (ProfileManager.getInstance().isProfileIncomplete()) {
                        CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
                        return;
                    }
                    // The static flag on ProductAttributesActivity is set before the category
                    // screen starts, so it is already in place when that flow runs.
                    ProductAttributesActivity.fromPublish = true;
                    intent = new Intent(this, ProductCategoryActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.tv_search_text:
                // Mode 3 opens contact history without reading the search text; other modes go
                // through openKeywordResult.
                if(searchType == 3){//人脉搜索
                    intent = new Intent(this,ContactHistoryActivity.class);
                    startActivity(intent);
                }else{
                    openKeywordResult(tv_search_text.getText().toString().trim());
                }
                break;
        }

    }

    /**
     * Set in initView only for modes 1 and 3, and sent by openKeywordResult as the keywords extra.
     */
    private String typeName;

    /**
     * Starts SearchByKeywordResultActivity with typeName under keywords and searchType under
     * iSearchKey; that screen uses iSearchKey to choose its hint, tabs and fragment.
     */
    private void openKeywordResult(String text) {
        Intent intent = new Intent();
        intent.setClass(SearchByCompanyOrProductOrContasctsActivity.this, SearchByKeywordResultActivity.class);
        intent.putExtra("keywords",typeName);
        intent.putExtra("iSearchKey",searchType);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The industry result reads the names and ids straight from data; both ids are kept in
        // fields for the next industry tap.
        if (resultCode == 6666) {//行业结果
            Intent intent = new Intent();
            String MidIndustryName = data.getStringExtra("MidIndustryName");
            midIndustryId= data.getStringExtra("MidIndustryID");
            bigIndustryId= data.getStringExtra("BigIndustryId");
            // Cuts the industry name to at most 4 characters: a 6-character name keeps its first
            // 4, and a 3-character name stays whole.
            String name = MidIndustryName.length() > 4 ? MidIndustryName.substring(0, 4) : MidIndustryName;
            // Mode 1 sends only the mid industry id; mode 3 also sends the shortened name and the
            // big industry id.
            if(searchType == 1){
                //指向企业行业搜索
                intent.setClass(this,SearchAllTypeCompanyActivity.class);
                intent.putExtra("IndustryId", midIndustryId);
            }else if(searchType == 3){
                //指向联系人行业搜索
                intent.setClass(this, SearchAllTypeContantsActivity.class);
                intent.putExtra("IndustryName", name);
                intent.putExtra("IndustryId", midIndustryId);
                intent.putExtra("BigIndustryId", bigIndustryId);
            }

            startActivity(intent);
        }else if(resultCode==8888){//地区
            String text = data.getStringExtra("AreaName");
            String aId = data.getStringExtra("AreaID");
            // Choosing 全国 sends empty strings for both the area name and its id instead of that
            // name and id.
            if ("全国".equals(text)) {
                text = "";
                aId = "";
            }
            Intent intent = new Intent(this,SearchAllTypeContantsActivity.class);
            intent.putExtra("areaName",text);
            intent.putExtra("AreaId",aId);
            startActivity(intent);
        }
    }

}
