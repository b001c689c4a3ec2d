/*
 * Binds PostCommentActivity's title, photo grid and comment field by id, and routes clicks on the
 * post and back buttons to the same onViewClicked, which tells them apart by view id. Every lookup
 * is required, so a layout missing any of these ids throws while binding. unbind clears the three
 * fields, detaches both listeners and fails if called twice.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  /**
   * The post and back views are kept only so unbind can remove their listeners.
   */
  private View postView;

  private View imgBackPrevLevelView;

  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_comment_content, "field 'txtCommentContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.post, "method 'onViewClicked'");
    postView = view;
    // Debounced, so a rapid double tap on post reaches onViewClicked once and starts only one
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostCommentActivity target = this.target;
    // A second unbind throws instead of working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.recyclerView = null;
    target.txtCommentContent = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // classes.
    postView.setOnClickListener(null);
    postView = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
