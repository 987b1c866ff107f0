/*
 * Runs its startup through mHandler: onCreate only sets up views and preferences and then sends
 * the cache message for MainHandler to handle. initData posts SkyEyeIndustyLoader, and
 * loadIndustryPage requests the server list with SkyEyeIndustyCallback. The industries list,
 * adapter, preferences and editor are shared fields that these helpers read and fill.
 * markSelectedIndustry sets each entry's selected flag from the id the caller passed in.
 */
package com.tornerio.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.SkyeyeIndustryAdapter;
import com.tornerio.bean.SkyeyeProductIndusty;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

/**
 * 企业查询：行业筛选. Shows the industries of the company search; the last list is kept in the
 * preferences ("search_by_skyeye_industy") and shown at once, then reloaded from the server. A tap
 * returns the industry under result code 6666 ("MidIndustryName", "MidIndustryID").
 */
public class SkyEyeIndustyActivity extends CommonBaseActivity {

    ArrayList<SkyeyeProductIndusty.TypesEntity.IndustryEntity> industries = new ArrayList<>();
    SkyeyeIndustryAdapter industryAdapter;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    boolean hasMore;
    View.OnClickListener backClickListener;
    Handler mHandler = new MainHandler(this);
    private String selectedIndustryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sky_eye_industy);
        findViewById(R.id.title_left_iv).setOnClickListener(new FinishOnClickListener(this));
        ((TextView) findViewById(R.id.title_mid_tv)).setText("行业");
        recyclerView = (RecyclerView) findViewById(R.id.rv_sky_eye_industy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The field named backClickListener holds an IndustryClickListener for the rows, not for
        // the back arrow, which uses FinishOnClickListener.
        backClickListener = new IndustryClickListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        // A missing extra leaves selectedIndustryId null, and markSelectedIndustry then clears
        // every flag.
        selectedIndustryId = getIntent().getStringExtra("MidIndustryID");
        mHandler.sendEmptyMessage(HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE);
    }

    /**
     * Shows the stored list first (SkyEyeIndustyLoader), which then asks for the current one.
     */
    final void initData() {
        mHandler.post(new SkyEyeIndustyLoader(this));
    }

    final void loadIndustryPage() {
        String url = ApiUrls.enterpriseSearchUrl + "methodData=GetIndustry&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getObject(url, new SkyEyeIndustyCallback(this));
    }

    /**
     * Marks the industry that the caller passed in as the current filter.
     */
    final void markSelectedIndustry() {
        for (SkyeyeProductIndusty.TypesEntity.IndustryEntity industry : industries) {
            // The code is compared as text: industry code 12 becomes "12" and matches only the
            // extra "12", not " 12" or "012".
            industry.setSelected(selectedIndustryId != null && selectedIndustryId.equals(industry.getIndustryCode() + ""));
        }
    }
}
