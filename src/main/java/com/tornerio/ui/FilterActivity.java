/*
 * Shows a list of filter columns, each with its current type, lets the user pick a type for one
 * column in ScreenSelectActivity, and returns the chosen types to the caller. The "fromGvHotBrand"
 * extra picks the mode: when it is missing (-1) the screen works on HotProductActivity.columnList,
 * otherwise on HotProductActivity.brandColumnList. These are static lists, so setType calls here
 * change that activity's data directly. Picked types come back through onActivityResult, go into
 * the list and the first/second/third type fields, and the confirm button writes them out as
 * "id:type;" pairs in the result.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.bean.ColumnByBrandBean;
import com.tornerio.bean.ColumnsBean;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */
public class FilterActivity extends CommonBaseActivity implements View.OnClickListener {

    static int columnLimit = 3;

    private TextView backView, confirmView;
    private ListView listView;
    private ColumnAdapter adapter;
    Context mContext = this;
    /**
     * Only one of these lists is read on a given screen, chosen by fromHotBrand; initView points
     * it at the matching static list of HotProductActivity, so edits are shared with that
     * activity.
     */
    List<ColumnsBean.TypesBean.DatalistBean> columnList = new ArrayList<>();
    List<ColumnByBrandBean.TypesBean.DatalistBean> brandColumnList = new ArrayList<>();
    /**
     * Per-row display overrides that start from the intent extras and are updated in
     * onActivityResult; when one is non-empty, getView shows it instead of the bean's type for its
     * row.
     */
    private String firstType, secondType, thirdType;
    private String columnItems;
    /**
     * "id:type;" string handed to ScreenSelectActivity; the confirm button rebuilds it from
     * scratch.
     */
    private String selectedItems = "";

    /**
     * Row clicked last; onActivityResult writes the returned name into this row, so it is set
     * before the child activity starts.
     */
    int selectedPosition;

    /**
     * -1 when the intent has no "fromGvHotBrand" extra, meaning column mode; any other value means
     * brand mode.
     */
    int fromHotBrand;

