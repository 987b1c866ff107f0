/*
 * A chat row that shows a survey message sent by the current user and tracks its delivery. Once
 * onFinishInflate has found the child views and built the options dialog, initMessage binds a
 * Message: it reads the title and up to six answers from JSON nested inside the message content,
 * and it wires the avatar. A message bound with status "-1" is re-sent through sendMessage.
 * sendMessage marks the stored message "-2" and starts SendMessageRequester; the reply returns
 * through callbackFor to onMessageSend, which swaps the stored record. A long press opens
 * OptionsDialog, and onItemClick sends its choices to the delete, collect or share handlers.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChatInvestigationSelfView extends RelativeLayout
        implements SendMessageRequester.OnMessageSendCallBack, View.OnLongClickListener,
        OptionsDialog.OnOperationListener, View.OnClickListener {
    private View erroricon;// 警告显示图标
    private ImageView sendProgressbar;// 进度条

    /**
     * The message now bound to this row; callbackFor compares replies against it by identity.
     */
    public Message message;
    private OptionsDialog optionsDialog;

    private ChatListView.OnMessageDeleteListenter onMessageDeleteListenter;
    private ChatListView.OnMessageCollectListener msgCollectListener;
    private ImageView my_headImageView;
    private ChatWebImageView my_image_layout;
    private TextView investigation_title, investigation_content_tv, Answer1, Answer2, Answer3, Answer4, Answer5, Answer6,
            textView3, textView4, textView5, textView6;
    /**
     * gid of the record saved before a send; onMessageSend deletes that record before saving the
     * outcome, so the stored row is replaced rather than duplicated.
     */
    private String oldMessageId;
    private SendMessageRequester requester;

    /**
     * Inner JSON string taken from the "content" key of message.content; it holds
     * InvestigationTitle and Answer1 to Answer6.
     */
    private String content = "";

    /**
     * Context used to build the options dialog and start every activity this row opens.
     */
    public Context _context;

    public MyChatInvestigationSelfView(Context context) {
        super(context);
        _context = context;
    }

    public MyChatInvestigationSelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
    }

    public MyChatInvestigationSelfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _context = context;
    }


    // 把 JSON 对象的所有值收集成一个集合，解析失败时返回 null
    private List getList(String s) {

        try {

            JSONObject jsonObject = new JSONObject(s);
            Iterator iterator = jsonObject.keys();
            List list = new ArrayList();
            while (iterator.hasNext()) {
                list.add(jsonObject.get((String) iterator.next()));
            }
            return list;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Saves the message before any status change so that a record exists under its current gid for
     * updateStatus and for the later deleteById.
     */
    private void sendMessage() {
        MessageDBManager.getManager().saveMessage(message);
        sendProgressbar.setVisibility(View.VISIBLE);
        // The drawable set here must be an AnimationDrawable, or the cast on the next line fails.
        sendProgressbar.setImageResource(R.drawable.progress_point);
        AnimationDrawable animationDrawablel = (AnimationDrawable) sendProgressbar.getDrawable();
        animationDrawablel.start();
        erroricon.setVisibility(View.GONE);
        // "-2" marks a send in progress, both on the object and in the database.
        message.status = "-2";
        MessageDBManager.getManager().updateStatus(message.gid, "-2");

        // The callback also captures this gid, because a later send may overwrite the field before
        // this reply arrives.
        oldMessageId = message.gid;

        // infoID 为 "-1" 时不发送；内容无法解析时照常发送
        try {
            JSONObject js = new JSONObject(message.content);
            // optString gives "" for a missing key, so content without infoID is still sent; with
            // {"infoID":"-1"} no request starts, and the spinner stays visible with the status
            // left at "-2".
            if (!"-1".equals(js.optString("infoID"))) {
                requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
                requester.execute();
            }
        } catch (JSONException e) {
            requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
            requester.execute();
        }
    }

    /**
     * Needs onFinishInflate to have run first, because every view field used here is assigned
     * there.
     */
    public void initMessage(Message data, User csResponse, Friend friend) {

        message = data;
        // A head image URL must be longer than two characters after trimming; "ab" falls back to
        // icon_048.
        if (CurrentUser.getInstance().headImg != null && CurrentUser.getInstance().headImg.trim().length() > 2) {
            ImageLoader.displayImage(CurrentUser.getInstance().headImg, my_headImageView);
        } else {
            my_headImageView.setImageResource(R.drawable.icon_048);
        }
        // The outer content is parsed with fastjson, and its "content" value is itself a JSON
        // string, which is parsed again for each field read below.
        content = JSON.parseObject(data.content).getString("content");
        investigation_title.setOnClickListener(this);
        investigation_content_tv.setText("[调查] : " + JSON.parseObject(content).getString("InvestigationTitle"));

        // Each AnswerN key must be present, because trim() is called straight on the value.
        // Answers 1 and 2 are only ever hidden, while answers 3 to 6 also restore VISIBLE and
        // toggle their textViewN label along with the answer.
        if (JSON.parseObject(content).getString("Answer1").trim().length() > 0) {
            Answer1.setText(JSON.parseObject(content).getString("Answer1").trim());
        } else {
            Answer1.setVisibility(View.GONE);
        }
        if (JSON.parseObject(content).getString("Answer2").trim().length() > 0) {
            Answer2.setText(JSON.parseObject(content).getString("Answer2").trim());
        } else {
            Answer2.setVisibility(View.GONE);
        }
        if (JSON.parseObject(content).getString("Answer3").trim().length() > 0) {
            Answer3.setText(JSON.parseObject(content).getString("Answer3").trim());
            Answer3.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
        } else {
            Answer3.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        if (JSON.parseObject(content).getString("Answer4").trim().length() > 0) {
            Answer4.setText(JSON.parseObject(content).getString("Answer4").trim());
            Answer4.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
        } else {
            Answer4.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }
        if (JSON.parseObject(content).getString("Answer5").trim().length() > 0) {
            Answer5.setText(JSON.parseObject(content).getString("Answer5").trim());
            Answer5.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
        } else {
            Answer5.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
        }
        if (JSON.parseObject(content).getString("Answer6").trim().length() > 0) {
            Answer6.setText(JSON.parseObject(content).getString("Answer6").trim());
            Answer6.setVisibility(View.VISIBLE);
            textView6.setVisibility(View.VISIBLE);
        } else {
            Answer6.setVisibility(View.GONE);
            textView6.setVisibility(View.GONE);
        }
        // A logged-in user is sent to their own profile, with the profile fields passed as extras;
        // otherwise the login screen opens.
        my_headImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (MChatApplication.getInstance().isLogin) {
                    intent.setClass(_context, PersonanInformationActivity.class);
                    intent.putExtra("othersId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("BgImgUrl",
                            CurrentUser.getInstance().backgroundImg);
                    intent.putExtra("HeadImg", CurrentUser
                            .getInstance().headImg);
                    intent.putExtra("AccountName",
                            CurrentUser.getInstance().accountName);
                    intent.putExtra("AccountID",
                            CurrentUser.getInstance().accountId);
                    intent.putExtra("Company",
                            CurrentUser.getInstance().company);
                    intent.putExtra("UserCustomerId",
                            CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("UserCustomerName",
                            CurrentUser.getInstance().userCustomerName);
                    intent.putExtra("CompanyLogoUrl",
                            CurrentUser.getInstance().companyLogoUrl);
                    intent.putExtra("ProductCount",
                            CurrentUser.getInstance().productCount);
                    intent.putExtra("CaiGouCount",
                            CurrentUser.getInstance().purchaseCount);
                    intent.putExtra("JobCount",
                            CurrentUser.getInstance().jobCount);
                    intent.putExtra("ZiZhiCount",
                            CurrentUser.getInstance().qualificationCount);

                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);

                } else {
                    intent.setClass(_context, LoginNewActivity.class);
                }
                _context.startActivity(intent);
            }
        });

        // "-1" marks a failed send. Binding such a message re-sends it at once, and the error icon
        // becomes a manual retry button.
        if ("-1".equals(data.status)) {
            erroricon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage();

                }
            });
            sendMessage();
        }


    }

    /**
     * Set on the row and on the title, but it does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Views are looked up before super.onFinishInflate(). The dialog and the listeners are created
     * here, so a long press works before initMessage is called.
     */
    @Override
    public void onFinishInflate() {
        erroricon = findViewById(R.id.erricon);
        sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
        my_headImageView = (ImageView) findViewById(R.id.group_head_img);

        investigation_title = (TextView) findViewById(R.id.investigation_title);
        investigation_content_tv = (TextView) findViewById(R.id.investigation_content_tv);
        Answer1 = (TextView) findViewById(R.id.investigation_select1);
        Answer2 = (TextView) findViewById(R.id.investigation_select2);
        Answer3 = (TextView) findViewById(R.id.investigation_select3);
        Answer4 = (TextView) findViewById(R.id.investigation_select4);
        Answer5 = (TextView) findViewById(R.id.investigation_select5);
        Answer6 = (TextView) findViewById(R.id.investigation_select6);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView6 = (TextView) findViewById(R.id.textView6);
        super.onFinishInflate();
        optionsDialog = new OptionsDialog(_context);
        optionsDialog.setOperationListener(this);
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }

    @Override
    public void onItemClick(View view) {
        // The dialog is dismissed before the action runs, so a started activity opens over a
        // closed dialog.
        optionsDialog.dismiss();
        int opt = view.getId();
        switch (opt) {
            case R.id.delete:
                // Unlike the collect listener, this one is not null-checked, so
                // setOnMessageDeleteListenter must be called before a delete can be chosen.
                onMessageDeleteListenter.onDelete(message);
                break;
            case R.id.collection:
                if (msgCollectListener != null)
                    msgCollectListener.onCollect(message);
                break;
            case R.id.sendother: {
                // The share list gets type "2" and the message gid.
                Intent i = new Intent(_context, MyFridendListOfShareActivity.class);
                i.putExtra("type", "2");
                i.putExtra("gid", message.gid);
                _context.startActivity(i);
            }
            break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The copy and forward entries are hidden before each show, so only the remaining options
        // appear for survey messages.
        optionsDialog.hide(R.id.copy);
        optionsDialog.hide(R.id.sendother);
        optionsDialog.show();
        // Returning false tells Android that the long press was not consumed.
        return false;
    }


    /**
     * Binds a reply to the message and gid that were sent. If the row has since been bound to
     * another message, for example A sent under g1 and the row rebound to B, the reply only
     * updates storage through replaceSent(g1, A, result) and leaves the row untouched.
     */
    private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
        return new SendMessageRequester.OnMessageSendCallBack() {
            @Override
            public void onMessageSend(Message result) {
                if (sent == message) {
                    // Restores the gid of this send, since a newer sendMessage may have changed
                    // the field.
                    oldMessageId = sentId;
                    MyChatInvestigationSelfView.this.onMessageSend(result);
                } else {
                    MessageDBManager.getManager().replaceSent(sentId, sent, result);
                }
            }
        };
    }

    /**
     * Deletes the pre-send record first. A null result means failure: the local message is saved
     * again as "-1" with the error icon shown. Otherwise the server's message is stored and the
     * sent sound plays. In both cases the spinner is hidden.
     */
    @Override
    public void onMessageSend(Message sendMessage) {
        MessageDBManager.getManager().deleteById(oldMessageId);
        if (sendMessage == null) {
            message.status = "-1";
            erroricon.setVisibility(View.VISIBLE);

            MessageDBManager.getManager().saveMessage(this.message);
        } else {
            MessageDBManager.getManager().saveMessage(sendMessage);
            erroricon.setVisibility(View.GONE);
            GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
        }
        sendProgressbar.setVisibility(View.GONE);
    }

    public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener msgCollectListener) {
        this.msgCollectListener = msgCollectListener;
    }

    /**
     * Needed before the delete option is used, since onItemClick calls this listener without a
     * null check.
     */
    public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter onmessagedeletelistenter) {
        this.onMessageDeleteListenter = onmessagedeletelistenter;
    }
}
