/*
 * Dialog for entering a name and choosing an icon image, with a text field, a tappable image and
 * two buttons. The constructors cast the context to FragmentActivity and build the views. Tapping
 * the image opens a photo-picker fragment in mode 10, with a callback that holds this dialog. The
 * right button reports the trimmed text and the category to the listener. setTitle, setButtonTexts
 * and setBitmap change the views after construction.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * 编辑或修改商品时候的产品图标选择对话框
 */
public class ImageUploadDialog extends Dialog implements View.OnClickListener {

    private SoleImageView imageView;
    /**
     * title is set only by setTitle, and the right button checks it; content holds the initial
     * name passed to the three-argument constructor.
     */
    private String title, content, placeholder = "";
    EditText inputEdit;
    private FragmentActivity activity;
    /**
     * Package-visible and never assigned in this class; onConfirm receives it as it stands, which
     * may be null.
     */
    String category;

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The stored string is the one the right button compares against.
        this.title = title.toString();

        TextView uploadType = (TextView) findViewById(R.id.dialogTitle);
        uploadType.setText(title);
    }
    private ImageDialogListener listener;

    public void setListener(ImageDialogListener listener) {
        this.listener = listener;
    }

    public interface ImageDialogListener {
        void onConfirm(String trim, String category);

        void onCancel();
    }

    public void setButtonTexts(CharSequence left, CharSequence right) {
        TextView leftText = (TextView) findViewById(R.id.dialogLeftBtn);
        leftText.setText(left);
        TextView rightText = (TextView) findViewById(R.id.dialogRightBtn);
        rightText.setText(right);
    }

    /**
     * @param context 必须是 FragmentActivity
     */
    public ImageUploadDialog(Context context) {
        super(context, R.style.custom_dialog);
        // Any context that is not a FragmentActivity throws ClassCastException here.
        activity = (FragmentActivity) context;
        initViews();
    }

    /**
     * 带有初始名称和图标的构造函数
     * @param context 必须是 FragmentActivity
     * @param title 初始名称
     * @param imageUrl 初始图标地址，为空时显示默认图片
     */
    public ImageUploadDialog(Context context, String title, String imageUrl) {
        super(context, R.style.custom_dialog);
        activity = (FragmentActivity) context;
        initViews();
        this.content = title;
        inputEdit.setText(title);
        // Puts the cursor after the initial text; title must be non-null for both calls.
        inputEdit.setSelection(title.length());
        if (StringUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(R.drawable.shangqing_add_picture);
        } else {
            imageView.setProductCategoryImageUrl(imageUrl);
        }

    }

    private void initViews() {

        // initViews must run before any other view access, because inputEdit and imageView are
        // assigned only here.
        setContentView(R.layout.custom_upload_img_dialog);
        findViewById(R.id.dialogLeftBtn).setOnClickListener(this);
        findViewById(R.id.dialogRightBtn).setOnClickListener(this);
        inputEdit = (EditText) findViewById(R.id.my_edittext);
        //         限制编辑框的长度
        inputEdit.addTextChangedListener(new LengthLimitWatcher(this));
        imageView = (SoleImageView) findViewById(R.id.dialog_add_img_iv);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_add_img_iv:
                GetPhotoDialogFragment dialogFragment = new GetPhotoDialogFragment();
                dialogFragment.setPickMode(10);
                dialogFragment.setListener(new PhotoSelectCallback(this));
                CommonUtils.showPhotoDialog(activity, dialogFragment);
                break;
            case R.id.singBtn:
                listener.onConfirm(inputEdit.getText().toString().trim(), category);
                break;
            // The button cases call the listener without a null check, so setListener must be
            // called before the dialog is used.
            case R.id.dialogLeftBtn:
                listener.onCancel();
                break;
            case R.id.dialogRightBtn:
                // Confirm is blocked with a toast when no category is set, unless the title was
                // set to the edit-category text; for example, with that title and a null category
                // it still confirms, passing null.
                if (TextUtils.isEmpty(category) && !"编辑分类".equals(title)) {
                    Toast.makeText(getContext(), "请选择分类图标", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onConfirm(inputEdit.getText().toString().trim(), category);
                break;
            default:
                break;
        }
    }

}
