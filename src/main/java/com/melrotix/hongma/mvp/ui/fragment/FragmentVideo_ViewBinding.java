/*
 * Wires a FragmentVideo to its layout by looking up seven views by id and storing them in the
 * fragment's fields. No click listeners are set, so unbind only nulls the fields, after clearing
 * target so that a second unbind call throws IllegalStateException.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentVideo_ViewBinding implements Unbinder {
  private FragmentVideo target;

  public FragmentVideo_ViewBinding(FragmentVideo target, View source) {
    this.target = target;

    // A missing id or a view that is not of the requested class makes findRequiredViewAsType
    // throw, naming the field given in the quoted text; the recycler id fills mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.ly_comment = Utils.findRequiredViewAsType(source, R.id.ly_comment, "field 'ly_comment'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // et_input_message is bound only as a TextView, so any TextView subclass in the layout
    // satisfies the type check.
    target.et_input_message = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'et_input_message'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_upload = null;
    target.ly_comment = null;
    target.iv_close = null;
    target.recyclerComment = null;
    target.refreshLayout = null;
    target.et_input_message = null;
  }
}
