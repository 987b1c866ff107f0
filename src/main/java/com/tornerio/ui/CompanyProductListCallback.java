/*
 * Handles one page of O2O product results for CompanyProductList. A usable page clears productList
 * when it is page 1, then passes its rows to showProducts. A missing, failed or empty response
 * passes showProducts an empty list, so the screen is still updated. Errors dismiss the loading
 * dialog and show a timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.O2OProductDispayBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class CompanyProductListCallback extends ResponseCallback<O2OProductDispayBean> {

    final CompanyProductList activity;

    CompanyProductListCallback(CompanyProductList activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(O2OProductDispayBean o2OProductDispayBean) {
        // Unlike onError, there is no null check here, so loadingDialog must already exist when a
        // success arrives.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        List<O2OProductDispayBean.TypesBean.DatalistBean> dataList;
        if (o2OProductDispayBean != null && o2OProductDispayBean.isIsSuccess() && o2OProductDispayBean.getTypes() != null
                && o2OProductDispayBean.getTypes().getDatalist() != null && o2OProductDispayBean.getTypes().getDatalist().size() > 0) {
            if (activity.pageIndex == 1) {
                activity.productList.clear();
            }
            // Categories are loaded once, on the first page, and only when listState is 0.
            if (activity.pageIndex == 1 && activity.listState == 0)
                activity.loadCategoryList(activity.productUrlPrefix + activity.accountId);
            dataList = o2OProductDispayBean.getTypes().getDatalist();
        } else {
            // In this branch, for example when IsSuccess is false or there are zero rows,
            // productList is not cleared, even on page 1.
            dataList = new ArrayList<>();
        }
        activity.showProducts(dataList);
    }

    @Override
    public void onError() {

        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
