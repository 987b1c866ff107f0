/*
 * Manages the user's company photo album covers, shown in a two-column grid. The intent extra
 * changeType picks the mode. In picker mode, tapping a cover returns its id through setResult and
 * closes the screen. Otherwise an add icon and an edit toggle appear, and tapping a cover opens
 * CompanyPhotoListActivity for request 103, after which the list reloads. Names for new or renamed
 * covers are typed in ChangeInfoActivity under requests 101 and 102, and each returned name starts
 * the matching server call. Deletion is confirmed through an InputDialog. ButterKnife binds the
 * views in onCreate before initView uses them and unbinds them in onDestroy.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CompanyPhotoCoverBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyPhotoCoverActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Created in initView and passed to the adapter there. onClick finds the tapped cover by
     * indexing this list with each row's tagged position.
     */
    ArrayList<CompanyPhotoCoverBean.TypesBean.DataBean> covers;
    SimpleRecyclerAdapter<CompanyPhotoCoverBean.TypesBean.DataBean> adapter;
    RecyclerView mRvContent;
    TextView mTvTitle;
    TextView mTvEdit;
    ImageView mIvRightIcon;
    ViewStub custom_empty_layout;

    private TextView emptyTitleView;

    private TextView emptySubView;

    private View emptyView;

    CircleLoadingDialog loadingDialog;
    GridLayoutManager layoutManager;
    private Unbinder unbinder;

    int screenWidth;
    /**
     * Flipped by the title-bar edit text. Each flip rebinds every row through
     * notifyDataSetChanged.
     */
    boolean editMode;

    /**
     * Read once from the intent. True means picker mode, where a tapped cover is returned to the
     * caller.
     */
    private boolean changeType;
    /**
     * The id of the cover being renamed. It is set when tv_edit_cover is tapped, and
     * onActivityResult reads it when request 102 returns, so it has to outlast the trip to
     * ChangeInfoActivity.
     */
    private int editingId;

    /**
     * Set to true in createCover before the create request is sent. Nothing in this class sets it
     * back.
     */
    boolean pendingCreate;

    private void renameCover(String coverName, int coverId) {
        // The new name is encoded and the cover id is appended as a decimal int, after the common
        // user parameters from buildUserParams.
        String url = ApiUrls.renzhengGengXinGroupUrl
                + CommonUtils.buildUserParams()
                + "&groupName=" + StringUtils.encode(coverName) + "&groupID=" + coverId;
        HttpRequestManager.getInstance().getText(url, new CompanyPhotoCoverRenameCallback(this));
    }

    /**
     * Package-private, unlike the other two server calls, so other classes in this package can
     * call it.
     */
    void deleteCover(int coverId) {
        String url = ApiUrls.renzhengDelGroupUrl
                + CommonUtils.buildUserParams()
                + "&groupID=" + coverId;
        HttpRequestManager.getInstance().getText(url, new CompanyPhotoCoverUpdateCallback(this));
    }

    private void createCover(String coverName) {
        pendingCreate = true;
        String url = ApiUrls.renzhengTianJiaGroupUrl
                + CommonUtils.buildUserParams()
                + "&groupName=" + StringUtils.encode(coverName);
        HttpRequestManager.getInstance().getText(url, new CompanyPhotoCoverUploadCallback(this));
    }

    final void initData() {
        // Unlike the create, rename and delete calls, this URL adds the user key and customer id
        // itself instead of using buildUserParams.
        String url = ApiUrls.renzhengImgListUrl + "&UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;

        HttpRequestManager.getInstance().getText(url, new CompanyPhotoCoverCallback(this));
    }

    private void initView() {
        Intent intent = getIntent();
        changeType = intent.getBooleanExtra("changeType", false);

        // Relies on ButterKnife.bind having run already, which onCreate does before calling
        // initView.
        mTvTitle.setText("公司相册");

        // In picker mode the add icon and edit text are left as the layout sets them, since no
        // create or edit is offered there.
        if (!changeType) {
            mIvRightIcon.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
            mTvEdit.setText("编辑");
        }
        covers = new ArrayList<>();
        layoutManager = new GridLayoutManager(this, 2);
        mRvContent.setLayoutManager(layoutManager);

        screenWidth = CommonUtils.getScreenWidth(this);
        adapter = new CompanyPhotoCoverAdapter(this, this, R.layout.item_photo_cover, covers);

        mRvContent.setAdapter(adapter);

        loadingDialog = new CircleLoadingDialog(this);
        // The dialog is shown before initData sends the first request.
        loadingDialog.show();

    }

    /**
     * ViewStub.inflate may run only once, so later calls to showEmpty switch visibility instead.
     */
    private boolean firstEmpty = true;

    public void showEmpty(String emptyMsg) {
        if (firstEmpty) {
            if (custom_empty_layout != null) {
                emptyView = custom_empty_layout.inflate();
                firstEmpty = false;
            }
        } else {
            // Only reached after a non-null stub was inflated. The visibility is passed on to the
            // inflated layout.
            custom_empty_layout.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(emptyMsg);
            emptySubView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 64 with data carries a typed name, in the "info" extra. Request 101
        // creates a cover with that name, and 102 renames the cover whose id is held in editingId.
        if (resultCode == 64 && data != null) {
            String coverName = data.getStringExtra("info");
            switch (requestCode) {
                case 101:
                    createCover(coverName);
                    break;
                case 102:
                    renameCover(coverName, editingId);
                    break;
            }
        }

        if (requestCode == 103 && resultCode == RESULT_OK) {
            //从相册列表返回后重新加载页面
            initData();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ll_item_cover:

                // The tag is the row's Integer position in covers.
                int position = (int) v.getTag();
                if (changeType) {

                    Intent intent = new Intent();
                    intent.putExtra("coverId", covers.get(position).getID());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, CompanyPhotoListActivity.class);
                    intent.putExtra("coverName", covers.get(position).getImagesCategoryName());
                    intent.putExtra("coverId", covers.get(position).getID());
                    // Uses request code 103 so that onActivityResult reloads the covers when the
                    // list screen returns RESULT_OK.
                    CommonUtils.startActivityForResultThrottled(this, intent, 103);
                }
                break;
            case R.id.iv_del_cover:
                int rightPos = (int) v.getTag();
                final InputDialog dialog = new InputDialog(this);
                dialog.setPromptText("是否删除封面?");
                dialog.setButtonTexts("取消", "确认");
                // The listener gets the dialog and the row position, so it can act on the right
                // cover once the user confirms.
                dialog.setListener(new PhotoDeleteDialogListener(this, dialog, rightPos));
                dialog.show();
                break;
            case R.id.title_right_iv:
                Intent intent = new Intent();
                intent.setClass(this, ChangeInfoActivity.class);
                intent.putExtra("title", "相册封面名称");
                // A limit of 15 is passed to the name-entry screen under maxCount. The same value
                // is used for renames below.
                intent.putExtra("maxCount", 15);
                intent.putExtra("fromStr", "CompanyPhotoCoverActivity");
                intent.putExtra("toastPrompt", "封面名称不能为空");
                // Request code 101 makes onActivityResult call createCover with the returned name.
                startActivityForResult(intent, 101);
                break;
            case R.id.title_right_tv:
                editMode = !editMode;
                mTvEdit.setText(editMode ? "完成" : "编辑");
                // Every row is rebound so that it matches the new editMode.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit_cover:
                // Reuses the position variable declared in the ll_item_cover case, since Java
                // switch cases share one scope.
                position = (int) v.getTag();
                editingId = covers.get(position).getID();
                // Assigns the intent variable declared in the title_right_iv case. Removing or
                // moving that declaration would stop this case from compiling.
                intent = new Intent();
                intent.setClass(this, ChangeInfoActivity.class);
                intent.putExtra("title", "相册封面名称");
                intent.putExtra("maxCount", 15);
                intent.putExtra("fromStr", "CompanyPhotoCoverActivity");
                intent.putExtra("oldContent", covers.get(position).getImagesCategoryName());
                intent.putExtra("toastPrompt", "封面名称不能为空");
                // Request code 102 makes onActivityResult rename the cover stored in editingId.
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_photo_cover);

        // Binding must happen before initView, which uses the bound views. The returned Unbinder
        // is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinds after super.onDestroy has run, releasing the view references ButterKnife set up
        // in onCreate.
        unbinder.unbind();
    }
}
