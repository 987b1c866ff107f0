/*
 * Opens the page behind a tapped shop template. The tapped position indexes the fragment's
 * templates list, and that entry's URL is logged and then passed as the "url" extra to a new
 * ChamberAlertH5Activity started from the fragment.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tornerio.ui.ChamberAlertH5Activity;

    class ShopTemplateItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {


                final ShopTemplateSettingsFragment fragment;

                ShopTemplateItemClickListener(ShopTemplateSettingsFragment fragment)
                {
                this.fragment = fragment;
                }

                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int postion)
                {
                Log.i("demodev", (new StringBuilder()).append("点击item==============").append(fragment.templates.get(postion).getUrl()).toString());
                // The position must be valid for fragment.templates, whose order has to match the
                // adapter's items for the right URL to open.
                String urlString = fragment.templates.get(postion).getUrl();
                Intent intent = new Intent(fragment.getActivity(), ChamberAlertH5Activity.class);
            intent.putExtra("url", urlString);
            fragment.startActivity(intent);
                }


    }
