/*
 * Connects MoreGameActivity to its layout. It fills the back-image and title fields and attaches
 * one debounced click listener to each of the wakuang, chengyu and other_game views, and every
 * listener calls onViewClicked. The back image is only assigned here and gets no listener. Each
 * clicked view is kept in its own field so that unbind, which may run only once, can remove the
 * listeners again.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class MoreGameActivity_ViewBinding implements Unbinder {
  private MoreGameActivity target;

  /**
   * Each of these three fields holds one clickable view, so unbind can detach its listener.
   */
  private View view2131296555;

  private View view2131297608;

  private View view2131297047;

  @UiThread
  public MoreGameActivity_ViewBinding(MoreGameActivity target) {
    // The decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreGameActivity_ViewBinding(final MoreGameActivity target, View source) {
    this.target = target;

    View view;
    target.imgBackPrevLevel = Utils.findRequiredViewAsType(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    // findRequiredView throws if the id is absent under source, so all three entries must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.wakuang, "method 'onViewClicked'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengyu, "method 'onViewClicked'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_game, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreGameActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
