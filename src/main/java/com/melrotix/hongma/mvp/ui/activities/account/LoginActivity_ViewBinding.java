/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up the
 * two input fields and five clickable views under the given root and routes each click to
 * onViewClicked, which tells them apart by view id. unbind reverses every assignment and listener
 * so the activity and views can be released, and it may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View btnLoginView;
    private View registerAccountView;
    private View forgetPwdView;
    private View protocolView;
    private View privacyView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity activity) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
        // layout change shows up at bind time rather than as a null field later.
        target.edtUsername = Utils.findRequiredViewAsType(view, R.id.edt_username, "field 'edtUsername'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(view, R.id.edt_password, "field 'edtPassword'", EditText.class);

        btnLoginView = Utils.findRequiredView(view, R.id.btn_login, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, before onViewClicked applies its own CheckDoubleClick guard.
        btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        registerAccountView = Utils.findRequiredView(view, R.id.txt_register_account, "method 'onViewClicked'");
        registerAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        forgetPwdView = Utils.findRequiredView(view, R.id.txt_forget_pwd, "method 'onViewClicked'");
        forgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        protocolView = Utils.findRequiredView(view, R.id.tv_protocol, "method 'onViewClicked'");
        protocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        privacyView = Utils.findRequiredView(view, R.id.tv_privacy, "method 'onViewClicked'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edtUsername = null;
        target.edtPassword = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, which
        // they capture as target.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        registerAccountView.setOnClickListener(null);
        registerAccountView = null;

        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;

        protocolView.setOnClickListener(null);
        protocolView = null;

        privacyView.setOnClickListener(null);
        privacyView = null;
    }

}
