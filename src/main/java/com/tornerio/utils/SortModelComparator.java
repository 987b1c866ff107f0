/*
 * Sorts SortModel entries by their sort letters: @ goes first and # goes last.
 */
package com.tornerio.utils;

import com.tornerio.bean.SortModel;

import java.util.Comparator;

public class SortModelComparator implements Comparator<SortModel>{

    @Override
    public int compare(SortModel o1, SortModel o2) {
        //根据首字母ABCDEFG...排序，"@"排最前，"#"排最后
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        // Both letters must be non-null. Equal letters already returned 0, and every other pair
        // falls through to String.compareTo, so A comes before B.
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(
                    o2.getSortLetters());
        }
    }

}
