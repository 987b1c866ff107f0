/*
 * Lets the user choose second- and third-level categories and property values under an already
 * chosen first-level category, then returns or forwards those choices. onCreate reads the intent
 * extras, and initData turns the earlier property choices ("id:values^...") into belongDataMap.
 * initView hides the first-level list and the search box, then requests category data over HTTP
 * with CategorySeleteNextCallback. Category levels and property options are drawn as tag views in
 * FlowLayouts appended to contentLayout, and selected property tags are tracked in selectedViews.
 * finishWithResult folds selectedViews into an id-keyed upload string and a name-keyed display
 * string, then either sets result 667 and finishes or starts the destination activity.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.response.CategoryBelongBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.FlowLayout;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategorySeleteNextActivity extends CommonBaseActivity implements View.OnClickListener {


    private TextView titleMidText;  //标题

    private EditText searchEditText;  //搜索输入框
    private LinearLayout searchAreaLayout;  //搜索框
    private ListView categoryListView;  //分类列表
    private ImageView titleLeftIcon;  //返回箭头
    /**
     * Read from the "isFrom" extra in onCreate and may be null; "NewSupply" and
     * "OnlineShopListActivity" change where finishWithResult sends its intent.
     */
    private String sourceFrom = "";
    LayoutItemAdapter<CategoryBean> categoryAdapter;
    /**
     * These ids and names come in as extras and go back out unchanged in finishWithResult, so this
     * screen passes the first-level choice through without editing it.
     */
    private String firstCategoryId;
    private String firstCategoryName;
    private String secondCategoryId;
    private String secondCategoryName;
    private String thirdCategoryId;
    private String thirdCategoryName;
    private LinearLayout tagGroupLayout;
    LinearLayout contentLayout;
    /**
     * Sent as the IndustryLevel parameter of the category request and returned as the "level"
     * extra.
     */
    private String level;
    private SharedPreferences settingsPrefs;
    /**
     * Holds -1 when the "frist_position" extra is missing, and initView then leaves
     * selectedPosition at 0.
     */
    int firstPosition;
    List<CategoryBean> categoryList;

    /**
     * Backs the list adapter; loadSubCategories reads the item at selectedPosition, so the list
     * must hold at least selectedPosition + 1 items by then.
     */
    public List<CategoryBean> categories = new ArrayList<CategoryBean>();
    private Map<String, String> extraMap = new HashMap<String, String>();
    private Map<String, String> tempMap = new HashMap<String, String>();
    int selectedPosition = 0;
    CategoryManager categoryManager;
    /**
     * Property tag views that are currently selected; finishWithResult reads each one's
     * comma-joined tag to build the result extras.
     */
    List<TextView> selectedViews = new ArrayList<>();
    CategoryBean selectedSecond;
    CategoryBean selectedThird;

    CircleLoadingDialog loadingDialog;



    /**
     * Builds one category tag in the unselected style, with the industry id as its view tag, and
     * adds it to the flow layout; the click listener gets the layout and level so it can work on
     * sibling tags of the same group.
     */
    private TextView createCategoryView(FlowLayout flowLayout, CategoryBean category, int currentFlowLayoutLevel) {
        final TextView textView = new TextView(MChatApplication.getInstance());
        textView.setText(category.getIndustryName());
        textView.setTextSize(12);
        textView.setTag(category.getIndustryId());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.flag_press);
        textView.setTextColor(Color.parseColor("#333333"));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // The 7dp is used as the top and bottom margin, not as padding, and 5dp as the left and
        // right margin.
        int verticalPadding = CommonUtils.dp2px(this, 7);

        int horizoneMargin = CommonUtils.dp2px(this, 5);

        lp.setMargins(horizoneMargin, verticalPadding, horizoneMargin, verticalPadding);

        flowLayout.addView(textView, lp);

        textView.setOnClickListener(new CategorySeleteNextTagClickListener(this, textView, flowLayout, currentFlowLayoutLevel));
        return textView;

    }

    private String belongData;
    /**
     * Maps a property id, as a string, to its comma-separated chosen values, parsed from the
     * "categroyBelongData" extra.
     */
    private HashMap<String, String> belongDataMap;
    private MyTextView title_right_tv;

    /**
     * 添加二级或三级分类组，返回其中选中的分类
     */
    CategoryBean addCategoryGroup(List<CategoryBean> categories, String categoryName, int categoryGroupLevel) {

        // Stays null when the list is empty, because no tag is created and neither branch runs.
        CategoryBean selectTopCategory = null;

        // Inflated with no parent and appended below, so each call adds one more group to
        // contentLayout rather than replacing an earlier one.
        tagGroupLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.flowlayout_taggroup, null);

        FlowLayout categroyNextFlowLayout = (FlowLayout) tagGroupLayout.findViewById(R.id.fl_tag);//二级分类、三级分类
        TextView tv_category = (TextView) tagGroupLayout.findViewById(R.id.tv_tag);//二级分类、三级分类
        if (categoryGroupLevel == 2) {
            tv_category.setText("二级分类");
        } else if (categoryGroupLevel == 3) {
            tv_category.setText("三级分类");
        }
        contentLayout.addView(tagGroupLayout);

        for (int i = 0; i < categories.size(); i++) {
            CategoryBean category = categories.get(i);

            TextView categoryView = createCategoryView(categroyNextFlowLayout, category, categoryGroupLevel);

            // The first item starts selected; a later item whose name equals categoryName takes
            // over the selection and resets child 0. Example: names [A, B, C] with categoryName
            // "C" gives A selected, then C selected and A cleared, and C is returned. A null
            // categoryName or no match leaves A.
            if (i == 0) {
                categoryView.setBackgroundResource(R.drawable.orange_round_shap);
                categoryView.setTextColor(Color.WHITE);
                categoryView.setSelected(true);
                selectTopCategory = category;

            } else if (categoryName != null && categoryName.equals(category.getIndustryName())) {

                //选中本身，把topCategory的UI置为未选中
                categoryView.setBackgroundResource(R.drawable.orange_round_shap);
                categoryView.setTextColor(Color.WHITE);
                categoryView.setSelected(true);
                //第一个置为未选中
                TextView firstView = (TextView) categroyNextFlowLayout.getChildAt(0);
                firstView.setBackgroundResource(R.drawable.flag_press);
                firstView.setTextColor(Color.BLACK);
                firstView.setSelected(false);
                selectTopCategory = category;
            }
        }
        return selectTopCategory;

    }

    /***选择属性
     */
    void addPropertyGroup( CategoryBelongBean.RowsEntity rowsEntity) {
        LinearLayout tagGroupPropertyLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.flowlayout_taggroup, null);
        FlowLayout flProperty = (FlowLayout) tagGroupPropertyLayout.findViewById(R.id.fl_tag);
        TextView tv_property = (TextView) tagGroupPropertyLayout.findViewById(R.id.tv_tag);
        tv_property.setText(rowsEntity.getIndustryColumnName());
        contentLayout.addView(tagGroupPropertyLayout);
        List<CategoryBelongBean.RowsEntity.ProductPropertyOptionEntity> productPropertyOption = rowsEntity.getProductPropertyOption();
        int size = productPropertyOption.size();
        for (int i = 0; i < size; i++) {
            int industryDataId = productPropertyOption.get(i).getIndustryDataId();
            String dropDownListDataValue = productPropertyOption.get(i).getDropDownListDataValue();
            // Keys in belongDataMap are strings, so the int id is turned into a string before the
            // lookup.
            String str = belongDataMap.get("" + industryDataId);


            List categoryOptionValueList = null;
            // Stored values are comma-joined for multi-select, so they are split to match single
            // option values. Example: "12" maps to "cotton,silk", so the options "cotton" and
            // "silk" under id 12 start selected.
            if (str != null && !"".equals(str)) {
                String[] split = str.split(",");
                categoryOptionValueList = Arrays.asList(split);
            }
            if (belongDataMap.containsKey("" + industryDataId) && categoryOptionValueList != null && categoryOptionValueList.contains(dropDownListDataValue)) {
                createPropertyView(flProperty, productPropertyOption.get(i), true, rowsEntity.getIndustryColumnName());
            } else {
                createPropertyView(flProperty, productPropertyOption.get(i), false, rowsEntity.getIndustryColumnName());
            }

        }
    }

    /**
     * @param b                           是否选中
     * @param ColumnName                  父分类属性《面料属性》
     */
    private void createPropertyView(FlowLayout flProperty, CategoryBelongBean.RowsEntity.ProductPropertyOptionEntity productPropertyOptionEntity, boolean b,String ColumnName) {
        final TextView textView = new TextView(MChatApplication.getInstance());

        textView.setTextSize(12);
        textView.setText(productPropertyOptionEntity.getDropDownListDataValue());
        //tag格式：属性名,属性id,属性值
        textView.setTag(ColumnName + "," + productPropertyOptionEntity.getIndustryDataId() + "," + productPropertyOptionEntity.getDropDownListDataValue());
        textView.setGravity(Gravity.CENTER);
        if (b) {
            textView.setBackgroundResource(R.drawable.orange_round_shap);
            textView.setTextColor(Color.WHITE);
            textView.setSelected(true);
            // Preselected tags are added here, so earlier choices are kept in the result even if
            // the user never touches them.
            selectedViews.add(textView);
        } else {
            textView.setBackgroundResource(R.drawable.flag_press);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int verticalPadding = CommonUtils.dp2px(this, 7);
        int horizoneMargin = CommonUtils.dp2px(this, 5);
        lp.setMargins(horizoneMargin, verticalPadding, horizoneMargin, verticalPadding);

        flProperty.addView(textView, lp);

        // Taps go to CategoryPropertyTagClickListener together with this view.
        textView.setOnClickListener(new CategoryPropertyTagClickListener(this, textView));


    }
    /**
     * Builds the result intent from the category extras and the selected property tags, then hands
     * it back or opens the destination screen depending on sourceFrom and firstCategoryId.
     */
    void finishWithResult(Boolean hasBelongData) {

        Intent intent = new Intent();
        // For "OnlineShopListActivity" no class is set, because that path only returns the intent
        // through setResult.
        if (StringUtils.isNotEmpty(sourceFrom) && sourceFrom.equals("NewSupply")) {
            intent.setClass(this, NewSupplyChainActivity.class);

        } else if("OnlineShopListActivity".equals(sourceFrom)){
            // 适配--在线商店添加商品入口

        }
        else {

            intent.setClass(this, NewPurchaseTimelyActivity.class);
        }

        StringBuffer dataBuffer = new StringBuffer();
        StringBuffer showBelongData= new StringBuffer();
        // Fresh maps on every call, so only the tags in selectedViews right now are reported.
        // Example: tags "Fabric,12,cotton" and "Fabric,12,silk" give {12: "cotton,silk"} and
        // {Fabric: "cotton,silk"}.
        Map<String, String> backUptempMap = new HashMap<String, String>();
        Map<String, String> backUpextraMap = new HashMap<String, String>();

        //1. 按属性id合并选中的属性值
        for (TextView selectedView : selectedViews) {
            String[] propertyValue = ((String) selectedView.getTag()).split(",");

            if (backUptempMap.containsKey(propertyValue[1])) {
                //多选之间使用逗号分割，相当于选中的多选内容重新组装上传
                backUptempMap.put(propertyValue[1], backUptempMap.get(propertyValue[1]) + "," + propertyValue[2]);
            } else {
                //第一个值直接放入
                backUptempMap.put(propertyValue[1], propertyValue[2]);
            }
            //2.按属性名合并选中的属性值，用于显示
            if (backUpextraMap.containsKey(propertyValue[0])) {
                backUpextraMap.put(propertyValue[0], backUpextraMap.get(propertyValue[0]) + "," + propertyValue[2]);
            } else {
                backUpextraMap.put(propertyValue[0], propertyValue[2]);
            }
        }
        //拼接为 属性id:属性值^
        for (Map.Entry<String, String> entry : backUptempMap.entrySet()) {
            // Produces "12:cotton,silk^" per id, the same shape initData splits on "^" and ":", so
            // passing it back in as "categroyBelongData" restores belongDataMap.
            dataBuffer.append(entry.getKey() + ":" + entry.getValue()+"^");
        }
        //3.拼接显示文本 属性名:属性值;
        for (Map.Entry<String, String> entry : backUpextraMap.entrySet()) {

            showBelongData.append(entry.getKey()+":" + entry.getValue() + "; ");
        }

        // When no property is selected both strings are empty, and the "data" and "showBelongData"
        // extras are left off.
        if (!"".equals(showBelongData.toString())) {
            intent.putExtra("data", dataBuffer.toString());
            intent.putExtra("showBelongData", showBelongData.toString());
        }
        intent.putExtra("isFromCategorySeleteNextActivity", true);
        intent.putExtra("categroyFirstId", firstCategoryId);
        intent.putExtra("categroyFirstName", firstCategoryName);
        intent.putExtra("categroySecondId", secondCategoryId);
        intent.putExtra("categroySecondName", secondCategoryName);
        // A missing third level is sent as an empty string rather than null.
        intent.putExtra("categroyThirdId", thirdCategoryId == null ? "" : thirdCategoryId);
        intent.putExtra("categroyThirdName", thirdCategoryName == null ? "" : thirdCategoryName);
        intent.putExtra("frist_position", firstPosition);
        intent.putExtra("hasBelongData", hasBelongData);
        intent.putExtra("level", level);

        //界面跳转需要区分--在线商店 当前首页采购供应会进行跳转,在线商店部分需要返回数据
        if("OnlineShopListActivity".equals(sourceFrom)){
            setResult(667,intent);
            finish();
        }else {
            // With no first-level id the intent is returned to the caller instead of starting a
            // screen.
            if (TextUtils.isEmpty(firstCategoryId)) {
                setResult(667, intent);
                finish();
            } else {
                // CLEAR_TOP reuses an existing instance of the destination in the task and closes
                // the activities above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    public LayoutItemAdapter<CategoryBean> createAdapter() {
        return new CategoryAdapter(this, this, R.layout.item_textview_categroy, categories);
    }

    /**
     * Shows the loading dialog and builds the query by appending parentId and level to the base
     * URL as they are, without encoding.
     */
    private void requestCategoryLevel(String parentId, String level) {

        loadingDialog.show();
        String url = ApiUrls.INDUSTRY_CATEGORY_URL + "&IndustryId=" + parentId + "&IndustryLevel=" + level;
        HttpRequestManager.getInstance().getText(url, new CategorySeleteNextCallback(this));
    }

    /**
     * Loads both lower levels from the local CategoryManager: level 2 under the selected
     * first-level item, then level 3 under whichever second-level item addCategoryGroup chose.
     */
    final void loadSubCategories(){

        String descendantIndustryId = this.categories.get(selectedPosition).getIndustryId();

        subCategories = categoryManager.queryCategoryByLevelAndParentId(descendantIndustryId ,"2");
        // The second-level group is added even when the query finds nothing, which leaves its
        // heading with no tags.
        selectedSecond = addCategoryGroup(subCategories, selectedSecondName, 2);

        // selectedSecond is null when there is no second level, and then no third level is loaded.
        if (selectedSecond == null) {
            return;
        }
        subCategories = categoryManager.queryCategoryByLevelAndParentId(this.selectedSecond.getIndustryId() ,"3");

        // The third-level group is only added when there are children, so no empty third-level
        // heading appears.
        if(subCategories != null && subCategories.size() > 0){
            selectedThird = addCategoryGroup(subCategories, selectedThirdName, 3);
        }
    }

    private List<CategoryBean> subCategories;

    private String selectedSecondName;
    private String selectedThirdName;


    private void initData() {
        settingsPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // -1 marks "no position given" and is checked in initView.
        firstPosition = getIntent().getIntExtra("frist_position", -1);
        firstCategoryId = getIntent().getStringExtra("categroyFirstId");
        firstCategoryName = getIntent().getStringExtra("categroyFirstName");
        secondCategoryId = getIntent().getStringExtra("categroySecondId");
        secondCategoryName = getIntent().getStringExtra("categroySecondName");
        thirdCategoryId = getIntent().getStringExtra("categroyThirdId");
        thirdCategoryName = getIntent().getStringExtra("categroyThirdName");
        level = getIntent().getStringExtra("level");
        belongData = getIntent().getStringExtra("categroyBelongData");
        belongDataMap = new HashMap<>();

        Logger.log("category", "belongData = " + belongData);
        // Example: "12:cotton,silk^15:red^" becomes {12: "cotton,silk", 15: "red"}. String.split
        // drops the trailing empty piece, and each remaining piece needs a ":" or reading
        // split1[1] throws.
        if (belongData != null && !"".equals(belongData)) {
            String[] split = belongData.split("\\^");
            for (String s : split) {
                String[] split1 = s.split("\\:");
                belongDataMap.put(split1[0], split1[1]);
            }
        }
    }

    private void initView() {

        title_right_tv = (MyTextView) findViewById(R.id.title_right_tv);
        titleMidText = (TextView) findViewById(R.id.title_mid_tv);

        searchEditText = (EditText) findViewById(R.id.et_search);
        searchAreaLayout = (LinearLayout) findViewById(R.id.ll_search_area);
        titleMidText.setText("选择属性");
        titleLeftIcon = (ImageView) findViewById(R.id.title_left_iv);
        title_right_tv.setText("确定");
        categoryListView = (ListView) findViewById(R.id.lv_category);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);


        categoryAdapter = createAdapter();

        categoryListView.setAdapter(categoryAdapter);

        // Scrolls to and selects the first-level item passed in; without it selectedPosition stays
        // 0.
        if (firstPosition != -1) {
            categoryListView.setSelection(firstPosition);
            selectedPosition = firstPosition;
        }
        // Cleared before the request so the groups added later are the only content.
        contentLayout.removeAllViews();
        //隐藏一级列表、搜索框、分割线
        categoryListView.setVisibility(View.GONE);
        searchAreaLayout.setVisibility(View.GONE);
        findViewById(R.id.view_divide_line).setVisibility(View.GONE);

        // Relies on onCreate having set parentId and loadingDialog before initView runs.
        requestCategoryLevel(parentId, level);
    }

    private void bindClickListeners() {
        title_right_tv.setOnClickListener(this);
        titleLeftIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //返回
            case R.id.title_left_iv:
                // Any non-empty sourceFrom, "OnlineShopListActivity" included, sets the static
                // flag on NewSupplyChainActivity; otherwise the flag is set on
                // NewPurchaseTimelyActivity.
                if (StringUtils.isNotEmpty(sourceFrom)) {
                    NewSupplyChainActivity.hasBelongData= true;
                } else {

                    NewPurchaseTimelyActivity.hasBelongData= true;
                }
                finish();
                break;
            //完成
            case R.id.title_right_tv:
                // Confirm always reports hasBelongData as true.
                finishWithResult(true);
                break;
        }
    }

    private String parentId;//类目父id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_selete);

        // Read before initData and initView, which use these values; the dialog is created first
        // because requestCategoryLevel shows it.
        parentId = getIntent().getStringExtra("parentId");
        sourceFrom = getIntent().getStringExtra("isFrom");

        loadingDialog = new CircleLoadingDialog(this);
        initData();
        initView();

        bindClickListeners();
    }


}
