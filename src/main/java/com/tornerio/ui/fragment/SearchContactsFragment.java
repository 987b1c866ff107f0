/*
 * Search tab for contacts. It keeps its ConnectionsBean list across recreation through the saved
 * instance state. Loading is done by SearchContactsHandler, which initViews starts with a
 * cache-search message, and by CachedContactsRunnable, which search posts to the same handler.
 * loadHotConnections requests the first five hot connections and routes the response to
 * SearchContactsCallback. ContactListAdapter renders one contact per row, with a text initial when
 * there is no head image and a product line built from industry names when none is given.
 * onActivityResult handles only the area result code.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.RmHotItem.TypesBean.ConnectionsBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchContactsFragment extends SearchBaseFragment implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener
       {

    SoleRecyclerView recyclerView;

    ContactListAdapter adapter;
    ArrayList<ConnectionsBean> connections;


    private TextView areaText;
    private String areaId;
    /**
     * Set to 1 by the area result, but no request built in this class sends it.
     */
    private int pageIndex = 1;

    /**
     * Created when the fragment is built. It takes that thread's looper, and everything posted or
     * sent to it runs there in queue order.
     */
    Handler handler = new SearchContactsHandler(this);
    private String keyword;
    private SoleImageView headerImage;
    private View.OnClickListener itemClickListener = new SearchContactItemClickListener(this);

    private void initViews(View view) {
        // Looked up in the activity's layout, not in this fragment's view. Every bound row writes
        // to it.
        headerImage = getActivity().findViewById(R.id.search_layout_header_image);
        // Keeps a list restored in onCreate instead of replacing it.
        if (connections == null)
            connections = new ArrayList<ConnectionsBean>();

        recyclerView = view.findViewById(R.id.search_product_recyclerview);

        // Starts the cache lookup through the handler instead of loading directly.
        handler.sendEmptyMessage(HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE);
    }

    /**
     * The request URL is fixed at page 1 with size 5 and carries no keyword parameter.
     */
    void loadHotConnections(String keyword) {
        try {
            URLEncoder.encode(keyword, "UTF-8");
            String sb = ApiUrls.connectionsUrl + "methodData=HotConns&PageIndex=1&PageSize=5";
            HttpRequestManager.getInstance().getObject(sb, new SearchContactsCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the search to the handler, so it runs after any message already queued, such as the
     * cache message sent by initViews.
     */
    final void searchKeyword(final String keyword) {
        handler.post(new CachedContactsRunnable(this,keyword));
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Only the keyword is used. city and industryId are ignored.
     */
    @Override
    public void search(String keyword, String city, String industryId) {
        this.keyword = keyword;
        searchKeyword(keyword);
    }

    @Override
    public void onFirstItemVisible(boolean visible) {
    }

    class ContactListAdapter extends SimpleRecyclerAdapter<ConnectionsBean> {

        public ContactListAdapter(Context context, int layoutResId, ArrayList<ConnectionsBean> datas) {
            super(context, layoutResId, datas);
        }


        @Override
        protected void convert(RecyclerItemHolder holder, int position, ConnectionsBean connectionsBean) {
            // Each bound row sets the shared header image from its background URL, so the last row
            // bound decides what the header shows.
            headerImage.setImageUrl(connectionsBean.getBgImageUrl());

            // A row shows either the loaded head image or a text initial, never both. Both
            // visibilities are set on every bind because holders are recycled.
            if (StringUtils.isNotEmpty(connectionsBean.getHeadImg())) {
                holder.setUserHeadImage(R.id.item_img_left, connectionsBean.getHeadImg());
                holder.setVisibility(R.id.item_img_left_txt, View.GONE);
                holder.setVisibility(R.id.item_img_left, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_img_left_txt, View.VISIBLE);
                holder.setVisibility(R.id.item_img_left, View.GONE);
                // Uses the first character of the trimmed nickname. A nickname made only of spaces
                // leaves the text untouched.
                if (StringUtils.isNotEmpty(connectionsBean.getNiName()) && connectionsBean.getNiName().trim().length() > 0) {
                    // Without a head image, the first character of the trimmed nickname stands in
                    // for it. A nickname made only of spaces is skipped.
                    holder.setText(R.id.item_img_left_txt, connectionsBean.getNiName().trim().substring(0, 1));
                }

            }
            // The name line comes from CommonUtils.getFriendMotto, given the user id as a string
            // and the nickname.
            holder.setText(R.id.item_top_username, CommonUtils.getFriendMotto(String.valueOf(connectionsBean.getUserCustomerId()), connectionsBean.getNiName()));
            holder.setText(R.id.item_top_company, connectionsBean.getCompany());

            holder.setText(R.id.item_content_jobname, connectionsBean.getProfession());
            // The divider next to the job title is hidden when there is no profession.
            if (TextUtils.isEmpty(connectionsBean.getProfession())) {
                holder.setVisibility(R.id.tv_job_divide, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_job_divide, View.VISIBLE);
            }

            holder.setText(R.id.item_content_address, connectionsBean.getCity());

            // Without a main product, the line becomes the big and mid industry names joined by a
            // space. For example, big "Tools" with an empty mid gives "Tools ".
            String product = connectionsBean.getMainProduct();
            if (TextUtils.isEmpty(product)) {
                product = "";
                String bigIndustryName = connectionsBean.getBigIndustryName();
                if (TextUtils.isEmpty(bigIndustryName)) {
                    bigIndustryName = "";
                }
                product += bigIndustryName;
                product += " ";
                String midIndustryName = connectionsBean.getMidIndustryName();
                if (TextUtils.isEmpty(midIndustryName)) {
                    midIndustryName = "";
                }
                product += midIndustryName;
            }

            holder.setText(R.id.item_bottom_product, TextUtils.isEmpty(product) ? "未填写" : product);
            holder.setClickListenerWithTag(R.id.item_search_rm_layout, itemClickListener, position);
        }
    }

    /**
     * Opened in onCreate on the private "settings" file.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    boolean loaded;


    /**
     * Switches on resultCode. Only 8888 is handled, and it needs a non-null data carrying a
     * non-null "AreaName".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 8888:// 区域过滤
                pageIndex = 1;
                String cAreaName1 = data.getStringExtra("AreaName");// 区域名称
                areaId = data.getStringExtra("AreaID");
                String text = "";

                // Names longer than two characters are cut to their first two, so a
                // three-character name keeps two. Shorter names are used as they are.
                if (cAreaName1.length() > 2) {
                    text = cAreaName1.substring(0, 2);
                } else if (cAreaName1.length() <= 2) {
                    text = cAreaName1;
                }
                // This fragment never assigns areaText, so the text is only set when it exists.
                if (areaText != null)
                    areaText.setText(text);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title's back icon closes the host activity.
            case R.id.title_left_iv:
                getActivity().finish();
                break;
        }
    }


    /**
     * The connections list is restored from the "data" key written in onSaveInstanceState. The
     * cast is unchecked, and a null value keeps the list unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("data");
            if (serializable != null)
                connections = (ArrayList<ConnectionsBean>) serializable;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_by_product, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when the list exists, so a fresh fragment restores nothing.
        if (connections != null)
            outState.putSerializable("data", connections);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews is called from here, after the view exists, because it looks up the recycler
        // view and starts the cache lookup.
        initViews(view);
    }


}
