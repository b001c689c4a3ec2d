/*
 * Submits the login form with a seeded account or with bad credentials and checks where the app
 * ends up. Success must finish the form, start MainActivity and store a token. That main screen
 * must then hold five fragments in a fixed order with only the first one shown. A wrong password
 * or an unregistered mobile must leave the form open, show the server's own message, and start
 * nothing.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.content.Intent;
import android.widget.EditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.fragment.FragmentVideo;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;
import com.melrotix.hongma.mvp.ui.fragment.WebViewFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends AppTestBase {

    /**
     * Fills the fields directly and clicks, returning without waiting, so each caller waits for
     * the outcome it expects.
     */
    private LoginActivity login(String mobile, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edt_username)).setText(mobile);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void seededUserLogsInAndLandsOnMainWithFivePages() {
        LoginActivity activity = login("13800000001", "hm123456");
        waitFor("login", activity::isFinishing);
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A token is stored only on success; the wrong-password test checks it stays empty.
        assertFalse(MySPUtils.getToken().isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The pages are added after setup returns, so the check waits for at least five fragments.
        waitFor("five pages", () -> main.getSupportFragmentManager().getFragments().size() >= 5);
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // The order is web, web, video, web, me, and only the first page is visible.
        assertTrue(pages.get(0) instanceof WebViewFragment && pages.get(0).isVisible());
        assertTrue(pages.get(1) instanceof WebViewFragment && pages.get(1).isHidden());
        assertTrue(pages.get(2) instanceof FragmentVideo && pages.get(2).isHidden());
        assertTrue(pages.get(3) instanceof WebViewFragment && pages.get(3).isHidden());
        assertTrue(pages.get(4) instanceof MineFragment && pages.get(4).isHidden());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity activity = login("13800000001", "wrong-password");
        waitFor("the server's answer", () -> "账号或密码错误".equals(latestToast()));
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(activity));
        assertTrue(MySPUtils.getToken().isEmpty());
    }

    @Test
    public void unknownMobileShowsServerMessage() {
        LoginActivity activity = login("13900000000", "hm123456");
        waitFor("the server's answer", () -> "该手机号未注册".equals(latestToast()));
        assertFalse(activity.isFinishing());
    }
}
