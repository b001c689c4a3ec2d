/*
 * Connects ComplaintActivity's views: the constructor finds the title and list by id under a root
 * view and stores them in the activity. It also gives the back and add buttons debounced click
 * listeners, both forwarding to onViewClicked, which tells them apart by view id. unbind clears
 * the fields and both listeners.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f090226;

  /**
   * Kept so unbind can detach the add button's listener.
   */
  private View view7f090077;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is absent or of the wrong type.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addComplaint, "method 'onViewClicked'");
    view7f090077 = view;
    // Shares onViewClicked with the back button; the switch there picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.recycler = null;

    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
