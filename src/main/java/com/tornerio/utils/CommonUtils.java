/*
 * Collects static helpers used across the app's screens: bitmap creation and decoding that retry
 * after an OutOfMemoryError, dp and screen-size conversion, text spans for highlighting and
 * emoticon images, price and date formatting, request query strings built from the logged-in user,
 * dialogs, keyboard and notification helpers, and device queries such as network state, installed
 * packages and contacts. Most methods stand alone. The shared state is the class-wide toast that
 * showToast reuses, the lastClickTime that isClickAllowed reads and writes to throttle taps, and
 * the logoPath that saveLogoIfMissing writes to or clears. Login-dependent helpers read the
 * CurrentUser and MChatApplication singletons, so those must be filled in before query strings or
 * friend mottos are built.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.tornerio.bean.ProductPropertyModel;
import com.tornerio.bean.ProductPropertyOptionModel;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.InputDialog;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * One Toast reused by showToast, so a new message replaces the text of the one already on
     * screen instead of queuing another; it keeps the context passed on the first call.
     */
    private static Toast toast;
    /**
     * Target file for saveLogoIfMissing; that method sets it to null if writing fails, so readers
     * must handle null.
     */
    public static String logoPath = FileUtil.getRootFilePath()
            + "com.geniuseoe2012/cache/soumai_logo.jpg";

    public static int pendingCount = 0;

    /**
     * Multiplies through BigDecimal values built from Double.toString, so the decimal text of each
     * value is multiplied rather than its binary form; e.g. 0.1 * 3 is 0.30000000000000004 as
     * plain doubles but 0.3 here.
     */
    public static double multiplyPrecise(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();

    }

    /**
     * 获取屏幕高度
     *
     * @param at
     */
    public static int getScreenHeight(Activity at) {

        // Fills the metrics from the default display of the activity's window and returns its
        // height in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        at.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 像素转换
     */
    public static int dp2px(Context ctx, float dp) {
        // Adds 0.5 before the int cast so the result rounds to the nearest pixel instead of
        // truncating: 3dp at density 1.5 is 4.5, giving 5 rather than 4.
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 两个日期比较之间相隔多少天
     */
    public static int daysFromToday(Date date) {
        // Both instants are shifted by the zone's raw offset before integer division by a day's
        // milliseconds, so each becomes a local calendar-day number and the difference counts
        // whole days, negative for past dates. E.g. 23:00 yesterday seen at 01:00 today gives -1
        // although only two hours apart. getRawOffset leaves out daylight saving time.
        Calendar c = Calendar.getInstance();
        final int zoneOffset = c.getTimeZone().getRawOffset();
        long today = (System.currentTimeMillis() + zoneOffset) / (1000 * 60 * 60 * 24);
        long days = (date.getTime() + zoneOffset) / (1000 * 60 * 60 * 24);
        return (int) (days - today);
    }

    /**
     * Same rounding as the float overload; an int argument selects this overload without a cast.
     */
    public static int dp2px(Context ctx, int dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * On OutOfMemoryError, requests garbage collection and finalization and then calls itself
     * again. Each recursive call has its own handler, and the loop repeats while the result is
     * null, so the method keeps trying until an allocation succeeds.
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
            return bitmap;
        } catch (OutOfMemoryError e) {
            while (bitmap == null) {
                System.gc();
                System.runFinalization();
                bitmap = createBitmapSafe(width, height, config);
            }
            return bitmap;
        }
    }

    /**
     * Returns the region of map that starts at (x, y) with the given size. After an
     * OutOfMemoryError the retry loop requests the region at (0, 0) instead and loops until it
     * gets a bitmap.
     */
    public static Bitmap cropBitmap(Bitmap map, int x, int y, int width, int height) {
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(map, x, y, width, height);
            return newBitmap;
        } catch (OutOfMemoryError e) {
            while (newBitmap == null) {
                System.gc();
                System.runFinalization();
                newBitmap = Bitmap.createBitmap(map, 0, 0, width, height);
            }
            return newBitmap;
        }

    }

    /**
     * Copies the x-by-y area at the top-left of map through mat with filtering on; here x and y
     * act as width and height. On OutOfMemoryError it collects garbage and repeats the same call
     * until it gets a bitmap.
     */
    public static Bitmap createMatrixBitmap(Bitmap map, int x, int y, Matrix mat) {
        Bitmap newBitmap = null;
        try {
            return Bitmap.createBitmap(map, 0, 0, x, y, mat, true);
        } catch (OutOfMemoryError e) {
            while (newBitmap == null) {
                System.gc();
                System.runFinalization();
                newBitmap = Bitmap.createBitmap(map, 0, 0, x, y, mat, true);

            }
            return newBitmap;
        }

    }

    /**
     * Scales map to the requested size. On OutOfMemoryError it collects garbage and repeats the
     * same call in a loop until it gets a bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap map, int dstWidth, int dstHeight, boolean filter) {
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createScaledBitmap(map, dstWidth, dstHeight, filter);
            return newBitmap;
        } catch (OutOfMemoryError e) {
            while (newBitmap == null) {
                System.gc();
                System.runFinalization();
                newBitmap = Bitmap.createScaledBitmap(map, dstWidth, dstHeight, filter);
            }
            return newBitmap;
        }

    }

    /**
     * outPadding is not forwarded; the decoder always gets null in its place. The retry uses an if
     * rather than a loop, so any further attempts come from the recursive call's own handler.
     */
    public static Bitmap decodeStreamSafe(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, opts);
            return bitmap;
        } catch (OutOfMemoryError e) {
            if (bitmap == null) {
                System.gc();
                System.runFinalization();
                bitmap = decodeStreamSafe(is, null, opts);
            }
            return bitmap;
        }

    }

    public static Bitmap decodeFileSafe(String in, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            // The options argument is passed to the first decode only; the retry below decodes
            // without it.
            bitmap = BitmapFactory.decodeFile(in, options);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // The retry goes through decodeFileRetry, which has its own collect-and-retry
            // handling.
            while (bitmap == null) {
                System.gc();
                System.runFinalization();
                bitmap = decodeFileRetry(in);
            }
            return bitmap;
        }

    }


    /**
     * 高亮作用
     */
    public static SpannableString highlightText(int color, String fullText, String spanText) {
        // Each match gets its own span. Matches cannot overlap because find resumes after the
        // previous match, so searching "aa" in "aaa" colors only the first two characters.
        SpannableString spannableString = new SpannableString(fullText);
        // spanText is quoted, so characters such as "(" or "+" in it are matched literally.
        Pattern p = Pattern.compile(Pattern.quote(spanText)); // 匹配的条件
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 关键字高亮显示
     *
     * @param spanable
     * @param keywords
     * @param keyword
     * @return
     */
    public static SpannableStringBuilder highlightKeywords(SpannableStringBuilder spanable, String keywords, String keyword) {

        // Nothing is colored unless both strings are non-empty; spanable is changed in place and
        // also returned.
        if (!TextUtils.isEmpty(keywords) && !TextUtils.isEmpty(keyword)) {


            Pattern p = Pattern.compile(Pattern.quote(keyword)); // 匹配的条件
            Matcher m = p.matcher(spanable);
            // keywords is treated as a path joined by " > ", and its last segment replaces keyword
            // as the search text when that segment is shorter. E.g. keywords "Tools > Saw" with
            // keyword "Sawblade": "Saw" (3) is shorter than 8, so every "Saw" gets the fixed
            // opaque color.
            String[] words = keywords.split(" > ");
            int wordLen = words[words.length-1].length();
            if(wordLen < keyword.length()){
                p = Pattern.compile(Pattern.quote(words[words.length-1])); // 匹配的条件
                m = p.matcher(spanable);
            }
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spanable.setSpan(new ForegroundColorSpan(0xffff7300), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanable;
    }

    /**
     * Epoch milliseconds of the last tap that isClickAllowed accepted; it starts at 0, so the
     * first call always passes.
     */
    private static long lastClickTime;


    // 填充发布专列 父布局view
    public static LinearLayout buildProductPropertyViews(final Context context, final ArrayList<ProductPropertyModel> list, final LinearLayout view) {


        // Clears view and adds one row per property. InputType 1 inflates a titled text field with
        // a unit label, InputType 2 inflates a titled spinner filled with the option values, and
        // any other type is skipped. Each row keeps its ProductViewHolder as its tag, so callers
        // can read entered values back from view's children in list order, with skipped properties
        // absent. Required properties (IsMustInput == 1) get a red title, and text rows also add
        // "(*)" to the hint.
        view.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ProductPropertyModel model = list.get(i);
            View child;
            if (model.InputType == 1) {
                final ProductViewHolder viewHolder = new ProductViewHolder();
                child = LayoutInflater.from(context).inflate(R.layout.project_auto_add_layout, null);
                viewHolder.titleView = (TextView) child.findViewById(R.id.tv_add_product_title);
                viewHolder.contentEdit = ((EditText) child.findViewById(R.id.et_add_product_content));
                viewHolder.unitView = ((TextView) child.findViewById(R.id.tv_add_product_unit));
                child.setTag(viewHolder);
                viewHolder.titleView.setText(model.IndustryColumnName + "：");
                viewHolder.unitView.setText(model.TempValue);
                if (model.IsMustInput == 1) {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.red));
                    viewHolder.contentEdit.setHint(context.getString(R.string.please_intput_hint) + model.IndustryColumnName + "(*)");

                } else {
                    viewHolder.contentEdit.setHint(context.getString(R.string.please_intput_hint) + model.IndustryColumnName);

                }

            } else if (model.InputType == 2) {
                final ProductViewHolder viewHolder = new ProductViewHolder();
                child = LayoutInflater.from(context).inflate(R.layout.project_auto_add_lspinner_ayout, null);
                viewHolder.spinnerTitleView = (TextView) child.findViewById(R.id.tv_add_spinner_product_title);
                viewHolder.contentSpinner = ((Spinner) child.findViewById(R.id.spinner_add_product_content));
                child.setTag(viewHolder);
                viewHolder.spinnerTitleView.setText(model.IndustryColumnName + "：");
                if (model.IsMustInput == 1) {
                    viewHolder.spinnerTitleView.setTextColor(context.getResources().getColor(R.color.red));

                }

                // Spinner entries follow the order of ProductPropertyOption, so a selected
                // position is the index of the matching option in that list.
                ArrayList<String> arr = new ArrayList<String>();
                for (ProductPropertyOptionModel o : model.ProductPropertyOption) {
                    arr.add(o.DropDownListDataValue);
                }
                SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.project_spinner_item, arr);
                viewHolder.contentSpinner.setAdapter(adapter);
                viewHolder.contentSpinner.setOnItemSelectedListener(new SpinnerSelectListener());

            } else {
                continue;
            }
            view.addView(child);
        }
        return view;
    }

    /**
     * Holds one row's views. Text rows fill titleView, contentEdit and unitView; spinner rows fill
     * spinnerTitleView and contentSpinner; the other fields stay null.
     */
    static class ProductViewHolder {
        TextView titleView;
        EditText contentEdit;
        TextView unitView;
        TextView spinnerTitleView;
        Spinner contentSpinner;
    }


    public static LatLng toLatLng(LatLonPoint lp) {
        return new LatLng(lp.getLatitude(), lp.getLongitude());
    }


    //表情实现
    public static CharSequence replaceEmoticonsWithImages(Context ctx, CharSequence cs) {
        // Copies cs into a builder and puts an ImageSpan over each pattern match whose text has a
        // drawable id in the application's emoticon map. Each drawable is sized to 16dp square,
        // using the same +0.5 rounding as dp2px. Any exception returns the original cs unchanged,
        // without the trailing space.
        try {
            SpannableStringBuilder text = new SpannableStringBuilder(cs);
            Pattern pattern = buildEmoticonPattern();
            Matcher matcher = pattern.matcher(cs);
            while (matcher.find()) {
                if (MChatApplication.emoticonsIdMap.containsKey(matcher.group())) {

                    int resId = MChatApplication.emoticonsIdMap.get(matcher.group());
                    Drawable d = ctx.getResources().getDrawable(resId);
                    if (d != null) {
                        int height = (int) (16 * ctx.getResources().getDisplayMetrics().density + 0.5f);
                        d.setBounds(0, 0, height, height);
                        ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                        text.setSpan(imageSpan, matcher.start(), matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The appended space makes the result one character longer than cs.
            text.append(" ");

            return text;
        } catch (Exception e) {
            return cs;
        }
    }

    private static Pattern buildEmoticonPattern() {
        // Builds one alternation group of every emoticon key, each quoted so symbols in it match
        // literally; keys ":)" and "[a]" give (\Q:)\E|\Q[a]\E). The trailing '|' after the last
        // key is replaced with ')'. With an empty key list the lone '(' becomes ')', compiling
        // throws, and the caller's catch then returns the text unchanged.
        StringBuilder patternString = new StringBuilder(MChatApplication.emoticonKeyList.size() * 3);
        patternString.append('(');
        for (int i = 0; i < MChatApplication.emoticonKeyList.size(); i++) {
            String s = MChatApplication.emoticonKeyList.get(i);
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }


    /**
     * Adds a fixed page size of 10 and leaves PageIndex without a value, so the caller must append
     * the page number last, e.g. ...&PageSize=10&PageIndex=2.
     */
    public static String buildPagingParams() {
        String params = buildUserParams();
        params += "&PageSize=10&PageIndex=";
        return params;
    }

    /**
     * 截取小数点后边两位小数
     *
     * @return
     */
    public static String formatPrice(double number) {
        // Rounds to two decimals with DecimalFormat's default HALF_EVEN mode, then strips trailing
        // zeros and a bare point: 12.50 becomes 12.5, 12.00 becomes 12, and 100.00 becomes 100.
        // The lazy 0+? still takes every trailing zero because it has to reach the $ anchor.
        DecimalFormat df = new DecimalFormat("###0.00");
        String str = df.format(number);
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉后面无用的零
            str = str.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return str;
    }

    /**
     * 对价格排序，输出键值
     */
    public static String formatPriceRange(double iPrice_min, double iProiceAvg, double iPrice_max) {
        String price = "";
        double lowest, middle, highest;
        List<Double> plist = new ArrayList<Double>();
        plist.add(iPrice_min);
        plist.add(iProiceAvg);
        plist.add(iPrice_max);
        // After sorting, lowest is the smallest and highest the largest, whatever order the
        // arguments came in.
        Collections.sort(plist);
        lowest = plist.get(0);
        middle = plist.get(1);
        highest = plist.get(2);

        // Non-positive values are treated as missing. Worked cases: (0, 0, 50) gives ￥50; (0, 30,
        // 50) gives ￥30 - ￥50; (0, 50, 50) gives ￥50; (10, 20, 50) gives ￥10 - ￥50, dropping the
        // middle value; (20, 20, 20) gives ￥20.
        if ((lowest <= 0 && middle <= 0) || highest == lowest) {
            price += "￥" + formatNumber(highest);
        } else if (lowest <= 0 && middle > 0) {
            if (highest != middle)
                price += "￥" + formatNumber(middle) + " - ￥" + formatNumber(highest);
            else price += "￥" + formatNumber(highest);
        } else {
            price += "￥" + formatNumber(lowest) + " - " + "￥" + formatNumber(highest);
        }
        return price;

    }


    /**
     * Returns the manifest versionName, or an empty string when it is empty or the lookup throws;
     * the exception is logged through Logger.
     */
    public static String getVersionName(Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            if (StringUtils.isEmpty(pi.versionName)) {
                return "";
            }
            return pi.versionName;
        } catch (Exception e) {
            Logger.logError("VersionInfo", "Exception", e);
        }
        return "";
    }


    public static String removeSpecialChars(CharSequence str) {

        // Deletes every character in the class, which holds the space plus ASCII and full-width
        // punctuation, then trims; e.g. "a b,c！" becomes "abc". Letters, digits, CJK characters,
        // '-' and '_' are not in the class and are kept.
        String regEx="[ `~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);

        return   m.replaceAll("").trim();

    }


    /**
     * Whole values print without a fraction and others use Double.toString: 50.0 gives "50", 50.5
     * gives "50.5".
     */
    public static String formatNumber(double number) {
        if (number % 1 == 0) {
            return (int) number + "";
        }
        return number + "";
    }


    /**
     * Returns the motto of the logged-in user's friend whose UsercustomerId matches. It falls back
     * to the motto passed in when the id is null, nobody is logged in, no friend matches, or the
     * matching friends' mottos are empty. The loop stops only at a match with a non-empty motto,
     * so a later duplicate entry that has a motto can still supply it.
     */
    public static String getFriendMotto(String UsercustomerId, String motto) {
        String mmotto = motto;
        if (UsercustomerId != null && MChatApplication.getInstance().isLogin) {
            List<Friend> friends = MChatApplication.getInstance().getFriends();
            for (int i = 0; i < friends.size(); i++) {
                if (UsercustomerId.equals(friends.get(i).UsercustomerId)) {
                    if (!TextUtils.isEmpty(friends.get(i).motto)) {
                        mmotto = friends.get(i).motto;
                        break;
                    }
                }
            }
        }
        return mmotto;
    }

    // 地址缺少 http 时补上 "http:"
    public static String addHttpScheme(String url) {
        if (StringUtils.isNotEmpty(url) && !url.contains("http")) {
            return "http:" + url;
        }
        return url;
    }

    /**
     * Appends with '&', so url must already carry a query string; it is returned unchanged when no
     * user id is set.
     */
    public static String appendUserCustomerId(String url) {
        if (!TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            url += "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        }
        return url;
    }

    /**
     * Opens the named asset and hands the stream to ResponseParser.parseCompanyTypes; an
     * IOException from opening leaves the empty list as the result.
     */
    public static ArrayList<String> readAssetLines(Context context, String dictionaryFile) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            InputStream is = context.getResources().getAssets().open(dictionaryFile);
            ResponseParser parser = ResponseParser.getInstance();
            list = parser.parseCompanyTypes(is);
        } catch (final IOException e) {
            e.printStackTrace();
        }


        return list;
    }

    public static void replaceFragment(int containerId, FragmentActivity activity, Fragment fragment) {
        replaceFragment(containerId, activity, fragment, true);
    }

    private static void replaceFragment(int containerId, FragmentActivity activity, Fragment fragment, boolean addToBackStack) {
        FragmentManager fmgr = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fmgr.beginTransaction();
        transaction.replace(containerId, fragment);
        // The public overload puts a screen's only fragment in place, so it records no back
        // stack entry: Back closes the screen instead of leaving it empty.
        if (!addToBackStack)
            transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the transaction run after the activity has saved its state
        // without throwing, but the change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shares the one-second window in isClickAllowed with every other throttled helper, so a
     * second navigation from anywhere within a second of an accepted one is dropped without
     * notice.
     */
    public static void startActivityThrottled(Activity activity, Intent intent) {
        if (activity != null && isClickAllowed())
            activity.startActivity(intent);
    }

    public static void startActivityForResultThrottled(Activity activity, Intent intent, int type) {
        if (activity != null && isClickAllowed())
            activity.startActivityForResult(intent, type);
    }

    /**
     * Returns without a dialog for a null or empty number.
     */
    public static void showCallDialog(Activity activity, final String phone) {
        if (TextUtils.isEmpty(phone))
            return;

        final InputDialog dialog = new InputDialog(activity);

        String phoneHint = phone;

        // An 11-character number is shown split 3-4-4, e.g. 12345678901 as 123-4567-8901; other
        // lengths are shown as given. CallDialogListener gets the unformatted phone.
        if (phone.length() == 11)
            phoneHint = phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, phone.length());
        dialog.setPromptText(phoneHint);

        dialog.hideTitle();
        //设置按钮名字
        dialog.setButtonTexts("取消", "呼叫");
        dialog.setRightButtonColor(0xff3399cc);
        dialog.setListener(new CallDialogListener(dialog, phone, activity));
        dialog.show();
    }

    public static void hideKeyboard(Context ctx, View container) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((container).getWindowToken(), 0);
    }

    /**
     * isActive reports whether any view is active in the input method. HIDE_NOT_ALWAYS leaves the
     * keyboard up if the user opened it explicitly.
     */
    public static void hideKeyboardIfActive(Context ctx, EditText searchEditor) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow((searchEditor).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The throttle is checked first and uses up the tap window even when the dialog is already
     * showing. The showing check then keeps a fast second tap from adding the same fragment twice.
     */
    public static void showPhotoDialog(FragmentActivity activity, GetPhotoDialogFragment fragment) {
        if (isClickAllowed()) {
            if (fragment.getDialog() == null || !fragment.getDialog().isShowing())
                fragment.show(activity.getSupportFragmentManager(), "GetPhotoDialogFragment");
        }
    }

    /**
     * Locks on the class so concurrent callers see a single lastClickTime. A call within 1000 ms
     * of the last accepted call returns false without updating the time, so the window runs from
     * the last accepted tap: taps at t, t+600 and t+1100 ms give true, false, true.
     */
    public static boolean isClickAllowed() {
        synchronized (CommonUtils.class) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 1000L) {
                return false;
            }
            lastClickTime = currentTime;
            return true;
        }
    }

    public static void attachTextWatcher(EditText edit) {
        edit.addTextChangedListener(new InputTextWatcher(edit));
    }

    /**
     * Every call uses R.drawable.notice as the notification id, so a new message replaces the
     * previous notification instead of adding another; auto-cancel removes it when tapped.
     */
    public static void showNotification(String message, Context context) {

        NotificationManager mNM = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // The later setDefaults(DEFAULT_LIGHTS) replaces the earlier DEFAULT_ALL, so only
        // lights stay as defaults.
        mBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.drawable.notice)
                .setTicker(message)
                .setContentTitle(message)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentInfo("Info");
        mNM.notify(R.drawable.notice, mBuilder.build());
    }

    public static boolean flagEnabled = false;
    public static String defaultText = "";


    /**
     * True only when an active network exists and reports both isConnected and the CONNECTED
     * state; any exception is logged and gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni != null && ni.isConnected()) {

                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps search history as one string joined by '∫', oldest first. Earlier copies of keyword
     * are dropped and keyword goes at the end, so "a∫b∫c" with keyword "b" becomes "a∫c∫b". The
     * list has no length cap, and commit writes synchronously on the calling thread.
     */
    public static void saveHistory(String keyword, String key, SharedPreferences sp) {
        String history = sp.getString(key, "");
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(history)) {
            String[] hisArr = history.split("∫");
            if (hisArr.length > 0) {
                for (String hisStr : hisArr) {
                    if (!keyword.equals(hisStr)) {
                        builder.append(hisStr + "∫");
                    }
                }
            }
        }
        builder.append(keyword);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, builder.toString());
        editor.commit();
    }

    public static boolean isMessageIntervalExpired(long currentTime) {

        String currentData = AppTools.getDateTimeString(currentTime).substring(0, 10).replace("-", "");
        String currentDate = AppTools.getCurrentData().replace("-", "");

        int data = Integer.parseInt(currentData);
        int date = Integer.parseInt(currentDate);

        Calendar currentCal = Calendar.getInstance();

        Logger.logMessage("msg", ">>>>>>>>>>>>System.currentTimeMillis===" + MChatApplication.getInstance().lastTime);
        // Both values are epoch milliseconds, and the gap is divided down to whole seconds: 299999
        // ms gives 299 and false, 300000 ms gives 300 and true.
        if ((currentTime - MChatApplication.getInstance().lastTime) / 1000 >= 300L)
            return true;

        return false;

    }

    public static int getScreenWidth(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void showToast(Context context, String position) {

        // A rapid second call updates the visible toast instead of stacking a new one; centered
        // gravity is set again on every call.
        if(toast == null)
            toast = Toast.makeText(context, position, Toast.LENGTH_SHORT);
        else {
            toast.setText(position);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();


    }

    @SuppressWarnings("deprecation")
    public static Bitmap decodeFileRetry(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        } catch (OutOfMemoryError e) {
            while (bitmap == null) {
                System.gc();
                System.runFinalization();
                bitmap = decodeFileRetry(path);
            }
            return bitmap;
        }
    }

    public static double earthRadius = 6378245.0;
    public static double eccentricitySquared = 0.00669342162296594323;

    /**
     * Emits "&UserCustomerId=<id>", followed by "&UserKey=<key>" only when an id is present, so
     * with no id the result is empty even if a key exists. The leading '&' means it goes after an
     * existing query.
     */
    public static String buildUserParams() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            sb.append("&UserCustomerId=");
            sb.append(CurrentUser.getInstance().userCustomerId);
            if (!TextUtils.isEmpty(MChatApplication.getInstance().UserKey)) {
                sb.append("&UserKey=");
                sb.append(MChatApplication.getInstance().UserKey);
            }
        }
        return sb.toString();
    }

    /**
     * Always keeps two decimals, unlike formatPrice, which strips zeros: 3 gives "3.00".
     */
    public static String formatDecimal(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * Falls back to "V" when the lookup throws; unlike getVersionName, a null versionName is
     * returned as null.
     */
    public static String getVersionNameOrDefault(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "V";
    }

    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over, e.g. month 13
     * moves into the next year; text after the yyyy-MM-dd prefix is ignored.
     */
    public static Date parseDate(String strDate) throws ParseException {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(
                "yyyy-MM-dd");
        return simpleDateFormat.parse(strDate);
    }

    /**
     * A null or empty message falls back to a fixed prompt; ProfileDialogListener gets the dialog
     * and the activity to handle the two buttons.
     */
    public static void showCompleteProfileDialog(Activity activity,String message) {
        final InputDialog dialog = new InputDialog(activity);
        dialog.setPromptText(TextUtils.isEmpty(message) ? "请先完善资料" : message);
        //设置按钮名字
        dialog.setButtonTexts("知道了", "去完善资料");

        dialog.setListener(new ProfileDialogListener(dialog, activity));
        dialog.show();
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
     * hideKeyboard.
     */
    public static void showKeyboard(Context ctx,View container) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(container, InputMethodManager.SHOW_FORCED);
    }




    /**
     * The message names the permission and tells the user how to grant it in Settings; the
     * positive button's listener is built from context.
     */
    public static void showPermissionDialog(Context context, String permission){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        String str = "当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开" + permission +"权限。\n\n最后点击两次后退按钮，即可返回。";
        builder.setMessage(str);
        builder.setNegativeButton("取消", new PermissionCancelListener(dialog));
        builder.setPositiveButton("设置", new PermissionSettingsListener(context));
        builder.show();
    }



    /**
     * Reads the stored current user from the database manager, while loginStateCheck reads the
     * in-memory isLogin flag. Returns "ok" only when a user with a non-null UserCustomerId is
     * found and another marker string otherwise, typed as Object.
     */
    public static Object checkCurrentUser() {
        String checkResult = "";
        UserDetail currentUser;
        UserDetailDBManager dm = UserDetailDBManager.getManager();
        currentUser = dm.getCurrentUser();
        if (currentUser == null || currentUser.UserCustomerId == null) {
            checkResult = "fasle"; // 未登录状态
        } else {
            checkResult = "ok";// 登录状态

        }
        return checkResult;
    }

    /**
     * true when nobody is logged in; the login dialog is then shown (when context is an
     * activity), so the caller just returns.
     */
    public static boolean loginStateCheck(Context context) {
        if (MChatApplication.getInstance().isLogin) {
            return false;
        }
        if (context instanceof Activity) {
            showLoginDialog((Activity) context);
        }
        return true;
    }

    public static void showLoginDialog(Activity activity)
    {
        showLoginDialog(activity, null);
    }
    /**
     * A null or empty message uses the default prompt; the one-argument form calls this with null.
     */
    public static void showLoginDialog(Activity activity,String message) {
        final InputDialog dialog = new InputDialog(activity);
        String mMsg = "该功能需要先登录";
        if(!TextUtils.isEmpty(message)){
            mMsg = message;
        }
        dialog.setPromptText(mMsg);
        //设置按钮名字
        dialog.setButtonTexts("知道了", "立即登录");

        dialog.setListener(new LoginDialogListener(dialog, activity));
        dialog.show();
    }

    /**
     * Opens this app's details page in system settings through a package: URI built from the
     * context's package name.
     */
    public static void openAppSettings(Context context) {
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri mUri = Uri.parse("package:" + context.getPackageName());
        mIntent.setData(mUri);
        context.startActivity(mIntent);
    }

    /**
     * Writes the bundled logo to logoPath as a JPEG at quality 100, but only when the file does
     * not exist yet, so an existing file is never rewritten. Any exception, such as a missing
     * parent directory, sets logoPath to null; later calls then fail inside the try and leave it
     * null.
     */
    public static void saveLogoIfMissing(Context ct) {

        try {
            File f = new File(logoPath);

            if (!f.exists()) {
                f.createNewFile();
                Bitmap bitmap = BitmapFactory.decodeResource(ct.getResources(),
                        R.drawable.logo);
                FileOutputStream fos;
                fos = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logoPath = null;
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees, e.g. ORIENTATION_ROTATE_90 gives 90.
     * Normal, mirrored or missing orientations give 0, and so does a file that cannot be read.
     */
    public static int getExifRotation(String filepath){

        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return degree;
    }

    /**
     * Returns true when no installed package has the fixed name and false as soon as one does, as
     * the method name says. It walks the list that getInstalledPackages returns, which the
     * platform's package visibility rules can shorten.
     */
    public static boolean isWeiboNotInstalled(Context context) {

        boolean install = true;
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {

            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.sina.weibo"))
                {
                    install = false;
                    break;
                }
            }
        }
        return install;
    }


    /**
     * Same scan as isWeiboNotInstalled, but two package names are accepted and compared ignoring
     * case.
     */
    public static boolean isQqNotInstalled(Context context) {

        boolean install = true;
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {

            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if(pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq"))
                {
                    install = false;
                    break;
                }
            }
        }
        return install;
    }

    /**
     * Accepts "yyyy-MM-dd HH:mm:ss", or "yyyy/MM/dd HH:mm:ss" when the text has no '-'; both
     * branches apply the same rules. The same calendar day as today gives minutes (at least 1)
     * under an hour, otherwise whole hours. Earlier this year gives "昨天" for the previous day,
     * otherwise the month-day part. Another year gives just the year. A parse failure returns an
     * empty string.
     */
    public static String formatRelativeTime(String time) {
        String relativeTime = "";

        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        if(time.contains("-")){

            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int month  = cal.get(Calendar.MONTH)+1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String monthPart = month<10?"-0":"-";
            monthPart += (cal.get(Calendar.MONTH)+1);
            String dayPart = day<10?"-0":"-";
            dayPart += cal.get(Calendar.DAY_OF_MONTH);
            // Rebuilds today in the dashed format with zero-padded month and day, e.g. month 3,
            // day 7 as -03-07 after the year, so it can be compared with the first ten characters
            // of time.
            String today = cal.get(Calendar.YEAR) + monthPart + dayPart;
            try {
                long mthen = formatter.parse(time).getTime();
                long mnow = System.currentTimeMillis();
                if (time.substring(0, 10).equals(today)) {
                    // Minutes are truncated: 59 min 59 s gives 59分钟前 and 125 minutes gives 2小时前;
                    // under a minute shows as 1.
                    int timeSpan = (int) (((mnow - mthen) / 1000) / 60);
                    if(timeSpan < 60){
                        if(timeSpan == 0) timeSpan = 1;
                        relativeTime = timeSpan + "分钟前";

                    }else{

                        timeSpan = timeSpan / 60;
                        relativeTime = timeSpan + "小时前";
                    }

                } else if(StringUtils.isNotEmpty(time)){
                    String theYear = time.substring(0, 4);

                    if (theYear.equals(String.valueOf(currentYear))) {
                        // daysFromToday gives -1 only for the previous local calendar day, so
                        // every other day this year shows the MM-dd part.
                        int span = daysFromToday(new Date(mthen));
                        if ( span != -1) {
                            // 不是昨天的今年消息
                            relativeTime = time.substring(5, 10);
                        }else{
                            // 昨天的今年消息
                            relativeTime = "昨天";
                        }
                    }else{
                        // 不是今年的消息显示年份
                        relativeTime = theYear;
                    }


                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else{
            int month  = cal.get(Calendar.MONTH)+1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String monthPart = month<10?"/0":"/";
            monthPart += (cal.get(Calendar.MONTH)+1);
            String dayPart = day<10?"/0":"/";
            dayPart += cal.get(Calendar.DAY_OF_MONTH);
            // Same rebuild as the dashed branch, with '/' separators to match this format.
            String today = cal.get(Calendar.YEAR) + monthPart + dayPart;
            // 将时间转化为long
            try {
                long mthen = formatter.parse(time).getTime();
                long mnow = System.currentTimeMillis();
                if (time.substring(0, 10).equals(today)) {

                    int timeSpan = (int) (((mnow - mthen) / 1000) / 60);
                    if(timeSpan < 60){
                        if(timeSpan == 0) timeSpan = 1;
                        relativeTime = timeSpan + "分钟前";

                    }else{

                        timeSpan = timeSpan / 60;
                        relativeTime = timeSpan + "小时前";
                    }

                }else if(StringUtils.isNotEmpty(time)){
                    String theYear = time.substring(0, 4);
                    if (theYear.equals(String.valueOf(currentYear))) {
                        // Same yesterday test as the dashed branch; other days this year show the
                        // MM/dd part.
                        int span = daysFromToday(new Date(mthen));
                        if ( span != -1) {
                            // 不是昨天的今年消息
                            relativeTime = time.substring(5, 10);
                        }else{
                            // 昨天的今年消息
                            relativeTime = "昨天";
                        }

                    }else{
                        // 不是今年的消息显示年份
                        relativeTime = theYear;
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        return relativeTime;

    }

    /**
     * Each character with a Hanyu Pinyin reading contributes the first letter of its first
     * reading, and other characters are kept as they are. Spaces are then removed and the result
     * upper-cased: "张 三a" gives "z sa", then "ZSA".
     */
    public static String getPinyinInitials(String name) {
        if (TextUtils.isEmpty(name))
            return "";

        String chineseCharTags = "";

        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins != null) {
                String tag = pinyins[0].charAt(0) + "";
                chineseCharTags += tag;
            } else {
                chineseCharTags += c;
            }
        }
        return CommonUtils.removeSpaces(chineseCharTags).toUpperCase();
    }


    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }


    /**
     * Removes only the space character; trim also strips other whitespace at the ends, but tabs
     * inside are kept.
     */
    public static String removeSpaces(String chineseCharTags) {
        if(TextUtils.isEmpty(chineseCharTags))
            return "";
        else
            return chineseCharTags.trim().replace(" ","");
    }

    /**
     * 判断是否晚于现在的时间
     */
    public static boolean isFutureTime(String expireTime) {
        // Returns true only when the parsed time is later than the current instant; equal to now,
        // earlier, or unparsable all give false.
        boolean isAfterToDay = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date = null;
        Date today = null;
        try {
            date = sdf.parse(expireTime);
            today = new Date(System.currentTimeMillis());

        } catch (ParseException e) {
            e.printStackTrace();
            return isAfterToDay;
        }

        // If the parse failed, false was already returned, so date and today are set here.
        long diff = date.getTime()
                - today.getTime();
        if (diff > 0)
            isAfterToDay = true;
        else {
            int compare = date.getTime() < today.getTime() ? -1 : date.getTime() == today.getTime() ? 0 : 1;
        }

        return isAfterToDay;
    }

    /**
     * True unless the top activity of the first task getRunningTasks returns belongs to this
     * package.
     */
    public static boolean isAppInBackground(Context context) {
        boolean result = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 获取用户的手机通讯录
     */
    public static ArrayList<Map<String, String>> getContacts(Context context) {

        // Queries each contact's data rows and keeps only contacts that end up with both a name
        // and an accepted mobile number; later phone rows overwrite earlier ones. Email rows only
        // extend the sb text.
        ArrayList<Map<String, String>> conList = new ArrayList<Map<String, String>>();

        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{"_id"}, null, null, null);
        if (cursor == null) {
            return conList;
        }
        while (cursor.moveToNext()) {
            Map<String, String> conMap = new HashMap<String, String>();

            int contactId = cursor.getInt(0);
            StringBuilder sb = new StringBuilder("contactid=");
            sb.append(contactId);

            uri = Uri.parse("content://com.android.contacts/contacts/"
                    + contactId + "/data");

            Cursor dataCursor = resolver.query(uri, new String[]{"mimetype",
                    "data1", "data2"}, null, null, null);
            // A contact whose data query returns null is skipped.
            if (dataCursor == null) {
                continue;
            }
            while (dataCursor.moveToNext()) {
                String data = dataCursor.getString(dataCursor
                        .getColumnIndex("data1"));
                String mimetype = dataCursor.getString(dataCursor
                        .getColumnIndex("mimetype"));

                if ("vnd.android.cursor.item/name".equals(mimetype)) {
                    sb.append(",name=" + data);
                    conMap.put("name", data);
                } else if ("vnd.android.cursor.item/email_v2".equals(mimetype)) {
                    sb.append(",email=" + data);
                } else if ("vnd.android.cursor.item/phone_v2".equals(mimetype)) {
                    sb.append(",phone=" + data);
                    // continue here moves to the next data row of the same contact, not the next
                    // contact.
                    if (data == null) {
                        continue;
                    }

                    // For values longer than 11 characters, every character is trimmed on its own,
                    // which drops spaces. When the text contains "+86", its first three characters
                    // are removed. E.g. "+86 130 0000 0000" becomes "13000000000", which has 11
                    // digits and passes the pattern.
                    if (data.trim().length() > 11) {

                        String handSetPnone = "";
                        for (int i = 0; i < data.trim().length(); i++) {
                            handSetPnone += data.substring(i, i + 1).trim();
                        }
                        if (handSetPnone.contains("+86")) {
                            handSetPnone = handSetPnone.substring(3, handSetPnone.length());
                        }

                        if (handSetPnone.trim().length() == 11 && handSetPnone.trim().matches("1[3,4,5,8]{1}[0-9]{9}$")) {
                            conMap.put("phone", handSetPnone);
                        }
                    } else {
                        if (data.trim().matches("1[3,4,5,8]{1}[0-9]{9}$")) {
                            conMap.put("phone", data);
                        }
                    }

                }
            }

            if (conMap.get("phone") != null && conMap.get("phone").length() > 0
                    && conMap.get("name") != null && conMap.get("name").length() > 0) {
                conList.add(conMap);
            }

            dataCursor.close();
        }
        cursor.close();
        return conList;
    }

    public static boolean isMobileNumber(String mobiles) {
        // Accepts 11 digits that start with 1 and have 3, 4, 5, 7 or 8 second; the class in
        // getContacts has no 7.
        Pattern p = Pattern.compile("^1[3|4|5|7|8]\\d{9}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }


    public static String nullToEmpty(String name) {
        if (StringUtils.isEmpty(name)){
            return "";
        }
        return name;
    }

    /**
     * Tokenizes with the IK analyzer in fine-grained mode (useSmart false), which can emit
     * overlapping words, and collects each lexeme's text in order. An IOException from the reader
     * is rethrown unchecked.
     */
    public static List<String> segmentWords(String input) {
        List<String> result = new ArrayList<String>();
        org.wltea.analyzer.core.IKSegmenter defaultTokenizer = new org.wltea.analyzer.core.IKSegmenter(new StringReader(input), false);
        // 遍历所有词语
        try {
            while (true) {
                org.wltea.analyzer.core.Lexeme token = defaultTokenizer.next();
                if (token == null)
                    break;
                result.add(token.getLexemeText());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);

        }
        return result;
    }

    /**
     * Replaces every "s_" in the string, not just the one in the file name, so "/s_img/s_1.jpg"
     * becomes "/b_img/b_1.jpg".
     */
    public static String swapImagePrefix(String thumb) {
        return thumb.replace("s_","b_");
    }

}
