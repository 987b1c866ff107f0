/*
 * Lets the user pick a city or province and returns its AreaName and AreaID with result code 8888.
 * The from extra picks the source: 0 builds a fixed province list and sorts it at once, while any
 * other value reads citys.json and posts the parsed list and a request message to CityListHandler.
 * buildSortedCities turns entries into maps with headChar and model keys, HeadCharComparator sorts
 * them, and a header of quick-pick buttons sits above them, with labels and ids that also depend
 * on from. filterCities narrows the list to a search string and rebuilds the side bar's letters
 * and height.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.service.DataService;
import com.tornerio.utils.AssetJsonReader;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.tornerio.view.HeadCharComparator;
import com.tornerio.view.ModelListAdapter;
import com.tornerio.utils.CharacterParser;
import com.tornerio.view.SearchEditText;
import com.tornerio.view.SideBar;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市选择界面
 *
 */
public class City_ListView_Activity extends CommonBaseActivity implements View.OnClickListener {
    ListView cityListView;
    ModelListAdapter cityAdapter;
    /**
     * Raw entries, each a map with AreaID and AreaName keys; buildSortedCities reads these two
     * keys from it.
     */
    ArrayList<Map<String, String>> cityEntries;
    DataService dataService;
    private CharacterParser pinyinUtils;
    /**
     * 城市数据列表
     */
    private ArrayList<Map<String, String>> sortedCities;
    private ImageView backImage;
    private TextView dialogText;
    private HeadCharComparator pinyinComparator;
    private SideBar sideBar;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private Intent resultIntent;
    TextView tagText;
    private TextView leftTopButton;
    private TextView contentTopButton;
    private TextView rightTopButton;
    private TextView right2TopButton;
    private TextView leftBottomButton;
    private TextView contentBottomButton;
    private TextView rightBottomButton;
    private TextView right2BottomButton;
    SearchEditText searchEdit;
    TextView locationText;
    private View headerView;
    /**
     * Source mode read from the from extra. It is -1 when the extra is absent, which takes the
     * citys.json path in onCreate and the else branches in onClick.
     */
    private int from = -1;

