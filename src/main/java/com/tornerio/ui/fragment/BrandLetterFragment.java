/*
 * Lists every brand from the local table in a pinned-header list, ordered by
 * BrandLetterComparator, with a letter index beside it. onViewCreated calls initViews, which wires
 * the list, its adapter and both click listeners, and then calls loadBrands. loadBrands copies
 * each queried bean into a new bean, sorts the copies and passes them to the adapter through
 * setBrands. A copy keeps its letter only when that letter is a single capital A–Z.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.adapter.ElectronicsBrandAdapter;
import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.utils.BrandLetterComparator;
import com.tornerio.view.MyLetterListView;
import com.tornerio.view.PinnedHeaderListView;
import com.example.ui.R;
import com.galvanix.ichat.db.ElectronicsBrandDBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandLetterFragment extends Fragment{
    PinnedHeaderListView listView;
    /**
     * The adapter starts with this empty list; loadBrands later replaces the field with the sorted
     * copies and passes them through setBrands.
     */
    private List<ElectronicsBrandBean> brandList = new ArrayList<ElectronicsBrandBean>();//数据源
    private MyLetterListView letterListView;
    private BrandLetterComparator pinyinComparator;
    ElectronicsBrandAdapter adapter;
   /**
    * Builds a new bean for each source bean, field by field, so sorting and letter changes never
    * touch the queried objects.
    */
   private List<ElectronicsBrandBean> copyBrands(List<ElectronicsBrandBean> datas){
        List<ElectronicsBrandBean> beans = new ArrayList<ElectronicsBrandBean>();
        ElectronicsBrandBean bean = null;

        int listSize = datas.size();
        for(int i = 0; i<listSize ; i++){
            bean = new ElectronicsBrandBean();
            bean.setChangShangName(datas.get(i).getChangShangName());
            bean.setZongBuSuoZaiDi(datas.get(i).getZongBuSuoZaiDi());
            bean.setLocation(datas.get(i).getLocation());
            bean.setChangShangDesc(datas.get(i).getChangShangDesc());
            bean.setChangShangID(Integer.valueOf(datas.get(i).getChangShangID()));
            bean.setChangShangLogoUrl(datas.get(i).getChangShangLogoUrl());
            bean.setCNChangShangName(datas.get(i).getCNChangShangName());
            bean.setCID(datas.get(i).getCID());
            String letter = datas.get(i).getLetter();
            // matches needs the whole string to be one capital letter. "B" is kept, while "b", "#"
            // and "AB" leave the copy's letter unset.
            if (letter.matches("[A-Z]")) {
                bean.setLetter(letter.toUpperCase());
            }
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Both listeners receive this fragment, so they can reach listView, adapter and brandList.
     */
    private void initViews(View view){
        listView = (PinnedHeaderListView)view.findViewById(R.id.brand_list_view);
        letterListView = (MyLetterListView)view.findViewById(R.id.mLetterListView);
        //字母排序比较器
        pinyinComparator = new BrandLetterComparator();
        //字母列表监听器
        letterListView.setOnItemClickListener(new BrandLetterTouchListener(this));
        //单项
        listView.setOnItemClickListener(new BrandLetterItemClickListener(this));
        // Created over the still-empty brandList so the list view has an adapter before any data
        // arrives.
        adapter = new ElectronicsBrandAdapter(getActivity(),brandList);
        listView.setAdapter(adapter);
    }

    public static BrandLetterFragment newInstance() {
        Bundle args = new Bundle();
        BrandLetterFragment fragment = new BrandLetterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBrands(){
        List<ElectronicsBrandBean> beans = ElectronicsBrandDBManager.getManager().queryBrandList();
        // An empty query leaves the empty initial list in the adapter, and no sort or refresh
        // happens.
        if(beans.size() <= 0){
            return;
        }
        brandList = copyBrands(beans);
        //排序
        Collections.sort(brandList,pinyinComparator);
        adapter.setBrands(brandList);
        // setBrands only swaps the data, and this call redraws the list.
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brandletter_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because loadBrands uses adapter and pinyinComparator.
        initViews(view);
        loadBrands();
    }
}
