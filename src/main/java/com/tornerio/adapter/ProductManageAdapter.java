/*
 * Binds products to a RecyclerView for product management, each row showing image, name, price,
 * sales, stock and date, plus a bar of actions (preview, shelf toggle, QR code, share) that can be
 * expanded. Per-row state lives in two Boolean lists handed in by the caller, expanded and
 * selected, indexed by the same positions as types. The adapter is the one click listener for
 * every tappable view; binding stores positions and product fields in view tags, and onClick reads
 * them back. Batch selection is used only when the context is a ProductManagerActivity, whose
 * batchMode flag is read and whose select-all icon is updated.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.tornerio.bean.response.NewProductManageResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.QrCodeDialog;
import com.tornerio.ui.ProductManagerActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.fragment.ProductSellingFragment;
import com.tornerio.ui.fragment.SearchByKeyGoodFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品管理界面使用
 */
public class ProductManageAdapter extends RecyclerView.Adapter<ProductManageAdapter.ProductViewHolder>
        implements View.OnClickListener {

    /**
     * Shared by reference with the caller, so changes made there show after the next notify call.
     */
    private ArrayList<NewProductManageResponse.TypesBean> types;//集合容器
    private Context context;//上下文
    /**
     * Indexed in parallel with types; read on every bind, so it must be at least as long as types.
     */
    private ArrayList<Boolean> expanded;//记录每个item element的Expanded状态
    /**
     * Same indexing as expanded; toggled in place by toggleItemSelection.
     */
    private ArrayList<Boolean> selected;//记录每个item element的Selected状态
    /**
     * Only the most recent shelf dialog is kept here.
     */
    InputDialog confirmDialog;  //上下架二次确认弹框
    private Drawable offShelfIcon;//下架图标
    private Drawable onShelfIcon;//上架图标
    ProductSellingFragment sellingFragment;
    SearchByKeyGoodFragment searchFragment;
    private QrCodeDialog qrCodeDialog;//二维码弹框
    /**
     * With -1 each row's action follows its is_show value; 0 or 1 makes every row offer the
     * off-shelf or on-shelf action. Only the first constructor sets it.
     */
    int shelfState = -1;//0,下架操作，1上架操作
    private ProductViewHolder holder;
    /**
     * Position whose bar was last toggled, -1 before any toggle; used to collapse that row when
     * another is opened.
     */
    private int lastClickedPosition = -1;


    /**
     * The tag argument becomes shelfState. Bounds are set from each icon's minimum size because
     * setCompoundDrawables draws a drawable only within the bounds it already has.
     */
    public ProductManageAdapter(Context context, ArrayList<NewProductManageResponse.TypesBean> types,
                                ArrayList<Boolean> expanded, ArrayList<Boolean> selected, ProductSellingFragment sellingFragment, int tag) {
        this.context = context;
        this.types = types;
        this.expanded = expanded;
        this.selected = selected;
        this.shelfState = tag;
        this.sellingFragment = sellingFragment;
        offShelfIcon = this.context.getResources().getDrawable(R.drawable.product_xiajia_icon);
        onShelfIcon = this.context.getResources().getDrawable(R.drawable.product_shangjia_icon);
        offShelfIcon.setBounds(0, 0, offShelfIcon.getMinimumWidth(), offShelfIcon.getMinimumHeight());
        onShelfIcon.setBounds(0, 0, onShelfIcon.getMinimumWidth(), onShelfIcon.getMinimumHeight());
    }

    /**
     * For keyword search; shelfState stays -1, so each row's shelf action follows its is_show
     * value, and sellingFragment stays null.
     */
    public ProductManageAdapter(Context context, ArrayList<NewProductManageResponse.TypesBean> types, ArrayList<Boolean> expanded, ArrayList<Boolean> selected, SearchByKeyGoodFragment sellingFragment) {
        this.context = context;
        this.types = types;
        this.expanded = expanded;
        this.selected = selected;
        this.searchFragment = sellingFragment;
        offShelfIcon = this.context.getResources().getDrawable(R.drawable.product_xiajia_icon);
        onShelfIcon = this.context.getResources().getDrawable(R.drawable.product_shangjia_icon);
        offShelfIcon.setBounds(0, 0, offShelfIcon.getMinimumWidth(), offShelfIcon.getMinimumHeight());
        onShelfIcon.setBounds(0, 0, onShelfIcon.getMinimumWidth(), onShelfIcon.getMinimumHeight());
    }

    @Override
    public int getItemCount() {
        // The count comes from types alone; expanded and selected are indexed by the same
        // positions.
        return types.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Listeners are wired once per holder, so the position tags written here on each bind are
        // how onClick knows which row was tapped.
        this.holder = holder;
        this.holder.moreIcon.setTag(position);
        this.holder.itemLayout.setTag(position);
        this.holder.batchIcon.setTag(position);
        final NewProductManageResponse.TypesBean bean = types.get(position);
        // Text fields are formatted from string resources with the bean's values as arguments.
        this.holder.image.setImageUrl(bean.getGoods_thumb());//商品图片
        this.holder.descText.setText(bean.getGoods_name());//商品描述
        this.holder.priceText.setText(context.getString(R.string.product_price, bean.getShop_price()));//商品价格
        this.holder.volumeText.setText(context.getString(R.string.product_volume, bean.getSale_number()));//销量
        this.holder.stockText.setText(context.getString(R.string.product_stock, bean.getGoods_number()));//库存
        this.holder.dateText.setText(context.getString(R.string.product_date, bean.getAdd_time()));//上架日期
        // Preview and share read these id-keyed tags when clicked, so they are rewritten on every
        // bind to match the current product.
        this.holder.previewText.setTag(R.id.product_name, bean.getGoods_name());
        this.holder.previewText.setTag(R.id.product_imgurl, bean.getGoods_thumb());
        this.holder.previewText.setTag(R.id.shangqing_id, bean.getGoods_id());
        this.holder.previewText.setTag(R.id.shangqing_price, bean.getShop_price());
        this.holder.shelfText.setTag(R.id.product_id, bean.getGoods_id());

        // Hidden first so a recycled row drops the tip; only the is_show "0" case below shows it
        // again.
        this.holder.shelfTip.setVisibility(View.GONE);
        // is_show "0" shows the tip and offers 上架 with the on-shelf icon, "1" offers 下架 with the
        // off-shelf icon, and any other value leaves the text and icon as last bound. The raw
        // is_show is kept in a tag for the confirm dialog.
        if (shelfState == -1) {//通过is_show字段判断显示上/下架图标
            if ("0".equals(bean.getIs_show())) {
                holder.shelfTip.setVisibility(View.VISIBLE);
                holder.shelfText.setText("上架");
                holder.shelfText.setCompoundDrawables(null, onShelfIcon, null, null);
            } else if ("1".equals(bean.getIs_show())) {
                holder.shelfTip.setVisibility(View.GONE);
                holder.shelfText.setText("下架");
                holder.shelfText.setCompoundDrawables(null, offShelfIcon, null, null);
            }
            holder.shelfText.setTag(R.id.product_isXiajia, bean.getIs_show());
        } else {
            // Fixed modes ignore is_show and never set the product_isXiajia tag, so onClick's
            // per-item branch is not used for them.
            switch (shelfState) {
                case 0:
                    holder.shelfText.setText("下架");
                    holder.shelfText.setCompoundDrawables(null, offShelfIcon, null, null);
                    break;
                case 1:
                    holder.shelfText.setText("上架");
                    holder.shelfText.setCompoundDrawables(null, onShelfIcon, null, null);
                    break;
            }
        }

        // QR code and share actions need only the id, name and thumbnail.
        this.holder.qrCodeText.setTag(R.id.shangqing_id, bean.getGoods_id());
        this.holder.shareText.setTag(R.id.shangqing_id, bean.getGoods_id());
        this.holder.shareText.setTag(R.id.product_name, bean.getGoods_name());
        this.holder.shareText.setTag(R.id.product_imgurl, bean.getGoods_thumb());
        // The row's expanded flag controls the action bar, its divider and which arrow is shown.
        if (expanded.get(position)) {
            this.holder.moreLine.setVisibility(View.VISIBLE);
            this.holder.moreLayout.setVisibility(View.VISIBLE);
            this.holder.moreIcon.setImageResource(R.drawable.arrow_down_icon);

        } else {
            this.holder.moreLine.setVisibility(View.GONE);
            this.holder.moreLayout.setVisibility(View.GONE);
            this.holder.moreIcon.setImageResource(R.drawable.arrow_right_icon);
        }
        //批量管理
        if (context instanceof ProductManagerActivity) {
            // batchMode is read on every bind, so rows change only once they are bound again after
            // the flag flips.
            if (((ProductManagerActivity) context).batchMode) {
                this.holder.batchIcon.setBackgroundResource(R.drawable.product_batch_unselect_icon);
                this.holder.batchIcon.setVisibility(View.VISIBLE);
                this.holder.moreIcon.setVisibility(View.GONE);
            } else {
                this.holder.batchIcon.setVisibility(View.GONE);
                this.holder.moreIcon.setVisibility(View.VISIBLE);
            }

            // Sets the final background from the selected state, replacing the one set just above.
            if (selected.get(position)) {
                this.holder.batchIcon.setBackgroundResource(R.drawable.product_batch_select_icon);
            } else {
                this.holder.batchIcon.setBackgroundResource(R.drawable.product_batch_unselect_icon);
            }
        } else {//查询商品（from搜索跳转过来）
            // Search results never show the batch icon.
            this.holder.batchIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new ProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_product_manage_layout, parent, false));
    }

    /**
     * An inner class so its views can use the enclosing adapter as their listener; each clickable
     * view is wired once here, not on every bind.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;//整个Item
        private SoleImageView image;//商品图片
        private TextView descText;//商品描述
        private TextView priceText;//商品价格
        private TextView volumeText;//商品销量
        private TextView stockText;//商品库存
        private TextView dateText;//商品上架时间
        private ImageView shelfTip;//下架提醒图标

        private View moreLine;//修饰线
        private LinearLayout moreLayout;//更多操作
        private ImageView batchIcon;//批量管理条目的图标
        private ImageView moreIcon;//更多操作条目的图标


        private TextView previewText;//预览
        private TextView shelfText;//上/下架
        private TextView qrCodeText;//二维码
        private TextView shareText;//分享

        public ProductViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.product_manage_item_layout);
            itemLayout.setOnClickListener(ProductManageAdapter.this);
            image = (SoleImageView) itemView.findViewById(R.id.product_image_iv);
            descText = (TextView) itemView.findViewById(R.id.product_descibe_tv);
            priceText = (TextView) itemView.findViewById(R.id.product_price_tv);
            volumeText = (TextView) itemView.findViewById(R.id.product_volume_tv);
            stockText = (TextView) itemView.findViewById(R.id.product_stock_tv);
            dateText = (TextView) itemView.findViewById(R.id.product_add_date_tv);
            shelfTip = (ImageView) itemView.findViewById(R.id.product_under_shelf_tip_iv);

            moreLine = itemView.findViewById(R.id.product_item_more_line);
            moreLayout = (LinearLayout) itemView.findViewById(R.id.product_more_layout);
            batchIcon = (ImageView) itemView.findViewById(R.id.product_batch_manage_icon);
            moreIcon = (ImageView) itemView.findViewById(R.id.product_more_iv);

            previewText = (TextView) itemView.findViewById(R.id.product_preview_tv);
            shelfText = (TextView) itemView.findViewById(R.id.product_under_shelf_tv);
            qrCodeText = (TextView) itemView.findViewById(R.id.product_qr_code_tv);
            shareText = (TextView) itemView.findViewById(R.id.product_share_tv);

            //批量管理Item图标点击
            batchIcon.setOnClickListener(ProductManageAdapter.this);
            moreIcon.setOnClickListener(ProductManageAdapter.this);
            previewText.setOnClickListener(ProductManageAdapter.this);
            shelfText.setOnClickListener(ProductManageAdapter.this);
            qrCodeText.setOnClickListener(ProductManageAdapter.this);
            shareText.setOnClickListener(ProductManageAdapter.this);
        }
    }

    // 移除dialog
    public void dismissDialog() {
        // Earlier dialogs are no longer referenced, so only the latest one is dismissed.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    //分享
    private void showShareDialog(boolean photo, String sharePlatformName, boolean isPay, String title,
                                 String descytion, String image) {
        // The description argument serves as the title link, the page link and the end of the
        // share text; photo turns on silent sharing and a null platform leaves the choice to the
        // dialog.
        OnekeyShare oks = new OnekeyShare();
        oks.setAddress("");
        // title标题
        oks.setTitle(title);
        // titleUrl跳转链接
        oks.setTitleUrl(descytion);
        // text是分享文本
        oks.setText(title + descytion);
        //分享文件缩略图的路径
        oks.setImageUrl(image);

        // 分享链接
        oks.setUrl(descytion);
        // 分享评论
        oks.setComment(context.getString(R.string.share));
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.shop.example");
        // venueName是分享社区名称
        oks.setVenueName(context.getResources().getString(R.string.app_name));
        // QQ and Weibo are hidden from the platform list when their apps are reported as not
        // installed.
        if (CommonUtils.isQqNotInstalled(context)) {
            oks.addHiddenPlatform(QQ.NAME);
        }
        if(CommonUtils.isWeiboNotInstalled(context)){
            oks.addHiddenPlatform(SinaWeibo.NAME);
        }

        // Location is added only when the stored strings are non-empty; a non-numeric string makes
        // parseFloat throw NumberFormatException.
        if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
            //设置纬度
            oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        }
        if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
            //设置经度
            oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        }

        // 是否静默分享
        oks.setSilent(photo);
        // 指定分享平台
        if (sharePlatformName != null) {
            oks.setPlatform(sharePlatformName);
        }

        // Settings must be in place before show, which opens the share UI on this context.
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.show(context);

    }

    @Override
    public void onClick(View v) {
        // Each branch relies on tags that onBindViewHolder set on the clicked view.
        switch (v.getId()) {
            case R.id.product_batch_manage_icon:    //批量管理
                toggleItemSelection(v);
                break;
            // In batch mode a tap on the row toggles selection and breaks out inside the if; in
            // every other case control falls through to the case below.
            case R.id.product_manage_item_layout:
                if (context instanceof ProductManagerActivity && ((ProductManagerActivity) context).batchMode) {
                    toggleItemSelection(v);
                    break;
                }
                // 非批量管理时点击条目与点击“更多”相同
            case R.id.product_more_iv:   //更多
                // Uses the position tag, which onBindViewHolder sets on both itemLayout and
                // moreIcon.
                toggleMoreMenu(v);
                break;
            case R.id.product_preview_tv:  //预览
                // The id goes into an extra and onto the preview URL, e.g. id "42" gives
                // weixinPreGoodsUrl + "&id=42".
                String preShangQingId = (String) v.getTag(R.id.shangqing_id);
                Intent it = new Intent(context, ShowNetPagesActivity.class);
                it.putExtra("fromPreview", true);
                it.putExtra("ProductImage", (String) v.getTag(R.id.product_imgurl));
                it.putExtra("ProductName", (String) v.getTag(R.id.product_name));
                it.putExtra("ShangQingID", preShangQingId);
                it.putExtra("ProductPrice", (String) v.getTag(R.id.shangqing_price));
                it.putExtra("isProductDetail", true);
                it.putExtra("url", ApiUrls.weixinPreGoodsUrl + "&id=" + preShangQingId);
                context.startActivity(it);
                break;
            case R.id.product_under_shelf_tv:     //二次确认上下架
                // A new dialog is made on each tap; the field is overwritten so dismissDialog
                // reaches the latest one.
                confirmDialog = new InputDialog(context);
                confirmDialog.setTitle(R.string.point_out);
                confirmDialog.setButtonTexts(context.getResources().getString(R.string.cancel)
                        , context.getResources().getString(R.string.confirm));
                // state is the is_show value handed to the listener. Fixed modes leave it -1. In
                // per-item mode it is flipped, e.g. tag "0" prompts 上架 and gives 1. A tag that
                // cannot be parsed is treated as 0 and so gives 1, while a number other than 0 or
                // 1 is kept with no prompt set.
                int state = -1;
                switch (shelfState) {
                    case 0:
                        confirmDialog.setPromptText("确认将该商品下架吗？");
                        break;
                    case 1:
                        confirmDialog.setPromptText("确认将该商品上架吗？");
                        break;
                    default:
                        if (v.getTag(R.id.product_isXiajia) != null) {
                            try {
                                state = Integer.valueOf((String) v.getTag(R.id.product_isXiajia));
                            } catch (NumberFormatException e) {
                                state = 0;
                                e.printStackTrace();
                            }
                            if (0 == state) {
                                confirmDialog.setPromptText("确认将该商品上架吗？");
                                state = 1;
                            } else if (1 == state) {
                                confirmDialog.setPromptText("确认将该商品下架吗？");
                                state = 0;
                            }
                        }
                        break;
                }


                // The listener gets the clicked shelf view, whose product_id tag holds the goods
                // id.
                confirmDialog.setListener(new ConfirmDeleteListener(ProductManageAdapter.this, state, v));
                confirmDialog.show();
                break;
            case R.id.product_qr_code_tv:   //二维码
                // The QR dialog is given the product detail URL with the id appended, and its info
                // layout is hidden.
                String shangQingId = (String) v.getTag(R.id.shangqing_id);
                qrCodeDialog = new QrCodeDialog(context);
                qrCodeDialog.hideInfoLayout();
                qrCodeDialog.setCompanyText("扫一扫上面的二维码图案，进入商品详情页");
                qrCodeDialog.setImageUrl(ApiUrls.productDetailUrl + "&id=" + shangQingId);
                qrCodeDialog.show();
                break;
            case R.id.product_share_tv:     //分享
                String proId = (String) v.getTag(R.id.shangqing_id);
                String productName = (String) v.getTag(R.id.product_name);
                String imgUrl = (String) v.getTag(R.id.product_imgurl);
                // Share details are stored in the AppConfig singleton's extras, which get a fresh
                // map on every share; InfoType "11" and an empty Comment are stored as given.
                AppConfig config = AppConfig.getInstance();
                config.extras = new HashMap();
                config.extras.put("Uid", CurrentUser.getInstance().userCustomerId);
                config.extras.put("InfoType", "11");
                config.extras.put("InfoId", proId);
                config.extras.put("InfoTitle", productName);
                config.extras.put("Comment", "");
                config.extras.put("imgUrl", imgUrl);
                // The detail URL is passed as the description, so it becomes the share link and is
                // added to the text after the name.
                showShareDialog(false, null, false, productName, ApiUrls.productDetailUrl + "&id=" + proId, imgUrl);
                break;
        }
    }

    /**
     * Opening a different row first collapses the last clicked row, then the clicked row flips.
     * E.g. with row 2 open, tapping row 5 sets 2 to false and 5 to true; tapping 5 again closes it
     * and lastClickedPosition stays 5.
     */
    private void toggleMoreMenu(View v) {
        int position = (Integer) v.getTag();

        if (lastClickedPosition != position) {
            // The size checks skip a position that is no longer inside the list.
            if (lastClickedPosition != -1 && lastClickedPosition < expanded.size()) {
                expanded.set(lastClickedPosition, false);
            }

            lastClickedPosition = position;
        }

        if (position < expanded.size()) {
            boolean temp = expanded.get(position);
            expanded.set(position, !temp);
        }
        // Rebinds every row, which redraws both the collapsed row and the toggled one.
        notifyDataSetChanged();
    }

    // 选中/非选中
    private void toggleItemSelection(View v) {
        // The position comes from the tag set in onBindViewHolder on batchIcon or itemLayout.
        final int position = (Integer) v.getTag();
        //通过View的Tag标记item，操作对应position 的selected状态
        boolean temp = selected.get(position);
        selected.set(position, !temp);
        // After the flip, the whole list is scanned and stops at the first false, so isAllSelect
        // is true only when every entry is selected.
        boolean isAllSelect = true;
        for (int i = 0; i < selected.size(); i++) {
            if (!selected.get(i)) {
                isAllSelect = false;
                break;
            }
        }
        // Rows are rebound before the activity's icon is updated.
        notifyDataSetChanged();

        // The select-all icon is updated only when the host is a ProductManagerActivity.
        if (context != null && context instanceof ProductManagerActivity) {//如果是商品管理界面进行处理
            if (isAllSelect) {//全选，更新选中图标
                ((ProductManagerActivity) context).updateSelectAllIcon(true);
            } else {
                ((ProductManagerActivity) context).updateSelectAllIcon(false);
            }
        }

    }

}
