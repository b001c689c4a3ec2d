/*
 * Looks up the face care screen's title text and five clickable views under a root view, and gives
 * each clickable view a debounced listener that forwards to the activity's one onClick method.
 * unbind undoes this: it clears the title field on the activity, removes every listener and drops
 * the held views. The constructor must run before the activity uses txtCenterTitle, and unbind may
 * run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class FaceCareMainActivity_ViewBinding implements Unbinder {
  private FaceCareMainActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for these clickable
   * views.
   */
  private View llShoulderView;
  private View llAbdomenView;
  private View llWaistView;
  private View llChestView;
  private View imgBackPrevLevelView;

  public FaceCareMainActivity_ViewBinding(FaceCareMainActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCareMainActivity_ViewBinding(final FaceCareMainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the binding in the error raised when the id is missing or the view has
    // the wrong type.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_left, "method 'onClick'");
    llShoulderView = view;
    // The debouncing listener turns a burst of taps into one doClick call, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so onClick has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_abdomen, "method 'onClick'");
    llAbdomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_waist, "method 'onClick'");
    llWaistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_chest, "method 'onClick'");
    llChestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onClick'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCareMainActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;

    // Removing the listener drops the anonymous class, which holds the activity, so a view that
    // outlives the activity does not keep it alive.
    llShoulderView.setOnClickListener(null);
    llShoulderView = null;
    llAbdomenView.setOnClickListener(null);
    llAbdomenView = null;
    llWaistView.setOnClickListener(null);
    llWaistView = null;
    llChestView.setOnClickListener(null);
    llChestView = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
