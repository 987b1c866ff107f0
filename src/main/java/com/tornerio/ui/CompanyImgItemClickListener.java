/*
 * Handles taps on the certificate image grid of CompanyImgActivity, reading and changing that
 * activity's fields directly. While activity.isOtherCompany is true, the grid is in selection
 * mode. In that mode the "Empty" placeholder leaves selection mode and opens the photo picker, and
 * any other item toggles its ID in pendingPaths, its certificates flag and its check icon. Outside
 * selection mode the placeholder opens the picker, a remote image opens ImagePagerActivity, and an
 * item with only a local upload file is previewed in a dialog.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.component.PhotoViewsDialog;
import com.galvanix.ichat.util.StringUtils;

class CompanyImgItemClickListener implements AdapterView.OnItemClickListener {

    final CompanyImgActivity activity;

    CompanyImgItemClickListener(CompanyImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.isOtherCompany) {

            CompanyCertificateResponse data = activity.adapter.getItem(position);

            // Selection mode is turned off and the grid redrawn before the upload check, so the
            // mode is left even when the toast below blocks the picker.
            if ("Empty".equals(data.getImg())) {
                activity.rightText.setText("删除");
                activity.isOtherCompany = false;
                activity.adapter.setSelectionMode(activity.isOtherCompany);
                activity.adapter.notifyDataSetChanged();
                // While an upload runs, the picker stays closed and a centred toast asks the user
                // to add more photos later.
                if (activity.uploading) {
                    Toast toast = Toast.makeText(activity.mContext,
                            "照片正在上传，请稍后再上传更多",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                } else {
                    activity.photoDialogFragment.setPickMode(9);
                    CommonUtils.showPhotoDialog(activity, activity.photoDialogFragment);
                }
            } else {
                // A non-empty selected flag equal to "true" takes the deselect path; an empty flag
                // or any other value selects the item.
                if (!StringUtils.isEmpty(data.getSelected()) && (data.getSelected() == null || data.getSelected().equals("true"))) {
                    activity.pendingPaths.remove(data.getID());
                    // Adapter positions are treated as one ahead of certificates indexes, so
                    // tapping position 3 updates certificates[2]; position 0 gives -1, which the
                    // bound check skips.
                    position = position - 1;
                    if (position >= 0 && position < activity.certificates.size()) {
                        activity.certificates.get(position).setSelected("false");
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.is_selected);
                    imageView.setImageDrawable(activity.mContext.getResources().getDrawable(R.drawable.ic_select_normal));
                } else {
                    activity.pendingPaths.add(data.getID());
                    position = position - 1;
                    if (position >= 0 && position < activity.certificates.size()) {
                        activity.certificates.get(position).setSelected("true");
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.is_selected);
                    imageView.setImageDrawable(activity.mContext.getResources().getDrawable(R.drawable.ic_select_click));
                }
            }
        } else {
            CompanyCertificateResponse data = activity.adapter.getItem(position);
            if (!StringUtils.isEmpty(data.getImg())) {
                if (data.getImg().equals("Empty")) {
                    if (activity.uploading) {
                        Toast toast = Toast.makeText(activity.mContext,
                                "照片正在上传，请稍后再上传更多",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    } else {
                        activity.photoDialogFragment.setPickMode(9);
                        CommonUtils.showPhotoDialog(activity, activity.photoDialogFragment);
                    }
                } else {
                    // The pager gets the whole imagePaths list and the same minus-one offset, so
                    // adapter position 1 opens the first image.
                    Intent intent = new Intent(activity.mContext, ImagePagerActivity.class);
                    intent.putExtra("imageList", activity.imagePaths);
                    intent.putExtra("imagePosition", position - 1);
                    activity.mContext.startActivity(intent);
                }
            } else if (data.getUploadFile() != null && !data.getUploadFile().equals("")) {
                PhotoViewsDialog dialog = new PhotoViewsDialog(activity.mContext);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes a quarter of the width and height, so a 4000x3000
                // photo becomes a 1000x750 preview bitmap.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(data.getUploadFile(), options);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                dialog.setImage("file://" + data.getUploadFile(), drawable);
                dialog.show();
            }
        }
    }

}
