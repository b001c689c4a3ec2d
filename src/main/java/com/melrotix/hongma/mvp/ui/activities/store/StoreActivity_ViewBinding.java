/*
 * Binds StoreActivity's back button, centre title and recycler list to the views found under a
 * root view, and routes back-button clicks to onViewClicked. unbind undoes this: it clears the
 * fields and the listener.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View imgBackPrevLevelView;

  /**
   * With no root given, the activity window's decor view is searched, so the layout must already
   * be set.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw at once, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    imgBackPrevLevelView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.recycler = null;

    // The listener is detached through the view kept in this binding, because the activity field
    // that pointed to it is already null.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
