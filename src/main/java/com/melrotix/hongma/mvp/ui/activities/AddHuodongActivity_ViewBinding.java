/*
 * Binds the four views AddHuodongActivity reads by id from its layout and clears them again on
 * unbind. No click listeners are set here, because the activity attaches its own in onCreate. Each
 * lookup is required, so a missing id or a view of another type fails with the quoted field name.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class AddHuodongActivity_ViewBinding implements Unbinder {
  private AddHuodongActivity target;

  @UiThread
  public AddHuodongActivity_ViewBinding(AddHuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHuodongActivity_ViewBinding(AddHuodongActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back_prev_level, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'tvTitle'", TextView.class);
    target.tvActivityText = Utils.findRequiredViewAsType(source, R.id.tv_activity_text, "field 'tvActivityText'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHuodongActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvActivityText = null;
    target.btnCopy = null;
  }
}
