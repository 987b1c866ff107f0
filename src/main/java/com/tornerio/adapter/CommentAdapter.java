/*
 * Shows the comments on a group activity as list rows: an avatar, the commenter's name, the time,
 * content that can contain emoticons, and, for replies, a reply label with the name of the person
 * replied to. Both names come first from nameMap, keyed by user customer id, and fall back to the
 * name carried on the comment. Tapping an avatar passes this adapter and the comment to
 * CommentClickListener, which reads this adapter's context to open a profile screen.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.response.InverstigateCommentResponse;
import com.tornerio.service.DataService;
import com.example.ui.R;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 群动态之群动态评论
 */
public class CommentAdapter extends BaseAdapter {
    /**
     * Package-private because CommentClickListener reads it to build and start its intents.
     */
    Context context;
    private DataService userInfoService;
    private ArrayList<InverstigateCommentResponse> comments;
    /**
     * The constructor replaces this initial map with the caller's map, which getView consults on
     * every bind.
     */
    private HashMap<String,String> nameMap = new HashMap<>();
    public CommentAdapter(Context context, ArrayList<InverstigateCommentResponse> comments,HashMap<String,String> nameMap)
	{
		this.context = context;
		this.comments = comments;
		this.userInfoService = DataService.getInstance();
        this.nameMap = nameMap;
    }
    private void loadHeadImage(String path ,ImageView view)
    {
        ImageLoader.displayAvatar(path,view);
    }

    class CommentViewHolder {
        private ImageView headImage;
        private TextView nameText;
        private TextView timeText;
        private EmoticonsTextView contentText;

        private TextView replyText;
        private TextView repliedToNameText;
    }

    @Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return comments != null ? comments.size() :0;
	}

	@Override
	public InverstigateCommentResponse getItem(int position) {
		return comments!=null ? comments.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
        if (convertView == null ) {
            holder = new CommentViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.groupactivities_comment_list_item_layout, null);
            holder.headImage = ( ImageView ) convertView.findViewById( R.id.comment_head_image );
            holder.nameText = ( TextView ) convertView
                    .findViewById( R.id.comment_content_text_name );
            holder.timeText = ( TextView ) convertView
                    .findViewById( R.id.comment_content_text_time );
            holder.contentText = ( EmoticonsTextView ) convertView
                    .findViewById( R.id.comment_content_text_content );

            holder.replyText = ( TextView ) convertView
                    .findViewById( R.id.comment_huifu );
            holder.repliedToNameText = ( TextView ) convertView
                    .findViewById( R.id.comment_beihuifuzhe_name );
            convertView.setTag( holder );
        } else {
            holder = ( CommentViewHolder ) convertView.getTag();
        }
		InverstigateCommentResponse response = getItem(position);
		// A name from nameMap, looked up by the commenter's id, is used when it is non-empty;
		// otherwise the name on the comment is shown.
		if(response.getPingLunName()!=null){
            holder.nameText.setText(StringUtils.isNotEmpty(nameMap.get(response.getPingLunUserCustomerId())) ? nameMap.get(response.getPingLunUserCustomerId()) : response.getPingLunName());
        }
		holder.timeText.setText(response.getUpdateTime());
		holder.contentText.setText(response.getPingLunContent());
		holder.headImage.setTag(response.getPinglunImg());
        loadHeadImage(response.getPinglunImg(),holder.headImage);
        //设置评论人以及被评论回复人
        if(response.getBeiHuiFuUserCustomerId()!=null&&!response.getBeiHuiFuUserCustomerId().equals("")&&!response.getBeiHuiFuUserCustomerId().equals("0"))
        {
            // Reply fields appear only when the replied-to id is non-null, non-empty and not "0";
            // for example, the id "0" hides both views, exactly as for a plain comment.
            holder.replyText.setVisibility(View.VISIBLE);
            holder.repliedToNameText.setVisibility(View.VISIBLE);
            if(response.getBeiPLName()!=null&&!response.getBeiPLName().equals("")){
                // Same lookup as for the commenter: nameMap by the replied-to id first, then the
                // replied-to name on the comment.
                holder.repliedToNameText.setText(StringUtils.isNotEmpty(nameMap.get(response.getBeiHuiFuUserCustomerId())) ? nameMap.get(response.getBeiHuiFuUserCustomerId()) : response.getBeiPLName() );
            }
        }else
        {
            holder.replyText.setVisibility(View.GONE);
            holder.repliedToNameText.setVisibility(View.GONE);
        }
        // The listener receives this adapter so it can reach context, together with the comment
        // bound to this row.
        holder.headImage.setOnClickListener( new CommentClickListener( this , response ) );
		return convertView;
	}
	
	
	

}
