/*
 * A DialogFragment with a fluent builder. Callers supply a content view, fill texts, colours and
 * click listeners by id, set size ratios, gravity and cancel rules, then show it. Settings wait in
 * fields until onCreateDialog wraps the view in an AppCompatDialog and onStart sizes and places
 * its window. Cancel and dismiss events reach the fragment first and are then passed to the
 * caller's listeners. Two static helpers build a loading dialog and a single-button alert.
 */
package com.melrotix.hongma.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.melrotix.hongma.R;

/**
 * 自定义Dialog
 */
public class MyDialog extends DialogFragment {
    /**
     * Content view; every text, visibility and button setter does nothing while this is null, so
     * view(...) must be called first.
     */
    private View mView;
    /**
     * Fraction of screen width; a value of 0 or less leaves the width set by the style.
     */
    private float mWidthRatio = 0.70F;
    private float mHeightRatio;//高度比例，默认不设置
    /**
     * Passed to the window in onStart; 0 unless setGrivity is called.
     */
    private int mGrivity;//显示的位置

    /**
     * Read only in onCreateDialog, so it must be set before showing.
     */
    private boolean isCanceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener mDismissListener;
    private DialogInterface.OnCancelListener mCancelListener;

    public static MyDialog newInstance() {
        return new MyDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after its activity was recreated, the fragment has lost its view and listeners,
        // so it closes instead of showing an empty dialog.
        if (savedInstanceState != null && mView == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (getActivity() != null) {
            dialog = new AppCompatDialog(getActivity(), R.style.CustomDialogStyle);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // DialogFragment puts its own listeners on the dialog after this method returns, so
            // these two are replaced; onCancel and onDismiss below hand the events on.
            dialog.setOnDismissListener(mDismissListener == null ? this : mDismissListener);
            dialog.setOnCancelListener(mCancelListener == null ? this : mCancelListener);
            // Without a view the dialog shows no content.
            if (mView != null) {
                dialog.setContentView(mView);
            }
            return dialog;
        }
        // Reached only when the fragment has no activity.
        return super.onCreateDialog(savedInstanceState);
    }

    /** DialogFragment listens to the dialog itself, and hands each event on to the caller's listener. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Runs on every fragment start, so gravity and size are reapplied each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(mGrivity);
                if (mWidthRatio > 0 || mHeightRatio > 0) {
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    if (mWidthRatio > 0) {
                        // Example: 1080 px width × 0.70 gives lp.width 756.
                        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * mWidthRatio);
                    }
                    if (mHeightRatio > 0) {
                        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * mHeightRatio);
                    }
                    dialogWindow.setAttributes(lp);
                }
            }
        }
    }

    /**
     * Returns this so a chain can keep the dialog reference after showing.
     */
    public MyDialog showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
        return this;
    }

    public MyDialog showDialog(FragmentTransaction ft, String tag) {
        show(ft, tag);
        return this;
    }

    /**
     * Inflated with the top activity from ActivityUtils and no parent, so the layout root's
     * layout_ attributes are not applied.
     */
    public MyDialog view(@LayoutRes int resId) {
        mView = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(resId, null);
        return this;
    }

    public MyDialog view(View view) {
        mView = view;
        return this;
    }

