/*
 * Binds a list of BusinessContactInfo records to rows of the search_company_item layout, showing
 * each contact's company logo, company name, administrator name and phone. A text whose value is
 * null or empty is hidden. Rows reuse their inflated child views through a holder kept in the
 * view's tag. Tapping a row's add button does nothing locally: it sends message 10001, with the
 * row position in arg1, to the Handler given at construction, so the owner of that Handler decides
 * what adding a company means.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.BusinessContactInfo;
import com.example.ui.R;

import java.util.List;

public class BusinessContactAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private Handler handler;
	/**
	 * This is the caller's list reference, read directly by getCount and getView, so changes to it
	 * show only after notifyDataSetChanged.
	 */
	private List<BusinessContactInfo> contacts;

	public BusinessContactAdapter(Context context,
			List<BusinessContactInfo> contacts, Handler handler) {
		super();
		this.context = context;
		this.contacts = contacts;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return contacts.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public BusinessContactInfo getItem(int position) {
		return contacts.get(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than identifying a
		// contact.
		return position;
	}

	/**
	 * Caches a row's child views so that findViewById runs only when a row is first inflated, not
	 * on every bind.
	 */
	private class ContactViewHolder {
		public ImageView headImage;
		public TextView companyName;
		public TextView userName;
		public TextView mobilePhone;

		public Button addCompanyBtn;
		public Button alreadyCompanyBtn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder contactViewHolder = null;
		if (convertView == null) {
			contactViewHolder = new ContactViewHolder();
			// Inflated with a null parent, so the layout_ parameters on the item's root view are
			// not resolved against the list.
			convertView = inflater.inflate(R.layout.search_company_item, null);
			contactViewHolder.headImage = (ImageView) convertView
					.findViewById(R.id.headImage);
			contactViewHolder.companyName = (TextView) convertView
					.findViewById(R.id.companyName);
			contactViewHolder.userName = (TextView) convertView
					.findViewById(R.id.userName);
			contactViewHolder.mobilePhone = (TextView) convertView
					.findViewById(R.id.mobilePhone);
			contactViewHolder.addCompanyBtn = (Button) convertView
					.findViewById(R.id.addCompanyBtn);
			contactViewHolder.alreadyCompanyBtn = (Button) convertView
					.findViewById(R.id.alreadyCompanyBtn);

			convertView.setTag(contactViewHolder);
		} else {
			contactViewHolder = (ContactViewHolder) convertView.getTag();
		}
		BusinessContactInfo contactInfo = contacts.get(position);
		String url = contactInfo.getCompanyLogoUrl();
		// The URL tag is set before loading, so the view always carries the URL of the contact it
		// is currently bound to.
		contactViewHolder.headImage.setTag(url);
		common.image.loader.ImageLoader.displayAvatar(url, contactViewHolder.headImage);

		if (contactInfo.getCompany() != null
				&& contactInfo.getCompany().length() > 0) {
			contactViewHolder.companyName.setText(contactInfo.getCompany());
			contactViewHolder.companyName.setVisibility(View.VISIBLE);
		} else {
			// Fields are hidden here and made visible again when a later contact on a recycled
			// row has the value.
			contactViewHolder.companyName.setVisibility(View.GONE);
		}
		// The administrator label prefers the nickname and falls back to the customer name; for
		// example, an empty nickname with customer name present shows the label followed by the
		// customer name, and if both are empty the view is hidden.
		if (contactInfo.getNiName() != null
				&& contactInfo.getNiName().length() > 0) {
			contactViewHolder.userName.setText("管理员："
					+ contactInfo.getNiName());
			contactViewHolder.userName.setVisibility(View.VISIBLE);
		} else if (contactInfo.getUserCustomerName() != null
				&& contactInfo.getUserCustomerName().length() > 0) {
			contactViewHolder.userName.setText("管理员："
					+ contactInfo.getUserCustomerName());
			contactViewHolder.userName.setVisibility(View.VISIBLE);
		} else {
			contactViewHolder.userName.setVisibility(View.GONE);
		}
		if (contactInfo.getMobilePhone() != null
				&& contactInfo.getMobilePhone().length() > 0) {
			contactViewHolder.mobilePhone.setText("联系方式："
					+ contactInfo.getMobilePhone());
			contactViewHolder.mobilePhone.setVisibility(View.VISIBLE);
		} else {
			contactViewHolder.mobilePhone.setVisibility(View.GONE);
		}

		// A new listener is made on every bind, so a recycled button reports the position it now
		// shows rather than the one it was inflated for.
		contactViewHolder.addCompanyBtn.setOnClickListener(new  ContactAddClickListener(position));

		return convertView;
	}
	private class ContactAddClickListener  implements android.view.View.OnClickListener{
		private   int position=0;
		public  ContactAddClickListener(int position)
		{
			this.position=position;
		}
		@Override
		public void onClick(View v) {
			// The message carries only the position, so the receiver must look the contact up in
			// the same list this adapter shows.
			Message message = handler.obtainMessage(10001);
			message.arg1 =position;
			message.sendToTarget();
		}
		
	}

}
