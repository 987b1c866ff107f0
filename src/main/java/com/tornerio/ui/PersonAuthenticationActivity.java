/*
 * Screen with three ID-card photo slots (left, content, right), each with an upload-again button
 * and a sample image beside it. Intent extras decide whether a slot shows the sample's default
 * image or the add placeholder, and whether its upload-again button appears. Tapping an open slot
 * records selectedViewId and imageType before showing the photo dialog, whose listener is
 * PersonAuthPhotoCallback. Tapping upload-again resets that slot and sends an uploadAgain request
 * with the slot's image-type code, which AuthenticationCallback receives.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.auto.NewAutoBean;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.HashMap;
import java.util.Map;

public class PersonAuthenticationActivity extends CommonBaseActivity implements
		View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	int photoRequestCode = 555;
	/**
	 * 555 + 3 gives 558.
	 */
	int uploadRequestCode = photoRequestCode + 3;
	private GetPhotoDialogFragment photoDialog;
	/**
	 * Set in onClick only for slots that may take a new photo, just before the photo dialog opens.
	 */
	int selectedViewId;
	SoleImageView leftImage;
	SoleImageView rightImage;
	SoleImageView contentImage;
	private SoleImageView oppositeImage;// 身份证反面
	private SoleImageView positiveImage;// 身份证正面
	private SoleImageView holdImage;// 身份证手持照
	private CircleLoadingDialog progressDialog;

	NewAutoBean.TypesBean.SampleBean sampleBean;
	/**
	 * When a flag is true, its slot shows the sample's default image and taps on that slot do
	 * nothing.
	 */
	boolean zmUpdate;
	boolean fmUpdate;
	boolean allUpdate;

	TextView leftUploadButton;
	TextView contentUploadButton;
	TextView rightUploadButton;

	/**
	 * Stays "-1" when no isAuditStatus extra is passed. "0" blocks every slot tap, and "2" or "-1"
	 * lets a filled slot show its upload-again button.
	 */
	String auditStatus = "-1";
	/**
	 * Static, so one map is shared by every instance and outlives any single activity.
	 */
	public static Map<String, String> uploadParams = new HashMap<>();
	private String fromSource = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_auto_layout);
		initView();
	}

	private void initView() {
		if (getIntent().getStringExtra("isAuditStatus") != null) {
			auditStatus = getIntent().getStringExtra("isAuditStatus");// 审核状态
		}
		// The code below reads sampleBean without a null check, so callers must pass imgSampBean.
		if (getIntent().getSerializableExtra("imgSampBean") != null) {
			sampleBean = (NewAutoBean.TypesBean.SampleBean) getIntent()
					.getSerializableExtra("imgSampBean");// 图片样例
		}
		zmUpdate = getIntent().getBooleanExtra("isUpdateZM", false);
		fmUpdate = getIntent().getBooleanExtra("isUpdateFM", false);
		allUpdate = getIntent().getBooleanExtra("isUpdateALL", false);
		// Null when the isFrom extra is absent, because no default is applied here.
		fromSource = getIntent().getStringExtra("isFrom");
		titleView = (TextView) this.findViewById(R.id.back_name);
		titleView.setText("身份证");
		backButton = (ImageView) findViewById(R.id.imageView_back);
		this.progressDialog = new CircleLoadingDialog(this);

		leftImage = (SoleImageView) this.findViewById(R.id.left_img);
		positiveImage = (SoleImageView) this.findViewById(R.id.iv_right_sfzz);

		leftUploadButton = (TextView) this
				.findViewById(R.id.left_tv_uploadnew);

		contentImage = (SoleImageView) this.findViewById(R.id.content_img);
		oppositeImage = (SoleImageView) this.findViewById(R.id.iv_right_sfzf);
		contentUploadButton = (TextView) this
				.findViewById(R.id.content_tv_uploadnew);

		rightImage = (SoleImageView) this.findViewById(R.id.right_img);
		holdImage = (SoleImageView) this.findViewById(R.id.iv_right_sfz);
		rightUploadButton = (TextView) this
				.findViewById(R.id.right_tv_uploadnew);
		// Runs only after every view is found, since each listener is set on a view read from the
		// layout.
		setClickListeners();

		// Example: with zmUpdate true and auditStatus "2", the left slot shows the default sample
		// and its upload-again button. With auditStatus "1", the image shows but the button stays
		// hidden.
		if (zmUpdate) {
			leftImage.setImageUrl(sampleBean.getDefault());// 显示
			if (auditStatus.equals("2") || auditStatus.equals("-1")) {
				leftUploadButton.setVisibility(View.VISIBLE);
			}
		} else {
			leftImage.setImageResource(R.drawable.icon_addperson_auto);
		}
		if (fmUpdate) {
			contentImage.setImageUrl(sampleBean.getDefault());
			if (auditStatus.equals("2") || auditStatus.equals("-1")) {
				contentUploadButton.setVisibility(View.VISIBLE);
			}
		} else {
			contentImage.setImageResource(R.drawable.icon_addperson_auto);
		}
		if (allUpdate) {
			rightImage.setImageUrl(sampleBean.getDefault());
			if (auditStatus.equals("2") || auditStatus.equals("-1")) {
				rightUploadButton.setVisibility(View.VISIBLE);
			}
		} else {
			rightImage.setImageResource(R.drawable.icon_addperson_auto);
		}

		// The three sample views show their reference images whatever the update flags are.
		positiveImage.setImageUrl(sampleBean.getPositive());
		oppositeImage.setImageUrl(sampleBean.getOpposite());
		holdImage.setImageUrl(sampleBean.getHold());

		// Built last; onClick passes photoDialog to CommonUtils.showPhotoDialog, so it must exist
		// before any slot is tapped.
		initPhotoDialog();

	}

	private void setClickListeners() {
		backButton.setOnClickListener(this);
		leftImage.setOnClickListener(this);
		leftUploadButton.setOnClickListener(this);
		contentImage.setOnClickListener(this);
		contentUploadButton.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		rightUploadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.left_img:
			// The picker opens only when this slot has no uploaded image and the audit status is
			// not "0"; otherwise the method returns before the dialog.
			if (!zmUpdate && !auditStatus.equals("0")) {
				selectedViewId = v.getId();
				imageType = "3";
			} else {
				return;
			}
			CommonUtils.showPhotoDialog(this, photoDialog);
			break;
		case R.id.left_tv_uploadnew:
			// The button is hidden and the placeholder restored before the request, so the screen
			// does not wait on the server reply.
			leftUploadButton.setVisibility(View.GONE);
			leftImage.setImageResource(R.drawable.icon_addperson_auto);
			uploadAgain("3");
			break;
		case R.id.content_img:
			if (!fmUpdate && !auditStatus.equals("0")) {
				selectedViewId = v.getId();
				imageType = "4";
			} else {
				return;
			}
			CommonUtils.showPhotoDialog(this, photoDialog);
			break;
		case R.id.content_tv_uploadnew:
			contentUploadButton.setVisibility(View.GONE);
			contentImage.setImageResource(R.drawable.icon_addperson_auto);
			uploadAgain("4");
			break;
		case R.id.right_img:
			if (!allUpdate && !auditStatus.equals("0")) {
				selectedViewId = v.getId();
				imageType = "5";
			} else {
				return;
			}
			CommonUtils.showPhotoDialog(this, photoDialog);
			break;
		case R.id.right_tv_uploadnew:
			rightUploadButton.setVisibility(View.GONE);
			rightImage.setImageResource(R.drawable.icon_addperson_auto);
			uploadAgain("5");
			break;
		default:
			break;
		}
	}

	/**
	 * Holds "3", "4" or "5" for the left, content and right slots, the same codes uploadAgain
	 * sends as imgType.
	 */
	String imageType = "";

	private void initPhotoDialog() {
		photoDialog = new GetPhotoDialogFragment();
		photoDialog.setPickMode(10);
		photoDialog.setListener(new PersonAuthPhotoCallback(
				PersonAuthenticationActivity.this));
	}

	/**
	 * The URL is renzhengMethodUrl + "uploadAgain&imgType=" + code + user params. For example,
	 * code "4" yields "...uploadAgain&imgType=4" followed by buildUserParams output, and the same
	 * code goes to AuthenticationCallback.
	 */
	private void uploadAgain(final String string) {
		final String uploadAgain = ApiUrls.renzhengMethodUrl + "uploadAgain" + "&imgType="
				+ string + CommonUtils.buildUserParams();
		HttpRequestManager.getInstance().getText(uploadAgain,
				new AuthenticationCallback(PersonAuthenticationActivity.this,string));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
