/*
 * Collects either the vehicle fields or the ship fields, depending on the checked carriage button,
 * plus the shared contact fields, checks them in screen order and posts them as one parameter map
 * that LogisticsEnterCallback answers. Ports for the ship picker are loaded on creation and
 * grouped into portClasses, which PortSelectListActivity receives as an extra. Its two chosen
 * names come back through onActivityResult and are kept in leftPortItem and rightPortItem. The car
 * place comes from AreaOrTypesSLListActivity as area plus city text. Request codes 16 and 32 tie
 * each picker to its branch in onActivityResult.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.bean.response.PortResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AssetJsonReader;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车船入驻: registers a vehicle (汽运) or a ship (江运/海运/河运) with its free date and place, so it
 * shows in the find-ship list (the keys are those of its rows, LogisticsCompanyResponse). Views are bound by LogisticsEnterBinder; the carriage type radio
 * group switches between the car and the ship fields (CarriageCheckedListener).
 */
public class LogisticsEnterActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Views bound during ButterKnife.bind in onCreate; before that call they hold null.
     */
    ImageView mIvBack;
    MyTextView mTvTitle;
    RadioGroup mRgCarriageType;
    EditText mEtCarType;
    EditText mEtCarLoadWeight;
    EditText mEtCarNumber;
    TextView mTvEmptyCarDate;
    TextView mTvEmptyCarPlace;
    LinearLayout mLlCarCarriage;
    EditText mEtShipType;
    EditText mEtShipLoadWeight;
    EditText mEtShipLength;
    EditText mEtShipWidth;
    TextView mTvEmptyShipDate;
    TextView mTvEmptyShipPlace;
    LinearLayout mLlOtherCarriage;
    EditText mEtCompanyName;
    EditText mEtContactPerson;
    EditText mEtContactPhone;
    Button mBtnSubmit;

    /** Ports from the saved "PortData" or the server, grouped by buildPortClasses. */
    List<PortResponse.TypesBean.DataBean> portList;
    /**
     * Port groups handed to PortSelectListActivity as the "data" extra. While null or empty, a tap
     * on the ship place does nothing.
     */
    ArrayList<PortSelectListActivity.PopClassBean> portClasses;
    /**
     * Shown in submit just before the request and dismissed by LogisticsEnterCallback on either
     * answer.
     */
    CircleLoadingDialog loadingDialog;
    /**
     * Group and port names last returned by the port picker, sent back to it as the current
     * selection. Only rightPortItem goes to the server as ShipPort, and submit tests it to decide
     * whether a ship place was chosen.
     */
    private String leftPortItem = "";
    private String rightPortItem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_enter);
        // Must run before any view field below is used.
        ButterKnife.bind(this);
        loadingDialog = new CircleLoadingDialog(this);
        mTvTitle.setText("车船入驻");
        mIvBack.setOnClickListener(this);
        // The listener is attached before check, so selecting the car option in code reaches it as
        // a change, the same way a tap would, when that option is not already checked.
        mRgCarriageType.setOnCheckedChangeListener(new CarriageCheckedListener(this));
        mRgCarriageType.check(R.id.rb_carriage_by_car);
        mTvEmptyCarDate.setOnClickListener(this);
        mTvEmptyCarPlace.setOnClickListener(this);
        mTvEmptyShipDate.setOnClickListener(this);
        mTvEmptyShipPlace.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Ports come either from the stored "PortData" read here or from the server through
        // loadPortData. The ship picker opens only after portClasses has been filled.
        AssetJsonReader.read("PortData", new LogisticsPortCallback(this));
    }

    /** Asks the server for the ports; PortDataCallback saves them and builds the groups. */
    final void loadPortData() {
        // No loading dialog is shown for this request.
        HttpRequestManager.getInstance().getObject(ApiUrls.zmLogisticShipPortUrl, new PortDataCallback(this));
    }

    /** Groups portList by parent entry for the port picker, in first-seen order. */
    final void buildPortClasses() {
        // Two passes: first the distinct pids in first-seen order, then each pid's ports. Example:
        // ports (pid 1, A), (pid 2, B), (pid 1, C) give pids [1, 2] and groups [A, C] and [B].
        List<Integer> pids = new ArrayList<>();
        // A new list replaces the old one, so a second call rebuilds the groups instead of adding
        // to them.
        portClasses = new ArrayList<>();
        for (PortResponse.TypesBean.DataBean port : portList) {
            if (!pids.contains(port.getPid())) {
                pids.add(port.getPid());
            }
        }
        for (int pid : pids) {
            PortSelectListActivity.PopClassBean bean = new PortSelectListActivity.PopClassBean();
            List<String> names = new ArrayList<>();
            for (PortResponse.TypesBean.DataBean port : portList) {
                if (port.getPid() == pid) {
                    names.add(port.getCname());
                    // Every matching port overwrites the group name, so the pname of the last port
                    // with this pid is the one used.
                    bean.name = port.getPname();
                }
            }
            bean.children = names;
            portClasses.add(bean);
        }
    }

    /**
     * Decides which field set submit checks and sends. Every other checked id counts as a ship.
     */
    private boolean isCar() {
        return mRgCarriageType.getCheckedRadioButtonId() == R.id.rb_carriage_by_car;
    }

    /**
     * Maps the checked button to the FType text. If no button is checked (-1) or the id is
     * unknown, the result is 汽运.
     */
    private String carriageTypeName() {
        int id = mRgCarriageType.getCheckedRadioButtonId();
        if (id == R.id.rb_carriage_by_river_big) {
            return "江运";
        } else if (id == R.id.rb_carriage_by_sea) {
            return "海运";
        } else if (id == R.id.rb_carriage_by_river_small) {
            return "河运";
        }
        return "汽运";
    }

    /**
     * Trimmed, so input made only of spaces counts as empty in the checks.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private void submit() {
        // Filled while checks pass. An early return drops it, so nothing is sent until every check
        // succeeds.
        Map<String, String> params = new HashMap<String, String>();
        // Both branches reuse the same keys: the car type and plate, for example, are sent as
        // ShipName and ShipNo.
        params.put("FType", carriageTypeName());
        if (isCar()) {
            if (TextUtils.isEmpty(text(mEtCarType))) {
                Toast.makeText(this, "请输入车型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(text(mEtCarLoadWeight))) {
                Toast.makeText(this, "请输入载重", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(text(mEtCarNumber))) {
                Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(text(mTvEmptyCarDate))) {
                Toast.makeText(this, "请选择空车日期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(text(mTvEmptyCarPlace))) {
                Toast.makeText(this, "请选择空车地点", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("ShipName", text(mEtCarType));
            params.put("OverLoad", text(mEtCarLoadWeight));
            params.put("ShipNo", text(mEtCarNumber));
            params.put("ShipDate", text(mTvEmptyCarDate));
            params.put("ShipPort", text(mTvEmptyCarPlace));
        } else {
            if (TextUtils.isEmpty(text(mEtShipType))) {
                Toast.makeText(this, "请输入船型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(text(mEtShipLoadWeight))) {
                Toast.makeText(this, "请输入载重", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(text(mTvEmptyShipDate))) {
                Toast.makeText(this, "请选择空船日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // The ship place is checked through the picked port name, not through the text shown,
            // which is group-port.
            if (TextUtils.isEmpty(rightPortItem)) {
                Toast.makeText(this, "请选择空船港口", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("ShipName", text(mEtShipType));
            params.put("OverLoad", text(mEtShipLoadWeight));
            // Length and width are optional and are sent even when empty.
            params.put("ShipLen", text(mEtShipLength));
            params.put("ShipWidth", text(mEtShipWidth));
            params.put("ShipDate", text(mTvEmptyShipDate));
            params.put("ShipPort", rightPortItem);
        }
        if (TextUtils.isEmpty(text(mEtContactPerson))) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(text(mEtContactPhone))) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after the phone is known to be non-empty.
        if (!CommonUtils.isMobileNumber(text(mEtContactPhone))) {
            Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The company name is not required and may be sent empty.
        params.put("CompanyName", text(mEtCompanyName));
        params.put("ContractName", text(mEtContactPerson));
        params.put("Tel", text(mEtContactPhone));
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        // Every path that returned earlier leaves the dialog hidden.
        loadingDialog.show();
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zmLogisticAddUserCarriageUrl, params, this,
                new LogisticsEnterCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView_back) {
            finish();
        } else if (id == R.id.tv_empty_car_date || id == R.id.tv_empty_ship_date) {
            // The tapped date view itself is passed to the picker, so one branch serves both the
            // car date and the ship date.
            new DateTimePicker(this, (TextView) v, "", 2).show();
        } else if (id == R.id.tv_empty_car_place) {
            // Code 16 is matched in onActivityResult to fill the car place.
            CommonUtils.startActivityForResultThrottled(this, new Intent(this, AreaOrTypesSLListActivity.class), 16);
        } else if (id == R.id.tv_empty_ship_place) {
            // Nothing opens until the ports have loaded.
            if (portClasses == null || portClasses.size() <= 0) {
                return;
            }
            // The current selection goes along so the picker can start from it. Code 32 brings the
            // answer back.
            Intent intent = new Intent(this, PortSelectListActivity.class);
            intent.putExtra("data", portClasses);
            intent.putExtra("select_left", leftPortItem);
            intent.putExtra("select_right", rightPortItem);
            CommonUtils.startActivityForResultThrottled(this, intent, 32);
        } else if (id == R.id.btn_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a picker closes without a result, data is null and the fields keep their values.
        // resultCode is not checked.
        if (data == null) {
            return;
        }
        if (requestCode == 32) {
            leftPortItem = data.getStringExtra("leftItem");
            rightPortItem = data.getStringExtra("rightItem");
            // Group and port are joined by a hyphen: group 长江 with port 武汉 shows 长江-武汉. submit
            // sends only the port.
            mTvEmptyShipPlace.setText(leftPortItem + "-" + rightPortItem);
        } else if (requestCode == 16) {
            String areaName = data.getStringExtra("areaName");
            String cityName = data.getStringExtra("cityName");
            // A missing part becomes empty text. For example, only cityName 苏州 shows 苏州.
            mTvEmptyCarPlace.setText((areaName == null ? "" : areaName) + (cityName == null ? "" : cityName));
        }
    }
}
