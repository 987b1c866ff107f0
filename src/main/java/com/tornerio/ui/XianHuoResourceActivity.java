/*
 * Hosts a single XianHuoFragment whose data source is chosen by the "strType" intent extra.
 * initView maps each of the codes "666", "888", "777" and "999" to one of four ApiUrls endpoints.
 * It then sets the title text and back button and places the fragment in fragment_container.
 * setFilter and setSort forward the user's choices to that fragment, so they depend on initView
 * having created it.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.ui.fragment.XianHuoBaseFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.List;

public class XianHuoResourceActivity extends CommonBaseActivity implements View.OnClickListener {
    private Fragment currentFragment;
    private TextView titleView;
    private String listType;
    private XianHuoFragment xianHuoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianhuo_resource);
        initView();
    }

    private void initView() {
        // strType must be present and be one of the four codes. A missing extra fails at equals,
        // and an unknown code leaves currentFragment null when it is passed to replaceFragment.
        listType = getIntent().getStringExtra("strType");
        if (listType.equals("666")){
            xianHuoFragment = new XianHuoFragment();
            // The four branches differ only in endpoint. The order of setSourceType and
            // setRequestUrl varies, but each branch sets both before the fragment is attached.
            xianHuoFragment.setSourceType(listType);
            xianHuoFragment.setRequestUrl(ApiUrls.zhaoMeiXianHuoUrl);
            currentFragment = xianHuoFragment;
        }else if (listType.equals("888")){
            xianHuoFragment = new XianHuoFragment();
            xianHuoFragment.setRequestUrl(ApiUrls.zhaoSuLiaoXianHuoUrl);
            xianHuoFragment.setSourceType(listType);
            currentFragment = xianHuoFragment;
        }else if (listType.equals("777")){
            xianHuoFragment = new XianHuoFragment();
            xianHuoFragment.setRequestUrl(ApiUrls.zhaoGangXianHuoUrl);
            xianHuoFragment.setSourceType(listType);
            currentFragment = xianHuoFragment;
        }else if (listType.equals("999")){
            xianHuoFragment = new XianHuoFragment();
            xianHuoFragment.setRequestUrl(ApiUrls.huaGongXianHuoUrl);
            xianHuoFragment.setSourceType(listType);
            currentFragment = xianHuoFragment;
        }
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        titleView.setText("现货资源");
        this.findViewById(R.id.title_left_iv).setOnClickListener(this);

        // Runs last, after the fragment has its source type and url and the title views are set
        // up.
        CommonUtils.replaceFragment(R.id.fragment_container, this, currentFragment);
    }
 /**
  * Forwards the selected province, city, industry id and industry name to the fragment's
  * onAreaSelected. xianHuoFragment stays null until initView matches one of the codes.
  */
 public void setFilter(String province, String city, String industryId, String industry) {
     xianHuoFragment.onAreaSelected(province, city, industryId, industry);
 }
 /**
  * Forwards the sort field and sort order to the fragment's onMaterialSelected.
  */
 public void setSort(String orderField, String orderType) {
  xianHuoFragment.onMaterialSelected(orderField, orderType);
 }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the left title icon is handled, and it closes the activity. Any other id falls
        // through the switch with no effect.
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    /**
     * Concrete list fragment for CommonListBean pages of ZhaoMeiCommonBean entries. createAdapter
     * stores the keyword it receives and builds a XianHuoResourceAdapter over the list, using
     * item_detail_release rows.
     */
    public static class XianHuoFragment extends XianHuoBaseFragment<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>> {
        String keyword;

        @Override
        protected LayoutItemAdapter createAdapter(List list, String keyword) {
            this.keyword = keyword;
            return new XianHuoResourceAdapter(this, getContext(), R.layout.item_detail_release, list);
        }
    }
}
