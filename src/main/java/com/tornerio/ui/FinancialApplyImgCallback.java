/*
 * Shows a header image on the apply screen once the server's image list arrives. On success it
 * turns the activity's applyType into a seq number: types "1", "2", "3" and "5" map to 9, "4" to
 * 6, "6" to 7 and "7" to 8. It then loads the imgUrl of each entry with that seq into the
 * activity's headerImageView through the shared ImageLoader instance.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.FinancialApplyHeaderImgBean;
import com.tornerio.utils.ResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 申请流程 顶部头图的获取回调
 */
class FinancialApplyImgCallback extends ResponseCallback<FinancialApplyHeaderImgBean> {

    /**
     * Read on every response for applyType and headerImageView.
     */
    final FinancialApplyActivity activity;

    FinancialApplyImgCallback(FinancialApplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so a failed request does not touch the header view.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(FinancialApplyHeaderImgBean result) {

        // A null result, a false success flag, null types, or a null or empty list each skip all
        // loading.
        if (result != null && result.isIsSuccess()) {
            if (result.getTypes() != null && result.getTypes().getDataList() != null && result.getTypes().getDataList().size() > 0) {
                List<FinancialApplyHeaderImgBean.TypesEntity.DataListEntity> dataList = result.getTypes().getDataList();
                FinancialApplyHeaderImgBean.TypesEntity.DataListEntity dataListEntity;
                // applyType must not be null, because a switch on a null String throws
                // NullPointerException.
                switch (activity.applyType) {

                    case "1":
                    case "2":
                    case "3":
                    case "5":
                        // The loop does not stop at the first match, so every entry with seq 9
                        // calls displayImage on the same view.
                        for (int i = 0; i < dataList.size(); i++) {
                            dataListEntity = dataList.get(i);
                            if (dataListEntity.getSeq() == 9) {
                                ImageLoader.getInstance().displayImage(dataListEntity.getImgUrl(), activity.headerImageView);
                            }
                        }
                        break;

                    case "4":
                        // For example, applyType "4" with seqs [9, 6] loads only the second
                        // entry's URL.
                        for (int i = 0; i < dataList.size(); i++) {
                            dataListEntity = dataList.get(i);
                            if (dataListEntity.getSeq() == 6) {
                                ImageLoader.getInstance().displayImage(dataListEntity.getImgUrl(), activity.headerImageView);
                            }
                        }
                        break;

                    case "6":
                        for (int i = 0; i < dataList.size(); i++) {
                            dataListEntity = dataList.get(i);
                            if (dataListEntity.getSeq() == 7) {
                                ImageLoader.getInstance().displayImage(dataListEntity.getImgUrl(), activity.headerImageView);
                            }
                        }
                        break;

                    case "7":
                        for (int i = 0; i < dataList.size(); i++) {
                            dataListEntity = dataList.get(i);
                            if (dataListEntity.getSeq() == 8) {
                                ImageLoader.getInstance().displayImage(dataListEntity.getImgUrl(), activity.headerImageView);
                            }
                        }
                        break;

                    // Any other type, such as "8", displays nothing.
                    default:

                        break;
                }
            }
        }
    }
}
