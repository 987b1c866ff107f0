/*
 * Shows a dialog with a QR code and optional profile details: name, address, sex icon, avatar and
 * company. Callers fill the fields or setters and then call show, which binds the profile views,
 * builds the code and only then displays the window. generateQrCode encodes content joined with
 * extraContent when content is set. Otherwise it uses imageUrl, either loaded as a picture or
 * encoded, depending on displayMode, and if neither is set it shows a failure toast. A touch
 * release on the content dismisses the dialog, and a long press on the code opens a save prompt
 * whose SavePictureTask writes a JPEG to external storage off the UI thread.
 */
package com.tornerio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.image.loader.ImageLoader;
import app.common.qrcode.encoding.QrCodeEncoder;

import com.tornerio.utils.Logger;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class QrCodeDialog extends Dialog implements View.OnTouchListener {

	private LayoutInflater inflater;
	private RelativeLayout parentLayout;
	private WindowManager.LayoutParams windowParams;
	private int touchDownY = 0;
	private int touchUpY = 0;
	private int originX = 0;
	private int originY = 0;

	private View rootView;
	private ImageView qrImageView;
	public ImageView sexImageView;
	private TextView nameView;
	private TextView addressView;
	private RelativeLayout infoLayout;		//用户资料布局

	SoleImageView codeImageView;
	Context context;
	private int displayMode = -1;		//显示模式，判断二维码能否显示成图片形式

	public String content;

	private String companyName;

	public String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String avatarUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String name;

	public String getSex() {
		return sex;
	}

	public String sex;

	public String imageUrl;

	public String extraContent;

	public QrCodeDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		inflater = (LayoutInflater)this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.scan_qr_code_show, null);
		// The root view takes every touch through onTouch, so a release anywhere inside dismisses
		// the dialog; setCanceledOnTouchOutside covers taps outside it.
		rootView.setOnTouchListener(this);
		setContentView(rootView);
		DisplayMetrics dm = new DisplayMetrics();
		parentLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_parent);
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// With CENTER gravity, the x and y values shift the window away from the centre instead of
		// placing it absolutely.
		windowParams = getWindow().getAttributes();
		windowParams.gravity = Gravity.CENTER;
		windowParams.x = 1;
		windowParams.y = 16;
		getWindow().setWindowAnimations(R.style.path_dialog_anim);
		this.setCanceledOnTouchOutside(true);

		// findViews runs after setContentView because companyTextView is looked up on the dialog
		// window, not on rootView.
		findViews();
	}

	/**
	 * 生成二维码并显示
	 */
	public void generateQrCode(){

		// Content takes priority: when it is non-empty, imageUrl is ignored and the method returns
		// after this branch.
		if(!StringUtils.isEmpty(getContent())){
			try {
				// Both parts are trimmed and joined by &&, so content "a " with extraContent "b"
				// gives "a&&b". extraContent must be set whenever content is, since a null one
				// throws here.
				String uri = getContent().toString().trim()+"&&"+getExtraContent().toString().trim();
				Logger.log("Hanxiaolu", "二维码扫描内容"+uri);
				if(!(uri.equals(""))){
					Bitmap qrCodeBitmap = QrCodeEncoder.createQrCode(uri, 600);
					this.codeImageView.setImageBitmap(qrCodeBitmap);
				}else{
					Toast.makeText(context, "Text can not be empty", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (WriterException e) {
				e.printStackTrace();
			}
			return;
		}

		//加载网络图片二维码
		if(!StringUtils.isEmpty(getImageUrl())){

			try {
				Logger.log("Hanxiaolu", "二维码扫描内容"+getImageUrl());

				// A displayMode of 0 loads imageUrl as a picture through SoleImageView. Any other
				// value, including the default -1, encodes the URL string itself into a code.
				if(displayMode == 0){
					codeImageView.setImageUrl(getImageUrl());
				}else{
					Bitmap qrCodeBitmap = QrCodeEncoder.createQrCode(getImageUrl(), 600);
					this.codeImageView.setImageBitmap(qrCodeBitmap);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return;
		}

		// This is reached only when both content and imageUrl are empty.
		Toast.makeText(context, "生成失败,请检查网络", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 设置显示二维码模式，判断是用图片来显示，还是生成二维码形式显示。0为图片显示
	 */
	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	/**
	 * Uses name as the prompt title, or a default save title when name is empty. It hands both
	 * this dialog and the prompt to QrDialogClickListener.
	 */
	public void showSaveDialog(Activity activity, String name){
		InputDialog inputDialog = new InputDialog(activity);
		if(TextUtils.isEmpty(name)){
			inputDialog.setPromptText("保存二维码");
		}else{
			inputDialog.setPromptText(name);
		}

		inputDialog.setButtonTexts("取消", "保存图片");

		inputDialog.setListener(new QrDialogClickListener(this, inputDialog));
		inputDialog.show();
	}

	/**
	 * 保存图片后台处理程序
	 */
	class SavePictureTask extends AsyncTask<Bitmap, Void, String>{

		@Override
		protected String doInBackground(Bitmap... params) {		//在子线程中运行
			// The result starts as the failure message and switches to success only after the file
			// is written and closed, so any exception on the way returns failure.
			String result = context.getResources().getString(R.string.save_picture_failed);
			try {
				String sdcardPath = Environment.getExternalStorageDirectory()
						.toString();
				// Files go under a fixed folder on external storage, which mkdirs creates together
				// with any missing parent folders on first use.
				String path = sdcardPath + "/com.sample.qrapp/scan_qr";
				File file = new File(path);
				if (!file.exists()) {
					file.mkdirs();
				}
				
				// The file name is the current time in milliseconds, so each save creates a new
				// file.
				File mediaFile = new File(file.getAbsolutePath(), new Date().getTime() + ".jpg");
				
				FileOutputStream fileOutputStream = new FileOutputStream(
						mediaFile);
				// 图片保存到SDCard
				params[0].compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
				
				result = context.getResources().getString(R.string.save_picture_succeed);
				// 刷新MediaStore
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(mediaFile));
				context.sendBroadcast(intent);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {		//运行UI线程中运行
			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
			// Runs on the UI thread after the save ends, so the drawing cache of the code view is
			// switched off there.
			codeImageView.setDrawingCacheEnabled(false);
		}
		
		
	}

	/**
	 * 按键监听
	 */
	private DialogInterface.OnKeyListener keyListener = new QrDialogKeyListener(this);
	/**
	 * Called once from the constructor; bindViews and generateQrCode depend on the views it sets.
	 */
	public void findViews() {
		sexImageView = (ImageView) rootView.findViewById(R.id.sex_img);
		infoLayout = (RelativeLayout) rootView.findViewById(R.id.scan_qr_code_info_layout);
		nameView = (TextView) rootView.findViewById(R.id.scan_qr_code_show_name);
		addressView = (TextView) rootView.findViewById(R.id.scan_qr_code_show_address);
		codeImageView = (SoleImageView) rootView
				.findViewById(R.id.scan_qr_code_show_codeimageview);
		companyTextView = (TextView) findViewById(R.id.textView1);		// 所在公司
	}

	public void bindViews() {
		qrImageView = (ImageView) rootView
				.findViewById(R.id.scan_qr_code_show_iamge);
		// Name and address are set even when null, which leaves the text views empty.
		nameView.setText(getName());
		addressView.setText(getAddress());
		
		// The info block shows when either a name or QR content is present; otherwise GONE removes
		// it from the layout.
		if(StringUtils.isNotEmpty(getName()) || StringUtils.isNotEmpty(getContent())){
			infoLayout.setVisibility(View.VISIBLE);
			infoLayout.invalidate();
		}else{
			infoLayout.setVisibility(View.GONE);
		}
		
		
		// Sex "1" picks the male icon and "2" the female icon; any other value leaves the
		// background as it was.
		if(getSex()!=null && getSex().length()>0){
					if(getSex().equals("1")){
						sexImageView.setBackgroundResource(R.drawable.man);
					}
					if(getSex().equals("2")){
						sexImageView.setBackgroundResource(R.drawable.girl);
					}
		}
		if(getAvatarUrl()!=null && getAvatarUrl().length()>0){
			ImageLoader.display(getAvatarUrl(), this.qrImageView, 0);
		}

		//保存图片监听
		codeImageView.setOnLongClickListener(new QrLongClickListener(this));
		// The company row is only ever made visible here, so a later empty companyName leaves any
		// earlier text showing.
		if(!TextUtils.isEmpty(companyName)){
			TextView companyNameTv = (TextView) rootView.findViewById(R.id.tv_company_name);
			companyNameTv.setVisibility(View .VISIBLE);
			companyNameTv.setText(companyName);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Returning true for the down event keeps the later up event coming to this listener;
		// every ACTION_UP dismisses the dialog, whatever the drag direction.
		case MotionEvent.ACTION_DOWN:
			touchDownY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			dismiss();
			touchUpY = (int) event.getY();
			if (touchUpY - touchDownY > 0) {
			} else {
			}
			break;
		}
		return true;
	}

	@Override
	public void show() {
		// Views are bound and the code is generated before super.show, so the dialog appears
		// already filled; showing it again rebuilds both from the current fields.
		bindViews();
		generateQrCode();
		super.show();
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getExtraContent() {
		return extraContent;
	}

	public void setExtraContent(String extraContent) {
		this.extraContent = extraContent;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * 隐藏用户资料布局
	 */
	public void hideInfoLayout(){
		this.infoLayout.setVisibility(View.GONE);
	}

	/**
	 * 所在公司
	 */
	private TextView companyTextView;

	/**
	 * Writes to the textView1 view found in findViews, which is separate from the tv_company_name
	 * row that bindViews fills from companyName.
	 */
	public void setCompanyText(String companyName){
		companyTextView.setText(companyName);
	}
}
