/*
 * Butter Knife view binding for NewPersionAutoManagerActivity. The constructor looks up every view
 * by id, writes it into the activity's fields and gives six clickable views their own listener,
 * each built with this binding and the target. unbind then nulls each bound field, removes the six
 * listeners and clears target, so it can succeed only once. The constructor needs the layout
 * already present in source, because a required lookup throws when an id is absent or the view has
 * another type.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class NewPersionAutoManagerBinding<T extends NewPersionAutoManagerActivity> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is what the guard in unbind
     * checks.
     */
    protected T target;

    /**
     * This and the five fields below keep the clickable views so unbind can remove their listeners
     * without looking them up again.
     */
    private View viewImageBack;

    private View viewZzLayout;

    private View viewSfz;

    private View viewQysqs;

    private View viewTsjy;

    private View viewBtnUpdate;

    public NewPersionAutoManagerBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View first and then cast, so the same object can
        // be stored in the target field, kept here and given a listener; the description string
        // only feeds the exception message.
        view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        viewImageBack = view;
        view.setOnClickListener(new NewPersionAutoManagerClickListener(this, target));
        // Views without a handler are found and cast in one call.
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.tvNewpersionZzType = finder.findRequiredViewAsType(source, R.id.tv_newpersion_zz_type, "field 'tvNewpersionZzType'", MyTextView.class);
        target.tvNewpersionZzTitle = finder.findRequiredViewAsType(source, R.id.tv_newpersion_zz_title, "field 'tvNewpersionZzTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_newpersion_zz_layout, "field 'rlNewpersionZzLayout' and method 'OnClick'");
        target.rlNewpersionZzLayout = finder.castView(view, R.id.rl_newpersion_zz_layout, "field 'rlNewpersionZzLayout'", RelativeLayout.class);
        viewZzLayout = view;
        // Each clickable view gets a different listener class, so which handler a view triggers is
        // set by the class chosen on its line.
        view.setOnClickListener(new AutoManagerClickBinding(this, target));
        target.tvNewpersionSfzType = finder.findRequiredViewAsType(source, R.id.tv_newpersion_sfz_type, "field 'tvNewpersionSfzType'", MyTextView.class);
        view = finder.findRequiredView(source, R.id.ll_newpersion_sfz, "field 'llNewpersionSfz' and method 'OnClick'");
        target.llNewpersionSfz = finder.castView(view, R.id.ll_newpersion_sfz, "field 'llNewpersionSfz'", LinearLayout.class);
        viewSfz = view;
        view.setOnClickListener(new NewPersionAutoManagerIdCardClickListener(this, target));
        target.tvNewpersionQysqsType = finder.findRequiredViewAsType(source, R.id.tv_newpersion_qysqs_type, "field 'tvNewpersionQysqsType'", MyTextView.class);
        view = finder.findRequiredView(source, R.id.ll_newpersion_qysqs, "field 'llNewpersionQysqs' and method 'OnClick'");
        target.llNewpersionQysqs = finder.castView(view, R.id.ll_newpersion_qysqs, "field 'llNewpersionQysqs'", LinearLayout.class);
        viewQysqs = view;
        view.setOnClickListener(new NewPersionAutoClickListener(this, target));
        target.tvNewpersionTsjyType = finder.findRequiredViewAsType(source, R.id.tv_newpersion_tsjy_type, "field 'tvNewpersionTsjyType'", MyTextView.class);
        view = finder.findRequiredView(source, R.id.ll_newpersion_tsjy, "field 'llNewpersionTsjy' and method 'OnClick'");
        target.llNewpersionTsjy = finder.castView(view, R.id.ll_newpersion_tsjy, "field 'llNewpersionTsjy'", LinearLayout.class);
        viewTsjy = view;
        view.setOnClickListener(new AutoManagerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_btn_update, "field 'tvBtnUpdate' and method 'OnClick'");
        target.tvBtnUpdate = finder.castView(view, R.id.tv_btn_update, "field 'tvBtnUpdate'", MyTextView.class);
        viewBtnUpdate = view;
        view.setOnClickListener(new NewPersionAutoManagerSubmitClickListener(this, target));
        target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", MyTextView.class);
        target.tvMessageContent = finder.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", MyTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or any call after the binding was cleared, throws instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views of the old layout.
        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.tvNewpersionZzType = null;
        target.tvNewpersionZzTitle = null;
        target.rlNewpersionZzLayout = null;
        target.tvNewpersionSfzType = null;
        target.llNewpersionSfz = null;
        target.tvNewpersionQysqsType = null;
        target.llNewpersionQysqs = null;
        target.tvNewpersionTsjyType = null;
        target.llNewpersionTsjy = null;
        target.tvBtnUpdate = null;
        target.tvRemark = null;
        target.tvMessageContent = null;

        // Removing the listeners cuts each view's link to the listener objects, which were given
        // this binding and the activity.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewZzLayout.setOnClickListener(null);
        viewZzLayout = null;
        viewSfz.setOnClickListener(null);
        viewSfz = null;
        viewQysqs.setOnClickListener(null);
        viewQysqs = null;
        viewTsjy.setOnClickListener(null);
        viewTsjy = null;
        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;

        // target is cleared last so that the guard above rejects any later unbind.
        this.target = null;
    }
}
