/*
 * Dialog showing a list of strings; one tap sends the row position and the type given at
 * construction to OnItemSelectListener, then closes the dialog. The type also sets the look: "102"
 * makes the window as tall as it is wide, and "101" uses the item_select_textview row layout.
 * setItems must be called after construction to fill the list.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述:列表选择弹出框
 */
public class ListSelectDialog extends Dialog {
    private List<String> items;
    private ListView listView;
    private String placeholder = "";
    /**
     * Package-visible so ItemClickListener can pass it back. initViews calls equals on it, so the
     * constructor needs a non-null listType.
     */
    String type;
    OnItemSelectListener listener;
    private Context context;
    private ListItemAdapter adapter;

    public ListSelectDialog(Context context, String listType) {
        super(context, R.style.dialog2);
        this.context = context;
        this.type = listType;
        items = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        this.setContentView(R.layout.custom_listview_layout);
        this.listView = (ListView) this.findViewById(R.id.custom_listview);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width, and for type "102" the height too, both use common_dialog_width; every other type
        // wraps its content height.
        wl.height = type.equals("102")
                ? (int) this.context.getResources().getDimension(R.dimen.common_dialog_width)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = (int) this.context.getResources().getDimension(R.dimen.common_dialog_width);
        window.setAttributes(wl);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(String[] items) {
        // Arrays.asList gives a fixed-size list backed by the given array, so later writes to that
        // array show up when the list refreshes.
        this.items = Arrays.asList(items);
        Logger.info("msg", ">>>>>>>>strList>>>>>===" + this.items.size());
        // Builds a new adapter on every call, so each call replaces the whole list shown.
        adapter = type != null && type.equals("101")
                ? new ListItemAdapter(this.context, R.layout.item_select_textview, this.items)
                : new ListItemAdapter(this.context, R.layout.item_textview, this.items);
        this.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, String type);
    }

    class ListItemAdapter extends LayoutItemAdapter<String> {
        // the enclosing dialog, reached by ItemClickListener
        final ListSelectDialog owner = ListSelectDialog.this;

        public ListItemAdapter(Context context, int itemLayoutId, List<String> dataSource) {
            super(context, itemLayoutId, dataSource);
        }

        // 在bindItem方法实现数据与View的绑定
        @Override
        protected void bindItem(CommonViewHolder holder, int position,
                                String item) {
            holder.setText(R.id.item_text_one, (CharSequence) item);
            // Each bind gives the row a fresh ItemClickListener holding its current position, so
            // recycled rows report the right index.
            holder.setClickListener(R.id.item_text_one_layout, new ItemClickListener(this, position));
        }
    }
}
