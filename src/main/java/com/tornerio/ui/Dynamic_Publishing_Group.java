/*
 * Screen for writing a group post made of text plus photos picked from a shared picker. onCreate
 * resets the static picker state in BitmapUtils, reads the launch extras, and sets up the photo
 * grid and the picker dialog. The publish button checks the network and the content, then builds
 * postParams and fileParams from the text and from BitmapUtils.paths. When the screen was launched
 * with from set to "1", both maps go back to the caller with result code 15; otherwise a progress
 * dialog is shown. Leaving with unsaved text or a photo raises a MsgSelectDialog that reports to
 * mHandler.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.PhotoGridAdapter;
import com.tornerio.dialog.EmptyContentDialog;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.CustomGridView;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;
import common.image.loader.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布群组动态
 */

public class Dynamic_Publishing_Group extends CommonBaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so the text is shared by every instance; showToast reads it.
	 */
	static String toastMessage = "";
	Context mContext = this;
	EditText contentEdit;
	/**
	 * A non-null photoFile, like non-blank text, makes leaving ask for confirmation.
	 */
	File photoFile = null;
	private CustomGridView gridView;

	PhotoGridAdapter imageAdapter;

	/**
	 * Grid items. savePhotoToCache keeps a placeholder as the last entry: null at first, then an
	 * empty map after each save.
	 */
	ArrayList<Map<String, String>> imageList;
	private Map<String, String> postParams;

	// 添加图片个数
	private int imageCount = 0;
	/**
	 * The intent that started this screen. savePhotoToCache writes imgPath extras onto it, so
	 * onCreate must have set it before any save.
	 */
	private Intent launchIntent;
	private MsgSelectDialog exitDialog;
	List<String> selectedPaths = new ArrayList<String>();
	// 内容
	String contentText;
	/**
	 * onCreate overwrites this with the GroupId extra, which is null when that extra is absent.
	 */
	private String groupId = "0";
	// 提示对话框
	EmptyContentDialog tipDialog;
	Map<String, String> fileParams;
	/**
	 * Replaced by the "from" extra when present; "1" makes publish return the maps to the caller.
	 */
	private String fromFlag = "0";

	private Map<String, String> imageParams;
	/**
	 * Passed to PhotoGridAdapter and to MsgSelectDialog so they can post messages back to this
	 * screen.
	 */
	private Handler mHandler = new PublishingMessageHandler(this);
	MessageLoadingDialog loadingDialog;
	String fileAllUrls = "";
	
	private TextView titleRightTv,titleMidTv;
	private ImageView titleLeftIv;
	private Toast toast;
	private String defaultText = "";
	GetPhotoDialogFragment photoDialog;

	/**
	 * 旋转图片
	 * 
	 * @param angle
	 *            选择角度
	 * @param bitmap
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		;
		// postRotate takes degrees, so an angle of 90 gives a quarter turn, applied over the
		// source's full width and height.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap rotated = CommonUtils.createMatrixBitmap(bitmap,
				bitmap.getWidth(), bitmap.getHeight(), matrix);
		// The new matrix bitmap is returned to the caller.
		return rotated;
	}
	
	/**
	 * 显示发送信息
	 * 
	 * @param params
	 */
	private void showPublishProgress(Map<String, String> params) {
		showLoadingDialog("动态发布中...",true);
	}
	
	/**
	 * sd卡是否存在
	 * @return
	 */
	private boolean isSdCardMounted() {
		// 如果外存的状态是mounted,表示sd卡存在
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}

		return false;
	}

	/**
	 * 用户本地剩余存储空间是否足够200MB
	 * 
	 * @return
	 */
	private boolean hasEnoughStorage() {
		// The threshold is in MB. The && short-circuits, so StatFs is queried only when external
		// storage is mounted.
		long cacheSize = 200;
		return isSdCardMounted() && getFreeSpaceMb() >= cacheSize;
	}

	/**
	 * 保存图片,存入sd集合
	 * 
	 * @param bitmap
	 */
	public void savePhotoToCache(Bitmap bitmap, File imageFile) {

		// A fresh map is needed for each photo because this map object itself is added to
		// imageList.
		imageParams = new HashMap<String, String>();

		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息

		getWindowManager().getDefaultDisplay().getMetrics(dm);

		boolean hasEnoughStorage = hasEnoughStorage();

		if (hasEnoughStorage) {
			Bitmap msgBitmap = BitmapUtil.compressionAndSavePhoto(bitmap,
					imageFile);

			// 保存原图 UUID
			String uuid = StringUtils.getUUID();

			// The saved file is renamed to a UUID inside Constant.CACHE_DIR, and that UUID is what
			// image_path stores.
			imageFile.renameTo(new File(Constant.CACHE_DIR + "/" + uuid));

			imageParams.put("image_path" + imageCount, uuid);

			// 获取缩略图
			String thumb_uuid = StringUtils.getUUID();

			// When getThumbnail hands back the same bitmap, the original UUID doubles as the
			// thumbnail key. Only a distinct thumbnail is recycled there, so msgBitmap is not
			// recycled twice.
			Bitmap thumbBitmap = BitmapUtil.getThumbnail(msgBitmap, thumb_uuid);

			//释放内存 ------------------
			if (thumbBitmap == msgBitmap) {

				// 缩略图就是原图
				imageParams.put("thumb_iamge_path", imageParams
						.get("image_path" + imageCount));
			} else {

				// 缩略图
				imageParams.put("thumb_iamge_path", thumb_uuid);
				thumbBitmap.recycle();
			}

			// 保存
			launchIntent.putExtra("imgPath" + imageCount, Constant.CACHE_DIR
					+ "/" + uuid);

			msgBitmap.recycle();
			// -----------

			if (imageList.size() <= 6) {

				// 移除末尾的占位项
				if (imageList.size() >= 1) {
					imageList.remove(imageList.size() - 1);
				}
				imageList.add(imageParams);
				imageList.add(new HashMap<String, String>());
			} else {

				// 删除第一张
				imageList.remove(0);
				int size = imageList.size();
				// 直接添加到倒数第二个index
				imageList.add(size - 1, imageParams);
			}

			selectedPaths.add(Constant.CACHE_DIR + "/" + uuid);
			imageAdapter.notifyDataSetChanged();
			// 编号
			imageCount++;

		} else {
			// When space is short nothing is saved, and imageCount and the lists stay unchanged.
			Toast.makeText( mContext,
							"SD卡空间不足",
							Toast.LENGTH_SHORT)
								.show();
		}
	}
	
	/**
	 * 显示加载框
	 * 
	 * @param message
	 * @param cancelable
	 */
	public void showLoadingDialog(String message, boolean cancelable) {

		// A new dialog replaces the field on each call; onKeyDown checks this field so Back can
		// close it.
		loadingDialog = new MessageLoadingDialog(this);
		loadingDialog.setMessage(message);
		loadingDialog.setCancelable(cancelable);
		loadingDialog.show();
	}
	
	/**
	 * 图片压缩，保存
	 * 
	 * @param bitmap
	 *            Bitmap对象
	 */
	public String savePhotoAndGetPath(Bitmap bitmap, File imageFile) {

		// 保存到本地,先判断sd卡空间
		boolean hasEnoughStorage = hasEnoughStorage();
		String imagePath = null;

		// The absolute path of imageFile is returned from both branches, whether or not
		// compression ran.
		if (hasEnoughStorage) {

			BitmapUtil.compressionAndSavePhoto(bitmap, imageFile);
		} else {
			
			// SD卡空间不足
			Toast.makeText(mContext, "SD卡空间不足", Toast.LENGTH_SHORT).show();	
		}

		// 原图路径
		imagePath = imageFile.getAbsolutePath();
		

		return imagePath;
	}
	
	//获取SD卡剩余空间(MB)
	public long getFreeSpaceMb() {
		StatFs stat = new StatFs(Environment
				.getExternalStorageDirectory().getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = stat.getBlockSize();
		// 空闲的数据块的数量
		long availableBlocks = stat.getAvailableBlocks();
		// 返回 块数 * 块大小 / 1024 / 1024 => MB
		return availableBlocks * blockSize / 1024 / 1024;
	}
	
	//显示土司
	public void showToast(){
		// Uses the static toastMessage, so that must be set before the call; the toast is centred
		// on screen.
		toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// 初始化View
	public void initViews() {
		contentEdit = (EditText) this
				.findViewById(R.id.dynamic_publishing_group_publish_content);

		gridView = (CustomGridView) this
				.findViewById(R.id.dynamic_publishing_group_imageGridView);
		
		 titleRightTv = (TextView) findViewById(R.id.title_right_tv);
		 titleRightTv.setText(getResources().getString(R.string.pulish));
		 
		 titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
		 titleMidTv = (TextView) findViewById(R.id.title_mid_tv);
		 titleMidTv.setText(getResources().getString(R.string.create_q_d));
		 
		 titleRightTv.setOnClickListener(this);
		 titleLeftIv.setOnClickListener(this);
		 // contentCountTv is looked up before the watcher is added, so it is ready by the first
		 // text change.
		 contentCountTv = (TextView) findViewById(R.id.input_text_count);
		 contentEdit.addTextChangedListener(new ContentWatcher(this));
	}

	TextView contentCountTv;
	
	@Override
	public void onBackPressed() {
		// Text that is non-blank after trim, or a photo file, triggers the discard prompt.
		// Otherwise the static picker paths, index and bitmaps are reset and the cache directory
		// is deleted before the screen closes.
		if(contentEdit.getText().toString().trim().length()>0||photoFile!=null){
			exitDialog = new MsgSelectDialog(this,"放弃此次编辑?",mHandler);
			exitDialog.show();
		}else{
			//清空图片选择时 保存的集合
			if (null != BitmapUtils.paths) {
				BitmapUtils.paths.clear();
				BitmapUtils.index = 0;
			}

			if (null != BitmapUtils.bitmaps) {
				BitmapUtils.bitmaps.clear();
			}
			//清空缓存目录
			FileUtil.deleteDir();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_back:
			// This branch finishes without clearing the BitmapUtils state, unlike the
			// title_left_iv branch below.
			if(contentEdit.getText().toString().trim().length()>0||photoFile!=null){
				//显示废弃   dialog
				exitDialog = new MsgSelectDialog(this,"放弃此次编辑?",mHandler);
				exitDialog.show();
			}else{
				finish();	
			}
			
			break;
		case R.id.title_left_iv:
			if(contentEdit.getText().toString().trim().length()>0||photoFile!=null){
				//显示废弃   dialog
				exitDialog = new MsgSelectDialog(this,"放弃此次编辑?",mHandler);
				exitDialog.show();
			}else{
				if (null != BitmapUtils.paths) {
					BitmapUtils.paths.clear();
					BitmapUtils.index = 0;
				}

				if (null != BitmapUtils.bitmaps) {
					BitmapUtils.bitmaps.clear();
				}
				finish();	
			}
			
			break;
		case R.id.title_right_tv:
			// Only an exactly empty string is rejected here, so text of only spaces passes, unlike
			// the trim test used when leaving.
			contentText = contentEdit.getText().toString();
			fileParams = new HashMap<String, String>();

			// 是否存在网络
			if (!CommonUtils.isNetworkAvailable(Dynamic_Publishing_Group.this)) {
				Toast toast = Toast.makeText(Dynamic_Publishing_Group.this, R.string.text38, Toast.LENGTH_SHORT);
				toast.show();
				return;
			}

			if (contentText == null || "".equals(contentText)) {
				Toast toast = Toast.makeText(Dynamic_Publishing_Group.this, "动态内容不能为空", Toast.LENGTH_SHORT);
				toast.show();
				return;
			}

			// map请求参数
			postParams = new HashMap<String, String>();
			postParams.put("GroupId", groupId);
			postParams.put("InfoType", "1");
			postParams.put("HuoDongAddress", "");
			postParams.put("HuoDongDate", "");
			postParams.put("InfoTitle", "");
			postParams.put("UserKey", MChatApplication.getInstance().UserKey);
			postParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);

			postParams.put("InfoContent", contentText);
			postParams.put("__VIEWSTATE",
					"SuVhDxBx0bIymwpRD66B1aWH6ITdgbzcqTqPdG2HpXldxH+2sfXWhTwtQDiW8JQsMoOrhm9cw/oP9VZ4H34re/efmeqF3dgfLHALvrY7mtTO4vUaz02itA==");
			postParams.put("Button1", "Submit");

			// 添加图片参数信息
			for (int i=0;i<BitmapUtils.paths.size();i++) {
				
				switch (i) {
				case 0:
					fileParams.put("FileUrl",BitmapUtils.paths.get(0));
					fileAllUrls = "file://"+BitmapUtils.paths.get(0);
					break;
				case 1:
				
					fileParams.put("FileUrl2",BitmapUtils.paths.get(1));
					fileAllUrls = fileAllUrls+","+"file://"+BitmapUtils.paths.get(1);
					break;
				case 2:
					fileParams.put("FileUrl3",BitmapUtils.paths.get(2));
					fileAllUrls = fileAllUrls+","+"file://"+BitmapUtils.paths.get(2);
					break;
				case 3:
					fileParams.put("FileUrl4",BitmapUtils.paths.get(3));
					fileAllUrls = fileAllUrls+","+"file://"+BitmapUtils.paths.get(3);
					break;
				case 4:
					fileParams.put("FileUrl5",BitmapUtils.paths.get(4));
					fileAllUrls = fileAllUrls+","+"file://"+BitmapUtils.paths.get(4);
					break;
				case 5:
					fileParams.put("FileUrl6",BitmapUtils.paths.get(5));
					fileAllUrls = fileAllUrls+","+"file://"+BitmapUtils.paths.get(5);
					break;

				default:
					break;
				}
				
			}
			
			Logger.log("ukw3", "fileAll============="+fileAllUrls);

			//点击保存
			if(fromFlag.equals("1")){
				Bundle bundle = new Bundle();
				bundle.putSerializable("map", (Serializable) postParams);
				bundle.putSerializable("filemap", (Serializable) fileParams);
				bundle.putString("fileAll", fileAllUrls);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(15, intent);
				if (null != BitmapUtils.paths) {
					BitmapUtils.paths.clear();
					BitmapUtils.index = 0;
				}

				if (null != BitmapUtils.bitmaps) {
					BitmapUtils.bitmaps.clear();
				}
				finish();
			}else{
				//显示发布进度
				showPublishProgress(fileParams);
			}

			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.dynamic_publishing_group);
		//清空图片选择时 保存的集合
		if (null != BitmapUtils.bitmaps) {
			BitmapUtils.bitmaps.clear();
		}
		
		if (null != BitmapUtils.paths) {
			BitmapUtils.paths.clear();
		}
		BitmapUtils.index = 0;
		
		// 初始化View
		initViews();

		launchIntent = getIntent();
		
		if(getIntent().getStringExtra("from")!=null){
			fromFlag = getIntent().getStringExtra("from");
		}
		
		// 获取group_id
		groupId = launchIntent.getStringExtra("GroupId");

		imageList = new ArrayList<Map<String, String>>();
		// 添加一个为null的占位项
		imageList.add(null);

		// 屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息

		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Columns by screen width: under 540 px gives 3, 540–1080 gives 4, and anything wider
		// gives 5. For example, 720 px gives 4.
		if(dm.widthPixels>=540&&dm.widthPixels<=1080){
			gridView.setNumColumns(4);// 设置每行列数
		}else if(dm.widthPixels<540){
			gridView.setNumColumns(3);// 设置每行列数
		}else{
			gridView.setNumColumns(5);// 设置每行列数
		}
		imageAdapter = new PhotoGridAdapter(mContext, null, dm.widthPixels,
				dm.heightPixels, mHandler,false);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 选中的时候设置gridView设置默认选择项背景
		imageAdapter.refresh();
		gridView.setAdapter(imageAdapter);
		
		
		photoDialog = new GetPhotoDialogFragment();
		
		photoDialog.setPickMode(9);
		
		// Picked photos arrive through PublishingPhotoPickCallback, and grid taps go to
		// PublishingGroupItemListener.
		photoDialog.setListener(new PublishingPhotoPickCallback(this));
		
		gridView.setOnItemClickListener(new PublishingGroupItemListener(this));
		
	}


	@Override
	public void onDestroy() {
		ImageLoader.getInstance().clear();
		
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.log("pgx", "onKeyDown=============1");
		// Back either closes the loading dialog or goes through onBackPressed; the super call
		// still runs after the dialog is closed, so the default handling may also act.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			} else{
				onBackPressed();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// refresh runs again on every return to the screen, in addition to the call in onCreate.
		imageAdapter.refresh();
	}


}
