/*
 * Shows one post in a person's moments list, with a day/month label, the post text and one preview
 * image or a two-column grid of up to four thumbnails. onFinishInflate looks up the child views,
 * bind then copies the post's fields and drives bindImages, updateDateLabel and setDongtaiContent,
 * and onClick turns taps into a detail screen, a full-size image viewer or a delete message. The
 * date label and padding depend on positionDateMap and itemCount passed in by bind, so bind must
 * come after inflation and before any click.
 */
package com.tornerio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.PersonalDongTanEventUtil;
import com.tornerio.ui.PersonBigPicActivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.component.PersonalMGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The view listens to its own content area and single image, so one onClick handles taps on both,
 * switching on view id.
 */
public class MomentsDynamicPersonalView2 extends RelativeLayout implements View.OnClickListener {

    public Context context;
    private RelativeLayout contentLayout;
    private RelativeLayout imgLayout;
    private EmoticonsTextView contentText;
    private PersonalMGridView imgGridView;
    private SoleImageView singleImageView;
    private TextView imgsNumText,dayText,monthText;
    /**
     * Set only when bind receives isB true; none of the shown methods read it.
     */
    private String userCustomerId;
    private MChatApplication chatApplication;
    /**
     * Taken from the Activity passed to bind; gives access to the dimension resources, strings and
     * the shared bigPicList used by the image viewer.
     */
    PersonDongTanActivity2 dongTanActivity;
    /**
     * List index of the post; sent in the delete message and as a string extra to the detail
     * screen.
     */
    private int position;
    /**
     * Supplied by bind; onClick posts delete requests to it, so it must be set before a delete
     * tap.
     */
    private Handler handler;
    private PersonalDongTanEventUtil.TypesEntity.EventListsEntity eventEntity;
    private String infoId;
    /**
     * Maps a date string, in the same form as the first ten characters of UpdateTime, to the one
     * list position that should show that date's label. bind merges the caller's map with putAll,
     * so keys from earlier binds stay and repeated keys take the newest position.
     */
    private HashMap<String,Integer> positionDateMap = new HashMap<String,Integer>();
    /**
     * Pixel sizes read from dimension resources on each bind; used by updateDateLabel to space out
     * items that start a new date.
     */
    private int paddingTop,paddingBottom;
    /**
     * Total number of list items; the item at itemCount-1 always gets bottom padding so the list
     * does not end flush.
     */
    private int itemCount;

    public MomentsDynamicPersonalView2(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public MomentsDynamicPersonalView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public MomentsDynamicPersonalView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init();
    }

