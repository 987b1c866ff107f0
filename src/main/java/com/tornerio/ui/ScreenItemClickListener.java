/*
 * Handles a tap in the filter screen by choosing, from typeId, the screen's fromHotBrand value and
 * static state in HotProductActivity, which list the tapped position indexes and which extras to
 * return. The extras go back through setResult with HotProductActivity.screenRequestCode as the
 * result code, and then the screen closes. A typeId 2 pick sets the static fromHotBrand flag to
 * true. After that, typeId 3 and 4 picks read the screen's dataList instead of the brand and model
 * lists.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ScreenItemClickListener implements AdapterView.OnItemClickListener {
    final ScreenActivity screen;

    ScreenItemClickListener(ScreenActivity a) {
        screen = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent data = new Intent();
        String name;
        // This branch resets the static flag to false, so later typeId 3 and 4 taps read brandList
        // and prodModelList.
        if (screen.typeId == 1&&screen.fromHotBrand==-1) {
            HotProductActivity.fromHotBrand=false;
            data.putExtra("HaveSmall", SelectBottomItemIndustryActivity.industryList.get(position).getHaveSmall());
            data.putExtra("industryColumnID", SelectBottomItemIndustryActivity.industryList.get(position).getO2OSmallCategroyId());
            name = SelectBottomItemIndustryActivity.industryList.get(position).getO2OSmallCategroyName();
            data.putExtra("name", name);
        } else {
            if (HotProductActivity.haveSmall == 0||screen.fromHotBrand!=-1) {
                // Spaces are stripped from the value. "所有" returns empty data; any other name
                // returns columnId:name, so column 7 and "A B" give "7:AB".
                name = screen.dataList.get(position).getDropDownListDataValue().replaceAll(" ", "");
                if ("所有".equals(name)) {
                    data.putExtra("data", "");
                    data.putExtra("name", name);
                } else {
                    String result = screen.industryColumnId + ":" + name;
                    data.putExtra("data", result);
                    data.putExtra("name", name);
                }
            } else if (HotProductActivity.haveSmall == 1) {
                if (screen.typeId == 2) {
                        HotProductActivity.fromHotBrand=true;
                        data.putExtra("SmallIndustryId", String.valueOf(HotProductActivity.smallIndustryList.get(position).getSmallIndustryId()));
                    name= HotProductActivity.smallIndustryList.get(position).getSmallIndustryName();
                    data.putExtra("SmallIndustryName", name);

                } else if (screen.typeId == 3) {
                    if(HotProductActivity.fromHotBrand){
                        name = screen.dataList.get(position).getDropDownListDataValue().replaceAll(" ", "");
                        if ("所有".equals(name)) {
                            data.putExtra("data", "");
                            data.putExtra("name", name);
                        } else {
                            String result = screen.industryColumnId + ":" + name;
                            data.putExtra("data", result);
                            data.putExtra("name", name);
                        }
                    }else{
                        name=HotProductActivity.brandList.get(position).getBrand();
                        data.putExtra("brand",name);
                    }

                } else if (screen.typeId == 4) {
                    if(HotProductActivity.fromHotBrand) {
                        name = screen.dataList.get(position).getDropDownListDataValue().replaceAll(" ", "");
                        if ("所有".equals(name)) {
                            data.putExtra("data", "");

                        } else {
                            String result = screen.industryColumnId + ":" + name;
                            data.putExtra("data", result);
                        }
                        // Unlike the other dataList branches, name is put here once for both
                        // outcomes.
                        data.putExtra("name", name);
                        Log.e("debugtag",">>>>>>name:"+name);
                    }else{
                        name=HotProductActivity.prodModelList.get(position).getProductModel();
                        data.putExtra("model",name);
                    }

                }
            }
        }
        screen.setResult(HotProductActivity.screenRequestCode, data);
        screen.finish();
    }
}
