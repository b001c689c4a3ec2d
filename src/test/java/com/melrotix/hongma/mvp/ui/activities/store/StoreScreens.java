package com.melrotix.hongma.mvp.ui.activities.store;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

/** The store screens as a user reaches them: log in as 13800000001, "我的" page, "我的店铺". */
public final class StoreScreens extends WealthScreens {

    private StoreScreens() {
    }

    /** "我的店铺" on the "我的" page: the list of my stores, loaded. */
    public static StoreActivity myStores() {
        MineFragment mine = loginToMine();
        tapMineCell(mine, "我的店铺");
        StoreActivity stores = next(mine.requireActivity(), StoreActivity.class);
        RecyclerView list = stores.findViewById(R.id.recycler);
        AppTestBase.waitFor("my stores", () -> rows(list) > 0);
        return stores;
    }

    /** The dashboard of my store in the row, with its detail loaded. */
    public static StoreControllerActivity dashboard(int position) {
        StoreActivity stores = myStores();
        tap(row(stores.findViewById(R.id.recycler), position).findViewById(R.id.controller));
        return loaded(next(stores, StoreControllerActivity.class));
    }

    public static StoreControllerActivity loaded(StoreControllerActivity dashboard) {
        AppTestBase.waitFor("the store detail", () -> text(dashboard, R.id.txt_store_name).length() > 0);
        return dashboard;
    }

    /** Types into the dialog's first input and taps its button with the text. */
    public static void answer(Dialog dialog, String input, String button) {
        View root = dialog.getWindow().getDecorView();
        find(root, EditText.class, null).setText(input);
        tap(find(root, Button.class, button));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
