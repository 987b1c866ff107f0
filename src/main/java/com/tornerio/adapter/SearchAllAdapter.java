/*
 * Builds a RecyclerView of search result sections, one row for each name in types. Each row shows
 * one of six categories, numbered in this fixed order: friend 0, renmai 1, shengyiquan 2, caigou
 * 3, product 4 and shengyijing 5. getItemViewType uses only which names types contains to pick the
 * category for row n. onBindViewHolder then fills the shared section layout for that category with
 * a title, a 'more' text and its listener, a child ListView adapter over at most the first three
 * results read from searchData, and a bottom bar. The per-category expanded flags are adapter
 * state kept across binds, and they decide the bar for short result lists.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.bean.Search_ALL_Bean;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
/**
 * Each category's flag is set the first time a bind sees more than three results, and no code in
 * this class clears it; while it is true, the bottom bar stays visible even for three or fewer
 * results.
 */
private boolean productExpanded; private boolean shengyijingExpanded;
Activity activity;
/**
 * Category names that decide both the row count and, through contains checks, which category each
 * row shows.
 */
private List<String> types=new ArrayList<>();
/**
 * Each of these lists keeps its empty default unless the constructor finds a non-null, non-empty
 * list for its category in the bean.
 */
private List<Search_ALL_Bean.TypesBean.FriendBean> friendItems = new ArrayList<>();
private List<Search_ALL_Bean.TypesBean.RenmaiBean> renmaiItems = new ArrayList<>();
private List<Search_ALL_Bean.TypesBean.ShengyijingBean> shengyijingItems = new ArrayList<>();
private List<Search_ALL_Bean.TypesBean.ShengyiquanBean> shengyiquanItems = new ArrayList<>();
private List<Search_ALL_Bean.TypesBean.CaigouBean> caigouItems = new ArrayList<>();
private List<Search_ALL_Bean.TypesBean.ProductBean> productItems = new ArrayList<>();
/**
 * May be null or hold null lists; every read in onBindViewHolder checks the full getter chain
 * first.
 */
private Search_ALL_Bean searchData;
String keyword="";


private boolean friendExpanded;
private boolean renmaiExpanded;
private boolean shengyiquanExpanded;
private boolean caigouExpanded;
private int SELECTED_INDEX = 0;
/**
 * types is kept by reference, so later changes to it alter getItemCount and the sections; a null
 * types makes getItemCount throw.
 */
public SearchAllAdapter(Activity activity, List<String> types, Search_ALL_Bean searchALLBean, String keyword){
    this.activity=activity;
    this.types=types;
    this.searchData=searchALLBean;
this.keyword=keyword;
// A category list is taken only when the bean, its types and that list are all non-null and the
// list is non-empty, and it is taken by reference.
if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getFriend()!=null&&searchData.getTypes().getFriend().size()>0){
    friendItems =searchData.getTypes().getFriend();
}
if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getRenmai()!=null&&searchData.getTypes().getRenmai().size()>0){
    renmaiItems=searchData.getTypes().getRenmai();
}
    if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getShengyiquan()!=null&&searchData.getTypes().getShengyiquan().size()>0){
        shengyiquanItems=searchData.getTypes().getShengyiquan();
    }
    if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getCaigou()!=null&&searchData.getTypes().getCaigou().size()>0){
        caigouItems=searchData.getTypes().getCaigou();
    }
    if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getProduct()!=null&&searchData.getTypes().getProduct().size()>0){
        productItems=searchData.getTypes().getProduct();
    }
    if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getShengyijing()!=null&&searchData.getTypes().getShengyijing().size()>0){
        shengyijingItems=searchData.getTypes().getShengyijing();
    }
}

