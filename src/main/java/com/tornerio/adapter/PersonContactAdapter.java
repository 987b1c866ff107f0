/*
 * Binds BusinessContactInfo contacts to list rows, reusing row views through a ViewHolder stored
 * as each view's tag. A row shows a head image or a one-character text avatar, and a nickname or
 * customer name cut to 13 characters plus "..". It also shows the company, the city or else the
 * country, and the profession. The product line uses the main product, falls back to the mid-level
 * industry name, and then falls back to "未填写".
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

public class PersonContactAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports zero rows and getItem returns null.
     */
    private List<BusinessContactInfo> contacts;
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    private String keyword ="";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public PersonContactAdapter(Context context,
                                   List<BusinessContactInfo> contacts, Handler handler) {
        super();
        this.context = context;
        this.contacts = contacts;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.handler = handler;

    }

    @Override
    public int getCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public BusinessContactInfo getItem(int position) {
        return contacts != null ? contacts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first use the row is inflated and its views are looked up once and kept in the tag. A
        // recycled row skips both steps and reads the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_rm_layout, null);
            holder.avatar = (RoundAngleImageView) convertView.findViewById(R.id.item_img_left);
            holder.avatarText = (TextView) convertView.findViewById(R.id.item_img_left_txt);
            holder.username = (TextView) convertView
                    .findViewById(R.id.item_top_username);
            holder.address = (TextView) convertView
                    .findViewById(R.id.item_content_address);
            holder.company = (TextView) convertView
                    .findViewById(R.id.item_top_company);
            holder.jobName = (TextView) convertView
                    .findViewById(R.id.item_content_jobname);
            holder.product = (TextView) convertView
                    .findViewById(R.id.item_bottom_product);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly, relying on getView being called only for positions below
        // getCount.
        BusinessContactInfo contact = contacts.get(position);

        // When a head image URL is present, the image view is shown and the text avatar is hidden,
        // and when it is absent they are swapped.
        if(StringUtils.isNotEmpty(contact.getHeadImg())){
            holder.avatar.setImageUrl(contact.getHeadImg());
            holder.avatarText.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
        }else{
            // without an avatar image, show the last character of the nickname
            holder.avatarText.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            if(StringUtils.isNotEmpty(contact.getNiName())){
                // StringUtils.isNotEmpty already counts an all-space nickname as empty, so the
                // trimmed nickname keeps at least one character.
                String niname = contact.getNiName().trim();
                // Takes the last character, so the nickname "Lin Tao" shows "o".
                holder.avatarText.setText(niname.substring(niname.length()-1));
            }
        }


        if (StringUtils.isNotEmpty(contact.getNiName())) {

            // Names longer than 14 characters keep their first 13 plus "..", so a 20-character
            // name shows as 15 characters while a 14-character name is kept whole. The customer id
            // and the name both go to CommonUtils.getFriendMotto.
            if (contact.getNiName().length() > 14) {

                holder.username.setText(CommonUtils.getFriendMotto(contact.getUserCustomerId(), contact.getNiName().substring(0, 13) + ".."));
            } else {

                holder.username.setText(CommonUtils.getFriendMotto(contact.getUserCustomerId(), contact.getNiName()));
            }

        } else {
            // Only reached when the nickname is empty; a null customer name leaves the name blank.
            if (contact.getUserCustomerName() != null && contact.getUserCustomerName().length() > 14) {
                // Applies the same 14/13 truncation rule to the customer name.
                holder.username.setText(contact.getUserCustomerName().substring(0, 13) + "..");
            } else {
                holder.username.setText(contact.getUserCustomerName());
            }

        }

        // A null or empty company hides the view, and a longer one is cut to 13 characters plus
        // "..".
        if (contact.getCompany() != null && contact.getCompany().length() > 0) {
            holder.company.setVisibility(View.VISIBLE);
            if (contact.getCompany().length() > 14) {
                holder.company.setText(contact.getCompany().substring(0, 13) + "..");
            } else {
                holder.company.setText(contact.getCompany());
            }

        } else {
            holder.company.setVisibility(View.GONE);
        }

        // A null city counts as empty. When both city and country are empty, the address is
        // cleared.
        if (StringUtils.isNotEmpty(contact.getCity())) {
            holder.address.setText(contact.getCity());
        } else if (StringUtils.isNotEmpty(contact.getCountry())) {
            holder.address.setText(contact.getCountry());
        } else {
            holder.address.setText("");
        }

        // With no profession, jobName is cleared.
        if (StringUtils.isNotEmpty(contact.getProfession())) {
            holder.jobName.setText(contact.getProfession());
        } else {
            holder.jobName.setText("");
        }

        // An empty main product falls back to the mid-level industry name, and if both are empty
        // or null the row shows "未填写".
        String introduce = contact.getMainProduct();
        if (TextUtils.isEmpty(introduce)){
            introduce = TextUtils.isEmpty(contact.getMidIndustryName()) ? "" :contact.getMidIndustryName();
        }
        holder.product.setText(TextUtils.isEmpty(introduce) ? "未填写" : introduce);
        return convertView;
    }

    /**
     * Caches the row's views after one findViewById pass per inflated row.
     */
    private class ViewHolder {
        public TextView username;
        public TextView address;
        public TextView company;
        public TextView jobName;
        public TextView product;
        private RoundAngleImageView avatar;
        public TextView avatarText;
    }
}
