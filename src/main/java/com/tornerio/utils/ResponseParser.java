/*
 * Turns the text of server responses into lists of string maps, Android handler messages and local
 * database rows. Most instance parsers first call loadResponse, which reads the whole stream into
 * the shared responseText field, and then parse that field with org.json. A few parsers read the
 * stream on their own through readStream, and the static methods take the text as an argument.
 * Some methods also write what they parse to the group, member, message and user tables, to cached
 * JSON files or to shared preferences, or post results to a Handler. Because responseText lives on
 * the one shared instance, each loadResponse-based parser has to finish reading it before another
 * one loads a new stream.
 */
package com.tornerio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.bean.response.CommonPublicResponse;
import com.tornerio.service.DataService;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.bean.GroupMember;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.GroupMemberDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ResponseParser {

    /**
     * Single shared instance returned by getInstance; every instance parser works on the fields
     * below, so calls made through it share that state.
     */
    private static ResponseParser instance;
    /**
     * Working state for loadResponse: the accumulating text, the reader over the current stream
     * and the last line read. Each loadResponse call replaces all three.
     */
    private StringBuffer buffer;
    private BufferedReader reader;
    private String lastLine = "";
    /**
     * Only parseIndustryGroups sets and uses these two, to keep the raw industry-group response in
     * the "settings" preferences.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    // 响应文本
    private String responseText;

    /**
     * Creates the instance on first use. The second null check inside the class lock stops two
     * threads that both saw null from each building their own instance.
     */
    public static ResponseParser getInstance() {
        if (instance == null) {
            synchronized (ResponseParser.class) {
                if (instance == null) {
                    instance = new ResponseParser();
                }
            }
        }

        return instance;
    }

    /**
     * Parses one group object into a map of eight keys. A key missing from the JSON maps to ""
     * because optString falls back to an empty string. If the text is not a JSON object, the
     * exception is printed and null is returned, so callers must check for null.
     */
    public static Map<String, String> parseGroupInfo(String responseText) {
        Map<String, String> map = null;
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            map = new HashMap<String, String>();
            map.put("GroupID", jsonObject.optString("GroupID"));
            map.put("GroupName", jsonObject.optString("GroupName"));
            map.put("GroupImageUrl", jsonObject.optString("GroupImageUrl"));
            map.put("GroupMemberCount", jsonObject.optString("GroupMemberCount"));
            map.put("GroupNo", jsonObject.optString("GroupNo"));
            map.put("QunZhuUserCustomerId", jsonObject.optString("QunZhuUserCustomerId"));
            map.put("GroupLogo", jsonObject.optString("GroupLogo"));
            map.put("UserType", jsonObject.optString("UserType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return map;
    }

    /**
     * Unlike parseGroupInfo, this returns an empty map, not null, when the text is not a JSON
     * object, because the map is created before the parse. Every key that is read maps to its
     * string value, or to "" when the field is absent.
     */
    public static Map<String, String> parseUserInfo(String responseStr) {
        Map<String, String> dataMap = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            dataMap = new HashMap<String, String>();
            dataMap.put("UserType", jsonObject.optString("UserType"));
            dataMap.put("UserCustomerId", jsonObject.optString("UserCustomerId"));
            dataMap.put("UserCustomerName", jsonObject.optString("UserCustomerName"));
            dataMap.put("niName", jsonObject.optString("niName"));
            dataMap.put("HeadImg", jsonObject.optString("HeadImg"));
            dataMap.put("Company", jsonObject.optString("Company"));
            dataMap.put("Profession", jsonObject.optString("Profession"));
            dataMap.put("Sex", jsonObject.optString("Sex"));
            dataMap.put("Age", jsonObject.optString("Age"));
            dataMap.put("GeRenShuoMing", jsonObject.optString("GeRenShuoMing"));
            dataMap.put("AccountID", jsonObject.optString("AccountID"));
            dataMap.put("AccountName", jsonObject.optString("AccountName"));
            dataMap.put("BgImgUrl", jsonObject.optString("BgImgUrl"));
            dataMap.put("CompanyLogoUrl", jsonObject.optString("CompanyLogoUrl"));
            dataMap.put("ProductCount", jsonObject.optString("ProductCount"));//产品数量
            dataMap.put("CaiGouCount", jsonObject.optString("CaiGouCount"));//采购数量
            dataMap.put("JobCount", jsonObject.optString("JobCount"));//招聘数量
            dataMap.put("ZiZhiCount", jsonObject.optString("ZiZhiCount"));
            dataMap.put("IsGuanZhued", jsonObject.optString("IsGuanZhued"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return dataMap;
    }

    /**
     * Same pattern as parseGroupInfo, with the three industry ids in place of the owner and
     * user-type fields. Returns null on unparseable text.
     */
    public static Map<String, String> parseGroupIndustryInfo(String responseText) {
        Map<String, String> map = null;
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            map = new HashMap<String, String>();
            map.put("GroupID", jsonObject.optString("GroupID"));
            map.put("GroupName", jsonObject.optString("GroupName"));
            map.put("GroupImageUrl", jsonObject.optString("GroupImageUrl"));
            map.put("GroupMemberCount", jsonObject.optString("GroupMemberCount"));
            map.put("GroupNo", jsonObject.optString("GroupNo"));
            map.put("BigIndustryId", jsonObject.optString("BigIndustryId"));
            map.put("MidIndustryId", jsonObject.optString("MidIndustryId"));
            map.put("SmallIndustryId", jsonObject.optString("SmallIndustryId"));
            map.put("GroupLogo", jsonObject.optString("GroupLogo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return map;
    }

    /**
     * Parses a JSON array of business-info entries into display maps. Unlike most parsers here, it
     * lets JSONException from a malformed array reach the caller instead of returning an empty
     * list.
     */
    public static ArrayList<Map<String, String>> parseShangQingList( String responseStr) throws JSONException {
        JSONArray arr = new JSONArray(responseStr);
        ArrayList<Map<String, String>> resultList = new ArrayList<Map<String, String>>();

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            Map<String, String> map = new HashMap<String, String>();
            // Each element must be a JSON object; any other element type makes this cast throw
            // ClassCastException, which is not caught.
            final JSONObject obj = (JSONObject) arr.get(i);
            map.put("CompanyLogoUrl", obj.optString("CompanyLogoUrl"));
            String CompanyName = obj.optString("CompanyName");
            map.put("PersonName",obj.optString("PersonName"));
            // Names longer than ten characters are cut to their first nine plus "...". For example
            // a twelve-character name becomes nine characters followed by "...", twelve characters
            // in all. Names of ten or fewer pass unchanged.
            if (CompanyName.length() > 10) {
                CompanyName = CompanyName.substring(0, 9) + "...";
            }
            map.put("CompanyName", CompanyName);
            map.put("isAuthenticate", obj.optString("isAuthenticate"));
            map.put("IndustryName", obj.optString("IndustryName"));
            map.put("ShangQingImg1", obj.optString("ShangQingImg1"));


            String type = obj.optString("ShangQingType");

            map.put("ShangQingType", type);

            String shangqingTitle = obj.optString("ShangQingTitle");
            Logger.debug("Draco", "shangqing_type-------" + type);

            map.put("ShangQingTitle", shangqingTitle);

            map.put("UpdateTime", obj.optString("UpdateTime"));
            String found = obj.optString("CompanyFoundTime");
            // Keeps only the first four characters of the founding time, so a ten-character value
            // becomes its first four. Empty or shorter values are stored as they are.
            if (!found.equals("")&&found.length()>=4) {
                found = found.substring(0, 4);
            }
            map.put("CompanyFoundTime", found);
            map.put("NoReadCommerceCount", obj.optString("NoReadCommerceCount"));
            map.put("ShangQingID", obj.optString("ShangQingID"));
            map.put("AccountName", obj.optString("AccountName"));
            map.put("AccountID", obj.optString("AccountID"));

            map.put("IsGuanZhu", obj.optString("IsGuanZhu"));

            String customerId = obj.optString("UserCustomerId");
            map.put("UserCustomerId", customerId);
            map.put("HeadImg", obj.optString("HeadImg"));
            map.put("IsFriend", obj.optString("IsFriend"));

            // isLocal is added only for entries whose trimmed customer id equals the signed-in
            // user's id. For any other entry the key is absent rather than set to "0", so readers
            // should test for presence.
            if (customerId.trim().equals(CurrentUser.getInstance().userCustomerId)) {
                map.put("isLocal", "1");
            }

            map.put("ContactAddress", obj.optString("ContactAddress"));
            map.put("WorkingModel", obj.optString("WorkingModel"));

            map.put("isAuthenticate", obj.optString("isAuthenticate"));

            map.put("JingDu", obj.optString("JingDu"));
            map.put("WeiDu", obj.optString("WeiDu"));

            //个人
            map.put("UserCustomerName", obj.optString("UserCustomerName"));
            map.put("niName", obj.optString("niName"));

            resultList.add(map);

        }

        return resultList;

    }

    /**
     * Reads the stream with readStream and collects the "companyType" string of each array
     * element, keeping the array's order. Any exception, including a failed cast or unparseable
     * text, is printed and the items collected up to then are returned.
     */
    public ArrayList<String> parseCompanyTypes(InputStream inputstream) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            String responseText = readStream(inputstream);
            JSONArray array = new JSONArray(responseText);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = (JSONObject) array.get(i);

                list.add(object.optString("companyType"));
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;

    }

    /**
     * Loads the response and builds the member list for group gid in display order, placing user
     * type 1 first, then type 2, then type 0. An unreadable stream or non-array text gives an
     * empty list.
     */
    public ArrayList<Map<String, String>> parseGroupMembers(InputStream inputStream, String gid) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> groupmemberlist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputStream);

        try {

            // After a failed read loadResponse leaves responseText as "", which the JSONArray
            // constructor rejects, so that case also ends in the empty-list return below.
            arr = new JSONArray(responseText.toString()); // 解析返回值
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return groupmemberlist;
        }

        int len = arr.length();

        Map<String, String> head = null;

        for (int i = 0; i < len; i++) {
            GroupMember member = new GroupMember();
            member.groupid = gid;
            member.member = arr.optString(i).toString();


            JSONObject obj = (JSONObject) arr.get(i);
            Map<String, String> map = new HashMap<String, String>();

            //群成员身份
            String usertype = obj.optString("UserType");
            map.put("UserType", usertype);

            member.usertype = usertype;

            String customerid = obj.optString("UserCustomerId");
            map.put("UserCustomerId", customerid);

            member.usercustomerid = customerid;

            //会员用户名
            map.put("UserCustomerName", obj.optString("UserCustomerName"));
            //会员用户昵称
            map.put("niName", obj.optString("niName"));
            //会员头像地址
            map.put("HeadImg", obj.optString("HeadImg"));
            //会员企业名称
            map.put("Company", obj.optString("Company"));
            //会员职位
            map.put("Profession", obj.optString("Profession"));
            //会员性别
            map.put("Sex", obj.optString("Sex"));
            //会员年龄
            map.put("Age", obj.optString("Age"));
            //个人说明
            map.put("GeRenShuoMing", obj.optString("GeRenShuoMing"));
            //当前使用的账号
            map.put("AccountID", obj.optString("AccountID"));
            //账号名称
            map.put("AccountName", obj.optString("AccountName"));
            //背景图
            map.put("BgImgUrl", obj.optString("BgImgUrl"));

            //会员头像旁边显示的数量呀
            map.put("CompanyLogoUrl", obj.optString("CompanyLogoUrl"));
            map.put("ProductCount", obj.optString("ProductCount"));
            map.put("CaiGouCount", obj.optString("CaiGouCount"));
            map.put("JobCount", obj.optString("JobCount"));
            map.put("ZiZhiCount", obj.optString("ZiZhiCount"));

            map.put("IsGuanZhued", obj.optString("IsGuanZhued"));

            map.put("UserNameInGroup",obj.optString("UserNameInGroup"));

            // Type 0 members are appended, each type 2 member is inserted at the front and the
            // type 1 member is held back. Members with any other type are left out. Example for
            // types 0,2,1,2,0 (call them A,B,C,D,E): after the loop the list is D,B,A,E, and C is
            // then put ahead of it, giving C,D,B,A,E.
            if (usertype.trim().equals("0")) {
                groupmemberlist.add(map);
            }

            if (usertype.trim().equals("1")) {
                head = map;
            }

            if (usertype.trim().equals("2")) {
                groupmemberlist.add(0, map);
            }
        }

        // 类型为1的成员放在最前面
        if (head != null) {
            // Only one type 1 member is kept. If several appear, the last one read overwrites
            // head, and the earlier ones are not listed at all.
            groupmemberlist.add(0, head);
        }

        return groupmemberlist;
    }

    /**
     * For each element of the response array, parses the three nested arrays held as strings and
     * posts one message per kind to mHander, with what codes 3456, 2244, 2255 and 2266, in that
     * order for each element. An empty response returns without posting anything.
     */
    public void dispatchCircleEvents(InputStream inputStream, Handler mHander) throws JSONException {
        loadResponse(inputStream);
        if (StringUtils.isEmpty(responseText)) {
            return;
        }
        JSONArray arr = null;

        try {
            arr = new JSONArray(responseText.toString()); // 解析返回值
        } catch (JSONException e) {
            e.printStackTrace(); // 打印错误信息
            return;
        }
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            JSONObject responseJson = (JSONObject) arr.get(i);
            // The nested array is stored as a string field. A missing field reads as "", which the
            // JSONArray constructor rejects. The resulting JSONException leaves the method, so no
            // messages are posted for that element or any later one.
            JSONArray circleString = new JSONArray(responseJson.optString("XiangPianQiang"));
            ArrayList<Map<String, String>> circleList = new ArrayList<Map<String, String>>();
            // One entity is created per outer element and filled again for every inner item. After
            // the loop its fields hold the values of the last item only, while circleList holds a
            // map for every item.
            DynamicCircleEventUtil.TypesEntity.EventListsEntity circleEntity = new DynamicCircleEventUtil.TypesEntity.EventListsEntity();
            for (int j = 0; j < circleString.length(); j++) {
                Map<String, String> circleMap = new HashMap<String, String>();
                JSONObject cir = (JSONObject) circleString.get(j);
                circleMap.put("XiangPianQiangId", circleEntity.XiangPianQiangID = cir.optString("XiangPianQiangId"));
                circleMap.put("TxtContent", circleEntity.txtContent = cir.optString("TxtContent"));
                circleMap.put("Img1", circleEntity.ImgUrl = cir.optString("Img1"));
                circleMap.put("Img2", circleEntity.ImgUrl2 = cir.optString("Img2"));
                circleMap.put("Img3", circleEntity.ImgUrl3 = cir.optString("Img3"));
                circleMap.put("Img4", circleEntity.ImgUrl4 = cir.optString("Img4"));
                circleMap.put("Img5", circleEntity.ImgUrl5 = cir.optString("Img5"));
                circleMap.put("Img6", circleEntity.ImgUrl6 = cir.optString("Img6"));
                circleMap.put("UserCustomerId", circleEntity.UserCustomerId = cir.optString("UserCustomerId"));
                circleMap.put("UserCustomerName", circleEntity.UserCustomerName = cir.optString("UserCustomerName"));
                circleMap.put("niName", circleEntity.NiName = cir.optString("niName"));
                circleMap.put("HeadImg", circleEntity.HeadImg = cir.optString("HeadImg"));
                circleMap.put("CreateTime", cir.optString("CreateTime"));
                circleMap.put("UpdateTime", circleEntity.UpdateTime = cir.optString("UpdateTime"));
                circleMap.put("IsGuanZhued", cir.optString("IsGuanZhued"));
                circleMap.put("AccountID", cir.optString("AccountID"));
                circleMap.put("Company", circleEntity.CompanyName = cir.optString("Company"));
                circleMap.put("CompanyAddress", circleEntity.CompanyAddress = cir.optString("CompanyAddress"));
                circleMap.put("ZhiWei", circleEntity.ZhiWei = cir.optString("ZhiWei"));
                circleList.add(circleMap);
            }
            // The entity message is posted before the list message, so a handler that receives
            // them in queue order sees the single entity first and the full list second.
            if (circleEntity.HeadImg != null || circleEntity.txtContent != null) {
                Message m = mHander.obtainMessage();
                m.what = 3456;
                m.obj = circleEntity;
                m.sendToTarget();
            }
            // The list is passed to the handler as it is, not copied. This method does not touch
            // it again after sending.
            Message m = mHander.obtainMessage();
            m.what = 2244;
            m.obj = circleList;
            m.sendToTarget();
            // Likes are parsed the same way as the circle items, from a string field holding an
            // array, and sent as a list of maps under their own what code.
            JSONArray zanString = new JSONArray(responseJson.optString("XiangPianQiangDianZan"));
            ArrayList<Map<String, String>> zanList = new ArrayList<Map<String, String>>();
            for (int j = 0; j < zanString.length(); j++) {
                Map<String, String> zanMap = new HashMap<String, String>();
                JSONObject zan = (JSONObject) zanString.get(j);
                zanMap.put("XiangPianQiangDianZanID", zan.optString("XiangPianQiangDianZanID"));//点赞ID
                zanMap.put("DianZanType", zan.optString("DianZanType"));//赞或喜欢
                zanMap.put("UserCustomerId", zan.optString("UserCustomerId"));//点赞用户ID
                zanMap.put("UserCustomerName", zan.optString("UserCustomerName"));//用户名姓名
                zanMap.put("niName", zan.optString("niName"));//昵称
                zanMap.put("HeadImg", zan.optString("HeadImg"));//头像
                zanMap.put("CreateTime", zan.optString("CreateTime"));//创建时间
                zanMap.put("UpdateTime", zan.optString("UpdateTime"));//更新时间
                zanList.add(zanMap);
            }
            Message zanListMessage = mHander.obtainMessage();
            zanListMessage.what = 2255;
            zanListMessage.obj = zanList;
            zanListMessage.sendToTarget();
            // Comments carry, besides the author, the id, name, nickname and avatar of the user
            // being replied to. They are sent last for this element.
            JSONArray commentString = new JSONArray(responseJson.optString("XiangPianQiangPingLun"));
            ArrayList<Map<String, String>> commentList = new ArrayList<Map<String, String>>();
            for (int j = 0; j < commentString.length(); j++) {
                Map<String, String> commentMap = new HashMap<String, String>();

                JSONObject comen = (JSONObject) commentString.get(j);
                commentMap.put("XiangPianQiangPingLunID", comen.optString("XiangPianQiangPingLunID"));//评论ID
                commentMap.put("PingLunContent", comen.optString("PingLunContent"));//评论内容
                commentMap.put("UserCustomerId", comen.optString("UserCustomerId"));//评论用户ID
                commentMap.put("UserCustomerName", comen.optString("UserCustomerName"));//用户名信息
                commentMap.put("niName", comen.optString("niName"));//昵称
                commentMap.put("HeadImg", comen.optString("HeadImg"));//头像
                commentMap.put("CreateTime", comen.optString("CreateTime"));//创建时间
                commentMap.put("UpdateTime", comen.optString("UpdateTime"));//更新时间
                //回复的是谁
                commentMap.put("HuiFuedUserCustomerId", comen.optString("HuiFuedUserCustomerId"));//被回复用户ID
                commentMap.put("HuiFuedUserCustomerName", comen.optString("HuiFuedUserCustomerName"));//被回复用户名
                commentMap.put("HuiFuedniName", comen.optString("HuiFuedniName"));//被回复昵称
                commentMap.put("HuiFuedHeadImg", comen.optString("HuiFuedHeadImg"));//被回复用户头像
                commentList.add(commentMap);

            }
            Message commentListMessage = mHander.obtainMessage();
            commentListMessage.what = 2266;
            commentListMessage.obj = commentList;
            commentListMessage.sendToTarget();
        }


    }

    /**
     * Reads the whole stream as UTF-8 and returns it as one string. Unlike loadResponse, it does
     * not touch the shared fields, so it can be used while another parser's responseText is still
     * needed.
     */
    public String readStream(InputStream is) {
        if (is == null) {
            // A null stream gives a single space, not an empty string. The JSON parsers that call
            // this then fail on it and return their empty lists.
            return " ";
        }
        StringBuffer buffer = new StringBuffer();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String temp;
            // readLine strips line endings and nothing is put back, so lines are joined directly.
            // For example the lines "[1," and "2]" become "[1,2]". A string value that spanned
            // lines loses its line breaks.
            while ((temp = in.readLine()) != null) {
                buffer.append(temp);
            }


        } catch (Exception e) {
            e.printStackTrace();
            // On a read error any text already read is dropped, and the caller gets "" rather than
            // a partial result.
            return "";
        }
        return buffer.toString();

    }

    /**
     * Same list building and ordering as parseGroupMembers, plus department id and name in each
     * map. In addition, every parsed member, whatever its type, is written to the group-member
     * table under gid.
     */
    public ArrayList<Map<String, String>> parseAndSaveGroupMembers(InputStream inputStream, String gid) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> groupmemberlist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputStream);

        try {

            arr = new JSONArray(responseText.toString()); // 解析返回值
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return groupmemberlist;
        }

        int len = arr.length();

        Map<String, String> head = null;

        for (int i = 0; i < len; i++) {
            GroupMember member = new GroupMember();
            member.groupid = gid;
            // The stored record keeps the element's full JSON text besides the separate type and
            // customer id fields.
            member.member = arr.optString(i).toString();
            JSONObject obj = (JSONObject) arr.get(i);
            Map<String, String> map = new HashMap<String, String>();

            //群成员身份
            String usertype = obj.optString("UserType");
            map.put("UserType", usertype);

            member.usertype = usertype;

            String customerid = obj.optString("UserCustomerId");
            map.put("UserCustomerId", customerid);

            member.usercustomerid = customerid;

            //会员用户名
            map.put("UserCustomerName", obj.optString("UserCustomerName"));
            //会员用户昵称
            map.put("niName", obj.optString("niName"));
            //会员头像地址
            map.put("HeadImg", obj.optString("HeadImg"));
            //会员企业名称
            map.put("Company", obj.optString("Company"));
            //会员职位
            map.put("Profession", obj.optString("Profession"));
            //会员性别
            map.put("Sex", obj.optString("Sex"));
            //会员年龄
            map.put("Age", obj.optString("Age"));

            //部门id
            String deptID = obj.optString("DeptID");
            //部门名称
            String deptName = obj.optString("DeptName");
            //添加到地图中
            map.put("DeptID", deptID);
            //添加到地图中
            map.put("DeptName", deptName);
            //个人说明
            map.put("GeRenShuoMing", obj.optString("GeRenShuoMing"));
            //当前使用的账号
            map.put("AccountID", obj.optString("AccountID"));
            //账号名称
            map.put("AccountName", obj.optString("AccountName"));
            //背景图
            map.put("BgImgUrl", obj.optString("BgImgUrl"));

            //会员头像旁边显示的数量呀
            map.put("CompanyLogoUrl", obj.optString("CompanyLogoUrl"));
            map.put("ProductCount", obj.optString("ProductCount"));
            map.put("CaiGouCount", obj.optString("CaiGouCount"));
            map.put("JobCount", obj.optString("JobCount"));
            map.put("ZiZhiCount", obj.optString("ZiZhiCount"));

            map.put("IsGuanZhued", obj.optString("IsGuanZhued"));

            //在群内的显示的名称
            map.put("UserNameInGroup",obj.optString("UserNameInGroup"));

            // Same ordering rules as parseGroupMembers: type 1 goes first, type 2 members are in
            // reverse order of arrival, then type 0 in arrival order, and other types are left out
            // of the list.
            if (usertype.trim().equals("0")) {
                groupmemberlist.add(map);
            }

            if (usertype.trim().equals("1")) {
                head = map;
            }

            if (usertype.trim().equals("2")) {
                groupmemberlist.add(0, map);
            }


            // Runs for every element, including types that were left out of the returned list. The
            // delete by group id and customer id runs before the save, so the member's stored row
            // is replaced with the new data instead of being added alongside an older one.
            GroupMemberDBManager.getManager().deleteByGID(member.groupid, member.usercustomerid);
            GroupMemberDBManager.getManager().saveMember(member);

        }

        // 类型为1的成员放在最前面
        if (head != null) {
            groupmemberlist.add(0, head);
        }

        return groupmemberlist;
    }

    /**
     * Reads the whole stream into responseText, keeping line breaks. Every loadResponse-based
     * parser reads responseText right after calling this, so the two steps must not be split by
     * another call on the shared instance.
     */
    public void loadResponse(InputStream inputstream) {
        //初始化资源
        responseText = "";

        // A new buffer each time, so text from an earlier response never carries over into this
        // one.
        buffer = new StringBuffer();
        try {
            reader = new BufferedReader(
                    new InputStreamReader(inputstream, "UTF-8"));
            while ((lastLine = reader.readLine()) != null) {
                // Each line, the last one included, is followed by "\n". For example the lines "["
                // and "]" give "[\n]\n". The org.json parsers skip this whitespace.
                buffer.append(lastLine + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading, including a failure to build the reader, leaves
            // responseText empty, and the caller's parse then fails and takes its empty-result
            // path.
            responseText = "";

            return;
        }
        // 转化为文本
        responseText = buffer.toString();


    }


    /**
     * Maps the text onto CommonPublicResponse with fastjson. If fastjson throws, a newly
     * constructed CommonPublicResponse is returned in place of a parse result.
     */
    public CommonPublicResponse parseCommonResponse(String responseText) {
        try {
            return JSON.parseObject(responseText, CommonPublicResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new CommonPublicResponse();
        }
    }

    /**
     * 询价列表
     *
     * @param inputstream
     * @return
     * @throws JSONException
     */
    public ArrayList<Map<String, String>> parseInquiries(InputStream inputstream) throws JSONException {
        // Loads the stream and turns each array element into an inquiry map, including the
        // replied-to user's id, name, nickname and avatar. Non-array text gives an empty list.
        // JSONException from reading an element is passed on to the caller.
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> InquiryList = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputstream);

        try {

            arr = new JSONArray(responseText.toString()); // 解析返回值
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return InquiryList;
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> map = new HashMap<String, String>();

            map.put("ShangQingXunJiaID", obj.optString("ShangQingXunJiaID"));
            map.put("XunJiaContent", obj.optString("XunJiaContent"));
            map.put("XunJiaImg1", obj.optString("XunJiaImg1"));
            map.put("XunJiaImg2", obj.optString("XunJiaImg2"));
            map.put("XunJiaImg3", obj.optString("XunJiaImg3"));
            map.put("AccountID", obj.optString("AccountID"));
            map.put("UserCustomerId", obj.optString("UserCustomerId"));
            map.put("UpdateTime", obj.optString("UpdateTime"));
            map.put("HeadImg", obj.optString("HeadImg"));
            map.put("UserCustomerName", obj.optString("UserCustomerName"));
            map.put("niName", obj.optString("niName"));
            map.put("Sex", obj.optString("Sex"));
            map.put("Age", obj.optString("Age"));
            map.put("CompanyName", obj.optString("CompanyName"));
            map.put("AccountName", obj.optString("AccountName"));
            map.put("AreaName", obj.optString("AreaName"));

            //回复的是谁
            map.put("HuiFuedUserCustomerId",obj.optString("HuiFuedUserCustomerId"));//被回复用户ID
            map.put("HuiFuedUserCustomerName",obj.optString("HuiFuedUserCustomerName"));//被回复用户名
            map.put("HuiFuedniName",obj.optString("HuiFuedniName"));//被回复昵称
            map.put("HuiFuedHeadImg",obj.optString("HuiFuedHeadImg"));//被回复用户头像

            InquiryList.add(map);

        }

        return InquiryList;

    }

    //获取大行业列表
    public ArrayList<Map<String, String>> parseBigIndustries(InputStream is) {
        // Loads the stream and lists each top-level industry's id and name. Non-array text gives
        // an empty list.
        loadResponse(is);
        Logger.debug("Draco","调用B2C大行业解析");
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> BigIndustryList = new ArrayList<Map<String, String>>();

        try {

            arr = new JSONArray(responseText.toString()); // 解析返回值
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return BigIndustryList;
        }

        // A JSONException while reading elements is printed, and the entries built up to that
        // point are returned.
        try {
            int len = arr.length();

            for (int i = 0; i < len; i++) {

                JSONObject obj = (JSONObject) arr.get(i);

                Map<String, String> map = new HashMap<String, String>();

                map.put("BigIndustryId", obj.optString("BigIndustryId"));
                map.put("BigIndustryName", obj.optString("BigIndustryName"));
                // Every entry starts with isChecked set to "0", so a caller that tracks selection
                // in this field starts with nothing selected.
                map.put("isChecked", "0");
                //把所有行业都加入列表
                BigIndustryList.add(map);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BigIndustryList;
    }

    //获取省份列表
    public ArrayList<Map<String, String>> parseProvinces(InputStream is) {
        // Loads the stream and lists each area's id and name, and also saves the raw text as
        // province.json.
        loadResponse(is);

        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> BigIndustryList = new ArrayList<Map<String, String>>();

        try {

            arr = new JSONArray(responseText.toString()); // 解析返回值
            String jsonString = responseText.toString();

            // saveJson comes after the JSONArray constructor, so the file is written only when the
            // text parsed as an array. Non-array text leaves the cached file as it was.
            AssetJsonReader.saveJson(jsonString,"province.json");


        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
        }

        try {
            int len = arr.length();

            for (int i = 0; i < len; i++) {

                JSONObject obj = (JSONObject) arr.get(i);

                Map<String, String> map = new HashMap<String, String>();

                map.put("AreaID", obj.optString("AreaID"));
                map.put("AreaName", obj.optString("AreaName"));

                BigIndustryList.add(map);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BigIndustryList;

    }


    //获取大行业缓存
    public ArrayList<Map<String, String>> parseBigIndustryCache(InputStream is) {

        // Same parsing as parseBigIndustries, but the raw text is also saved as
        // select_bigindustry.json, again only after it parsed as an array.
        loadResponse(is);
        Logger.info("Zhongweigang","============");
        // 返回值
        ArrayList<Map<String, String>> BigIndustryList = new ArrayList<Map<String, String>>();
        JSONArray arr = null;
        try {

            Logger.info("Zhongweigang","进入行业缓存方法------------"+responseText);
            arr = new JSONArray(responseText.toString());
            String jsonString = responseText.toString();
            AssetJsonReader.saveJson(jsonString,"select_bigindustry.json");
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
        }


        try {
            int len = arr.length();

            for (int i = 0; i < len; i++) {

                JSONObject obj = (JSONObject) arr.get(i);

                Map<String, String> map = new HashMap<String, String>();

                map.put("BigIndustryId", obj.optString("BigIndustryId"));
                map.put("BigIndustryName", obj.optString("BigIndustryName"));
                map.put("isChecked", "0");
                //把所有行业都加入列表
                BigIndustryList.add(map);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.info("Zhongweigang","大行业---------------"+BigIndustryList.size());
        return BigIndustryList;

    }




    /**
     * Reads the stream with readStream and lists each city's id and name.
     */
    public ArrayList<Map<String, String>> parseCities(InputStream is) {

        ArrayList<Map<String, String>> citieslist = new ArrayList<Map<String, String>>();

        try {
            // The text is saved as citys.json before parsing, so even text that fails to parse is
            // cached. A null stream caches the single space that readStream returns for it.
            String responseText = readStream(is);

            //缓存城市信息
            AssetJsonReader.saveJson(responseText,"citys.json");

            JSONArray array = new JSONArray(responseText);
            int length = array.length();
            for (int i = 0; i < length; i++) {

                JSONObject obj = (JSONObject) array.get(i);

                Map<String, String> map = new HashMap<String, String>();
                map.put("AreaID", obj.optString("AreaID"));
                map.put("AreaName", obj.optString("AreaName"));
                citieslist.add(map);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return citieslist;

    }

    /**
     * Loads a response that holds two JSON arrays separated by "∫": group details first, then
     * member avatar entries. Returns a map with the group list under "123" and the avatar list
     * under "456".
     */
    public Map<String, ArrayList<Map<String, String>>> parseGroupsAndMembers(InputStream inputstream) throws JSONException {
        JSONArray arr = null;

        JSONArray membersArray = null;
        // 返回值
        ArrayList<Map<String, String>> glist = new ArrayList<Map<String, String>>();
        ArrayList<Map<String, String>> mlist = new ArrayList<Map<String, String>>();

        Map<String, ArrayList<Map<String, String>>> map = null;
        //加载响应
        loadResponse(inputstream);
        // Any text after a second "∫" is ignored, because only the first two parts of the split
        // are used.
        String response = responseText.toString();
        // 群信息和成员头像以"∫"分隔
        String[] strings = response.split("∫");
        // 解析返回值
        try {

          // If this first array fails to parse, arr stays null and is replaced by an empty array
          // in the catch, so both lists end up empty.
          arr = new JSONArray(strings[0]);
          // With no separator there is only one part, the members array is parsed from "", the
          // constructor throws, and the groups already parsed are kept while the member list stays
          // empty.
          membersArray = new JSONArray(strings.length > 1 ? strings[1] : "");
        } catch (JSONException e) {
            e.printStackTrace();         // 打印错误信息
            if (arr == null) {
                arr = new JSONArray();
            }
            membersArray = new JSONArray();
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> groupmap = new HashMap<String, String>();

            groupmap.put("GroupID", obj.optString("GroupID"));
            groupmap.put("GroupName", obj.optString("GroupName"));
            groupmap.put("GroupDesc", obj.optString("GroupDesc"));
            groupmap.put("GroupAddress", obj.optString("GroupAddress"));
            groupmap.put("GroupImageUrl", obj.optString("GroupImageUrl"));
            groupmap.put("BigIndustryId", obj.optString("BigIndustryId"));
            groupmap.put("BigIndustryName", obj.optString("BigIndustryName"));
            groupmap.put("MidIndustryId", obj.optString("MidIndustryId"));
            groupmap.put("SmallIndustryId", obj.optString("SmallIndustryId"));
            groupmap.put("JiaQunYanZheng", obj.optString("JiaQunYanZheng"));
            groupmap.put("QunZhuUserCustomerId", obj.optString("QunZhuUserCustomerId"));
            groupmap.put("QunGongGao", obj.optString("QunGongGao"));
            groupmap.put("CreateTime", obj.optString("CreateTime"));
            groupmap.put("GroupLogo", obj.optString("GroupLogo"));
            groupmap.put("GroupAddress", obj.optString("GroupAddress"));
            groupmap.put("GroupMemberCount", obj.optString("GroupMemberCount"));
            groupmap.put("GroupNo", obj.optString("GroupNo"));
            groupmap.put("UserCustomerName", obj.optString("UserCustomerName"));
            groupmap.put("niName", obj.optString("niName"));
            groupmap.put("HeadImg", obj.optString("HeadImg"));
            groupmap.put("Sex", obj.optString("Sex"));
            groupmap.put("Age", obj.optString("Age"));
            groupmap.put("GeRenShuoMing", obj.optString("GeRenShuoMing"));
            groupmap.put("Forbid", obj.optString("Forbid"));//是否禁言状态获取
            groupmap.put("DoNotTips", obj.optString("DoNotTips"));//是否免提示状态获取
            //添加群信息到列表
            glist.add(groupmap);
        }
        // Each member entry contributes only its memberImg value, one map per entry, in array
        // order.
        int memlen = membersArray.length();
        for(int j = 0; j < memlen; j++){
            JSONObject ojb = (JSONObject)membersArray.get(j);
            Map<String,String> memmap = new HashMap<String,String>();
            memmap.put("memberImg",ojb.optString("memberImg"));
            mlist.add(memmap);
        }
        // The map is created only here, after both loops, so a caller always gets both keys, each
        // with a possibly empty list.
        map = new HashMap<String,ArrayList<Map<String,String>>>();
        map.put("123",glist);
        map.put("456",mlist);
          return map;  //返回群信息并且返回群人的头像信息

    }

    /**
     * InfoDetail is read as a string and parsed again with fastjson. The result is a list with
     * exactly one map, or empty when there is no InfoDetail.
     */
    public ArrayList<Map<String, String>> parseInfoDetail( InputStream inputStream) {
        // Loads the stream and parses it as a JSON object, whose InfoDetail field is itself a JSON
        // object stored as text.
        loadResponse(inputStream);
        JSONObject array = null;

        try {

            array = new JSONObject(responseText.toString()); // 解析返回值
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            // Unparseable text becomes an empty object, so optString below gives "" and the method
            // returns an empty list.
            array = new JSONObject();
        }

        ArrayList<Map<String, String>> info = new ArrayList<Map<String, String>>();
        Map<String,String> map = new HashMap<String,String>();
        com.alibaba.fastjson.JSONObject infoDetail = JSON.parseObject(array.optString("InfoDetail"));
        if (infoDetail == null) {
            return info;
        }
        // fastjson's getString gives null for an absent key, so unlike the optString-based parsers
        // these map values may be null rather than "".
        map.put("InfoId",infoDetail.getString("InfoId"));
        map.put("GroupId",infoDetail.getString("GroupId"));
        map.put("InfoContent",infoDetail. getString("InfoContent"));
        map.put("UserCustomerId",infoDetail.getString("UserCustomerId"));
        map.put("FileUrl",infoDetail.getString("FileUrl"));
        map.put("FileUrl2",infoDetail.getString("FileUrl2"));
        map.put("FileUrl3",infoDetail.getString("FileUrl3"));
        map.put("FileUrl4",infoDetail.getString("FileUrl4"));
        map.put("FileUrl5",infoDetail.getString("FileUrl5"));
        map.put("FileUrl6",infoDetail.getString("FileUrl6"));
        map.put("CreateTime",infoDetail.getString("CreateTime"));
        map.put("UserCustomerName",infoDetail.getString("UserCustomerName"));
        map.put("HeadImg",infoDetail.getString("HeadImg"));
        map.put("niName",infoDetail.getString("niName"));
        info.add(map);
        return info;
    }


    /**
     * Rebuilds the stored list of the current user's groups from the response and returns the
     * groups that are kept, as maps. Non-array text gives an empty list and leaves the stored
     * groups untouched.
     */
    public ArrayList<Map<String, String>> parseAndSaveGroups(InputStream inputstream) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> glist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputstream);

        // The user's type "2" groups are read before the table is cleared below. Read afterwards,
        // the query would run against the emptied table and the comparison further down would have
        // nothing to compare against.
        ArrayList<Group> mygroups = (ArrayList<Group>) GroupDBManager.getManager().queryGroupList(CurrentUser.getInstance().userCustomerId, "2");
        // 解析返回值，成功后删除原有的群列表
        try {

            arr = new JSONArray(responseText.toString());
            // The delete runs only after the text has parsed as an array, so a bad response does
            // not wipe the stored groups.
            GroupDBManager.getManager().deleteGroupTable();

        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return glist;
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            Group group = new Group();
            group.usercustomerid = CurrentUser.getInstance().userCustomerId;
            // The stored record keeps the element's whole JSON text as well as the separate
            // fields.
            group.groupcontent = arr.optString(i);
            group.mygroup = "1";
            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> map = new HashMap<String, String>();
            String gid = obj.optString("GroupID");
            map.put("GroupID", gid);
            group.groupid = gid;

            // gid holds the current time in milliseconds as text. The server's GroupID is stored
            // in groupid instead.
            group.gid = String.valueOf(System.currentTimeMillis());

            String gname = obj.optString("GroupName");
            map.put("GroupName", gname);
            group.groupname = gname;

            map.put("GroupImageUrl", obj.optString("GroupImageUrl"));
            map.put("GroupMemberCount", obj.optString("GroupMemberCount"));
            map.put("GroupNo", obj.optString("GroupNo"));
            map.put("QunZhuUserCustomerId", obj.optString("QunZhuUserCustomerId"));
            String glogo = obj.optString("GroupLogo");
            // An empty logo is replaced by "abc" in both the map and the stored record, so neither
            // ever holds an empty logo.
            if (glogo != null && !glogo.equals("")) {
                map.put("GroupLogo", glogo);
                group.grouplogo = glogo;
            } else {
                group.grouplogo = "abc";
                map.put("GroupLogo", "abc");
            }
            String nickName = obj.optString("UserNameInGroup");
            // An empty in-group nickname is likewise replaced by "abc" in both places.
            if(nickName != null && !nickName.equals(""))
            {
                map.put("UserNameInGroup",nickName);
                group.nickname = nickName;
            }else{
                group.nickname = "abc";
                map.put("UserNameInGroup","abc");
            }

            String ut = obj.optString("UserType");

            map.put("UserType", ut);

            // The check that follows compares each group only with the first stored type "2"
            // group. A group with that same id is neither listed nor saved. If there was no such
            // group, every group is listed and saved.
            group.usertype = ut;


            //与商情中的我的群进行比较
            if(mygroups == null || mygroups.size() <= 0 || !gid.equals(mygroups.get(0).groupid)) {

                //添加群信息到列表
                glist.add(map);

                //群信息存入数据库
                GroupDBManager.getManager().saveGroup(group);

            }

        }

        // The returned maps match the saved records, apart from the skipped group.
        return glist;

    }

    /**
     * Loads the stream and lists each user's identity, profile and department name fields.
     * Non-array text gives an empty list.
     */
    public ArrayList<Map<String, String>> parseUserList(InputStream inputStream) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> mlist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputStream);

        // 解析返回值
        try {
            arr = new JSONArray(responseText.toString());


        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return mlist;
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> answer = new HashMap<String, String>();

            answer.put("UserType", obj.optString("UserType"));
            answer.put("UserCustomerId", obj.optString("UserCustomerId"));
            answer.put("UserCustomerName", obj.optString("UserCustomerName"));
            answer.put("niName", obj.optString("niName"));
            answer.put("HeadImg", obj.optString("HeadImg"));
            answer.put("Company", obj.optString("Company"));
            answer.put("Profession", obj.optString("Profession"));
            answer.put("Sex", obj.optString("Sex"));
            answer.put("Age", obj.optString("Age"));
            answer.put("GeRenShuoMing", obj.optString("GeRenShuoMing"));
            answer.put("DeptName",obj.optString("DeptName"));
            mlist.add(answer);

        }

        return mlist;

    }

    /**
     * Loads the stream and lists each group's basic fields, including GroupType. Non-array text
     * gives an empty list.
     */
    public ArrayList<Map<String, String>> parseGroupList(InputStream inputStream) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> glist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputStream);

        // 解析返回值
        try {
            arr = new JSONArray(responseText.toString());


        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return glist;
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> answer = new HashMap<String, String>();

            answer.put("GroupID", obj.optString("GroupID"));
            answer.put("GroupName", obj.optString("GroupName"));
            answer.put("UserCustomerId", obj.optString("UserCustomerId"));
            answer.put("GroupImageUrl", obj.optString("GroupImageUrl"));
            answer.put("GroupDesc", obj.optString("GroupDesc"));
            answer.put("QunGongGao", obj.optString("QunGongGao"));
            answer.put("GroupMemberCount", obj.optString("GroupMemberCount"));
            answer.put("GroupNo", obj.optString("GroupNo"));
            answer.put("GroupLogo", obj.optString("GroupLogo"));
            answer.put("GroupType", obj.optString("GroupType"));

            glist.add(answer);

        }

        return glist;

    }

    /**
     * Loads a response object whose "data" array holds incoming messages, saves each one to the
     * matching table, applies company join and leave updates, and plays the message sound. Returns
     * 0 when the text or the "data" array cannot be read, and 1 otherwise, even when the array is
     * empty.
     */
    public int handleMessages(InputStream inputstream) throws JSONException {
        JSONObject obj = null;

        JSONArray arr = null;

        //加载响应
        loadResponse(inputstream);

        try {

            obj = new JSONObject(responseText.toString());
            // getJSONArray throws when "data" is missing or is not an array, which also leads to
            // the return of 0.
            arr = obj.getJSONArray("data");

        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            return 0;
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            // An element that is not an object makes getJSONObject throw, and that exception
            // reaches the caller. Messages saved before it stay saved, and no sound is played.
            JSONObject jsonObject = arr.getJSONObject(i);

            //100代表的是请求的消息
            if (jsonObject.optString("type").equals("100")) {

                // Type "100" is saved as a request message, with the signed-in user as receiver
                // and its mid value used as gid.
                RequestMessage message = new RequestMessage();
                message.content = jsonObject.optString("content");
                message.file = jsonObject.optString("file");
                message.createTime = jsonObject.optString("timestamp");
                message.sendUserCustomId = jsonObject.optString("usercustomerid");
                message.type = jsonObject.optString("type");
                message.sendheadimg = jsonObject.optString("headimg");
                message.gid = jsonObject.optString("mid");
                message.receiverUserCustomId = CurrentUser.getInstance().userCustomerId;
                message.fileType = jsonObject.optString("fileType");
                //添加个人用户名
                message.receiver = CurrentUser.getInstance().userCustomerName;
                message.sender = jsonObject.optString("sender");
                // Both kinds of message are stored with status "0".
                message.status = "0";

                RequestMessageDBManager.getManager().saveMessage(message);
            } else {
                // Every other type is saved as a chat message, with the receiver's id, avatar and
                // nickname taken from the signed-in user.
                com.galvanix.ichat.bean.Message message = new com.galvanix.ichat.bean.Message();
                message.content = jsonObject.optString("content");
                message.file = jsonObject.optString("file");
                message.createTime = jsonObject.optString("timestamp");
                message.usercustomerid = jsonObject.optString("usercustomerid");
                message.type = jsonObject.optString("type");
                message.headimg = jsonObject.optString("headimg");
                message.gid = jsonObject.optString("mid");
                message.receivercustomerid = CurrentUser.getInstance().userCustomerId;

                message.receiver_headimg = CurrentUser.getInstance().headImg;
                message.receiver_niname = CurrentUser.getInstance().niName;
                message.fileType = jsonObject.optString("fileType");
                //添加个人用户名
                message.receiver = CurrentUser.getInstance().userCustomerName;
                message.sender = jsonObject.optString("sender");

                message.niname = jsonObject.optString("niname");
                message.title = jsonObject.optString("title");


                message.status = "0";

                //单语解析房间号的密码和用户
                if(message.type.endsWith("16")){

                   // For types ending in "16" the content is itself JSON, and its "user" field is
                   // another JSON string, so it is parsed twice to reach the account. A parse
                   // failure leaves the account unset but the message is still saved.
                   try{
                       JSONObject messageJSONObject = new JSONObject(message.content);
                       String userStr = messageJSONObject.optString("user");
                       JSONObject user = new JSONObject(userStr);
                       message.senderSecretAccount = user.optString("account");

                   }catch (JSONException e){
                       e.printStackTrace();
                   }
                }
                // The message is saved before any company-state change below, so it is stored even
                // if one of those steps throws.
                MessageDBManager.getManager().saveMessage(message);
                //更改据点信息
                if(message.type.trim().equals("2")){
                    // For type "2", the title selects the change: "1" means joined a company and
                    // "3" means left one.
                    if(message.title != null){
                        //申请加入公司后，修改数据库中的状态，然后切换到二级群列表
                        if(message.title.equals("1")){
                            CurrentUser.getInstance().isJoinCompany = "1";
                            CurrentUser.getInstance().isCompanyUser = "0";
                            // The new company name is taken from the message content. The fetch
                            // that follows creates new Handler() with no arguments, which binds to
                            // the calling thread's Looper, so this branch has to run on a thread
                            // that has one.
                            CurrentUser.getInstance().company = message.content;
                            //这里更新公司群信息
                            DataService.getInstance().fetchGroupAccount(ApiUrls.accounIdGroupIdUrl + CurrentUser.getInstance().userCustomerId, new Handler(), "1");

                        }
                        if(message.title.equals("2")){

                        }
                        //脱离公司
                        if(message.title.equals("3")){
                            // On leaving, the company text is replaced and the company group's
                            // messages, user record, flags and group rows are cleared, in the
                            // order below.
                            CurrentUser.getInstance().company = "未加入任何公司";
                            //删除公司群的消息
                            ArrayList<Group> groups = (ArrayList<Group>) GroupDBManager.getManager().queryGroupList(CurrentUser.getInstance().userCustomerId, "2");
                            // The company group is looked up before deleteCompanyGroup runs below.
                            // In the other order its id could no longer be read, and its messages
                            // would not be deleted.
                            if(groups != null && groups.size() > 0){
                                MessageDBManager.getManager().deleteBySender(groups.get(0).groupid);
                            }

                            // The stored user detail gets the same flag values as the in-memory
                            // CurrentUser, so both agree after the change.
                            UserDetail user = UserDetailDBManager.getManager().getCurrentUser();
                            if(user!=null){
                                //设置为商务个人
                                user.IsCompanyUser = "1";
                                user.IsJoinCompany = "0";
                                UserDetailDBManager.getManager().insert(user);
                            }
                            CurrentUser.getInstance().isCompanyUser = "1";
                            CurrentUser.getInstance().isJoinCompany = "0";
                            //删除群
                            GroupDBManager.getManager().deleteCompanyGroup();
                            // Same fetch as on joining, but with "0" as the last argument.
                            DataService.getInstance().fetchGroupAccount(ApiUrls.accounIdGroupIdUrl + CurrentUser.getInstance().userCustomerId, new Handler(), "0");
                        }
                    }
                }
            }
        }
        // The sound plays once per response with at least one message, not once per message.
        if (len > 0) {
            GlobalMediaPlayer.getPlayer().playMessageSound();
        }
        return 1;

    }

    /**
     * Reads the stream with readStream and lists each mid-level industry's id and name.
     * Unparseable text gives an empty list.
     */
    public ArrayList<Map<String, String>> parseMidIndustries(InputStream inputStream) {

        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

        try {
            String responseText = readStream(inputStream);
            JSONArray array = new JSONArray(responseText);
            int length = array.length();
            for (int i = 0; i < length; i++) {

                JSONObject obj = (JSONObject) array.get(i);

                Map<String, String> map = new HashMap<String, String>();
                map.put("MidIndustryId", obj.optString("MidIndustryId"));
                map.put("MidIndustryName", obj.optString("MidIndustryName"));
                list.add(map);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return list;

    }

    /**
     * Reads the stream with readStream and lists each small industry's id and display name.
     */
    public ArrayList<Map<String, String>> parseSmallIndustries(InputStream inputStream) {

        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

        try {
            String responseText = readStream(inputStream);
            JSONArray array = new JSONArray(responseText);
            int length = array.length();
            for (int i = 0; i < length; i++) {

                JSONObject obj = (JSONObject) array.get(i);

                Map<String, String> map = new HashMap<String, String>();
                map.put("SmallIndustryId", obj.optString("SmallIndustryId"));
                String SmallIndustryName = obj.optString("SmallIndustryName");
                // The name is cut at its first "(", so "Steel (raw)" becomes "Steel " with the
                // trailing space kept. Names without "(" are unchanged.
                if (SmallIndustryName.contains("(")) {
                    SmallIndustryName = SmallIndustryName.substring(0, SmallIndustryName.indexOf("("));
                }
                map.put("SmallIndustryName", SmallIndustryName);
                list.add(map);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return list;

    }

    /**
     * Reads the stream with readStream and lists each area's id and name. Unparseable text gives
     * an empty list.
     */
    public ArrayList<Map<String, String>> parseAreas(InputStream inputStream) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

        try {
            String responseText = readStream(inputStream);
            JSONArray array = new JSONArray(responseText);
            int length = array.length();
            for (int i = 0; i < length; i++) {

                JSONObject obj = (JSONObject) array.get(i);

                Map<String, String> map = new HashMap<String, String>();
                map.put("AreaID", obj.optString("AreaID"));
                map.put("AreaName", obj.optString("AreaName"));
                list.add(map);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return list;
    }

    /**
     * Loads a response array and reads only its first element. That element holds a total count, a
     * daily count list and a visitor list, the last two stored as JSON strings. Returns them under
     * VisitorsCount, VisitorsCountList and VisitorsInfo.
     */
    public Map<String, Object> parseVisitorStats(InputStream inputStream) throws JSONException {

        JSONArray arr = null;
        JSONArray dayCountArray = null;
        JSONArray visitorArray = null;
        // 返回值
        ArrayList<Map<String, String>> glist = new ArrayList<Map<String, String>>();
        ArrayList<Map<String, String>> visitorList = new ArrayList<Map<String, String>>();
        Map<String,Object> totalMap=new HashMap<String,Object>();

        //加载响应
        loadResponse(inputStream);
        String totalAccessCount = null;
        String dayCountListText;
        String userCustomerListText;
        // 解析返回值
        try {
            arr = new JSONArray(responseText.toString());
            // An empty array or a first element that is not an object ends this block early, and
            // both lists are then empty.
            totalAccessCount=((JSONObject) arr.get(0)).optString("TotalAccessCount");

            dayCountListText=((JSONObject) arr.get(0)).optString("DayTotalAccessCountList");
            // The steps run in order, so a failure part way keeps whatever was set before it. For
            // example, a valid daily list with an unparseable visitor list still returns the daily
            // entries and the total.
            dayCountArray=new JSONArray(dayCountListText);
            userCustomerListText= ((JSONObject) arr.get(0)).optString("UserCustomerList");
            visitorArray=new JSONArray(userCustomerListText);


            Logger.debug("lisa", "===pull=1=" + totalAccessCount);
            Logger.debug("lisa", "===pull=2=" + dayCountListText);
            Logger.debug("lisa", "===pull=3=" + userCustomerListText);
        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
            // Arrays that were never set become empty, so the loops below run zero times instead
            // of reading null.
            if (dayCountArray == null) {
                dayCountArray = new JSONArray();
            }
            if (visitorArray == null) {
                visitorArray = new JSONArray();
            }
        }

        int len = dayCountArray.length();
        for (int i = 0; i < len; i++) {

            JSONObject obj = (JSONObject) dayCountArray.get(i);

            Map<String, String> answer = new HashMap<String, String>();

            answer.put("DateStr", obj.optString("DateStr"));
            answer.put("DayTotalAccessCount", obj.optString("DayTotalAccessCount"));


            Logger.debug("lisa", "===tempMap2=count===>>" + answer.toString());
            glist.add(answer);
        }




        int visitorArrayLength = visitorArray.length();
        for (int i = 0; i < visitorArrayLength; i++) {

            JSONObject visitor = (JSONObject) visitorArray.get(i);

            Map<String, String> visitorMap = new HashMap<String, String>();

            visitorMap.put("UserCustomerId", visitor.optString("UserCustomerId"));
            visitorMap.put("UserCustomerName",visitor.optString("UserCustomerName"));
            visitorMap.put("AccountID",visitor.optString("AccountID"));
            visitorMap.put("AccountName",visitor.optString("AccountName"));
            visitorMap.put("niName", visitor.optString("niName"));//昵称
            visitorMap.put("IsCompanyUser", visitor.optString("IsCompanyUser"));
            visitorMap.put("DeptID", visitor.optString("DeptID"));
            visitorMap.put("HeadImg", visitor.optString("HeadImg"));
            visitorMap.put("Sex",visitor.optString("Sex"));
            visitorMap.put("Age", visitor.optString("Age"));
            visitorMap.put("Birthday", visitor.optString("Birthday"));
            visitorMap.put("Profession", visitor.optString("Profession"));
            visitorMap.put("QianMing", visitor.optString("QianMing"));
            visitorMap.put("XingQuAiHao",visitor.optString("XingQuAiHao"));
            visitorMap.put("Company",visitor.optString("Company"));
            visitorMap.put("GeRenShuoMing", visitor.optString("GeRenShuoMing"));
            // The map key is "Email" while the field read is "EMail", so callers must use "Email".
            visitorMap.put("Email", visitor.optString("EMail"));
            visitorMap.put("DeptName", visitor.optString("DeptName"));
            visitorMap.put("Country", visitor.optString("Country"));
            visitorMap.put("City", visitor.optString("City"));
            visitorMap.put("MidIndustryName",visitor.optString("MidIndustryName"));

            visitorMap.put("SupplyInfoID",visitor.optString("SupplyInfoID"));
            visitorMap.put("SupplyInfoTitle", visitor.optString("SupplyInfoTitle"));
            visitorMap.put("BuyInfoID",visitor.optString("BuyInfoID"));
            visitorMap.put("BuyInfoTitle",visitor.optString("BuyInfoTitle"));
            visitorMap.put("JobID", visitor.optString("JobID"));
            visitorMap.put("JobName", visitor.optString("JobName"));
            visitorMap.put("IsFriend", visitor.optString("IsFriend"));
            visitorMap.put("MobilePhone", visitor.optString("MobilePhone"));
            visitorMap.put("BgImgUrl",visitor.optString("BgImgUrl"));
            visitorMap.put("IsSetUp",visitor.optString("IsSetUp"));
            visitorMap.put("LastTime", visitor.optString("LastTime"));
            visitorMap.put("IsGuanZhued", visitor.optString("IsGuanZhued"));

            Logger.debug("lisa", "===tempMap2=list===>>" + visitorMap.toString());
            visitorList.add(visitorMap);
        }

        //商务圈总访问人数存入map;
        if(totalAccessCount!=null) {
            // optString never returns null, so VisitorsCount is present whenever the first element
            // was read, even if its value is "".
            totalMap.put("VisitorsCount",totalAccessCount);
        }
        //商务指标的map
        totalMap.put("VisitorsCountList",glist);
        //头像集合
        totalMap.put("VisitorsInfo",visitorList);


        return totalMap;

    }

    /**
     * Loads the stream and lists each group's basic fields and its three industry ids.
     */
    public ArrayList<Map<String, String>> parseGroupSummaries(InputStream inputStream) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> glist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputStream);

        // 解析返回值
        try {
            arr = new JSONArray(responseText.toString());


        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
        }

        int len = arr.length();

        for (int i = 0; i < len; i++) {

            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> answer = new HashMap<String, String>();

            answer.put("GroupID", obj.optString("GroupID"));
            answer.put("GroupName", obj.optString("GroupName"));
            answer.put("GroupImageUrl", obj.optString("GroupImageUrl"));
            answer.put("GroupMemberCount", obj.optString("GroupMemberCount"));
            answer.put("GroupNo", obj.optString("GroupNo"));
            answer.put("GroupLogo", obj.optString("GroupLogo"));
            answer.put("BigIndustryId", obj.optString("BigIndustryId"));
            answer.put("MidIndustryId",obj.optString("MidIndustryId"));
            answer.put("SmallIndustryId", obj.optString("SmallIndustryId"));

            glist.add(answer);

        }

        return glist;

    }

    /**
     * Loads the stream, stores the raw text in preferences and lists each recommended group's
     * fields.
     */
    public ArrayList<Map<String, String>> parseIndustryGroups(InputStream inputStream) throws JSONException {
        JSONArray arr = null;

        // 返回值
        ArrayList<Map<String, String>> glist = new ArrayList<Map<String, String>>();

        //加载响应
        loadResponse(inputStream);

        //缓存推荐群信息
        preferences = MChatApplication.getInstance().getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        // The raw text is stored under "industryGroup" before parsing, so even text that cannot be
        // parsed is kept. commit writes it synchronously before the method goes on.
        preferencesEditor = preferences.edit();
        preferencesEditor.putString("industryGroup", responseText.toString());
        preferencesEditor.commit();

        // 解析返回值
        try {

            arr = new JSONArray(responseText.toString());

        } catch (JSONException e) {

            e.printStackTrace(); // 打印错误信息
        }

        int len = arr.length();


        for (int i = 0; i < len; i++) {
            Group group = new Group();
            group.mygroup = "0";   //0为推荐群
            group.groupcontent = arr.optString(i);
            group.usercustomerid = CurrentUser.getInstance().userCustomerId;

            JSONObject obj = (JSONObject) arr.get(i);

            Map<String, String> map = new HashMap<String, String>();
            String gid = obj.optString("GroupID");
            map.put("GroupID", gid);
            group.groupid = gid;
            String gname = obj.optString("GroupName");
            group.groupname = gname;
            map.put("GroupName", gname);
            map.put("GroupImageUrl", obj.optString("GroupImageUrl"));
            map.put("GroupMemberCount", obj.optString("GroupMemberCount"));
            map.put("GroupNo", obj.optString("GroupNo"));
            map.put("BigIndustryId", obj.optString("BigIndustryId"));
            map.put("MidIndustryId", obj.optString("MidIndustryId"));
            map.put("SmallIndustryId", obj.optString("SmallIndustryId"));
            // GroupLogo is passed through as received, with no "abc" substitution as in
            // parseAndSaveGroups, so it may be "".
            map.put("GroupLogo", obj.optString("GroupLogo"));

            //添加群信息到列表
            glist.add(map);


        }


        return glist;

    }
}
