/*
 * Butter Knife view binding for FaceCareActivity: the constructor finds every widget the activity
 * uses in the given root view, stores each in its field, and routes clicks from seven views to the
 * activity's single onViewClicked method. unbind nulls those fields and detaches every click
 * listener, and it may run only once. A required view that is missing from the layout or has the
 * wrong type makes the lookup throw, so layout ids and field types must change together.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class FaceCareActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind, and a null value marks the binding as already released.
     */
    private FaceCareActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View ivSwitchView;
    private View ivSubtractView;
    private View ivAddView;
    private View imgBackPrevLevelView;
    private View lltFunction1View;
    private View lltFunction2View;
    private View lltFunction3View;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set.
     */
    public FaceCareActivity_ViewBinding(FaceCareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceCareActivity_ViewBinding(final FaceCareActivity target, View view) {
        this.target = target;


        // The description string passed with each lookup appears in the error message if the view
        // is absent or of another type.
        target.tvBluetooth = Utils.findRequiredViewAsType(view, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
        target.tvConnectTime = Utils.findRequiredViewAsType(view, R.id.tv_connect_time, "field 'tvConnectTime'", TextView.class);
        target.txtCenterTitle = Utils.findRequiredViewAsType(view, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);

        // Paired left and right progress bars, with matching text views bound further down.
        target.progressLeft = Utils.findRequiredViewAsType(view, R.id.progress_left, "field 'progressLeft'", ProgressBar.class);
        target.progressRight = Utils.findRequiredViewAsType(view, R.id.progress_right, "field 'progressRight'", ProgressBar.class);

        // Bound as plain ViewGroup, so the layout may use any container type for these ids.
        target.rltRoot = Utils.findRequiredViewAsType(view, R.id.rlt_root, "field 'rltRoot'", ViewGroup.class);
        target.rltToolbar = Utils.findRequiredViewAsType(view, R.id.rlt_toolbar, "field 'rltToolbar'", ViewGroup.class);

        // Bound as a field only, and no listener is attached to it here.
        target.sbLevel = Utils.findRequiredViewAsType(view, R.id.sb_level, "field 'sbLevel'", SeekBar.class);

        target.tvlevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tvlevel'", TextView.class);

        target.tvProgressLeft = Utils.findRequiredViewAsType(view, R.id.tv_progress_left, "field 'tvProgressLeft'", TextView.class);
        target.tvProgressRight = Utils.findRequiredViewAsType(view, R.id.tv_progress_right, "field 'tvProgressRight'", TextView.class);

        target.rvSchema = Utils.findRequiredViewAsType(view, R.id.rv_schema, "field 'rvSchema'", RecyclerView.class);

        // Views that are both fields and click targets are looked up once and cast, so the field
        // and the listener share one view instance.
        View view2 = Utils.findRequiredView(view, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
        target.ivSwitch = Utils.castView(view2, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        ivSwitchView = view2;
        // Every listener calls the same onViewClicked, which therefore has to tell views apart by
        // id. The debouncing wrapper suppresses rapid repeat taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.iv_subtract, "field 'ivSubtract' and method 'onViewClicked'");
        target.ivSubtract = Utils.castView(view3, R.id.iv_subtract, "field 'ivSubtract'", ImageView.class);
        ivSubtractView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view4, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The function icons and labels are fields only, and their click targets are the
        // llt_function containers bound below.
        target.ivFunction1 = Utils.findRequiredViewAsType(view, R.id.iv_function1, "field 'ivFunction1'", ImageView.class);
        target.ivFunction2 = Utils.findRequiredViewAsType(view, R.id.iv_function2, "field 'ivFunction2'", ImageView.class);
        target.ivFunction3 = Utils.findRequiredViewAsType(view, R.id.iv_function3, "field 'ivFunction3'", ImageView.class);

        target.tvFunction1 = Utils.findRequiredViewAsType(view, R.id.tv_function1, "field 'tvFunction1'", TextView.class);
        target.tvFunction2 = Utils.findRequiredViewAsType(view, R.id.tv_function2, "field 'tvFunction2'", TextView.class);
        target.tvFunction3 = Utils.findRequiredViewAsType(view, R.id.tv_function3, "field 'tvFunction3'", TextView.class);

        target.ivMusic = Utils.findRequiredViewAsType(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);

        target.ivType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'ivType'", ImageView.class);

        // The back button and the three function containers are click targets with no field, and
        // each view is kept for unbind.
        View view5 = Utils.findRequiredView(view, R.id.img_back_prev_level, "method 'onViewClicked'");
        imgBackPrevLevelView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.llt_function1, "method 'onViewClicked'");
        lltFunction1View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.llt_function2, "method 'onViewClicked'");
        lltFunction2View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.llt_function3, "method 'onViewClicked'");
        lltFunction3View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and cleared before the fields are reset, so a second unbind throws
        // instead of running twice.
        FaceCareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each bound field is set back to null, dropping the activity's references to its views.
        target.tvBluetooth = null;
        target.tvConnectTime = null;
        target.txtCenterTitle = null;


        target.progressLeft = null;
        target.progressRight = null;

        target.rltRoot = null;
        target.rltToolbar = null;
        target.sbLevel = null;
        target.tvlevel = null;

        target.tvProgressLeft = null;
        target.tvProgressRight = null;

        target.rvSchema = null;

        target.ivSwitch = null;
        target.ivSubtract = null;
        target.ivAdd = null;
        target.ivFunction1 = null;
        target.ivFunction2 = null;
        target.ivFunction3 = null;

        target.tvFunction1 = null;
        target.tvFunction2 = null;
        target.tvFunction3 = null;

        target.ivMusic = null;

        target.ivType = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the released activity.
        ivSwitchView.setOnClickListener(null);
        ivSwitchView = null;
        ivSubtractView.setOnClickListener(null);
        ivSubtractView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        imgBackPrevLevelView.setOnClickListener(null);
        imgBackPrevLevelView = null;
        lltFunction1View.setOnClickListener(null);
        lltFunction1View = null;
        lltFunction2View.setOnClickListener(null);
        lltFunction2View = null;
        lltFunction3View.setOnClickListener(null);
        lltFunction3View = null;
    }
}
