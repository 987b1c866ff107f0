/*
 * Shows one list from a company record, chosen by the tag given to newInstance: 1 lists investors,
 * 2 lists outward investments. The record and tag travel in the fragment arguments and are read
 * back in onCreate. initRecyclerView then picks the list and adapter, passing this fragment as
 * click listener. onClick reads the clicked view's tag as an Integer position into the same list,
 * so it relies on the adapters tagging each row that way.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.ui.SearchAllTypeContantsActivity;
import com.tornerio.ui.SearchCompanyInfomationActivity;
import com.example.ui.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoAssociationFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView recyclerView;
    private CommonCompanyItem companyItem;
    /**
     * Stays 1, the investor list, when no arguments are supplied.
     */
    private int mTag = 1;

    //对外投资
    private ArrayList<CommonCompanyItem.TypesEntity.InvestListEntity> investList = new ArrayList<>();
    //投资者信息
    private ArrayList<CommonCompanyItem.TypesEntity.InvestorListEntity> investorList = new ArrayList<>();

    public CompanyInfoAssociationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CompanyInfoAssociationFragment.
     */
    public static CompanyInfoAssociationFragment newInstance(CommonCompanyItem param1, int param2) {
        // The record goes in as Serializable and the tag as int in the arguments bundle, so they
        // come back with the fragment instead of living only in fields.
        CompanyInfoAssociationFragment fragment = new CompanyInfoAssociationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyItem = (CommonCompanyItem) getArguments().getSerializable(ARG_PARAM1);
            mTag = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_company_info_association, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A tag other than 1 or 2 leaves the RecyclerView with no adapter. The lists from
        // getTypes() are cast to ArrayList, so they must be ArrayList instances.
        switch (mTag) {
            case 1:
                investorList = (ArrayList<CommonCompanyItem.TypesEntity.InvestorListEntity>) companyItem.getTypes().getInvestorList();
                recyclerView.setAdapter(new InvestorAdapter(this, getActivity(), R.layout.company_info_association_item, investorList));
                break;
            case 2:
                investList = (ArrayList<CommonCompanyItem.TypesEntity.InvestListEntity>) companyItem.getTypes().getInvestList();
                recyclerView.setAdapter(new InvestAdapter(this, getActivity(), R.layout.company_info_association_item, investList));

                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()){
            case R.id.tv_company_info_association:
                int pos = (Integer) v.getTag();
                // Tag 1 searches all types by the investor's name. Otherwise a minimal company
                // JSON is built, with only the name filled and CompanyID "0", and passed as
                // "companyBean" to the company information screen.
                if(mTag==1){
                    intent=new Intent(getActivity(),SearchAllTypeContantsActivity.class);
                    intent.putExtra("keywords",investorList.get(pos).getName());
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), SearchCompanyInfomationActivity.class);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("CompanyAddress", "");
                        json.put("MobilePhone", "");
                        json.put("LegalPersonName", "");
                        json.put("CompanyName", investList.get(pos).getName());
                        json.put("BgImageUrl", "");
                        json.put("CompanyID", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("companyBean", json.toString());
                    getActivity().startActivity(intent);
                }
                break;
        }
    }
}