@Override
public int getItemCount() {
    // One row per entry. getItemViewType only asks whether a name is present, so a name listed
    // twice adds a row but no category, and that extra row gets a later present category or the
    // fallback type.
    return types.size();
}
private String keywords="";
private String placeholderText = "";


    // Maps a row position to the section type of the result categories present in the list
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            if (types.contains("friend")){
                return 0;
            }
            if (types.contains("renmai")){
                return 1;
            }

            if (types.contains("shengyiquan")){
                return 2;
            }
            if (types.contains("caigou")){
                return 3;
            }
            if (types.contains("product")){
                return 4;
            }
            if (types.contains("shengyijing")){
                return 5;
            }
        }else if (position == 1) {
            if (types.contains("friend")){
                if (types.contains("renmai")){
                    return 1;
                }
                if (types.contains("shengyiquan")){
                    return 2;
                }
                if (types.contains("caigou")){
                    return 3;
                }
                if (types.contains("product")){
                    return 4;
                }

                if (types.contains("shengyijing")){
                    return 5;
                }
            }else if (types.contains("renmai")){
                if (types.contains("shengyiquan")){
                    return 2;
                }
                if (types.contains("caigou")){
                    return 3;
                }
                if (types.contains("product")){
                    return 4;
                }

                if (types.contains("shengyijing")){
                    return 5;
                }
            }else if (types.contains("shengyiquan")&&types.contains("caigou")){
                return 3;
            }else if (types.contains("product")&&(types.contains("shengyiquan")||types.contains("caigou"))){


                return 4;
            }else if (types.contains("shengyijing")){
                return 5;
            }
        }else if (position == 2) {
            if (types.contains("friend")){
                if (types.contains("renmai")){
                    if (types.contains("shengyiquan")){
                        return 2;
                    }
                    if (types.contains("caigou")){
                        return 3;
                    }
                    if (types.contains("product")){


                        return 4;
                    }

                    if (types.contains("shengyijing")){
                        return 5;
                    }
                }else {
                    // Friend without renmai: the second category is shengyiquan or caigou, so
                    // caigou is third only when both exist, and product only when at least one of
                    // them does.
                    if (types.contains("shengyiquan")&&types.contains("caigou")){
                        return 3;
                    }
                    if (types.contains("product")&&(types.contains("shengyiquan")||types.contains("caigou"))){
                        return 4;
                    }

                    if (types.contains("shengyijing")){
                        return 5;
                    }
                }
            }else if (types.contains("renmai")){
                if (types.contains("shengyiquan")){
                    if (types.contains("caigou")){
                        return 3;
                    }
                    if (types.contains("product")){
                        return 4;
                    }

                    if (types.contains("shengyijing")){
                        return 5;
                    }
                }else{
                    if (types.contains("caigou")){
                        if (types.contains("product")){
                            return 4;
                        }

                        if (types.contains("shengyijing")){
                            return 5;
                        }
                    }else {

                        if (types.contains("shengyijing")){
                            return 5;
                        }

                    }
                }

            }else{



                // Without friend or renmai, product can be third only when shengyiquan and caigou
                // fill rows 0 and 1; otherwise only shengyijing can be third.
                if (types.contains("shengyiquan")&&types.contains("caigou")){
                    if (types.contains("product")){
                        return 4;
                    }

                    if (types.contains("shengyijing")){
                        return 5;
                    }
                }else {

                    if (types.contains("shengyijing")){
                        return 5;
                    }

                }
            }
        }else if (position == 3) {
            if (types.contains("friend")){
                if (types.contains("renmai")){
                    if (types.contains("shengyiquan")){
                        if (types.contains("caigou")){
                            return 3;
                        }

                        if (types.contains("product")){

                            return 4;
                        }

                        if (types.contains("shengyijing")){
                            return 5;
                        }
                    }
                    else{


                        if (types.contains("caigou")&&types.contains("product")){
                            return 4;
                        }

                        if (types.contains("shengyijing")){
                            return 5;
                        }
                    }

                }else{
                    if (types.contains("shengyiquan")&&types.contains("caigou")&&types.contains("product")){
                        return 4;
                    }
                    if (types.contains("shengyijing")){
                        return 5;
                    }

                }
            }else {
                if (types.contains("renmai")){
                    if (types.contains("shengyiquan")){

                        if (types.contains("caigou")){

                            if (types.contains("product")){
                                return 4;
                            }

                            if (types.contains("shengyijing")){
                                return 5;
                            }

                        }else {


                            if (types.contains("shengyijing")){
                                return 5;
                            }
                        }

                    }else{

                        if (types.contains("shengyijing")){
                            return 5;
                        }

                    }
                }else{

                    if (types.contains("shengyijing")){
                        return 5;
                    }

                }

            }
        }else if (position == 4) {
            if (types.contains("friend")){
                if (types.contains("renmai")){
                    if (types.contains("shengyiquan")){

                        if (types.contains("caigou")){
                            if (types.contains("product")){
                                return 4;
                            }

                            if (types.contains("shengyijing")){
                                return 5;
                            }

                        }else {

                            if (types.contains("shengyijing")){
                                return 5;
                            }
                        }
                    }
                    else{
                        if (types.contains("shengyijing")){
                            return 5;
                        }
                    }

                }else{
                    if (types.contains("shengyijing")){
                        return 5;
                    }
                }
            }else{
                if (types.contains("shengyijing")){
                    return 5;
                }
            }
        }else{

            // From row 5 on, shengyijing is the only category that can still fit, because it is
            // last of the six.
            if (types.contains("shengyijing")){
                return 5;
            }

        }
        // Fallback when no branch matched, for example a row index beyond the categories present
        // or names other than the six; the row index itself becomes the type, so only rows 0 to 5
        // get a section in onBindViewHolder.
        return position;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Every type uses this one section layout; with attachToRoot false, RecyclerView adds
            // the view itself and the parent's layout params still apply.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_searchall_layout, viewGroup, false);

        return new SectionViewHolder(view);
    }

    /**
     * Each branch sets the title and 'more' text. If the category has results, it then builds a
     * fresh child adapter over at most three of them and sets the bottom bar's visibility. Last,
     * it sets the 'more' click listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
        // The holder's getItemViewType gives the type this adapter returned for its row, so the
        // branch matches getItemViewType(position).
        if (sectionViewHolder.getItemViewType() == 0) {



                sectionViewHolder.titleText.setText("好友");
                sectionViewHolder.moreText.setText("查看更多好友");
                // With no friend results nothing inside runs, so a recycled holder keeps the child
                // adapter and bar visibility from its previous bind.
                if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getFriend()!=null&&searchData.getTypes().getFriend().size()>0){


                List<Search_ALL_Bean.TypesBean.FriendBean> friend = searchData.getTypes().getFriend();
                if (friend.size() <= 3) {

                    // For three or fewer results, the bar shows only when friendExpanded is
                    // already true from an earlier bind that saw more than three.
                    if (!friendExpanded) {
                        sectionViewHolder.boomLine.setVisibility(View.GONE);
                        sectionViewHolder.boomLayout.setVisibility(View.GONE);

                    } else {
                        sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                        sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Shows the first three; the bean's own list keeps every result, so each bind
                    // shows the same three.
                    friend = friend.subList(0, 3);
                    friendExpanded = true;

                    sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                    sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                }
                    // A new child adapter is built on every bind, over the list as cut above.
                    FriendSearchAdapterItem adapterItem = new FriendSearchAdapterItem(this, activity, R.layout.contact_item, friend);
                    sectionViewHolder.contactListView.setAdapter(adapterItem);

            }
            // Set even when there are no results, so the 'more' text stays clickable for an empty
            // section.
            sectionViewHolder.moreText.setOnClickListener(new MoreFriendsClickListener(this));

        }else if (sectionViewHolder.getItemViewType()  == 1){

            sectionViewHolder.titleText.setText("人脉");
            sectionViewHolder.moreText.setText("查看更多人脉");
            if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getRenmai()!=null&&searchData.getTypes().getRenmai().size()>0){

                List<Search_ALL_Bean.TypesBean.RenmaiBean> renmai = searchData.getTypes().getRenmai();
                if (renmai.size() <= 3) {

                    if (!renmaiExpanded) {
                        sectionViewHolder.boomLine.setVisibility(View.GONE);
                        sectionViewHolder.boomLayout.setVisibility(View.GONE);

                    } else {
                        sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                        sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Shows the first three, leaving the bean's renmai list whole.
                    renmai = renmai.subList(0, 3);
                    renmaiExpanded = true;

                    sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                    sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                }
                RenmaiItemAdapter adapterItem = new RenmaiItemAdapter(this, activity, R.layout.person_contact_layout, renmai);
                sectionViewHolder.contactListView.setAdapter(adapterItem);

            }
            sectionViewHolder.moreText.setOnClickListener(new ContactClickListener(this));
        }else if (sectionViewHolder.getItemViewType()  == 2){

                sectionViewHolder.titleText.setText("生意圈");
                sectionViewHolder.moreText.setText("查看更多生意圈");
                if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getShengyiquan()!=null&&searchData.getTypes().getShengyiquan().size()>0){

                    List<Search_ALL_Bean.TypesBean.ShengyiquanBean> shengyiquan = searchData.getTypes().getShengyiquan();
                    if (shengyiquan.size() <= 3) {

                        if (!shengyiquanExpanded) {
                            sectionViewHolder.boomLine.setVisibility(View.GONE);
                            sectionViewHolder.boomLayout.setVisibility(View.GONE);

                        } else {
                            sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                            sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        shengyiquan = shengyiquan.subList(0, 3);
                        shengyiquanExpanded = true;

                        sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                        sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                    }
                    // Uses the same contact_item row layout as the friend section.
                    GroupSearchAdapter adapterItem = new GroupSearchAdapter(this, activity, R.layout.contact_item, shengyiquan);
                    sectionViewHolder.contactListView.setAdapter(adapterItem);

                }
                sectionViewHolder.moreText.setOnClickListener(new SearchGroupMoreClickListener(this));



            }else if (sectionViewHolder.getItemViewType()  == 3){

            sectionViewHolder.titleText.setText("采购");
            sectionViewHolder.moreText.setText("查看更多采购");
            if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getCaigou()!=null&&searchData.getTypes().getCaigou().size()>0){

                List<Search_ALL_Bean.TypesBean.CaigouBean> caigou = searchData.getTypes().getCaigou();
                if (caigou.size() <= 3) {
                    // The flag is tested in positive form here, unlike the other sections, but the
                    // outcome is the same.
                    if (caigouExpanded) {
                        sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                        sectionViewHolder.boomLine.setVisibility(View.VISIBLE);

                    } else {
                        sectionViewHolder.boomLine.setVisibility(View.GONE);
                        sectionViewHolder.boomLayout.setVisibility(View.GONE);
                    }
                } else {
                    sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                    sectionViewHolder.boomLine.setVisibility(View.VISIBLE);

                    // The bar is made visible before the list is cut to three; the order makes no
                    // difference to the result.
                    caigou = caigou.subList(0, 3);
                    caigouExpanded = true;
                }

                // The purchase and product sections share person_purchase_layout for their rows.
                PurchaseListAdapter adapterItem = new PurchaseListAdapter(this, activity, R.layout.person_purchase_layout, caigou);
                sectionViewHolder.contactListView.setAdapter(adapterItem);
            }

            sectionViewHolder.moreText.setOnClickListener(new SearchPurchaseMoreListener(this));
        }else if (sectionViewHolder.getItemViewType()  == 4){

            sectionViewHolder.titleText.setText("产品");
            sectionViewHolder.moreText.setText("查看更多产品");
            if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getProduct()!=null&&searchData.getTypes().getProduct().size()>0){
                List<Search_ALL_Bean.TypesBean.ProductBean> product = searchData.getTypes().getProduct();

                if (product.size() <= 3) {

                    if (!productExpanded) {
                        sectionViewHolder.boomLine.setVisibility(View.GONE);
                        sectionViewHolder.boomLayout.setVisibility(View.GONE);

                    } else {
                        sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                        sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    productExpanded = true;

                    product = product.subList(0, 3);
                    sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                    sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                }

                SearchProductAdapter adapterItem = new SearchProductAdapter(this, activity, R.layout.person_purchase_layout, product);
                sectionViewHolder.contactListView.setAdapter(adapterItem);
            }

            sectionViewHolder.moreText.setOnClickListener(new SearchMoreClickListener(this));
        }else if (sectionViewHolder.getItemViewType()  == 5){


            sectionViewHolder.titleText.setText("生意经");
            sectionViewHolder.moreText.setText("查看更多生意经");
                if (searchData!=null&&searchData.getTypes()!=null&&searchData.getTypes().getShengyijing()!=null&&searchData.getTypes().getShengyijing().size()>0){

                    List<Search_ALL_Bean.TypesBean.ShengyijingBean> shengyijing = searchData.getTypes().getShengyijing();
                    if (shengyijing.size() <= 3) {

                        if (!shengyijingExpanded) {
                            sectionViewHolder.boomLine.setVisibility(View.GONE);
                            sectionViewHolder.boomLayout.setVisibility(View.GONE);

                        } else {
                            sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                            sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        shengyijingExpanded = true;

                        shengyijing = shengyijing.subList(0, 3);
                        sectionViewHolder.boomLine.setVisibility(View.VISIBLE);
                        sectionViewHolder.boomLayout.setVisibility(View.VISIBLE);
                    }

                    MomentsListAdapter adapterItem = new MomentsListAdapter(this, activity, R.layout.item_new_dynamicview_layout, shengyijing);
                    sectionViewHolder.contactListView.setAdapter(adapterItem);
                }

            sectionViewHolder.moreText.setOnClickListener(new SearchShengyijingMoreClickListener(this));

        }
    }

    }
    /**
     * Holds the views one section row needs: the title, the 'more' text, the child ListView for up
     * to three results, and the bottom bar made of boomLine and boomLayout, looked up once when
     * the holder is created.
     */
    private class SectionViewHolder extends RecyclerView.ViewHolder{

        private TextView  moreText,titleText,boomLine;
        private ListView contactListView;
        private LinearLayout boomLayout;



        public SectionViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_title_txt);
            moreText = (TextView) itemView.findViewById(R.id.item_title_boom_txt);
            contactListView = (ListView) itemView.findViewById(R.id.item_contact_listview);
            contactListView.setHeaderDividersEnabled(true);
            contactListView.setFooterDividersEnabled(true);
            boomLine = (TextView) itemView.findViewById(R.id.boom_line);
            boomLayout = (LinearLayout) itemView.findViewById(R.id.item_searall_boom_layout);

        }

    }

}
