/*
 * Binds the views of CompanyQualificationActivity's layout into the activity's fields and attaches
 * a click listener to each clickable view, in the ButterKnife Unbinder style. The constructor
 * looks up each view by id and casts it to the field's type. The five clickable views are also
 * kept in this binding, so unbind can detach their listeners. unbind nulls every bound field and
 * listener and then clears target, so a second call throws IllegalStateException.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.ui.R;

public class CompanyQualificationBinding<T extends CompanyQualificationActivity> implements Unbinder {
   /**
    * Non-null from the constructor until unbind; unbind uses null here as its "already cleared"
    * marker.
    */
   protected T target;
   /**
    * These view references exist so unbind can remove listeners, including the back icon, which
    * has no field in the target.
    */
   private View titleRightView;
   private View addPicView;
   private View movePicView;
   private View delPicView;
   private View titleLeftView;

   public CompanyQualificationBinding(final T target, Finder finder, Object source) {
      this.target = target;
      target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
      // The description string names both the field and the click method bound to this id, since
      // this view fills a field and receives clicks.
      View rightView = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTvRight' and method 'onClick'");
      target.mTvRight = finder.castView(rightView, R.id.title_right_tv, "field 'mTvRight'", TextView.class);
      this.titleRightView = rightView;
      // Each clickable view gets its own listener class holding this binding and the target.
      rightView.setOnClickListener(new CompanyQualificationClickListener(this, target));
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'mTvTitle'", TextView.class);
      target.mRlAllBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlAllBottom'", RelativeLayout.class);
      target.mRlSelectBottom = finder.findRequiredViewAsType(source, R.id.rl_select_bottom, "field 'mRlSelectBottom'", RelativeLayout.class);
      target.mViewDivideLine = finder.findRequiredView(source, R.id.view_divide_line, "field 'mViewDivideLine'");
      View addView = finder.findRequiredView(source, R.id.tv_add_pic, "field 'mTvAddPic' and method 'onClick'");
      target.mTvAddPic = finder.castView(addView, R.id.tv_add_pic, "field 'mTvAddPic'", TextView.class);
      this.addPicView = addView;
      addView.setOnClickListener(new CompanyQualificationAddClickListener(this, target));
      View moveView = finder.findRequiredView(source, R.id.tv_move_pic, "field 'mTvMovePic' and method 'onClick'");
      target.mTvMovePic = finder.castView(moveView, R.id.tv_move_pic, "field 'mTvMovePic'", TextView.class);
      this.movePicView = moveView;
      moveView.setOnClickListener(new QualificationClickListener(this, target));
      target.mTvSelectDesc = finder.findRequiredViewAsType(source, R.id.tv_select_desc, "field 'mTvSelectDesc'", TextView.class);
      View delView = finder.findRequiredView(source, R.id.tv_del_pic, "field 'mTvDelPic' and method 'onClick'");
      target.mTvDelPic = finder.castView(delView, R.id.tv_del_pic, "field 'mTvDelPic'", TextView.class);
      this.delPicView = delView;
      delView.setOnClickListener(new QualificationDeleteClickListener(this, target));
      // Only a click method is bound to the back icon, so no target field is set for it.
      View leftView = finder.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
      this.titleLeftView = leftView;
      leftView.setOnClickListener(new CompanyQualificationBackClickListener(this, target));
   }

   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mRvContent = null;
         target.mTvRight = null;
         target.mTvTitle = null;
         target.mRlAllBottom = null;
         target.mRlSelectBottom = null;
         target.mViewDivideLine = null;
         target.mTvAddPic = null;
         target.mTvMovePic = null;
         target.mTvSelectDesc = null;
         target.mTvDelPic = null;
         // Each listener is removed before its view reference is dropped, because once the field
         // is null the view can no longer be reached to detach it.
         this.titleRightView.setOnClickListener(null);
         this.titleRightView = null;
         this.addPicView.setOnClickListener(null);
         this.addPicView = null;
         this.movePicView.setOnClickListener(null);
         this.movePicView = null;
         this.delPicView.setOnClickListener(null);
         this.delPicView = null;
         this.titleLeftView.setOnClickListener(null);
         this.titleLeftView = null;
         // Clearing target last makes any later unbind call take the exception branch.
         this.target = null;
      }
   }
}
