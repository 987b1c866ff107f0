/*
 * Composes a text post with photos and returns it to the caller as result extras. initViews clears
 * the static image state in BitmapUtils, sizes the photo grid by screen width, and loads the
 * current user. The publish button checks the network, checks for empty input and checks the
 * length; publishArticle then fills the Article through getRequestParams, saves it locally, packs
 * the text and image paths into the starting intent, and signals mHandler. The back key and the
 * left title button ask for confirmation through MsgSelectDialog when the draft has content.
 * selectedImages ends with a null entry that stands for the add cell, and several methods rely on
 * it being last.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.adapter.PhotoGridAdapter;
import com.tornerio.adapter.SnsImageGridAdapter;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Article;
import com.galvanix.ichat.bean.Page;
import com.galvanix.ichat.bean.SNSImage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.component.CustomGridView;
import com.galvanix.ichat.db.ArticleDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.network.HttpAPIResponser;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ArticlePublishActivity extends CommonBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		HttpAPIResponser,AdapterView.OnItemLongClickListener{

	EditText titleEdit;
	private EditText contentEdit;
	EditText publicContentEdit;
	TextView textLength;
	Context mContext = this;
	/**
	 * The trailing null added in initViews marks the add cell: getRequestParams drops the last
	 * element and onItemLongClick ignores the last position.
	 */
	ArrayList<SNSImage> selectedImages = new ArrayList<SNSImage>();
	PhotoGridAdapter gridAdapter;
	/**
	 * Given to PhotoGridAdapter; it starts with one null entry.
	 */
	private ArrayList<Map<String, String>> imageMaps = new ArrayList<Map<String, String>>();
	private Intent resultIntent;
	protected SnsImageGridAdapter photoAdapter;
	CustomGridView imageGridView;

	private GetPhotoDialogFragment photoDialog;
	private Intent serviceIntent;
	File cameraFile = null;
	private Article article = new Article();
	private User currentUser;
	private MsgSelectDialog confirmDialog;
	/**
	 * Set by onItemLongClick and consumed by onContextItemSelected.
	 */
	int longClickPosition;

	// 最近一次拍照保存的文件路径
	String imagePath = "";
	/**
	 * Checks compare against "dongtai" and "shangqing"; any other value switches the draft test to
	 * the title, public content and imagePath fields.
	 */
	String publishType = "dongtai";
	LinearLayout dongtaiLayout;

	private DisplayMetrics displayMetrics;

	/**
	 * Returns the bitmap produced by applying the rotation matrix to the input.
	 */
	public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// The rotation is in degrees, as Matrix.postRotate takes it; the whole bitmap is used as
		// the source area.
		matrix.postRotate(rotation);

		bitmap = CommonUtils.createMatrixBitmap(bitmap,
				bitmap.getWidth(), bitmap.getHeight(), matrix);

		return bitmap;
	}

	/**
	 * 字符判断
	 * @param text 要判断的文本
	 * @param textLength 最大长度
	 * @return true 超出长度
	 */
	private boolean isOverLength(String text, int textLength) {
		// The test is strictly greater: with a limit of 3000, 3000 characters pass and 3001 fail.
		return text.length()>textLength;
	}

	final void uploadImage(String url) {
		// Sends a GET to url; ArticlePublishCallback receives the result.
		HttpRequestManager.getInstance().getText(url, new ArticlePublishCallback(this));
	}

	private void initPhotoDialog() {
		photoDialog = new GetPhotoDialogFragment();
		photoDialog.setPickMode(9);
		photoDialog.setListener(new ArticlePublishPhotoCallback(this));
	}

	/**
	 * Moves the captured file into CACHE_DIR under a UUID name, remembers that path in imagePath,
	 * adds it to the shared BitmapUtils.paths, and redraws the grid.
	 */
	public void saveCapturedPhoto(Bitmap bp, File file) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		String filename = StringUtils.getUUID();
		File newFile = new File(Constant.CACHE_DIR + "/" + filename);
		file.renameTo(newFile);

		imagePath = Constant.CACHE_DIR + "/" + filename;
		Logger.log("Orion", "照相返回路径-----------" + imagePath);
		List<String> paths = BitmapUtils.paths;
		if(paths!=null){
			paths.add(imagePath);
		}
		gridAdapter.notifyDataSetChanged();
	}
	@Override
	public Map<String, Object> getRequestParams() {

		// A size above 1 means at least one real image besides the placeholder. Example: [imgA,
		// imgB, null] copies to [imgA, imgB], and that list is serialised as JSON for both
		// thumbnail and image.
		if (selectedImages.size() > 1) {

			ArrayList<SNSImage> list = new ArrayList<SNSImage>();
			list.addAll(selectedImages);
			list.remove(list.size() - 1);

			apiParams.put("thumbnail", JSON.toJSONString(list));
			apiParams.put("image", JSON.toJSONString(list));

			article.thumbnail = String.valueOf(apiParams.get("thumbnail"));
			article.image = String.valueOf(apiParams.get("image"));

			list.clear();
		}

		// The content field holds a nested JSON object with the text, the user name, the icon and
		// the device model.
		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("content", contentEdit.getText().toString().trim());
		contentMap.put("name", currentUser.name);
		contentMap.put("icon", currentUser.icon);
		contentMap.put("device", Build.MODEL);

		apiParams.put("content", JSON.toJSONString(contentMap));

		apiParams.put("account", currentUser.account);
		apiParams.put("type", 0);

		// The article fields mirror the params as strings, so type 0 is stored as "0".
		article.content = String.valueOf(apiParams.get("content"));
		article.account = String.valueOf(apiParams.get("account"));
		article.type = String.valueOf(apiParams.get("type"));

		return apiParams;
	}

	public void hideKeyboard() {
		View decorView = getWindow().peekDecorView();
		if (null != decorView) {
			CommonUtils.hideKeyboard(mContext, decorView);
		}
	}

	public void publishArticle() {
		// Called for its side effect of filling article; the returned map is not used here.
		getRequestParams();
		// gid and timestamp come from two separate clock reads, so they can differ by a
		// millisecond.
		article.gid = String.valueOf(System.currentTimeMillis());
		article.timestamp = String.valueOf(System.currentTimeMillis());
		ArticleDBManager.getManager().save(article);

		resultIntent.putExtra("TxtContent",contentEdit.getText().toString());

		List<String> paths = BitmapUtils.paths;
		String fullPath = "";
		// Multiple paths are joined with commas: ["/c/a", "/c/b"] becomes "/c/a,/c/b".
		if(paths!=null&&paths.size()==1){//一张图片
			fullPath = BitmapUtils.paths.get(0);
		} else if(paths!=null&&paths.size()>1){//多张图片，用逗号拼接
			for(int i = 0;i<BitmapUtils.paths.size();i++){
				if(i==0){
					fullPath = BitmapUtils.paths.get(i);
				}else{
					fullPath = fullPath + "," + BitmapUtils.paths.get(i);
				}
			}
		}
		Logger.log("Orion", "上传图片------------" + fullPath);
		resultIntent.putExtra("imgPath", fullPath);

		// "Img1" is an empty string when there are no paths and a string list otherwise; null
		// paths leave it unset, so readers must handle both types.
		if(paths!=null&&paths.size()==0){
			resultIntent.putExtra("Img1", "");
		} else if(paths!=null&&paths.size()>0){
			ArrayList<String> imageList = new ArrayList<String>();
			for(int i = 0;i<BitmapUtils.paths.size();i++){
				imageList.add(BitmapUtils.paths.get(i));
			}
			resultIntent.putStringArrayListExtra("Img1", imageList);
		}

		resultIntent.putExtra("activity", "ArticlePublishActivity");
		setResult(Activity.RESULT_OK, resultIntent);

		// Removing first leaves at most one 123654 message queued.
		mHandler.removeMessages(123654);
		mHandler.sendEmptyMessage(123654);
		// The static lists are shared, so they are cleared and the index reset to 0 so the next
		// draft starts empty.
		selectedImages.clear();
		if(BitmapUtils.paths!=null){
			BitmapUtils.paths.clear();
			BitmapUtils.index = 0;
		}
		if(BitmapUtils.bitmaps!=null){
			BitmapUtils.bitmaps.clear();
		}
	}

	private Handler mHandler = new ArticlePublishHandler(this);
	private String pendingText = "";
	private SNSImage pendingImage = null;

	@Override
	protected void onResume() {
		super.onResume();
		// The grid adapter re-reads its data each time the activity comes back to the front.
		gridAdapter.refresh();
	}

	public void initViews() {

		textLength = (TextView) findViewById(R.id.text_length);
		dongtaiLayout = (LinearLayout) findViewById(R.id.dongtai_layout);
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.title_right_tv)).setText(R.string.fabu);
		findViewById(R.id.title_right_tv).setOnClickListener(this);
		imageGridView = (CustomGridView) findViewById(R.id.imageGridView);
		((TextView) findViewById(R.id.title_mid_tv))
				.setText(R.string.title);

		contentEdit = (EditText) findViewById(R.id.content);
		contentEdit.addTextChangedListener(new ArticleContentWatcher(this));
		titleEdit = (EditText) findViewById(R.id.edit_workmate_title);
		publicContentEdit = (EditText) findViewById(R.id.public_content);
		
		// 清除之前缓存的图片路径和图片
		if(BitmapUtils.paths!=null){
			BitmapUtils.paths.clear();
		}
		if(BitmapUtils.bitmaps!=null){
			BitmapUtils.bitmaps.clear();
		}
		// Placeholder entries for the add cell.
		selectedImages.add(null);
		imageMaps.add(null);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


		// Columns follow screen width: below 540 px gives 3, 540 to 1080 gives 4, above 1080 gives
		// 5. A 720 px screen gets 4.
		if (displayMetrics.widthPixels >= 540 && displayMetrics.widthPixels <= 1080){
			imageGridView.setNumColumns(4);
		}else if (displayMetrics.widthPixels < 540){
			imageGridView.setNumColumns(3);
		}else if (displayMetrics.widthPixels > 1080){
			imageGridView.setNumColumns(5);
		}

		gridAdapter = new PhotoGridAdapter(mContext, imageMaps, displayMetrics.widthPixels, displayMetrics.heightPixels, mHandler, false);
		imageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridAdapter.refresh();
		imageGridView.setAdapter(gridAdapter);
		imageGridView.setOnItemClickListener(this);

		// getRequestParams reads this user's name, icon and account, so publishing requires a
		// current user.
		this.currentUser = UserDBManager.getManager().getCurrentUser();

		initPhotoDialog();
		contentEdit.requestFocus();
	}

	@Override
	public void onBackPressed() {

		// Leaving with unsaved text or images opens the confirmation dialog, which reports back
		// through mHandler; an empty draft finishes at once.
		if (publishType.equals("dongtai")||publishType.equals("shangqing")) {
			if (contentEdit.getText().toString().trim().length() > 0||(BitmapUtils.paths!=null&&BitmapUtils.paths.size()>0)) {
				confirmDialog = new MsgSelectDialog(mContext, getResources()
						.getString(R.string.text64),mHandler);
				confirmDialog.show();
			} else {
				finish();
			}
		} else {
			if (titleEdit.getText().toString().trim().length()>0||publicContentEdit.getText().toString().trim().length()>0||!imagePath.equals("")) {
				confirmDialog = new MsgSelectDialog(
						this,
						getResources()
								.getString(R.string.text64),
						mHandler);
				confirmDialog.show();
			} else {
				finish();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_iv:
			hideKeyboard();
			if (publishType.equals("dongtai")||publishType.equals("shangqing")) {
				if (contentEdit.getText().toString().trim().length() > 0||(BitmapUtils.paths!=null&&BitmapUtils.paths.size()>0)) {
					confirmDialog = new MsgSelectDialog(
							mContext,
							mContext.getResources().getString(R.string.text64),
							mHandler);
					confirmDialog.show();
				} else {
					finish();

				}
			} else {
				if (titleEdit.getText().toString().trim().length()>0||publicContentEdit.getText().toString().trim().length()>0||!imagePath.equals("")) {
					confirmDialog = new MsgSelectDialog(
							this,
							mContext.getResources()
									.getString(R.string.text64),
							mHandler);
					confirmDialog.show();
				} else {
					finish();
				}
			}
			break;
		case R.id.title_right_tv:
			hideKeyboard();
			// Checks run in order: network, then emptiness (no paths and blank text), then length
			// over 3000. The empty check only applies when BitmapUtils.paths is non-null.
			if (!AppTools.netWorkAvailable(this)) {
				Toast toast = Toast.makeText(this, "网络连接不可用,请设置网络",
						Toast.LENGTH_SHORT);
				toast.show();
			} else if (BitmapUtils.paths!=null&&BitmapUtils.paths.size() == 0
					&& StringUtils.isEmpty(contentEdit.getText().toString().trim())) {
				Toast toast = Toast.makeText(this, R.string.text66,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if(isOverLength(contentEdit.getText().toString().trim(),3000)){
				Toast toast = Toast.makeText(this,R.string.text100,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else {
				showProgressDialog(getResources().getString(
						R.string.text73));
				publishArticle();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_publish);
		initViews();
		// The result extras are added to the intent that started this activity, and that same
		// intent is returned through setResult.
		resultIntent = getIntent();
		MChatApplication.addActivity(this);
		serviceIntent = new Intent();
		serviceIntent.setClass(this, HttpPostFormService.class);

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// This id matches the item added in onCreateContextMenu.
		case 0x7FFFFFFF:
			selectedImages.remove(longClickPosition);
			// Re-adds the null placeholder when missing so the add cell remains at the end.
			if (selectedImages.isEmpty() || selectedImages.get(selectedImages.size() - 1) != null) {
				selectedImages.add(null);
			}
			cameraFile = null;
			imagePath = "";
			// A new SnsImageGridAdapter replaces whatever adapter the grid had.
			photoAdapter = new SnsImageGridAdapter(this,selectedImages);
			imageGridView.setAdapter(photoAdapter);
			break;
		}
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Adds the delete entry in group 1 with order 1.
		menu.add(1, 0x7FFFFFFF, 1, R.string.delete);
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onDestroy() {
		ImageLoader.getInstance().clearMemoryCache();
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onFailed(Exception ex) {
		hideProgressDialog();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (publishType.equals("dongtai")||publishType.equals("shangqing")) {
			// A position equal to the bitmap count is the add cell. Example with 2 bitmaps:
			// positions 0 and 1 open PhotoActivity with that index as "ID", and position 2 opens
			// the photo dialog.
			if (position != BitmapUtils.bitmaps.size()) {
				Intent intent = new Intent(mContext,
						PhotoActivity.class);
				intent.putExtra("ID", position);
				startActivity(intent);
				return;
			} else if (position == 6) {
				return;
			}
		}
		CommonUtils.showPhotoDialog(this, photoDialog);

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The placeholder's long press is consumed here; any other position is remembered for the
		// delete action.
		if (selectedImages.size() - 1 == position) {
			return true;
		}
		longClickPosition = position;
		return false;
	}

	@Override
	public void onRequest() {
		showProgressDialog(getResources().getString(R.string.text73));
	}

	@Override
	public void onSuccess(Object result, List<?> items, Page p, String code, String message) {
		hideProgressDialog();
		// Only code 200 saves and finishes; any other code just hides the progress dialog. Here
		// "Img1" carries the thumbnail JSON string, or "" when it is null.
		if (CIMConstant.ReturnCode.CODE_200.equals(code)) {
			article.gid = String.valueOf(System.currentTimeMillis());
			article.timestamp = String.valueOf(System.currentTimeMillis());
			ArticleDBManager.getManager().save(article);
			resultIntent.putExtra("TxtContent",contentEdit.getText().toString());
			//判断null
			String thumbnail = article.thumbnail;
			if(thumbnail==null){
				resultIntent.putExtra("Img1","");
			} else {
				resultIntent.putExtra("Img1", thumbnail);
			}

			resultIntent.putExtra("activity", "ArticlePublishActivity");
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
			selectedImages.clear();
		}
	}

}
