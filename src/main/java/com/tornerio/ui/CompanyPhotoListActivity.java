/*
 * Shows the photos of one group, identified by the coverId intent extra, in a three-column grid,
 * and lets the user add, delete and move them. onCreate binds the views, initView builds the
 * adapter over dataList and reads the extras, and initData asks the server for the list. Taps on a
 * photo, the title button and the bottom bar all reach onClick, which switches on the view id. A
 * select mode marks photos for delete or move. Photos picked in the dialog are read from
 * BitmapUtils.paths in onResume, shown at once as local entries, then uploaded.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CompanyPhotoListBean;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.LoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.ToastUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyPhotoListActivity extends CommonBaseActivity implements View.OnClickListener {


    /**
     * Backing list shared by reference with PhotoAdapter, so each change here is followed by
     * notifyDataSetChanged to redraw the grid.
     */
    ArrayList<CompanyPhotoListBean.TypesBean.DataBean> dataList = new ArrayList<>();
    /**
     * URLs handed to ImagePagerActivity, where the tapped grid position is used as the start
     * index; addPhoto with zoom false prepends matching entries here.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    RecyclerView mRvContent;
    TextView mTvTitle;
    TextView mTvMovePic;
    TextView mTvDelPic;
    TextView mTvAddPic;

    TextView mTvRight;
    View mViewDivideLine;
    RelativeLayout mRlSelectBottom;

    /**
     * Group id from the intent, 0 if absent; sent as id when listing and uploading, and as groupID
     * when moving.
     */
    private int coverId;
    private String coverName;
    PhotoAdapter adapter;
    /**
     * Screen width minus 5dp, split into thirds by the adapter: on a 1080px screen at density 3
     * this is 1080-15=1065, and each cell is 1065/3-15=340px square.
     */
    private int imageWidth;

    private boolean selectMode;
    TextView mTvSelectDesc;
    /**
     * Kept in step with taps in onPhotoClick and reset only when select mode is entered; move and
     * delete refuse to start while it is zero or less.
     */
    private int selectedCount = 0;

    LoadingDialog loadingDialog;

    private GetPhotoDialogFragment getPhotoDialog;

    ViewStub emptyViewStub;
    private View emptyView;            //自定义的空数据页面
    private TextView emptyTitleView, emptyDescView;      //自定义的空数据页面
    /**
     * A ViewStub can be inflated only once, so after the first inflate this flag sends later calls
     * to the visibility branch instead.
     */
    boolean needInflate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_photo_list);
        ButterKnife.bind(this);

        // initView has to run first, because initData shows the loadingDialog that initView
        // creates.
        initView();
        initData();
    }

    /**
     * PageSize 1000 fetches the whole group in one request; the reply is handled by
     * CompanyPhotoListCallback.
     */
    final void initData()
    {
        loadingDialog.show();

        String url =ApiUrls.renzhengCompanyImgsUrl +
                "&UserKey=" + MChatApplication.getInstance().UserKey  +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                "&id="+coverId+
                "&PageSize=1000";
        HttpRequestManager.getInstance().getText(url, new CompanyPhotoListCallback(this));

    }

    /**
     * Puts local files at the front of the grid with ID -1 so they appear before the upload
     * finishes. With zoom true only imagePath is added; otherwise each non-empty entry of
     * BitmapUtils.paths is inserted at index 0, which reverses their order: paths [a, b] end up as
     * b, a.
     */
    final void addPhoto(boolean zoom, String imagePath){
        if (zoom){
            CompanyPhotoListBean.TypesBean.DataBean dataBean = new CompanyPhotoListBean.TypesBean.DataBean();
            dataBean.setID(-1);
            dataBean.setChoose(false);
            dataBean.setImagesUrl("file://"+imagePath);
            dataList.add(0, dataBean);
        }
        else{
            for (int i = 0; i < BitmapUtils.paths.size(); i++) {
                if (!TextUtils.isEmpty(BitmapUtils.paths.get(i))) {

                    CompanyPhotoListBean.TypesBean.DataBean dataBean = new CompanyPhotoListBean.TypesBean.DataBean();
                    dataBean.setID(-1);
                    dataBean.setChoose(false);
                    dataBean.setImagesUrl("file://"+BitmapUtils.paths.get(i));
                    dataList.add(0, dataBean);

                    imageUrls.add(0, dataBean.getImagesUrl());
                }
            }
        }



        adapter.notifyDataSetChanged();

    }

    /**
     * Leaves select mode first, then gathers the ids of all chosen items into a comma list and
     * clears their flags, so the grid comes back unmarked.
     */
    final void deleteSelectedPhotos(){
        this.setNormalMode(true);

        String ids = "&ids=";
        boolean isSelected = false;
        for (CompanyPhotoListBean.TypesBean.DataBean data:dataList
             ) {
            if (data.isChoose()){
                ids += data.getID()+",";
                isSelected = true;
                data.setChoose(false);
            }
        }

        // With nothing chosen no request is sent, though select mode has already been left.
        if (!isSelected){
            return;
        }
        adapter.notifyDataSetChanged();


        // Drops the trailing comma: "&ids=12,15," becomes "&ids=12,15".
        ids = ids.substring(0,ids.length()-1);
        String url =ApiUrls.COMPANY_PHOTO_DELETE_URL +ids+
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                "&UserKey=" + MChatApplication.getInstance().UserKey;
        HttpRequestManager.getInstance().getText(url, new CompanyPhotoDeleteCallback(this));
    }

    /**
     * Same gathering as deleteSelectedPhotos, but the ids go out as id, with this group as groupID
     * and the target group from CompanyPhotoCoverActivity as localGroup.
     */
    private void moveSelectedPhotos(int localGroup){
        this.setNormalMode(true);

        String ids = "&id=";
        boolean isSelected = false;
        for (CompanyPhotoListBean.TypesBean.DataBean data:dataList
                ) {
            if (data.isChoose()){
                ids += data.getID()+",";
                isSelected = true;
                data.setChoose(false);
            }
        }

        if (!isSelected){
            return;
        }
        adapter.notifyDataSetChanged();


        ids = ids.substring(0,ids.length()-1);
        String url =ApiUrls.COMPANY_PHOTO_MOVE_URL +ids+ "&groupID="+this.coverId+
                "&localGroup=" + localGroup +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                "&UserKey=" + MChatApplication.getInstance().UserKey;
        HttpRequestManager.getInstance().getText(url, new CompanyPhotoListMoveCallback(this));
    }

    /**
     * Sets selectMode to the opposite of setNormal and swaps the add button for the select bar and
     * divider, or back again.
     */
    private void setNormalMode(boolean setNormal){

        selectMode = !setNormal;

        if (setNormal){
            mTvAddPic.setVisibility(View.VISIBLE);
            mRlSelectBottom.setVisibility(View.GONE);
            mViewDivideLine.setVisibility(View.GONE);
        }
        else{
            mTvAddPic.setVisibility(View.GONE);
            mRlSelectBottom.setVisibility(View.VISIBLE);
            mViewDivideLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaving select mode clears every choose flag, but selectedCount is reset only on entry. The
     * flip before each setNormalMode call is then overwritten by setNormalMode with the same
     * value.
     */
    private void toggleSelectMode(){

        if (selectMode){
            selectMode = !selectMode;
            setNormalMode(true);
            mTvRight.setText("选择");

            for (CompanyPhotoListBean.TypesBean.DataBean data:dataList
                    ) {
                data.setChoose(false);
            }
        }
        else{
            selectMode = !selectMode;
            setNormalMode(false);
            mTvRight.setText("取消");
            selectedCount = 0;
            mTvSelectDesc.setText("选择图片");
        }

        adapter.notifyDataSetChanged();
    }

    private void initView() {

        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        loadingDialog = new LoadingDialog(this);
        coverId = this.getIntent().getIntExtra("coverId",0);
        coverName = this.getIntent().getStringExtra("coverName");

        adapter = new PhotoAdapter(this,R.layout.item_company_photo_list, dataList);
        // Three columns match the imageWidth/3 cell size set in PhotoAdapter.
        mRvContent.setLayoutManager(new GridLayoutManager(this,3));
        mRvContent.setAdapter(adapter);

        imageWidth = CommonUtils.getScreenWidth(this) -
                CommonUtils.dp2px(this.getApplicationContext(),5);

        mTvTitle.setText(coverName);

        mTvRight.setText("选择");
        mTvRight.setVisibility(View.GONE);

        getPhotoDialog = new GetPhotoDialogFragment();
        // The listener is given this activity so that it can act on the chosen photos.
        getPhotoDialog.setListener(new CompanyPhotoSelectedListener(this));
    }

    /**
     * In select mode a tap toggles the item and updates the counter text, e.g. choosing two photos
     * shows "已选择2张图片". Otherwise it opens the pager at the tapped position.
     */
    private void onPhotoClick(int position){
        if (selectMode){
            CompanyPhotoListBean.TypesBean.DataBean dataBean = dataList.get(position);
            dataBean.setChoose(!dataBean.isChoose());
            adapter.notifyDataSetChanged();

            if (dataBean.isChoose()){
                selectedCount ++;
            }
            else selectedCount --;

            if (selectedCount > 0){
                mTvSelectDesc.setText("已选择" + selectedCount + "张图片");
            }
            else mTvSelectDesc.setText("选择图片");
        }
        else{
            Intent imagePagerIntent = new Intent(CompanyPhotoListActivity.this,ImagePagerActivity.class);
            imagePagerIntent.putExtra("imageList",imageUrls);
            imagePagerIntent.putExtra("imagePosition",position);
            imagePagerIntent.putExtra("hidePoint",true);
            startActivity(imagePagerIntent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_iv:
                this.finish();
                break;

            case R.id.iv_photo:
                // The position comes from the tag that PhotoAdapter attaches with
                // setClickListenerWithTag.
                int position = (int) view.getTag();
                onPhotoClick(position);
                break;

            case R.id.title_right_tv:
                toggleSelectMode();
                break;

            case R.id.tv_add_pic:
                getPhotoDialog.setPickMode(9);
                CommonUtils.showPhotoDialog(this,getPhotoDialog);
                break;

            case R.id.tv_move_pic:
                if (selectedCount <= 0){
                    ToastUtils.showMessage("请选择图片");
                    return;
                }

                Intent intent = new Intent(this, CompanyPhotoCoverActivity.class);
                intent.putExtra("changeType",true);
                // Request code 0x100 is matched in onActivityResult, which then moves the chosen
                // photos to the group picked there.
                CommonUtils.startActivityForResultThrottled(this, intent, 0x100);
                break;

            case R.id.tv_del_pic:
                if (selectedCount <= 0){
                    ToastUtils.showMessage("请选择图片");
                    return;
                }

                InputDialog dialog = new InputDialog(this);
                dialog.setPromptText("是否删除图片?");
                dialog.setButtonTexts("取消", "确认");
                // Deletion is started from PhotoListDialogListener on confirm, not here.
                dialog.setListener(new PhotoListDialogListener(this, dialog));
                dialog.show();
                break;
        }
    }

    /**
     * Binds each DataBean to a square cell and a selection overlay; clicks are routed back to the
     * activity's onClick.
     */
    class PhotoAdapter extends SimpleRecyclerAdapter<CompanyPhotoListBean.TypesBean.DataBean>{

        public PhotoAdapter(Context context, int layoutId, List<CompanyPhotoListBean.TypesBean.DataBean> datas){
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, CompanyPhotoListBean.TypesBean.DataBean dataBean){
            ImageView mIvPhoto = (ImageView) holder.findView(R.id.iv_photo);  //内容
            RelativeLayout mRlSelected = (RelativeLayout) holder.findView(R.id.rl_selected);

            ViewGroup.LayoutParams layoutParams = mIvPhoto.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = mRlSelected.getLayoutParams();

            // Both the photo and its overlay get the same square size, computed from imageWidth as
            // shown on the field.
            layoutParams.width=imageWidth/3-CommonUtils.dp2px(getApplicationContext(),5);
            layoutParams.height=layoutParams.width;

            layoutParams1.width=imageWidth/3-CommonUtils.dp2px(getApplicationContext(),5);
            layoutParams1.height=layoutParams.width;

            ImageLoader.displayImage(dataBean.getImagesUrl(),mIvPhoto,0);

            // The overlay shows only while in select mode and the item is chosen, so leaving the
            // mode hides every mark even before the flags are cleared.
            holder.setVisibility(R.id.rl_selected, selectMode && dataBean.isChoose()? View.VISIBLE : View.GONE);
            holder.setClickListenerWithTag(R.id.iv_photo,CompanyPhotoListActivity.this,position);
        }
    }

    /**
     * Shows the empty-page layout with title "暂无图片" and the second text hidden; if the stub is
     * missing, nothing is shown.
     */
    public void inflateView(){
        if (needInflate) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                needInflate = false;
            }
        }else{
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyTitleView = (TextView)emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText("暂无图片");

            emptyDescView = (TextView)emptyView.findViewById(R.id.custom_empty_tv2);
            emptyDescView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog(String msg){
        // A new dialog is built on each call and replaces the field, and it is skipped when the
        // activity is finishing.
        if (!isFinishing()) {
            progressDialog = new LoadingDialog(CompanyPhotoListActivity.this);
            progressDialog.setLoadingText(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    LoadingDialog progressDialog;

    @Override
    protected void onResume() {
        super.onResume();

        HashMap<String, String> params = buildImageParams();
        // addPhoto reads BitmapUtils.paths, so it must run before BitmapUtils.clearCache; the
        // upload uses the map built beforehand.
        if (params.size() > 0) {
            addPhoto(false, "");
            BitmapUtils.clearCache();
            uploadPhotos(params);
        }
    }

    /**
     * Keys keep the original slot number, so empty slots leave gaps: paths ["x", "", "y"] give
     * Img1=x and Img3=y.
     */
    private HashMap<String, String> buildImageParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < BitmapUtils.paths.size(); i++) {
            if (!TextUtils.isEmpty(BitmapUtils.paths.get(i))) {
                map.put("Img" + (i + 1), BitmapUtils.paths.get(i));
            }
        }

        return map;
    }

    /**
     * Multipart post of the files in paths, with user and group fields; the reply goes to
     * CompanyPhotoUploadCallback.
     */
    final void uploadPhotos(HashMap<String, String> paths)
    {
        showProgressDialog("请稍后...");
        HashMap<String, String> dataParams = new HashMap<>();
        dataParams.put("UserCustomerId",CurrentUser.getInstance().userCustomerId);
        dataParams.put("UserKey",MChatApplication.getInstance().UserKey);
        dataParams.put("id",coverId + "");

        HttpRequestManager.getInstance().postMultiplePics(ApiUrls.renzhengUploadImgsUrl, dataParams, paths, new CompanyPhotoUploadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 0x100:
                    if (data != null) {
                        // A missing extra yields -1, which is still passed on as localGroup.
                        int id = data.getIntExtra("coverId",-1);
                        Logger.e("lqx","coverId:"+id);
                        moveSelectedPhotos(id);
                    }
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller always receives
        // RESULT_OK on back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
