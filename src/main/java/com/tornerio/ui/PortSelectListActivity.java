/*
 * Shows a two-level category picker: the left list holds the name of each PopClassBean from the
 * data extra, and the right list holds the children of the selected left entry. initView reads the
 * extras and builds the left names, then sets up adapters, click listeners and the initial
 * selection in that order, because the selection helpers return early without adapters. The
 * initial selection comes from the select_left and select_right extras. A choice is returned to
 * the caller through finishWithResult as two indexes plus their texts.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择类目
 */
public class PortSelectListActivity extends CommonBaseActivity {

    private ListView leftListView;
    ListView rightListView;

    ClassItemAdapter leftAdapter;

    ClassItemAdapter rightAdapter;

    List<String> classNames;
    private List<String> firstLevelNames;

    List<PopClassBean> classBeans;
    /**
     * Index in classBeans of the left entry last matched by selectLeftItem, starting at the first
     * entry.
     */
    int leftSelectedIndex = 0;
    /**
     * Read by bindItem in both adapters: while true, every bound row is left-aligned with 20dp
     * left padding. initView and selectLeftItem set it true, and selectRightItem sets it false.
     */
    protected boolean isLeftAligned = false;
    private String selectLeft;
    private String selectRight;

    private void setupAdapters(Context context) {
        if (classNames != null) {
            List<String> names = new ArrayList<String>();
            names.addAll(classNames);
            leftAdapter = new ClassItemAdapter(context, names);
            leftAdapter.highlightMode = 1;
            leftListView.setAdapter(leftAdapter);
            leftAdapter.notifyDataSetChanged();
            leftListView.setVisibility(View.VISIBLE);
        }
        // When category data is present, this replaces any left adapter built above, highlights
        // the first name and fills the right list with the first category's children, matching
        // leftSelectedIndex 0. The size check guarantees that a first name exists.
        if (classBeans != null && classBeans.size() > 0) {
            List<String> names = new ArrayList<String>();
            names.addAll(firstLevelNames);
            leftAdapter = new ClassItemAdapter(context, names);
            leftAdapter.setSelectedText(firstLevelNames.get(0));
            leftListView.setAdapter(leftAdapter);
            leftListView.setVisibility(View.VISIBLE);
            leftListView.setDividerHeight(0);
            leftListView.setDivider(new ColorDrawable(0));
            leftAdapter.notifyDataSetChanged();
            ArrayList<String> rightNames = new ArrayList<String>();
            rightNames.addAll(classBeans.get(0).children);
            rightAdapter = new ClassItemAdapter(context, rightNames);
            // Mode 1 paints unselected rows white, while the left adapter in this branch keeps
            // mode 0, so its unselected rows get the translant colour.
            rightAdapter.highlightMode = 1;
            rightListView.setAdapter(rightAdapter);
            rightAdapter.notifyDataSetChanged();
            rightListView.setDividerHeight(0);
            rightListView.setDivider(new ColorDrawable(0));
            rightListView.setVisibility(View.VISIBLE);
        }
    }

    private void selectInitialItems() {
        if (!TextUtils.isEmpty(selectLeft)) {
            selectLeftItem(selectLeft);
        }
        if (!TextUtils.isEmpty(selectRight)) {
            selectRightItem(selectRight);
        }
    }

    private void setListeners() {
        leftListView.setOnItemClickListener(new PortItemClickListener(this));
        // The right list gets its click handler only when category data was supplied.
        if (classBeans != null) {
            rightListView.setOnItemClickListener(new PortSelectItemListener(this));
        }
    }

    private void initView() {
        leftListView = (ListView) findViewById(R.id.class_lv_1);
        rightListView = (ListView) findViewById(R.id.class_lv_2);
        Intent intent = getIntent();
        // The data extra must be present, because the loop below iterates classBeans directly.
        classBeans = (ArrayList<PopClassBean>) intent.getSerializableExtra("data");
        selectLeft = intent.getStringExtra("select_left");
        selectRight = intent.getStringExtra("select_right");
        this.isLeftAligned = true;
        firstLevelNames = new ArrayList<String>();
        for (PopClassBean p : classBeans) {
            firstLevelNames.add(p.name);
        }
        setupAdapters(this);
        setListeners();
        selectInitialItems();
    }

