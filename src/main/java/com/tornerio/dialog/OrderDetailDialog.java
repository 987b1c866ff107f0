/*
 * A dialog for order handling, in one of two forms chosen by the constructor. One is a return
 * review that shows the buyer's reason and takes a reply text. The other is a shipping form with a
 * courier spinner and a tracking-number box. Both forms use setupViews for the title and the two
 * buttons. Confirm packs the input into a Message for resultHandler, with the what code chosen by
 * dialogMode, and then dismisses. LogisticsSpinnerListener writes companyCode and companyNameZh
 * into this dialog as the selection changes.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.LogisticsCompanyAdapter;
import com.tornerio.bean.LogisticsCompany;
import com.tornerio.service.DataService;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * 弹出对话框
 */
public class OrderDetailDialog extends Dialog implements View.OnClickListener{

    /**
     * 对话框的根布局
     */
    private View rootView;
    /**
     * 对话框的上下文
     */
    private Context context;
    /**
     *  LayoutInflater对象
     */
    private LayoutInflater inflater;
    public Handler resultHandler;
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;
    private DataService manager;
    private EditText trackingCodeEdit;
    private EditText returnMsgEdit;
    /**
     * "1" picks the agree path and "2" the refuse path. The shipping form leaves it null, which
     * selects the logistics path.
     */
    private String dialogMode;
    private Spinner companySpinner;
    private LogisticsCompanyAdapter companyAdapter;
    /**
     * Package-visible so that LogisticsSpinnerListener can index it by spinner position.
     */
    List<LogisticsCompany.TypesEntity.KuaiDiCompEntity> companies;
    /**
     * Set only by the spinner listener, and null until that listener first runs.
     */
    String companyCode;
    String companyNameZh;

    private String returnReason;

    /**
     * 退货处理对话框的构造函数
     * @param _context     上下文
     * @param _resultHandler 结果处理器
     * @param mode 对话框模式
     * @param reason 退货理由
     */
	public OrderDetailDialog(Context _context,Handler _resultHandler,String mode,String reason) {
		super(_context,R.style.dialog);
			this.context = _context;
			this.resultHandler = _resultHandler;
            this.dialogMode = mode;
        this.returnReason = reason;
			inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView  = inflater.inflate(R.layout.orderdetail_dialog, null);
            returnMsgEdit = (EditText)rootView.findViewById(R.id.order_return_edit);
            TextView returnReasonView = (TextView)rootView.findViewById(R.id.order_return_msg);
            if (StringUtils.isNotEmpty(returnReason))
                returnReasonView.setText(returnReason);
            else returnReasonView.setText("无退货理由");
		// setupViews reads dialogMode, so dialogMode has to be assigned before this call, as it is
		// above.
		setupViews(rootView);
		setContentView(rootView);
            getWindow().setWindowAnimations(R.style.path_dialog_anim);
	}

	/**
	 * Shipping form: dialogMode stays null, so setupViews keeps the layout's title and onClick
	 * takes the logistics path.
	 */
	public OrderDetailDialog(Context _context,Handler _resultHandler,List<LogisticsCompany.TypesEntity.KuaiDiCompEntity> companies) {
		super(_context,R.style.dialog);
			this.context = _context;
			this.resultHandler = _resultHandler;
            this.companies = companies;
			inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rootView  = inflater.inflate(R.layout.orderdetatil_dialog_layout, null);
                companySpinner = (Spinner)rootView.findViewById(R.id.order_logistics_company_list);
                trackingCodeEdit = (EditText)rootView.findViewById(R.id.order_logistics_code_edit);
                setupViews(rootView);
                // With a null or empty list no adapter is set, so the spinner has no items and the
                // company fields stay null.
                if (companies != null && companies.size() > 0) {
                    companyAdapter = new LogisticsCompanyAdapter(context,companies);
                    companySpinner.setAdapter(companyAdapter);
                }
                companySpinner.setOnItemSelectedListener(new LogisticsSpinnerListener(this));
		setContentView(rootView);
            getWindow().setWindowAnimations(R.style.path_dialog_anim);
	}
	
	/**
	 * 控件的实例化
	 * @param v_parent   对话框的根布局
	 */
    private void setupViews(View v_parent) {
        titleView = (TextView)v_parent.findViewById(R.id.submit_cash_popup_title_tv);
        // Any non-empty mode other than "1", such as "2", gives the refusal title.
        if (StringUtils.isNotEmpty(dialogMode)) {
            if (dialogMode.equals("1"))
                titleView.setText("同意退货");
            else
                titleView.setText("不同意退货");
        }
        cancelButton = (TextView)v_parent.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView)v_parent.findViewById(R.id.order_ender_btn);
        confirmButton.setOnClickListener(this);
        manager = DataService.getInstance();
	}
  
    @Override
	public void onClick(View v) {
		
		// Cancel goes straight to dismiss; other view ids return without closing.
		switch(v.getId()){

		case R.id.cancel_btn:

			break;
		case R.id.order_ender_btn:
            Message message = null;
            if (StringUtils.isNotEmpty(dialogMode) && dialogMode.equals("1")) {
                // Agree path: what code 2105603, carrying the reply text untrimmed.
                message = resultHandler.obtainMessage(2105603);
                message.obj = returnMsgEdit.getText().toString();
            } else if (StringUtils.isNotEmpty(dialogMode) && dialogMode.equals("2")){
                // Refuse path: what code 2105602, also carrying the untrimmed reply text.
                message = resultHandler.obtainMessage(2105602);
                message.obj = returnMsgEdit.getText().toString();
            } else {
                if (StringUtils.isNotEmpty(trackingCodeEdit.getText().toString())) {
                    message = resultHandler.obtainMessage(HandlerConstant.RESULT_ORDER_LOGISTICS_DIALOG);
                    StringBuffer sb = new StringBuffer();
                    // The result has the form name&code&number. For example, a courier with the
                    // name N, the code abc and the number 123 gives "N&abc&123".
                    sb.append(companyNameZh).append("&")
                            .append(companyCode).append("&")
                            .append(trackingCodeEdit.getText().toString().trim());
                    message.obj = sb.toString();
                } else{
                    // An empty tracking number keeps the dialog open and shows a toast.
                    Toast.makeText(context, "物流单号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // message is never null here, because the only path that leaves it null returns before
            // this line.
            message.sendToTarget();
			break;
		default:
			return;
		}
		// Reached after a cancel or after a message has been sent.
		dismiss();
	}

}
