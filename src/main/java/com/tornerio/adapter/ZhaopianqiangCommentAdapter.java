/*
 * Shows a list of comments, each a Map of string fields, as rows of
 * zhaopianqiang_comment_list_item_layout. getView caches child views in a CommentViewHolder and
 * sets the divider and comment icon from the row's position. It fills name, time,
 * emoticon-rendered content and avatar from the map keys, and shows the reply target only when one
 * is present. Tapping the avatar hands the adapter and position to MemberProfileClickListener. The
 * list is kept as given and read on every call.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.service.DataService;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.component.EmoticonsTextView;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each row reads map keys such as UserCustomerId, niName, UpdateTime, PingLunContent, HeadImg,
 * HuiFuedUserCustomerId and HuiFuedniName, and a missing key reads as null.
 */
public class ZhaopianqiangCommentAdapter extends BaseAdapter {
    /**
     * Bound to the thread creating the adapter, so the adapter must be built on a looper thread,
     * usually the UI thread.
     */
    private Handler timeoutHandler = new CommentTimeoutHandler(this);
    /**
     * Used to inflate rows and to render emoticons in the comment text.
     */
    Context context;
    String currentUserId;
    ArrayList<Map<String, String>> comments;

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class CommentViewHolder {
        private ImageView headImage;
        private ImageView commentIcon;
        private TextView nameText;
        private TextView timeText;
        private TextView replyToNameText;
        private EmoticonsTextView contentText;
        private View dividerView;
        private TextView replyText;
    }

    private DataService serviceManager;

    public ZhaopianqiangCommentAdapter(Context context, ArrayList<Map<String, String>> comments) {
        this.context = context;
        this.comments = comments;
        serviceManager = DataService.getInstance();
    }

    /**
     * The final parameter is unused; loading is delegated entirely to ImageLoader.
     */
    private void loadImage(String url, final ImageView imageView) {

        //----loadImage 进行图片加载
        ImageLoader.displayImage(url, imageView);

    }

    @Override
    public int getCount() {
        // A null list is treated as empty, which also keeps getView from ever being asked for a
        // row.
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Map<String, String> getItem(int position) {
        return comments != null ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids move if comments are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        CommentViewHolder holder;

        if (v == null) {
            holder = new CommentViewHolder();
            // Inflated through LayoutInflater.from on each new row, with no parent.
            v = LayoutInflater.from(context).inflate(R.layout.zhaopianqiang_comment_list_item_layout, null);
            holder.headImage = (ImageView) v.findViewById(R.id.comment_head_image);
            holder.commentIcon = (ImageView) v.findViewById(R.id.comment_pinglun_image);
            holder.nameText = (TextView) v.findViewById(R.id.comment_content_text_name);
            holder.timeText = (TextView) v.findViewById(R.id.comment_content_text_time);
            holder.contentText = (EmoticonsTextView) v.findViewById(R.id.comment_content_text_content);
            holder.replyText = (TextView) v.findViewById(R.id.comment_huifu);
            holder.replyToNameText = (TextView) v.findViewById(R.id.comment_beihuifuzhe_name);
            holder.dividerView = v.findViewById(R.id.view_divide_line);
            v.setTag(holder);
        } else {
            holder = (CommentViewHolder) v.getTag();
        }
        //---------如果是最后一条,则不显示分割线
        if (null != comments && position == comments.size() - 1) {
            // With 5 comments, only position 4 hides the divider. The else branch restores it on a
            // recycled view that was last before.
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // comments is non-null here, since getCount returns 0 otherwise and no row would be
        // requested.
        Map<String, String> comment = getItem(position);
        // Either value is null when its key is missing, and both are passed to getFriendMotto
        // unchanged.
        String customerId = comment.get("UserCustomerId");
        String customerName = comment.get("niName");

        String commentNamemMotto = CommonUtils.getFriendMotto(customerId, customerName);
        holder.nameText.setText(commentNamemMotto);
        //---------第一条评论显示评论图标
        if (position == 0) {
            holder.commentIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so later rows keep the same
            // indent as the first.
            holder.commentIcon.setVisibility(View.INVISIBLE);
        }
        holder.timeText.setText(comment.get("UpdateTime"));
        // The cast only changes the static type; a null content is passed on as null.
        holder.contentText.setText(CommonUtils.replaceEmoticonsWithImages(context,
                (CharSequence) comment.get("PingLunContent")));

        // Called on every bind, so a recycled head image is pointed at the current comment's URL.
        loadImage(comment.get("HeadImg"), holder.headImage);

        String huiFuedId = comment.get("HuiFuedUserCustomerId");
        // Reply labels appear only when the comment targets another user; a null or empty id hides
        // both views.
        if (huiFuedId != null && !huiFuedId.equals("")) {
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyToNameText.setVisibility(View.VISIBLE);

            // The target's name is built the same way as the author's, from its id and
            // HuiFuedniName.
            String huiFuedMotto = comment.get("HuiFuedniName");
            String commentNni = CommonUtils.getFriendMotto(huiFuedId,
                    huiFuedMotto);

            holder.replyToNameText.setText(commentNni);
        } else {
            holder.replyText.setVisibility(View.GONE);
            holder.replyToNameText.setVisibility(View.GONE);
        }

        // A new listener per bind ties the click to this position, not to the row the view showed
        // before.
        holder.headImage.setOnClickListener(new MemberProfileClickListener(this, position));
        return v;
    }

}
