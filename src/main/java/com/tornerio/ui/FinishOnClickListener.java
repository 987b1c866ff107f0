/*
 * Click listener that closes the SkyEyeIndustyActivity passed to its constructor by calling finish
 * on it.
 */
package com.tornerio.ui;

import android.view.View;

class FinishOnClickListener implements android.view.View.OnClickListener
{

    private SkyEyeIndustyActivity context;

    FinishOnClickListener(SkyEyeIndustyActivity context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        context.finish();
    }
}
