/*
 * Central singleton that runs network loads on a fixed pool of three worker threads and sends
 * results back through Android Handlers. Most public methods queue a fresh task that gets its url,
 * handler and any tag as constructor arguments. loadProvince and loadUrl instead store their input
 * in a package field and queue one of the Thread objects built once in the constructor. loadCity,
 * loadRegion and loadProduct set a url field and the shared handler before constructing their
 * task, because the task copies both fields when it is made. handlePraise calls fetchReply
 * directly rather than through the pool and updates the local praise table from the reply.
 */
package com.tornerio.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.tornerio.bean.Recom_util;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseParser;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.PraiseMessags;
import com.galvanix.ichat.db.PraiseMessgesDBManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataService {
    private static DataService instance;
    Message pendingMessage;
    /**
     * These reusable Thread objects are run as plain Runnables by the executor, not started, and
     * read their inputs from the shared fields below. loadCity, loadRegion, loadIndustry and
     * loadProduct instead queue a new one for each call, which takes its url and handler as it is made.
     */
    private Thread fetchThread, cityThread, provinceThread, industryThread, categoryThread, urlThread, regionThread, productThread;
    /**
     * Shared target for loaders that read the owner's handler. CityQueryThread, RegionQueryThread
     * and ProductQueryThread copy it in their constructors, so replacing it later does not
     * redirect a task that is already queued.
     */
    public Handler handler;
    public boolean cancelled = false;
    /**
     * Inputs are passed through shared fields, so two quick calls of loadUrl or loadProvince can
     * overwrite each other before the task reads them.
     */
    String tag, url, provinceId, industryName, categoryId;
    /**
     * Each is written by its load method just before the matching query thread is constructed, and
     * that constructor is the only reader shown.
     */
    String cityUrl, regionUrl, productUrl;
    String token;
    /**
     * Reassigned to ResponseParser.getInstance() by each query thread before it parses.
     */
    ResponseParser parser = null;
    ArrayList<Recom_util> recommendList = null;
    /**
     * Three threads, so at most three loads run at once and the rest wait in the pool's queue in
     * submission order.
     */
    private ExecutorService executor;
    private ArrayList<Map<String, String>> resultList = new ArrayList<Map<String, String>>();


    /**
     * Every loader receives this before any input field is set, so none of them can rely on field
     * values at construction time.
     */
    public DataService() {
        urlThread = new SessionValueLoader(this);
        fetchThread = new DataSender(this);
        provinceThread = new ValueFetcher(this);
        industryThread = new FetchAndNotifyTask(this);
        categoryThread = new TypedDataLoader(this);
        cityThread = new CityQueryThread(this);
        regionThread = new RegionQueryThread(this);
        productThread = new ProductQueryThread(this);
        executor = Executors.newFixedThreadPool(3);
    }

    /**
     * Lazy creation on the first call; the second null check inside the lock keeps two threads
     * that both saw null from each building an instance.
     */
    public static DataService getInstance() {
        if (instance == null) {
            synchronized (DataService.class) {
                if (instance == null) {
                    instance = new DataService();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes as UTF-8 and appends lines with no separator, so "a\nb" comes back as "ab". On an
     * exception it returns whatever was read so far, which may be "", and the stream is closed
     * only when reading finishes normally.
     */
    String readStream(InputStream in) {
        StringBuffer sb = new StringBuffer();
        try {
            BufferedReader read = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String s = read.readLine(); s != null; s = read.readLine()) {
                sb.append(s);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void setHandler(Handler h) {
        this.handler = h;
    }

    public void loadProvince(String postdata) {
        this.provinceId = postdata;
        executor.execute(provinceThread);
    }

    public void fetchWithActivity(String url1, final Activity activity) {
        Logger.debug("wren", "url===========" + url1);
        executor.execute(new MessageNoticeLoader(this,url1, activity));
    }
    public void fetchFeed(String url1, final Handler h){
        executor.execute(new HandlerFetchTask(this,url1, h));
    }

    /**
     * Runs on the caller's thread, and h is not used. Status "1" with a firstNumber ending in "1"
     * is an add awaiting upload; status "0" is a removal; any other status returns without
     * touching the database.
     */
    public void handlePraise(String url1, Handler h, PraiseMessags praiseMessags) {
        String reply = null;
        if (praiseMessags.status.equals("1")&& praiseMessags.firstNumber.endsWith("1")) {
            reply = HttpClientUtil.getInstance().fetchReply(url1);
            // Replies other than null and these five status words are taken as a new id and stored
            // with status "0".
            if (reply != null && !(reply.equals("ok") || reply.equals("0") || reply.equals("-1") || reply.equals("-2") || reply.equals("true"))) {
                if(url1.contains(ApiUrls.addUserPhotoUrl)){
                    //获取相片id
                    if(reply.length()>1){
                        // For photo uploads the first character is dropped, so "A57" is stored as
                        // "57"; a one-character reply is kept whole.
                        reply = reply.substring(1,reply.length());
                    }
                }
                PraiseMessgesDBManager.getManager().updateStatusPhotoId(praiseMessags.eventID, praiseMessags.eventType, reply,"0");
                return;
            }
        }else if(praiseMessags.status.equals("0")){
            if (url1.contains("XiangPianQiangDianZanID")) {
                // The url argument is discarded and rebuilt as the delete request from the
                // record's id, the current user id and UserKey.
                url1 = ApiUrls.delXiangPianQiangDianZanUrl+"XiangPianQiangDianZanID="+praiseMessags.XiangPianQiangDianZanID+"&UserCustomerId="+ CurrentUser.getInstance().userCustomerId+"&UserKey="+MChatApplication.getInstance().UserKey;
                reply = HttpClientUtil.getInstance().fetchReply(url1);
                // A null reply leaves the local record in place.
                if(reply != null && (reply.endsWith("1")||reply.equals("ok"))){
                    PraiseMessgesDBManager.getManager().deleteById(praiseMessags.eventID, praiseMessags.eventType);
                }
                return;
            }else{
                reply = HttpClientUtil.getInstance().fetchReply(url1);
                // Endings are tested before the status-word check, so "-1", "0" and "10" all
                // delete the record here, while "-2" and "true" fall through both branches to the
                // final status update.
                if(reply != null && (reply.endsWith("1")||reply.equals("ok")||reply.endsWith("0"))){
                    PraiseMessgesDBManager.getManager().deleteById(praiseMessags.eventID, praiseMessags.eventType);
                    return;
                }else if(reply != null && !(reply.equals("ok") || reply.equals("0") || reply.equals("-1") || reply.equals("-2") || reply.equals("true"))){
                    if(url1.contains(ApiUrls.addUserPhotoUrl)){
                        //获取相片id
                        if(reply.length()>1){
                            reply = reply.substring(1,reply.length());
                        }
                    }
                    PraiseMessgesDBManager.getManager().updateStatusPhotoId(praiseMessags.eventID, praiseMessags.eventType, reply,"0");
                    return;
                }
            }
        }else{
            // Unknown statuses leave the local record unchanged.
            return;
        }

        // Reached when the reply is null or a plain status word in the pending branch, or when the
        // status is "0" and the reply is null, "-1", "-2" or "true".
        PraiseMessgesDBManager.getManager().updateUpaddPhotoIdStatu(praiseMessags.eventID, praiseMessags.eventType,"0");

    }

    /**
     * From here on, each call builds its own task with its own url, handler and tag, so concurrent
     * calls do not overwrite one another's inputs.
     */
    public void fetchWithKey(String url, Handler h, String tag) {
        executor.execute(new GroupLoader(this,url, h, tag));
    }

    public void loadUrl(String url) {
        this.url = url;
        executor.execute(urlThread);
    }

    public void fetchItems(String url1, Handler h) {
        executor.execute(new GroupRecommendByIndustryLoader(this,url1, h));
    }

    public void fetchItemsByKey(String url1, Handler h, String tag) {
        executor.execute(new GroupMemberLoader(this,url1, h, tag));
    }

    public void fetchComments(String url1, Handler h) {
        executor.execute(new GroupStatusChecker(this,url1, h));
    }

    public void fetchGroupAccount(String url1, Handler h, String tag) {
        Logger.info("tern", "GetAccounIdGroupID======" + url1);
        executor.execute(new GroupJoinTask(this,url1, h, tag));
    }


    /**
     * Also replaces the shared handler, which changes where other pending shared-thread loaders
     * (loadUrl's) post their results.
     */
    public void loadIndustry(final String tag, Handler h) {
        this.industryName = tag;
        Logger.info("Heron", "获取大行业======" + tag);
        this.handler = h;
        executor.execute(new TypedDataLoader(this));
    }

    /**
     * The field writes must come before new ProductQueryThread(this), because its constructor
     * copies productUrl and handler; in the reverse order the task would use the previous call's
     * values.
     */
    public void loadProduct(String url, Handler h) {
        this.productUrl = url;
        this.handler = h;
        executor.execute(new ProductQueryThread(this));
    }

    /**
     * The handler parameter shadows the shared field, so the task receives the caller's handler
     * and this.handler is left unchanged.
     */
    public void fetchDetail(String url, Handler handler) {
        executor.execute(new SimpleFetchTask(this,url, handler));
    }
    public void fetchRecords(String url, Handler h) {
        executor.execute(new ArrayListLoader(this,url, h));
    }

    public void fetchOrders(String url, Handler h) {
        executor.execute(new ResultLoader(this,url, h));
    }

    public void fetchAddresses(String url, Handler h) {
        executor.execute(new WxPayTask(this,url, h));
    }

    /**
     * Same order as loadProduct: the url and handler are set first, then CityQueryThread captures
     * them.
     */
    public void loadCity(String url, Handler h) {
        this.cityUrl = url;
        this.handler = h;
        executor.execute(new CityQueryThread(this));
    }
    /**
     * RegionQueryThread likewise copies regionUrl and handler when it is constructed.
     */
    public void loadRegion(String url, Handler h) {
        this.regionUrl = url;
        this.handler = h;
        executor.execute(new RegionQueryThread(this));
    }
    public void fetchAccounts(String url, Handler h) {
        executor.execute(new RecordFetchTask(this,url, h));
    }

    public void searchItems(String url, Handler h) {
        executor.execute(new StringResponseLoader(this,url, h));
    }

    public void fetchNetwork(String url, Handler h) {
        executor.execute(new VisitorsLoader(this,url, h));
    }

    public void fetchCategories(String url, Handler h) {
        executor.execute(new GroupSearchLoader(this,url, h));
    }

    public void fetchPhotos(String url, Handler h) {
        executor.execute(new GroupRecommendLoader(this,url, h));
    }

    public void fetchInfo(String url, Handler h) {
        executor.execute(new CommentFetchTask(this,url, h));
    }

    public void fetchStatus(String url, Handler h) {
        executor.execute(new FetchTask(this,url, h));
    }

    /**
     * The url is logged before queuing, so the log line appears even if the task never runs.
     */
    public void fetchAddressList(String url, Handler h) {
        Logger.debug("tern", "获取地址列表=======>>"+url);
        executor.execute(new TextResponseLoader(this,url, h));
    }

    public void likeItem(String url, Handler h) {
        Logger.info("Heron", "dongtai===点赞=" + url);
        executor.execute(new LikeTask(this,url, h));
    }


}
