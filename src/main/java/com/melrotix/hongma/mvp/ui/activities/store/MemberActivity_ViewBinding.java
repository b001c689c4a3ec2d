/*
 * Looks up MemberActivity's views in a source view, writes them into the activity's fields and
 * routes back-arrow clicks to target.onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind reverses both steps and clears the target, so it can run only
 * once; a second call throws IllegalStateException.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the search box, the member list, its refresh layout, the store header and the back-arrow
 * click of MemberActivity.
 */
public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f090226;

  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field, so a layout change fails at bind time.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view7f090226 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeat call fail the check
    // above.
    this.target = null;

    target.searchContent = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.userLogo = null;
    target.txtStoreName = null;
    target.txtCenterTitle = null;

    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
