/*
 * Opens MapViewActivity for a tapped address view, passing as MyAddress the String kept in the
 * view's tag under R.id.renmai_address and starting it from GroupSpaceAdapter's context.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ui.R;
import com.galvanix.ichat.activity.MapViewActivity;

class MapAddressClickListener  implements View.OnClickListener {
    final GroupSpaceAdapter this_obj;
    MapAddressClickListener( GroupSpaceAdapter this_obj)
    {
        this.this_obj = this_obj;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent( this_obj.context ,  MapViewActivity.class );

        intent.putExtra( "MyAddress", (String)v.getTag(R.id.renmai_address) );

        this_obj.context.startActivity( intent );
    }
}
