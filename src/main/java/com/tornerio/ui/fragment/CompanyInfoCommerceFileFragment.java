/*
 * Shows a company's commerce file as an expandable list with pinned group headers, every group
 * expanded at start. Group titles come from the R.array.commercefile string array. The first five
 * positions are filled, in fixed order, with base info, investors, staff, branches and change
 * records from the CommonCompanyItem passed in the arguments. Base info is flattened into label
 * and value CompanyDetailItem rows. Missing lists become empty ones, so each of those five titles
 * still gets a group.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.adapter.CompanyInfoExpandableAdapter;
import com.tornerio.bean.CommerceFileBean;
import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.bean.CompanyDetailItem;
import com.tornerio.view.PinnedHeaderExpandableListView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoCommerceFileFragment extends Fragment {

    private PinnedHeaderExpandableListView listView;
    private CompanyInfoExpandableAdapter adapter;
    /**
     * Created in onCreate only when arguments exist; initViews clears and refills it each time the
     * view is created, so groups are not added twice when the view is rebuilt.
     */
    private ArrayList<CommerceFileBean> sections;
    /**
     * Stays null until fillBaseInfo finds a base info entry; initViews treats null and empty
     * alike.
     */
    private ArrayList<CompanyDetailItem> baseInfoList;
    private CommonCompanyItem companyItem;
    private static final String ARG_PARAM = "commonCompanyItem";

    public CompanyInfoCommerceFileFragment() {
    }
    public static CompanyInfoCommerceFileFragment newInstance(CommonCompanyItem commonCompanyItem) {

        CompanyInfoCommerceFileFragment fragment = new CompanyInfoCommerceFileFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, commonCompanyItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyItem= (CommonCompanyItem) getArguments().getSerializable(ARG_PARAM);
            sections = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_company_info_commerce_file, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private String[] getStringArray2(int id) {
        return getResources().getStringArray(id);
    }

    private void fillBaseInfo() {
        // Only the first base info entry is used. A null record, null types, a null list or an
        // empty list leaves baseInfoList as it was.
        if(companyItem!=null&&companyItem.getTypes()!=null&&companyItem.getTypes().getBaseInfo()!=null&&!companyItem.getTypes().getBaseInfo().isEmpty()){
            CommonCompanyItem.TypesEntity.BaseInfoEntity basicInfoPart = companyItem.getTypes().getBaseInfo().get(0);
            if(basicInfoPart!=null){
                baseInfoList=new ArrayList<>();
                addBaseInfoItem("公司名称",basicInfoPart.getName());
                addBaseInfoItem("注册号",basicInfoPart.getRegNumber());
                addBaseInfoItem("公司类型",basicInfoPart.getCompanyOrgType());
                addBaseInfoItem("法定代表人",basicInfoPart.getLegalPersonName());
                addBaseInfoItem("注册资本",basicInfoPart.getRegCapital());
                addBaseInfoItem("成立日期", StringUtils.transformTimeByDay(basicInfoPart.getEstiblishTime()));
                // String concatenation always yields text containing "-", so this row is kept even
                // when both dates are missing.
                addBaseInfoItem("经营期限",StringUtils.transformTimeByDay(basicInfoPart.getFromTime())+"-"+StringUtils.transformTimeByDay(basicInfoPart.getToTime()));
                addBaseInfoItem("经营范围",basicInfoPart.getBusinessScope());
                addBaseInfoItem("登记机关",basicInfoPart.getRegInstitute());
                addBaseInfoItem("登记状态",basicInfoPart.getRegStatus());
                addBaseInfoItem("公司地址",basicInfoPart.getRegLocation());
            }
        }
    }

    /**
     * Skips null or empty values, so a missing field drops its row rather than showing a blank
     * one. baseInfoList must already exist, which fillBaseInfo ensures before any call.
     */
    private void addBaseInfoItem(String name,String value){
        if(!TextUtils.isEmpty(value)){
            CompanyDetailItem item=new CompanyDetailItem(name,value);
            baseInfoList.add(item);
        }
    }

    public void initViews(View view) {
        listView = (PinnedHeaderExpandableListView)view. findViewById(R.id.pinnedHeaderExpandableListView);
        listView.setHeaderView(getActivity().getLayoutInflater().inflate(R.layout.group_head, listView, false));
        String[] groups = getStringArray2(R.array.commercefile);
        sections.clear();
        for (int i = 0; i < groups.length; i++) {
            CommerceFileBean tmpSection=new CommerceFileBean();
            tmpSection.setTopTitle(groups[i]);
            // Raw List because each group holds a different element type.
            List list=null;
            if(i==0){
                fillBaseInfo();
                if(baseInfoList!=null&&baseInfoList.size()>0){
                    list=baseInfoList;
                }else {
                    list=new ArrayList();
                }
            }else if(i==1){
                //投资者信息
               if(companyItem.getTypes()!=null&&companyItem.getTypes().getInvestorList()!=null){
                   list=companyItem.getTypes().getInvestorList();
               }else{
                   list=new ArrayList();
               }
            }else if(i==2){
                //主要成员信息
                if(companyItem.getTypes()!=null&&companyItem.getTypes().getStaffList()!=null){
                    list=companyItem.getTypes().getStaffList();
                }else{
                    list=new ArrayList();
                }
            }else if(i==3){
                //主要分支机构
                if(companyItem.getTypes()!=null&&companyItem.getTypes().getBranchList()!=null){
                    list=companyItem.getTypes().getBranchList();
                }else{
                    list=new ArrayList();
                }
            }else if(i==4){
                //公司变更信息
                if(companyItem.getTypes()!=null&&companyItem.getTypes().getComChanInfoList()!=null){
                    list=companyItem.getTypes().getComChanInfoList();
                }else{
                    list=new ArrayList();
                }
            }else{
                // Titles past index 4 get no section, so the array can be longer than the data
                // without adding empty groups.
                continue;
            }
            tmpSection.setT(list);
            sections.add(tmpSection);
        }
        adapter = new CompanyInfoExpandableAdapter(getActivity(), sections, listView);
        listView.setAdapter(adapter);
        // Runs after setAdapter so the group count is known; every section starts open.
        for (int j = 0; j < adapter.getGroupCount(); j++) {
            listView.expandGroup(j);
        }
    }
}
