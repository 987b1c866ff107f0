/*
 * Shows a one-column list of names drawn from one of three sources, and finishes on the back
 * button. initView reads typeId, fromHotBrand and industryColumnId from the intent. initData then
 * picks a source using the same test the adapter uses. The sources are
 * SelectBottomItemIndustryActivity.industryList, one of HotProductActivity's static
 * small-industry, brand or model lists, or a column-item list fetched over HTTP into dataList.
 * refreshAdapter closes the loading dialog and builds or refreshes the adapter, and row taps go to
 * ScreenItemClickListener.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.ColumnItemBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends CommonBaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:// 返回
                finish();
                break;
        }
    }

    /**
     * Bound to the activity itself and used for the loading dialog and for row inflation.
     */
    private Context mContext = ScreenActivity.this;
    ListView listView;
    private ScreenAdapter adapter;
    /**
     * typeId, fromHotBrand and industryColumnId are set from intent extras in initView, with -1
     * when an extra is absent. fromHotBrand must be -1 for either static-list branch to apply.
     */
    int typeId;
    int fromHotBrand;
    int industryColumnId;
    /**
     * Filled through ScreenColumnCallback and shown only when neither static-list branch applies.
     */
    List<ColumnItemBean.TypesBean.DatalistBean> dataList = new ArrayList<>();
    private TextView backView;
    private TextView titleView;
    CircleLoadingDialog loadingDialog;

    private class ScreenAdapter extends BaseAdapter {
        /**
         * The branch test must match getView and initData, or the count would come from one list
         * while rows are read from another. For example, HotProductActivity.haveSmall 1,
         * HotProductActivity.fromHotBrand true and typeId 3 fail the hot-sale test, so the count
         * falls through to dataList.
         */
        @Override
        public int getCount() {
            //第一个分类底下的小类
            if (typeId == 1 && fromHotBrand == -1) {
                return SelectBottomItemIndustryActivity.industryList.size();
            }
            //热销精选
            else if (HotProductActivity.haveSmall != 0 && !(HotProductActivity.fromHotBrand && typeId != 2) && fromHotBrand == -1) {
                //小行业分类
                if (HotProductActivity.haveSmall == 1 && typeId == 2) {
                    return HotProductActivity.smallIndustryList.size();
                }
                //品牌
                else if (HotProductActivity.haveSmall == 1 && typeId == 3) {
                    return HotProductActivity.brandList.size();
                }
                //型号
                else {
                    // In the hot-sale branch, every case not matched as typeId 2 or 3 with
                    // haveSmall 1 counts prodModelList.
                    return HotProductActivity.prodModelList.size();
                }
            } else {
                return dataList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns no object, so callers needing the row's data must index the backing list by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: the ViewHolder stored in the view's tag saves a findViewById call
            // on reused views.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_screen_lv, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_type_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //第一个分类底下的小类
            if (typeId == 1 && fromHotBrand == -1) {
                holder.nameText.setText(SelectBottomItemIndustryActivity.industryList.get(position).getO2OSmallCategroyName());

            }
            //热销精选
            else if (HotProductActivity.haveSmall != 0 && !(HotProductActivity.fromHotBrand && typeId != 2) && fromHotBrand == -1) {
                //小行业分类
                if (HotProductActivity.haveSmall == 1 && typeId == 2) {
                    holder.nameText.setText(HotProductActivity.smallIndustryList.get(position).getSmallIndustryName());
                }
                //品牌
                else if (HotProductActivity.haveSmall == 1 && typeId == 3) {
                    holder.nameText.setText(HotProductActivity.brandList.get(position).getBrand());
                }
                //型号
                else if (HotProductActivity.haveSmall == 1 && typeId == 4) {
                    holder.nameText.setText(HotProductActivity.prodModelList.get(position).getProductModel());
                }
            } else {
                // Rows for the network source show getDropDownListDataValue.
                holder.nameText.setText(dataList.get(position).getDropDownListDataValue());
            }
            return convertView;
        }

        private class ViewHolder {
            TextView nameText;
        }
    }

    /**
     * Runs once data for the chosen source is ready, including from the network callback. The
     * first call creates and attaches the adapter, and later calls only notify it. loadingDialog
     * must already exist because isShowing is called on it.
     */
    final void refreshAdapter() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (adapter == null) {
            adapter = new ScreenAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The no-data view. initData hides it only in the hot-sale branch with haveSmall 1.
     */
    RelativeLayout emptyLayout;

    /**
     * Tests the data sources in the same order as the adapter. The two static branches can refresh
     * at once because their lists are already held in static fields.
     */
    private void initData() {
        //第一个分类底下的小类
        if (typeId == 1 && fromHotBrand == -1) {
            refreshAdapter();
        }
        //热销精选
        else if (HotProductActivity.haveSmall != 0 && !(HotProductActivity.fromHotBrand && typeId != 2) && fromHotBrand == -1) {
            if (HotProductActivity.haveSmall == 1) {
                emptyLayout.setVisibility(View.GONE);
                refreshAdapter();
            }
        } else {
            // The network branch appends the column id to the column-item URL, and
            // ScreenColumnCallback receives the response.
            String urll = ApiUrls.o2oColumnItemUrl + "&IndustryColumnID=" + industryColumnId;
            Log.e("lisi", ">>>>>>getColumnItemDetialUrl=" + urll);
            HttpRequestManager.getInstance().getText(urll, new ScreenColumnCallback(this));
        }

    }

    private void initView() {
        // The dialog is shown before any source is chosen, and refreshAdapter is what dismisses
        // it.
        loadingDialog = new CircleLoadingDialog(mContext);
        loadingDialog.show();
        industryColumnId = getIntent().getIntExtra("industryColumnID", -1);
        typeId = getIntent().getIntExtra("id", -1);
        fromHotBrand = getIntent().getIntExtra("fromGvHotBrand", -1);

        backView = (TextView) findViewById(R.id.tv_back);
        titleView = (TextView) findViewById(R.id.tv_content);
        // The title extra replaces the layout's text only when it is non-null and non-empty.
        if (getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").length() > 0) {
            titleView.setText(getIntent().getStringExtra("title"));
        }
        backView.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_type);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        initView();
        initData();

        // Registered after initData, with the activity passed to the listener.
        setItemClickListener();
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new ScreenItemClickListener(this));
    }


}
