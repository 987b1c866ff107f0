/*
 * Lets the user pick a delivery address one tier at a time from lists read through
 * AreaSLDBManager, and returns the pick to the caller with result code 333. The field level tracks
 * which tier is on screen: 3 shows provinceList, 4 shows cityList, and 5 shows an area list
 * queried for the chosen entry. Every tier is shown through the single currentList handed to the
 * adapter. The header rows, the title back button and the hardware back key each step back one
 * tier before the screen closes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.AreaSLBean;
import com.example.ui.R;
import com.galvanix.ichat.db.AreaSLDBManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends AppCompatActivity implements View.OnClickListener {

    private ChooseAddressActivity activity;

    private String provinceId,provinceName,cityId,cityName,areaName,areaId;
    private SimpleRecyclerAdapter addressAdapter;
    private LinearLayoutManager layoutManager;
    TextView mTvChooseProvince;
    TextView mTvChooseArea;
    RecyclerView mRvAddress;
    LinearLayout mLlChooseProvince;
    LinearLayout mLlChooseArea;
    private TextView titleView;
    /**
     * Tier on screen: 3, 4 or 5. The show methods set it, and onClick and onKeyDown branch on it;
     * 3 is the start value until initData picks the opening tier.
     */
    int level = 3;
    /**
     * Rows on screen. The show methods clear and refill it in place and then notify the adapter,
     * and onClick reads the tapped row from it by index.
     */
    private ArrayList<AreaSLBean> currentList = new ArrayList<>();
    private ArrayList<AreaSLBean> provinceList = new ArrayList<>();
    private ArrayList<AreaSLBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        activity = this;
        // Runs before initView, which dereferences view fields such as mLlChooseProvince and
        // mRvAddress that this class never assigns itself.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // These six ids and names from the starting intent decide in initData which tier opens
        // first, and they go back to the caller unchanged unless the user replaces them.
        cityId = getIntent().getStringExtra("cityId");
        areaId = getIntent().getStringExtra("areaId");
        provinceId = getIntent().getStringExtra("provinceId");
        provinceName = getIntent().getStringExtra("provinceName");
        areaName = getIntent().getStringExtra("areaName");
        cityName = getIntent().getStringExtra("cityName");

        findViewById(R.id.title_left_iv).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        titleView.setText("选择收货地址");

        mLlChooseProvince.setOnClickListener(this);
        mLlChooseArea.setOnClickListener(this);
        addressAdapter = new ChooseAddressAdapter(this,activity, R.layout.item_choose_address, currentList);
        layoutManager = new LinearLayoutManager(activity);
        mRvAddress.setLayoutManager(layoutManager);
        mRvAddress.setAdapter(addressAdapter);
    }

    private void initData(){
        // Loaded once and never cleared, so showProvinceList can reuse it on every return to the
        // top tier.
        List<AreaSLBean> provinceList2 = AreaSLDBManager.getManager().queryAreaLevelList("3");
        provinceList.addAll(provinceList2);
        //省为空，显示省
        if (TextUtils.isEmpty(provinceId)){
            showProvinceList();
        }else {//省不为空,显示市
            List<AreaSLBean> cityList2 = AreaSLDBManager.getManager().queryAreaParentListTwo(provinceId);
            cityList.addAll(cityList2);
            //市为空，显示市
            if (TextUtils.isEmpty(cityId)){
                showCityList();
            }else{//市不为空，显示地区
                // With a cityId given, the opening list is the children of the areaId extra, and
                // level ends at 5.
                List<AreaSLBean> areaList = AreaSLDBManager.getManager().queryAreaParentListTwo(areaId);
                showAreaList(areaList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_iv:
                if (level==4){
                    showProvinceList();
                }else if (level==5){
                    showCityList();
                }else finish();
                break;
            case R.id.ll_choose_province:
                showProvinceList();
                break;
            case R.id.ll_choose_area:
                showCityList();
                break;
            case R.id.tv_address:
                // The row's tag is its index into currentList; a null tag, or one that is not an
                // Integer, throws on this cast.
                int position = (int) v.getTag();
                // This local areaId shadows the field, so the level-4 branch writes the field
                // through this.areaId while it queries with the local value.
                String areaId = currentList.get(position).getId();
                if (level==3){
                    provinceName = currentList.get(position).getAreaName();
                    provinceId = currentList.get(position).getId();
                    List<AreaSLBean> cityList2 = AreaSLDBManager.getManager().queryAreaParentListTwo(areaId);
                    // Cleared before the refill, so picking another province replaces the old
                    // cities instead of appending to them.
                    cityList.clear();
                    cityList.addAll(cityList2);
                    //市
                    showCityList();
                }else if (level==4){
                    areaName = currentList.get(position).getAreaName();
                    this.areaId = currentList.get(position).getId();
                    List<AreaSLBean> areaList = AreaSLDBManager.getManager().queryAreaParentListTwo(areaId);
                    // An entry with no children ends the pick at this tier, and
                    // finishWithResult(false) sends blank cityId and cityName.
                    if (areaList != null && areaList.size() != 0) {
                        showAreaList(areaList);
                    } else {
                        finishWithResult(false);
                    }
                }else if (level==5){
                    cityId = currentList.get(position).getId();
                    cityName = currentList.get(position).getAreaName();
                    finishWithResult(true);
                }
                break;
            default:
                break;
        }
    }



    private void showProvinceList(){
        currentList.clear();
        currentList.addAll(provinceList);
        addressAdapter.notifyDataSetChanged();
        level = 3;
        mLlChooseProvince.setVisibility(View.GONE);
        mLlChooseArea.setVisibility(View.GONE);
    }

    private void showCityList(){
        currentList.clear();
        currentList.addAll(cityList);
        addressAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(0);
        level = 4;
        mLlChooseProvince.setVisibility(View.VISIBLE);
        mTvChooseProvince.setText(provinceName);
        mLlChooseArea.setVisibility(View.GONE);
    }

    private void showAreaList(List<AreaSLBean> areaList){
        currentList.clear();
        currentList.addAll(areaList);
        addressAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(0);
        level = 5;
        mLlChooseProvince.setVisibility(View.VISIBLE);
        mTvChooseProvince.setText(provinceName);
        mLlChooseArea.setVisibility(View.VISIBLE);
        // The area label gets four leading spaces in front of areaName.
        mTvChooseArea.setText("    " + areaName);
    }

    private void finishWithResult(boolean isComplete){
        Intent data = new Intent();
        data.putExtra("provinceId", provinceId);
        data.putExtra("provinceName", provinceName);
        data.putExtra("areaId", areaId);
        data.putExtra("areaName", areaName);
        if (isComplete) {
            data.putExtra("cityId", cityId);
            data.putExtra("cityName", cityName);
        } else {
            data.putExtra("cityId", "");
            data.putExtra("cityName", "");
        }
        // The caller gets code 333 for every pick; cityId and cityName are empty strings when the
        // pick stopped at level 4.
        setResult(333, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title back button: at level 4 or 5 the key steps back one tier and is
        // consumed, and at level 3 it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (level == 4) {
                showProvinceList();
                return true;
            } else if (level == 5) {
                showCityList();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume so the analytics library sees when this
        // screen starts and stops.
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
