/*
 * Handles long presses and taps on photo wall grid items. A long press stores the position and
 * type "13" on the activity, hides the copy entry and shows the options dialog. A tap binds the
 * current item at that position and opens ImagePagerActivity with the item's image list, the
 * tapped position and the poster's details.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.example.ui.R;
import com.galvanix.ichat.component.MGridView;

class ZhaopianqiangItemListener implements MGridView.OnMyLongClickListener
{

    private ZhaopianqiangMainActivity context;

    ZhaopianqiangItemListener(ZhaopianqiangMainActivity context)
    {
        this.context = context;
    }

    @Override
    public void OnLongClick(int position)
    {
        context.lastIndex = position;
        context.unusedType = "13";
        // Copy is hidden before each show, so the dialog never offers it for a long-pressed photo.
        context.optionsDialog.hide(R.id.copy);
        context.optionsDialog.show();
    }

    @Override
    public void OnItemClick(int position)
    {
        context.bindEntity(context.currentItem, position);
        Intent intent = new Intent(context.mContext, ImagePagerActivity.class);
        intent.putExtra("imageList", context.getDisplayImageUrls(context.currentItem));
        intent.putExtra("imagePosition", position);
        intent.putExtra("GuanZhuedAccountID", context.followedAccountId);
        intent.putExtra("GuanZhuedUserCustomerId", context.currentItem.UserCustomerId);
        intent.putExtra("headimg", context.currentItem.HeadImg);
        intent.putExtra("userCustomerId", context.currentItem.UserCustomerId);
        intent.putExtra("niname", context.currentItem.NiName);
        intent.putExtra("imagePosition", position);
        intent.putExtra("InfoID", context.currentItem.XiangPianQiangID);
        intent.putExtra("isFromZPQ", true);
        intent.putExtra("isNeedCollectedMethod", true);
        context.mContext.startActivity(intent);
    }
}
