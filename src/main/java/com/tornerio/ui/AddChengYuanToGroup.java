/*
 * Screen for adding friends to an existing group, with the group id, name and logo given as launch
 * extras. initData loads friends from the local database, marks each one already in the group by
 * setting its online field to "1" (else "0"), and puts a placeholder Friend with icon "001" at
 * index 0 before ContactAdapter displays the list. Row taps go to listener classes built with this
 * activity, and the title's OK button posts the ids in selectedFriends to the add-member URL, with
 * the reply handled by AddMembersCallback. addMemberToGroup builds a group message of content type
 * "60" for one user and sends it through SendMessageRequester.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.GroupMemberDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddChengYuanToGroup extends CommonBaseActivity implements PullDownView.PullDownListener, View.OnClickListener {

    private ListView memberListView;
    /**
     * Starts empty in initData; tapping OK does nothing while it is empty.
     */
    List<Friend> selectedFriends;
    int position;
    PullDownView pullDownView;
    TextView titleRightText;
    /**
     * Backing list of ContactAdapter; index 0 holds the placeholder, so adapter positions are one
     * ahead of the database order.
     */
    List<Friend> friends;
    ContactAdapter contactAdapter;
    private DataService friendService;
    int initState = 0;

    /**
     * onMore sends it message 3.
     */
    Handler mHandler = new AddGroupMemberHandler(this);

    String groupId;
    String groupName;
    private String groupLogo;


    /**
     * Both default to "0" and are replaced only when the matching extra is present.
     */
    String from = "0";
    String userType = "0";
    CircleLoadingDialog loadingDialog;
    public static boolean sMessageSent=false;

    @Override
    public void onRefresh() {
    }

    @Override
    public void onMore() {
        // Loading more is passed to the handler as message 3; the other pull callbacks do nothing.
        mHandler.sendEmptyMessage(3);

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    private int friendCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addchengyuanlayou);
        // initView must run first, since initData sets the adapter on memberListView and calls
        // pullDownView, which initView assigns.
        initView();
        initData();

    }

    private void initData() {

        friendService = DataService.getInstance();

        groupId = getIntent().getStringExtra("GroupID");
        groupName = getIntent().getStringExtra("GroupName");
        groupLogo = getIntent().getStringExtra("GroupLogo");

        if (getIntent().getStringExtra("UserType") != null){
            userType = getIntent().getStringExtra("UserType");
        }
        if (getIntent().getStringExtra("from") != null){
            from = getIntent().getStringExtra("from");
        }


        position = 0;
        initState = 1;

        friends = FriendDBManager.getManager().queryFriendList();
        selectedFriends = new ArrayList<Friend>();
        // The size is taken before the placeholder is added, so the loop below visits only real
        // friends.
        friendCount = friends.size();

        for (int i = 0; i < friendCount; i++) {

            int isInGroup = GroupMemberDBManager.getManager().queryMember_yyc(groupId,friends.get(i).UsercustomerId);
            // Any positive result counts as membership; the online field holds this flag and is
            // read by getView to choose a checkbox.
            if (isInGroup > 0){
                friends.get(i).online = "1";
            } else {
                friends.get(i).online = "0";
            }
        }

        // Placeholder row: getView leaves its name layout hidden, so it shows no name or avatar.
        Friend ff=new Friend();
        ff.icon="001";
        friends.add(0, ff);

        contactAdapter = new ContactAdapter();
        memberListView.setAdapter(contactAdapter);
        // 上拉listview
        up_down_listener();
        // up_down_listener already calls notifyLoadFinish, so it runs twice here.
        pullDownView.notifyLoadFinish();
    }


    private void initView() {
        loadingDialog = new CircleLoadingDialog(this);


        titleRightText = (TextView) findViewById(R.id.title_right_tv);
        titleRightText.setText(getResources().getString(R.string.ok));
        titleRightText.setVisibility(View.VISIBLE);

        pullDownView = (PullDownView) findViewById(R.id.mlistview);
        pullDownView.setOnPullDownListener(this);
        memberListView = pullDownView.getListView();

        memberListView.setOnItemClickListener(new AddGroupMemberItemClickListener(this));

        titleRightText.setOnClickListener(this);

        findViewById(R.id.title_left_iv).setOnClickListener(this);

        ((TextView) findViewById(R.id.title_mid_tv)).setText(getResources()
                .getString(R.string.balance));
    }

    final void up_down_listener() {
        pullDownView.setLoadState(true, 1);
        pullDownView.unlockScroll();
        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();
    }

    class ContactAdapter extends BaseAdapter {
        final AddChengYuanToGroup group = AddChengYuanToGroup.this;

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so nothing can tell rows apart by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row inflates the layout and caches its views in a ViewHolder tag; a recycled
            // row reuses that tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(AddChengYuanToGroup.this).inflate(R.layout.group_contact_item, null);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                viewHolder.notAddCheckBox = (CheckBox) convertView.findViewById(R.id.cb_not_add);
                viewHolder.headImage = (RoundAngleImageView) convertView.findViewById(R.id.head_img);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
                viewHolder.firstShowText = (TextView) convertView.findViewById(R.id.firstshow);
                viewHolder.nameLayout = (RelativeLayout) convertView.findViewById(R.id.name_layout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both are reset on every bind because a recycled view may still show them from an
            // earlier row.
            viewHolder.firstShowText.setVisibility(View.GONE);
            viewHolder.nameLayout.setVisibility(View.GONE);

            Friend member = friends.get(position);

            // Friends already in the group get the notAddCheckBox in place of the selectable one.
            if ("1".equals(member.online)){
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.notAddCheckBox.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.notAddCheckBox.setVisibility(View.GONE);
            }


            // Rows with icon "001" or "002" keep the name layout hidden; any other row shows its
            // name, avatar and selection state.
            if(member.icon!=null&&member.icon.equals("001")){
                viewHolder.firstShowText.setVisibility(View.GONE);
            }else if(member.icon!=null&&member.icon.equals("002")){
                // 该类型的条目不显示内容
            }else{
                viewHolder.nameLayout.setVisibility(View.VISIBLE);
                viewHolder.nameText.setText(CommonUtils.getFriendMotto(member.UsercustomerId, member.name));
                ImageLoader.loadImage(member.icon, viewHolder.headImage);

                // motto is read as the selection flag: only "0" shows checked with icon_020, while
                // null, blank, "1" or any other value shows unchecked with icon_021.
                if(member.motto == null||member.motto.trim().length()==0||member.motto.equals("1")){
                    viewHolder.checkBox.setChecked(false);
                    viewHolder.checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.icon_021));
                }
                else if(member.motto.equals("0")){
                    viewHolder.checkBox.setChecked(true);
                    viewHolder.checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.icon_020));
                }
                else{
                    viewHolder.checkBox.setChecked(false);
                    viewHolder.checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.icon_021));
                }
                // New listeners are made on every bind with the current position, so a recycled
                // view always acts on the row it now shows.
                viewHolder.checkBox.setOnClickListener(new FriendCheckListener(this,position));//所有checkBox的点击事件都是FriendCheckListener
                viewHolder.nameLayout.setOnClickListener(new AddChengYuanToGroupCheckListener(this));
            }
            return convertView;
        }

        private class ViewHolder {
            private CheckBox checkBox;
            private CheckBox notAddCheckBox;
            private TextView nameText, firstShowText;
            private RoundAngleImageView headImage;
            private RelativeLayout nameLayout;
        }
    }

    /**
     * 将请求参数发送给服务器
     *
     * @param url
     *            约定接口
     * @param params
     *            需要传递的参数
     */
    private void sendAddRequest(String url, Map<String, String> params) {
        // The request is tied to this activity, and AddMembersCallback receives the reply.
        HttpRequestManager.getInstance().postWithContext(url, params, this,
                new AddMembersCallback(this));
    }




    final void addMemberToGroup(User u) {
        // The new member's id and name are sent as JSON inside the encoded content, with content
        // type "60".
        Map<String, String> params = new HashMap<String, String>();
        params.put("usercustomerid", u.UserCustomId);
        params.put("niname", u.name);
        Message message = new Message();
        // gid and createTime come from two separate clock reads, so they can differ by a few
        // milliseconds.
        message.gid = String.valueOf(System.currentTimeMillis());
        message.content = GroupMessageParser.getInstance().encodeDiscuMessageContent(JSON.toJSONString(params),
                UserDBManager.getManager().getCurrentUser(), "60", "", "");
        message.sender = CurrentUser.getInstance().accountName;
        message.niname = groupName;//动态消息中的群名称
        message.receiver = groupId;//群ID
        message.receiver_headimg = "";
        message.fileType = "";
        message.file = null;
        message.title = "0";
        message.type = "1";//代表群
        message.receiver_niname = groupName;//发往群的消息填的是群昵称（名称）
        message.receivercustomerid = "";
        message.headimg = groupLogo;//群标的头像地址
        message.usercustomerid = CurrentUser.getInstance().userCustomerId;
        message.createTime = String.valueOf(System.currentTimeMillis());

        message.status = "-1";

        new SendMessageRequester(message, new GroupMemberAddedMessageSendCallback(AddChengYuanToGroup.this)).execute();

        // Set right after the send starts, before its callback runs.
        MessageFragment.needRefresh = true;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_tv:

                if (selectedFriends == null || selectedFriends.size() == 0){
                    return;
                }
                // Taps that isClickAllowed rejects are dropped before the loading dialog shows, so
                // rapid taps send one request.
                if (!CommonUtils.isClickAllowed()){
                    break;
                }
                // Shown here and not closed in this method.
                loadingDialog.show();
                Map<String, String> mMap = new HashMap<>();
                mMap.put("GroupID", groupId);
                String friendIds = null;
                int friendCount = selectedFriends.size();
                // Joins the ids with commas, for example A, B and C become "A,B,C"; this local
                // friendCount hides the field of the same name.
                for (int i =0;i<friendCount;i++){
                    if (i == 0){
                        friendIds = selectedFriends.get(i).UsercustomerId;
                    } else {
                        friendIds = friendIds + "," + selectedFriends.get(i).UsercustomerId;
                    }

                }
                mMap.put("Users", friendIds);
                mMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                mMap.put("UserKey", MChatApplication.getInstance().UserKey);
                Logger.debug("dddddddddd", "addChengYuanToGroup Users = " + friendIds);
                sendAddRequest(ApiUrls.addGroupMemberUrl, mMap);

                break;
            default:
                break;
        }
    }


}
