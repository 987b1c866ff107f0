/*
 * Lets the user pick one company type from a fixed list of five labels and report it through
 * OnTypeSelectListener. Tapping a row stores its label in selectedType and refreshes the adapter.
 * The adapter's bindItem then shows the check icon only on the row equal to selectedType. Confirm
 * dismisses the dialog and hands selectedType to the callback, while cancel or a touch outside
 * only closes it.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:选择公司类型
 */
public class CompanyTypeDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private List<String> types = new ArrayList<>();
    private ListView listView;
    private OnTypeSelectListener callback;
    private CompanyTypeAdapter adapter;
    /**
     * Null until a row is tapped, unless the constructor got a non-empty type. A preset value that
     * matches none of the five labels shows no check mark but is still reported on confirm.
     */
    private String selectedType;
    private Context context;

    public CompanyTypeDialog(Context context, String type) {
        super(context, R.style.custom_dialog);
        this.context = context;
        if (!TextUtils.isEmpty(type)){
            selectedType = type;
        }
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_company_type);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_content);
        types.add("生产型");
        types.add("贸易型");
        types.add("服务型");
        types.add("政府");
        types.add("其他机构");
        adapter = new CompanyTypeAdapter(context, R.layout.item_company_type, types);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Must be set before the user can confirm, because onClick calls the callback without a null
     * check.
     */
    public void setCallback(OnTypeSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // With nothing selected, the confirm tap is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(selectedType)) {
                    dismiss();
                    callback.onTypeSelected(selectedType);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedType = types.get(position);
        // Rebinds every visible row so the check icon moves from the old selection to the new one.
        adapter.notifyDataSetChanged();
    }

    private class CompanyTypeAdapter extends LayoutItemAdapter<String> {

        public CompanyTypeAdapter(Context context, int itemLayoutId, List<String> dataSource) {
            super(context, itemLayoutId, dataSource);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, String item) {
            holder.setText(R.id.tv_type_name, (CharSequence) item);
            holder.setVisibility(R.id.iv_choose, !TextUtils.isEmpty(selectedType)
                    && selectedType.equals(item) ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(String type);
    }

}
