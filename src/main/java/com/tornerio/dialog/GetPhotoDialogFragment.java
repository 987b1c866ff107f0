/*
 * Shows a two-button dialog that gets an image from the camera or the gallery and reports a file
 * path to a PickResultListener. Each button first checks permissions, using request codes 16 and
 * 17. Once they are granted it launches the camera (14) or the picker (13). onActivityResult then
 * either sends the image to the system crop activity (15) or passes it through BitmapUtil into
 * targetFile. setPickMode, targetFile and tempFile must all be set before a pick starts.
 */
package com.tornerio.dialog;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.ui.AlbumsSelectHomeActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.util.BitmapUtil;

import java.io.File;
import java.util.List;

public class GetPhotoDialogFragment extends DialogFragment implements
		AppPermissions.PermissionCallbacks {
	/**
	 * Edge length in pixels of the square crop output; read only while useCrop is true.
	 */
	private int cropSize = 400;

	private boolean useCrop = true;

	/**
	 * The default of 11 agrees with the initial cropSize of 400 and useCrop of true.
	 */
	private int pickMode = 11;

	private PickResultListener listener;

	/**
	 * Keeps the camera output Uri from takePhoto until the request-14 result, which crops from
	 * this field rather than from the returned intent.
	 */
	private Uri tempUri;

	/**
	 * Destination whose path is always reported: the crop activity writes here, and the non-crop
	 * paths hand this path to BitmapUtil.
	 */
	File targetFile;
	File tempFile;

	public GetPhotoDialogFragment() {
	}

	/**
	 * Requests a square crop with aspect 1:1 and output cropSize by cropSize, e.g. 800×800 after
	 * setPickMode(12), written to targetFile; request 15's returned data is never read.
	 */
	private void cropImage(Uri uri) {
		// 裁剪图片意图  
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("output", Uri.fromFile(targetFile));
		intent.putExtra("crop", "true");
		// 裁剪框的比例，1：1  
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小  
		intent.putExtra("outputX", cropSize);
		intent.putExtra("outputY", cropSize);

		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);

		// 15: 裁剪结果
		startActivityForResult(intent, 15);
	}

	@PermissionRequest(17)
	final void pickFromAlbum() {
		if (AppPermissions.hasPermissions(
				getActivity(),
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// Mode 9 opens AlbumsSelectHomeActivity and closes at once, so the listener is not
			// called from this fragment.
			if (pickMode == 9) {
				Intent intent = new Intent(getActivity(),
						AlbumsSelectHomeActivity.class);
				startActivity(intent);
				dismiss();
			} else {
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
				// 13: 从相册选取
				startActivityForResult(wrapperIntent, 13);
			}
		} else {
			AppPermissions
					.requestPermissions(GetPhotoDialogFragment.this,
							"需要保存图片到SD卡,是否允许",
							17,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	}

	/**
	 * Both CAMERA and WRITE_EXTERNAL_STORAGE are required; if either is missing, both are
	 * requested under 16, the annotation's value.
	 */
	@PermissionRequest(16)
	final void takePhoto() {
		String[] arr = { android.Manifest.permission.CAMERA,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
		if (AppPermissions.hasPermissions(getActivity(), arr)) {
			Logger.e("lqx", "图片:" + tempFile.getAbsolutePath());
			tempUri = Uri.fromFile(tempFile);
			Intent intentFromCapture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
			// 14: 拍照
			startActivityForResult(intentFromCapture, 14);
		} else {
			AppPermissions
					.requestPermissions(GetPhotoDialogFragment.this,
							"需要使用摄像头进行拍照,是否允许",
							16, arr);
		}
	}

	// 9、10 不裁剪；11 裁剪为400；12 裁剪为800
	public void setPickMode(int pickMode) {
		// Values outside 9–12 are stored but leave useCrop and cropSize unchanged, e.g.
		// setPickMode(12) then setPickMode(5) still crops at 800.
		this.pickMode = pickMode;
		switch (this.pickMode) {
			case 9:
			case 10: {
				this.useCrop = false;
				break;
			}
			case 11: {
				this.useCrop = true;
				this.cropSize = 400;
				break;
			}

			case 12: {
				this.useCrop = true;
				this.cropSize = 800;
				break;
			}
		}

	}

	public void setListener(PickResultListener listener) {
		this.listener = listener;
	}

	public interface PickResultListener {
		public void onPathSelected(String path);
	}

	@Override
	public void onActivityResult(int requesteCode, int resultCode, Intent data) {
		super.onActivityResult(requesteCode, resultCode, data);
		Logger.e("lqx", "resultCode:" + resultCode + ",data==null:"
				+ (data == null));
		// A non-OK result, such as a cancelled camera or crop, closes the dialog without calling
		// the listener.
		if (resultCode != Activity.RESULT_OK) {
			dismiss();
			return;
		}

		switch (requesteCode) {
			case 13: {
				// A gallery result without an intent returns without dismissing, so the dialog
				// stays open.
				if (data == null) {
					return;
				}
				if (useCrop) {
					Uri sourceUri = data.getData();
					cropImage(sourceUri);
				} else {
					// Dismissal comes before the listener check, so the dialog closes even when no
					// listener is set.
					dismiss();
					if (listener != null) {
						Uri target = data.getData();
						String[] proj = { MediaStore.Images.Media.DATA };
						// Resolves the content Uri through the media DATA column; with no cursor
						// or no row, the Uri's own path is used instead.
						Cursor cursor = getActivity().getContentResolver()
								.query(target, proj, null, null, null);
						String tempPath;
						if (cursor != null && cursor.moveToFirst()) {
							int column_index = cursor
									.getColumnIndex(proj[0]);
							tempPath = cursor.getString(column_index);
							cursor.close();
						} else {
							tempPath = target.getPath();
						}

						BitmapUtil.compressBitmapFile(tempPath,
								targetFile.getAbsolutePath());
						Logger.e(
								"lqx",
								"tempPath:" + tempPath + ",mTargetFile:"
										+ targetFile.getAbsolutePath());
						listener.onPathSelected(targetFile.getAbsolutePath());
					}
				}
				break;

			}
			case 14: {
				if (useCrop) {
					// The camera writes into tempFile, so the image is taken from tempUri rather
					// than from the result intent.
					Uri sourceUri = tempUri;
					cropImage(sourceUri);
				} else {
					dismiss();

					if (listener != null) {
						BitmapUtil.compressBitmapFile(tempFile.getAbsolutePath(),
								targetFile.getAbsolutePath());
						Logger.e(
								"lqx",
								"mTempFile:" + tempFile.getAbsolutePath() + ",mTargetFile:"
										+ targetFile.getAbsolutePath());
						listener.onPathSelected(targetFile.getAbsolutePath());
					}
				}
				break;
			}
			// The crop activity already wrote into targetFile, so only its path is reported.
			case 15: {
				dismiss();
				Logger.e("lqx", "crop success,update target pic");
				if (listener == null) {
					return;
				}
				listener.onPathSelected(targetFile.getAbsolutePath());
				break;
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = inflater.inflate(R.layout.fragment_get_photo, container);
		v.findViewById(R.id.tv_left_select).setOnClickListener(
				new TakePhotoClickListener(this));
		v.findViewById(R.id.tv_right_select).setOnClickListener(
				new GalleryClickListener(this));
		return v;
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Each denied CAMERA or READ_EXTERNAL_STORAGE entry shows its own explanation dialog;
		// other permissions are skipped.
		for (String perm : perms) {
			if (perm.equals(android.Manifest.permission.CAMERA)) {
				CommonUtils.showPermissionDialog(getActivity(),
						getString(R.string.camera_permissions));
			} else if (perm
					.equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
				CommonUtils.showPermissionDialog(getActivity(),
						getString(R.string.storage_permissions));
			} else {
				continue;
			}
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		AppPermissions
				.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
