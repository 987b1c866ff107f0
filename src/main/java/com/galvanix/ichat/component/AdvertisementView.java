/*
 * A layout that renders a news-style chat message and opens a detail screen when it is tapped.
 * initView inflates a fixed layout, turns message.content into a JSON array, copies eight string
 * fields of each element into a map, and fills one of two layouts. Content without "[" is a single
 * object that gets wrapped into a one-element array and shown as one title, date, description and
 * image. Content with "[" fills up to three rows. onClick maps the tapped view to one of the
 * parsed maps in mapArrayList, the state the two methods share, and starts NewsDetailInfoActivity
 * with that item's id or URL.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.ui.NewsDetailInfoActivity;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementView extends LinearLayout implements
        View.OnClickListener {
    /**
     * Used both to inflate the layout and to start the detail activity from onClick.
     */
    private Context _context;
    private Message message;
    /**
     * One map per parsed news item, each holding the same eight keys; rebuilt by every initView
     * call and read by index in onClick.
     */
    private ArrayList<Map<String, String>> mapArrayList;
    private RelativeLayout title_image_comment_layout_01;
    private LinearLayout title_image_comment_layout;
    private RelativeLayout ll_newsList_01, ll_newsList_02;

    /**
     * The constructors only store the context; nothing is inflated until initView runs.
     */
    public AdvertisementView(Context context) {
        super(context);
        _context = context;

    }

    public AdvertisementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _context = context;

    }

    public AdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        _context = context;

    }

    public void initView(Message message) {
        this.message = message;
        // Clears the previous layout so repeated calls on a reused view do not stack copies of it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(_context);
        View view = inflater.inflate(
                R.layout.other_advertisement_message_layout, null);
        addView(view, 0);

        // A new list is made before the type check, so a type "1" message leaves it empty and
        // onClick then returns at once.
        mapArrayList = new ArrayList<Map<String, String>>();

        String deCode = "";
        // Type "1" stops here with the layout inflated but no text or images filled in.
        if (message.type.equals("1")) {
            return;
        }
        // Any "[" in the content is taken to mean it is already a JSON array and it is parsed
        // unchanged.
        if (message.content.contains("[")) {
            deCode = message.content;
        } else {
            if (message.content.contains("\"敬业福\"")) {
                // Straight quotes around this word are swapped for curly ones before parsing; the
                // JSON parser treats curly quotes as ordinary characters, while straight ones
                // delimit strings.
                deCode = message.content.replace("\"敬业福\"", "“敬业福”");
                deCode = "[" + deCode + "]";
            } else {
                deCode = message.content;
                // Wrapping turns a single object into a one-element array, e.g. {"NewsId":"7"}
                // becomes [{"NewsId":"7"}], so the same loop handles both shapes.
                deCode = "[" + deCode + "]";
            }

        }
        try {
            JSONArray array = new JSONArray(deCode);
            for (int i = 0; i < array.length(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                JSONObject object = (JSONObject) array.get(i);
                // optString with an empty default means each map always has all eight keys; a
                // field absent from the JSON becomes "" instead of null.
                map.put("NewsId", object.optString("NewsId", ""));
                map.put("NewsTitle", object.optString("NewsTitle", ""));
                map.put("NewsImg", object.optString("NewsImg", ""));
                map.put("NewsDes", object.optString("NewsDes", ""));
                map.put("NewsDate", object.optString("NewsDate", ""));
                map.put("NewsDescrpt", object.optString("NewsDescrpt", ""));
                map.put("CreateTime", object.optString("CreateTime", ""));
                map.put("NewsUrl", object.optString("NewsUrl", ""));
                mapArrayList.add(map);
            }
            // An empty array such as "[]" stops here, leaving the layout unfilled and the rows
            // without click listeners.
            if (mapArrayList.isEmpty()) {
                return;
            }
            title_image_comment_layout_01 = (RelativeLayout) this.findViewById(R.id.title_image_comment_layout_01);
            title_image_comment_layout = (LinearLayout) this.findViewById(R.id.title_image_comment_layout);
            ll_newsList_01 = (RelativeLayout) this.findViewById(R.id.ll_newsList_01);
            // Both rows are bound to this view's onClick before any branch runs, so they respond
            // even when the list layout is hidden.
            ll_newsList_01.setOnClickListener(this);
            ll_newsList_02 = (RelativeLayout) this.findViewById(R.id.ll_newsList_02);
            ll_newsList_02.setOnClickListener(this);
            // The list layout is used only when newList ends with "NewList" and the content was a
            // real array. Content with "[" but a different newList falls to the last branch, and
            // content without "[" goes to the single-item branch.
            if (message.newList.endsWith("NewList") && message.content.contains("[")) {
                title_image_comment_layout_01.setVisibility(View.VISIBLE);
                // Each row shows NewsTitle and falls back to NewsDescrpt when the title is empty.
                if (!StringUtils.isEmpty(mapArrayList.get(0).get("NewsTitle"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_01)).setText(mapArrayList.get(0).get(
                            "NewsTitle"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_01)).setText(mapArrayList.get(0).get(
                            "NewsDescrpt"));
                }
                ((SoleImageView) this.findViewById(R.id.image_advertisement_show_01)).setImageUrl(mapArrayList.get(0)
                        .get("NewsImg"));

                // Rows are filled only as far as items exist. With two items, rows 01 and 02 are
                // filled and the method returns at the next size check, leaving row 03 untouched.
                if (mapArrayList.size() <= 1) {
                    return;
                }
                if (!StringUtils.isEmpty(mapArrayList.get(1).get("NewsTitle"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_02)).setText(mapArrayList.get(1).get(
                            "NewsTitle"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_02)).setText(mapArrayList.get(1).get(
                            "NewsDescrpt"));
                }

                ((SoleImageView) this.findViewById(R.id.image_advertisement_show_02)).setImageUrl(mapArrayList.get(1)
                        .get("NewsImg"));
                if (mapArrayList.size() <= 2) {
                    return;
                }
                if (!StringUtils.isEmpty(mapArrayList.get(2).get("NewsTitle"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_03)).setText(mapArrayList.get(2).get(
                            "NewsTitle"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_03)).setText(mapArrayList.get(2).get(
                            "NewsDescrpt"));
                }
                ((SoleImageView) this.findViewById(R.id.image_advertisement_show_03)).setImageUrl(mapArrayList.get(2)
                        .get("NewsImg"));

            } else if (!message.content.contains("[")) {
                // Single-item layout for wrapped content: the list layout is hidden and only item
                // 0 is used.
                title_image_comment_layout_01.setVisibility(View.GONE);
                title_image_comment_layout.setVisibility(View.VISIBLE);
                ((TextView) this.findViewById(R.id.title_advertisement_show)).setText(mapArrayList.get(0).get("NewsTitle"));
                // Date falls back from NewsDate to CreateTime, and the description below falls
                // back from NewsDes to NewsDescrpt, in each case when the first value is empty.
                if (!StringUtils.isEmpty(mapArrayList.get(0).get("NewsDate"))) {
                    ((TextView) this.findViewById(R.id.comment_update_advertisement_time)).setText(mapArrayList
                            .get(0).get("NewsDate"));
                } else {
                    ((TextView) this.findViewById(R.id.comment_update_advertisement_time)).setText(mapArrayList
                            .get(0).get("CreateTime"));
                }
                if (!StringUtils.isEmpty(mapArrayList.get(0).get("NewsDes"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show))
                            .setText(mapArrayList.get(0).get("NewsDes"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show))
                            .setText(mapArrayList.get(0).get("NewsDescrpt"));
                }
                ((SoleImageView) this.findViewById(R.id.image_advertisement_show)).setImageUrl(mapArrayList.get(0)
                        .get("NewsImg"));
            } else {
                // Shows the list layout and hides the single-item one, yet still writes item 0
                // into the single-item views before filling up to three rows as in the first
                // branch.
                title_image_comment_layout_01.setVisibility(View.VISIBLE);
                title_image_comment_layout.setVisibility(View.GONE);
                ((TextView) this.findViewById(R.id.title_advertisement_show)).setText(mapArrayList.get(0).get("NewsTitle"));
                if (!StringUtils.isEmpty(mapArrayList.get(0).get("NewsDate"))) {
                    ((TextView) this.findViewById(R.id.comment_update_advertisement_time)).setText(mapArrayList
                            .get(0).get("NewsDate"));
                } else {
                    ((TextView) this.findViewById(R.id.comment_update_advertisement_time)).setText(mapArrayList
                            .get(0).get("CreateTime"));
                }
                if (!StringUtils.isEmpty(mapArrayList.get(0).get("NewsDes"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show))
                            .setText(mapArrayList.get(0).get("NewsDes"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show))
                            .setText(mapArrayList.get(0).get("NewsDescrpt"));
                }
                ((SoleImageView) this.findViewById(R.id.image_advertisement_show)).setImageUrl(mapArrayList.get(0)
                        .get("NewsImg"));
                if (!StringUtils.isEmpty(mapArrayList.get(0).get("NewsTitle"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_01)).setText(mapArrayList.get(0).get(
                            "NewsTitle"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_01)).setText(mapArrayList.get(0).get(
                            "NewsDescrpt"));
                }

                ((SoleImageView) this.findViewById(R.id.image_advertisement_show_01)).setImageUrl(mapArrayList.get(0)
                        .get("NewsImg"));

                // Same size guards as the first branch: a one-item array returns here after
                // filling only the first row.
                if (mapArrayList.size() <= 1) {
                    return;
                }
                if (!StringUtils.isEmpty(mapArrayList.get(1).get("NewsTitle"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_02)).setText(mapArrayList.get(1).get(
                            "NewsTitle"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_02)).setText(mapArrayList.get(1).get(
                            "NewsDescrpt"));
                }

                ((SoleImageView) this.findViewById(R.id.image_advertisement_show_02)).setImageUrl(mapArrayList.get(1)
                        .get("NewsImg"));

                if (mapArrayList.size() <= 2) {
                    return;
                }
                if (!StringUtils.isEmpty(mapArrayList.get(2).get("NewsTitle"))) {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_03)).setText(mapArrayList.get(2).get(
                            "NewsTitle"));
                } else {
                    ((TextView) this.findViewById(R.id.neirong_advertisement_show_03)).setText(mapArrayList.get(2).get(
                            "NewsDescrpt"));
                }
                ((SoleImageView) this.findViewById(R.id.image_advertisement_show_03)).setImageUrl(mapArrayList.get(2)
                        .get("NewsImg"));
            }

        } catch (JSONException e) {
            // Malformed content is only logged. The view keeps whatever was filled before the
            // failure, and when the array itself fails to parse the list stays empty, so taps then
            // do nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Row 01 maps to item 1 and row 02 to item 2; any other view opens item 0. A tap whose item
        // is not in the list does nothing.
        if (mapArrayList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(_context, NewsDetailInfoActivity.class);
        // index of the clicked news item
        int index = 0;
        switch (v.getId()) {
            case R.id.ll_newsList_01:
                index = 1;
                if (index >= mapArrayList.size()) {
                    return;
                }
                intent.putExtra("TongZhiID", mapArrayList.get(index).get("NewsId"));

                break;
            case R.id.ll_newsList_02:
                index = 2;
                if (index >= mapArrayList.size()) {
                    return;
                }
                intent.putExtra("TongZhiID", mapArrayList.get(index).get("NewsId"));

                break;
            default:
                // For the default view, a non-empty NewsUrl wins and is passed as TongZhiUrl; only
                // when it is empty or null is the NewsId sent. The two rows always send the id.
                if ("".equals(mapArrayList.get(0).get("NewsUrl")) || mapArrayList.get(0).get("NewsUrl") == null) {
                    intent.putExtra("TongZhiID", mapArrayList.get(0).get("NewsId"));
                } else {
                    intent.putExtra("TongZhiUrl", mapArrayList.get(0).get("NewsUrl"));
                }
                break;
        }
        // Title and image come from the same index as the id. In the default case index stays 0,
        // so the extras all describe the first item.
        intent.putExtra("TongZhiTitle", mapArrayList.get(index).get("NewsTitle"));
        intent.putExtra("NewsImg", mapArrayList.get(index).get("NewsImg"));
        _context.startActivity(intent);
    }
}
