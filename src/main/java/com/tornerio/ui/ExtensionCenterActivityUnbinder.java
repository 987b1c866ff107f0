/*
 * Binds the extension center screen's views to fields on ExtensionCenterActivity in the Butter
 * Knife style. It looks up the back image, the title views and the RecyclerView by id, and routes
 * debounced back-image clicks to the activity's OnClick. unbind clears every bound field and the
 * listener, and it may run only once.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class ExtensionCenterActivityUnbinder<T extends ExtensionCenterActivity> implements Unbinder {
    protected T target;
    /**
     * backView holds the listener's view on the unbinder so unbind can detach the listener even
     * after the target field is cleared.
     */
    private View backView;

    public ExtensionCenterActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and the click method for that error.
        view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ExtensionCenterClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.extensionRecyclerview = finder.findRequiredViewAsType(source, R.id.extension_recyclerview, "field 'extensionRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind nulls target on its first call, so a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.extensionRecyclerview = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
