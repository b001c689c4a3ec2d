package com.melrotix.hongma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyRecommendActivity;
import com.melrotix.hongma.mvp.ui.fragment.FragmentPerson;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a user does on the points, award, referral and income screens: log in, tap, read. */
public class WealthScreens {

    protected WealthScreens() {
    }

    /** Runs the main looper until the condition holds; a loaded machine's first request is slow. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 90000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (latest toast: " + AppTestBase.latestToast() + ")");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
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

    public static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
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

    /** Logs in with the seeded user 13800000001 from the launcher screen: the main screen. */
    public static MainActivity login() {
        return login("13800000001", "hm123456");
    }

    /** Logs in from the launcher screen: the main screen, its five tab pages added. */
    public static MainActivity login(String mobile, String password) {
        // The utils library keeps the first test's application and its activities in static
        // fields; the app starts screens from its top activity, which must be this test's.
        Utils.init(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A token from an earlier login in the test opens the main screen at once; typing and
        // tapping as well would start a second main screen whenever that answer came.
        if (!login.isFinishing()) {
            type(login, R.id.edt_username, mobile);
            type(login, R.id.edt_password, password);
            login.findViewById(R.id.btn_login).performClick();
            await("login", login::isFinishing);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestBase.nextStarted(login)).setup().get();
        await("the main screen", () -> main.getSupportFragmentManager().getFragments().size() >= 5);
        return main;
    }

    /** Logs in and taps the "我的" tab: its page. */
    public static MineFragment loginToMine() {
        MainActivity main = login();
        tap(main.findViewById(R.id.btn_me));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** "我的" page, "我的推荐" once the page has the user's info: the referral hub. */
    public static MyRecommendActivity loginToRecommend() {
        return openRecommend(loginToMine());
    }

    public static MyRecommendActivity openRecommend(MineFragment mine) {
        // The layout shows "昵称" until the user's info arrives.
        await("the user's info", () -> text(mine.requireView(), R.id.tv_name).equals("张三"));
        tapMineCell(mine, "我的推荐");
        return next(mine.requireActivity(), MyRecommendActivity.class);
    }

    /**
     * Taps the cell of the "我的" page's grid that shows the text. The cell is found and tapped
     * with no looper turn between: an answer arriving in between lays the grid out again at the
     * window's size and recycles the cell.
     */
    public static void tapMineCell(MineFragment mine, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView grid = mine.requireView().findViewById(R.id.rv_content);
        row(grid, 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (Arrays.asList(shown(cell).split("\n")).contains(text)) {
                cell.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    /**
     * Logs in, then shows FragmentPerson, which nothing in the app creates, in an activity of its
     * own.
     */
    public static FragmentPerson loginToPerson() {
        login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentPerson person = FragmentPerson.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, person).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return person;
    }

    /** Starts the activity the app asked for from the screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = AppTestBase.nextStarted(from);
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
