/*
 * Lists court enforcement records for one company, named by the companyName and companyID extras,
 * in a paged SoleRecyclerView. initView reads the extras and sets up the adapter over courtList.
 * initData then sends a GET for the current pageIndex, and PersonEnforcedCallback handles the
 * reply. Scrolling to the end calls onLoadMore, which moves to the next page and calls initData
 * again, and showEmptyView shows a message in a ViewStub inflated on first use.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.PersonEnforcedResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class PersonInfocedActivity extends CommonBaseActivity implements View.OnClickListener , SoleRecyclerView.OnAdapterLoadingListener{

    SoleRecyclerView recyclerView;
    PersonCourtAdapter adapter;
    /**
     * The adapter holds this same list, so records added to it show once the adapter is notified.
     */
    ArrayList<PersonEnforcedResponse.TypesBean.CourtBean> courtList = new ArrayList<>();
    private ImageView backButton;
    private String companyName, companyId;
    int pageIndex = 1;

    private ViewStub emptyStub;
    private TextView emptyTextBottom;
    private TextView emptyTextTop;
    private View emptyView;
    private boolean isEmptyViewPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_infoced);
        // initView must run first: it reads companyName and companyId, which initData puts into
        // the URL.
        initView();
        initData();
    }

    private void initData() {

        StringBuilder url = new StringBuilder();
        url.append(ApiUrls.COMPANY_QUERY_URL);
        // For example, page 2 for company id 42 appends Method=Court, cName set to the encoded
        // name, cId=42 and PageIndex=2 after COMPANY_QUERY_URL, then passes the result through
        // CommonUtils.appendUserCustomerId. Only the name is URL-encoded; the id is appended as it
        // is.
        url.append("Method=Court");
        url.append("&cName=" + StringUtils.encode(companyName));
        url.append("&cId=" + companyId);
        url.append("&PageIndex=" + pageIndex);
        String requestUrl = CommonUtils.appendUserCustomerId(url.toString());
        HttpRequestManager.getInstance().getText(requestUrl, new PersonEnforcedCallback(this));
    }

    private void initView() {
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_content);

        TextView titleView = (TextView) findViewById(R.id.title_mid_tv);
        backButton = (ImageView) findViewById(R.id.title_left_iv);
        companyName = getIntent().getStringExtra("companyName");
        companyId = getIntent().getStringExtra("companyID");

        backButton.setOnClickListener(this);
        titleView.setText("被执行人");

        // item_person_infoced is the row layout, and convert fills it for each record.
        adapter = new PersonCourtAdapter(this, R.layout.item_person_infoced, courtList);

        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is made; PersonEnforcedCallback rolls it back if
        // the request fails.
        pageIndex++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean isAll) {

    }

    class PersonCourtAdapter extends SimpleRecyclerAdapter<PersonEnforcedResponse.TypesBean.CourtBean> {
        PersonCourtAdapter(Context context, int layoutId, ArrayList<PersonEnforcedResponse.TypesBean.CourtBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder recyclerItemHolder, final int position, final PersonEnforcedResponse.TypesBean.CourtBean bean) {
            // Each row shows anno, the amount, executeGov, and liandate passed through
            // StringUtils.tranDiffDateFormat with the pattern yyyy-MM-dd HH:mm:ss.
            recyclerItemHolder.setText(R.id.tv_anno, bean.getAnno());
            // Double.parseDouble throws on a null or non-numeric biaodi; such a row shows no
            // amount.
            String biaodiText;
            try {
                // A numeric biaodi becomes the text from CommonUtils.formatDecimal followed by 元.
                biaodiText = CommonUtils.formatDecimal(Double.parseDouble(bean.getBiaodi())) + "元";
            } catch (NumberFormatException | NullPointerException e) {
                biaodiText = "";
            }
            recyclerItemHolder.setText(R.id.tv_biaodi, biaodiText);
            recyclerItemHolder.setText(R.id.tv_executeGov, bean.getExecuteGov());
            recyclerItemHolder.setText(R.id.tv_case_date, StringUtils.tranDiffDateFormat(bean.getLiandate(), "yyyy-MM-dd HH:mm:ss"));
        }
    }


    public void showEmptyView(String message) {
        // The first call inflates the stub, and later calls make it visible again, which ViewStub
        // forwards to the inflated view. The message goes into the top text and the bottom text is
        // hidden. With no stub, nothing is shown.
        if (isEmptyViewPending) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                isEmptyViewPending = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        if(emptyView != null){
            emptyTextTop = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTextTop.setText(message);
            emptyTextBottom = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyTextBottom.setVisibility(View.GONE);
        }
    }
}
