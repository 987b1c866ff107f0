/*
 * Compares two objects by calling the public no-arg method named by property on each one and
 * comparing the toString of the results. The order is reversed when order is exactly "desc". Any
 * reflection failure makes the pair compare as 0 (equal).
 */
package com.tornerio.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

class ReflectiveComparator implements Comparator {
    final ListSorter sorter;
    final String property;
    final String order;


    ReflectiveComparator(ListSorter listSorter, String s, String order) {
        sorter = listSorter;
        property = s;
        this.order = order;
    }

    @Override
    public int compare(Object objA, Object objB) {
        int result = 0;
        try {
            Method tempA = objA.getClass().getMethod(property);
            Method tempB = objB.getClass().getMethod(property);
            if(order != null && "desc".equals(order)) {
                // The comparison is between strings, so numbers sort as text. For example, "10"
                // sorts before "9" in ascending order.
                result = tempB.invoke(objB).toString().compareTo(tempA.invoke(objA).toString());
            } else {
                result = tempA.invoke(objA).toString().compareTo(tempB.invoke(objB).toString());
            }

        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return result;
    }
}
