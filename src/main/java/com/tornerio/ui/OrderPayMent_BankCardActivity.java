/*
 * Activity listing the user's bank cards for offline payment. ButterKnife binds the views,
 * setupRecyclerView attaches an adapter over the bankCards list, and loadBankCards sends a GET
 * whose reply goes to BankCardCallback holding this activity.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.BankCardBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.tornerio.view.recycleview.SpaceItemDecoration;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class OrderPayMent_BankCardActivity extends CommonBaseActivity {
    MyTextView backName;
    ImageView imageViewBack;
    MyTextView topCompanyName;
    MyTextView titleRightTv;
    SoleRecyclerView bankcardRecyclerview;
    ArrayList<BankCardBean.TypesBean.DataBean> bankCards;
    private SimpleRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderayment_bankcard_layout);
        ButterKnife.bind(this);
        // The title view is set only if binding found it.
        if (null != backName) {
            backName.setText("线下支付");
        }
        setupRecyclerView();
        loadBankCards();
    }

    private SimpleRecyclerAdapter createAdapter() {
        return new OrderPayMentBankCardAdapter(this, this, R.layout.item_orderpay_bankcard_layout, bankCards);
    }


    /**
     * The first call creates the adapter and attaches it; later calls only tell it the data
     * changed. Every call adds an item decoration.
     */
    final void setupRecyclerView() {
        bankcardRecyclerview.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.space)));

        // The adapter is built over this list, so the list must exist before createAdapter runs.
        if (bankCards == null)
            bankCards = new ArrayList<>();

        if (adapter == null) {

            adapter = createAdapter();
            bankcardRecyclerview.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadBankCards() {
        // Cards are looked up by passing userCustomerId as the accountid parameter.
        String urlStr = ApiUrls.userCardInfoListUrl + "accountid=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(urlStr, new BankCardCallback(this));
    }

    /**
     * Closes the screen.
     */
    public void OnClick() {
        finish();
    }
}
