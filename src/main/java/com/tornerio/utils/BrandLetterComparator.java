/*
 * Orders brand beans by their letter string for sorting a list: @ goes before every other letter
 * and # after every other letter.
 */
package com.tornerio.utils;

import com.tornerio.bean.ElectronicsBrandBean;

import java.util.Comparator;

/**
 * 品牌列表排序
 *
 */
public class BrandLetterComparator implements Comparator<ElectronicsBrandBean>{

    @Override
    public int compare(ElectronicsBrandBean o1, ElectronicsBrandBean o2) {
        //根据首字母ABCDEFG...排序，"@"排最前，"#"排最后
        if (o1.getLetter().equals(o2.getLetter())) {
            return 0;
        }
        // Both letters must be non-null. Example: @ against A gives -1, # against B gives 1, and A
        // against B falls through to compareTo and gives a negative value.
        if (o1.getLetter().equals("@")
                || o2.getLetter().equals("#")) {
            return -1;
        } else if (o1.getLetter().equals("#")
                || o2.getLetter().equals("@")) {
            return 1;
        } else {
            return o1.getLetter().compareTo(
                    o2.getLetter());
        }
    }

}
