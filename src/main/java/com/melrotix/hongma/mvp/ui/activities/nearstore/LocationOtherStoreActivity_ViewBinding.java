/*
 * Looks up LocationOtherStoreActivity's view fields under a root view and attaches debounced click
 * listeners that all call onViewClicked. img_back_prev_level and both dialog buttons are bound as
 * fields and as click targets, while btn_location only gets a listener. unbind nulls the
 * activity's fields and detaches every listener. Fields stay null until the constructor runs and
 * become null again after unbind, which may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.melrotix.hongma.R;

public class LocationOtherStoreActivity_ViewBinding implements Unbinder {
  private LocationOtherStoreActivity target;

  /**
   * Kept only for unbind; btnLocationView has no matching field on the activity.
   */
  private View imgBackPrevLevelView;
  private View dialogSearchBtnView;
  private View dialogBackBtnView;
  private View btnLocationView;

  public LocationOtherStoreActivity_ViewBinding(LocationOtherStoreActivity target) {
    // Uses the decor view as root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LocationOtherStoreActivity_ViewBinding(final LocationOtherStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView raises an error naming the field
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    // The activity calls onCreate on this map view in its own onCreate, so this binding has to
    // happen first.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.dialog_serach_btn_search, "field 'dialogSerachBtnSearch' and method 'onViewClicked'");
    target.dialogSerachBtnSearch = Utils.castView(view, R.id.dialog_serach_btn_search, "field 'dialogSerachBtnSearch'", Button.class);
    dialogSearchBtnView = view;
    // Clicks from these four views all reach onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_serach_btn_back, "field 'dialogSerachBtnBack' and method 'onViewClicked'");
    target.dialogSerachBtnBack = Utils.castView(view, R.id.dialog_serach_btn_back, "field 'dialogSerachBtnBack'", Button.class);
    dialogBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchMapsBar = Utils.findRequiredViewAsType(source, R.id.search_maps_bar, "field 'searchMapsBar'", RelativeLayout.class);
    target.edtLocationSearch = Utils.findRequiredViewAsType(source, R.id.edt_location_search, "field 'edtLocationSearch'", EditText.class);
    target.reycler = Utils.findRequiredViewAsType(source, R.id.reycler, "field 'reycler'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.clChouti = Utils.findRequiredViewAsType(source, R.id.cl_chouti, "field 'clChouti'", LinearLayout.class);
    // Listener only: the activity declares no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationOtherStoreActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.map = null;
    target.dialogSerachBtnSearch = null;
    target.dialogSerachBtnBack = null;
    target.searchMapsBar = null;
    target.edtLocationSearch = null;
    target.reycler = null;
    target.bottomSheet = null;
    target.clChouti = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    dialogSearchBtnView.setOnClickListener(null);
    dialogSearchBtnView = null;
    dialogBackBtnView.setOnClickListener(null);
    dialogBackBtnView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
  }
}
