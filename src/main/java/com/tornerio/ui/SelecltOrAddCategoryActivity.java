/*
 * Lets the user pick a product big series and one of its small series, or add new ones, and passes
 * the choice on. onCreate may restore an earlier choice from the intent, then requests the full
 * big-series list. refreshBigList rebuilds the big adapter, resolves which big series is chosen
 * and, through selectBigSeries, requests that series' small list, which refreshSmallList shows
 * with its own chosen entry. The id, name and position fields carry the current choice between
 * these steps, and the confirm button either returns them as a result or starts Public_Activity
 * with them.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.ProductListAdapter;
import com.tornerio.adapter.ProductSeriesAdapter;
import com.tornerio.bean.ProductSeriseBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyMultiListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择/添加商品分类
 */
public class SelecltOrAddCategoryActivity extends CommonBaseActivity implements View.OnClickListener, InputDialog.ButtonClickListener {
    private MyMultiListView bigListView;
    MyMultiListView smallListView;
    Context mContext = this;
    CircleLoadingDialog progressDialog;

    List<ProductSeriseBean.TypesBean.ListBean> bigSeriesList = new ArrayList<>();
    ProductListAdapter bigAdapter;

    List<ProductSeriseBean.TypesBean.ListBean> smallSeriesList = new ArrayList<>();
    ProductSeriesAdapter smallAdapter;
    private InputDialog inputDialog;
    String bigSeriesId;//大系列ID
    String bigSeriesName;//大系列名称
    String smallSeriesId;//小系列ID
    String smallSeriesName;//小系列名称
    String seriesName;//当前编辑的系列名称


    /**
     * Holds the "serise_" extra; the value "1" makes onCreate restore an earlier choice and makes
     * confirm hand the choice back with setResult instead of starting a new screen.
     */
    private String returnForResult;
    /**
     * Set whenever the input dialog is opened, so onLeftClick knows which add request to send; ""
     * means a big series.
     */
    private String addMode = "";//1表示添加小系列


    /**
     * -1 means no remembered position, and refreshBigList and refreshSmallList then fall back to
     * index 0; confirm sends whatever value these hold.
     */
    int bigPosition = -1;
    int smallPosition = -1;

