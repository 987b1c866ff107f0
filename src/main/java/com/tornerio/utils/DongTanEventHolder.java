/*
 * Holds one DongTanEventUtil in a static field, and its click handler does nothing.
 */
package com.tornerio.utils;

import android.view.View;

import com.tornerio.bean.DongTanEventUtil;

public class DongTanEventHolder implements View.OnClickListener{
    public static DongTanEventUtil dongTanEvent;

    @Override
    public void onClick(View view) {

    }
}
