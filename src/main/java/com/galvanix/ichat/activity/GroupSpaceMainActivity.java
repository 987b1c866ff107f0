/*
 * Shows one group's post feed in a pull-down list, loading ten items per page from a server URL
 * into group_list, which a GroupSpaceAdapter shares by reference. Most control runs through
 * mHandler: onCreate, the pull callbacks, the broadcast receiver and the adapter post integer
 * codes, and code 6666 builds the page URL for startGetGroupInfo. That method's callback either
 * replaces group_list or appends to it, depending on the static isOnLoad flag. Results returned
 * from the publishing screens insert a local item at the top of the list, store it through
 * saveMessage and queue it through submitToSendQueue, which encode the content the same way by
 * InfoType. Static helpers download and scale bitmaps, stitch them into rows and write the result
 * as a JPEG.
 */
package com.galvanix.ichat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.popup.GroupMorePopup;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.GroupSpaceAdapter;
import com.tornerio.bean.response.GroupSpaceResponse;
import com.tornerio.bean.response.GroupSpaceResponse.GroupInfosBean;
import com.tornerio.bean.response.MemberCountRepsonse;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.SendCardDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.Dynamic_Publishing_Group;
import com.tornerio.ui.GroupDongTaiActivity;
import com.tornerio.ui.GroupDongTanListAvtivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ProfileManager;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class GroupSpaceMainActivity extends CommonBaseActivity implements
        View.OnClickListener, PullDownView.PullDownListener {
    /**
     * Chooses how the next page response is merged: true appends it to group_list, false clears
     * the list first. It is static, so every instance of this activity shares one value; refresh,
     * the send-success broadcast and submitToSendQueue set it to false, and onMore sets it to
     * true.
     */
    private static boolean isOnLoad = true;
    private PullDownView mPullDownView;
    private ScrollOverListView mListView;
    private TextView TOP_RIGHT_BUTTON;
    private GroupSpaceAdapter mGroupSpaceListViewItemAdapter;
    private RelativeLayout no_date_layout;
    private TextView empty_content, group_space_newest_gonggao_tv;
    private Context mContext = this;
    private TextView textView_title;
    private ImageView imageView_back;
    private GroupMorePopup mGroupPublicPopuwindow = null;
    private ImageView menuImg;
    private int mClickPosition;
    private int mDeletePosition;
    private String card_usercustomername;
    private String card_usercustomerid;
    private String card_niname;
    private String card_headimg;
    private String card_company;
    private String card_profress;
    private String card_dept;
    /**
     * Holds the total item count from the last successful page response, written in
     * startGetGroupInfo; being static, it keeps the value of whichever instance loaded last.
     */
    public static int Count;
    /**
     * Direction codes understood by createBitmapForFotoMix; any value other than these four makes
     * it return null.
     */
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    private String HeadImg = "";
    private String GroupImageUrl = "";
    private String GroupLogo = "";
    private String GroupName;
    private String userType;
    private String isFriendUserCustomerID;
    /**
     * Backing list of the feed, passed by reference to the adapter, so every add or remove here
     * must be followed by notifyDataSetChanged; handler codes 8888, 8889 and 9999 look items up by
     * the position the adapter sends.
     */
    private ArrayList<GroupInfosBean> group_list = new ArrayList<GroupSpaceResponse.GroupInfosBean>();
    private ArrayList<GroupInfosBean> group_notice_list = new ArrayList<GroupSpaceResponse.GroupInfosBean>();
    private ArrayList<Map<String, String>> group_member_list;
    private DataService mHttpDownThread;
    /**
     * One-based page number sent as Page in the code 6666 URL; reset to 1 on refresh and on send
     * success, increased by one in onMore.
     */
    private int page = 1;
    /**
     * Replaced in onCreate by the GroupID intent extra before any URL is built, so every request
     * uses the intent's group.
     */
    private String groupId = "7";
    private String addResultStr = "";
    private int currentPage = 1;
    private String endTime = "";
    /** 群动态类型 */
    private String InfoType = "0";
    /** infoid */
    private String infoID = "";
    private User self;

    /**
     * Both maps are pointed at the same file map returned with result code 15 and are passed to
     * encodeGroupMessageContentMove whenever InfoType is "1"; handler code 1010 reads the FileUrl
     * entry of localMap.
     */
    private Map<String, String> localMap = new HashMap<String, String>();
    private Map<String, String> netMap = new HashMap<String, String>();

    /**
     * Collects every message built by submitToSendQueue; the only read of it is the size check
     * that resets currentPage.
     */
    private ArrayList<com.galvanix.ichat.bean.Message> list = new ArrayList<com.galvanix.ichat.bean.Message>();
    private static final int DYNAMIC = 111;
    // 正在加载提示框
    private MessageLoadingDialog progressDialog_yyc;
    private SendCardDialog mSend_Msg_Dialog;
    private CircleLoadingDialog mLoadingDialog;
    private String CurrentCount;

    private boolean publishDongtai = false;
    /**
     * Set by onRefresh so that an empty or null response shows the no-data toast once, then
     * cleared in startGetGroupInfo.
     */
    private boolean isRefresh = false;// 是否从刷新中走

    /**
     * Filled in onCreate from the friend table, keyed by each friend's UsercustomerId, and handed
     * to the adapter when it is created.
     */
    HashMap<String, String> backNameMap = new HashMap<String, String>();// 好友备注

    // 拼接图片的保存路径
    static String cacheImgFile = "";
    private ArrayList<Bitmap> bitmaps;
    File cacheFile;
    boolean isExist = false;

    /**
     * Message codes: 4 closes the menu, 10 opens publishing, 1010 inserts a just-published post,
     * 4444 fetches the top 25 members, 9999 handles an item click, 8888 handles an avatar click,
     * 8889/8890/8891 are delete request/success/failure, 6666 loads a page, 7778 binds the
     * adapter, and CONNECT_TIME_OUT is a timeout.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 5:
                    break;
                // Codes 5, 11 and 1122 reach the switch but do nothing; code 4 closes the group
                // menu popup only when it exists and is showing.
                case 4:
                    if (mGroupPublicPopuwindow != null
                            && mGroupPublicPopuwindow.isShowing()) {
                        mGroupPublicPopuwindow.dismiss();
                    }// 控制群菜单消失
                    break;
                case 10:
                    // Request code 11 starts the publishing screen; what it sends back is handled
                    // in onActivityResult by resultCode (12, 13, 14 or 15), not by this request
                    // code.
                    Intent intent1 = new Intent(GroupSpaceMainActivity.this,
                            Dynamic_Publishing_Group.class);
                    intent1.putExtra("GroupId", groupId);
                    intent1.putExtra("from", "1");
                    startActivityForResult(intent1, 11);

                    if (mGroupPublicPopuwindow != null
                            && mGroupPublicPopuwindow.isShowing()) {
                        mGroupPublicPopuwindow.dismiss();
                    }
                    break;
                case 11:
                    break;
                case 1010:
                    // 把刚发布的动态先插入列表并存入数据库
                    info.setUpdateTime("刚刚");
                    info.setHeadImg(CurrentUser.getInstance().headImg);
                    info.setUserCustomerName(CurrentUser.getInstance().userCustomerName);
                    info.setNiName(CurrentUser.getInstance().niName);
                    info.setCompanyName(CurrentUser.getInstance().company);
                    info.setCompanyAddress(CurrentUser.getInstance().companyAddress);
                    info.setPingLunCount("0");
                    info.setHuoDongDate("8.16");
                    info.setHuoDongTime("8.16");
                    info.setRowid("0");
                    info.setHuoDongAddress("深圳市");
                    info.setFileUrl("aaaa");
                    info.setInfoTitle("aaaa");
                    info.setFileUrlAll(fileAll);
                    // Inserting at index 0 puts the new post at the top of the shared list; the
                    // adapter is only notified when it already exists, otherwise the next page
                    // load creates it over the same list.
                    group_list.add(0, info);
                    if (mGroupSpaceListViewItemAdapter != null) {
                        mGroupSpaceListViewItemAdapter.notifyDataSetChanged();
                    }
                    // FileUrl comes from the file map of the publish result when that map has
                    // entries; an empty or null map yields an empty string.
                    String fileUrl = localMap != null && localMap.size() > 0
                            ? localMap.get("FileUrl") : "";
                    Logger.i("abc", "startGetGroupInfo");
                    // InfoType was set to "1" in the resultCode 15 branch, so saveMessage encodes
                    // this through encodeGroupMessageContentMove together with localMap and
                    // netMap.
                    saveMessage(info.getInfoContent(), fileUrl, "");
                    break;

                case 1122:
                    break;
                case 4444:
                    // Asks for at most 25 members (TopN=25) of the current group and hands
                    // mHandler to DataService together with groupId as the key.
                    String memberUrl = ApiUrls.groupTopMembersUrl + "GroupID=" + groupId + "&&TopN=25";
                    Logger.d("info", "获取前N个成员信息----" + memberUrl);
                    mHttpDownThread.fetchWithKey(memberUrl, mHandler, groupId);
                    break;
                case 9999:
                    // arg1 carries the tapped item's position from the adapter; the bounds check
                    // drops positions that no longer fit group_list.
                    mClickPosition = msg.arg1;
                    if (mClickPosition >= 0 && mClickPosition < group_list.size()) {
                        String infoId = group_list.get(mClickPosition).getInfoId();
                        String NiName = group_list.get(mClickPosition)
                                .getUserCustomerId();
                        Intent intent9999 = new Intent();
                        // 跳转详情界面
                        if (group_list.get(mClickPosition).getInfoType() != null
                                && group_list.get(mClickPosition).getInfoType()
                                .equals("1") && !group_list.get(mClickPosition).getUpdateTime().equals("刚刚")) {
                            Logger.d("Orion", "跳转群动态详情界面");
                            intent9999.setClass(GroupSpaceMainActivity.this,
                                    GroupDongTaiActivity.class);
                            intent9999.putExtra("infoID", infoId);
                            // Request code DYNAMIC makes onActivityResult write the returned
                            // comment count back into the item at mClickPosition.
                            startActivityForResult(intent9999, DYNAMIC);
                        } else if ((group_list.get(mClickPosition).getInfoType() != null
                                && group_list.get(mClickPosition).getInfoType()
                                .equals("2"))
                                || (group_list.get(mClickPosition)
                                .getInfoType() != null && group_list
                                .get(mClickPosition).getInfoType()
                                .equals("4"))) {
                            // Types "2" and "4", and a missing type, return straight out of
                            // handleMessage without opening anything.
                            return;
                        } else if (group_list.get(mClickPosition).getInfoType() == null) {
                            return;
                        }
                        if (group_list.get(mClickPosition).getInfoType()
                                .equals("5")) {
                        }
                    }
                    break;

                case 8888:
                    // arg1 carries the position of the item whose avatar was tapped.
                    int pos = msg.arg1;
                    Intent intent = new Intent();
                    // The current user's own posts open the personal dynamics screen, using the
                    // head image for both the avatar and the background; anyone else opens the
                    // profile screen.
                    if (CurrentUser.getInstance().userCustomerId
                            .equals(group_list.get(pos).getUserCustomerId())) {
                        intent.setClass(GroupSpaceMainActivity.this,
                                PersonDongTanActivity2.class);
                        intent.putExtra("UserCustomerId", group_list.get(pos)
                                .getUserCustomerId());
                        intent.putExtra("othersName", group_list.get(pos)
                                .getNiName());
                        intent.putExtra("headimg", group_list.get(pos)
                                .getHeadImg());
                        intent.putExtra("bgImg", group_list.get(pos).getHeadImg());
                    } else {
                        intent.setClass(GroupSpaceMainActivity.this,
                                PersonanInformationActivity.class);

                        intent.putExtra("othersId", group_list.get(pos)
                                .getUserCustomerName());
                        // The display name falls back to the user customer name when the nickname
                        // is null or empty.
                        intent.putExtra("othersName", group_list.get(pos)
                                .getNiName() != null
                                && group_list.get(pos).getNiName().length() > 0 ? group_list
                                .get(pos).getNiName() : group_list.get(pos)
                                .getUserCustomerName());
                        intent.putExtra("HeadImg", group_list.get(pos)
                                .getHeadImg());
                        intent.putExtra("UserCustomerId", group_list.get(pos)
                                .getUserCustomerId());
                    }
                    startActivity(intent);
                    break;
                case 8889:
                    // arg1 is the item position and arg2 its content type; the loading dialog
                    // shown here is dismissed by 8890, 8891 or the timeout code.
                    mLoadingDialog.show();
                    mDeletePosition = msg.arg1;
                    int type = msg.arg2;
                    String InfoId = group_list.get(mDeletePosition).getInfoId();

                    // Types 1 to 3 share the group-info delete endpoint keyed by InfoId; type 4
                    // sends the same item id as InquiryId to the inquiry endpoint; any other type
                    // sends no request.
                    switch (type) {
                        case 1:
                        case 2:
                        case 3:
                            // 删除群空间信息
                            mHttpDownThread
                                    .fetchFeed(ApiUrls.delAppIMGroupInfoUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                                            "&InfoId=" + InfoId, mHandler);
                            break;
                        case 4:
                            // 删除调查
                            mHttpDownThread.fetchFeed(ApiUrls.delAppIMGroupInquiryUrl
                                    + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&InquiryId=" + InfoId, mHandler);
                            break;
                        default:
                            break;
                    }
                    break;
                case 8890:
                    mLoadingDialog.dismiss();
                    // The position comes from mDeletePosition stored by 8889, because this success
                    // message carries no position of its own.
                    group_list.remove(mDeletePosition);
                    mGroupSpaceListViewItemAdapter.notifyDataSetChanged();
                    // When the last item is gone, the list view is swapped for the no-data layout.
                    if (group_list.size() == 0) {
                        no_date_layout.setVisibility(View.VISIBLE);
                        mPullDownView.setVisibility(View.GONE);
                    }
                    break;
                case 8891:
                    mLoadingDialog.dismiss();
                    Toast.makeText(GroupSpaceMainActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    break;
                case 6666:
                    // PageSize is fixed at 10; onMore and startGetGroupInfo both treat a page with
                    // fewer than 10 items as the last one.
                    String url = ApiUrls.appIMGroupInfoUrl + "GroupId=" + groupId
                            + "&Page=" + page + "&PageSize=" + "10";
                    startGetGroupInfo(url);
                    int size = page;
                    break;
                case 7778:
                    // Creates the adapter on first use over group_list and backNameMap, the same
                    // way startGetGroupInfo does, then ends the footer and the pull animation.
                    if (mGroupSpaceListViewItemAdapter == null) {
                        mGroupSpaceListViewItemAdapter = new GroupSpaceAdapter(
                                mContext, group_list, mHandler, backNameMap);
                        mListView
                                .setAdapter(mGroupSpaceListViewItemAdapter);
                    } else {
                        mGroupSpaceListViewItemAdapter.notifyDataSetChanged();
                    }
                    mPullDownView.hideFooter();
                    mPullDownView.notifyLoadFinish();

                    break;
                case HandlerConstant.CONNECT_TIME_OUT:// 链接服务器超时
                    // On timeout the dialog is closed only if it is showing, and notifyLoadFinish
                    // resets the pull view so another pull can start.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    mPullDownView.notifyLoadFinish();
                    Toast.makeText(GroupSpaceMainActivity.this,
                            R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                    break;


            }
        }
    };

    /**
     * Reads the whole stream of the URL into memory in 4096-byte chunks, decodes it, and scales it
     * with a matrix whose factors are 100 divided by the width and by the height: a 400x200 source
     * gives 0.25 horizontally and 0.5 vertically, so both sides aim at 100 pixels. Any IOException
     * is printed and null is returned.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        try {
            BufferedInputStream in = new BufferedInputStream(new URL(url).openStream(), 4096);
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 4096);
            copy(in, out);
            // Flushing pushes the last buffered bytes into dataStream; without it up to 4096
            // trailing bytes could be missing from the decoded array.
            out.flush();
            byte[] data = dataStream.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            int width = bitmap.getWidth();
            float scaleHeight = 100.0f / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.preScale(100.0f / width, scaleHeight);
            bitmap = CommonUtils.createMatrixBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), matrix);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies until read returns -1; neither stream is closed here, so closing stays with the
     * caller.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * 把second按direction方向拼接到first上
     */
    private static Bitmap createBitmapForFotoMix(Bitmap first, Bitmap second, int direction) {
        // A null first bitmap gives null, while a null second bitmap returns first unchanged, so a
        // missing tile is simply skipped in a row.
        if (first == null) {
            return null;
        }
        if (second == null) {
            return first;
        }
        int fw = first.getWidth();
        int fh = first.getHeight();
        int sw = second.getWidth();
        int sh = second.getHeight();
        Bitmap newBitmap;
        // LEFT places second at x 0 and shifts first right by sw; the height is the taller of the
        // two. For example, first 100x100 and second 100x80 give a 200x100 bitmap.
        if (direction == LEFT) {
            newBitmap = CommonUtils.createBitmapSafe(fw + sw, fh <= sh ? sh : fh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(first, sw, 0, null);
            canvas.drawBitmap(second, 0, 0, null);
        } else if (direction == RIGHT) {
            newBitmap = CommonUtils.createBitmapSafe(sw + fw, fh <= sh ? sh : fh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, fw, 0, null);
        } else if (direction == TOP) {
            newBitmap = CommonUtils.createBitmapSafe(sw > fw ? sw : fw, fh + sh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(first, 0, sh, null);
            canvas.drawBitmap(second, 0, 0, null);
        } else if (direction == BOTTOM) {
            newBitmap = CommonUtils.createBitmapSafe(sw > fw ? sw : fw, sh + fh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, 0, fh, null);
        } else {
            return null;
        }
        return newBitmap;
    }

    /**
     * Writes only when nothing exists at the path, so an existing file is kept as it is; the
     * bitmap is saved as JPEG at quality 100, and an IOException is only printed.
     */
    public static void createFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把多张图片按行拼接成一张并保存到cacheImgFile
     */
    public static Bitmap potoMix(int direction, ArrayList<Bitmap> bitmapList) {
        // Builds rows of six tiles that start at indices 0, 6, 12 and 18, then stacks them
        // vertically. Indices 6 and 12 are read directly, so the list must hold either one bitmap,
        // which is returned as it is, or at least 13.
        int size = bitmapList.size();
        if (size <= 0) {
            return null;
        }
        if (size == 1) {
            return bitmapList.get(0);
        }
        Bitmap firstRow = bitmapList.get(0);
        Bitmap secondRow = bitmapList.get(6);
        Bitmap thirdRow = bitmapList.get(12);
        Bitmap fourthRow;
        // With more than 18 bitmaps the fourth row joins items 18 onward; with 18 or fewer it is
        // rebuilt from items 0 to 5, repeating the first row's tiles.
        if (size > 18) {
            fourthRow = bitmapList.get(18);
            for (int i = 19; i < size; i++) {
                fourthRow = createBitmapForFotoMix(fourthRow, bitmapList.get(i), direction);
            }
        } else {
            fourthRow = bitmapList.get(0);
            for (int i = 1; i < 6; i++) {
                fourthRow = createBitmapForFotoMix(fourthRow, bitmapList.get(i), direction);
            }
        }
        // Each index joins one row: 1 to 5 go to the first, 7 to 11 to the second, 13 to 17 to the
        // third; indices 6 and 12 are skipped because they already start their rows, and 18 or
        // more are left to the fourth row.
        for (int i = 1; i < size; i++) {
            if (i < 6) {
                firstRow = createBitmapForFotoMix(firstRow, bitmapList.get(i), direction);
            } else if (i > 6 && i < 12) {
                secondRow = createBitmapForFotoMix(secondRow, bitmapList.get(i), direction);
            } else if (i > 12 && i < 18) {
                thirdRow = createBitmapForFotoMix(thirdRow, bitmapList.get(i), direction);
            }
        }
        // For fewer than 18 bitmaps, the third row is padded with 18 - size extra tiles taken from
        // index size - 7. For example, size 15 gives a third row of items 12, 13 and 14, then
        // appends items 8, 9 and 10, making six tiles.
        for (int i = 0; i < 18 - size; i++) {
            thirdRow = createBitmapForFotoMix(thirdRow, bitmapList.get(size - 7 + i), direction);
        }
        // The rows are joined with BOTTOM, so the first row ends on top and the fourth at the
        // bottom; the result is written to cacheImgFile and also returned.
        Bitmap result = createBitmapForFotoMix(createBitmapForFotoMix(createBitmapForFotoMix(firstRow, secondRow, BOTTOM),
                thirdRow, BOTTOM), fourthRow, BOTTOM);
        createFile(result, cacheImgFile);
        return result;
    }

    /**
     * The back arrow finishes the activity; the title text is set here and its clicks go to
     * onClick.
     */
    private void initTitleView() {
        imageView_back = (ImageView) this.findViewById(R.id.publish_back);
        imageView_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        textView_title = (TextView) findViewById(R.id.textView_title);
        textView_title.setText("生意圈空间");
        textView_title.setOnClickListener(this);
    }

    /**
     * Receives the send-success broadcast that onCreate registers and onDestroy unregisters, then
     * reloads page 1 with isOnLoad false so the response replaces the list.
     */
    private BroadcastReceiver mBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String receiver_action = intent.getAction();

            if (receiver_action.trim().equals("receiver_group_space_send_successed")) {
                page = 1;
                isOnLoad = false;
                mHandler.sendEmptyMessage(6666);
            }
        }
    };

    /**
     * Finds the list inside the pull-down view and hides the no-data layout at start;
     * startGetGroupInfo later shows or hides it based on each response.
     */
    private void initView() {
        menuImg = (ImageView) findViewById(R.id.group_public_more);
        menuImg.setOnClickListener(this);
        mPullDownView = (PullDownView) findViewById(R.id.layout_pullDownView);
        mPullDownView.setOnPullDownListener(this);
        mListView = (ScrollOverListView) mPullDownView.getListView();
        mListView.setDivider(null);
        no_date_layout = (RelativeLayout) findViewById(R.id.group_no_date_layout);
        no_date_layout.setVisibility(View.GONE);
        TextView noDateTxtView = (TextView) findViewById(R.id.custom_empty_tv1);
        noDateTxtView.setText("这个圈子很空,什么都没有");
        findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);
        /**初始化标题栏*/
        initTitleView();

        empty_content = (TextView) findViewById(R.id.tv_empty_content);


    }

    /**
     * Built in the resultCode 15 branch and completed by handler code 1010, which inserts it into
     * the list.
     */
    GroupInfosBean info = null; // 用来点击发布按钮的时候，把动态存入数据库
    Map<String, String> fileMap = null;
    /**
     * Combined file URL string from the publish result, copied onto the inserted post in code
     * 1010.
     */
    String fileAll = "";
    private String currentTimeMillis;

    /**
     * Null maps become empty ones; the URL, both maps, this context and mHandler are passed to
     * HttpPostFormService.configure before the start intent is sent. On Android 8.0 and newer the
     * service is started as a foreground service, which the platform requires it to promote itself
     * within a short time.
     */
    private void postForm(Map<String, String> fileMap, Map<String, String> formMap) {
        if (formMap == null) formMap = new HashMap<>();
        if (fileMap == null) fileMap = new HashMap<>();
        Intent intent = new Intent(this, HttpPostFormService.class);
        HttpPostFormService.configure(ApiUrls.addAppGroupInfoNewUrl, formMap, fileMap, this, mHandler);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);//启动前台服务
        } else {
            startService(intent);//启动服务
        }
    }

    String TEST_IMAGE = FileUtil.getRootFilePath() + "com.geniuseoe2012/cache/";

    @SuppressWarnings("unused")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 returns a picked contact card; its fields are stored and a SendCardDialog is
        // opened with the nickname and head image, returning before any resultCode checks.
        if (requestCode == 100) {
            card_usercustomername = data
                    .getStringExtra("cardusercustomername");
            card_usercustomerid = data.getStringExtra("cardusercustomerid");
            card_niname = data.getStringExtra("cardniname");
            card_headimg = data.getStringExtra("cardheadimg");
            card_company = data.getStringExtra("card_CompanyName");
            card_profress = data.getStringExtra("card_Profession");
            card_dept = data.getStringExtra("card_DeptName");

            // 弹出数量输入对话框
            mSend_Msg_Dialog = new SendCardDialog(GroupSpaceMainActivity.this,
                    100, null, card_niname, card_headimg, mHandler);
            mSend_Msg_Dialog.show();
            return;
        } else if (requestCode == 200) {
            // Request 200 forwards a message into the group. For type "0" the title is "0" when
            // the sender is the current user and "1" otherwise. For types "3" and "1", content
            // holding both "infotype" and "user" is JSON whose "content" field is sent instead;
            // type "3" always gets title "1" and type "1" gets "0".
            com.galvanix.ichat.bean.Message message = (com.galvanix.ichat.bean.Message) data
                    .getSerializableExtra("message");
            if (message.type.equals("0")) {
                if (message.sender.equals(CurrentUser.getInstance().userCustomerName)) {

                    String msgContent = message.content;
                    submitToSendQueue(msgContent, message.file,
                            message.fileType, "0");
                } else {
                    String msgContent = message.content;
                    submitToSendQueue(msgContent, message.file,
                            message.fileType, "1");
                }
            } else {
                if (message.type.equals("3") || message.type.equals("1")) {

                    if (message.content.contains("infotype")
                            && message.content.contains("user")) {
                        // 消息格式已经发生了改变，需要在此按照主群逻辑重置字段值
                        if (message.type.equals("3")) {
                            String msgContent = JSONObject.parseObject(
                                    message.content).getString("content");

                            submitToSendQueue(msgContent, message.file,
                                    message.fileType, "1");
                        } else if (message.type.equals("1")) {
                            String msgContent = JSONObject.parseObject(
                                    message.content).getString("content");

                            submitToSendQueue(msgContent, message.file,
                                    message.fileType, "0");
                        }
                    } else {
                        if (!message.type.equals("3")) {
                            String msgContent = message.content;
                            submitToSendQueue(msgContent, message.file,
                                    message.fileType, "0");
                        } else {
                            String msgContent = message.content;
                            submitToSendQueue(msgContent, message.file,
                                    message.fileType, "1");
                        }
                    }

                }
            }
        }

        // resultCode 14 inserts a type "4" item; the InfoType extra decides how saveMessage and
        // submitToSendQueue encode it, and saveMessage must run first because it sets the
        // timestamp that submitToSendQueue reuses as gid.
        if (resultCode == 14) {
            InfoType = data.getStringExtra("InfoType");
            infoID = data.getStringExtra("infoID");
            String content = data.getStringExtra("InfoContent");


            GroupInfosBean myInfo2 = new GroupInfosBean();
            myInfo2.setPingLunCount("0");
            myInfo2.setUpdateTime("刚刚");
            myInfo2.setInfoContent(content);
            myInfo2.setNiName(CurrentUser.getInstance().niName);
            myInfo2.setInfoType("4");

            group_list.add(0, myInfo2);
            // Sets the application-wide refresh flag on MChatApplication after the list changes.
            MChatApplication.getInstance().isRefresh = true;

            saveMessage(content, null, null);
            submitToSendQueue(content, null, null, "0");
        }
        // resultCode 15 is a finished post: InfoType becomes "1" and infoID "-1" before the local
        // item is built, so the later encoding goes through the post path.
        if (resultCode == 15) {
            publishDongtai = true;
            Bundle mBundle = data.getExtras();
            InfoType = "1";
            infoID = "-1";
            Map<String, String> formMap = (Map<String, String>) mBundle
                    .getSerializable("map");
            if (formMap != null) {
                info = new GroupInfosBean();
                info.setGroupId((formMap.get("GroupId")));
                info.setInfoType(formMap.get("InfoType"));
                info.setUserCustomerId(formMap.get("UserCustomerId"));
                info.setInfoContent((formMap.get("InfoContent")));
            }
            fileMap = (Map<String, String>) mBundle
                    .getSerializable("filemap");

            // localMap and netMap end up as the same map object as fileMap.
            localMap = fileMap;
            netMap = fileMap;
            fileAll = mBundle.getString("fileAll");
            if (mGroupSpaceListViewItemAdapter != null) {
                mGroupSpaceListViewItemAdapter.notifyDataSetChanged();
                empty_content.setVisibility(View.GONE);
            }
            // The upload starts first; the 1010 message posted afterwards runs only after this
            // method returns and inserts info into the list.
            postForm(fileMap, formMap);
            mHandler.sendEmptyMessage(1010);
            return;
        }
        // resultCode 12 is an event. HuoDongData and HuoDongTime are parsed as yyyy-MM-dd HH:mm
        // and rewritten as yyyy/MM/dd HH:mm:ss, so seconds become :00. If either parse fails, the
        // catch resets formattedDate to the raw date and the time keeps its raw text, so both stay
        // unformatted.
        if (resultCode == 12) {

            InfoType = data.getStringExtra("InfoType");
            infoID = data.getStringExtra("infoID");
            String content = data.getStringExtra("content");

            Logger.i("dddddddddddd", "create content = " + content);
            // 将活动的详细内容再封装
            JSONObject j = JSON.parseObject(content);
            String date = j.getString("HuoDongData");
            String time = j.getString("HuoDongTime");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String formattedDate;

            try {
                formattedDate = sdf2.format(sdf.parse(date));
                time = sdf2.format(sdf.parse(time));
            } catch (ParseException e) {

                e.printStackTrace();
                formattedDate = date;
            }
            GroupInfosBean myInfo2 = new GroupInfosBean();
            myInfo2.setHuoDongAddress(j.getString("HuoDongAddress"));
            myInfo2.setHuoDongDate(formattedDate);
            myInfo2.setHuoDongTime(time);
            myInfo2.setInfoContent(j.getString("InfoContent"));
            myInfo2.setInfoTitle(j.getString("InfoTitle"));
            myInfo2.setUserCustomerId(j.getString("UserCustomerId"));
            myInfo2.setNiName(j.getString("senderperson"));
            myInfo2.setUserCustomerName(CurrentUser.getInstance().userCustomerName);
            myInfo2.setPingLunCount("0");
            myInfo2.setInfoType(InfoType);

            group_list.add(0, myInfo2);
            MChatApplication.getInstance().isRefresh = true;
            // 将消息存入数据库
            saveMessage(content, null, null);
            submitToSendQueue(content, null, null, "0");
            return;
        }
        // resultCode 13 is a survey: the title and the three answers are stored in the InfoTitle
        // and FileUrl fields of the local item; this branch does not return, so the DYNAMIC check
        // below still runs.
        if (resultCode == 13) {

            InfoType = data.getStringExtra("InfoType");
            infoID = data.getStringExtra("infoID");
            String content = data.getStringExtra("content");
            JSONObject j = JSON.parseObject(content);

            GroupInfosBean myInfo2 = new GroupInfosBean();
            myInfo2.setInfoId(infoID);
            myInfo2.setInfoType(InfoType);
            myInfo2.setInfoTitle(j.getString("InvestigationTitle"));
            myInfo2.setFileUrl(j.getString("Answer1"));
            myInfo2.setFileUrl2(j.getString("Answer2"));
            myInfo2.setFileUrl3(j.getString("Answer3"));
            myInfo2.setNiName(j.getString("senderperson"));
            myInfo2.setUpdateTime("刚刚");
            myInfo2.setUserCustomerName(CurrentUser.getInstance().userCustomerName);
            myInfo2.setPingLunCount("0");
            myInfo2.setHeadImg(CurrentUser.getInstance().headImg);

            group_list.add(0, myInfo2);
            MChatApplication.getInstance().isRefresh = true;
            // 将消息存入数据库
            saveMessage(content, null, null);
            submitToSendQueue(content, null, null, "0");
        }

        // Writes the comment count returned by the detail screen into the item at mClickPosition,
        // which handler code 9999 set before opening it.
        if (requestCode == DYNAMIC && data != null) {
            String pingLunCount = data.getStringExtra("PingLunCount");
            group_list.get(mClickPosition).setPingLunCount(pingLunCount);
            mGroupSpaceListViewItemAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The publish intent is prepared first, but an incomplete profile shows a prompt and
            // returns before it is started.
            case R.id.TOP_RIGHT_BUTTON:
                Intent intent = new Intent(GroupSpaceMainActivity.this,
                        Dynamic_Publishing_Group.class);
                intent.putExtra("GroupId", groupId);

                /** 资料未完善时先提示 */
                if (ProfileManager.getInstance().isProfileIncomplete()) {
                    CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
                    return;
                }

                intent.putExtra("from", "1");
                startActivityForResult(intent, 11);
                break;
            case R.id.imageView1:
                this.finish();
                break;
            case R.id.group_space_dongtai_tv:
                Intent intent2 = new Intent(this,
                        GroupDongTanListAvtivity.class);
                intent2.putExtra("GroupID", groupId);
                intent2.putExtra("UserType", userType);
                intent2.putExtra("GroupName", GroupName);
                intent2.putExtra("GroupLogo", GroupLogo);
                startActivity(intent2);
                break;

            // The popup is created once, with "qun" for user type "1" and "11" otherwise, then
            // reused and anchored under the menu icon.
            case R.id.group_public_more:
                // 构建popUpwindow
                if (mGroupPublicPopuwindow == null) {
                    if (userType.equals("1")) {
                        mGroupPublicPopuwindow = new GroupMorePopup(this, 0,
                                mHandler, "qun");
                    } else {
                        mGroupPublicPopuwindow = new GroupMorePopup(this, 0,
                                mHandler, "11");
                    }
                }
                View outerView = this.getWindow().getDecorView()
                        .findViewById(R.id.group_public_more);
                mGroupPublicPopuwindow.showAsDropDown(outerView, 0, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_space_main_layout);//群空间主要布局
        mLoadingDialog = new CircleLoadingDialog(this);

        // Friend remarks are loaded before any adapter exists, because the adapter receives
        // backNameMap when it is created.
        List<Friend> friends = FriendDBManager.getManager().queryFriendList();
        for (int i = 0; i < friends.size(); i++) {
            backNameMap.put(friends.get(i).UsercustomerId, friends.get(i).motto);
        }

        self = UserDBManager.getManager().getCurrentUser();

        // The group id and display data come from the starting intent and must be read before any
        // URL is built from groupId.
        groupId = getIntent().getStringExtra("GroupID");
        userType = getIntent().getStringExtra("UserType");
        GroupImageUrl = getIntent().getStringExtra("GroupImageUrl");
        GroupLogo = getIntent().getStringExtra("GroupLogo");
        GroupName = getIntent().getStringExtra("GroupName");
        initView();// 初始化控件并设置标题控件监听
        mHttpDownThread = DataService.getInstance();// 获取后台服务单例
        TOP_RIGHT_BUTTON = (TextView) findViewById(R.id.TOP_RIGHT_BUTTON);
        TOP_RIGHT_BUTTON.setOnClickListener(this);

        // 注册群空间发送成功的广播
        IntentFilter filter = new IntentFilter(
                "receiver_group_space_send_successed");
        // Registered here and unregistered in onDestroy; the receiver reloads page 1 when a
        // group-space send succeeds.
        registerReceiver(mBroadCastReceiver, filter);
        // 获取群成员限制及当前总人数
        startGetGroupMemberCountAndLimit();
        // Message 6666 runs later on the main thread, so the dialog shown on the next line is
        // already visible when the request starts; both callbacks of startGetGroupInfo dismiss it.
        mHandler.sendEmptyMessage(6666);//初始化载入群动态列表
        mLoadingDialog.show();//显示加载提示
    }

    @Override
    public void onDestroy() {
        // Clears the image loader cache and unregisters the receiver before the base class
        // finishes destroying the activity.
        ImageLoader.getInstance().clearCache();
        unregisterReceiver(mBroadCastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Page 1 with isOnLoad false makes the response replace the list; isRefresh lets an empty
        // response show the no-data toast.
        this.page = 1;
        isOnLoad = false;
        isRefresh = true;
        mHandler.sendEmptyMessage(6666);
    }

    @Override
    public void onMore() {
        // tempArray holds the last page received; fewer than 10 items means no further page. For
        // example, a last page of 7 only hides the footer, while a full page of 10 asks for page +
        // 1 and appends it.
        if (tempArray == null || tempArray.size() < 10) {
            Logger.d("Orion", "加载结束-----onmore");
            mPullDownView.hideFooter();
        } else {
            page = page + 1;
            isOnLoad = true;
            mHandler.sendEmptyMessage(6666);
        }
    }


    @Override
    public void onMoveUp() {
    }

    @Override
    public void onMoveDown() {
    }

    /**
     * 保存消息到数据库
     */
    public void saveMessage(String content, String file, String fileType) {


        // Encodes content by InfoType: "1" is a post with file maps, "2" an event, "5" a survey,
        // and anything else plain content with its file type. The current time in milliseconds
        // becomes the gid and create time and is also stored in currentTimeMillis and
        // MChatApplication.gid for the following submitToSendQueue call.
        com.galvanix.ichat.bean.Message message = new com.galvanix.ichat.bean.Message();

        User s = UserDBManager.getManager().getCurrentUser();
        if (InfoType.equals("1")) {
            content = GroupMessageParser.getInstance().encodeGroupMessageContentMove(
                    content, s, InfoType, localMap, netMap, infoID);
        } else if (InfoType.equals("2")) {
            content = GroupMessageParser.getInstance().encodeGroupMessageActivities(
                    content, s, InfoType, infoID);
        } else if (InfoType.equals("5")) {
            content = GroupMessageParser.getInstance().encodeGroupMessageInvestigation(
                    content, s, InfoType, infoID);
        } else {
            content = GroupMessageParser.getInstance().encodeGroupMessageContent(
                    content, s, InfoType, infoID, fileType);

        }

        currentTimeMillis = String.valueOf(System.currentTimeMillis());
        Logger.d("ddddddddddddd", "gid = " + currentTimeMillis);
        MChatApplication.getInstance().gid = currentTimeMillis;
        message.gid = currentTimeMillis;
        message.sender = CurrentUser.getInstance().userCustomerName;
        message.content = content;
        message.niname = GroupName;
        message.receiver = groupId;
        message.receiver_headimg = GroupLogo;
        message.fileType = fileType;
        message.file = file;
        // The saved row is marked as type "1" with status "-1" and is keyed by the same gid that
        // the queued message reuses.
        message.type = "1";
        message.receiver_niname = GroupName;
        message.receivercustomerid = message.niname;
        message.headimg = GroupLogo;
        message.usercustomerid = CurrentUser.getInstance().userCustomerId;
        message.createTime = currentTimeMillis;
        message.status = "-1";

        MessageDBManager.getManager().saveMessage(message);
    }

    /**
     * 把消息加入发送队列并刷新列表
     */
    public void submitToSendQueue(String content, String file, String fileType, String title) {
        // Reuses the gid left by the last saveMessage call; request 200 calls this without saving
        // first, so it takes whatever value that earlier call stored. The sender here is
        // self.account, while saveMessage uses the current user's customer name.
        com.galvanix.ichat.bean.Message message = new com.galvanix.ichat.bean.Message();
        message.gid = currentTimeMillis;
        Logger.d("ddddddddddd", "content = " + content + "  = InfoType = " + InfoType + " = gid = " + message.gid);
        if (InfoType.equals("1")) {
            message.content = GroupMessageParser.getInstance().encodeGroupMessageContentMove(
                    content, self, InfoType, localMap, netMap, infoID);
        } else if (InfoType.equals("2")) {
            message.content = GroupMessageParser.getInstance().encodeGroupMessageActivities(
                    content, self, InfoType, infoID);
        } else if (InfoType.equals("5")) {
            message.content = GroupMessageParser.getInstance().encodeGroupMessageInvestigation(
                    content, self, InfoType, infoID);
        } else {
            message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
                    content, self, InfoType, infoID, fileType);
        }
        message.sender = self.account;
        message.niname = GroupName;
        message.receiver = groupId;
        message.receiver_headimg = GroupLogo;
        message.fileType = fileType;
        message.file = file;
        message.title = title;
        message.type = "1";
        message.receiver_niname = GroupName;
        message.receivercustomerid = message.niname;
        message.headimg = GroupLogo;
        message.usercustomerid = CurrentUser.getInstance().userCustomerId;
        message.createTime = currentTimeMillis;
        message.endTime = endTime;
        message.status = "-1";
        list.add(message);
        // Once the adapter exists, adding to the queue also reloads page 1 with isOnLoad false,
        // replacing the locally inserted item with the server's list.
        if (mGroupSpaceListViewItemAdapter != null) {
            mGroupSpaceListViewItemAdapter.notifyDataSetChanged();
            empty_content.setVisibility(View.GONE);
            page = 1;
            isOnLoad = false;
            mHandler.sendEmptyMessage(6666);
        }
        // When the first queued message arrives while currentPage is 0, it is set back to 1.
        if (list.size() == 1 && currentPage == 0) {
            currentPage = 1;
        }
    }

    /**
     * The items of the most recent page response, kept so onMore can tell whether another page
     * exists.
     */
    private ArrayList<GroupInfosBean> tempArray;

    /**
     * @param url 根据URL加载群动态信息
     */
    private void startGetGroupInfo(String url) {

        // Runs both callbacks on the given URL; onError shows the timeout text, closes the dialog
        // if it is showing, and ends the pull animation.
        HttpRequestManager.getInstance().getText(url, new ResponseCallback<GroupSpaceResponse>() {

            @Override
            public void onError() {
                Toast.makeText(GroupSpaceMainActivity.this, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mPullDownView.notifyLoadFinish();
            }

            @Override
            public void onSuccess(GroupSpaceResponse obj) {

                // The adapter is created here if code 7778 has not made it yet, so the final
                // notifyDataSetChanged always has an adapter to call.
                if (mGroupSpaceListViewItemAdapter == null) {
                    mGroupSpaceListViewItemAdapter = new GroupSpaceAdapter(mContext, group_list, mHandler, backNameMap);
                    mListView.setAdapter(mGroupSpaceListViewItemAdapter);
                }

                if (obj != null) {
                    Count = obj.getTotalCount();
                    tempArray = (ArrayList<GroupInfosBean>) obj.getGroupInfos();
                    if (tempArray != null && tempArray.size() > 0) {
                        // Pages from refresh or the first load replace the list, while pages from
                        // onMore are appended after the existing items.
                        if (!isOnLoad) {// 非加载内容
                            group_list.clear();
                        }
                        group_list.addAll(tempArray);
                        // 隐藏无数据的提示界面
                        no_date_layout.setVisibility(View.GONE);
                        no_date_layout.invalidate();
                        mPullDownView.setVisibility(View.VISIBLE);
                        // 每页最多10条，不够10条说明没有更多数据了
                        if (tempArray.size() < 10) {
                            mPullDownView.hideFooter();
                        } else {
                            mPullDownView.showFooter();
                        }
                        mPullDownView.notifyLoadFinish();
                        up_down_listener();
                        empty_content.setVisibility(View.GONE);
                    } else {// 如果没有数据，显示提示
                        no_date_layout.setVisibility(View.VISIBLE);
                        mPullDownView.setVisibility(View.GONE);
                        mPullDownView.hideFooter();
                        mPullDownView.notifyLoadFinish();
                        // 刷新时没有数据给予提示信息
                        if (isRefresh) {
                            Toast.makeText(GroupSpaceMainActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            isRefresh = false;
                        }
                    }
                } else {
                    no_date_layout.setVisibility(View.VISIBLE);
                    mPullDownView.hideFooter();
                    mPullDownView.notifyLoadFinish();
                    // 刷新时没有数据给予提示信息
                    if (isRefresh) {
                        Toast.makeText(GroupSpaceMainActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        isRefresh = false;
                    }
                }
                mGroupSpaceListViewItemAdapter.notifyDataSetChanged();
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * 根据URL加载群成员总数与限制人数
     */
    private void startGetGroupMemberCountAndLimit() {
        // Asks for the group's member count and limit; CurrentCount is taken from the first
        // element of a non-empty list.
        String url = ApiUrls.groupChengYuanCountUrl + "GroupId=" + groupId;
        HttpRequestManager.getInstance().getText(url, new ResponseCallback<List<MemberCountRepsonse>>() {
            @Override
            public void onError() {
                Toast.makeText(GroupSpaceMainActivity.this, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<MemberCountRepsonse> memberCountRepsonseList) {
                if (memberCountRepsonseList != null && memberCountRepsonseList.size() > 0) {
                    CurrentCount = memberCountRepsonseList.get(0).getCurrentCount();
                    "0".equals(memberCountRepsonseList.get(0).getLimitCount());
                }
            }
        });
    }

    /**
     * 初始化上下拉的监听
     */
    private void up_down_listener() {
        // Called on each non-empty page to reset the pull view's load state, lock scrolling and
        // show the footer.
        mPullDownView.setLoadState(true, 1);
        mPullDownView.lockScroll();  // 头部是否可用
        mPullDownView.showFooter();   // 底部是否可用
        mPullDownView.lockScroll();     // 拉动是否可用
    }


}
