/*
 * Binds group-space feed entries to list rows and turns row clicks into Handler messages for the
 * hosting screen. getView reuses a GroupSpaceViewHolder kept under view tag tag_second and stores
 * it in the shared field currentHolder. It fills the row only for entries whose InfoType is "1".
 * bindImageSection and bindImages read currentHolder, so they must run during getView after it is
 * set. Avatar and content clicks send messages with the row position in arg1, the delete button
 * appears only on the current user's own entries, and confirming the shared InputDialog sends what
 * 8889 with selectedPosition and selectedType.
 */
package com.tornerio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.response.GroupSpaceResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.RoundAngleImageView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.component.MGridView;
import com.galvanix.ichat.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Description: 圈子页列表适配器
 */
public class GroupSpaceAdapter extends BaseAdapter implements InputDialog.ButtonClickListener {
    /**
     * Must be an Activity: the constructor and bindImages cast it to read the screen width.
     */
    Context context;
    private ArrayList<GroupSpaceResponse.GroupInfosBean> beans;
    private LayoutInflater inflater;
    private Handler handler;
    /**
     * Longest side allowed for a single image, about 72% of screen width; the width is divided by
     * 10 in integers before the multiply, so 1080 gives 108 * 7.2 = 777.6, truncated to 777.
     */
    private int imageMaxSize;
    /**
     * Holder of the row currently being bound; getView sets it at the start of each call and the
     * image binding methods read it, so it is only meaningful during that call.
     */
    private GroupSpaceViewHolder currentHolder;
    /**
     * Sent as arg2 and arg1 of the delete message in onRightClick; this class never assigns them,
     * so they stay 0 unless other code in the package sets them before the dialog is confirmed.
     */
    int selectedType = 0;
    int selectedPosition;
    /**
     * Caches the row's child views so a recycled row is rebound without repeated findViewById
     * lookups; kept on the row under tag tag_second.
     */
    private static class GroupSpaceViewHolder {
        private RoundAngleImageView headImage;
        private TextView deptText;
        private TextView nameText;
        private TextView timeText;
        private EmoticonsTextView contentText;
        private TextView commentText;
        private TextView addressText;
        private TextView companyText;

        private TextView moreText;
        private TextView deleteText;

        private SoleImageView singleImage;
        private RelativeLayout singleImageLayout;
        private MGridView gridView;
        private RelativeLayout contentLayout;
        private RelativeLayout titleLayout;
        private RelativeLayout likeLayout;

    }

    /**
     * Maps a customer id to a remark name that is shown instead of the nickname; the constructor
     * replaces this empty map with the caller's, which must not be null once a row with a nickname
     * is bound.
     */
    HashMap<String, String> remarkNames = new HashMap<>();
    /**
     * One dialog is built in the constructor and reused, with this adapter as its button listener.
     */
    InputDialog dialog;

    public GroupSpaceAdapter(Context context, ArrayList<GroupSpaceResponse.GroupInfosBean> beans, Handler handler, HashMap<String, String> remarkNames) {
        this.context = context;
        this.beans = beans;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        imageMaxSize = (int) ((CommonUtils.getScreenWidth((Activity) this.context) / 10) * 7.2);
        dialog = new InputDialog(this.context);
        dialog.setListener(this);
        this.remarkNames = remarkNames;
    }

    /**
     * Captures the row position and an action type: type 1 sends what 8888 and type 2 sends what
     * 9999, both with the position in arg1.
     */
    class ItemClickListener implements View.OnClickListener {
        private int position;
        private int type;

