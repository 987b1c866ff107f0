/*
 * Shows a two-pane browser: a left list of application categories and a right list of the selected
 * category's products, under a header with that category's image and description. initview creates
 * applyList and both lists, then loadApplyData requests the data and hands this activity to the
 * callback. When ApplyAdapter binds the row at selectedIndex, it highlights that row and calls
 * showCategory, which rebuilds the right-hand list for the category ID.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.CategoryProductAdapter;
import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ApplyBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyMultiListView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ElectronicsApplyActivity extends CommonBaseActivity implements View.OnClickListener {
    ArrayList<ApplyBean> applyList;
    private TextView titleTv;
    private ImageView backIv;
    private MyMultiListView multiListView;
    ApplyAdapter applyAdapter;
    private ListView subListView;
    private CategoryProductAdapter categoryAdapter;
    private View headerView;
    private SoleImageView headerIcon;
    private TextView headerContent;
    /**
     * Position of the highlighted row in the left list; it starts at 0, so the first category is
     * shown once rows are bound.
     */
    int selectedIndex = 0;

    /**
     * Scans all of applyList for the given category ID. If several entries match, the last one's
     * products and header win; if none match, the list is empty and the header keeps its previous
     * image and text. A new adapter is built on every call.
     */
    final void showCategory(int i) {
        this.subListView.setVisibility(View.VISIBLE);
        List<ApplyBean.ProductDataBean> arrayList = new ArrayList<>();
        arrayList.clear();
        for (int index = 0; index < this.applyList.size(); index++) {
            if (i == this.applyList.get(index).getCategoryID()) {
                arrayList = this.applyList.get(index).getProductData();
                this.headerIcon.setImageUrl(this.applyList.get(index).getCategoryImage());
                this.headerContent.setText(this.applyList.get(index).getCategoryDesc());
            }
        }
        this.categoryAdapter = new CategoryProductAdapter(this, arrayList);
        this.subListView.setAdapter(this.categoryAdapter);
    }

    private void loadApplyData() {
        HttpRequestManager.getInstance().getText(ApiUrls.solecsyApplicationUrl, new ElectronicsApplyCallback(this));
    }

    private void initview() {
        // Created before ApplyAdapter, so the adapter is built around this same list object.
        this.applyList = new ArrayList<>();
        this.titleTv = (TextView) findViewById(R.id.back_name);
        this.titleTv.setText("应用");
        this.backIv = (ImageView) findViewById(R.id.imageView_back);
        ImageView imageView = this.backIv;
        imageView.setOnClickListener(this);
        this.subListView = (ListView) findViewById(R.id.my_pinned_subListView);
        this.headerView = LinearLayout.inflate(this, R.layout.heard_applysub_layout, null);
        this.headerIcon = (SoleImageView) this.headerView.findViewById(R.id.heard_top_applysub_icon);
        this.headerContent = (TextView) this.headerView.findViewById(R.id.heard_top_content);
        // The header is added before any adapter is set on subListView, which older ListView
        // versions require.
        this.subListView.addHeaderView(this.headerView);
        this.multiListView = (MyMultiListView) findViewById(R.id.my_multi_listView);
        this.applyAdapter = new ApplyAdapter(this, R.layout.item_apply_layout, this.applyList);
        this.multiListView.setAdapter(this.applyAdapter);
        this.multiListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.electronics_apply_layout);
        initview();
        // Data is requested only after initview has created applyList and the adapters.
        loadApplyData();
    }

    class ApplyAdapter extends LayoutItemAdapter<ApplyBean> {
        final ElectronicsApplyActivity activity = ElectronicsApplyActivity.this;
        ApplyAdapter(Context context, int i, List<ApplyBean> list) {
            super(context, i, list);
        }

        @Override
        protected void bindItem(CommonViewHolder commonViewHolder, int i, ApplyBean applyBean) {
            commonViewHolder.setText(R.id.item_content_name, applyBean.getCategoryName());
            commonViewHolder.setImageUrl(R.id.item_top_icon, applyBean.getAppLogo());
            // The selected category is highlighted and its products are shown in the sub list
            if (ElectronicsApplyActivity.this.selectedIndex == i) {
                commonViewHolder.setBackgroundResource(R.id.item_apply_bg_lin, R.color.mymultilist_layout_color);
                // Since this runs during binding, every rebind of the selected row rebuilds the
                // right-hand list.
                ElectronicsApplyActivity.this.showCategory(applyBean.getCategoryID());
            } else {
                commonViewHolder.setBackgroundResource(R.id.item_apply_bg_lin, 0);
            }
            // Each row gets a listener carrying this adapter, the row position and its bean.
            commonViewHolder.setClickListener(R.id.item_apply_bg_lin, new ElectronicsApplyItemClickListener(this, i, applyBean));
        }
    }
}
