/*
 * Helpers for list screens with checkboxes: they flip one row's check flag, set or clear every
 * row, swap the select-all icon and join the IDs of checked products into a comma list.
 * toggleCheck and setAllChecked cast every element to SelectBean, so any other element type makes
 * the cast fail.
 */
package com.tornerio.utils;

import android.widget.ImageView;

import com.tornerio.bean.SelectBean;
import com.tornerio.bean.product.NewProductManagerBean;
import com.example.ui.R;

import java.util.List;

public class SelectionUtil {

    /**
     * 拼接选中数据的ID
     *
     * @param data 集合源
     * @return 拼接数据id字符串
     */
    public static String getCheckedIds(List<NewProductManagerBean.TypesBean.ListBean> data) {
        StringBuffer sb = new StringBuffer();
        String ids = "";
        // An empty list returns an empty string, and a null list throws.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isCheck()) {
                    sb.append(data.get(i).getProductID());
                    sb.append(",");
                }
            }
            // Drops the trailing comma: with IDs 3 and 7 checked, 3,7, becomes 3,7. With nothing
            // checked the result is an empty string.
            if (sb.toString().length() > 1) {
                ids = sb.toString().substring(0, sb.toString().length() - 1);
            } else {
                ids = sb.toString();
            }
        }
        return ids;
    }

    /**
     * 改变选中数据的状态
     *
     * @param data 集合源
     * @param position 需要改变的item位置
     * @return true 如果全部选中，否则flase
     */
    public static boolean toggleCheck(List<?> data, int position) {
        ((SelectBean) data.get(position)).setCheck(!((SelectBean) data.get(position)).isCheck());
        // Reports whether every row is now checked, so the select-all icon can follow.
        return isAllChecked(data);
    }

    /**
     * 设置全选状态和图片
     *
     * @param data  集合源
     * @param isAllCheck 全选状态
     * @param mSelectImg 全选图标
     * @return 取反后的全选状态
     */
    public static boolean setAllChecked(List<?> data, boolean isAllCheck, ImageView mSelectImg) {
        // The passed state is inverted before use. Passing false checks every row, shows the yes
        // icon and returns true as the new select-all state.
        isAllCheck = !isAllCheck;
        setCheckImage(isAllCheck, mSelectImg);
        for (int i = 0; i < data.size(); i++) {
            ((SelectBean) data.get(i)).setCheck(isAllCheck);
        }
        return isAllCheck;
    }

    /**
     * 设置全选的选中状态和图
     *
     * @param isAllCheck 全选状态
     * @param mSelectImg 全选的图标
     * @return 全选状态
     */
    public static boolean setCheckImage(boolean isAllCheck, ImageView mSelectImg) {
        mSelectImg.setImageResource(isAllCheck ? R.drawable.inpuiry_yes_min : R.drawable.inpuiry_no_min);
        return isAllCheck;
    }

    /**
     * 集合数据源的选中状态
     *
     * @param data 集合源
     * @return false 如果没有全部选中， true 全部选中
     */
    private static boolean isAllChecked(List<?> data) {
        // Returns false at the first unchecked row; an empty list counts as all checked.
        for (int i = 0; i < data.size(); i++) {
            if (!(((SelectBean) data.get(i)).isCheck())) {
                return false;
            }
        }
        return true;
    }
}
