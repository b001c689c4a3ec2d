/*
 * Wires ReceivableActivity's annotated fields and its onViewClicked handler to views found under a
 * source view, and undoes that wiring in unbind. Required lookups fail when an id is missing or
 * has the wrong type. The four clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivableActivity_ViewBinding implements Unbinder {
    private ReceivableActivity target;

    private View view7f0904a9;

    private View view7f09046e;

    private View view7f090483;

    private View view7f090226;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public ReceivableActivity_ViewBinding(ReceivableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivableActivity_ViewBinding(final ReceivableActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
        // tv_pay_type is both a bound field and a click source, so one lookup feeds both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
        target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        view7f0904a9 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap opens a picker or the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStatistic = Utils.findRequiredViewAsType(source, R.id.statistics, "field 'tvStatistic'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_begin_time, "method 'onViewClicked'");
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "method 'onViewClicked'");
        view7f090483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivableActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled and listeners removed so the bindings no longer hold the activity or
        // its views.
        target.recycler = null;
        target.txtCenterTitle = null;
        target.tvPayType = null;
        target.tvStatistic = null;
        target.refreshLayout = null;

        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f090483.setOnClickListener(null);
        view7f090483 = null;
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
    }
}
