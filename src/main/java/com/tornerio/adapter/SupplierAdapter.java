/*
 * Shows supplier rows with an avatar, contact name, city, job position, company name and a check
 * image. Each row's selection lives in a Boolean list parallel to the supplier list. Check image
 * clicks go through ItemCheckClickListener to toggleCheck, which flips the flag and rebinds the
 * row. A click on a row's top layout opens the current user's own profile page when the supplier's
 * id matches the current user, and the supplier's information page otherwise.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.AddSupplierBean;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 黄页进入的添加供货商、找买家、找生产厂家adapter
 */

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.SupplierViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<AddSupplierBean.TypesBean.DataBean> suppliers;
    /**
     * Indexed like suppliers and must be at least as long. The constructor keeps the caller's
     * list, and entries are flipped in place, so the caller sees every change.
     */
    private ArrayList<Boolean> checked;
    /**
     * Holds the holder most recently bound; it is only read within onBindViewHolder.
     */
    private SupplierViewHolder currentHolder;


    public SupplierAdapter(Context context, ArrayList<AddSupplierBean.TypesBean.DataBean> suppliers, ArrayList<Boolean> checked) {
        this.context = context;
        this.suppliers = suppliers;
        this.inflater = LayoutInflater.from(context);
        this.checked = checked;
    }

    /**
     * Reads the row from the view's tag, which must be an Integer because a null tag throws on
     * unboxing. notifyItemChanged then rebinds the row so the check image is redrawn.
     */
    void toggleCheck(View view) {
        int position = (int) view.getTag();
        boolean check = checked.get(position);
        checked.set(position, !check);
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount() {

        return suppliers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(SupplierViewHolder holder, int position) {
        currentHolder = holder;
        // Positions are stored as tags so toggleCheck and onClick can find the row from the
        // clicked view.
        currentHolder.checkImage.setTag(position);
        currentHolder.topLayout.setTag(position);
        AddSupplierBean.TypesBean.DataBean bean = suppliers.get(position);
        currentHolder.avatarImage.setUserHeadImageUrl(bean.getHeadImg());
        // Falls back to the user name when the company contact is empty.
        currentHolder.nameText.setText(StringUtils.isNotEmpty(bean.getCompanyContact()) ? bean.getCompanyContact() : bean.getUserName());

        if (StringUtils.isNotEmpty(bean.getCity())) {
            currentHolder.topLine.setVisibility(View.VISIBLE);
            currentHolder.cityText.setText(bean.getCity());
        } else {
            // When the city is empty the divider is hidden and cityText is cleared so a
            // recycled holder shows no earlier city.
            currentHolder.topLine.setVisibility(View.GONE);
            currentHolder.cityText.setText("");
        }

        // Follows the same pattern as city: an empty position hides bottomLine and clears jobText.
        if (StringUtils.isNotEmpty(bean.getPosition())) {
            currentHolder.bottomLine.setVisibility(View.VISIBLE);
            currentHolder.jobText.setText(bean.getPosition());
        } else {
            currentHolder.bottomLine.setVisibility(View.GONE);
            currentHolder.jobText.setText("");
        }
        currentHolder.addressText.setText(bean.getCompanyName());
        // Both branches reset the background on every bind, so a recycled holder never keeps
        // another row's check state.
        if (!checked.get(position)) {
            currentHolder.checkImage.setBackgroundResource(R.drawable.inpuiry_no_min);
        } else {
            currentHolder.checkImage.setBackgroundResource(R.drawable.inpuiry_yes_min);
        }
        // A new listener per bind carries this row's position and re-tags the view before
        // toggling.
        currentHolder.checkImage.setOnClickListener(new ItemCheckClickListener(this, position));
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The view is inflated against parent without attaching, so the parent's layout params
        // apply and RecyclerView adds the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_addsupplier_layout, parent, false);
        return new SupplierViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_addsupplier_check_img:
                toggleCheck(v);
                break;

            case R.id.top_relaliner://头跳转页面
            {
                // Uses the position tag set in onBindViewHolder.
                int position = (int) v.getTag();

                // Compares the current user's customer id with the supplier's id as a string;
                // userCustomerId must be non-null here or equals throws.
                if (CurrentUser.getInstance().userCustomerId.equals(String.valueOf(suppliers.get(position).getSoleUserId())))
                {
                    // The supplier is the current user, so their own profile page opens with the
                    // current user's id, nickname, head image and background image.
                    Intent intent = new Intent(context, PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    context.startActivity(intent);
                }
                else
                {
                    // Any other supplier opens the information page with that supplier's id as a
                    // string.
                    Intent intent = new Intent(context, PersonanInformationActivity.class);
                    intent.putExtra("UserCustomerId", "" + suppliers.get(position).getSoleUserId());
                    context.startActivity(intent);
                }
            }

            break;
            default:
                break;
        }
    }

    class SupplierViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView addressText;
        TextView cityText;
        TextView jobText;
        TextView bottomLine;
        TextView topLine;
        ImageView checkImage;
        RoundAngleImageView avatarImage;
        RelativeLayout topLayout;

        /**
         * Looks up the row views by id and routes clicks on topLayout and avatarImage to the
         * adapter's onClick, which dispatches on the view id.
         */
        public SupplierViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.item_addsupplier_name_tv);
            checkImage = (ImageView) view.findViewById(R.id.item_addsupplier_check_img);
            avatarImage = (RoundAngleImageView) view.findViewById(R.id.item_addsupplier_left_img);
            bottomLine = (TextView) view.findViewById(R.id.boom_line);
            topLine = (TextView) view.findViewById(R.id.top_line);
            cityText = (TextView) view.findViewById(R.id.item_addsupplier_city_tv);
            jobText = (TextView) view.findViewById(R.id.item_addsupplier_job_tv);
            addressText = (TextView) view.findViewById(R.id.item_addsupplier_address_tv);
            topLayout = (RelativeLayout) view.findViewById(R.id.top_relaliner);
            // 加上图片后要在ViewHolder 中扩展
            topLayout.setOnClickListener(SupplierAdapter.this);
            avatarImage.setOnClickListener(SupplierAdapter.this);
        }
    }
}
