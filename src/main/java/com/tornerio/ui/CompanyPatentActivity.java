/*
 * Shows a paged list of one company's patents. The company comes from the intent's name and id,
 * and the page number is sent as PageIndex. initView binds the views and the adapter, and initData
 * requests a page and hands the reply to a CompanyPatentCallback built around this activity.
 * onLoadMore fetches the next page. Each row shows a legal status, with a default when none is
 * given, and a kind label whose background depends on its text. Tapping a row opens
 * CompanyPatentDetailActivity with only that patent's id, and the detail screen loads the rest
 * itself.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.CompanyPatentResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyPatentActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    private ImageView backIcon;
    private TextView emptyTitleView;
    private TextView emptySubView;
    private View emptyView;
    SoleRecyclerView recyclerView;
    private ViewStub emptyStub;
    PatentAdapter adapter;
    private String companyName, companyId;
    /**
     * The click handler indexes this list by the position tagged on each row, so its order must
     * match the rows shown.
     */
    ArrayList<CompanyPatentResponse.TypesBean.PatentBean> patents = new ArrayList<>();
    int page = 1;

    private void initData() {
        // Unlike the news request, no page size is sent, so the server decides how many items come
        // back. The company name is encoded and the id is appended as it is.
        String url = CommonUtils.appendUserCustomerId(ApiUrls.apiUrl + "Method=Patent&cName=" + StringUtils.encode(companyName) + "&cId=" + companyId + "&PageIndex=" + page);
        HttpRequestManager.getInstance().getText(url, new CompanyPatentCallback(this));
    }

    private void initView(){
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_content);
        TextView title = (TextView) findViewById(R.id.title_mid_tv);

        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        Intent intent = getIntent();
        companyName = intent.getStringExtra("companyName");
        companyId = intent.getStringExtra("companyID");

        backIcon.setOnClickListener(this);
        title.setText("专利");

        adapter = new PatentAdapter(this, R.layout.item_company_patent, patents);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {

        // The page moves up before the request is sent, and nothing here moves it back if that
        // request fails.
        page ++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    /**
     * Keeps showEmpty from inflating the ViewStub a second time, which is not allowed.
     */
    private boolean firstEmpty = true;

    public void showEmpty(String emptyMsg) {
        if (firstEmpty) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                firstEmpty = false;
            }
        } else {
            // Safe only because firstEmpty turns false just after a non-null stub was inflated.
            // ViewStub passes this visibility on to the inflated layout.
            emptyStub.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(emptyMsg);
            emptySubView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ll_patent:
                // The tag holds the Integer position set in convert.
                int position = (int) v.getTag();
                CompanyPatentResponse.TypesBean.PatentBean patentBean = patents.get(position);
                Intent intent = new Intent(this, CompanyPatentDetailActivity.class);
                // Only the id goes to the detail screen, which requests the full record by it.
                intent.putExtra("patentId", patentBean.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_patent);

        initView();
        initData();
    }

    class PatentAdapter extends SimpleRecyclerAdapter<CompanyPatentResponse.TypesBean.PatentBean> {
        PatentAdapter(Context context, int itemLayoutRes, ArrayList<CompanyPatentResponse.TypesBean.PatentBean> datas) {
            super(context, itemLayoutRes, datas);
        }

        @Override
        protected void convert(final com.tornerio.adapter.RecyclerItemHolder holder, final int position, final CompanyPatentResponse.TypesBean.PatentBean item) {
            holder.setText(R.id.tv_title, item.getTitle());

            String tips = item.getLegalStatusDesc();
            if (TextUtils.isEmpty(tips)) {
                // 没有法律状态时显示默认文字
                tips = "审查中-公开";
            }
            holder.setText(R.id.tv_legalStatusDesc, tips);

            // The publication date goes through StringUtils.tranDiffDateFormat with the pattern
            // "yyyy-MM-dd HH:mm:ss".
            holder.setText(R.id.tv_publish_date, StringUtils.tranDiffDateFormat(item.getPublicationDate(), "yyyy-MM-dd HH:mm:ss"));

            holder.setText(R.id.tv_kindCodeDesc, item.getKindCodeDesc());
            // Every row starts from the default background and only switches for the two known
            // kind texts. Setting it each time keeps a reused row from keeping an earlier item's
            // colour.
            int backgroundId = R.drawable.corners_bg_default_patent;
            // tips is reused here for the kind text. It is no longer the legal status shown above.
            tips = item.getKindCodeDesc();
            // The constant is written first, so a null kind text simply keeps the default
            // background instead of throwing.
            if ("发明公布".equals(tips)) {
                backgroundId = R.drawable.corners_bg_green_patent;
            } else if ("发明授权".equals(tips)) {
                backgroundId = R.drawable.corners_bg_blue_patent;
            }
            TextView kindCodeDescTV = (TextView) holder.findView(R.id.tv_kindCodeDesc);
            kindCodeDescTV.setBackgroundResource(backgroundId);
            holder.setClickListenerWithTag(R.id.ll_patent, CompanyPatentActivity.this, position);
        }
    }
}
