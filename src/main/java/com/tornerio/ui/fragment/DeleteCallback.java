/*
 * Handles the server's reply to a product delete started by DeleteProductListener. A network
 * error, a null reply or a reply whose IsSuccess is false only shows a toast. On success, the row
 * at the listener's position is removed from the fragment's products list and the adapter is
 * refreshed.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class DeleteCallback extends ResponseCallback<CommonResponse> {
    private final DeleteProductListener parent;

    DeleteCallback(DeleteProductListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError() {
        Toast.makeText(parent.fragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response == null || !response.IsSuccess) {
            Toast.makeText(parent.fragment.activity, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(parent.fragment.activity, "删除成功", Toast.LENGTH_SHORT).show();
        // remove(int) removes by index; the index is the row position the listener was created
        // with.
        parent.fragment.products.remove(parent.position);
        parent.fragment.adapter.notifyDataSetChanged();
    }
}
