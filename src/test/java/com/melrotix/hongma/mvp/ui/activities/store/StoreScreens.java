package com.melrotix.hongma.mvp.ui.activities.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

/** The store screens as a user reaches them: log in as 13800000001, "我的" page, "我的店铺". */
public final class StoreScreens {

    private StoreScreens() {
    }

    /** Logs in with the seeded user 13800000001 from the launcher screen: the main screen. */
    public static MainActivity login() {
        Utils.init(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, "13800000001");
        type(login, R.id.edt_password, "hm123456");
        login.findViewById(R.id.btn_login).performClick();
        AppTestBase.waitFor("login", login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestBase.nextStarted(login)).setup().get();
        AppTestBase.waitFor("the main screen", () -> main.getSupportFragmentManager().getFragments().size() >= 5);
        return main;
    }

    /** Logs in and taps the "我的" tab: its page. */
    public static MineFragment loginToMine() {
        MainActivity main = login();
        tap(main.findViewById(R.id.btn_me));
        return (MineFragment) main.getSupportFragmentManager().getFragments().get(4);
    }

    /** The cell of the "我的" page's grid that shows the text. */
    public static View mineCell(MineFragment mine, String text) {
        RecyclerView grid = mine.requireView().findViewById(R.id.rv_content);
        row(grid, 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Arrays.asList(shown(grid.getChildAt(i)).split("\n")).contains(text)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + text);
    }

    /** Taps after the double-click guard's half second has passed. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** All the shown texts of a view, one a line. */
    public static String shown(View view) {
        return AppTestBase.texts(view, new StringBuilder()).toString();
    }

    /** The list laid out on a phone-sized screen; its row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** "我的店铺" on the "我的" page: the list of my stores, loaded. */
    public static StoreActivity myStores() {
        MineFragment mine = loginToMine();
        tap(mineCell(mine, "我的店铺"));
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

    /**
     * The activity the app asked to start next: ActivityUtils starts from whichever activity it
     * holds as the top one, so every activity it knows is asked too.
     */
    public static Intent started(Activity from) {
        Intent intent = AppTestBase.nextStarted(from);
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (intent == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        return intent;
    }

    /** Starts the activity the app asked for from the screen. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types into the dialog's first input and taps its button with the text. */
    public static void answer(Dialog dialog, String input, String button) {
        View root = dialog.getWindow().getDecorView();
        find(root, EditText.class, null).setText(input);
        tap(find(root, Button.class, button));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((android.widget.TextView) view).getText().toString()))) {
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
