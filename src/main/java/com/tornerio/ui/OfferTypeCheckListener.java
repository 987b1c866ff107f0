/*
 * Reacts to the xianhuo option becoming checked. It sets the activity's priceType to "3" and
 * highlights xianhuo with the contact_type_filter colour. It greys out yuyue and switches the two
 * buttons so only xianhuo stays selected.
 */
package com.tornerio.ui;

import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.example.ui.R;

class OfferTypeCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final AddOfferActivity activity;

    OfferTypeCheckListener(AddOfferActivity addofferactivity)
    {
        this.activity = addofferactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Only a change to checked is handled. Unchecking leaves priceType and both buttons
        // untouched.
        if (flag)
        {
            activity.priceType = "3";
            activity.xianhuo.setTextColor(ContextCompat.getColor(activity, R.color.contact_type_filter));
            activity.yuyue.setTextColor(ContextCompat.getColor(activity, R.color.gray1));
            activity.xianhuo.setChecked(true);
            // xianhuo is disabled while selected so it can't be tapped off. yuyue is re-enabled
            // and unchecked so it can take the selection back.
            activity.xianhuo.setEnabled(false);
            activity.yuyue.setEnabled(true);
            activity.yuyue.setChecked(false);
        }
    }
}