    private void setItemClickListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                Intent screenSelectedIntent = new Intent(FilterActivity.this, ScreenSelectActivity.class);
                // In column mode every column whose type is a real choice (not empty, "所有" or
                // "默认") is appended to selectedItems, e.g. column ID 12 with type "Red" adds
                // "12:Red;". Brand mode sends the bean and leaves selectedItems as it is.
                if (fromHotBrand == -1) {
                    screenSelectedIntent.putExtra("bean", columnList.get(position));

                    for (ColumnsBean.TypesBean.DatalistBean col : columnList) {

                        if (!TextUtils.isEmpty(col.getType()) && !"所有".equals(col.getType()) && !"默认".equals(col.getType())) {
                            selectedItems += col.getIndustryColumnID() + ":" + col.getType() + ";";
                        }

                    }
                } else {
                    screenSelectedIntent.putExtra("bean", brandColumnList.get(position));
                }
                screenSelectedIntent.putExtra("selectedItems", selectedItems);
                // onActivityResult filters on the result code, not on this request code.
                FilterActivity.this.startActivityForResult(screenSelectedIntent, HotProductActivity.screenRequestCode);
            }
        });
    }

    private void initData() {

        listView.setAdapter(adapter);
    }

    private void initView() {
        // These extras are read first because applyColumnTypes depends on columnItems and
        // fromHotBrand.
        fromHotBrand = getIntent().getIntExtra("fromGvHotBrand", -1);
        firstType = getIntent().getStringExtra("firstType");
        secondType = getIntent().getStringExtra("secondType");
        thirdType = getIntent().getStringExtra("thirdType");
        columnItems = getIntent().getStringExtra("columnItems");
        if (fromHotBrand == -1) {
            columnList = HotProductActivity.columnList;
        } else {
            brandColumnList = HotProductActivity.brandColumnList;
        }

        // Runs after the list is chosen, because it writes into whichever list fromHotBrand
        // selects.
        applyColumnTypes();

        backView = (TextView) findViewById(R.id.tv_back);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv_type);
        listView.setDivider(null);

        // The adapter is created here but attached in initData, so initData has to run after
        // initView.
        if (adapter == null) {
            adapter = new ColumnAdapter();
        }

    }

    // 调整 type: columnItems 形如 "id:type;id:type"
    private void applyColumnTypes() {
        if (!TextUtils.isEmpty(columnItems)) {
            // A pair is used only when it splits into exactly two parts; its type goes to the
            // first column whose ID, as text, equals the first part. For example, "3:Red;7:Large"
            // sets column 3 to "Red" and column 7 to "Large". Pairs such as "5" or "5:a:b", and
            // IDs with no matching column, are skipped.
            String[] pairs = columnItems.split(";");
            for (String s : pairs) {

                String[] p = s.split(":");
                if (p.length == 2) {
                    if (fromHotBrand == -1) {
                        for (ColumnsBean.TypesBean.DatalistBean temp : columnList) {
                            if (p[0] != null && p[0].equals(temp.getIndustryColumnID() + "")) {
                                temp.setType(p[1]);
                                break;
                            }
                        }
                    } else {
                        for (ColumnByBrandBean.TypesBean.DatalistBean temp : brandColumnList) {
                            if (p[0] != null && p[0].equals(temp.getIndustryColumnID() + "")) {
                                temp.setType(p[1]);
                                break;
                            }
                        }
                    }


                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result is handled only when its result code equals screenRequestCode; data must then
        // be non-null, because its extras are read without a check.
        if (resultCode == HotProductActivity.screenRequestCode) {
            String name = data.getStringExtra("name");
            if (this.fromHotBrand == -1) {
                columnList.get(selectedPosition).setType(name);

            } else {
                brandColumnList.get(selectedPosition).setType(name);
            }
            /*此处selectedPosition为0或1或2 */
            if (this.fromHotBrand != -1) {
                // Brand mode maps rows 0, 1 and 2 to firstType, secondType and thirdType; for any
                // later row only the bean's type changes.
                switch (selectedPosition) {
                    case 0:

                        this.firstType = name;
                        break;
                    case 1:
                        this.secondType = name;

                        break;
                    case 2:
                        this.thirdType = name;

                        break;
                }
            } else {
                // Column mode maps rows according to HotProductActivity.haveSmall. With 0, rows 0
                // and 1 set secondType and thirdType. With 1, row 0 sets thirdType, but only when
                // HotProductActivity.fromHotBrand is true. Any other value sets no field.
                switch (HotProductActivity.haveSmall) {
                    case 0:
                        switch (selectedPosition) {
                            case 0:
                                this.secondType = name;

                                break;
                            case 1:
                                this.thirdType = name;
                                break;
                        }
                        break;
                    case 1:
                        if (HotProductActivity.fromHotBrand) {
                            switch (selectedPosition) {
                                case 0:
                                    this.thirdType = name;
                                    break;
                            }
                        }
                        break;
                }

            }

            // Redraws the rows so getView shows the new type and overrides.
            adapter.notifyDataSetChanged();

            // The returned "data" extra is added after a ";" separator, or replaces selectedItems
            // when that is null or empty.
            if (selectedItems != null && selectedItems.length() > 0) {
                selectedItems += ";" + data.getStringExtra("data");
            } else {
                selectedItems = data.getStringExtra("data");
            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Leaves the switch and reaches finish() without setResult, so the caller gets no
            // filter data from this exit.
            case R.id.tv_back:

                break;
            case R.id.tv_confirm:
                Intent data = new Intent();
                // Reset, so that confirm writes out only the current list state and not what
                // earlier item clicks appended.
                selectedItems = "";
                if (this.fromHotBrand == -1) {
                    for (ColumnsBean.TypesBean.DatalistBean col : columnList) {
                        if (!TextUtils.isEmpty(col.getType()) && !"所有".equals(col.getType()) && !"默认".equals(col.getType())) {
                            selectedItems += col.getIndustryColumnID() + ":" + col.getType() + ";";
                        }

                    }
                } else {
                    // In brand mode rows 0 to 2 go into their own "first", "second" and "third"
                    // extras, each ending in ";", and only rows from 3 onward are added to
                    // selectedItems. With four set rows, columnItems holds just the fourth.
                    for (int i = 0; i < brandColumnList.size(); i++) {

                        ColumnByBrandBean.TypesBean.DatalistBean col = brandColumnList.get(i);

                        if (!TextUtils.isEmpty(col.getType()) && !"所有".equals(col.getType()) && !"默认".equals(col.getType())) {


                            String itemStr = col.getIndustryColumnID() + ":" + col.getType() + ";";
                            switch (i) {
                                case 0:
                                    data.putExtra("first", itemStr);
                                    break;
                                case 1:
                                    data.putExtra("second", itemStr);
                                    break;
                                case 2:
                                    data.putExtra("third", itemStr);
                                    break;
                                default:
                                    selectedItems += itemStr;
                                    break;
                            }
                        }

                    }
                }
                // Removes one trailing ";", so "3:Red;7:Large;" becomes "3:Red;7:Large", the form
                // applyColumnTypes reads; an empty string stays empty.
                if (selectedItems.endsWith(";")) {
                    selectedItems = selectedItems.substring(0, selectedItems.length() - 1);
                }

                data.putExtra("columnItems", selectedItems);
                // The result code sent back is HotProductActivity.filterRequestCode, not
                // RESULT_OK.
                this.setResult(HotProductActivity.filterRequestCode, data);

                break;
            default:
                // A click on any other view returns here, so finish() is skipped.
                return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // The layout has to be set before initView looks up views, and initView creates the list
        // view and adapter that the next two calls use.
        initView();
        initData();
        setItemClickListener();
    }

    /**
     * The adapter reads whichever list fromHotBrand selects on each call; getItem gives null and
     * item IDs are simply positions.
     */
    private class ColumnAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fromHotBrand != -1 ? brandColumnList.size() : columnList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View v;
            // Each row layout is inflated once, and its two text views are cached in the tag for
            // reuse when the row view is recycled.
            if (convertView == null) {
                holder = new ViewHolder();

                v = View.inflate(mContext, R.layout.item_filter_lv, null);
                holder.nameView = ((TextView) v.findViewById(R.id.tv_filter_name));
                holder.typeView = ((TextView) v.findViewById(R.id.tv_filter_type));
                v.setTag(holder);

            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }
            // A row first shows the bean's type, or "默认" when that is empty. A non-empty override
            // then replaces it, using the same row mapping as onActivityResult: in brand mode row
            // 1 with secondType "Blue" shows "Blue" whatever the bean holds.
            if (fromHotBrand != -1) {
                holder.nameView.setText(brandColumnList.get(position).getIndustryColumnName());
                holder.typeView.setText(!TextUtils.isEmpty(brandColumnList.get(position).getType()) ? brandColumnList.get(position).getType() : "默认");

                if (position == 0 && FilterActivity.this.firstType != null && FilterActivity.this.firstType.length() > 0) {
                    holder.typeView.setText(FilterActivity.this.firstType);
                }
                if (position == 1 && FilterActivity.this.secondType != null && FilterActivity.this.secondType.length() > 0) {
                    holder.typeView.setText(FilterActivity.this.secondType);
                }
                if (position == 2 && FilterActivity.this.thirdType != null && FilterActivity.this.thirdType.length() > 0) {
                    holder.typeView.setText(FilterActivity.this.thirdType);
                }
            } else {
                holder.nameView.setText(columnList.get(position).getIndustryColumnName());
                String type = columnList.get(position).getType();
                holder.typeView.setText(!TextUtils.isEmpty(type) ? type : "默认");
                // Same haveSmall mapping as onActivityResult: with 0, rows 0 and 1 show secondType
                // and thirdType; with 1 and HotProductActivity.fromHotBrand true, row 0 shows
                // thirdType.
                switch (HotProductActivity.haveSmall) {

                    case 0:
                        if (position == 0 && FilterActivity.this.secondType != null && FilterActivity.this.secondType.length() > 0) {
                            holder.typeView.setText(FilterActivity.this.secondType);
                        }
                        if (position == 1 && FilterActivity.this.thirdType != null && FilterActivity.this.thirdType.length() > 0) {
                            holder.typeView.setText(FilterActivity.this.thirdType);
                        }
                        break;
                    case 1:
                        if (HotProductActivity.fromHotBrand) {
                            if (position == 0 && FilterActivity.this.thirdType != null && FilterActivity.this.thirdType.length() > 0) {
                                holder.typeView.setText(FilterActivity.this.thirdType);
                            }
                        }
                        break;
                }
            }


            return v;
        }

        private class ViewHolder {

            TextView nameView, typeView;
        }
    }
}