    /**
     * Private and never reassigned, so every list request asks for page 1 with a page size of
     * 10000, fetching the whole list in one response.
     */
    private int pageIndex = 1;
    public Handler mHandler = new SelecltOrAddCategoryHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_add_category);

        initView();
        progressDialog = new CircleLoadingDialog(SelecltOrAddCategoryActivity.this);

        bigListView.setVisibility(View.VISIBLE);
        smallListView.setVisibility(View.VISIBLE);

        // Only the "1" mode restores ids, names and positions from the extras; otherwise every
        // field keeps its default and the first entries get chosen.
        returnForResult = getIntent().getStringExtra("serise_");
        if (returnForResult != null && returnForResult.equals("1")) {
            bigSeriesId = getIntent().getStringExtra("BigSeriseId");
            bigSeriesName = getIntent().getStringExtra("BigSeriseName");
            smallSeriesId = getIntent().getStringExtra("SimallSeriseId");
            smallSeriesName = getIntent().getStringExtra("SimallSeriseName");

            //防止其首次是进入该界面
           try {
               // Integer.valueOf throws NumberFormatException on a missing (null) or non-numeric
               // extra, and the catch keeps going, so a failed parse leaves -1; if "big_p" parses
               // but "simall_p" does not, only bigPosition is restored.
               bigPosition = Integer.valueOf(getIntent().getStringExtra("big_p"));
               smallPosition= Integer.valueOf(getIntent().getStringExtra("simall_p"));
           }catch (NumberFormatException e){
               e.printStackTrace();
           }
            if (bigSeriesList!=null&&bigSeriesList.size()>0){
                bigAdapter.setSelectedPosition(bigPosition);
                bigAdapter.notifyDataSetChanged();
            }
            if (smallSeriesList!=null&&smallSeriesList.size()>0) {
                smallAdapter.setHighlightPosition(bigPosition);
                smallAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every start; the restored positions are consumed only later, in refreshBigList
        // and refreshSmallList.
        loadBigSeriesList();
    }

    private void initView() {
        // 设置主要分类和小分类
        bigListView = (MyMultiListView) findViewById(R.id.my_multi_listView);
        smallListView = (MyMultiListView) findViewById(R.id.my_multi_subListView);
        findViewById(R.id.add_BigSerise_btn).setOnClickListener(this);
        findViewById(R.id.add_SimalSerise_btn).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_mid_tv)).setText(getResources().getString(R.string.select_product_title));
        ((ImageView)findViewById(R.id.title_left_iv)).setOnClickListener(new CategoryFinishClickListener(this));
        ((TextView)findViewById(R.id.title_right_tv)).setText(getResources().getString(R.string.confirm));
        findViewById(R.id.title_right_tv).setOnClickListener(this);

        inputDialog = new InputDialog(this,"1");//创建对象
        inputDialog.setListener(this);//注册监听接口
        // Both listeners get this activity, so item clicks act on its fields and methods.
        bigListView.setOnItemClickListener(new SelectCategoryItemClickListener(SelecltOrAddCategoryActivity.this));
        smallListView.setOnItemClickListener(new ProductSeriesClickListener(SelecltOrAddCategoryActivity.this));
    }
    //大系列请求分类列表
    final void loadBigSeriesList(){
        String strUrl = ApiUrls.productSeriesManagerUrl + "GetProSeriesList&pageIndex="+ pageIndex +"&pageSize=10000" + CommonUtils.buildUserParams();
        Logger.log("msg",">>>>>>>>>>===strUrl=="+strUrl);
        HttpRequestManager.getInstance().getText(strUrl, new ProductBigSeriesCallback(this));
    }

    //小系列拿取小系列
    final void loadSmallSeriesList() {
        // bigSeriesId must already hold the chosen big series, which selectBigSeries sets right
        // before calling this.
        String strUrl = ApiUrls.productSeriesManagerUrl + "GetSmallSeries&ProductSeriesID=" + bigSeriesId + "&pageIndex=" + pageIndex + "&pageSize=10000" + CommonUtils.buildUserParams();
        Logger.log("msg", ">>>>>>>strurl===" + strUrl);
        HttpRequestManager.getInstance().getText(strUrl, new ProductSeriesCallback(this));
    }
    /**
     * Replaces the adapter on each call instead of updating the old one. Example: with 5 entries
     * and bigPosition 2, index 2 is used; with bigPosition 7 or -1, index 0 is used.
     */
    final void refreshBigList(){
        // 设置父分类adapter
        bigAdapter = new ProductListAdapter(bigSeriesList,SelecltOrAddCategoryActivity.this);
        bigListView.setAdapter(bigAdapter);
        bigListView.setVisibility(View.VISIBLE);
        bigAdapter.notifyDataSetChanged();
        if (bigSeriesList.size()>0){
            // A restored position of 0 takes the default branch, which picks index 0 anyway. A
            // position at or past the reloaded list size is dropped, so the first entry is used.
            if (bigPosition>=bigSeriesList.size()){
                bigPosition = -1;
            }
            if (bigPosition!=-1&&bigPosition>0){
                bigSeriesId = bigSeriesList.get(bigPosition).getProductSeriesID()+"";
                bigSeriesName = bigSeriesList.get(bigPosition).getProductSeriesName();
            }else{
                bigSeriesId = bigSeriesList.get(0).getProductSeriesID()+"";//设置默认第一个选中了
                bigSeriesName = bigSeriesList.get(0).getProductSeriesName();//设置默认第一个选中了
            }
            // selectBigSeries sets bigSeriesId again from the same index and then requests the
            // small list, so a small-list request follows every non-empty big list.
            selectBigSeries();//让默认第一个处于选中状态
        }
        Logger.log("msg", ">>>>>big===" + bigSeriesId);
    }
    //设置子分类信息
    final void refreshSmallList(){
        // 设置子分类
        smallAdapter = new ProductSeriesAdapter(SelecltOrAddCategoryActivity.this, smallSeriesList);
        smallListView.setAdapter(smallAdapter);
        smallListView.setVisibility(View.VISIBLE);
        smallAdapter.notifyDataSetChanged();

        if (smallSeriesList.size()>0) {
            // smallPosition is reused as an index into whatever small list was just loaded. A
            // position at or past the end of the new list is dropped, so the first entry is used.
            if (smallPosition>=smallSeriesList.size()){
                smallPosition = -1;
            }
            if (smallPosition != -1 && smallPosition > 0) {
                smallAdapter.setCheckedPosition(smallPosition);//设置选中效果
                smallSeriesId = smallSeriesList.get(smallPosition).getProductSmallSeriesID()+"";
                smallSeriesName = smallSeriesList.get(smallPosition).getProductSmallSeriesName();
            } else {
                smallAdapter.setCheckedPosition(0);//设置选中效果
                smallSeriesId = smallSeriesList.get(0).getProductSmallSeriesID()+"";
                smallSeriesName = smallSeriesList.get(0).getProductSmallSeriesName();
            }
        }
    }
    //默认选择第一个或者缓存数据中的
    private void selectBigSeries() {
        // refreshBigList has already turned a position past the end into -1, so the -1 branch
        // highlights and stores entry 0.
        if (bigPosition!=-1){
            bigAdapter.setSelectedPosition(bigPosition);
            bigAdapter.notifyDataSetChanged();
            bigSeriesId = bigSeriesList.get(bigPosition).getProductSeriesID()+"";
        }else{
            bigAdapter.setSelectedPosition(0);
            bigAdapter.notifyDataSetInvalidated();
            bigSeriesId = bigSeriesList.get(0).getProductSeriesID()+"";
        }
        loadSmallSeriesList();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        //添加大系列
            case R.id.add_BigSerise_btn:
                inputDialog.setTitle("请输入大系列名称");
                inputDialog.setPromptText("最多8个字符");
                inputDialog.setButtonTexts("确定","取消");
                inputDialog.show();
                // Cleared here and set to "1" in the small-series case, so the mode matches the
                // dialog the user last opened.
                addMode="";
                break;
        //添加小系类
            case R.id.add_SimalSerise_btn:
                // A small series is added under the chosen big series, so the dialog opens only
                // once big series exist; otherwise a toast is shown.
                if (bigSeriesList.size()>0){
                    inputDialog.setTitle("请输入小系列名称");
                    inputDialog.setPromptText("最多8个字符");
                    inputDialog.setButtonTexts("确定","取消");
                    inputDialog.show();
                    addMode="1";
                }else{
                    Toast.makeText(SelecltOrAddCategoryActivity.this,getResources().getString(R.string.serise_notify),Toast.LENGTH_LONG).show();
                }
                break;
        //点击确定
            case R.id.title_right_tv:
                Intent intent = new Intent(SelecltOrAddCategoryActivity.this, Public_Activity.class);
                // Confirm does nothing while no big series id is known, such as when none was
                // restored and the big list produced none.
                if(bigSeriesId != null && !bigSeriesId.equals("")){
                    intent.putExtra("BigSeriseId", bigSeriesId);
                    intent.putExtra("BigSeriseName", bigSeriesName);
                    intent.putExtra("SimallSeriseId", smallSeriesId);
                    intent.putExtra("SimallSeriseName", smallSeriesName);
                    // Positions go out as strings, "-1" when none is chosen.
                    intent.putExtra("big_posion",String.valueOf(bigPosition));
                    intent.putExtra("simall_posion",String.valueOf(smallPosition));

                    // In "1" mode the screen was opened for a result, so the choice goes back to
                    // the caller. Otherwise Public_Activity is started with
                    // FLAG_ACTIVITY_CLEAR_TOP, which reuses an instance already in the task and
                    // closes the activities above it.
                    if(StringUtils.isNotEmpty(returnForResult) && returnForResult.equals("1"))
                    {
                        setResult(RESULT_OK,intent);
                    }
                    else
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                }
                break;
        }
    }
    //添加大系列请求
    private void addBigSeries() {
        try {
            // The field is replaced by its URL-encoded form so non-ASCII or reserved characters
            // survive the query string. onLeftClick rereads seriesName from the dialog before
            // every add, so the text is never encoded twice.
            seriesName = URLEncoder.encode(seriesName, "utf-8");
            String strUrl = ApiUrls.productSeriesManagerUrl + "AddProSeries&ProductSeriesName=" + seriesName + CommonUtils.buildUserParams();
            Logger.log("msg","<>>>>>>>>strUrl==="+strUrl);
            HttpRequestManager.getInstance().getText(strUrl, new CategoryCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //添加小系列请求
    private void addSmallSeries() {
        try {
            seriesName = URLEncoder.encode(seriesName, "utf-8");
            // bigSeriesId ties the new small series to the big series currently chosen; the name
            // was encoded on the line above.
            String strUrl = ApiUrls.productSeriesManagerUrl + "AddSmallSeries&ProductSeriesID=" + bigSeriesId + "&ProductSmallSeriesName=" + seriesName + CommonUtils.buildUserParams();
            HttpRequestManager.getInstance().getText(strUrl, new AddSmallSeriesCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //确定事件
    @Override
    public void onLeftClick() {
        // This left button is the confirm action. Input that StringUtils.isEmpty rejects leaves
        // the dialog open with a toast; otherwise the dialog closes and addMode decides which add
        // request is sent.
        seriesName = inputDialog.getInputText();
        Logger.log("msg",">>>>>>>>>strmessage=="+seriesName);
        if(!StringUtils.isEmpty(seriesName))
        {
            //隐藏dialog
            if(inputDialog != null && inputDialog.isShowing())
            { inputDialog.dismiss();
            }
            if (addMode.equals("1")){
                addSmallSeries();
            }else{
                addBigSeries();// 创建大系列
            }
        }
        else
        {
            Toast.makeText(SelecltOrAddCategoryActivity.this,"请输入想要添加的系列",Toast.LENGTH_SHORT).show();
        }

    }
    //取消事件
    @Override
    public void onRightClick() {
        // Cancel only closes the dialog. addMode and seriesName stay as they were, since they are
        // set again on the next open or confirm.
        if(inputDialog != null && inputDialog.isShowing())
        { inputDialog.dismiss();
        }
    }
}
