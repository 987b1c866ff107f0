/*
 * Sorts a list in place by a named public no-arg method, using ReflectiveComparator. A null list
 * is ignored.
 */
package com.tornerio.utils;

import java.util.Collections;
import java.util.List;

public  class ListSorter<E> {

    public void sortBy(List<E> list, String property, String order) {
        if (list == null){
            return;
        }
        Collections.sort(list,new ReflectiveComparator(this,property,order));
    }
}
