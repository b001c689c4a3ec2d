/*
 * Connects a UserInfoEditActivity to the views in its layout. The constructor finds each required
 * view by resource id and stores it in the activity's fields. Five of those views also get a
 * debouncing click listener that forwards to the activity's onViewClicked, and those five are kept
 * here so unbind can detach them later. unbind nulls every field and listener, and it may run only
 * once.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import org.angmarch.views.NiceSpinner;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private UserInfoEditActivity target;

  /**
   * This field and the four below hold the clickable views, so unbind can remove their listeners
   * without looking them up again.
   */
  private View backClickView;

  private View buttonClickView;

  private View provinceClickView;

  private View closeClickView;

  private View avatarClickView;

  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required-view lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout. The
    // description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    // castView also fails if the found view is not an ImageView, so a layout change to another
    // widget type is caught at bind time.
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners. After a
    // click it ignores further clicks on any debounced view until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method, so onViewClicked must switch on p0's id
        // to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_recycler, "field 'ivImg'", RecyclerView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.wxNumber = Utils.findRequiredViewAsType(source, R.id.wxNumber, "field 'wxNumber'", EditText.class);
    target.sexSpinner = Utils.findRequiredViewAsType(source, R.id.sexSpinner, "field 'sexSpinner'", NiceSpinner.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.province_spinner, "field 'provinceSpinner'", NiceSpinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", NiceSpinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.district_spinner, "field 'districtSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    provinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_avatar, "field 'rltAvatar' and method 'onViewClicked'");
    // Stored with no castView, so no type check is made for this view.
    target.rltAvatar = view;
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // Fails fast on a repeated unbind instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the activity no longer needs them.
    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.ivImg = null;
    target.nickname = null;
    target.realName = null;
    target.wxNumber = null;
    target.sexSpinner = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.districtSpinner = null;
    target.button = null;
    target.tvProvince = null;
    target.ivAvatar = null;
    target.ivClose = null;
    target.rltAvatar = null;

    // Removing the listeners drops their captured reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
  }
}
