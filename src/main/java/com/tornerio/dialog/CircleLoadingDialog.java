/*
 * Modal loading dialog that inflates loading_layout, keeps its StyleRefreshView and ties that
 * view's animation to the dialog's visibility: show starts it before the window appears and
 * dismiss stops it before the window goes away. The window is centred, undimmed, and taps outside
 * it do not close it.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tornerio.view.recycleview.StyleRefreshView;
import com.example.ui.R;

/**
 * 圆圈转动的对话框
 */
public class CircleLoadingDialog extends Dialog {

        private View contentView;
        /**
         * Found once in the constructor by the id soumai_app_view; show and dismiss both rely on
         * it.
         */
        public StyleRefreshView refreshView;

        private WindowManager.LayoutParams windowParams;
        private Context context;
        private LayoutInflater inflater;

        public CircleLoadingDialog(Context context) {
            super(context, R.style.dialog);
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.loading_layout, null);

            refreshView=(StyleRefreshView) contentView.findViewById(R.id.soumai_app_view);

            setContentView(contentView);

            // The attributes are changed after setContentView and written back with setAttributes,
            // which is what applies gravity and dim to the window.
            windowParams = getWindow().getAttributes();
            windowParams.gravity= Gravity.CENTER;
            // A dim amount of 0 leaves the content behind the loading circle at full brightness.
            windowParams.dimAmount=0;
            getWindow().setAttributes(windowParams);

            this.setCanceledOnTouchOutside(false);

        }


        /**
         * The animation is stopped before dismissing so it does not keep running after the dialog
         * is hidden.
         */
        @Override
        public void dismiss() {
            refreshView.stopRefresh();
            super.dismiss();
        }

        @Override
        public void show() {
            // Starting before super.show means the animation is already running when the window
            // first draws.
            refreshView.startRefresh();
            super.show();
        }
}
