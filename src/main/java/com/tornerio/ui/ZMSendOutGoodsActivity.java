/*
 * Collects a cargo shipping request and posts it. The form works in one of two modes. In normal
 * mode the user picks the start and end province/city from an area list and the shipping type from
 * a dialog. When the screen is opened from a found ship with its data bean, the start port,
 * shipping type and contact are prefilled, and the destination may come from a grouped port
 * picker. Picker results and validated fields collect in shipParams. submitShipping posts
 * shipParams only after every check passes, and ShipPostCallback handles the reply.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.bean.response.LogisticsCompanyResponse;
import com.tornerio.bean.response.PortResponse;
import com.tornerio.dialog.ListSelectDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import com.tornerio.utils.AssetJsonReader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 船发货
 */
public class ZMSendOutGoodsActivity extends CommonBaseActivity implements View.OnClickListener, ListSelectDialog.OnItemSelectListener {
    private TextView back_name, end_area_province, star_area_province, startTimeText, endTimeText, tv_start_port, type_of_shipping_txt;
    private EditText edit_goods, content_person_txt, content_phone_txt, maximum_amount_txt, last_txt, remarks_txt;
    private Button enter_btn;
    private ImageView mImageViewBack;
    private List<AreaSLBean> startAreaList = new ArrayList<>();
    private List<AreaSLBean> endAreaList = new ArrayList<>();
    private List<AreaSLBean> areaList = new ArrayList<>();
    /**
     * Request body built up over the screen's life: picker results are written here as they arrive
     * and submitShipping adds the typed fields, so values survive a failed submit.
     */
    private Map<String, String> shipParams = new HashMap<>();

    /**
     * Grey HTML hint texts; they must exist before initview, which assigns them to the views.
     */
    private Spanned defaultHint, provinceHint, goodsHint, minWeightHint, maxWeightHint, contactHint, phoneHint, remarkHint;
    private ListSelectDialog typeDialog;
    private String[] shipTypes;
    private boolean fromFindShip;
    /**
     * Read from the "dataListBean" extra; null when the screen is opened without it.
     */
    private LogisticsCompanyResponse.TypesBean.DataBean findShipBean;

    private int pageIndex = 0;
    /**
     * The last port-picker choice; it is sent back to the picker so it can open on the same
     * selection.
     */
    private String selectedLeft, selectedRight, shipPortFilter = "";
    /**
     * Port groups passed to the picker; an empty list makes the destination tap in find-ship mode
     * do nothing.
     */
    private ArrayList<PortSelectListActivity.PopClassBean> popClassList = new ArrayList<>();
    /**
     * Set by the data callback before buildPortList reads it.
     */
    List<PortResponse.TypesBean.DataBean> ports;

    private void initHints() {
        defaultHint = Html.fromHtml("<font color='#CACACF'>---请选择---</font>");
        provinceHint = Html.fromHtml("<font color='#CACACF'>请选择省/市</font>");
        goodsHint = Html.fromHtml("<font color='#CACACF'>请输入货物品名</font>");
        minWeightHint = Html.fromHtml("<font color='#CACACF'>最少量</font>");
        maxWeightHint = Html.fromHtml("<font color='#CACACF'>最多量</font>");
        contactHint = Html.fromHtml("<font color='#CACACF'>请输入联系人</font>");
        phoneHint = Html.fromHtml("<font color='#CACACF'>请输入手机号码</font>");
        remarkHint = Html.fromHtml("<font color='#CACACF'>请输入备注信息</font>");
    }

    /**
     * Fires the config request; SendOutGoodsPortDataCallback receives the result, so nothing here waits for it.
     */
    final void requestConfig() {
        HttpRequestManager.getInstance()
                .getObject(ApiUrls.configUrl, new SendOutGoodsPortDataCallback(this));
    }

    /** Loads the port data used by the destination port picker. */
    private void initData() {
        // Loads asynchronously; ports and popClassList stay empty until SendOutGoodsPortDataCallback runs, so
        // the port picker does nothing if tapped before then.
        AssetJsonReader.load("PortData", new SendOutGoodsPortDataCallback(ZMSendOutGoodsActivity.this));
    }

