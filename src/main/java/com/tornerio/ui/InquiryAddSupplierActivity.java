/*
 * Lets the user search suppliers by company name, tick results and add them. Typing goes through
 * SupplierSearchTextWatcher, and searchSuppliers sends a searsupplier GET handled by
 * InquiryAddSupplierListCallback. setupRecycler creates the adapter once and afterwards only
 * refreshes it. suppliers and checkedStates are parallel lists given to SupplierAdapter; index i
 * of checkedStates marks the supplier at index i. The confirm button joins the ids of ticked rows
 * into an addsupplier request.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.adapter.SupplierAdapter;
import com.tornerio.bean.AddSupplierBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 添加供应商
 */
public class InquiryAddSupplierActivity extends CommonBaseActivity {

    RecyclerView addsupplierRecyclerview;


    ImageView imageViewBack;
    MyTextView backName;
    EditText etCompanyName;
    private String searchMethod = "searsupplier";
    boolean allSelected;
    SupplierAdapter adapter;
    ArrayList<AddSupplierBean.TypesBean.DataBean> suppliers = new ArrayList<>();
    /**
     * Tick state per row, indexed like suppliers and given to the adapter.
     */
    ArrayList<Boolean> checkedStates;

    MyTextView boomEnterBtn;
    MyTextView titleRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_addsupplier_layout);

        ButterKnife.bind(this);

        initViews();
       setupRecycler();
    }

    private void initViews() {
        checkedStates = new ArrayList<>();
        backName.setText("添加供应商");
        etCompanyName.setHint("请输入公司名称");
        etCompanyName.addTextChangedListener(new SupplierSearchTextWatcher(this));
    }

     /**
      * The first call builds the adapter over suppliers and checkedStates, and later calls only
      * notify it, so the lists must be changed in place.
      */
     final void setupRecycler() {
        if (adapter == null) {
            adapter = new SupplierAdapter(this, suppliers,checkedStates);
            addsupplierRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            addsupplierRecyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    // 按公司名称搜索供应商
    final void searchSuppliers(String keyword) {
        // The keyword is encoded before it enters the query, and the finished URL goes through
        // CommonUtils.appendUserCustomerId.
        HttpRequestManager.getInstance().getText(CommonUtils.appendUserCustomerId(ApiUrls.gylSupplyProductsUrl +
                        "Method=searsupplier&UserKey="
                        + MChatApplication.getInstance().UserKey + "&Keyword="
                        + StringUtils.encode(keyword))
                , new InquiryAddSupplierListCallback(this));
    }



    public void OnClick(View view)

    {
        switch (view.getId()) {
            case R.id.boom_enter_btn:

                // Sends nothing unless at least one row is ticked, which getSelectedAccountIds
                // needs before it trims its trailing comma.
                boolean checkBox = false;
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (checkedStates.get(i)) {
                        checkBox = true;
                        break;
                    }
                }
                if (!checkBox) {
                    Toast.makeText(getApplicationContext(), "请先选择供应商", Toast.LENGTH_SHORT).show();
                } else {

                    HttpRequestManager.getInstance().getText(CommonUtils.appendUserCustomerId(ApiUrls.gylSupplyProductsUrl +
                                    "Method=addsupplier&UserKey="
                                    + MChatApplication.getInstance().UserKey + "&AccountIds="
                                    + getSelectedAccountIds() + "&soleAccountId=")

                            , new InquiryAddSupplierCallback(this));
                }

                break;
            case R.id.imageView_back:
                finish();
            default:
                break;
        }
    }
    /**
     * 获取选中供应商的id，以","分隔
     */
    public String getSelectedAccountIds() {

int  size = checkedStates.size();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0  ; i < size ; i++)
        {
            if(checkedStates.get(i))

            {
                stringBuilder.append(suppliers.get(i).getAccountId()+",");
            }
        }
        return stringBuilder.subSequence(0,stringBuilder.length()-1).toString();
    }



}
