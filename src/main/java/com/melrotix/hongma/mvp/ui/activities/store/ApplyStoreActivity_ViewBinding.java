/*
 * Connects ApplyStoreActivity's layout to its fields and click handler. The constructor looks up
 * each required view by id under a root view, stores it on the activity, and attaches debounced
 * click listeners that forward to onViewClicked. Three clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after it nulls the activity's
 * references. Unbind may run only once per binding.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import org.angmarch.views.NiceSpinner;

public class ApplyStoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private ApplyStoreActivity target;

    private View imgBackPrevLevelView;
    private View tvProvinceView;
    /**
     * Kept only so unbind can remove its listener, because the activity has no field for the
     * submission view.
     */
    private View submissionView;

    public ApplyStoreActivity_ViewBinding(ApplyStoreActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyStoreActivity_ViewBinding(final ApplyStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with the field description
        // if it is not.
        target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
        imgBackPrevLevelView = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields need no listener, so findRequiredViewAsType finds and casts each of them in
        // one step.
        target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
        target.industrySpinner = Utils.findRequiredViewAsType(source, R.id.industry_spinner, "field 'industrySpinner'", NiceSpinner.class);
        target.regionSpinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'regionSpinner'", NiceSpinner.class);
        target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.province_spinner, "field 'provinceSpinner'", NiceSpinner.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", NiceSpinner.class);
        target.logoPhoto = Utils.findRequiredViewAsType(source, R.id.logoPhoto, "field 'logoPhoto'", RecyclerView.class);
        target.storephoto = Utils.findRequiredViewAsType(source, R.id.storephoto, "field 'storephoto'", RecyclerView.class);
        target.sellerName = Utils.findRequiredViewAsType(source, R.id.sellerName, "field 'sellerName'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.BusinessTime = Utils.findRequiredViewAsType(source, R.id.BusinessTime, "field 'BusinessTime'", EditText.class);
        target.sellerBrief = Utils.findRequiredViewAsType(source, R.id.sellerBrief, "field 'sellerBrief'", EditText.class);
        target.recyclerLayout=Utils.findRequiredViewAsType(source,R.id.linear_recycler,"field 'recyclerLayout'",LinearLayout.class);
        // tvProvince is both a field and a click source, so it follows the same find, cast,
        // remember and listen order as the back button.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        tvProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view only has a click handler, so it is found but never cast or assigned to
        // the activity.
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
    public void unbind() {
        ApplyStoreActivity target = this.target;
        // A second unbind call stops here rather than dereferencing the listener views, which were
        // already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind call hit the check above.
        this.target = null;

        target.imgBackPrevLevel = null;
        target.txtCenterTitle = null;
        target.industrySpinner = null;
        target.regionSpinner = null;
        target.provinceSpinner = null;
        target.citySpinner = null;
        target.logoPhoto = null;
        target.storephoto = null;
        target.sellerName = null;
        target.mobile = null;
        target.realName = null;
        target.etRecommend = null;
        target.percent = null;
        target.address = null;
        target.BusinessTime = null;
        target.sellerBrief = null;
        target.recyclerLayout=null;
        target.tvProvince = null;

        // Removing the listeners means these views no longer hold anonymous classes that reference
        // the activity.
        imgBackPrevLevelView.setOnClickListener(null);
        imgBackPrevLevelView = null;
        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;
        submissionView.setOnClickListener(null);
        submissionView = null;
    }
}
