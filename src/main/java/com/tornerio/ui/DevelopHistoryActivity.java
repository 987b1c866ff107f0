/*
 * Shows a company's development history in a vertical pager. initView reads the companyName and
 * companyID extras, sets a shortened title and creates the loading dialog. initData then shows
 * that dialog and requests the history through DevelopHistoryCallback, which is given this
 * activity. showEmpty inflates the empty layout from its ViewStub on the first call and only
 * re-shows it afterwards, and FragmentsPagerAdapter pages over the fragment list it is handed.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.bean.response.DevelopHistoryResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.VerticalViewPager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class DevelopHistoryActivity extends CommonBaseActivity {

    VerticalViewPager viewPager;
    private String companyName;
    private String companyId;
    CircleLoadingDialog loadingDialog ;
    ArrayList<DevelopHistoryResponse.TypesBean.DeveBean> dataList = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewStub emptyStub;
    private View emptyView;
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    /**
     * Stays true until the empty-layout stub has been inflated.
     */
    private boolean firstShow = true;
    private void initData() {
        // loadingDialog is created in initView, so initData must run after it, as onCreate does.
        loadingDialog.show();
        // Only the company name is URL-encoded; the id and the current user's customer id go in as
        // they are, and the result then passes through CommonUtils.appendUserCustomerId.
        String url = ApiUrls.companyApiUrl+"Method=Deve&cName="+ StringUtils.encode(companyName)+"&cId="+companyId+"&UserCustomerId="+ CurrentUser.getInstance().userCustomerId;
        url = CommonUtils.appendUserCustomerId(url);

        HttpRequestManager.getInstance().getText(url, new DevelopHistoryCallback(this));
    }

    private void initView() {
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        TextView titleView = (TextView) findViewById(R.id.title_mid_tv);
        companyName = getIntent().getStringExtra("companyName");
        companyId = getIntent().getStringExtra("companyID");
        loadingDialog = new CircleLoadingDialog(this);
         findViewById(R.id.title_left_iv).setOnClickListener(new DevelopHistoryBackListener(this));
        if (null != companyName){
        // Names longer than 15 characters are cut to 15 plus "...", so a 20-character name shows
        // as 18 characters; a null name leaves the title unchanged.
        titleView.setText(companyName.length() > 15 ? companyName.substring(0, 15) + "..." : companyName);
        }
        viewPager = (VerticalViewPager) findViewById(R.id.vp_vertical);
    }

    public void showEmpty( String text) {
            // If the stub is missing on the first call, firstShow stays true and emptyView stays
            // null, so no text is set.
            if(firstShow) {
                if(emptyStub!=null) {
                    emptyView = emptyStub.inflate();
                    firstShow = false;
                }
            } else {
                emptyStub.setVisibility(View.VISIBLE); // ViewStub 只能 inflate 一次，之后只切换可见性
            }
            // On every call the first line gets the given text and the second line is hidden.
            if(emptyView!=null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(text);
            emptySubtitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubtitleView.setVisibility(View.GONE);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop_history);
        initView();
        initData();
    }
    class FragmentsPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;
        /**
         * Keeps the given list itself; a null list gives a count of zero, and getItem then returns
         * null.
         */
        FragmentsPagerAdapter(FragmentManager fm,ArrayList<Fragment> list) {
            super(fm);
            fragments = list;
        }

        @Override
        public int getCount() {
            if(fragments!=null) return fragments.size();
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            if(fragments!=null) return fragments.get(position);
            return null;
        }
    }
}
