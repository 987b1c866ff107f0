/*
 * Binds purchase-hall rows in a recycler list. For each item, convert picks the first non-empty
 * image URL, an industry name, a time label, the amount, a place and the quote count, and attaches
 * a PublishCaiGouItemClickListener built from this adapter and the item. bindTime builds today's
 * date text from Calendar and compares it with createTime to choose between a clock time, a
 * month-day date and 昨天.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.PublishCaiGouBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class PurchaseHallAdapter extends SimpleRecyclerAdapter<PublishCaiGouBean.TypesBean.DataListBean> {
    final PurchaseHallActivity activity;

    PurchaseHallAdapter(PurchaseHallActivity activity, Context context, int layout, List data) {
        super(context, layout, data);
        this.activity = activity;
    }

    // Shows the time for today's entries, otherwise the date or "yesterday"
    private void bindTime(RecyclerItemHolder holder, String time) {
        Calendar calendar = Calendar.getInstance();
        // createTime must follow this pattern, e.g. "2020-03-07 14:05:00", or parse throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Calendar.MONTH is zero-based, so one is added before display.
        int month = calendar.get(Calendar.MONTH);
        String dayPrefix = "-";
        String monthPrefix;
        // In March month is 2, so 2 + 1 = 3 is below 10 and the prefix is "-0", giving "-03"; in
        // November it is "-", giving "-11".
        if (month + 1 < 10) {
            StringBuilder prefixBuilder = new StringBuilder();
            prefixBuilder.append("-0");
            monthPrefix = prefixBuilder.toString();
        } else {
            monthPrefix = "-";
        }

        StringBuilder monthBuilder = new StringBuilder();
        monthBuilder.append(monthPrefix);
        monthBuilder.append(calendar.get(Calendar.MONTH) + 1);
        String monthPart = monthBuilder.toString();
        // The day of month is padded the same way, so day 7 becomes "-07".
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
            StringBuilder prefixBuilder = new StringBuilder();
            prefixBuilder.append("-0");
            dayPrefix = prefixBuilder.toString();
        }

        StringBuilder dayBuilder = new StringBuilder();
        dayBuilder.append(dayPrefix);
        dayBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        String dayPart = dayBuilder.toString();
        // With the year this gives, for example, "2020-03-07" to compare with the first ten
        // characters of the entry time.
        String today = calendar.get(Calendar.YEAR) + monthPart + dayPart;

        try {
            long millis = format.parse(time).getTime();
            System.currentTimeMillis();
            if (time.substring(0, 10).equals(today)) {
                // A same-day entry shows only hour and minute, e.g. "14:05".
                holder.setText(R.id.tv_time, (CharSequence) (new SimpleDateFormat("HH:mm")).format(Long.valueOf(millis)));
            } else if (CommonUtils.daysFromToday(new Date(millis)) != -1) {
                holder.setText(R.id.tv_time, (CharSequence) time.substring(5, 10));
            } else {
                holder.setText(R.id.tv_time, (CharSequence) "昨天");
            }
        } catch (ParseException e) {
            // On a parse failure tv_time is not set, so a recycled row keeps the text it had.
            e.printStackTrace();
        }

    }

    @Override
    protected void convert(RecyclerItemHolder holder, int pos, PublishCaiGouBean.TypesBean.DataListBean item) {
        // Picks the first non-empty image among the ZM, CM, FM and other URLs. If all are empty the
        // image is cleared, so a recycled row does not keep its old one.
        if (item.getZMImgUrl() != null && item.getZMImgUrl().length() > 0) {
            holder.setProductImageUrl(R.id.iv_sign, item.getZMImgUrl());
        } else {
            if (item.getCMImgUrl() != null && item.getCMImgUrl().length() > 0) {
                holder.setProductImageUrl(R.id.iv_sign, item.getCMImgUrl());
            } else {
                if (item.getFMImgUrl() != null && item.getFMImgUrl().length() > 0) {
                    holder.setProductImageUrl(R.id.iv_sign, item.getFMImgUrl());
                } else {
                    if (item.getOtherImgUrl() != null && item.getOtherImgUrl().length() > 0) {
                        holder.setProductImageUrl(R.id.iv_sign, item.getOtherImgUrl());
                    } else {
                        holder.setProductImageUrl(R.id.iv_sign, null);
                    }
                }
            }
        }

        // The small industry name wins; otherwise the middle one is shown, even if it is empty
        // too.
        if (item.getSmallIndustryName() != null && item.getSmallIndustryName().length() > 0) {
            holder.setText(R.id.tv_industry_name, (CharSequence) item.getSmallIndustryName());
        } else {
            holder.setText(R.id.tv_industry_name, (CharSequence) item.getMidIndustryName());
        }

        bindTime(holder, item.getCreateTime());
        holder.setText(R.id.tv_desc, (CharSequence) item.getCaiGouInfo());
        // A count of 0 shows 不限; otherwise count and unit are joined, e.g. 5 and "t" give "数量:5t".
        holder.setText(R.id.tv_number, (CharSequence) ("数量:" + (item.getCaiGouCount() == 0 ? "不限" : (item.getCaiGouCount() + item.getDanWei()))));
        if (StringUtils.isNotEmpty(item.getProvinceName())) {
            // For these four province names the province is put before the city; for any other
            // province only the city is shown.
            if (!item.getProvinceName().equals("北京") && !item.getProvinceName().equals("上海") &&
                    !item.getProvinceName().equals("天津") && !item.getProvinceName().equals("重庆")) {
                holder.setText(R.id.tv_place, (CharSequence) item.getCityName());
            } else {
                holder.setText(R.id.tv_place, (CharSequence) (item.getProvinceName() + item.getCityName()));
            }
        } else {
            // With no province the city is shown, or 不限 when the city is empty too.
            holder.setText(R.id.tv_place, StringUtils.isNotEmpty(item.getCityName()) ? item.getCityName() : "不限");
        }

        // Zero quotes set an empty string rather than skipping the call, so a recycled row loses
        // its old count.
        holder.setText(R.id.tv_baojia, item.getBaoJiaCount() > 0 ? (item.getBaoJiaCount() + "家供应商报价") : "");
        holder.setClickListener(R.id.item_purchase_hall_ll, new PublishCaiGouItemClickListener(this, item));
    }
}
