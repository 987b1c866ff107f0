/*
 * Lets the user pick a three-level industry category. Level-1 categories from the local
 * CategoryManager table fill a list, and the chosen level-1 entry's level-2 and level-3 children
 * appear as tag groups inside contentLayout, with one tag per group marked selected. Intent extras
 * supply the starting level-1 position, the level-2 and level-3 names to preselect, and a '^'/':'
 * encoded id-to-name list. When the local table is empty, the industry list is requested from the
 * server and the screen is not built. Confirm either opens CategorySeleteNextActivity with the
 * chosen ids and names or posts them through updateIndustry, and a result code 667 coming back is
 * passed on as result 666 with the selection.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.CategorySearchBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppThreadPool;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.FlowLayout;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.db.UserDetailDBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so onClick handles the back icon, confirm text and search
 * button; tag clicks go to CategoryTagClickListener instead.
 */
public class CategorySeleteActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Read from extra "isFrom" and forwarded unchanged to CategorySeleteNextActivity; becomes null
     * when the extra is absent.
     */
    String isFrom = "";
    // 标题
    private TextView midTitleText;
    MyTextView rightTitleText;
    private ImageView leftTitleIcon;
    // 搜索输入栏
    EditText searchEdit;
    private TextView searchButton;

    // 一级分类列表
    private ListView categoryList;
    // 搜索结果列表
    ListView searchResultList;
    CircleLoadingDialog loadingDialog;

    // 内容流式布局
    LinearLayout contentLayout;
    private LinearLayout tagGroupLayout;
    // 已选行
    LinearLayout selectedArea;
    // 搜索结果行
    LinearLayout searchResultArea;
    // 无结果提示
    TextView noResultView;
    /******** 一级分类列表部分开始 ********/
    // 一级分类adapter
    LayoutItemAdapter<CategoryBean> categoryAdapter;
    /******** 一级分类列表部分结束 ********/

    /******** 中间部分部分开始 ********/
    CategoryBean thirdCategory;
    /**
     * Selected level-2 category, or null when the selected level-1 entry has no level-2 children.
     */
    CategoryBean secondCategory;
    /**
     * Level-1 index from extra "frist_position"; -1 means none was passed, which leaves
     * selectedFirstIndex at 0.
     */
    int firstPosition;
    /******** 中间部分部分结束 ********/
    /******** 搜索部分开始 ********/
    // 搜索结果adapter
    LayoutItemAdapter<CategorySearchBean> searchAdapter;
    private boolean searchEnabled = true;
    List<CategorySearchBean> searchResults = new ArrayList<>();
    /**
     * Search hit picked by the user; when non-null, onActivityResult builds its result from this
     * hit's id and name paths instead of the tag selection.
     */
    CategorySearchBean selectedSearchResult;
    List<String> categoryNames;
    /******** 搜索部分结束 ********/

    CategoryManager categoryManager;

    private SharedPreferences settings;

    List<NewCategoryBean> newCategories;
    List<CategoryBean> categoryBeans;

    private ArrayList<CategoryBean> selectedCategories = new ArrayList<>();
    /**
     * These ids and names are filled on confirm, then sent by updateIndustry and copied by
     * saveIndustryToUser.
     */
    String bigIndustryId = "";
    String bigIndustryName = "";
    String midIndustryId = "";
    String midIndustryName = "";
    String smallIndustryId = "";
    String smallIndustryName = "";
    /**
     * Id of the deepest selected category, set to the level-2 or level-3 id before the next screen
     * starts or a result is returned.
     */
    String parentId;

    String [] splitParts = new String[] {};

    String fromCompanySetup;
    /**
     * Maps each belong id to its name, parsed from extra "categroyBelongData"; belongIds keeps the
     * ids in the order they appeared.
     */
    private HashMap<String, String> belongData;
    private List<String> belongIds;
    /**
     * Depth of the chosen category, "2" or "3", sent as extra "level" to the next screen and in
     * the result.
     */
    String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_selete);
        parentId = getIntent().getStringExtra("parentId");
        // A non-null value makes confirm post the update instead of opening the next screen.
        if (getIntent().getStringExtra("isFromCompanySetupActivity") != null) {
            fromCompanySetup = getIntent().getStringExtra("isFromCompanySetupActivity");
        }
        isFrom=getIntent().getStringExtra("isFrom");
        initData();
        // With no local level-1 rows, initData has already shown the loading dialog and started
        // the server request, so views and listeners are not set up here; restoreSelection would
        // fail on the empty list.
        if(firstLevelCategories.size()<1){
            return;
        }
        initView();
        setListeners();
    }

    final void initData() {
        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        // The key is spelled "frist_position" here and in both intents this screen builds, so
        // callers must use the same spelling.
        firstPosition = getIntent().getIntExtra("frist_position", -1);
        secondSeletedIndustry = getIntent().getStringExtra("secondSeletedIndustry");
        thirdSeletedIndustry = getIntent().getStringExtra("thirdSeletedIndustry");
        // Both names become empty rather than null because addTagGroup calls equals on them.
        if (secondSeletedIndustry == null) {
            secondSeletedIndustry = "";
        }
        if (thirdSeletedIndustry == null) {
            thirdSeletedIndustry = "";
        }
        level = getIntent().getStringExtra("level");
        String categroyBelongData = getIntent().getStringExtra("categroyBelongData");
        belongData = new HashMap<>();
        belongIds = new ArrayList<>();
        if (categroyBelongData != null && !"".equals(categroyBelongData)) {
            // Entries are separated by '^', each as "id:name"; e.g. "12:Shop^15:Cafe" gives
            // belongData {12=Shop, 15=Cafe} and belongIds [12, 15]. The '^' is escaped because it
            // is a regex anchor, and each entry needs a ':' since index 1 is read.
            String[] belongParts = categroyBelongData.split("\\^");

            for (String splitPart : belongParts) {
                String[] splitSmall = splitPart.split("\\:");
                belongData.put(splitSmall[0], splitSmall[1]);
                belongIds.add(splitSmall[0]);
            }
        }
        categoryManager = CategoryManager.getManager();
        // An empty result here triggers the server fetch below.
        firstLevelCategories = categoryManager.queryCategoryByLevel("1");
        if (firstLevelCategories.size() < 1) {
            // The dialog is kept in the field so the search path can reuse it instead of creating
            // another.
            loadingDialog = new CircleLoadingDialog(CategorySeleteActivity.this);
            loadingDialog.show();
            loadIndustries();
        }
    }

    /**
     * Reused by restoreSelection, first for the level-2 query and then for the level-3 query.
     */
    List<CategoryBean> levelChildren;

    final void initView() {
        rightTitleText = (MyTextView) this.findViewById(R.id.title_right_tv);
        midTitleText = (TextView) this.findViewById(R.id.title_mid_tv);
        searchEdit = (EditText) this.findViewById(R.id.et_search);
        searchButton = (TextView) this.findViewById(R.id.tv_search_btn);
        leftTitleIcon = (ImageView) this.findViewById(R.id.title_left_iv);

        midTitleText.setText("选择分类");
        rightTitleText.setText("确认");

        categoryList = (ListView) this.findViewById(R.id.lv_category);
        searchResultList = (ListView) this.findViewById(R.id.lv_searchResult);
        contentLayout = (LinearLayout) this.findViewById(R.id.ll_content);
        selectedArea = (LinearLayout) this.findViewById(R.id.ll_category_selected_area);
        searchResultArea = (LinearLayout) this.findViewById(R.id.ll_search_result_area);
        noResultView = (TextView) this.findViewById(R.id.tv_no_result);

        categoryAdapter = createCategoryAdapter();
        categoryList.setAdapter(categoryAdapter);
        // Scrolls the list to the previous screen's level-1 position and makes it the index that
        // restoreSelection and confirm read.
        if (firstPosition != -1) {
            categoryList.setSelection(firstPosition);
            selectedFirstIndex = firstPosition;
        }
        restoreSelection();
    }

    final void restoreSelection() {
        // Needs a non-empty firstLevelCategories and selectedFirstIndex within range, or get
        // throws.
        CategoryBean bigIndustryBean = firstLevelCategories.get(selectedFirstIndex);
        levelChildren = categoryManager.queryCategoryByLevelAndParentId(bigIndustryBean.getIndustryId(), "2");
        // With children [A, B, C] and preselected name "B", B becomes secondCategory; with no
        // match A is chosen.
        secondCategory = addTagGroup(levelChildren, secondSeletedIndustry,2);

        // With no level-2 children secondCategory is null and levelChildren still holds that empty
        // list, so the size check below adds no level-3 group and thirdCategory is not reassigned.
        if(secondCategory != null){
            levelChildren = categoryManager.queryCategoryByLevelAndParentId(secondCategory.getIndustryId(), "3");
        }
        // A level-2 category without children adds no level-3 group, so confirm then reports level
        // "2".
        if(levelChildren != null && levelChildren.size() > 0){
            thirdCategory = addTagGroup(levelChildren, thirdSeletedIndustry, 3);
        }
    }

    private void setListeners() {
        rightTitleText.setOnClickListener(this);
        leftTitleIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new CategorySearchTextWatcher(this));
    }

    /**
     * Names, not ids, of the level-2 and level-3 categories to preselect.
     */
    private String secondSeletedIndustry;
    private String thirdSeletedIndustry;

    private void loadIndustries() {
        HttpRequestManager.getInstance().getText(ApiUrls.industryListUrl, new CategorySelectCallback(this));
    }

    final void updateIndustry() {

        HashMap<String, String> requestData = new HashMap<>();

        String bigIndustryListUrl = ApiUrls.updateIndustryUrl;
        // All three levels' ids and names go out with the current user's customer id.
        requestData.put("Method", "UpdateIndustry");
        requestData.put("o2oBigIndustryId", bigIndustryId);
        requestData.put("o2oBigIndustrName", bigIndustryName);
        requestData.put("o2oMidIndustryId", midIndustryId);
        requestData.put("o2oMidIndustryName", midIndustryName);
        requestData.put("o2oSmallIndustryId", smallIndustryId);
        requestData.put("o2oSmallIndustryName", smallIndustryName);
        requestData.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);

        // This activity is passed as context, and UpdateIndustryCallback receives the response.
        HttpRequestManager.getInstance().postWithContext(bigIndustryListUrl, requestData, this, new UpdateIndustryCallback(this));

    }

    final void saveIndustryToUser() {
        // The in-memory user singleton is updated first, then the stored UserDetail record; with
        // no stored user only the singleton changes.
        CurrentUser.getInstance().bigIndustryId = bigIndustryId;
        CurrentUser.getInstance().bigIndustryName = bigIndustryName;
        CurrentUser.getInstance().midIndustryId = midIndustryId;
        CurrentUser.getInstance().midIndustryName = midIndustryName;
        CurrentUser.getInstance().smallIndustryId = smallIndustryId;
        CurrentUser.getInstance().smallIndustryName = smallIndustryName;

        UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
        if (userDetail != null) {
            userDetail.BigIndustryId = bigIndustryId;
            userDetail.BigIndustryName = bigIndustryName;
            userDetail.MidIndustryId = midIndustryId;
            userDetail.MidIndustryName = midIndustryName;
            userDetail.SmallIndustryId = smallIndustryId;
            userDetail.SmallIndustryName = smallIndustryName;
            UserDetailDBManager.getManager().insert(userDetail);
        }

    }

    private TextView createTagView(FlowLayout contentLayout, CategoryBean categoryBean,int level) {
        // Tags are built with the application context, not this activity.
        TextView iconText = new TextView(MChatApplication.getInstance());
        iconText.setText(categoryBean.getIndustryName());
        iconText.setTextSize(12);
        iconText.setTag(categoryBean.getIndustryId());
        iconText.setGravity(Gravity.CENTER);
        iconText.setBackgroundResource(R.drawable.flag_press);
        iconText.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dp7 = CommonUtils.dp2px(CategorySeleteActivity.this, 7);
        int dp5 = CommonUtils.dp2px(CategorySeleteActivity.this, 5);
        // Margins are 5dp left and right and 7dp top and bottom, converted to pixels for the
        // screen density.
        params.setMargins(dp5, dp7, dp5, dp7);
        contentLayout.addView(iconText, params);
        // The listener gets the view, its FlowLayout and the level, so each tag knows its group
        // and depth.
        iconText.setOnClickListener(new CategoryTagClickListener(this,iconText,contentLayout,level));
        return iconText;
    }

    // Returns the first child, or the child whose name matches seleteIndustry
    CategoryBean addTagGroup(List<CategoryBean> children,String seleteIndustry,int level) {
        // Each call inflates a new group and appends it to contentLayout; nothing here removes
        // earlier groups.
        tagGroupLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.flowlayout_taggroup,null);
        // This local contentLayout is the group's FlowLayout and hides the field;
        // this.contentLayout below is the outer column.
        FlowLayout contentLayout = (FlowLayout) tagGroupLayout.findViewById(R.id.fl_tag);
        TextView tag = (TextView) tagGroupLayout.findViewById(R.id.tv_tag);
        if(level == 2){
            tag.setText("二级分类");
        }else if (level == 3){
            tag.setText("三级分类");
        }
        this.contentLayout.addView(tagGroupLayout);
        CategoryBean categoryBean = null;
        for (int i=0;i<children.size();i++) {
            CategoryBean child = children.get(i);
            TextView iconText = createTagView(contentLayout, child,level);
            // Child 0 is marked selected first, so a non-empty group always has a selection; a
            // later name match moves the highlight off it.
            if(i == 0){
                iconText.setBackgroundResource(R.drawable.orange_round_shap);
                iconText.setTextColor(Color.WHITE);
                iconText.setSelected(true);
                categoryBean = child;
            }else{
                // Matching is by display name, not id; a hit restores child 0 to the plain style
                // with black text.
                if(seleteIndustry.equals(child.getIndustryName())){
                    iconText.setBackgroundResource(R.drawable.orange_round_shap);
                    iconText.setTextColor(Color.WHITE);
                    iconText.setSelected(true);
                    TextView tagText = (TextView) contentLayout.getChildAt(0);
                    tagText.setBackgroundResource(R.drawable.flag_press);
                    tagText.setTextColor(Color.BLACK);
                    tagText.setSelected(false);
                    categoryBean = child;
                }
            }
        }
        // Null only when children is empty.
        return categoryBean;
    }

    // 一级分类
    public List<CategoryBean> firstLevelCategories = new ArrayList<>();
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> mapk = new HashMap<>();
    /**
     * Index into firstLevelCategories read by restoreSelection, confirm and result building; set
     * from the intent or a matching search result.
     */
    int selectedFirstIndex = 0;

    public LayoutItemAdapter<CategoryBean> createCategoryAdapter() {
        return new CategoryListAdapter(CategorySeleteActivity.this,CategorySeleteActivity.this, R.layout.item_textview_categroy,
                firstLevelCategories);
    }

    public LayoutItemAdapter<CategorySearchBean> createSearchAdapter() {
        return new CategorySeleteAdapter(CategorySeleteActivity.this,CategorySeleteActivity.this, R.layout.item_textview_gravid_left, searchResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String [] c=null;
        // Only result code 667 is handled here, and this screen then finishes with code 666 so its
        // own caller gets the selection.
        if (resultCode == 667) {
            Intent intent = new Intent();
            if(selectedSearchResult != null){
                // Search hits hold ids joined by '&' and names joined by " > "; e.g. "10&20&30"
                // with "A > B > C" gives first 10/A, second 20/B, third 30/C and level "3", while
                // "10&20" gives level "2". At least two parts are read.
                c = selectedSearchResult.getIndustryIdCollection().split("&");
                String [] s = selectedSearchResult.getIndustryNameCollection().split(" > ");
                intent.putExtra("categroyFirstId", c[0]);
                intent.putExtra("categroyFirstName", s[0]);
                intent.putExtra("categroySecondId", c[1]);
                intent.putExtra("categroySecondName", s[1]);
                if(c.length > 2){
                    intent.putExtra("categroyThirdId", c[2]);
                    intent.putExtra("categroyThirdName", s[2]);
                    level = "3";
                }else{
                    level = "2";
                }
                // If several level-1 names match, the last one wins; with no match the old index
                // stays.
                for (int i=0;i<firstLevelCategories.size();i++) {
                    if(firstLevelCategories.get(i).getIndustryName().equals(s[0])){
                        selectedFirstIndex = i;
                    }
                }
            }else{
                // Without a search hit the tag selection is used, which needs secondCategory to be
                // non-null.
                intent.putExtra("categroyFirstId", firstLevelCategories.get(selectedFirstIndex).getIndustryId());
                intent.putExtra("categroyFirstName", firstLevelCategories.get(selectedFirstIndex).getIndustryName());
                intent.putExtra("categroySecondId", secondCategory.getIndustryId());
                intent.putExtra("categroySecondName", secondCategory.getIndustryName());
                parentId = secondCategory.getIndustryId();
                if(thirdCategory != null){
                    intent.putExtra("categroyThirdId", thirdCategory.getIndustryId());
                    intent.putExtra("categroyThirdName", thirdCategory.getIndustryName());
                    level = "3";
                    parentId = thirdCategory.getIndustryId();
                }else{
                    level = "2";
                }
            }
            intent.putExtra("frist_position", selectedFirstIndex);
            intent.putExtra("level", level);
            // Extras "data" and "showBelongData" from the returning screen are forwarded only when
            // "data" is present.
            if(null != data && data.getStringExtra("data") != null){
                intent.putExtra("data", data.getStringExtra("data"));
                intent.putExtra("showBelongData", data.getStringExtra("showBelongData"));
            }
            setResult(666, intent);
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // Clearing the search hit makes a later onActivityResult build its result from the
                // tag selection.
                selectedSearchResult = null;
                if (firstLevelCategories.size() < 1 || secondCategory == null) {
                    return;
                }
                bigIndustryId = firstLevelCategories.get(selectedFirstIndex).getIndustryId();
                bigIndustryName = firstLevelCategories.get(selectedFirstIndex).getIndustryName();
                // Nothing happens if the selected first-level category has no level-2 children.
                // smallIndustry fields keep any earlier value when no third level is chosen.
                midIndustryId = secondCategory.getIndustryId();
                midIndustryName = secondCategory.getIndustryName();
                if (thirdCategory != null) {
                    smallIndustryId = thirdCategory.getIndustryId();
                    smallIndustryName = thirdCategory.getIndustryName();
                }
                // Outside company setup the choice goes to CategorySeleteNextActivity; from
                // company setup it is posted to the server instead.
                if(fromCompanySetup == null){
                    Intent intent = new Intent();
                    intent.setClass(this, CategorySeleteNextActivity.class);
                    intent.putExtra("categroyFirstId", firstLevelCategories.get(selectedFirstIndex).getIndustryId());
                    intent.putExtra("categroyFirstName", firstLevelCategories.get(selectedFirstIndex).getIndustryName());
                    intent.putExtra("categroySecondId", secondCategory.getIndustryId());
                    intent.putExtra("categroySecondName", secondCategory.getIndustryName());
                    intent.putExtra("isFrom", isFrom);
                    CategoryBean category = null;
                    parentId = secondCategory.getIndustryId();
                    if(thirdCategory != null){
                        intent.putExtra("categroyThirdId", thirdCategory.getIndustryId());
                        intent.putExtra("categroyThirdName", thirdCategory.getIndustryName());
                        level = "3";
                        category = thirdCategory;
                    }else{
                        level = "2";
                        category = secondCategory;
                    }
                    // parentId and level end up describing the deepest selection: the level-3
                    // category when one is chosen, otherwise the level-2 one.
                    parentId = category.getIndustryId();
                    intent.putExtra("parentId", parentId);
                    intent.putExtra("frist_position", selectedFirstIndex);
                    intent.putExtra("level", level);
                    startActivity(intent);
                }else{
                    updateIndustry();
                }
                break;
            case R.id.tv_search_btn:
                // An empty query leaves search mode: results are hidden and the selected area and
                // confirm button are shown again.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    selectedSearchResult = null;
                    if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                        searchResultArea.setVisibility(View.GONE);
                        selectedArea.setVisibility(View.VISIBLE);
                        rightTitleText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The start time is taken before the dialog shows and is passed to the
                    // runnable.
                    long startTime = System.currentTimeMillis();
                    if (loadingDialog == null) {
                        loadingDialog = new CircleLoadingDialog(CategorySeleteActivity.this);
                    }
                    loadingDialog.show();
                    // The search runs on a pool thread from AppThreadPool, so the UI thread is not
                    // blocked while it runs.
                    AppThreadPool.getPool(AppThreadPool.ENUM_Thread_Level.TL_AtOnce).submit(new CategorySearchRunnable(this,startTime));
                }
                break;
        }
    }

}