    private void initview() {
        // Find-ship mode is used only when this flag is set and the bean below is present.
        fromFindShip = getIntent().getBooleanExtra("fromFindShip", false);
        //货运信息
        findShipBean = (LogisticsCompanyResponse.TypesBean.DataBean) getIntent().getSerializableExtra("dataListBean");
        back_name = (TextView) findViewById(R.id.back_name);
        back_name.setText("发货");
        startTimeText = (TextView) findViewById(R.id.startime_txt);
        startTimeText.setHint(defaultHint);
        startTimeText.setOnClickListener(this);
        endTimeText = (TextView) findViewById(R.id.endtime_txt);
        endTimeText.setHint(defaultHint);
        endTimeText.setOnClickListener(this);
        star_area_province = (TextView) findViewById(R.id.star_area_province);
        star_area_province.setHint(provinceHint);
        end_area_province = (TextView) findViewById(R.id.end_area_province);
        end_area_province.setHint(provinceHint);
        end_area_province.setOnClickListener(this);
        type_of_shipping_txt = (TextView) findViewById(R.id.type_of_shipping_txt);
        type_of_shipping_txt.setHint(defaultHint);
        edit_goods = (EditText) findViewById(R.id.edit_goods);
        edit_goods.setHint(goodsHint);
        last_txt = (EditText) findViewById(R.id.last_txt);
        last_txt.setHint(minWeightHint);
        maximum_amount_txt = (EditText) findViewById(R.id.maximum_amount_txt);
        maximum_amount_txt.setHint(maxWeightHint);
        content_person_txt = (EditText) findViewById(R.id.content_person_txt);
        content_person_txt.setHint(contactHint);
        content_phone_txt = (EditText) findViewById(R.id.content_phone_txt);
        content_phone_txt.setHint(phoneHint);
        remarks_txt = (EditText) findViewById(R.id.remarks_txt);
        remarks_txt.setHint(remarkHint);
        enter_btn = (Button) findViewById(R.id.enter_btn);
        enter_btn.setOnClickListener(this);
        mImageViewBack = (ImageView) findViewById(R.id.imageView_back);
        mImageViewBack.setOnClickListener(this);
        LinearLayout ll_start_area = (LinearLayout) findViewById(R.id.ll_start_area);
        RelativeLayout rl_start_port = (RelativeLayout) findViewById(R.id.rl_start_port);
        tv_start_port = (TextView) findViewById(R.id.tv_start_port);
        initTypeDialog();
        if (fromFindShip && findShipBean != null) {
            ll_start_area.setVisibility(View.GONE);
            rl_start_port.setVisibility(View.VISIBLE);
            // Replacing "-" with "/" lets the Date(String) constructor read the ship date. When
            // daysFromToday of that date is positive, its first 10 characters (the yyyy-MM-dd
            // part) are shown; otherwise today's date is shown.
            startTimeText.setText(CommonUtils.daysFromToday(new Date(findShipBean.getShipDate().replace("-", "/").trim())) > 0 ?
                    findShipBean.getShipDate().substring(0, 10) :
                    CommonUtils.getCurrentDate());
            tv_start_port.setText(findShipBean.getShipPort());
            // An empty bean type is shown as "海運"-style default "海运", and in this mode that
            // displayed text is what gets submitted as ShipType.
            type_of_shipping_txt.setText(TextUtils.isEmpty(findShipBean.getFType()) ? "海运" : findShipBean.getFType());
            // The contact fields are prefilled from the current user but stay editable.
            content_person_txt.setText(CurrentUser.getInstance().niName);
            content_phone_txt.setText(CurrentUser.getInstance().mobilePhone);
        } else {
            // Only normal mode makes the start area and shipping type tappable, so in find-ship
            // mode they keep their prefilled values.
            startTimeText.setText(CommonUtils.getCurrentDate());
            star_area_province.setOnClickListener(this);
            type_of_shipping_txt.setOnClickListener(this);
        }
    }

    /**
     * Both dates are parsed as yyyy-MM-dd. An empty or unparsable end date throws ParseException
     * and yields false, so an unset end date passes. Equal dates also yield false.
     */
    private boolean isStartAfterEnd() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = simpleDateFormat.parse(startTimeText.getText().toString());
            Date end = simpleDateFormat.parse(endTimeText.getText().toString());
            return start.getTime() > end.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initTypeDialog() {
        // The "type_shipping" tag is how onItemSelected recognises picks from this dialog.
        typeDialog = new ListSelectDialog(this, "type_shipping");
        typeDialog.setListener(this);
        // This call applies to the activity's own window, not to the list dialog.
        setFinishOnTouchOutside(true);
    }