    /**
     * An id missing from mView makes findViewById return null, and the call then throws.
     */
    public MyDialog visibility(@IdRes int textId, boolean isVisibility) {
        if (mView != null) {
            View textView = mView.findViewById(textId);
            textView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public MyDialog content(@IdRes int textId, CharSequence charSequence) {
        return content(textId, -1, charSequence);
    }

    /**
     * Uses the same path as content, so a title is just another TextView filled by id.
     */
    public MyDialog title(@IdRes int textId, CharSequence charSequence) {
        return content(textId, -1, charSequence);
    }

    public MyDialog content(@IdRes int textId, @StringRes int stringId) {
        return content(textId, -1, ActivityUtils.getTopActivity().getString(stringId));
    }

    /**
     * Null text keeps the current text; a colour of -1 keeps the current colour.
     */
    public MyDialog content(@IdRes int textId, @ColorInt int textColor, CharSequence charSequence) {
        if (mView != null) {
            TextView text = mView.findViewById(textId);
            if (charSequence != null) {
                text.setText(charSequence);
            }
            if (textColor != -1) {
                text.setTextColor(textColor);
            }
        }
        return this;
    }

    public MyDialog button(@IdRes int buttonId, View.OnClickListener clickListener) {
        return button(buttonId, null, -1, clickListener);
    }

    public MyDialog button(@IdRes int buttonId, CharSequence charSequence, View.OnClickListener clickListener) {
        return button(buttonId, charSequence, -1, clickListener);
    }

    public MyDialog button(@IdRes int buttonId, @StringRes int stringId, View.OnClickListener clickListener) {
        return button(buttonId, ActivityUtils.getTopActivity().getString(stringId), -1, clickListener);
    }

    public MyDialog button(@IdRes int buttonId, @StringRes int stringId, @ColorInt int textColor, View.OnClickListener clickListener) {
        return button(buttonId, ActivityUtils.getTopActivity().getString(stringId), textColor, clickListener);
    }

    /**
     * Null text, colour -1 and a null listener each leave that part of the view unchanged.
     */
    public MyDialog button(@IdRes int ButtonId, CharSequence charSequence, @ColorInt int textColor, View.OnClickListener clickListener) {
        if (mView != null) {
            TextView text = mView.findViewById(ButtonId);
            if (charSequence != null) {
                text.setText(charSequence);
            }
            if (textColor != -1) {
                text.setTextColor(textColor);
            }
            if (clickListener != null) {
                text.setOnClickListener(clickListener);
            }
        }
        return this;
    }

    /**
     * Pass 0 or less to keep the style's width, as showLoadingDialog does with -1.
     */
    public MyDialog setWithRatio(float widthRatio) {
        this.mWidthRatio = widthRatio;
        return this;
    }

    public MyDialog setHeightRatio(float heightRatio) {
        this.mHeightRatio = heightRatio;
        return this;
    }

    public MyDialog setGrivity(int grivity) {
        this.mGrivity = grivity;
        return this;
    }

    public MyDialog disallowCanceledOnTouchOutside() {
        isCanceledOnTouchOutside = false;
        return this;
    }

    /**
     * Blocks both the back key and outside touches from cancelling.
     */
    public MyDialog disallowCancel() {
        setCancelable(false);
        return this;
    }

    /**
     * A null listener is ignored.
     */
    public MyDialog addOnViewClickedListener(@IdRes int viewId, View.OnClickListener listener) {
        if (mView != null && listener != null) {
            mView.findViewById(viewId).setOnClickListener(listener);
        }
        return this;
    }

    public MyDialog setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        // Called after the fragment's own cancel handling.
        mCancelListener = cancelListener;
        return this;
    }

    /**
     * Called after the fragment's own dismiss handling in onDismiss.
     */
    public MyDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    /**
     * 显示加载框
     */
    public static MyDialog showLoadingDialog(FragmentActivity activity) {
        // Outside touches don't close the loading dialog but back still cancels it; the window
        // keeps the style's width.
        MyDialog dialog = newInstance();
        dialog.view(R.layout.dialog_loading)
                .disallowCanceledOnTouchOutside()
                .setWithRatio(-1)
                .show(activity.getSupportFragmentManager(), "loadingDialog");
        return dialog;
    }

    /**
     * 显示一个按钮的Dialog提示框
     *
     * @param content  内容
     */
    public static MyDialog showSigleBtDialog(FragmentActivity activity, String content, View.OnClickListener clickListener) {
        // The alert can't be cancelled by back or outside touch, so closing it is left to the
        // click listener or the caller through the returned dialog.
        MyDialog dialog = newInstance()
               .view(R.layout.dialog_alert_single_bt)
               .content(R.id.tv_msg_dialog_alert_single_bt, content)
               .button(R.id.bt_dialog_alert_single_bt, clickListener)
               .disallowCancel();

        dialog.showDialog(activity.getSupportFragmentManager(), "SigleBtDialog");
        return dialog;
    }

}
