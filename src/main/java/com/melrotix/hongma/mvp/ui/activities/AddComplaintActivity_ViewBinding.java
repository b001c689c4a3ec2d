/*
 * Wires AddComplaintActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that wiring on unbind. Each required lookup fails with the quoted field or method
 * name when an id is missing or the view has the wrong type. The back and submit views are kept
 * here only so unbind can detach their listeners.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import org.angmarch.views.NiceSpinner;

public class AddComplaintActivity_ViewBinding implements Unbinder {
  private AddComplaintActivity target;

  private View imgBackPrevLevelView;

  private View submissionView;

  @UiThread
  public AddComplaintActivity_ViewBinding(AddComplaintActivity target) {
    // Uses the activity's whole window as the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplaintActivity_ViewBinding(final AddComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.storeSpinner = Utils.findRequiredViewAsType(source, R.id.storeSpinner, "field 'storeSpinner'", NiceSpinner.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", EditText.class);
    target.sexSpinner = Utils.findRequiredViewAsType(source, R.id.sexSpinner, "field 'sexSpinner'", NiceSpinner.class);
    target.contactMobile = Utils.findRequiredViewAsType(source, R.id.contactMobile, "field 'contactMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    // Both listeners debounce taps and forward the tapped view, so onViewClicked tells back from
    // submit by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submission, "method 'onViewClicked'");
    submissionView = view;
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
    AddComplaintActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.storeSpinner = null;
    target.description = null;
    target.contactPerson = null;
    target.sexSpinner = null;
    target.contactMobile = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