    /**
     * 根据首字母和model创建城市数据列表
     */
    private ArrayList<Map<String, String>> buildSortedCities(ArrayList<Map<String, String>> cities) {
        // Each output map copies AreaName and AreaID and adds headChar, the full initials string,
        // and model, its first letter or # when that letter is not A-Z. Null entries are skipped,
        // and a null input gives an empty list.
        ArrayList<Map<String, String>> sortCities = new ArrayList<Map<String, String>>();
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i) != null) {
                    Map<String, String> mapCity = new HashMap<String, String>();
                    mapCity.put("AreaName", cities.get(i).get("AreaName"));
                    mapCity.put("AreaID", cities.get(i).get("AreaID"));
                    String pinyin = CommonUtils.getPinyinInitials(cities.get(i).get("AreaName"));
                    // These five names get fixed initials in place of the computed ones; for
                    // example 重庆 becomes CQ, so headChar is CQ and model is C.
                    if(cities.get(i).get("AreaName").equals("亳州市")){
                        pinyin= "BZS";
                    }
                    if(cities.get(i).get("AreaName").equals("重庆")){
                        pinyin= "CQ";
                    }
                    if(cities.get(i).get("AreaName").equals("厦门市")){
                        pinyin= "XM";
                    }
                    if(cities.get(i).get("AreaName").equals("长春市")){
                        pinyin= "CCS";
                    }
                    if(cities.get(i).get("AreaName").equals("儋州市")){
                        pinyin= "DZS";
                    }
                    // Needs a non-empty initials string here, and a non-null AreaName for the
                    // equals checks above; otherwise this loop throws.
                    String model = pinyin.substring(0, 1);

                    Logger.log("suxi", ""+cities.get(i).get("AreaName")+"=="+pinyin+", sortString =" + model);

                    // Only a single uppercase ASCII letter counts, so a digit or a lowercase
                    // letter files the city under #.
                    if (model.matches("[A-Z]")) {
                        mapCity.put("headChar", pinyin);
                        mapCity.put("model", model);
                    } else {
                        mapCity.put("headChar", "#");// 特殊字符
                        mapCity.put("model", "#");
                    }
                    sortCities.add(mapCity);
                }
            }

        }
        return sortCities;
    }

    /**
     * Needs initData to have run, since it reads sortedCities, pinyinUtils, pinyinComparator and
     * cityAdapter. An empty filter restores the whole sorted list and the header. Otherwise a city
     * matches when its name contains filterStr or its pinyin starts with it, both compared
     * case-sensitively, and only the model letters of matching cities go back onto the side bar.
     */
    final void filterCities(String filterStr) {
        // Starts the letter set empty so the loop below can add just the letters of matching
        // cities.
        sideBar.clearLetters();
        ArrayList<Map<String, String>> filterCityEntries = new ArrayList<Map<String, String>>();

        if (TextUtils.isEmpty(filterStr)) {
            // This is sortedCities itself, not a copy, so the sort below reorders that same list.
            filterCityEntries = sortedCities;
            if (cityListView.getHeaderViewsCount() == 0) {
                cityListView.addHeaderView(headerView);
            }
            sideBar.resetLetters();
        } else {
            filterCityEntries.clear();
            if (sortedCities != null) {
                for (int index = 0; index < sortedCities.size(); index++) {
                    Map<String, String>  filterCity = sortedCities.get(index);
                    String cityName = filterCity.get("AreaName");
                    // Entries whose name or pinyin is empty are skipped before matching.
                    if (!StringUtils.isEmpty(pinyinUtils.toPinyin(cityName)) && !StringUtils.isEmpty(cityName)) {
                        if ((cityName.indexOf(filterStr.toString()) != -1 || pinyinUtils
                                .toPinyin(cityName).startsWith(
                                        filterStr.toString()))) {
                            // The header is dropped as soon as one city matches, so search results
                            // are listed without the quick-pick buttons.
                            if (cityListView.getHeaderViewsCount() != 0) {
                                cityListView.removeHeaderView(headerView);
                            }
                            filterCityEntries.add(filterCity);
                            // Adds each letter once; for example, two matches both filed under B
                            // add B a single time.
                            if (!SideBar.letters.contains(filterCity.get("model"))) {
                                sideBar.addLetter(filterCity.get("model"));
                            }
                        }
                    }
                }
            }
        }
        // If nothing matches, the adapter is emptied, and the side bar goes back to
        // the full alphabet.
        if(filterCityEntries != null && filterCityEntries.size()>0){
            Collections.sort(filterCityEntries, pinyinComparator);
            cityAdapter.setItems(filterCityEntries);
        }else{
            cityAdapter.setItems(new ArrayList<Map<String, String>>());
            sideBar.resetLetters();
        }
        // The height follows the letter count just changed above, and the list jumps back to its
        // first row.
        updateSideBarHeight();
        cityListView.setSelection(0);
    }

    /**
     * Uses the same AreaID and AreaName keys that buildSortedCities copies.
     */
    private void addCity(String areaId, String cityName) {
        Map<String, String> city = new HashMap<String, String>();
        city.put("AreaID", areaId);
        city.put("AreaName", cityName);
        cityEntries.add(city);
    }

    /**
     * Hides the keyboard before finishing and hands the pick back under result code 8888 with
     * AreaName and AreaID extras.
     */
    private void finishWithArea(String areaId, String areaName) {
        CommonUtils.hideKeyboard(this, searchEdit);
        resultIntent = new Intent();
        resultIntent.putExtra("AreaName", areaName);
        resultIntent.putExtra("AreaID", areaId);
        setResult(8888, resultIntent);
        finish();
    }

    private void loadHotCities() {
        // Rebuilds cityEntries from scratch with a fixed list of province-level names keyed by
        // short codes; onCreate calls this only when from is 0.
        cityEntries = new ArrayList<Map<String, String>>();
        addCity("ah", "安徽");
        addCity("bj", "北京");
        addCity("cq", "重庆");
        addCity("fj", "福建");
        addCity("gd", "广东");
        addCity("gs", "甘肃");
        addCity("gx", "广西");
        addCity("gz", "贵州");
        addCity("han", "海南");
        addCity("heb", "河北");
        addCity("hen", "河南");
        addCity("hlj", "黑龙江");
        addCity("hub", "湖北");
        addCity("hun", "湖南");
        addCity("jl", "吉林");
        addCity("js", "江苏");
        addCity("jx", "江西");
        addCity("ln", "辽宁");
        addCity("nmg", "内蒙古");
        addCity("nx", "宁夏");
        addCity("qh", "青海");
        addCity("sc", "四川");
        addCity("sd", "山东");
        addCity("sh", "上海");
        addCity("snx", "陕西");
        addCity("sx", "山西");
        addCity("tj", "天津");
        addCity("xj", "新疆");
        addCity("xz", "西藏");
        addCity("yn", "云南");
        addCity("zj", "浙江");
        addCity("hk", "香港");
    }

    /**
     * Built with this activity instance; onCreate's citys.json path posts its messages here.
     */
    Handler mHandler = new CityListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_listview_layout);
        dataService = DataService.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        // Read before initViews, which chooses the header button labels from it.
        from = getIntent().getIntExtra("from", -1);
        initViews();
        MChatApplication.addActivity(this);

        if (from == 0) {
            // loadHotCities must fill cityEntries before initData sorts it and sets the adapter.
            loadHotCities();
            initData();
        } else {
            // On this path cityEntries starts empty, and no adapter is set here.
            cityEntries = new ArrayList<Map<String, String>>();

            List<Map<String, String>> citys = AssetJsonReader.readJsonList("citys.json");

            if (citys != null && citys.size() > 0) {
                // MSG_GET_CITY_DATA_RESPONSE carries the list parsed from JSON.
                // MSG_GET_CITY_DATA_REQUEST is sent after it, so the handler sees the data first.
                // If the JSON is empty, only MSG_GET_CITY_DATA_REQUEST is sent.
                Message msg = mHandler.obtainMessage(HandlerConstant.MSG_GET_CITY_DATA_RESPONSE);
                msg.obj = citys;
                msg.sendToTarget();
            }
            mHandler.sendEmptyMessage(HandlerConstant.MSG_GET_CITY_DATA_REQUEST);
        }

        AppTools.setStatusBarBackground(this);

    }

    /**
     * 更新侧边栏的高度
     */
    private void updateSideBarHeight() {
        ViewGroup.LayoutParams layoutParams = sideBar.getLayoutParams();
        // Two extra rows are added to the letter count, each 10dp converted to pixels; with 5
        // letters the bar is 7 × 10dp tall.
        layoutParams.height = (SideBar.letters.size() + 2)* CommonUtils.dp2px(this, 10);
        sideBar.setLayoutParams(layoutParams);
        sideBar.invalidate();
    }

    /**
     * Sets up the pinyin parser and comparator that filterCities also uses, then builds, sorts and
     * shows sortedCities from cityEntries; filterCities called before this would meet null fields.
     */
    final void initData() {
        pinyinUtils = CharacterParser.getInstance();
        pinyinComparator = new HeadCharComparator();
        sortedCities = new ArrayList<Map<String, String>>();
        sortedCities = buildSortedCities(cityEntries);
        Collections.sort(sortedCities, pinyinComparator);
        cityAdapter = new ModelListAdapter(this, sortedCities);
        cityListView.setAdapter(cityAdapter);
    }

    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(null);
        // Sized from whatever SideBar.letters holds now; filterCities resizes it later.
        updateSideBarHeight();
        // Inflated without a parent; filterCities later removes and re-adds this same headerView
        // instance.
        headerView = LayoutInflater.from(this).inflate(R.layout.heardview_area_layout, null);
        locationText = (TextView) headerView.findViewById(R.id.location_txt);
        tagText = (TextView) findViewById(R.id.tv_tag);
        String areaName = getIntent().getStringExtra("areaName");
        // Falls back to 全国 when the areaName extra is missing or empty.
        if(!TextUtils.isEmpty(areaName)){
            locationText.setText(areaName);
        }else {
            locationText.setText("全国");
        }

        leftTopButton = (TextView) headerView.findViewById(R.id.headview_left_top_btn);
        contentTopButton = (TextView) headerView.findViewById(R.id.headview_content_top_btn);
        rightTopButton = (TextView) headerView.findViewById(R.id.headview_right_top_btn);
        right2TopButton = (TextView) headerView.findViewById(R.id.headview_right2_top_btn);
        leftBottomButton = (TextView) headerView.findViewById(R.id.headview_left_botem_btn);
        contentBottomButton = (TextView) headerView.findViewById(R.id.headview_content_botem_btn);
        rightBottomButton = (TextView) headerView.findViewById(R.id.headview_right_botem_btn);
        right2BottomButton = (TextView) headerView.findViewById(R.id.headview_right2_botem_btn);

        leftTopButton.setOnClickListener(this);
        contentTopButton.setOnClickListener(this);
        rightTopButton.setOnClickListener(this);
        right2TopButton.setOnClickListener(this);
        leftBottomButton.setOnClickListener(this);
        contentBottomButton.setOnClickListener(this);
        rightBottomButton.setOnClickListener(this);
        right2BottomButton.setOnClickListener(this);
        // Only from values 0 and 1 relabel the eight buttons. Other values keep the layout's text,
        // and under 1 the last button is made invisible.
        if (from == 0) {
            leftTopButton.setText("全国");
            contentTopButton.setText("北京");
            rightTopButton.setText("上海");
            right2TopButton.setText("天津");
            leftBottomButton.setText("重庆");
            contentBottomButton.setText("广东");
            rightBottomButton.setText("浙江");
            right2BottomButton.setText("河北");

        }else if (from == 1) {
            leftTopButton.setText("北京");
            contentTopButton.setText("上海");
            rightTopButton.setText("广州市");
            right2TopButton.setText("深圳市");
            leftBottomButton.setText("天津");
            contentBottomButton.setText("武汉市");
            rightBottomButton.setText("成都市");
            right2BottomButton.setVisibility(View.INVISIBLE);
        }

        backImage = (ImageView) findViewById(R.id.imageView_back);
        backImage.setOnClickListener(new CityListBackListener(this));
        ((TextView)findViewById(R.id.back_name)).setText(getResources().getString(R.string.city_selection));
        cityListView = (ListView) findViewById(R.id.country_lvcountry);
        // The header goes on here, before initData sets the adapter on the from-0 path.
        cityListView.addHeaderView(headerView);
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        cityListView.setOnScrollListener(new CityListViewScrollListener(this));
        sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));
        searchEdit = (SearchEditText) findViewById(R.id.heard_top_search_edit);
        searchEdit.setOnTouchListener(new CityListTouchListener(this));
        searchEdit.setOnEditorActionListener(new CityListEditorActionListener(this));
        searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    /**
     * 点击热门城市回调
     */
    @Override
    public void onClick(View v) {
        // Each header button returns a fixed pair of AreaID and AreaName through finishWithArea,
        // chosen by from. Under 0 the ids are the short codes of loadHotCities and 全国 returns an
        // empty id. Under 1 they are numeric strings, and any other from takes the else branch.
        switch (v.getId()) {
            case R.id.headview_left_top_btn:
                if (from == 0) {
                    finishWithArea("", "全国");
                }else if (from == 1) {
                    finishWithArea("3", "北京");
                }else {
                    finishWithArea("", "全国");
                }
                break;
            case R.id.headview_content_top_btn:
                if (from == 0) {
                    finishWithArea("bj", "北京");
                }else if (from == 1) {
                    finishWithArea("5", "上海");
                }else {
                    finishWithArea("3", "北京");
                }
                break;
            case R.id.headview_right_top_btn:
                if (from == 0) {
                    finishWithArea("sh", "上海");
                }else if (from == 1) {
                    finishWithArea("257", "广州市");
                }else {
                    finishWithArea("5", "上海");
                }
                break;
            case R.id.headview_right2_top_btn:
                if (from == 0) {
                    finishWithArea("tj", "天津");
                }else if (from == 1) {
                    finishWithArea("258", "深圳市");
                }else {
                    finishWithArea("257", "广州市");
                }
                break;
            case R.id.headview_left_botem_btn:
                if (from == 0) {
                    finishWithArea("cq", "重庆");
                }else if (from == 1) {
                    finishWithArea("4", "天津");
                }else {
                    finishWithArea("258", "深圳市");
                }
                break;
            case R.id.headview_content_botem_btn:
                if (from == 0) {
                    finishWithArea("gd", "广东");
                }else if (from == 1) {
                    finishWithArea("323", "武汉市");
                }else {
                    finishWithArea("4", "天津");
                }
                break;
            case R.id.headview_right_botem_btn:
                if (from == 0) {
                    finishWithArea("zj", "浙江");
                }else if (from == 1) {
                    finishWithArea("354", "成都市");
                }else {
                    finishWithArea("323", "武汉市");
                }
                break;
            case R.id.headview_right2_botem_btn:
                if (from == 0) {
                    finishWithArea("heb", "河北");
                }else if (from == 1) {

                }else {
                    finishWithArea("354", "成都市");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the MChatApplication.addActivity call from onCreate before the base class tears
        // down.
        MChatApplication.removeActivity(this);
        super.onDestroy();
    }

}