    /** Validates the form and posts the shipping request. */
    private void submitShipping() {
        // The checks run in form order; the first failure shows a toast and returns. Values
        // already put into shipParams stay there for the next attempt.
        if (StringUtils.isEmpty(startTimeText.getText().toString())) {
            Toast.makeText(this, "请选择起运时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isStartAfterEnd()) {
            Toast.makeText(this, "起运时间不能晚于运至时间", Toast.LENGTH_SHORT).show();
            return;
        }
        shipParams.put("StartShipDate", startTimeText.getText().toString());
        // The end date is optional, so this may be an empty string.
        shipParams.put("EndShipDate", endTimeText.getText().toString());
        if (fromFindShip) {
            // In find-ship mode the start is the ship's port. In normal mode a start province and
            // city from request 405 are required instead.
            shipParams.put("StartArea", findShipBean != null ? findShipBean.getShipPort() : "");
        } else {
            if (!StringUtils.isEmpty(shipParams.get("StartShipProvince"))
                    && !StringUtils.isEmpty(shipParams.get("StartShipCity"))) {

            } else {
                Toast.makeText(this, "请选择起始地省市", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        // A destination is required in both modes; it is set by request 406 or by the port
        // picker's request 32.
        if (!StringUtils.isEmpty(shipParams.get("EndShipProvince"))
                && !StringUtils.isEmpty(shipParams.get("EndShipCity"))) {

        } else {
            Toast.makeText(this, "请选择到达地省市", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(edit_goods.getText().toString())) {
            Toast.makeText(this, "请输入货物品名", Toast.LENGTH_SHORT).show();
            return;
        } else {
            shipParams.put("CargoName", edit_goods.getText().toString());
        }
        // The minimum is required but is parsed only when a maximum is given, so a minimum alone
        // is sent as typed.
        if (StringUtils.isEmpty(last_txt.getText().toString())) {
            Toast.makeText(this, "请输入最小量", Toast.LENGTH_SHORT).show();
            return;
        } else {
            shipParams.put("CargoMinWeight", last_txt.getText().toString());
        }
        if (StringUtils.isNotEmpty(maximum_amount_txt.getText().toString())) {
            // Both fields are parsed as numbers, so "1.5" is compared; non-numeric text is rejected
            // with a toast. An empty maximum skips the comparison and is sent as "".
            try {
                // Example: a minimum of "10" and a maximum of "5" give 5.0 < 10.0, so the form is
                // rejected.
                if (Double.valueOf(maximum_amount_txt.getText().toString()) < Double.valueOf(last_txt.getText().toString())) {
                    Toast.makeText(this, "最大量不能小于最小量", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入有效的数量", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Put even when empty, so the key is always present in the request.
        shipParams.put("CargoMaxWeight", maximum_amount_txt.getText().toString());

        if (fromFindShip) {
            shipParams.put("ShipType", type_of_shipping_txt.getText().toString());
        } else {
            // In normal mode ShipType is set only by onItemSelected, so the user must have picked
            // from the dialog.
            if (StringUtils.isEmpty(shipParams.get("ShipType"))) {
                Toast.makeText(this, "请选择运输方式", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (StringUtils.isEmpty(content_person_txt.getText().toString())) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        } else {
            shipParams.put("LinkName", content_person_txt.getText().toString());
        }
        if (StringUtils.isEmpty(content_phone_txt.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (!CommonUtils.isMobileNumber(content_phone_txt.getText().toString())) {
            Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            shipParams.put("LinkMobile", content_phone_txt.getText().toString());
        }
        shipParams.put("Remark", remarks_txt.getText().toString());
        shipParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        if (findShipBean != null) {
            // Added whenever a bean was passed in, whichever mode the form is using.
            shipParams.put("FindShipID", findShipBean.getID() + "");
        }
        // The activity is passed as the context for the request; ShipPostCallback receives the
        // result.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zmLogisticSendCargoUrl,
                shipParams, ZMSendOutGoodsActivity.this, new ShipPostCallback(ZMSendOutGoodsActivity.this));
    }

    /** Groups the loaded ports by their parent entry for the port picker. */
    final void buildPortList() {
        // Two passes over ports. The first collects each distinct parent id once, in first-seen
        // order. The second gathers, for each id, the child names in list order. The group name is
        // the pname of the last matching port. Example: ports with pids 1, 2, 1 give two groups,
        // and group 1 has two children. The list must already be set.
        List<Integer> portClassList = new ArrayList<>();
        popClassList = new ArrayList<>();
        for (PortResponse.TypesBean.DataBean port : ports) {
            if (!portClassList.contains(port.getPid())) {
                portClassList.add(port.getPid());
            }
        }
        for (Integer portClass : portClassList) {
            PortSelectListActivity.PopClassBean popClassBean = new PortSelectListActivity.PopClassBean();
            List<String> cnames = new ArrayList<>();
            for (PortResponse.TypesBean.DataBean port : ports) {
                if (port.getPid() == portClass) {
                    cnames.add(port.getCname());
                    popClassBean.name = port.getPname();
                }
            }
            popClassBean.children = cnames;
            popClassList.add(popClassBean);
        }
    }

    @Override
    public void onItemSelected(int position, String identify) {
        Logger.log("msg", ">>>>>>>>>>position===" + position);
        if (identify.equals("type_shipping")) {
            // shipTypes is assigned in onClick just before the dialog is shown, so position
            // indexes the same array the dialog displayed.
            type_of_shipping_txt.setText(shipTypes[position]);
            shipParams.put("ShipType", shipTypes[position]);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns null data; ignoring it keeps the earlier
        // choice.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 405:
                String cityID = data.getStringExtra("cityID");
                String cityName = data.getStringExtra("cityName");
                String areaId = data.getStringExtra("areaId");
                String areaName = data.getStringExtra("areaName");
                // Ids go into the request while the names are only shown, as "province - city".
                shipParams.put("StartShipCity", cityID);
                shipParams.put("StartShipProvince", areaId);
                star_area_province.setText(areaName + " - " + cityName);
                break;
            case 406:
                String cityIDEnd = data.getStringExtra("cityID");
                String cityNameEnd = data.getStringExtra("cityName");
                String areaIdEnd = data.getStringExtra("areaId");
                String areaNameEnd = data.getStringExtra("areaName");
                shipParams.put("EndShipCity", cityIDEnd);
                shipParams.put("EndShipProvince", areaIdEnd);
                end_area_province.setText(areaNameEnd + " - " + cityNameEnd);
                if (fromFindShip) {
                    // In find-ship mode ArriveArea is the two names joined with no separator, so
                    // "A" and "B" become "AB".
                    shipParams.put("ArriveArea", areaNameEnd + cityNameEnd);
                }
                break;
            case 32:
                data.getIntExtra("left", 0);
                data.getIntExtra("right", 0);
                selectedLeft = data.getStringExtra("leftItem");
                selectedRight = data.getStringExtra("rightItem");
                // The port picker returns names, not ids, so the names are stored as province and
                // city, and the right-hand item alone becomes ArriveArea.
                shipParams.put("EndShipCity", selectedRight);
                shipParams.put("EndShipProvince", selectedLeft);
                shipParams.put("ArriveArea", selectedRight);
                end_area_province.setText(selectedLeft + "-" + selectedRight);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        DateTimePicker dialog = null;
        Intent intent;
        switch (v.getId()) {
            case R.id.startime_txt:
                // The picker writes the chosen value back into the TextView it is given, starting
                // from that view's current text.
                dialog = new DateTimePicker(this, startTimeText, startTimeText.getText().toString(), 2);
                break;
            case R.id.endtime_txt:
                String endTime = endTimeText.getText().toString();
                if (StringUtils.isNotEmpty(endTime)) {
                    if (CommonUtils.daysFromToday(new Date(endTime.replace("-", "/").trim())) > 0) {
                        endTime = CommonUtils.getCurrentDate();
                    }
                }
                // The end-date picker starts from the end date if one is set; otherwise it starts
                // from the start date.
                TextView textView = StringUtils.isNotEmpty(endTimeText.getText().toString()) ? endTimeText : startTimeText;
                dialog = new DateTimePicker(this, endTimeText, textView.getText().toString(), 2);
                break;
            case R.id.end_area_province:
                // Grouped ports are offered when a found ship is not of type "汽运". Otherwise,
                // including normal mode, the area list is used.
                if (fromFindShip && findShipBean != null && !"汽运".equals(findShipBean.getFType())) {
                    if (popClassList != null && popClassList.size() > 0) {
                        intent = new Intent(ZMSendOutGoodsActivity.this, PortSelectListActivity.class);
                        intent.putExtra("data", popClassList);
                        intent.putExtra("select_left", selectedLeft);
                        intent.putExtra("select_right", selectedRight);
                        // The throttled launch keeps quick repeated taps from opening the picker
                        // more than once.
                        CommonUtils.startActivityForResultThrottled(ZMSendOutGoodsActivity.this, intent, 32);
                    }
                } else {
                    CommonUtils.startActivityForResultThrottled(ZMSendOutGoodsActivity.this, new Intent(ZMSendOutGoodsActivity.this, AreaOrTypesSLListActivity.class), 406);
                }
                break;
            case R.id.type_of_shipping_txt:
                // This order fixes the positions that onItemSelected maps back to a type.
                shipTypes = new String[]{"汽运", "江运", "海运", "河运"};
                typeDialog.setItems(shipTypes);
                typeDialog.show();
                break;
            case R.id.star_area_province:
                // isClickAllowed gives this launch the same repeat-tap guard.
                if (CommonUtils.isClickAllowed()) {
                    startActivityForResult(new Intent(ZMSendOutGoodsActivity.this, AreaOrTypesSLListActivity.class), 405);
                }
                break;
            case R.id.imageView_back:
                finish();
                break;
            case R.id.enter_btn:
                // Not-logged-in users get the login dialog and nothing is validated or posted.
                if (MChatApplication.getInstance().isLogin) {
                    submitShipping();
                } else {
                    CommonUtils.showLoginDialog(this);
                }
                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_senoutgoods_layout);
        // The hints must be built before initview uses them. initData runs last, so the port
        // picker has no data until its callback fills it.
        initHints();
        ZMSendOutGoodsActivity.this.initview();
        ZMSendOutGoodsActivity.this.initData();
    }
}
