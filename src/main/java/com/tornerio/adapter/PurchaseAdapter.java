/*
 * Renders quote entries for a purchase: the quoting person's head image, name, profession, company
 * and address, and an optional description. Each row then shows either a linked product block or
 * up to four images with a price line. getItemViewType and getView build the same image list from
 * the four image URL fields, and type 0 means at least one image exists. Price text is shown in
 * full only to the logged-in purchase owner or quote owner and is masked for everyone else. Every
 * bind attaches fresh listeners for calling, chatting, product detail, profile and images.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.view.AutoScrollImageView.indicator.RedAndWhiteCircleIndicator;
import com.tornerio.view.PurchaseDetailViewPager;
import com.tornerio.view.RoundAngleImageView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private ArrayList<MyPurchaseBaojiaUtil> purchases;
    /**
     * Id of the purchase owner, compared with the current user to decide whether prices are
     * revealed. When empty, the owner check in getView always fails.
     */
    private String ownerUserId = "";
    /**
     * Scratch list used only by getItemViewType and cleared on each call, so it holds the URLs of
     * the last position asked about.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    String title;
    /**
     * The constructor replaces this with its handler argument.
     */
    Handler handler = new Handler();
    /**
     * Type of the row currently being bound, set at the start of getView and read later in the
     * same call.
     */
    private int viewType;

    class PurchaseViewHolder {
        private RoundAngleImageView headImage;
        private TextView personNameText;
        private TextView deptText;
        private TextView companyText;
        private TextView placeText;
        private TextView contentText;
        private TextView describeText;
        private TextView productNameText;
        private TextView productPriceText;
        private Button refuseButton;
        private Button messageButton;
        private LinearLayout contactLayout;
        private LinearLayout container;
        private LinearLayout descriptionLayout;
        private LinearLayout normalLayout;
        private RelativeLayout productLayout;
        private SoleImageView singleImage;
        private SoleImageView productImage;
        private PurchaseDetailViewPager imagePager;
        private RedAndWhiteCircleIndicator circleIndicator;
        private RelativeLayout imagesLayout;
        private RelativeLayout singleImageLayout;
    }

    public PurchaseAdapter(Context context,
                           ArrayList<MyPurchaseBaojiaUtil> purchases, String userId, Handler handler) {
        this.context = context;
        this.purchases = purchases;
        this.ownerUserId = userId;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    /**
     * Only rows bound after this call see the new id; rows already on screen keep their price text
     * until they are rebound.
     */
    public void setOwnerUserId(String s) {
        ownerUserId = s;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a row with images and type 1 a row without, so getItemViewType must return
        // only 0 or 1.
        return 2;
    }

    @Override
    public int getCount() {
        return purchases.size();
    }

    @Override
    public MyPurchaseBaojiaUtil getItem(int position) {
        return purchases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Collects each non-empty image URL from the ZM, FM, CM and Other fields in that order,
     * replacing every "s_" with "b_". Example: only ZM and Other set gives two entries and returns
     * 0, while all four null or empty returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        final MyPurchaseBaojiaUtil myPurchase = getItem(position);
        imageUrls.clear();
        if (myPurchase.getZMImgUrl() != null && myPurchase.getZMImgUrl().length() > 0) {
            String zi = myPurchase.getZMImgUrl().replace("s_", "b_");
            imageUrls.add(zi);
        }
        if (myPurchase.getFMImgUrl() != null && myPurchase.getFMImgUrl().length() > 0) {
            String fi = myPurchase.getFMImgUrl().replace("s_", "b_");
            imageUrls.add(fi);
        }
        if (myPurchase.getCMImgUrl() != null && myPurchase.getCMImgUrl().length() > 0) {
            String ci = myPurchase.getCMImgUrl().replace("s_", "b_");
            imageUrls.add(ci);
        }
        if (myPurchase.getOtherImgUrl() != null && myPurchase.getOtherImgUrl().length() > 0) {
            String oi = myPurchase.getOtherImgUrl().replace("s_", "b_");
            imageUrls.add(oi);
        }
        if (imageUrls.size() > 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final MyPurchaseBaojiaUtil myPurchase = getItem(position);
        viewType = getItemViewType(position);
        PurchaseViewHolder purchaseViewHolder = null;
        // A new list is built per call rather than reusing imageUrls, because this one is handed
        // to the image tag, the pager and the listener. A later getItemViewType call would clear
        // it under them.
        ArrayList<String> iconUrls = new ArrayList<>();
        if (iconUrls.size() > 0) {
            iconUrls.clear();
        }
        // Same fields, order and replacement as getItemViewType, so this count agrees with
        // viewType.
        if (myPurchase.getZMImgUrl() != null && myPurchase.getZMImgUrl().length() > 0) {
            String zi = myPurchase.getZMImgUrl().replace("s_", "b_");
            iconUrls.add(zi);
        }
        if (myPurchase.getFMImgUrl() != null && myPurchase.getFMImgUrl().length() > 0) {
            String fi = myPurchase.getFMImgUrl().replace("s_", "b_");
            iconUrls.add(fi);
        }
        if (myPurchase.getCMImgUrl() != null && myPurchase.getCMImgUrl().length() > 0) {
            String ci = myPurchase.getCMImgUrl().replace("s_", "b_");
            iconUrls.add(ci);
        }
        if (myPurchase.getOtherImgUrl() != null && myPurchase.getOtherImgUrl().length() > 0) {
            String oi = myPurchase.getOtherImgUrl().replace("s_", "b_");
            iconUrls.add(oi);
        }
        String custormerJobStr = null;
        // Both view types inflate the same layout, so any recycled row's holder fits and inflation
        // happens only for new rows.
        if (view == null) {
            purchaseViewHolder = new PurchaseViewHolder();
            view = inflater.inflate(R.layout.my_purchase_layout_item, null);
            purchaseViewHolder.headImage = (RoundAngleImageView) view.findViewById(R.id.head_img);
            purchaseViewHolder.personNameText = (TextView) view.findViewById(R.id.baojia_person_name);
            purchaseViewHolder.deptText = (TextView) view.findViewById(R.id.baojia_dept);
            purchaseViewHolder.companyText = (TextView) view.findViewById(R.id.baojia_company_tv);
            purchaseViewHolder.placeText = (TextView) view.findViewById(R.id.baojia_place);
            purchaseViewHolder.contentText = (TextView) view.findViewById(R.id.baojia_content);
            purchaseViewHolder.describeText = (TextView) view.findViewById(R.id.baojia_describe);
            purchaseViewHolder.contactLayout = (LinearLayout) view.findViewById(R.id.relative2);
            purchaseViewHolder.refuseButton = (Button) view.findViewById(R.id.baojia_refuse);
            purchaseViewHolder.messageButton = (Button) view.findViewById(R.id.baojia_message);
            purchaseViewHolder.descriptionLayout = (LinearLayout) view.findViewById(R.id.linear_02);
            purchaseViewHolder.imagesLayout = (RelativeLayout) view.findViewById(R.id.linear_03);
            purchaseViewHolder.container = (LinearLayout) view.findViewById(R.id.ll_container);
            purchaseViewHolder.productLayout = (RelativeLayout) view.findViewById(R.id.relative3);
            purchaseViewHolder.productNameText = (TextView) view.findViewById(R.id.purchase_product_name);
            purchaseViewHolder.productPriceText = (TextView) view.findViewById(R.id.purchase_product_pirce);
            purchaseViewHolder.normalLayout = (LinearLayout) view.findViewById(R.id.linear_01);
            purchaseViewHolder.productImage = (SoleImageView) view.findViewById(R.id.purchase_myproductimg);
            purchaseViewHolder.singleImage = (SoleImageView) view.findViewById(R.id.single_img_iv);
            purchaseViewHolder.singleImageLayout = (RelativeLayout) view.findViewById(R.id.single_img_iv_relayout);
            purchaseViewHolder.imagePager = (PurchaseDetailViewPager) view.findViewById(R.id.move_gridview);
            purchaseViewHolder.circleIndicator = (RedAndWhiteCircleIndicator) view.findViewById(R.id.start_circle_indicator);
            view.setTag(purchaseViewHolder);
        } else {
            purchaseViewHolder = (PurchaseViewHolder) view.getTag();
        }

        purchaseViewHolder.headImage.setUserHeadImageUrl(myPurchase.getHeadImg());
        String otherName = com.tornerio.utils.CommonUtils.getFriendMotto(myPurchase.getUserCustomerId(), myPurchase.getNiName());
        purchaseViewHolder.personNameText.setText(otherName);
        purchaseViewHolder.deptText.setText(myPurchase.getProfession());
        purchaseViewHolder.companyText.setText(myPurchase.getCompany());
        purchaseViewHolder.placeText.setText(myPurchase.getCompanyAddress());
        // The description shows only when non-empty, and the product branch below can hide it
        // again.
        if (StringUtils.isNotEmpty(myPurchase.getBaoJiaShuoMing())) {
            purchaseViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
            purchaseViewHolder.describeText.setText(myPurchase.getBaoJiaShuoMing());
        } else {
            purchaseViewHolder.descriptionLayout.setVisibility(View.GONE);
        }
        // getBaoJiaType must be non-null. Type "2" is a product quote: it shows the product block,
        // hides the normal block and description, and sets an empty label so the price gets no
        // bracketed suffix.
        if (myPurchase.getBaoJiaType().equals("2")) {
            purchaseViewHolder.productLayout.setVisibility(View.VISIBLE);
            purchaseViewHolder.normalLayout.setVisibility(View.GONE);
            purchaseViewHolder.descriptionLayout.setVisibility(View.GONE);
            purchaseViewHolder.productImage.setProductCategoryImageUrl(myPurchase.getProductImage());

            purchaseViewHolder.productNameText.setText(myPurchase.getProductName());
            purchaseViewHolder.productPriceText.setText("￥" + myPurchase.getProductPrice());
            custormerJobStr = "";
        } else {
            purchaseViewHolder.productLayout.setVisibility(View.GONE);
            purchaseViewHolder.normalLayout.setVisibility(View.VISIBLE);
            // Types "3" and "4" pick a label appended in brackets after the price. Any other type
            // leaves custormerJobStr null.
            if (myPurchase.getBaoJiaType().equals("3"))
                custormerJobStr = "现货";
            else if (myPurchase.getBaoJiaType().equals("4"))
                custormerJobStr = "预定";
            // Exactly one URL uses the single image view, tagged with the list. Two to four URLs
            // go to the pager with its dot indicator, so 3 URLs gives an indicator count of 3.
            if (viewType == 0) {
                purchaseViewHolder.imagesLayout.setVisibility(View.VISIBLE);
                if (iconUrls.size() == 1) {
                    purchaseViewHolder.singleImageLayout.setVisibility(View.VISIBLE);
                    purchaseViewHolder.imagePager.setVisibility(View.GONE);
                    purchaseViewHolder.circleIndicator.setVisibility(View.GONE);
                    purchaseViewHolder.singleImage.setTag(iconUrls);
                    purchaseViewHolder.singleImage.setImageUrl(iconUrls.get(0));
                } else {
                    purchaseViewHolder.singleImageLayout.setVisibility(View.GONE);
                    purchaseViewHolder.imagePager.setVisibility(View.VISIBLE);
                    purchaseViewHolder.imagePager.setData(iconUrls);
                    purchaseViewHolder.circleIndicator.setCount(iconUrls.size());
                    purchaseViewHolder.circleIndicator.setViewPager(purchaseViewHolder.imagePager);
                    purchaseViewHolder.circleIndicator.setVisibility(View.VISIBLE);
                }
            } else {
                purchaseViewHolder.imagesLayout.setVisibility(View.GONE);
            }
        }

        // Contact buttons are hidden when the quote's customer id equals the current user's
        // non-empty id, and shown otherwise.
        if (StringUtils.isNotEmpty(com.tornerio.utils.CurrentUser.getInstance().userCustomerId) &&
                myPurchase.getUserCustomerId().equals(com.tornerio.utils.CurrentUser.getInstance().userCustomerId)) {
            purchaseViewHolder.contactLayout.setVisibility(View.GONE);
        } else {
            purchaseViewHolder.contactLayout.setVisibility(View.VISIBLE);
        }
        // Owner branch: logged in and the purchase owner is the current user. A numeric memo is
        // shown as a price: "￥" plus memo, then "/unit" unless the unit is empty or "其他", then the
        // label in brackets. Example: memo "120", unit "kg", type "3" gives "￥120/kg (现货)". A
        // non-numeric memo is shown as is.
        if (MChatApplication.getInstance().isLogin && StringUtils.isNotEmpty(ownerUserId) && ownerUserId.equals(com.tornerio.utils.CurrentUser.getInstance().userCustomerId)) {
            if (StringUtils.isNotEmpty(myPurchase.getMemo()) && StringUtils.isNumeric(myPurchase.getMemo())) {
                if (!StringUtils.isNotEmpty(myPurchase.getUnit()) || myPurchase.getUnit().equals("其他")) {
                    purchaseViewHolder.contentText.setText("￥" + myPurchase.getMemo() + (StringUtils.isEmpty(custormerJobStr) ? "" : " (" + custormerJobStr + ")"));
                } else {
                    purchaseViewHolder.contentText.setText("￥" + myPurchase.getMemo() + "/" + myPurchase.getUnit() + (StringUtils.isEmpty(custormerJobStr) ? "" : " (" + custormerJobStr + ")"));
                }
            } else {
                purchaseViewHolder.contentText.setText(myPurchase.getMemo());
            }
        } else {
            com.tornerio.utils.Logger.log("msg", ">>>>>>>>>>>uid====" + com.tornerio.utils.CurrentUser.getInstance().userCustomerId);
            // Anyone else sees "******" unless logged in and looking at their own quote, which
            // gets the same price formatting as above. userCustomerId must be non-null for the
            // equals call.
            if (!MChatApplication.getInstance().isLogin || !com.tornerio.utils.CurrentUser.getInstance().userCustomerId.equals(myPurchase.getUserCustomerId())) {
                purchaseViewHolder.contentText.setText("******");
            } else {
                if (StringUtils.isNotEmpty(myPurchase.getMemo()) && StringUtils.isNumeric(myPurchase.getMemo())) {
                    if (!StringUtils.isNotEmpty(myPurchase.getUnit()) || myPurchase.getUnit().equals("其他")) {
                        purchaseViewHolder.contentText.setText("￥" + myPurchase.getMemo() + (StringUtils.isEmpty(custormerJobStr) ? "" : " (" + custormerJobStr + ")"));
                    } else {
                        purchaseViewHolder.contentText.setText("￥" + myPurchase.getMemo() + "/" + myPurchase.getUnit() + (StringUtils.isEmpty(custormerJobStr) ? "" : " (" + custormerJobStr + ")"));
                    }
                } else {
                    purchaseViewHolder.contentText.setText(myPurchase.getMemo());
                }
            }
        }
        // Listeners are replaced on every bind so a recycled row always acts on its current item.
        purchaseViewHolder.refuseButton.setOnClickListener(new PurchaseCallListener(this, myPurchase));
        // 给回复按钮添加监听
        purchaseViewHolder.messageButton
                .setOnClickListener(new PurchaseChatClickListener(this, myPurchase));
        purchaseViewHolder.productLayout
                .setOnClickListener(new PurchaseProductDetailClickListener(this, myPurchase));

        purchaseViewHolder.headImage.setOnClickListener(new UserProfileClickListener(this, myPurchase));
        //设置单图listener
        purchaseViewHolder.singleImage.setOnClickListener(new ImageListClickListener(this));
        // Gets this row's own iconUrls, the same list the pager was given above.
        purchaseViewHolder.imagePager.setMyOnLongClickListener(new ImageClickListener(this, iconUrls));



        return view;
    }
}
