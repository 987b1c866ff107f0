/*
 * Shows the full details of one patent, whose id comes from the intent. onCreate sets the layout
 * and calls initView. initView binds the back icon and all detail text views, creates the loading
 * dialog, records the screen width, and then calls loadDetail. loadDetail shows the dialog and
 * requests the patent by id, handing the reply to a PatentDetailCallback built around this
 * activity. joinList gives a single display string for list fields.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.List;

public class CompanyPatentDetailActivity extends CommonBaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    int screenWidth;

    CircleLoadingDialog loadingDialog;

    /**
     * The empty default is replaced in initView by the intent extra, which is null if the extra
     * was never set. In that case the URL ends in patentID=null.
     */
    private String patentId = "";

    /**
     * All of these are bound in initView before any request is made.
     */
    TextView patentTitle, applicationNumber, applicationDate,
            publicationNumber, publicationDate, companyName, agencyCompany, inventor,
            kindCodeDesc, sortNumber, sortName, legalStatus, describe;

    LinearLayout patentImageContainer;
    SoleImageView patentImage;

    /**
     * Joins the items with no separator. ["A","B"] gives "AB", while an empty list, or one whose
     * items are all empty, gives "-". A null list throws a NullPointerException.
     */
    final String joinList(List<String> list) {
        String result = "";
        for (String item : list) {
            result += item;
        }
        return TextUtils.isEmpty(result) ? "-" : result;
    }

    private void loadDetail() {
        // The dialog is shown before the request goes out, so it must already exist, which
        // initView ensures by creating it before calling loadDetail.
        loadingDialog.show();
        // The id is appended as it is, and no user parameters are added, unlike the list requests.
        String url = ApiUrls.apiUrl + "Method=PatentDetail&patentID=" + patentId;
        HttpRequestManager.getInstance().getText(url, new PatentDetailCallback(this));
    }

    private void initView(){
        TextView title = (TextView) findViewById(R.id.title_mid_tv);

        backIcon = (ImageView) findViewById(R.id.title_left_iv);

        backIcon.setOnClickListener(this);
        title.setText("专利详细");

        Intent intent = getIntent();
        patentId = intent.getStringExtra("patentId");

        patentTitle = (TextView) findViewById(R.id.tv_patent_title);
        applicationNumber = (TextView) findViewById(R.id.tv_applicationNumber);
        applicationDate = (TextView) findViewById(R.id.tv_applicationDate);
        publicationNumber = (TextView) findViewById(R.id.tv_publicationNumber);
        publicationDate = (TextView) findViewById(R.id.tv_publicationDate);
        companyName = (TextView) findViewById(R.id.tv_company_name);
        agencyCompany = (TextView) findViewById(R.id.tv_agency_company);
        inventor = (TextView) findViewById(R.id.tv_inventor);
        kindCodeDesc = (TextView) findViewById(R.id.tv_kindCodeDesc);
        sortNumber = (TextView) findViewById(R.id.tv_sort_number);
        sortName = (TextView) findViewById(R.id.tv_sort_name);
        legalStatus = (TextView) findViewById(R.id.tv_legalStatusDesc);
        describe = (TextView) findViewById(R.id.tv_describe);

        patentImageContainer = (LinearLayout) findViewById(R.id.ll_patent_img);

        patentImage = (SoleImageView) findViewById(R.id.iv_patent);

        // Created here, before loadDetail is called below, because loadDetail calls show on it
        // straight away.
        loadingDialog = new CircleLoadingDialog(this);
        WindowManager wm = getWindowManager();
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        // The width of the default display, in pixels, is stored in screenWidth.
        screenWidth = outSize.x;

        // The request starts at the end of initView, after every view and the dialog are ready, so
        // onCreate only needs to call initView.
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_patent_detail);

        initView();
    }
}
