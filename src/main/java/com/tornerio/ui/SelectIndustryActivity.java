/*
 * Shows first-level industries from the local CategoryManager in a grid, narrowed by the search
 * box, and requests the list from the server when nothing is stored locally. For a chosen first
 * level, loadIndustryHierarchy fills the mid and small levels with the first stored child at each
 * level. Confirm either hands the first-level id and name back as result 1004, when the activity
 * was launched with the industry_selection extra, or posts all three levels to the server.
 * saveIndustryToSession copies the three levels into CurrentUser and the stored UserDetail.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyTextView;
import com.tornerio.view.NoScrollGridView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectIndustryActivity extends CommonBaseActivity{

    ImageView imageViewBack;
    MyTextView titleRightTv;
    NoScrollGridView ngvMoreIndustry;
    EditText searchText;
    ImageView searchPic;
    ProgressBar searchDialog;
    LinearLayout tilte_ll;
    MyTextView backName;

    LayoutItemAdapter industryAdapter;
    CategoryManager categoryManager;
    List<NewCategoryBean> newCategories=new ArrayList<NewCategoryBean>();
    /**
     * industryList is what the adapter shows and is refilled in place by filterIndustries, while
     * firstLevelList keeps the full level-1 set.
     */
    public List<CategoryBean> industryList = new ArrayList<>();;
    public List<CategoryBean> firstLevelList=new ArrayList<>();;
    /**
     * These start as empty strings, but initView overwrites them from intent extras, which are
     * null when the caller omits them.
     */
    String firstIndustryId="";
    String firstIndustryName="";
    /**
     * Derived by loadIndustryHierarchy and set to an empty string when no child exists, so the
     * request and session get "" instead of a stale value.
     */
    private String midIndustryId="";
    private String midIndustryName="";
    private String smallIndustryId="";
    private String smallIndustryName="";


    ExecutorService executor= Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectindustry_layout);
        ButterKnife.bind(this);

        initView();

        filterIndustries("");
        bindListeners();
    }

    /**
     * Matching is a case-sensitive substring test on the name; for example, query "Food" keeps
     * "Fast Food" but not "food trade". Only the id and name are copied into the new beans. An
     * empty query shows the whole level-1 list. When the local list is null or empty, the query is
     * ignored and the server list is requested instead.
     */
    final void filterIndustries(final String query) {

        if(firstLevelList!=null&&firstLevelList.size()>0){
            List<CategoryBean> filtered;
            if (StringUtils.isNotEmpty(query)) {
                filtered = new ArrayList<>();
                for(int i=0;i<firstLevelList.size();i++){
                    CategoryBean e=firstLevelList.get(i);
                    if(e.getIndustryName().contains(query)){
                        CategoryBean bean=new CategoryBean();
                        bean.setIndustryId(firstLevelList.get(i).getIndustryId());
                        bean.setIndustryName(firstLevelList.get(i).getIndustryName());
                        filtered.add(bean);
                    }
                }
                industryList.clear();
                industryList.addAll(filtered);
                setupAdapter();
            } else {
                industryList.clear();
                industryList.addAll(firstLevelList);
                setupAdapter();
            }
        }else{
            loadIndustryData();
        }

    }

    private void bindListeners() {
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        ngvMoreIndustry.setOnItemClickListener(new FirstIndustryItemClickListener(this));
    }

    /**
     * Builds a new adapter on every filter pass instead of notifying the old one, so the grid
     * always wraps the current industryList.
     */
    final void setupAdapter() {
        industryAdapter=new IndustryGridAdapter(this,this, com.example.ui.R.layout.item_type_profession,industryList);
        ngvMoreIndustry.setAdapter(industryAdapter);
    }

    private void initView() {

        backName.setText("选择行业");
        titleRightTv.setText("确认");
        tilte_ll.setVisibility(View.GONE);
        firstIndustryName=getIntent().getStringExtra("categroyFirstName");
        firstIndustryId=getIntent().getStringExtra("categroyFirstId");
        categoryManager=CategoryManager.getManager();
        // Read once at startup; onCreate relies on this being set before it calls
        // filterIndustries.
        firstLevelList=categoryManager.queryCategoryByLevel("1");
    }

    /**
     * Only the first child at each level is used. Example: if the first level has level-2 children
     * A and B, mid becomes A and small becomes A's first level-3 child. With no level-2 child, mid
     * is empty and the level-3 lookup runs with an empty parent id.
     */
    final void loadIndustryHierarchy() {
        List<CategoryBean> data=categoryManager.queryCategoryByLevelAndParentId(firstIndustryId, "2");
        if(data!=null&&data.size()>0){
            midIndustryId = data.get(0).getIndustryId();
            midIndustryName = data.get(0).getIndustryName();
        }else{
            midIndustryId = "";
            midIndustryName = "";
        }

        // Uses the midIndustryId set just above, so the two lookups must stay in this order.
        List<CategoryBean> data2=categoryManager.queryCategoryByLevelAndParentId(midIndustryId, "3");
        if(data2!=null&&data2.size()>0){
            smallIndustryId =data2.get(0).getIndustryId();
            smallIndustryName =data2.get(0).getIndustryName();

        }else{
            smallIndustryId = "";
            smallIndustryName = "";
        }
        Logger.debug("msg",">>>>>>>>>>=====" + firstIndustryName + ">>>>>==" + midIndustryName);
    }


    private void loadIndustryData() {

        HttpRequestManager.getInstance().getText(ApiUrls.industryListUrl,new SelectIndustryListCallback(this));
    }

    /**
     * Sends all three levels plus the current user id as form parameters; the reply goes to
     * SelectIndustrySaveCallback.
     */
    private void submitIndustry() {
        HashMap<String, String> params = new HashMap<>();
        final String baseUrl = ApiUrls.updateIndustryUrl;
        params.put("Method", "UpdateIndustry");
        params.put("o2oBigIndustryId", firstIndustryId);
        params.put("o2oBigIndustrName", firstIndustryName);
        params.put("o2oMidIndustryId", midIndustryId);
        params.put("o2oMidIndustryName", midIndustryName);
        params.put("o2oSmallIndustryId", smallIndustryId);
        params.put("o2oSmallIndustryName", smallIndustryName);

        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);

        HttpRequestManager.getInstance().postWithContext(baseUrl, params, this, new SelectIndustrySaveCallback(this));
    }

    /**
     * Updates the in-memory session first, then writes the same six values into the stored user
     * record if one exists. With no stored user, only the session changes.
     */
    final void saveIndustryToSession() {
        CurrentUser.getInstance().bigIndustryId = firstIndustryId;
        CurrentUser.getInstance().bigIndustryName = firstIndustryName;
        CurrentUser.getInstance().midIndustryId = midIndustryId;
        CurrentUser.getInstance().midIndustryName = midIndustryName;
        CurrentUser.getInstance().smallIndustryId = smallIndustryId;
        CurrentUser.getInstance().smallIndustryName = smallIndustryName;

        UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
        if (userDetail != null) {
            userDetail.BigIndustryId = firstIndustryId;
            userDetail.BigIndustryName = firstIndustryName;
            userDetail.MidIndustryId = midIndustryId;
            userDetail.MidIndustryName = midIndustryName;
            userDetail.SmallIndustryId = smallIndustryId;
            userDetail.SmallIndustryName = smallIndustryName;
            UserDetailDBManager.getManager().insert(userDetail);
        }
    }

    /**
     * Both cases hide the keyboard first so it is not left open over the next screen.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case com.example.ui.R.id.imageView_back:

                CommonUtils.hideKeyboard(this, searchText);
                finish();
                break;
            case com.example.ui.R.id.title_right_tv:
                CommonUtils.hideKeyboard(this, searchText);
                // When the extra equals industry_selection, only the first level goes back to the
                // caller as result 1004 and the activity finishes. Any other value, or a missing
                // extra, submits to the server instead.
                if (getIntent().getStringExtra("industry_selection") != null) {
                    if (getIntent().getStringExtra("industry_selection").equals("industry_selection")) {
                        Intent it=new Intent();
                        it.putExtra("categroyFirstId",firstIndustryId);
                        it.putExtra("categroyFirstName",firstIndustryName);
                        setResult(1004,it);
                    }else {
                        submitIndustry();
                        // The activity is not finished on either submit path.
                        break;
                    }

                }else {
                    submitIndustry();
                    break;
                }

                finish();
                break;
        }
    }


}
