/*
 * Finds a child view by id and returns null when the root or the match is missing, with an
 * unchecked cast to the caller's type.
 */
package com.tornerio.adapter;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewFinder{
    private static SparseArray<WeakReference<View>> viewCache = new SparseArray<>();
    public static <T extends View> T findViewOrNull( View v, int resId ){
        View ret = v == null? null : v.findViewById(resId);
        return ret == null? null: (T) ret;
    }
}
