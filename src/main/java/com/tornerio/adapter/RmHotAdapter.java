/*
 * Lists contact entries as recycler rows with an avatar or initial, display name, company,
 * profession, city and product line, and opens a profile on tap. The adapter is the click listener
 * for each row's layout, and each bind tags that layout with its position so onClick can fetch the
 * entry. A logged-in user who taps their own entry goes to their own profile screen, and one who
 * taps someone else's goes to that person's information screen. A logged-out user gets a login
 * prompt.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.RmHotItem;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class RmHotAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private ArrayList<RmHotItem.TypesBean.ConnectionsBean> connections;
    private Activity activity;

    public RmHotAdapter(Activity activity, ArrayList<RmHotItem.TypesBean.ConnectionsBean> connections) {
        this.activity = activity;
        this.connections = connections;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of causing a failure.
        return connections != null ? connections.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rm_layout, parent, false);
        return new RmHotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RmHotViewHolder) {
            // A missing list or a null entry skips binding for that row.
            if (connections == null || connections.get(position) == null) {
                return;
            }
            RmHotViewHolder holder1 = (RmHotViewHolder) holder;
            // The listener and tag are set on every bind because rows are recycled to new
            // positions.
            holder1.itemLayout.setOnClickListener(this);
            holder1.itemLayout.setTag(position);
            String userCustomerName;
            String niName = connections.get(position).getNiName();
            // Falls back to the account name when the nickname is empty, and the result also
            // supplies the initial shown below.
            if (TextUtils.isEmpty(niName)) {
                niName = connections.get(position).getUserCustomerName();
            }
            // The shown name is whatever CommonUtils.getFriendMotto returns for the customer id
            // and the chosen name.
            userCustomerName = CommonUtils.getFriendMotto(String.valueOf(connections.get(position).getUserCustomerId()), niName);
            holder1.nameText.setText(userCustomerName);

            holder1.companyText.setText(connections.get(position).getCompany());
            // Without a head image URL, the row shows the first character of the chosen name in
            // place of the picture.
            if (TextUtils.isEmpty(connections.get(position).getHeadImg())) {
                holder1.firstLetterText.setVisibility(View.VISIBLE);
                holder1.headImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(niName)) {
                    holder1.firstLetterText.setText(niName.substring(0, 1));
                }
            } else {
                holder1.headImage.setVisibility(View.VISIBLE);
                holder1.firstLetterText.setVisibility(View.GONE);
                holder1.headImage.setUserHeadImageUrl(connections.get(position).getHeadImg());
            }
            holder1.jobText.setText(connections.get(position).getProfession());
            // The divider next to the profession shows only when a profession exists.
            if (TextUtils.isEmpty(connections.get(position).getProfession())) {
                holder1.jobDivider.setVisibility(View.GONE);
            } else {
                holder1.jobDivider.setVisibility(View.VISIBLE);
            }
            holder1.addressText.setText(connections.get(position).getCity());
            // Product text falls back in this order: main product, then industry name, then 未填写.
            // For example, an empty main product with an industry name set shows the industry
            // name, and when both are empty the row reads 未填写.
            String product = connections.get(position).getMainProduct();
            if (TextUtils.isEmpty(product)) {
                product = TextUtils.isEmpty(connections.get(position).getBigIndustryName()) ? "" : connections.get(position).getBigIndustryName();
            }
            holder1.productText.setText(TextUtils.isEmpty(product) ? "未填写" : product);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the row layout registers this listener, so any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.item_search_rm_layout:
                // The position tag set during binding selects the entry.
                int tag = (int) v.getTag();
                RmHotItem.TypesBean.ConnectionsBean connectionsBean = connections.get(tag);
                Intent intent = new Intent();
                if (MChatApplication.getInstance().isLogin) {
                    // Compares the current user's id with the entry's id as a string. A match
                    // opens the user's own screen with their stored name, avatar and background.
                    if (CurrentUser.getInstance().userCustomerId.equals("" + connectionsBean.getUserCustomerId())) {
                        intent.setClass(activity, PersonDongTanActivity2.class);
                        intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                        intent.putExtra("othersName", CurrentUser.getInstance().niName);
                        intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                        intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                        activity.startActivity(intent);
                    } else {
                        intent.setClass(activity, PersonanInformationActivity.class);
                        intent.putExtra("othersId", "" + connectionsBean.getUserCustomerId());
                        // Uses the nickname when it is non-empty and the account name otherwise,
                        // the same fallback the row display uses.
                        intent.putExtra("othersName", connectionsBean.getNiName() != null && connectionsBean.getNiName().length() > 0 ? connectionsBean.getNiName() : connectionsBean.getUserCustomerName());
                        // BgImgUrl, CompanyLogoUrl, CaiGouCount and ZiZhiCount are sent empty,
                        // while ProductCount and JobCount carry the main product and profession
                        // text instead of counts.
                        intent.putExtra("BgImgUrl", "");
                        intent.putExtra("HeadImg", connectionsBean.getHeadImg());
                        intent.putExtra("AccountName", connectionsBean.getAccountName());
                        intent.putExtra("AccountID", "" + connectionsBean.getAccountID());
                        intent.putExtra("Company", connectionsBean.getCompany());
                        intent.putExtra("CompanyLogoUrl", "");
                        intent.putExtra("ProductCount", connectionsBean.getMainProduct());
                        intent.putExtra("CaiGouCount", "");
                        intent.putExtra("JobCount", connectionsBean.getProfession());
                        intent.putExtra("ZiZhiCount", "");
                        intent.putExtra("UserCustomerId", "" + connectionsBean.getUserCustomerId());
                        activity.startActivity(intent);
                    }
                } else {
                    CommonUtils.showLoginDialog(activity, "要先登录才能查看详情哦");
                }
                break;
        }
    }

    /**
     * Caches the row's views once per holder.
     */
    private class RmHotViewHolder extends RecyclerView.ViewHolder {
        private final TextView firstLetterText;
        private final RoundAngleImageView headImage;
        private final TextView nameText;
        private final TextView companyText;
        private final TextView jobText;
        private final TextView addressText;
        private final TextView productText;
        private final TextView jobDivider;
        private final RelativeLayout itemLayout;

        RmHotViewHolder(View itemView) {
            super(itemView);
            headImage = (RoundAngleImageView) itemView.findViewById(R.id.item_img_left);
            nameText = (TextView) itemView.findViewById(R.id.item_top_username);
            companyText = (TextView) itemView.findViewById(R.id.item_top_company);
            jobText = (TextView) itemView.findViewById(R.id.item_content_jobname);
            addressText = (TextView) itemView.findViewById(R.id.item_content_address);
            productText = (TextView) itemView.findViewById(R.id.item_bottom_product);
            firstLetterText = (TextView) itemView.findViewById(R.id.item_img_left_txt);
            jobDivider = (TextView) itemView.findViewById(R.id.tv_job_divide);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_search_rm_layout);
        }
    }
}
