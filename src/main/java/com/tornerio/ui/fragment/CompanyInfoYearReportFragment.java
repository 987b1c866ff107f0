/*
 * Lists a company's annual report years. newInstance stores the company item as a serializable
 * argument and onCreate restores it. onViewCreated then calls initRecycler, which gives the item's
 * annual report year list to a CompanyYearReportAdapter on a SoleRecyclerView, one single-text
 * title row per entry.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

import java.util.ArrayList;

public class CompanyInfoYearReportFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    CommonCompanyItem companyItem;

    public CompanyInfoYearReportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CompanyInfoYearReportFragment.
     */
    public static CompanyInfoYearReportFragment newInstance(CommonCompanyItem param1) {
        CompanyInfoYearReportFragment fragment = new CompanyInfoYearReportFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyItem = (CommonCompanyItem) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_info_year_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler(view);
    }

    /**
     * Click listener built once per fragment instance, holding a reference back to this fragment.
     */
    View.OnClickListener clickListener = new YearReportClickListener(this);

    private SoleRecyclerView recyclerView;

    private void initRecycler(View v) {
        recyclerView = (SoleRecyclerView) v.findViewById(R.id.company_info_year_recycler_listview);
        // Expects companyItem to have been restored in onCreate and to carry types: neither is
        // null-checked here, so the fragment must be created through newInstance with a complete
        // item.
        CommonCompanyItem.TypesEntity types = companyItem.getTypes();
        // The cast works only if getAnnuRepYearList returns an ArrayList at runtime; any other
        // List implementation throws ClassCastException here.
        ArrayList<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity>
                yearReports = (ArrayList<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity>) types.getAnnuRepYearList();
        recyclerView.setAdapter(new CompanyYearReportAdapter(this, getActivity(),
                R.layout.common_single_textview_title, yearReports));
    }
}
