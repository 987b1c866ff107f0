package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.CurrentUser;

class ShopPhotoPickListener
        implements GetPhotoDialogFragment.PickResultListener {

    final ShopManagementActivity activity;

    ShopPhotoPickListener(ShopManagementActivity activity) {
            this.activity = activity;
        }

    @Override
    public void onPathSelected(String path) {
        activity.logoChanged = true;
        // The whole file is decoded at its own size for the preview.
        Bitmap bMap = BitmapFactory.decodeFile(path);
        activity.shopIconImage.setImageBitmap(bMap);
        //导航栏的商铺头像
        CurrentUser.getInstance().spareC = "file://" + path;
        activity.storeIcon = "file://" + path;
        activity.uploadLogo(path);
    }


}