    /**
     * Returns both indexes and both texts with RESULT_OK under the keys left, right, leftItem and
     * rightItem, then closes the picker.
     */
    public void finishWithResult(int left, int right, String leftItem, String rightItem) {
        Intent intent = new Intent();
        intent.putExtra("left", left);
        intent.putExtra("right", right);
        intent.putExtra("leftItem", leftItem);
        intent.putExtra("rightItem", rightItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Marks code as the left selection. For a matching category it scrolls to that entry and
     * replaces the right adapter's item list in place with the category's children, and if names
     * repeat, the last match wins. The right list is refreshed at the end.
     */
    public void selectLeftItem(String code) {
        if (leftAdapter == null) {
            return;
        }
        isLeftAligned = true;
        leftAdapter.setSelectedText(code);
        leftAdapter.notifyDataSetChanged();
        if (classBeans != null) {
            for (int i = 0; i < classBeans.size(); i++) {
                PopClassBean popClassBean = classBeans.get(i);
                if (popClassBean.name.equals(code)) {
                    leftListView.setSelection(i);
                    rightAdapter.getItems().clear();
                    rightAdapter.getItems().addAll(popClassBean.children);
                    leftSelectedIndex = i;
                }
            }
        } else if (classNames != null) {
            for (int i = 0; i < classNames.size(); i++) {
                if (classNames.get(i).equals(code)) {
                    leftListView.setSelection(i);
                }
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights code in the right list and scrolls to its row, where the last matching row wins
     * if texts repeat. Clearing isLeftAligned affects rows in both lists on their next bind.
     */
    public void selectRightItem(String code) {
        if (rightAdapter == null) {
            return;
        }
        isLeftAligned = false;
        rightAdapter.setSelectedText(code);
        rightAdapter.notifyDataSetChanged();
        for (int i = 0; i < rightAdapter.getItems().size(); i++) {
            String str = rightAdapter.getItems().get(i);
            if (str.equals(code)) {
                rightListView.setSelection(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_select_list);
        initView();
    }

    public class ClassItemAdapter extends LayoutItemAdapter<String> {

        public int highlightMode = 0;

        private Context context3;
        private List<String> items;
        private String selectedText = "";
        private boolean highlightFirst = true;

        private ClassItemAdapter(Context context, int layoutId, List<String> items) {
            super(context, layoutId, items);
            this.context3 = context;
        }

        public ClassItemAdapter(Context context, List<String> items) {
            this(context, R.layout.item_textview, items);
            // Only this constructor sets items, so getItems returns exactly the list passed in
            // here.
            this.items = items;
            this.context3 = context;
        }

        public List<String> getItems() {
            return items;
        }

        public void setSelectedText(String selectedText) {
            this.selectedText = selectedText;
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, String item) {
            holder.setText(R.id.item_text_one, item);

            if (isLeftAligned) {
                TextView textView = (TextView) holder.getRootView().findViewById(R.id.item_text_one);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER);
                textView.setPadding(CommonUtils.dp2px(getApplicationContext(), 20), 0, 0, 0);
            }

            // A row is highlighted when its text equals selectedText, or when no text is selected
            // and it is the first row. For example, with selectedText empty, row 0 gets a white
            // background and orange text.
            if (!TextUtils.isEmpty(selectedText) && selectedText.equals(item) || (TextUtils.isEmpty(selectedText) && position == 0 && highlightFirst)) {
                holder.setBackgroundColor(R.id.item_text_one, context3.getResources()
                        .getColor(R.color.white));
                holder.setTextColor(R.id.item_text_one, context3.getResources()
                        .getColor(R.color.orange));
            } else {
                // For unselected rows, mode 0 gives the translant background and any other mode
                // gives white. Unselected text is always black.
                if (highlightMode == 0) {
                    holder.setBackgroundColor(R.id.item_text_one, context3.getResources()
                            .getColor(R.color.translant));
                } else {
                    holder.setBackgroundColor(R.id.item_text_one, context3.getResources()
                            .getColor(R.color.white));
                }

                holder.setTextColor(R.id.item_text_one, context3.getResources()
                        .getColor(R.color.black));
            }
        }

        public String getSelectedText() {
            return selectedText;
        }

    }


    /**
     * Serializable so that a list of these can travel in the data intent extra. The children list
     * supplies the right-hand entries for this name.
     */
    public static class PopClassBean implements Serializable {
        public String name; // 类名
        public List<String> children;
    }

}
