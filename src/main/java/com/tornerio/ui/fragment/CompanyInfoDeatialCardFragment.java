/*
 * Shows one company's base information as a vertical list of section titles and key/value rows.
 * newInstance stores the company item as a serializable argument, onCreate reads it back, and
 * onViewCreated turns the first base-info entry into InfoItem rows that a CompanyCardAdapter
 * renders. Rows whose value is empty are dropped by addItem, so the list length depends on how
 * much of the entry is filled in.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.bean.CommonCompanyItem;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyInfoDeatialCardFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private CommonCompanyItem companyItem;
    private RecyclerView recyclerView;
    /**
     * Row list handed to the adapter; it is cleared before each rebuild so a recreated view does
     * not show every row twice.
     */
    ArrayList<InfoItem> items = new ArrayList<InfoItem>();

    public CompanyInfoDeatialCardFragment() {
    }

    public static CompanyInfoDeatialCardFragment newInstance(CommonCompanyItem param1) {
        CompanyInfoDeatialCardFragment fragment = new CompanyInfoDeatialCardFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_info_deatial_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_content);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // If the item, its types or its base-info list is missing or empty, the list keeps its
        // layout manager but never gets an adapter, so nothing is shown.
        if (companyItem == null
                || companyItem.getTypes() == null
                || companyItem.getTypes().getBaseInfo() == null
                || companyItem.getTypes().getBaseInfo().size() <= 0) {
            return;
        }
        // Only the first base-info entry is shown; any further entries are ignored.
        CommonCompanyItem.TypesEntity.BaseInfoEntity basInfo = companyItem.getTypes().getBaseInfo().get(0);
        items.clear();
        addItem(true, "企业简介", "");
        addItem(false, "", basInfo.getBusinessScope());

        addItem(true, "基本信息", "");
        addItem(false, "公司名称", basInfo.getName());
        addItem(false, "联系电话", basInfo.getPhoneNumber());
        addItem(false, "企业法人", basInfo.getLegalPersonName());
        // The main product row falls back to a placeholder text, so this row appears even when the
        // value is empty, unlike the other key/value rows.
        addItem(false, "主营产品", StringUtils.isNotEmpty(basInfo.getMainProduct()) ?
                basInfo.getMainProduct() : "未填写");
        addItem(false, "注册资本", basInfo.getRegCapital());
        addItem(false, "公司类型", basInfo.getCompanyOrgType());
        addItem(false, "公司地址", basInfo.getRegLocation());
        addItem(false, "登记机关", basInfo.getRegInstitute());

        recyclerView.setAdapter(new CompanyCardAdapter(this, getActivity(),
                R.layout.company_card_item, items));
    }

    /**
     * Titles are always added, with empty content. Other rows are added only when
     * TextUtils.isEmpty is false, which covers both null and "". For example, a null phone number
     * adds no phone row at all.
     */
    private void addItem(boolean isTitle, String key, String value) {
        InfoItem item;
        if (isTitle) {
            item = new InfoItem(true, key, "");
        } else if (!TextUtils.isEmpty(value)) {
            item = new InfoItem(false, key, value);
        } else {
            return;
        }
        items.add(item);
    }

    /**
     * Plain row holder: the key becomes the title and the value becomes the content, and isTitle
     * tells the adapter which kind of row to draw.
     */
    class InfoItem {
        InfoItem(boolean isTitle, String key, String value) {
            this.isTitle = isTitle;
            this.title = key;
            this.content = value;
        }

        boolean isTitle;
        String title, content;
    }
}
