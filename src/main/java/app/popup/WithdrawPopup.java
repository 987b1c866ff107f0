/*
 * Full-screen popup that collects a six-digit payment password on a 12-key grid and, unless
 * fromType is isFromManager, also shows the amount and the commission charged on it. Key taps
 * append digits to passwordBuilder and update the dot display, and the sixth digit fires the
 * PasswordInputListener and dismisses the popup. setCallback must be called before a sixth digit
 * can be entered. numberKeys maps grid positions to digits, and both the adapter and onItemClick
 * treat positions 9 and 11 as the blank and delete keys.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.tornerio.view.PayPasswordImageView;
import com.example.ui.R;

public class WithdrawPopup extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Holds at most six digits; its length sets how many dots are filled.
     */
    private StringBuilder passwordBuilder;

    private String money;
    /**
     * Fraction of the amount shown as extra commission; for example, an amount of "100" and a rate
     * of 0.01 give a commission of 1 before formatting.
     */
    private double commissionRate;
    private String fromType;
    private PasswordInputListener callback;
    private Activity activity;
    private LinearLayout moneyLayout;
    private TextView moneyText;
    private ImageView closeIcon;
    private PayPasswordImageView passwordView;
    private GridView numberGrid;
    // Keypad layout: position 9 is a blank key, position 11 is the delete key
    private int[] numberKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -2};
    public WithdrawPopup(Activity activity, String money, String fromType, double commissionRate) {
        super(activity);
        this.activity = activity;
        this.money = money;
        this.commissionRate = commissionRate;
        // A capacity of 6 matches the password length.
        passwordBuilder = new StringBuilder(6);
        this.fromType = fromType;
        initData();
        initViews();
    }

    private void initData() {

    }

    private void initViews() {
        View view = View.inflate(activity, R.layout.popup_pay_password, null);
        setContentView(view);
        passwordView = (PayPasswordImageView) view.findViewById(R.id.iv_pay_password);
        closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        moneyText = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_commission= (TextView) view.findViewById(R.id.tv_trade_commission);
        numberGrid = (GridView) view.findViewById(R.id.gv_pay_num);
        moneyLayout = (LinearLayout) view.findViewById(R.id.ll_money);
        closeIcon.setOnClickListener(this);
        // A non-empty money string must parse as a double, or Double.parseDouble throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(money)) {
            moneyText.setText("￥  " + CommonUtils.formatDecimal(Double.parseDouble(money)));
            tv_commission.setText("额外扣除￥"+ CommonUtils.formatDecimal(Double.parseDouble(money)*commissionRate)+"交易佣金");
        }
        // fromType must not be null; only the exact value isFromManager hides the amount and
        // commission views.
        if(fromType.equals("isFromManager")) {
            moneyLayout.setVisibility(View.GONE);
            moneyText.setVisibility(View.GONE);
            tv_commission.setVisibility(View.GONE);
        } else {
            moneyLayout.setVisibility(View.VISIBLE);
            moneyText.setVisibility(View.VISIBLE);
            tv_commission.setVisibility(View.VISIBLE);
        }


        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A fully transparent drawable still counts as a background for outside-touch dismissal,
        // without dimming the screen.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        PayNumberAdapter adapter = new PayNumberAdapter();
        numberGrid.setAdapter(adapter);
        numberGrid.setOnItemClickListener(this);
    }

    public interface PasswordInputListener {
        public void onPasswordInput(String password);
    }

    public void setCallback(PasswordInputListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Blank key: ignored.
        if (position == 9) {
            return;
        } else if (position == 11) {
            if (passwordBuilder.length() > 0) {
                passwordBuilder.deleteCharAt(passwordBuilder.length() - 1);
                passwordView.setCirclePointNum(passwordBuilder.length());
            }
        } else {
            // Taps past six digits are ignored.
            if (passwordBuilder.length() >= 6) {
                return;
            }
            // Position 10 maps to 0 through numberKeys; for example, taps at positions 0, 1 and 10
            // build "120".
            passwordBuilder.append(numberKeys[position]);
            passwordView.setCirclePointNum(passwordBuilder.length());

            // On the sixth digit, the callback receives the whole string, such as "123456", and
            // the popup closes.
            if (passwordBuilder.length() == 6) {
                callback.onPasswordInput(passwordBuilder.toString());
                dismiss();
            }
        }
        Logger.log("lqx", "密码长度:" + passwordBuilder.length());
    }

    private class PayNumberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed at 12 keys, one per numberKeys entry.
            return 12;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PayNumberHolder holder = null;
            View view = null;
            if (convertView == null) {
                holder = new PayNumberHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_number, parent, false);
                holder.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
                holder.numberText = (TextView) view.findViewById(R.id.tv_num);
                holder.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
                view.setTag(holder);
            } else {
                holder = (PayNumberHolder) convertView.getTag();
                view = convertView;
            }

            // The blank and delete keys both use the selected state for their background, and only
            // delete shows the icon. It returns early so the shared GONE below cannot hide the
            // icon. This reset is needed because a recycled cell may be reused at any position.
            if (position == 9) {
                holder.numberText.setText("");
                holder.rootLayout.setSelected(true);
            } else if (position == 11) {
                holder.numberText.setText("");
                holder.rootLayout.setSelected(true);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                return view;
            } else {
                holder.numberText.setText("" + numberKeys[position]);
                holder.rootLayout.setSelected(false);
            }
            holder.deleteIcon.setVisibility(View.GONE);

            return view;
        }
    }

    private class PayNumberHolder {
        RelativeLayout rootLayout;
        TextView numberText;
        ImageView deleteIcon;
    }
}