    /**
     * Every constructor runs this, and the cast requires the context to be an Activity, else a
     * ClassCastException is thrown during construction.
     */
    public void init(){
        chatApplication = (MChatApplication)context.getApplicationContext();

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);

    }

    /**
     * If isB is false, only handler, position, the date map, itemCount and the paddings are
     * updated, and the child views keep whatever the previous bind showed.
     */
    public void bind(PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity, int position, Handler handler, Activity mActivity, boolean isB, HashMap<String,Integer> positionDateMap, int itemCount) {
        dongTanActivity=(PersonDongTanActivity2) mActivity;
        this.handler = handler;
        this.position = position;
        this.positionDateMap.putAll(positionDateMap);
        this.itemCount = itemCount;
        paddingTop = (int)dongTanActivity.getResources().getDimension(R.dimen.personal_item_view_padding_top);
        paddingBottom = (int)dongTanActivity.getResources().getDimension(R.dimen.personal_item_view_padding_bottom);
        if (isB){
            userCustomerId = entity.UserCustomerId;
            eventEntity = entity;
            infoId = entity.InfoID;
            bindEntity(entity, position);
            // The position is stored on dayText as a tag because updateDateLabel reads it back
            // from there rather than from the field; this tag must be set before that call or the
            // Integer unboxing throws.
            dayText.setTag(R.id.current_position,Integer.valueOf(position));
            updateDateLabel(entity.UpdateTime);
            setDongtaiContent(entity);
        }
    }



    private void bindEntity(PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity, int position) {
        //动态图片列表显示
        bindImages(entity);
        // A new listener is made on each bind so grid taps act on the entity now shown, not on one
        // from an earlier bind.
        imgGridView.setOnItemClickListener(new ImagePreviewClickListener(MomentsDynamicPersonalView2.this, entity));

    }

    private void updateDateLabel(String updateTime){

        // Both labels are made visible first; each branch below then hides whichever it does not
        // need.
        int currentPosition = (Integer)dayText.getTag(R.id.current_position);

        dayText.setVisibility(View.VISIBLE);
        monthText.setVisibility(View.VISIBLE);

        // Strings shorter than ten characters are treated as today. Longer ones are cut to their
        // first ten characters, e.g. "2016-03-05 12:30" becomes "2016-03-05".
        if(updateTime.length()>=10){

            String subDate = updateTime.substring(0,10);

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formate;
            String now;
            // The separator of the stored date picks the format, so today's date is rebuilt with
            // the same separator and the two strings parse under one pattern. The month is
            // zero-padded by hand but the day is not, e.g. 5 March gives "2016-03-5";
            // SimpleDateFormat parsing still reads that day as 5.
            if(subDate.contains("-")){
                formate = new SimpleDateFormat("yyyy-MM-dd");
                if(calendar.get(Calendar.MONTH)+1<10){
                    now = calendar.get(Calendar.YEAR)+"-0"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                }else{
                    now = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                }
            }else{
                formate = new SimpleDateFormat("yyyy/MM/dd");
                if(calendar.get(Calendar.MONTH)+1<10){
                    now = calendar.get(Calendar.YEAR)+"/0"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH);
                }else{
                    now = calendar.get(Calendar.YEAR)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH);
                }
            }
            try {

                // Both values are midnight of their day in the default time zone, so equal values
                // mean the post is from today.
                long TimeNow = formate.parse(now).getTime();
                long TimeItem = formate.parse(subDate).getTime();

                if(TimeNow==TimeItem){//今天
                    // The label shows only on the item the map names for this date, so a run of
                    // posts from one day carries one header; the others hide it and lose the top
                    // padding.
                    if(positionDateMap.get(subDate)!=null&&positionDateMap.get(subDate)==currentPosition){
                        dayText.setVisibility(View.VISIBLE);
                        dayText.setText("今天");
                        // When a label shows, the first item gets no padding, the last gets bottom
                        // padding only, and any other item gets top padding to separate it from
                        // the previous date group.
                        if (currentPosition == 0){
                            setPadding(0,0,0,0);
                        }else if(currentPosition == itemCount-1){
                            setPadding(0,0,0,paddingBottom);
                        }else{
                            setPadding(0,paddingTop,0,0);
                        }
                    }else{
                        dayText.setVisibility(View.GONE);
                        if (currentPosition == itemCount-1){
                            setPadding(0, 0, 0, paddingBottom);
                        }else{
                            setPadding(0, 0, 0, 0);
                        }
                    }
                    monthText.setVisibility(View.GONE);
                }else{
                    // Exactly one day of milliseconds apart is treated as yesterday; any other gap
                    // falls through to the day-and-month display.
                    if(TimeNow-TimeItem==86400000L){//昨天
                        if(positionDateMap.get(subDate)!=null&&positionDateMap.get(subDate)==currentPosition){
                            dayText.setVisibility(View.VISIBLE);
                            dayText.setText("昨天");
                            if (currentPosition == 0){
                                setPadding(0,0,0,0);
                            }else if(currentPosition == itemCount-1){
                                setPadding(0,0,0,paddingBottom);
                            }else{
                                setPadding(0,paddingTop,0,0);
                            }
                        }else{
                            dayText.setVisibility(View.GONE);
                            if (currentPosition == itemCount-1){
                                setPadding(0,0,0,paddingBottom);
                            }else{
                                setPadding(0,0,0,0);
                            }
                        }
                        monthText.setVisibility(View.GONE);
                    }else{//其他日期,显示日和月
                        String[] strs ;
                        if (subDate.contains("-")){
                            if (subDate.length()>10){
                                subDate = subDate.substring(0,10);
                            }
                            // E.g. "2016-03-05" splits to ["2016","03","05"], so day is "05" and
                            // month becomes "3" after the leading zero is dropped, then is padded
                            // back to "03月" below.
                            strs = subDate.split("-");
                        }else{
                            if (subDate.length()>10){
                                subDate = subDate.substring(0,10);
                            }
                            strs = subDate.split("/");
                        }
                        // Assumes three parts; a date without two separators makes this index
                        // throw ArrayIndexOutOfBoundsException.
                        String day = strs[2];
                        String month = strs[1];
                        if (month.startsWith("0")){
                            month = month.substring(1);
                        }
                        if(positionDateMap.get(subDate)!=null&&positionDateMap.get(subDate)==currentPosition){
                            dayText.setVisibility(View.VISIBLE);
                            dayText.setText(day);
                            monthText.setVisibility(View.VISIBLE);
                            if (month.length()<2){
                                monthText.setText("0"+month+"月");
                            }else{
                                monthText.setText(month+"月");
                            }
                            if (currentPosition == 0){
                                setPadding(0,0,0,0);
                            }else if(currentPosition == itemCount-1){
                                setPadding(0,0,0,paddingBottom);
                            }else{
                                setPadding(0,paddingTop,0,0);
                            }
                        }else{
                            dayText.setVisibility(View.GONE);
                            monthText.setVisibility(View.GONE);
                            if (currentPosition == itemCount-1){
                                setPadding(0,0,0,paddingBottom);
                            }else{
                                setPadding(0,0,0,0);
                            }
                        }
                    }
                }

            } catch (ParseException e) {
                // On a parse failure both labels stay visible with their earlier text and the
                // padding is unchanged.
                e.printStackTrace();
            }
        }else{//今天
            // Only the text changes here; padding stays as set by the previous bind.
            dayText.setText("今天");
            monthText.setVisibility(View.GONE);
        }
    }

    /**
     * 获取动态图片List(转换后的地址)
     */
    private ArrayList<String> getImageUrls(PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity) {
        // Checks the six image slots in order, skips null or whitespace-only ones, and passes each
        // kept URL through CommonUtils.swapImagePrefix. Because the filtering matches
        // getRawImageUrls, index i names the same image in both lists.
        ArrayList<String> list = new ArrayList<String>();
        if (entity != null) {
            if (entity.ImgUrl != null  && !entity.ImgUrl.trim().equals("")) {
                list.add(CommonUtils.swapImagePrefix(entity.ImgUrl));
            }if (entity.ImgUrl2 != null  && !entity.ImgUrl2.trim().equals("")) {;
                list.add(CommonUtils.swapImagePrefix(entity.ImgUrl2));
            }if (entity.ImgUrl3 != null && !entity.ImgUrl3.trim().equals("")) {
                list.add(CommonUtils.swapImagePrefix(entity.ImgUrl3));
            }if (entity.ImgUrl4 != null  && !entity.ImgUrl4.trim().equals("")) {
                list.add(CommonUtils.swapImagePrefix(entity.ImgUrl4));
            }if (entity.ImgUrl5 != null && !entity.ImgUrl5.trim().equals("")) {
                list.add(CommonUtils.swapImagePrefix(entity.ImgUrl5));
            }if (entity.ImgUrl6 != null && !entity.ImgUrl6.trim().equals("")) {
                list.add(CommonUtils.swapImagePrefix(entity.ImgUrl6));
            }
        }
        return list;
    }

    private void bindImages(final PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity) {

        // The count is taken from the raw list; only the one-image case below uses the converted
        // URL.
        ArrayList<String> entryImgList = getRawImageUrls(entity);
        int imgNum = entryImgList.size();

        if (imgNum > 0) {
            // With images the text is limited to three lines; without them, to two.
            contentText.setMaxLines(3);
            imgLayout.setVisibility(View.VISIBLE);
            contentLayout.setPadding(0, 0, 0, 0);

            if(imgNum == 1){
                ArrayList<String> imgLists = getImageUrls(entity);
                imgsNumText.setVisibility(View.GONE);
                singleImageView.setVisibility(View.VISIBLE);
                imgGridView.setVisibility(View.GONE);

                String url = imgLists.get(0);
                // The URL is kept as the view's tag so rebinding the same post does not reload the
                // picture, and onClick later uses this tag to find the image in bigPicList.
                if(singleImageView.getTag() == null || !url.equals(singleImageView.getTag())) {
                    singleImageView.setTag(url);
                    singleImageView.setImageUrl(url);
                }

            }else if(imgNum == 2 || imgNum == 3){
                imgsNumText.setVisibility(View.VISIBLE);
                imgsNumText.setText(dongTanActivity.getString(R.string.dynamic_imgaes_num, imgNum));
                singleImageView.setVisibility(View.GONE);
                imgGridView.setVisibility(View.VISIBLE);
                imgGridView.setNumColumns(2);

                ArrayList<String> testlist=new ArrayList<String>();
                testlist.add(entryImgList.get(0));
                testlist.add(entryImgList.get(1));
                imgGridView.setData(testlist,false);
            }else if(imgNum >= 4){
                imgsNumText.setVisibility(View.VISIBLE);
                imgsNumText.setText(dongTanActivity.getString(R.string.dynamic_imgaes_num, imgNum));
                singleImageView.setVisibility(View.GONE);
                imgGridView.setVisibility(View.VISIBLE);
                imgGridView.setNumColumns(2);

                ArrayList<String> testlist=new ArrayList<String>();
                testlist.add(entryImgList.get(0));
                testlist.add(entryImgList.get(1));
                testlist.add(entryImgList.get(2));
                testlist.add(entryImgList.get(3));
                imgGridView.setData(testlist,true);
            }
        } else {
            // contentLayout padding is not touched here, so it keeps whatever the last bind left.
            imgLayout.setVisibility(View.GONE);
            imgsNumText.setVisibility(View.GONE);
            contentText.setMaxLines(2);
        }
    }

    /**
     * The position goes as a string extra, and type is fixed to "moments" for every post opened
     * from this view.
     */
    private void openMomentDetail(PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity){
        Intent intent=new Intent(context, ZhaopianqiangMainActivity.class);
        intent.putExtra("id", entity.InfoID);
        intent.putExtra("UserCustomerID", entity.UserCustomerId);
        intent.putExtra("UpdateTime",entity.UpdateTime);
        intent.putExtra("position",position+"");
        intent.putExtra("type", "moments");
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the content layout and the single image register this listener in the shown code;
        // the other ids are matched here but set up elsewhere, if at all.
        switch (view.getId()) {
            case R.id.dongtai_text_:
            case R.id.dongtai_image_title:
            case R.id.dongtai_content:
                openMomentDetail(eventEntity);
                break;
            case R.id.dynamic_item_delete_iv:
                // Message code 60003 carries the list position in arg1 and the post id in obj; the
                // handler from bind decides what deleting does.
                Message deleteMessage = handler.obtainMessage(60003);
                deleteMessage.arg1 = position;
                deleteMessage.obj = infoId;
                deleteMessage.sendToTarget();
                break;
            case R.id.dongtai_single_img_iv:
                Intent intent = new Intent(context, PersonBigPicActivity.class);
                String url = (String) view.getTag();
                intent.putExtra("imageList", dongTanActivity.bigPicList);
                // This local hides the field; it is the index in bigPicList whose bigPic equals
                // the tapped URL, the last match if several, and 0 if none match.
                int position =0;
                for(int i=0;i<dongTanActivity.bigPicList.size();i++){
                    if (url.equals(dongTanActivity.bigPicList.get(i).bigPic)){;
                        position = i;
                    }
                }
                intent.putExtra("imagePosition", position);
                context.startActivity(intent);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All these lookups must finish before bind, since bind and its helpers use these fields
        // without null checks.
        contentText=(EmoticonsTextView)this.findViewById(R.id.dongtai_content_p);

        contentText.setBackgroundColor(getResources().getColor(R.color.expandablelist_child_selecttext_color));

        imgsNumText=(TextView)this.findViewById(R.id.dongtai_imgs_num);

        contentLayout=(RelativeLayout)this.findViewById(R.id.dongtai_content);
        contentLayout.setOnClickListener(this);

        imgGridView=(PersonalMGridView)this.findViewById(R.id.dongtai_move_gridview);
        singleImageView=(SoleImageView) this.findViewById(R.id.dongtai_single_img_iv);
        singleImageView.setOnClickListener(this);

        imgLayout=(RelativeLayout)this.findViewById(R.id.dongtai_img_layout);

        dayText = (TextView)this.findViewById(R.id.dongtai_day_tv);
        monthText = (TextView)this.findViewById(R.id.dongtai_month_tv);

    }

    private ArrayList<String> getRawImageUrls(PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity) {
        // Same slot order and filter as getImageUrls but keeps the URLs as stored; bindImages uses
        // its size to choose the layout and its entries for the grid.
        ArrayList<String> list = new ArrayList<String>();
        if (entity != null) {
            if (entity.ImgUrl != null  && !entity.ImgUrl.trim().equals("")) {
                list.add(entity.ImgUrl);
            }if (entity.ImgUrl2 != null  && !entity.ImgUrl2.trim().equals("")) {
                list.add(entity.ImgUrl2);
            }if (entity.ImgUrl3 != null && !entity.ImgUrl3.trim().equals("")) {
                list.add(entity.ImgUrl3);
            }if (entity.ImgUrl4 != null  && !entity.ImgUrl4.trim().equals("")) {
                list.add(entity.ImgUrl4);
            }if (entity.ImgUrl5 != null && !entity.ImgUrl5.trim().equals("")) {
                list.add(entity.ImgUrl5);
            }if (entity.ImgUrl6 != null && !entity.ImgUrl6.trim().equals("")) {
                list.add(entity.ImgUrl6);
            }
        }
        return list;
    }

    private void setDongtaiContent(PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity) {

        // InfoTitle is the only text shown; a null or empty title hides the text view so it takes
        // no space.
        String dongtaiContent = entity.InfoTitle;

        if (dongtaiContent != null && dongtaiContent.length() > 0) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dongtaiContent);
        } else {
            contentText.setVisibility(View.GONE);

        }
    }

}
