/*
 * Shows phone contacts from an ArrayList of BusinessContactInfo as rows of contact_listview_item,
 * each with name, phone and a friend-action area. getView fills a cached BusinessViewHolder, then
 * picks which controls to show from the isReg and isFriend strings and the isRequest flag. It
 * hides the add area on the signed-in user's own row. Taps do no work here: the click listeners
 * post a message carrying the row position to the Handler given at construction. That handler must
 * look the contact up in the same list.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.MyTextView;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * Phone-contact rows whose button state comes from the isReg/isFriend flags. Taps are reported as
 * Handler messages: 10000 for add friend and 10001 for invite.
 */
public class PhoneContactAdapter extends BaseAdapter {

    /**
     * Kept as given, not copied, and read by getCount, getItem and getView.
     */
    private ArrayList<BusinessContactInfo> contacts;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every click message targets this handler, so it must be non-null before any row is tapped,
     * because both listeners call obtainMessage on it.
     */
    private Handler handler;

    public PhoneContactAdapter(Context context,
                                   ArrayList<BusinessContactInfo> contacts, Handler handler) {
        this.context = context;
        this.contacts = contacts;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public BusinessContactInfo getItem(int position) {
        return contacts != null ? contacts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        BusinessViewHolder businessViewHolder;
        if (convertView == null) {
            businessViewHolder = new BusinessViewHolder();
            // Inflated without a parent, so the row root's XML layout parameters are not applied
            // at inflation time.
            v = inflater.inflate(R.layout.contact_listview_item, null);

            businessViewHolder.nameView = (TextView) v
                    .findViewById(R.id.contactName);
            businessViewHolder.phoneView = (TextView) v
                    .findViewById(R.id.contactPhone);
            businessViewHolder.addButton = (MyTextView) v
                    .findViewById(R.id.addFriend_tianjia);
            v.setTag(businessViewHolder);
        } else {
            v = convertView;
            businessViewHolder = (BusinessViewHolder) v.getTag();
        }

        // getItem gives null only when contacts is null, and getCount is then 0, so a row being
        // bound has a contact.
        BusinessContactInfo businessContactInfo = getItem(position);

        // The customer name is compared with the logged-in account name to detect the user's own
        // row.
        String phone = businessContactInfo.getUserCustomerName();
        // Read again on every bind rather than cached in the adapter.
        String account = CurrentUser.getInstance().accountName;
        boolean  flag;
        // equals is called on the phone, so a null account gives false. The flag then drives the
        // final hide step.
        if(phone != null && phone.equals(account) ){
            flag=true;
        }else{
            flag=false;
        }
        businessViewHolder.nameView.setText(businessContactInfo.getName());
        businessViewHolder.phoneView.setText(phone);

        String isReg = businessContactInfo.getIsReg();
        String isFriend = businessContactInfo.getIsFriend();
        // If either flag is null, the row's buttons are hidden and cleared and it returns early.
        if (null == isReg || null == isFriend) {
            v.findViewById(R.id.addfriendLayout).setVisibility(View.GONE);
            // Listeners are cleared as well as views hidden, because a recycled row may still hold
            // a listener for another position.
            v.findViewById(R.id.addfriendLayout).setOnClickListener(null);
            v.findViewById(R.id.addFriend_yaoqing).setVisibility(View.GONE);
            v.findViewById(R.id.addFriend_yaoqing).setOnClickListener(null);
            // Returning here skips the own-row check below, which needs no action because the add
            // area is already hidden.
            return v;
        }

        // A registered user who is not yet a friend gets an "add" button.
        if (isReg.equals("1") && isFriend.equals("0")) {
            // The three flag blocks each set both action views. Combinations outside them, such as
            // isReg "0" with isFriend "1", change neither view.
            v.findViewById(R.id.addfriendLayout).setVisibility(View.VISIBLE);
            v.findViewById(R.id.addfriendLayout).setOnClickListener(
                    new AddFriendClickListener(position, businessViewHolder.addButton));
            ((MyTextView) v.findViewById(R.id.addFriend_tianjia))
                    .setTextColor(context.getResources().getColor(
                            R.color.add_friend_btn_text));
            ((MyTextView) v.findViewById(R.id.addFriend_tianjia))
                    .setText(context.getResources().getString(R.string.append));
            // Hidden so that a recycled invite row does not keep its invite link next to the add
            // button.
            v.findViewById(R.id.addFriend_yaoqing).setVisibility(View.GONE);
        }

        // An unregistered contact gets an invite link, or a disabled "已邀请" label once the invite
        // has been sent.
        if (isReg.equals("0") && isFriend.equals("0")) {
            boolean isRequest = businessContactInfo.getIsRequest();
            v.findViewById(R.id.addfriendLayout).setVisibility(View.GONE);
            TextView mTextView = (TextView) v
                    .findViewById(R.id.addFriend_yaoqing);
            mTextView.setVisibility(View.VISIBLE);

            if (isRequest) {
                mTextView.setText("已邀请");
                // Clearing the listener stops an earlier InviteClickListener from firing on a row
                // whose invite was already sent.
                mTextView.setOnClickListener(null);
            } else {
                mTextView.setText("邀请");
                mTextView.setOnClickListener(new InviteClickListener(position));
            }
        }

        // A contact who is already a friend gets a non-clickable "added" label.
        if (isReg.equals("1") && isFriend.equals("1")) {
            v.findViewById(R.id.addfriendLayout).setVisibility(View.VISIBLE);
            // This view may have held an AddFriendClickListener from a not-yet-friend row, so the
            // listener is removed as well.
            v.findViewById(R.id.addfriendLayout).setOnClickListener(null);
            ((MyTextView) v.findViewById(R.id.addFriend_tianjia))
                    .setTextColor(context.getResources().getColor(R.color.confirmred));
            ((MyTextView) v.findViewById(R.id.addFriend_tianjia))
                    .setText(context.getResources().getString(R.string.hava_been_added));
            v.findViewById(R.id.addFriend_yaoqing).setVisibility(View.GONE);
        }
        // The user's own row never shows the add area, whatever the flags say.
        if(flag){
            // Only the add area is hidden here; the invite view keeps the state set above.
            v.findViewById(R.id.addfriendLayout).setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * addButton is found once at inflation and handed to AddFriendClickListener, but the flag
     * blocks look the same view up again with findViewById.
     */
    private class BusinessViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public MyTextView addButton;

    }

    private class AddFriendClickListener implements View.OnClickListener {
        /**
         * Fixed when the row is bound, so a tap reports this captured index even if the list
         * changed afterwards.
         */
        private int position = 0;
        private MyTextView addButton;

        public AddFriendClickListener(int position, MyTextView addButton) {
            this.position = position;
            this.addButton = addButton;
        }

        @Override
        public void onClick(View v) {
            // Obtained from the adapter's handler, so sendToTarget delivers it to that handler's
            // thread.
            Message message = handler.obtainMessage(10000);
            // The position goes in arg1 for add and in arg2 for invite. The handler must read the
            // matching field.
            message.arg1 = position;
            message.sendToTarget();
        }
    }

    private class InviteClickListener implements View.OnClickListener {
        private int position = 0;

        public InviteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Message message = handler.obtainMessage(10001);
            // A tap on row 3 sends what 10001 with arg2 set to 3. arg1 is not set here.
            message.arg2 = position;
            message.sendToTarget();
        }
    }
}
