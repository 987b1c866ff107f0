/*
 * Process-wide Application object that holds shared state for the screens. onCreate sets the
 * static instance, creates the key-value map, and loads the font, push service, image loader and
 * emoticon tables. getInstance and the map-based methods are valid only after onCreate has run. A
 * static list of live activities, filled by addActivity and removeActivity, lets the static finish
 * helpers close selected screens by type. The class also caches the friend list from the database,
 * checks connectivity, hashes its own package file and sends the CIM login request.
 */
package com.galvanix.ichat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.bean.response.NewWShopResponse;
import com.tornerio.ui.CategorySeleteActivity;
import com.tornerio.ui.MainActivity;
import com.tornerio.ui.MyInfoMultiActivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ProductCategoryActivity;
import com.tornerio.ui.Public_Activity;
import com.tornerio.ui.RegisterActivity;
import com.tornerio.ui.SearchProductActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.SplanshActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.PurchaseUtil;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.FriendDBManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MChatApplication extends Application {
    private static MChatApplication _context;

    /**
     * Soft references let the garbage collector reclaim cached drawables under memory pressure.
     */
    public Map<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();

    /**
     * These three tables are filled once in initEmotions and paired by index: key i maps to the
     * drawable whose name is entry i.
     */
    public static List<String> emoticonList = new ArrayList<String>();
    public static Map<String, Integer> emoticonsIdMap = new HashMap<String, Integer>();
    public static List<String> emoticonKeyList = new ArrayList<String>();

    public boolean isProcessing;

    public boolean isNotGoMain;

    public String gid = "123";

    public boolean isLogin;

    public String UserKey;

    public double lat;
    public double lot;

    public String BigIndustryId;
    public String mindIndustryId;
    public String threeIndustryId;

    public String BigIndustryName;
    public String mindIndustryName;
    public String threeIndustryName;

    public boolean mIsFriendRefresh;

    public String isFriend;

    public ArrayList<PurchaseUtil> orders;

    public boolean isRefresh = false;

    public AccountMoneyResponse.TypesBean.BankBean bankBean;

    public boolean isFromChat;

    public String isSendApplication = "";
    public String isRefuseStr = "";
    public String isPersonName = "ceshide";

    /**
     * 当前添加的微商城
     **/
    public NewWShopResponse mWShopResponse;
    // 提交订单返回的订单号
    public String wxOrderNumber;

    public static Typeface typeFace;

    //是否设置支付密码
    public boolean isSetPayPassword;

    //是否发送的是支付意向
    public boolean isSendPay;
    //最后支付的表达式
    public float allPrice;

    public String activityUrl = "";

    //判断出来密码异常的标致
    public boolean isFinish;

    /**
     * Created in onCreate; putContantData and getContantData fail with a null map if called before
     * that.
     */
    private HashMap<String, Object> utilMap;

    public long lastTime = 0;


    /**
     * Registry of live activities in insertion order, so the last element is treated as the top
     * screen.
     */
    private static List<Activity> aliveActivitys = new ArrayList<Activity>();

    private List<Friend> mFriendList;

    public String deviceId = "android";

    public String attachNo;

    public String attachTime;

    public String appVersionName;

    public static MChatApplication getInstance() {
        return _context;
    }

    /**
     * Finishes only MainActivity instances, and stops scanning at the first null entry it meets.
     */
    public static void ExitLogin() {
        for (int i = 0; i < aliveActivitys.size(); i++) {
            Activity activity = aliveActivitys.get(i);
            if (activity == null)
                return;
            if (activity instanceof MainActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Unlike the single-type helpers below, this keeps scanning, so every login or register screen
     * in the registry is finished.
     */
    public static void finishLoginActivity() {
        for (Activity item : aliveActivitys) {
            if (item instanceof LoginNewActivity
                    || item instanceof RegisterActivity) {
                item.finish();
            }
        }
    }

    public static void finishSelectPublic_Activity() {
        for (Activity item : aliveActivitys) {
            if (item instanceof Public_Activity
                    || item instanceof MyInfoMultiActivity
                    || item instanceof SearchProductActivity) {
                item.finish();
            }
        }
    }

    /**
     * Finishes only the first matching screen because of the break; later instances stay open.
     */
    public static void finishPersonDongTanActivity() {
        for (Activity item : aliveActivitys) {
            if (item instanceof PersonanInformationActivity) {
                item.finish();
                break;
            }
        }
    }

    public static void finishPersonActivity() {
        for (Activity item : aliveActivitys) {
            if (item instanceof PersonanInformationActivity || item instanceof ChatFriendMessageActivity) {
                item.finish();
                break;
            }
        }
    }

    public static void finishProductCategory() {
        for (Activity item : aliveActivitys) {
            if (item instanceof ProductCategoryActivity) {
                item.finish();
                break;
            }
        }
    }

    /**
     * None of these helpers removes entries from the registry itself, so finished activities stay
     * listed until removeActivity is called.
     */
    public static void finishSplashActivity() {
        for (Activity item : aliveActivitys) {
            if (item instanceof SplanshActivity) {
                item.finish();
            }
        }
    }


    /**
     * Removing from the list inside the for-each is tolerated only because the loop breaks at
     * once; continuing would throw ConcurrentModificationException.
     */
    public static void finishCategorySelectActivity() {
        for (Activity item : aliveActivitys) {
            if (item instanceof CategorySeleteActivity) {
                item.finish();
                aliveActivitys.remove(item);
                break;
            }
        }
    }

    public static void finishShowNetPagesActivity() {
        for (Activity activity : aliveActivitys) {
            if (activity instanceof ShowNetPagesActivity) {
                activity.finish();
                break;
            }
        }
    }


    /**
     * Returns the most recently added activity; on an empty registry ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public static Activity getTopActivity() {
        return aliveActivitys.get(aliveActivitys.size() - 1);
    }


    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can
     * load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Duplicates are detected by identity, so adding the same activity twice keeps one entry.
     */
    public static void addActivity(Activity activity) {
        for (Activity itemActivity : aliveActivitys) {
            if (itemActivity == activity) {
                return;
            }
        }
        aliveActivitys.add(activity);
    }

    public static void removeActivity(Activity activity) {
        if (aliveActivitys.contains(activity)) {
            aliveActivitys.remove(activity);
        }
    }


    public static void finishAllActivity() {
        for (int i = 0; i < aliveActivitys.size(); i++) {
            if (aliveActivitys.get(i) == null) {
                continue;
            }
            aliveActivitys.get(i).finish();
        }
    }

    /**
     * Same as finishAllActivity but leaves any MainActivity running.
     */
    public static void finishAllActivity2() {
        for (int i = 0; i < aliveActivitys.size(); i++) {
            if (aliveActivitys.get(i) instanceof MainActivity) {
                continue;
            }
            if (aliveActivitys.get(i) == null) {
                continue;
            }
            aliveActivitys.get(i).finish();
        }
    }


    /**
     * Returns true only when an active network exists, reports connected, and is in state
     * CONNECTED; any exception yields false.
     */
    public static boolean isConnect() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) MChatApplication.getInstance().getSystemService(MChatApplication.getInstance().CONNECTIVITY_SERVICE);

            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // 当前网络是连接的
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        // 当前所连接的网络可用
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void putContantData(String key, Object value) {

        utilMap.put(key, value);

    }


    @Override
    public void onCreate() {
        super.onCreate();


        // Must exist before anything stores data through putContantData.
        utilMap = new HashMap<>();
        typeFace = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化极光
        JPushInterface.init(this);
        // getInstance returns null until this assignment, so static helpers such as isConnect must
        // not run earlier.
        _context = this;
        initImageLoader();
        initEmotions();
    }

    /**
     * Returns the CRC of the classes.dex entry inside the installed package file, or 0 if the file
     * cannot be read.
     */
    private long getApkVerify(Long crc) {

        try {
            String path = this.getPackageCodePath();
            ZipFile zipFile = new ZipFile(path);
            ZipEntry dexEntryV2 = zipFile.getEntry("classes.dex");
            Logger.log("verification", "classes.dexcrc=" + dexEntryV2.getCrc());
            return dexEntryV2.getCrc();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Hashes the whole package file in 1024-byte chunks; the hex string drops leading zeros, so it
     * can be shorter than 40 characters, and it is empty if hashing fails.
     */
    public String getApkVerifySHA1() {
        String path = this.getPackageCodePath();

        // 拿到SHA-1对象
        MessageDigest digester;
        try {
            digester = MessageDigest.getInstance("SHA-1");
            // 读取缓冲区
            byte[] bytes = new byte[1024];
            // 拿到某个文件的流
            FileInputStream fis = new FileInputStream(new File(path));
            // 某次读取的长度
            int readSize = 0;
            // 读到文件末尾为止
            while ((readSize = fis.read(bytes)) > 0) {
                digester.update(bytes, 0, readSize);
            }
            // 得到摘要
            byte[] byteArray = digester.digest();
            // 转换为16进制字符串
            BigInteger bigInt = new BigInteger(1, byteArray);
            String sha1 = bigInt.toString(16);
            fis.close();
            return sha1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public Object getContantData(String key) {

        return utilMap.get(key);

    }


    /**
     * Configures the shared ImageLoader: three low-priority threads, an 8 MB LRU memory cache, a
     * disk cache in Constant.CACHE_DIR, and 5 s connect and 30 s read timeouts.
     */
    public void initImageLoader() {


        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);

        config.threadPoolSize(3); // 线程池内加载的数量

        config.threadPriority(Thread.NORM_PRIORITY - 2);

        config.denyCacheImageMultipleSizesInMemory();

        config.diskCacheFileCount(2000);

        config.memoryCacheSize(8 * 1024 * 1024);
        // 设置内存缓存

        config.memoryCache(new LruMemoryCache(8 * 1024 * 1024));

        config.diskCacheSize(500 * 1024 * 1024); // 500 Mb sd卡(本地)缓存的最大值

        // LIFO order loads the most recently requested images first, which suits fast scrolling
        // lists.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);

        config.diskCache(new UnlimitedDiscCache(new File(Constant.CACHE_DIR)));// 自定义缓存路径

        // 使用DisplayImageOptions.createSimple()创建DisplayImageOption
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());

        config.imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)); // connectTimeout (5 s), readTimeout (30 s)超时时间

        config.writeDebugLogs();

        // 初始化ImageLoader
        ImageLoaderConfiguration imgConfig = config.build();

        ImageLoader.getInstance().init(imgConfig);

    }

    /**
     * 初始化 表情
     */
    private void initEmotions() {
        // 表情List

        emoticonList.addAll(Arrays.asList(getResources().getStringArray(
                R.array.emoticosTwo)));
        // 表情key数组
        emoticonKeyList.addAll(Arrays.asList(getResources().getStringArray(
                R.array.emoticoKeysTwo)));
        // 表情Map
        for (int i = 0; i < emoticonKeyList.size(); i++) {
            // 获取相应图片id
            int id = getResources().getIdentifier(emoticonList.get(i),
                    "drawable", getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so an unmatched key maps to
            // 0; the loop also needs the name array to be at least as long as the key array.
            emoticonsIdMap.put(emoticonKeyList.get(i), id);
        }
    }

    /**
     * Reloads from the database only when no list is cached or a refresh was flagged; clearing the
     * flag first means one refresh per flag set.
     */
    public List<Friend> getFriends() {
        if (mFriendList == null || mIsFriendRefresh) {
            mIsFriendRefresh = false;
            mFriendList = FriendDBManager.getManager().queryFriendList();
        }
        return mFriendList;
    }


    /**
     * 向CIM服务器发送登录认证的消息
     */
    public void doLogin(User user) {

        // 建立一个登录请求消息

        SentBody body = new SentBody();

        // Builds a client-auth request carrying account, channel, device model, device id and
        // client version, then sends it through the CIM connector.
        body.setKey(CIMConstant.RequestKey.CLIENT_AUTH);

        // 发送登录信息
        body.put("account", user.account);
        body.put("channel", "android");
        body.put("device", Build.MODEL);
        body.put("deviceId", deviceId);
        body.put("version", "5.6.2");

        Logger.log("msg", "<>>>>>>>>>>>msg>==" + body.toString());
        CIMConnectorManager.getManager(MChatApplication.this).send(body);

    }

}
