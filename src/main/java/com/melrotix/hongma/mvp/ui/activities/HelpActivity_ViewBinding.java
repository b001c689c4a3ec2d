/*
 * Connects a HelpActivity to its layout. The title and list views are looked up by id into the
 * activity's fields, and clicks on the back view are forwarded to onViewClicked. unbind clears
 * both and can succeed only once.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Only the back view is retained, because it has a listener but no activity field, and unbind
   * still has to detach that listener.
   */
  private View imgBackPrevLevelView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.recycler = null;

    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
