/*
 * Filter screen for ship and cargo searches. It fills its fields from the "dataListBean" extra and
 * lets the user pick dates, tonnage, cities, a port or area, and a transport type. On confirm it
 * returns a new filter bean under the same extra with result code 131. The "isFromCargo" extra
 * picks the layout: cargo mode shows city pickers and a type dialog and hides the port field,
 * otherwise a four-way radio group decides whether the port field holds an area or a port. The
 * port picker needs popClassBeans built by buildPortGroups from portList, and sub-screen results
 * return through onActivityResult keyed by request codes 131, 132, 32 and 16.
 */
package com.tornerio.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.LogisticsCompanyResponse;
import com.tornerio.bean.response.PortResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;
import com.tornerio.utils.AssetJsonReader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description 找船类型筛选页，用于筛选条件的过滤
 */
public class FindShipFilterActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * 船的类型，汽运，海运，江运,河运
     */
    String shipType;
    /**
     * 汽运时：地区;其他（海运，河运，江运）时：港口
     */
    TextView portNameView;
    /**
     * 船的类型，汽运，海运，江运，河运
     */
    TextView shipTypeView;
    /**
     * The ship-type dialog lists these in this order, so a dialog click index refers to a position
     * in this array.
     */
    String[] shipTypeNames = new String[]{"汽运", "江运", "海运", "河运"};

    private EditText minWeightEdit;
    private EditText maxWeightEdit;
    private TextView startDateView;
    private TextView endDateView;
    private TextView startCityView;
    private TextView endCityView;
    /**
     * 港口所属分组的名字
     */
    private String leftPortItem;
    /**
     * 港口的名字
     */
    private String rightPortItem;
    /**
     * 是否是从找货物界面跳转过来的
     */
    private boolean fromCargo;
    /**
     * 港口列表
     */
    List<PortResponse.TypesBean.DataBean> portList;

    /**
     * Grouped port data passed to PortSelectListActivity as the "data" extra; buildPortGroups
     * replaces it with a new list.
     */
    private ArrayList<PortSelectListActivity.PopClassBean> popClassBeans = new ArrayList<>();
    /***
     * 传入的筛选条件
     */
    private LogisticsCompanyResponse.TypesBean.DataBean cargoBean;
    /**
     * City ids are kept as strings from the city picker; null or empty means no city and becomes 0
     * in the returned filter.
     */
    private String startCityId;
    private String endCityId;

    /**
     * The checked button of this group decides whether the port field is sent as an area or as
     * rightPortItem, and which picker the port field opens.
     */
    private RadioGroup carriageTypeGroup;
    private RadioButton carByCarButton;
    private RadioButton seaButton;
    private RadioButton riverBigButton;
    private RadioButton riverSmallButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_ship_filter);
        initView();
        initData();
    }

    /**
     * 获取城市列表
     */
    final void requestCityList() {
        // Fetches port data from the server and hands the response to a PortCallback bound to this
        // activity.
        HttpRequestManager.getInstance().getObject(ApiUrls.zmLogisticShipPortUrl, new PortCallback(this));
    }


    /**
     * 读取港口数据
     */
    private void initData() {
        // Port data is read from the bundled "PortData" asset; the callback gets this activity so
        // it can fill portList.
        AssetJsonReader.read("PortData", new PortListCallback(this));

    }

    /**
     * 初始化布局及变量
     */
    private void initView() {
        // Both extras are optional: without "dataListBean" every field keeps its layout default.
        fromCargo = getIntent().getBooleanExtra("isFromCargo", false);
        cargoBean = (LogisticsCompanyResponse.TypesBean.DataBean) getIntent().getSerializableExtra("dataListBean");
        // A city id of 0 is treated as "not set", so the id stays null and the result
        // later sends 0 again.
        if (cargoBean != null && cargoBean.getStartShipCity() != 0) {
            startCityId = cargoBean.getStartShipCity() + "";
        }
        if (cargoBean != null && cargoBean.getEndShipCity() != 0) {
            endCityId = cargoBean.getEndShipCity() + "";
        }
        // Outside cargo mode the top transparent strip is set to 45dp and the transport-type row
        // is shown.
        if (!fromCargo) {
            View viewTopTran = findViewById(R.id.view_top_tran);
            ViewGroup.LayoutParams layoutParams = viewTopTran.getLayoutParams();
            layoutParams.height = CommonUtils.dp2px(getApplicationContext(), 45);
            viewTopTran.setLayoutParams(layoutParams);
            findViewById(R.id.ll_new_carriage_type).setVisibility(View.VISIBLE);
        }
        minWeightEdit = (EditText) findViewById(R.id.et_min_weight);
        maxWeightEdit = (EditText) findViewById(R.id.et_max_weight);
        startDateView = ((TextView) findViewById(R.id.tv_start_date));
        endDateView = ((TextView) findViewById(R.id.tv_end_date));
        startCityView = (TextView) findViewById(R.id.tv_start_ship_city);
        endCityView = (TextView) findViewById(R.id.tv_end_ship_city);
        startCityView.setOnClickListener(this);
        endCityView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        findViewById(R.id.rl_start_date).setOnClickListener(this);
        findViewById(R.id.rl_end_date).setOnClickListener(this);

        findViewById(R.id.tv_enter).setOnClickListener(this);
        findViewById(R.id.tv_clear_all).setOnClickListener(this);
        findViewById(R.id.view_top_tran).setOnClickListener(this);
        findViewById(R.id.view_bottom_tran).setOnClickListener(this);

        portNameView = (TextView) findViewById(R.id.tv_port_name);
        shipTypeView = (TextView) findViewById(R.id.tv_ship_type);
        carriageTypeGroup = (RadioGroup) findViewById(R.id.rg_carriage_type);
        carByCarButton = (RadioButton) findViewById(R.id.rb_carriage_by_car);
        riverBigButton = (RadioButton) findViewById(R.id.rb_carriage_by_river_big);
        seaButton = (RadioButton) findViewById(R.id.rb_carriage_by_sea);
        riverSmallButton = (RadioButton) findViewById(R.id.rb_carriage_by_river_small);
        portNameView.setOnClickListener(this);
        shipTypeView.setOnClickListener(this);

        // Only non-empty strings and non-zero weights are copied, so empty fields keep their
        // hints; a stored weight of 0 leaves its box blank.
        if (cargoBean != null) {
            setTextIfNotEmpty(portNameView, cargoBean.getShipPort());
            setTextIfNotEmpty(startDateView, cargoBean.getStartShipDate());
            setTextIfNotEmpty(endDateView, cargoBean.getEndShipDate());
            setTextIfNotEmpty(startCityView, cargoBean.getStartShipCityName());
            setTextIfNotEmpty(endCityView, cargoBean.getEndShipCityName());
            setTextIfNotEmpty(shipTypeView, cargoBean.getFType());

            if (cargoBean.getCargoMinWeight() != 0) {
                minWeightEdit.setText(StringUtils.formatDouble(cargoBean.getCargoMinWeight()));
            }
            if (cargoBean.getCargoMaxWeight() != 0) {
                maxWeightEdit.setText(StringUtils.formatDouble(cargoBean.getCargoMaxWeight()));
            }
        }

        final LinearLayout shipTypeLayout = (LinearLayout) findViewById(R.id.ll_cargo_part);
        if (fromCargo) {//是通过找货物过来的,可以选择四种类型了
            shipTypeLayout.setVisibility(View.VISIBLE);
            portNameView.setVisibility(View.GONE);
            findViewById(R.id.view_port_divide).setVisibility(View.GONE);
        } else {
            shipTypeLayout.setVisibility(View.GONE);
            portNameView.setHint("地区");
            // The hint becomes "港口" whenever a type is given and goes back to "地区" only for "汽运";
            // a type string outside the four names checks no button. The change listener is
            // attached after this preselection, so these setChecked calls do not trigger it.
            if (cargoBean != null && cargoBean.getFType() != null) {
                shipType = cargoBean.getFType();
                portNameView.setHint("港口");
                if ("汽运".equals(shipType)) {
                    portNameView.setHint("地区");
                    carByCarButton.setChecked(true);
                } else if ("江运".equals(shipType)) {
                    riverBigButton.setChecked(true);
                } else if ("海运".equals(shipType)) {
                    seaButton.setChecked(true);
                } else if ("河运".equals(shipType)) {
                    riverSmallButton.setChecked(true);
                }
            }
            carriageTypeGroup.setOnCheckedChangeListener(new FindShipFilterCheckListener(this));
        }

    }


    /**
     * 文本不为空时才填充到控件上
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike, so neither overwrites the current text.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        int count;
        switch (v.getId()) {
            case R.id.rl_start_date:
            case R.id.tv_start_date:
                showDatePicker(startDateView);
                break;
            case R.id.tv_ship_type://显示船的类型
                showShipTypeDialog();
                break;
            case R.id.rl_end_date:
            case R.id.tv_end_date:
                showDatePicker(endDateView);
                break;
            case R.id.tv_enter://确定筛选，返回上一界面
                //结束日期不能小于开始日期
                count = endDateView.getText().toString().length();
                // Dates are compared only when the end text is longer than 4 characters.
                // parseDateToMillis gives 0 for empty or unparseable text, so an end date with an
                // empty start date compares against 0 and always passes.
                if (count > 4 && parseDateToMillis(endDateView.getText().toString()) < parseDateToMillis(startDateView.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "结束日期不能小于开始日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Empty weight fields count as 0, which the caller receives as no limit set.
                double minWeight = 0;
                // Text that is not a number shows a hint and keeps the page open.
                if (!TextUtils.isEmpty(minWeightEdit.getText().toString())) {
                    try {
                        minWeight = Double.parseDouble(minWeightEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "请输入正确的吨位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                double maxWeight = 0;

                if (!TextUtils.isEmpty(maxWeightEdit.getText().toString())) {
                    try {
                        maxWeight = Double.parseDouble(maxWeightEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "请输入正确的吨位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The min-over-max check runs only when a maximum is typed. For example, min
                    // 50 with max 20 shows the toast and stays open, while min 50 with an empty
                    // max sends max 0 and closes.
                    if (minWeight > maxWeight) {
                        Toast.makeText(getApplicationContext(), "上限吨位不能小于下限吨位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                /**
                 * 根据类型，判断哪个有值，港口：城市 只传递汽运;港口：港口 传递海运，河运，江运 上
                 */
                LogisticsCompanyResponse.TypesBean.DataBean filterData = new LogisticsCompanyResponse.TypesBean.DataBean();
                /**
                 * 1,汽运，地点，其他：港口
                 */
                int shipTypeId = carriageTypeGroup.getCheckedRadioButtonId();
                // With the car button checked the visible area text is sent. Otherwise
                // rightPortItem is sent, which is null until a port is picked or after clearing.
                // In cargo mode the group is hidden, so this usually takes the port branch.
                String position = shipTypeId == R.id.rb_carriage_by_car ? portNameView.getText().toString() : rightPortItem;

                filterData.setShipPort(position);
                filterData.setStartShipDate(startDateView.getText().toString());
                filterData.setEndShipDate(endDateView.getText().toString());
                // shipType comes from the incoming bean or the radio listener; in cargo mode it is
                // replaced below by the dialog's text.
                filterData.setFType(shipType);
                filterData.setCargoMinWeight(minWeight);
                filterData.setCargoMaxWeight(maxWeight);
                if (fromCargo) {//从找货物界面跳转过来的
                    filterData.setStartShipCityName(startCityView.getText().toString());
                    // An empty or null id is sent as 0, the same value initView treats as not set,
                    // so a filter can go round without a city.
                    filterData.setStartShipCity(TextUtils.isEmpty(startCityId) ? 0 : Integer.parseInt(startCityId));
                    filterData.setEndShipCity(TextUtils.isEmpty(endCityId) ? 0 : Integer.parseInt(endCityId));
                    filterData.setEndShipCityName(endCityView.getText().toString());
                    filterData.setFType(shipTypeView.getText().toString());
                }
                Intent intent = new Intent();
                intent.putExtra("dataListBean", filterData);
                // The result reuses the "dataListBean" key, so the caller can pass the returned
                // bean straight back in next time.
                setResult(131, intent);
                finish();
                break;
            case R.id.tv_clear_all://清除所有选中状态
                // Clearing keeps the screen open and leaves the checked transport type and
                // shipType as they are.
                startDateView.setText("");
                endDateView.setText("");
                minWeightEdit.setText("");
                maxWeightEdit.setText("");
                // The shown text and the stored port selection are both cleared.
                portNameView.setText("");
                // The stored port names go too, so a later confirm does not resend a port that is
                // no longer shown.
                leftPortItem = null;
                rightPortItem = null;
                if (fromCargo) {
                    startCityView.setText("");
                    endCityView.setText("");
                    startCityId = "";
                    endCityId = "";
                    shipTypeView.setText("");
                }
                break;
            case R.id.tv_start_ship_city:
                // isClickAllowed throttles repeated taps; request codes 131 and 132 tell
                // onActivityResult which city view to fill.
                if (CommonUtils.isClickAllowed()) {
                    Intent startCityIntent = new Intent(this, AreaOrTypesSLListActivity.class);
                    startActivityForResult(startCityIntent, 131);
                }
                break;
            case R.id.tv_end_ship_city:
                if (CommonUtils.isClickAllowed()) {
                    Intent endCityIntent = new Intent(this, AreaOrTypesSLListActivity.class);
                    startActivityForResult(endCityIntent, 132);
                }
                break;
            case R.id.tv_port_name:
                openPortSelector();
                break;
            case R.id.view_top_tran:
            case R.id.view_bottom_tran:
                // Tapping the transparent areas closes the screen without a result, so the caller
                // keeps its old filter.
                finish();
                break;
            default:
                break;
        }
    }

    private List<String> unusedList = new ArrayList<>();


    /**
     * Opens the port picker in cargo mode or for any non-car type, and the area list (request 16)
     * for car transport. The port branch returns silently until buildPortGroups has produced at
     * least one group.
     */
    private void openPortSelector() {
        Intent startCityIntent = null;
        int requestCode = 0;
        if (fromCargo || carriageTypeGroup.getCheckedRadioButtonId() != R.id.rb_carriage_by_car) {
            if (popClassBeans == null || popClassBeans.size() <= 0) {
                return;
            }
            startCityIntent = new Intent(this, PortSelectListActivity.class);
            startCityIntent.putExtra("data", popClassBeans);
            // The current group and port names are passed so the picker can show the existing
            // choice.
            startCityIntent.putExtra("select_left", leftPortItem);
            startCityIntent.putExtra("select_right", rightPortItem);

            requestCode = 32;

        } else {
            startCityIntent = new Intent(this, AreaOrTypesSLListActivity.class);
            requestCode = 16;
        }
        CommonUtils.startActivityForResultThrottled(this, startCityIntent, requestCode);
    }

    /**
     * 将 yyyy-MM-dd 格式的日期转化成毫秒值
     */
    private long parseDateToMillis(String input) {
        // Returns 0 for empty or unparseable text, which onClick's date check relies on as a low
        // value.
        if (TextUtils.isEmpty(input)) {
            return 0L;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return simpleDateFormat.parse(input).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    private void showDatePicker(TextView dateText) {
        DateTimePicker timePicker = new DateTimePicker(this, dateText, "", 2);
        timePicker.show();
    }

    /**
     * 显示车船类型
     */
    private void showShipTypeDialog() {
        AlertDialog.Builder shipTypeBuilder = new AlertDialog.Builder(FindShipFilterActivity.this, 3);
        shipTypeBuilder.setTitle("请选择");

        shipTypeBuilder.setItems(shipTypeNames, new FindShipFilterDialogListener(this));

        AlertDialog loadTypeDialog = shipTypeBuilder.create();
        // The dialog window background is set to the transparent color resource before it is
        // shown.
        loadTypeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        loadTypeDialog.show();
    }

    /**
     * 构建港口
     */
    final void buildPortGroups() {
        // Two passes over portList, which must be set before this call. The first collects
        // distinct pids in first-seen order, the second builds one group per pid from the matching
        // entries. Example: (pid 1, A), (pid 2, B), (pid 1, C) gives groups [A, C] and [B] in that
        // order.
        List<Integer> pidList = new ArrayList<>();

        popClassBeans = new ArrayList<>();
        for (PortResponse.TypesBean.DataBean data : portList) {
            if (!pidList.contains(data.getPid())) {
                pidList.add(data.getPid());
            }
        }

        for (int pid : pidList) {
            PortSelectListActivity.PopClassBean bean = new PortSelectListActivity.PopClassBean();
            List<String> pname = new ArrayList<>();
            for (PortResponse.TypesBean.DataBean data : portList) {
                if (data.getPid() == pid) {
                    pname.add(data.getCname());
                    // The group title is the pname of the last entry with this pid, so entries
                    // sharing a pid are expected to share a pname.
                    bean.name = data.getPname();
                }
            }
            bean.children = pname;
            popClassBeans.add(bean);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // City results are taken whenever data is present, without checking resultCode, so a
        // cancel that returns no Intent changes nothing.
        if (requestCode == 131 && data != null) {
            startCityId = data.getStringExtra("cityID");
            startCityView.setText(data.getStringExtra("cityName"));
        } else if (requestCode == 132 && data != null) {
            endCityId = data.getStringExtra("cityID");
            endCityView.setText(data.getStringExtra("cityName"));
        }

        if (data != null) {
            switch (requestCode) {
                case 32:
                    int left = data.getIntExtra("left", 0);
                    int right = data.getIntExtra("right", 0);

                    // Both names are kept so the picker can reopen on them and confirm can send
                    // rightPortItem; the field shows them as "group-port".
                    leftPortItem = data.getStringExtra("leftItem");
                    rightPortItem = data.getStringExtra("rightItem");
                    portNameView.setText(leftPortItem + "-" + rightPortItem);
                    break;
                case 16://地点
                    String cityName = data.getStringExtra("cityName");
                    String cityId = data.getStringExtra("cityID");
                    String areaName = data.getStringExtra("areaName");
                    String areaID = data.getStringExtra("areaId");
                    // The area name and city name are joined with no separator; the ids are not
                    // kept, so only this text reaches the returned filter.
                    String area = areaName + cityName;
                    portNameView.setText(area);
                    break;
            }
        }

    }


}
