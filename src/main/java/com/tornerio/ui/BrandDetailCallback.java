/*
 * Handles the brand-detail request for CompanyBrandDetailActivity. The loading dialog is dismissed
 * in every outcome. A response carrying brand detail data is bound to the activity's RecyclerView
 * through a new BrandDetailAdapter. Anything else puts the activity into its empty view, showing
 * either the server message or the timeout string.
 */
package com.tornerio.ui;

import com.tornerio.adapter.BrandDetailAdapter;
import com.tornerio.bean.response.BrandDetailResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class BrandDetailCallback extends ResponseCallback<BrandDetailResponse
> {
	private final CompanyBrandDetailActivity activity;


	BrandDetailCallback( CompanyBrandDetailActivity activity ) {
		super( );
		this.activity = activity;
	}


	@Override
	public void onSuccess( BrandDetailResponse response ) {
		this.activity.loadingDialog.dismiss( );
		// All three levels are checked, so a partial response falls through to the empty view
		// instead of throwing.
		if ( ( response != null ) && ( response.getTypes( ) != null ) && ( response.getTypes( ).getBranddetail( ) != null ) ) {
			this.activity.recyclerView.setAdapter( new BrandDetailAdapter( response , this.activity ) );
		} else {
			// Only a non-empty server message replaces emptyMessage; otherwise the text the
			// activity already holds is kept.
			if ( ( response != null ) && ( response.getMessage( ) != null ) && ( response.getMessage( ).length( ) > 0 ) ) {
				this.activity.emptyMessage = response.getMessage( );
			}

			this.activity.inflateView( );
		}

	}


	@Override
	public void onError( ) {
		this.activity.loadingDialog.dismiss( );
		CompanyBrandDetailActivity brandActivity = this.activity;
		brandActivity.emptyMessage = this.activity.getResources( ).getString( R.string.connect_timeout_text );
		this.activity.inflateView( );
	}
}
