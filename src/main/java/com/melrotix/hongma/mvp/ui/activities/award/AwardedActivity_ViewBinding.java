/*
 * Binds AwardedActivity's views. The constructor looks up each required id, casts it to the
 * field's type, stores it on the activity and routes back-arrow clicks to onViewClicked. unbind
 * undoes all of this. The single-argument form searches the decor view, so it needs the layout in
 * place.
 */
package com.melrotix.hongma.mvp.ui.activities.award;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AwardedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AwardedActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View imgBackPrevLevelView;

  public AwardedActivity_ViewBinding(AwardedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AwardedActivity_ViewBinding(final AwardedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an error whose message uses this description of the field and method.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    imgBackPrevLevelView = view;
    // The debouncing wrapper ignores rapid repeat clicks until the main thread has handled the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    // The avatar view has the id imageView3 but lands in userHeadImg.
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'userHeadImg'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AwardedActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.userHeadImg = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
