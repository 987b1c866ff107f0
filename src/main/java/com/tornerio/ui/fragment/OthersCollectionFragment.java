/*
 * Shows the current user's collection in a pull-down list, loaded page by page over HTTP. onCreate
 * reads the type argument. onViewCreated then builds the views, reads the friend list from the
 * local database, sends the first request and shows a loading dialog. OtherCollectCallback
 * receives each page. Item clicks, long clicks and delete confirmations go to separate listener
 * and handler objects that are built with this fragment. The options dialog offers delete, which
 * asks for confirmation first, and share, which opens the friend picker.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.OtherCollectAdapter;
import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.component.OptionsDialog;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人收藏片段
 */
public class OthersCollectionFragment extends Fragment implements View.OnClickListener, OptionsDialog.OnOperationListener, PullDownView.PullDownListener {

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OthersCollectionFragment.
     */
    public static OthersCollectionFragment newInstance(String param1) {
        // The string is stored under ARG_PARAM1 in the arguments bundle, so onCreate reads it back
        // into type, even when the system recreates the fragment.
        OthersCollectionFragment fragment = new OthersCollectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    protected static final String ARG_PARAM1 = "param1";
    protected ListView listView;
    protected RelativeLayout hintLayout;
    protected RelativeLayout showLayout;
    protected OtherCollectAdapter adapter;
    protected ArrayList<OtherCollectResponse> responses;
    protected CircleLoadingDialog loadingDialog;
    protected TextView emptyTextView1;
    protected TextView emptyTextView2;
    /**
     * The share option uses selectedPosition as an index into responses, so it must point at an
     * existing row when that option is chosen.
     */
    protected int selectedPosition;
    protected String unusedText;
    protected PullDownView pullDownView;
    /**
     * isPerson is set only for the types "person" and "group", so any other type leaves it false.
     */
    protected boolean isPerson;
    List<Friend> friends;

    private void initViews(View view) {
        view.findViewById(R.id.popuwindow_showLinearLayout).setVisibility(View.GONE);
        hintLayout = (RelativeLayout) view.findViewById(R.id.layout_hint);
        hintLayout.setVisibility(View.GONE);
        emptyTextView1 = (TextView) view.findViewById(R.id.custom_empty_tv1);
        emptyTextView1.setText(getString(R.string.nullcollection));
        emptyTextView2 = (TextView) view.findViewById(R.id.custom_empty_tv2);
        emptyTextView2.setVisibility(View.GONE);
        pullDownView = (PullDownView) view.findViewById(R.id.my_collection_pulldownview);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setFooterDividersEnabled(false);
        listView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.linebg));
        // The 0.3 dp divider height is converted to pixels for the screen density.
        listView.setDividerHeight(CommonUtils.dp2px(getActivity(), 0.3f));
        showLayout = (RelativeLayout) view.findViewById(R.id.popuwindow_showLinearLayout);

        listView.setOnItemClickListener(new OthersCollectionItemClickListener(this));
        listView.setOnItemLongClickListener(new CollectionLongClickListener(this));
    }

    protected int pageSize = 5;
    protected int page = 1;

    String type = "";


    private void buildRequestUrl() {

        // The URL always asks for 10 items per page, whatever pageSize holds, which is why onMore
        // compares against 10. The page value is read when the URL is built, so it must be updated
        // before loadData runs.
        requestUrl = (StringUtils.isNotEmpty(type) ? new StringBuilder() : new StringBuilder()).append(ApiUrls.myShouCangListByTypeUrl)
                .append("AccountID=")
                .append(CurrentUser.getInstance().accountId)
                .append("&UserCustomerId=")
                .append(CurrentUser.getInstance().userCustomerId)
                .append("&page=")
                .append(page)
                .append("&PageSize=10"+
                        "&types=1,6,11,12,13")
                .toString();
    }

    /**
     * onMore reads the size of loadedItems to decide whether another page can exist.
     */
    protected ArrayList<OtherCollectResponse> loadedItems = new ArrayList<>();

    final void requestByUrl(String url) {
        HttpRequestManager.getInstance().getText(url, new CollectionDeleteCallback(this));
    }

    /**
     * The URL is rebuilt from the current page on every call, so changing page and then calling
     * this fetches that page.
     */
    final void loadData() {
        buildRequestUrl();
        requestData(requestUrl);
    }

    protected int unusedCount = 0;

    protected String requestUrl = "";

    private void requestData(String url) {
        HttpRequestManager.getInstance().getText(url, new OtherCollectCallback(this));
    }

    final void refreshPullDownView() {
        pullDownView.setLoadState(true, 1);
        pullDownView.showFooter();
        pullDownView.unlockScroll();
        pullDownView.notifyLoadFinish();
    }

    OptionsDialog optionsDialog = null;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type stays an empty string.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.activity_set_my_collection, container, false);
    }

    @Override
    public void onDestroy() {
        // Clears the Universal Image Loader memory cache when the fragment is destroyed, which
        // frees images cached for the list.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

    Message message;

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // The options dialog is closed first so the confirmation is not stacked on top of
                // it, and the null check covers the case where no options dialog was ever created.
                if (null != optionsDialog && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                }

                // The confirmation dialog is given deleteHandler, a CollectionResultHandler bound
                // to this fragment, together with the value 1.
                new MsgSelectDialog(getActivity(), "确认删除该收藏吗", deleteHandler, 1).show();
                break;
            case R.id.sendother:
                optionsDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyFridendListOfShareActivity.class);
                intent.putExtra("type", "6");
                Bundle bundle = new Bundle();
                // The selected entry travels as a Serializable extra, and the share screen
                // receives the type string "6".
                bundle.putSerializable("object", responses.get(selectedPosition));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onMore() {
        Logger.log("msg", ">>>>>>>>onMore====");
        // For example, 7 loaded items ends paging through notifyLoadEmpty, while 10 or more moves
        // page from 1 to 2 and loads again.
        if (loadedItems.size() < 10) {
            pullDownView.notifyLoadEmpty();
            return;
        }
        page += 1;
        loadData();
    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Field initializers run when the fragment is constructed, so this handler and deleteHandler
     * already exist before onViewCreated sends the first request.
     */
    private Handler handler = new OthersCollectionUrlHandler(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // responses is recreated on every view creation, which drops rows held from an earlier
        // view.
        responses = new ArrayList<>();
        loadingDialog = new CircleLoadingDialog(getActivity());
        // Calling equals on the literal keeps a null type from throwing here.
        if ("person".equals(type)) {
            isPerson = true;
        } else if ("group".equals(type)) {
            isPerson = false;
        }
        // The friend list is read once per view creation, before the first page is requested.
        friends = FriendDBManager.getManager().queryFriendList();
        loadData();
        loadingDialog.show();
    }

    Handler deleteHandler = new CollectionResultHandler(this);
}
