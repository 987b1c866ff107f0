/*
 * Runs a combined keyword search across several content types. Until a search starts, a grid of
 * six type entries is shown. Enter, the search key, or a tap on txt_cancel_btn with non-empty text
 * hides the keyboard and calls requestSearch. requestSearch swaps the grid for the recycler view,
 * shows the loading dialog and sends a GET with the URL-encoded keyword and the current user's id.
 * SearchAllKeyWordsCallback handles the reply, and collectTypes lists, in a fixed order, which
 * result groups in searchResult are non-empty.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAllKeyWordsActivity extends CommonBaseActivity implements View.OnClickListener {
    private TextView backName;
    private ImageView leftIcon;
    private TextView cancelButton;
    /**
     * Starts hidden in initView with its message set, and it sits apart from the grid and the
     * recycler view.
     */
    RelativeLayout emptyLayout;
    private TextView emptyText;
    private TextView emptyHintText;

    EditText searchEdit;
    private GridView gridView;
    private LinearLayout resultLayout;
    SoleRecyclerView recyclerView;
    com.tornerio.adapter.SearchAllAdapter keyWordAdapter;
    /**
     * Keys of the result groups holding at least one entry, replaced with a new list on each
     * collectTypes call.
     */
    List<String> typeNames;
    CircleLoadingDialog loadingDialog;
    /**
     * Starts null. collectTypes reads this field and not its argument, so the field must be
     * assigned before collectTypes runs.
     */
    Search_ALL_Bean searchResult = null;

    /**
     * Only finds views and wires listeners. The grid adapter is built before the recycler view is
     * looked up, and the empty view's second line stays hidden.
     */
    private void initView() {
        loadingDialog = new CircleLoadingDialog(SearchAllKeyWordsActivity.this);
        backName = (TextView) findViewById(R.id.back_name);
        leftIcon = (ImageView) findViewById(R.id.title_left_iv);
        leftIcon.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.txt_cancel_btn);
        cancelButton.setOnClickListener(this);
        emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_layout);
        emptyLayout.setVisibility(View.GONE);
        emptyText = (TextView) findViewById(R.id.custom_empty_tv1);
        emptyText.setText("未检索到数据");
        emptyHintText = (TextView) findViewById(R.id.custom_empty_tv2);
        emptyHintText.setVisibility(View.GONE);
        searchEdit = (EditText) findViewById(R.id.search_top_edit);
        gridView = (GridView) findViewById(R.id.search_all_nomel);
        resultLayout = (LinearLayout) findViewById(R.id.search_all_nomel_layout);
        setupGridView();
        setupEmptyView();
        recyclerView = (SoleRecyclerView) findViewById(R.id.search_all_recyclerview);
    }


    private void setupEmptyView() {
    }


    /**
     * Nothing is requested on creation: the type grid stays visible until the user searches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_allstate_layout);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.txt_cancel_btn:
                // The keyboard is hidden in every case, but the search only runs when the text is
                // non-empty.
                CommonUtils.hideKeyboard(this,searchEdit);
                if(StringUtils.isNotEmpty(searchEdit.getText().toString())){
                    requestSearch();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter and the search key are matched for every key action and return true. They
        // therefore never reach the default handling or other views, whether or not the text is
        // empty.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            CommonUtils.hideKeyboard(this, searchEdit);
            if (StringUtils.isNotEmpty(searchEdit.getText().toString())) {
                requestSearch();
            }
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    //界面搜索请求
    private void requestSearch() {
        showResultView();
        loadingDialog.show();
        // If encoding throws, the keyword stays empty and the request still goes out with an empty
        // keyWord.
        String keyword = "";
        try {
            // Charset names are matched case-insensitively, so "Utf-8" resolves to UTF-8.
            keyword = URLEncoder.encode(searchEdit.getText().toString(), "Utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The parameters are appended directly to ApiUrls.searchUrl, with no separator added here.
        // A keyword of a b is sent as a+b.
        String urle = ApiUrls.searchUrl
                + "Method=MultipSearch&keyWord=" + keyword
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(urle, new SearchAllKeyWordsCallback(this));
    }

    /**
     * Hides the type grid and reveals the recycler view before the reply arrives, so the grid does
     * not return by itself after a search.
     */
    private void showResultView() {
        resultLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Checks each group for null and for size, in grid order. A result holding only friends and
     * products gives [friend, product]. A null searchResult or types still replaces typeNames,
     * with an empty list.
     */
    final void collectTypes(Search_ALL_Bean bean) {
        typeNames = new ArrayList<String>();
        if (searchResult != null && searchResult.getTypes() != null) {//有数据
            //好友
            if (searchResult.getTypes().getFriend() != null && searchResult.getTypes().getFriend().size() > 0) {
                typeNames.add("friend");
            }
            //人脉
            if (searchResult.getTypes().getRenmai() != null && searchResult.getTypes().getRenmai().size() > 0) {
                typeNames.add("renmai");
            }
            //生意圈
            if (searchResult.getTypes().getShengyiquan() != null && searchResult.getTypes().getShengyiquan().size() > 0) {
                typeNames.add("shengyiquan");
            }
            //招采
            if (searchResult.getTypes().getCaigou() != null && searchResult.getTypes().getCaigou().size() > 0) {
                typeNames.add("caigou");
            }
            //产品
            if (searchResult.getTypes().getProduct() != null && searchResult.getTypes().getProduct().size() > 0) {
                typeNames.add("product");
            }
            //生意经
            if (searchResult.getTypes().getShengyijing() != null && searchResult.getTypes().getShengyijing().size() > 0) {
                typeNames.add("shengyijing");
            }

        }
    }

    /**
     * Builds six static entries in the same order as collectTypes' keys. SimpleAdapter binds each
     * icon resource id to image_top and each title to top_name.
     */
    private void setupGridView() {
        ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("icon", R.drawable.icon_searchall_1_03);
        map1.put("title", "好友");
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("icon", R.drawable.icon_searchall_1_06);
        map2.put("title", "人脉");
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("icon", R.drawable.icon_searchall_1_09);
        map3.put("title", "生意圈");
        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("icon", R.drawable.icon_searchall_1_17);
        map4.put("title", "采购");
        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("icon", R.drawable.icon_searchall_1_18);
        map5.put("title", "产品");
        Map<String, Object> map6 = new HashMap<String, Object>();
        map6.put("icon", R.drawable.icon_searchall_1_15);
        map6.put("title", "生意经");
        mData.add(map1);
        mData.add(map2);
        mData.add(map3);
        mData.add(map4);
        mData.add(map5);
        mData.add(map6);
        SimpleAdapter ad = new SimpleAdapter(this, mData, R.layout.item_searchall_nouml_layout, new String[]{"icon", "title"},
                new int[]{R.id.image_top, R.id.top_name});
        gridView.setAdapter(ad);
    }
}