        public ItemClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            Message msg = handler.obtainMessage();
            msg.arg1 = position;
            int what;
            switch (type) {
                case 1:
                    //头像
                    what = 8888;
                    break;
                case 2:
                    //查看个人动态详情
                    what = 9999;
                    break;
                // Any other type returns without dispatching the obtained message.
                default:
                    return;
            }
            msg.what = what;
            msg.sendToTarget();
        }
    }

    /**
     * Copies the array into a new list; a null array yields an empty list.
     */
    ArrayList<String> toStringList(String[] urls) {
        ArrayList<String> urlArray = new ArrayList<String>();
        if (urls != null) {
            for (int i = 0; i < urls.length; i++) {
                urlArray.add(urls[i]);
            }
        }
        return urlArray;
    }

    /**
     * 设置圈子动态时间标签
     */
    @SuppressLint("SimpleDateFormat")
    private void setTimeText(TextView textView, String timestamp) {
        // The timestamp's separator picks the pattern: a dash selects yyyy-M-d H:mm:ss, anything
        // else yyyy/M/d H:mm:ss. Today's date is written into dateString first, but every
        // successful parse overwrites it. On a ParseException nothing is set, so a recycled row
        // keeps its previous text. The timestamp must not be null.
        Calendar calendar = Calendar.getInstance();
        // 输出当前时间
        String dateString = "";
        SimpleDateFormat df;
        if (timestamp.contains("-")) {
            df = new SimpleDateFormat("yyyy-M-d H:mm:ss");
            dateString += calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            df = new SimpleDateFormat("yyyy/M/d H:mm:ss");
            dateString += calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        try {
            Date Cdate = df.parse(timestamp);
            long Seconds = Cdate.getTime();
            long c = System.currentTimeMillis() - Seconds;
            // Dividing the age by 24 before comparing with one hour in milliseconds tests whether
            // the entry is at most about 24 hours old. Within that window the age is shown in
            // minutes below 60, with 0 raised to 1, and otherwise in whole hours; for example, 150
            // minutes gives 150 / 60 = 2 hours.
            if (c / 24 <= (1000l * 3600l)) {
                int minint = (int) (c / 1000 / 60);
                dateString = minint < 60 ? (minint == 0 ? 1 : minint) + "分钟前" : (minint / 60) + "小时前";
            } else {
                // Whole days of age minus one picks the label. 30 hours gives days 1 and day 0,
                // which shows 昨天. 50 hours gives days 2 and day 1, which shows 前天. 72 hours or
                // more falls to the month/day format.
                long days = c / 24 / 3600 / 1000;
                int day = (int) days - 1;
                switch (day) {
                    case 0:
                        dateString = "昨天";
                        break;
                    case 1:
                        dateString = "前天";
                        break;
                    default:
                        // The same formatter is switched to M/d, so older entries show only month
                        // and day, for example 3/7.
                        df.applyPattern("M/d");
                        dateString = df.format(new Date(Seconds));
                        break;
                }
            }
            textView.setText(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态列表“删除”按钮显示与绑定
     */
    private void bindDeleteButton(TextView deleteView, String customerId, int position, String type) {
        // Hidden first because the row may be recycled from one where the button was shown.
        deleteView.setVisibility(View.GONE);
        // Shown only when the entry's customer id is non-empty and equals the signed-in user's id;
        // the row position goes into the view tag and the listener receives the id and entry type.
        if (StringUtils.isNotEmpty(customerId) && customerId.equals(CurrentUser.getInstance().userCustomerId)) {
            deleteView.setTag(position);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new GroupTypeClickListener(this, customerId,type));
        }
    }

    /**
     * Lays out the current row's images through currentHolder. Exactly one URL uses the
     * single-image view, sized from the entry's width and height doubled, then scaled so the
     * longer side is at most imageMaxSize. For example, 300 x 500 becomes 600 x 1000, and with
     * imageMaxSize 777 the height becomes 777 and the width 777 * 600 / 1000 = 466. Missing
     * dimensions give a fixed 200 x 200 box; present ones must parse as integers.
     */
    private void bindImages(GroupSpaceResponse.GroupInfosBean entity) {
        String[] fileUrls = entity.getFileUrlAll().split(",");
        ArrayList<String> imageUrls = toStringList(fileUrls);
        if (imageUrls.size() == 1) {
            if (StringUtils.isEmpty(entity.getImageWidth()) || StringUtils.isEmpty(entity.getImageHeight())) {
                currentHolder.singleImageLayout.getLayoutParams().width = 200;
                currentHolder.singleImage.getLayoutParams().width = 200;

                currentHolder.singleImageLayout.getLayoutParams().height = 200;
                currentHolder.singleImage.getLayoutParams().height = 200;
            } else {
                String originImageWidth = entity.getImageWidth().trim();
                String originImageHeight = entity.getImageHeight().trim();
                int imageWidth = Integer.valueOf(originImageWidth) * 2;
                int imageHeight = Integer.valueOf(originImageHeight) * 2;
                if (imageHeight > imageWidth) {
                    if (imageHeight > imageMaxSize) {
                        currentHolder.singleImageLayout.getLayoutParams().height = imageMaxSize;
                        currentHolder.singleImage.getLayoutParams().height = imageMaxSize;
                        currentHolder.singleImageLayout.getLayoutParams().width = imageMaxSize * imageWidth / imageHeight;
                        currentHolder.singleImage.getLayoutParams().width = imageMaxSize * imageWidth / imageHeight;
                    } else {
                        currentHolder.singleImageLayout.getLayoutParams().height = imageHeight;
                        currentHolder.singleImage.getLayoutParams().height = imageHeight;
                        currentHolder.singleImageLayout.getLayoutParams().width = imageWidth;
                        currentHolder.singleImage.getLayoutParams().width = imageWidth;
                    }
                } else {
                    if (imageWidth > imageMaxSize) {
                        currentHolder.singleImageLayout.getLayoutParams().width = imageMaxSize;
                        currentHolder.singleImage.getLayoutParams().width = imageMaxSize;
                        currentHolder.singleImageLayout.getLayoutParams().height = imageMaxSize * imageHeight / imageWidth;
                        currentHolder.singleImage.getLayoutParams().height = imageMaxSize * imageHeight / imageWidth;
                    } else {
                        currentHolder.singleImageLayout.getLayoutParams().width = imageWidth;
                        currentHolder.singleImage.getLayoutParams().width = imageWidth;
                        currentHolder.singleImageLayout.getLayoutParams().height = imageHeight;
                        currentHolder.singleImage.getLayoutParams().height = imageHeight;
                    }
                }

            }

            ArrayList<String> singleImage = toStringList(fileUrls);
            // Visibility is set both ways because a recycled row may have shown the grid.
            currentHolder.singleImageLayout.setVisibility(View.VISIBLE);
            currentHolder.gridView.setVisibility(View.GONE);
            String imageUrl = singleImage.get(0);
            if (currentHolder.singleImage.getTag() == null || !imageUrl.equals(currentHolder.singleImage.getTag())) {
                currentHolder.singleImage.setTag(singleImage);
                currentHolder.singleImage.setImageUrl(imageUrl);
            }
        } else {
            // Two or more URLs hide the single image and show a three-column grid 80% of the
            // screen wide, for example 1080 / 10 * 8 = 864 pixels.
            currentHolder.singleImageLayout.setVisibility(View.GONE);
            currentHolder.gridView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) currentHolder.gridView.getLayoutParams();
            param2.width = CommonUtils.getScreenWidth((Activity) context) / 10 * 8;
            currentHolder.gridView.setLayoutParams(param2);
            currentHolder.gridView.setNumColumns(3);
            currentHolder.gridView.setData(imageUrls);

        }
    }

    /**
     * Binds the images and gives the grid a click listener holding the raw URL array; position is
     * not used.
     */
    private void bindImageSection(GroupSpaceResponse.GroupInfosBean entity, final int position) {
        String[] fileUrls = entity.getFileUrlAll().split(",");
        bindImages(entity);
        currentHolder.gridView.setOnItemClickListener(new ImageItemClickListener(this, fileUrls));
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its holder built when there is no view to reuse or any of the
        // four tags is absent; otherwise the holder stored under tag_second is taken back.
        if (convertView == null || convertView.getTag(R.id.tag_first) == null
                || convertView.getTag(R.id.tag_second) == null || convertView.getTag(R.id.tag_three) == null
                || convertView.getTag(R.id.tag_four) == null) {
            convertView = inflater.inflate(R.layout.groupspace_listview_item_layout, parent, false);
            currentHolder = new GroupSpaceViewHolder();
            currentHolder.headImage = (RoundAngleImageView) convertView.findViewById(R.id.group_dongtai_headimg);
            currentHolder.nameText = (TextView) convertView.findViewById(R.id.dongtai_name);
            currentHolder.addressText = (TextView) convertView.findViewById(R.id.renmai_address);
            currentHolder.deptText = (TextView) convertView.findViewById(R.id.dongtai_dept);
            currentHolder.companyText = (TextView) convertView.findViewById(R.id.dongtai_company_tv);
            currentHolder.contentText = (EmoticonsTextView) convertView.findViewById(R.id.dongtai_content_p);
            currentHolder.moreText = (TextView) convertView.findViewById(R.id.dongtai_content_more);
            currentHolder.deleteText = (TextView) convertView.findViewById(R.id.group_dongtai_shangqing_delete_tv);
            currentHolder.singleImage = (SoleImageView) convertView.findViewById(R.id.dongtai_single_img_iv);
            currentHolder.singleImageLayout = (RelativeLayout) convertView.findViewById(R.id.dongtai_single_img_layout);
            currentHolder.gridView = (MGridView) convertView.findViewById(R.id.dongtai_move_gridview);
            currentHolder.timeText = (TextView) convertView.findViewById(R.id.dongtai_time);
            currentHolder.commentText = (TextView) convertView.findViewById(R.id.dongtai_pinglun_tv);
            currentHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.dongtai_content);
            currentHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.dongtai_image_title);
            currentHolder.likeLayout = (RelativeLayout) convertView.findViewById(R.id.dongtai_dianzan_layout);
            convertView.setTag(R.id.tag_second, currentHolder);
        } else {
            currentHolder = (GroupSpaceViewHolder) convertView.getTag(R.id.tag_second);
        }
        // The entry section starts hidden, so rows whose InfoType is null or not "1" come back
        // blank.
        convertView.findViewById(R.id.group_dongtai).setVisibility(View.GONE);
        GroupSpaceResponse.GroupInfosBean entity = beans.get(position);
        if (entity.getInfoType() == null) return convertView;
        if (entity.getInfoType().equals("1")) {//动态
            convertView.findViewById(R.id.group_dongtai).setVisibility(View.VISIBLE);
            // A null or empty nickname leaves the name text as it was; otherwise a non-empty
            // remark name for the user's customer id wins over the nickname.
            if (entity.getNiName() != null && !entity.getNiName().equals("")) {
                if(StringUtils.isNotEmpty(remarkNames.get(entity.getUserCustomerId()))){
                    currentHolder.nameText.setText(remarkNames.get(entity.getUserCustomerId()));
                }else{
                    currentHolder.nameText.setText(entity.getNiName());
                }

            }
            currentHolder.contentText.setText("         " + entity.getInfoContent());
            currentHolder.contentText.setOnClickListener(new ItemClickListener(position, 2));
            currentHolder.titleLayout.setOnClickListener(new ItemClickListener(position, 2));
            currentHolder.likeLayout.setOnClickListener(new ItemClickListener(position, 2));

            // The more link appears only for content over 100 characters; the content must not be
            // null, since its length is read here.
            if (entity.getInfoContent().length() > 100) {
                currentHolder.moreText.setVisibility(View.VISIBLE);
            } else {
                currentHolder.moreText.setVisibility(View.GONE);
            }
            currentHolder.commentText.setText(entity.getPingLunCount());
            // An update time of 刚刚 is shown verbatim because it would not parse with either date
            // pattern.
            if ("刚刚".equals(entity.getUpdateTime())) {
                currentHolder.timeText.setText("刚刚");
            } else {
                setTimeText(currentHolder.timeText, entity.getUpdateTime());
            }

            currentHolder.headImage.setUserHeadImageUrl(entity.getHeadImg());
            currentHolder.deptText.setText(entity.getProfession());
            currentHolder.companyText.setText(entity.getCompanyName());
            String addressText = entity.getCompanyAddress();
            // Addresses longer than 16 characters are cut to the first 16 plus three dots, so a
            // 20-character address loses its last 4 characters.
            if (addressText!=null&&addressText.length()>16) {
                addressText = addressText.substring(0, 16) + "...";
            }
            currentHolder.addressText.setText(addressText);
            currentHolder.headImage.setOnClickListener(new ItemClickListener(position, 1));
            currentHolder.addressText.setOnClickListener(new MapAddressClickListener(this));

            /**
             * 判断动态【是否有图片】
             */
            if (StringUtils.isNotEmpty(entity.getFileUrlAll())) {
                String[] fileUrlsStrings = entity.getFileUrlAll().split(",");
                // 加载图片
                bindImageSection(entity, position);
            } else {
                currentHolder.singleImageLayout.setVisibility(View.GONE);
            }

            /**
             * 圈子信息详情
             */
            currentHolder.contentLayout.setOnClickListener(new ItemClickListener(position, 2));
            currentHolder.moreText.setOnClickListener(new ItemClickListener(position, 2));
            // Delete is bound last, with the type label 动态 passed on to the delete listener.
            bindDeleteButton(currentHolder.deleteText, entity.getUserCustomerId(), position, "动态");

        }
        return convertView;
    }

    @Override
    public void onLeftClick() {
        // Cancelling only closes the dialog; no message is sent.
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // Confirming closes the dialog, then posts what 8889 with selectedPosition in arg1 and
        // selectedType in arg2.
        dialog.dismiss();
        // 通知删除选中的动态
        Message msg = handler.obtainMessage();
        msg.arg1 = selectedPosition;
        msg.arg2 = selectedType;
        msg.what = 8889;
        msg.sendToTarget();

    }
}
