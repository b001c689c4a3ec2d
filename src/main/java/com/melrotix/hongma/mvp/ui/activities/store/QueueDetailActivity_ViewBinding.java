/*
 * Connects QueueDetailActivity's annotated fields and its onViewClicked handler to the views of a
 * layout, and undoes that connection. The constructor looks up each view by id under a source
 * view, casts it to the field's type and assigns it; seven views also get a click listener that
 * forwards to onViewClicked, and those views are kept in fields here. unbind may run only once: it
 * nulls the activity's fields, removes those listeners and drops the references, and a second call
 * throws.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class QueueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private QueueDetailActivity target;

  /**
   * This field and the six like it keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View queueEditView;

  private View selectAllView;

  private View optionalHeaderView;

  private View backView;

  private View exitQueueView;

  private View cancelEditView;

  private View scanView;

  @UiThread
  public QueueDetailActivity_ViewBinding(QueueDetailActivity target) {
    // The one-argument form searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueDetailActivity_ViewBinding(final QueueDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtAwardPool = Utils.findRequiredViewAsType(source, R.id.txt_award_pool, "field 'txtAwardPool'", TextView.class);
    target.txtQueueLocation = Utils.findRequiredViewAsType(source, R.id.txt_queue_location, "field 'txtQueueLocation'", TextView.class);
    target.txtHaveAwarded = Utils.findRequiredViewAsType(source, R.id.txt_have_awarded, "field 'txtHaveAwarded'", TextView.class);
    target.sellerLogo = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'sellerLogo'", ImageView.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    // queue_edit is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.queue_edit, "field 'txtQueueEdit' and method 'onViewClicked'");
    target.txtQueueEdit = Utils.castView(view, R.id.queue_edit, "field 'txtQueueEdit'", TextView.class);
    queueEditView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottomEdit = Utils.findRequiredViewAsType(source, R.id.layout_bottom_edit, "field 'layoutBottomEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_select_all, "field 'txtSelectAll' and method 'onViewClicked'");
    target.txtSelectAll = Utils.castView(view, R.id.txt_select_all, "field 'txtSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_queue_optional_header, "field 'txtQueueOptionalHeader' and method 'onViewClicked'");
    target.txtQueueOptionalHeader = Utils.castView(view, R.id.txt_queue_optional_header, "field 'txtQueueOptionalHeader'", TextView.class);
    optionalHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, exit-queue, cancel-edit and scan views are click targets only, with no field, but
    // they must still be present in the layout.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exit_queue, "method 'onViewClicked'");
    exitQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_edit, "method 'onViewClicked'");
    cancelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before clearing, so any later call finds null and
    // throws.
    QueueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity keeps no references to views after unbinding.
    target.recycler = null;
    target.txtStoreName = null;
    target.txtAwardPool = null;
    target.txtQueueLocation = null;
    target.txtHaveAwarded = null;
    target.sellerLogo = null;
    target.txtCenterTitle = null;
    target.txtQueueEdit = null;
    target.layoutBottomEdit = null;
    target.txtSelectAll = null;
    target.mobile = null;
    target.txtQueueOptionalHeader = null;

    // Removing each listener breaks the view's reference to target through the anonymous listener
    // before the view itself is dropped.
    queueEditView.setOnClickListener(null);
    queueEditView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    optionalHeaderView.setOnClickListener(null);
    optionalHeaderView = null;
    backView.setOnClickListener(null);
    backView = null;
    exitQueueView.setOnClickListener(null);
    exitQueueView = null;
    cancelEditView.setOnClickListener(null);
    cancelEditView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
