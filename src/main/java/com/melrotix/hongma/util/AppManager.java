/*
 * Keeps open activities in a static stack so any caller can read the topmost one or finish chosen
 * ones. pushActivity adds to the top and currentActivity reads it, while the pop methods call
 * finish on each chosen activity and then remove it from the stack. The stack is created on the
 * first push, so until then currentActivity returns null.
 */
package com.melrotix.hongma.util;

import android.app.Activity;

import com.facebook.stetho.common.LogUtil;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {
    /**
     * Static, so every caller shares it; the last pushed entry is the current activity.
     */
    private static Stack<Activity> stack; // 实现一个栈，去管理所有Activity的生命周期

    private static AppManager appManager;

    /**
     * 单例模式
     **/
    public static AppManager getAppManager() {
        if (appManager == null)
            appManager = new AppManager();
        return appManager;
    }

    public Activity currentActivity() {
        if (stack == null || stack.size() == 0)
            return null;
        Activity activity = stack.lastElement();
        LogUtil.v("get current activity:" + activity.getClass().getSimpleName());
        return activity;
    }

    public void pushActivity(Activity activity) {
        if (stack == null)
            stack = new Stack<>();
        LogUtil.v("push stack activity:" + activity.getClass().getSimpleName());
        stack.add(activity);
    }

    public void popActivity(Activity activity) {

        if (activity != null) {
            activity.finish();
            LogUtil.v("remove current activity:" + activity.getClass().getSimpleName());
            stack.remove(activity);
        }
    }

    /**
     * Finishes only the first match counted from the bottom, breaking right away so the loop does
     * not go on over the stack it just changed.
     */
    public void popActivity(Class<?> cls) {
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                popActivity(activity);
                break;
            }
        }
    }

    public void popAllActivityExceptMain(Class mainActivity) {
        if (stack == null || stack.size() == 0)
            return;
        // iterate over a copy, popActivity removes entries from the stack
        for (Activity activity : new ArrayList<>(stack)) {
            if (!activity.getClass().equals(mainActivity)) {
                popActivity(activity);
            }
        }
    }
}
