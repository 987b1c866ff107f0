/*
 * Stores the fetched category list on the product screen, then loads products whether the category
 * request succeeds or fails. When a big category name is set but no small one, it finds that big
 * category and makes its first subcategory the filter. It shows the subcategory's name in orange
 * and puts its ID into the request parameters before products are loaded.
 */
package com.tornerio.ui;

import android.text.TextUtils;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.DianZiClassBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.lang.reflect.Type;
import java.util.List;

class DianziClassCallback extends ResponseCallback {
    private final DianziProductActivity activity;

    DianziClassCallback(DianziProductActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.classList = (CommonListBean) o;
        if (!TextUtils.isEmpty(activity.bigClassName) && TextUtils.isEmpty(activity.minClassName)) {

            // If several big categories share the name, each match overwrites the last, so the
            // final match's first child is what stays set.
            for (DianZiClassBean bean : (List<DianZiClassBean>) ((CommonTypeBean) activity.classList.getTypes()).getDataList()) {
                if (bean.getCategoryName().equals(activity.bigClassName)) {
                    activity.classText.setText(bean.getDataList().get(0).getCategoryName());
                    activity.params.put("SmallProductCategoryID", bean.getDataList().get(0).getCategoryID() + "");
                    activity.classText.setTextColor(activity.getResources().getColor(R.color.orange));

                }
            }

        }
        // Runs after the filter is set, so the first product request already carries
        // SmallProductCategoryID.
        activity.loadProducts();

    }

    @Override
    public void onError() {
        activity.loadProducts();
    }
}
