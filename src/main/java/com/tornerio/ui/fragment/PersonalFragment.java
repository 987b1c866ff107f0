/*
 * Builds the current user's card from CurrentUser when the view is created. It shows the head
 * image from its URL or a default drawable, the display name and the company. The values are read
 * once in onCreateView, so later changes to CurrentUser show only when the view is created again.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.utils.CurrentUser;
import com.tornerio.view.RoundImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * The signed-in user's own card on the home page: HomeActivity puts it in R.id.ll_fragment when
 * "receiver_reflsh_industry" arrives (sent after a login or a change of one's details): head
 * image, name (the nickname, else the account name) and company.
 */
public class PersonalFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal, container, false);
		CurrentUser user = CurrentUser.getInstance();
		RoundImageView headImage = (RoundImageView) view.findViewById(R.id.personal_head_iv);
		// When headImg has no text, the bundled icon is shown instead of loading a URL.
		if (StringUtils.isNotEmpty(user.headImg)) {
			headImage.setUserHeadImageUrl(user.headImg);
		} else {
			headImage.setImageResource(R.drawable.icon_048);
		}
		((TextView) view.findViewById(R.id.personal_name_tv)).setText(StringUtils.isNotEmpty(user.niName) ? user.niName : user.userCustomerName);
		((TextView) view.findViewById(R.id.personal_company_tv)).setText(user.company);
		return view;
	}
}
