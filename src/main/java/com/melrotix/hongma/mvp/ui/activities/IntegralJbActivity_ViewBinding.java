/*
 * Binds IntegralJbActivity's back image, title and RecyclerView fields to views found under a root
 * view, and routes back-image clicks to the activity's onViewClicked. unbind reverses all of this:
 * it nulls the fields, removes the listener and can succeed only once.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class IntegralJbActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IntegralJbActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View view2131296555;

  @UiThread
  public IntegralJbActivity_ViewBinding(IntegralJbActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralJbActivity_ViewBinding(final IntegralJbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    view2131296555 = view;
    // Each debounced click calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralJbActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.recycler = null;

    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
