/*
 * Checks LoginActivity's work other than the login form itself: skipping the form on a usable
 * stored token, opening the agreement and privacy pages, and resetting a password by SMS code.
 * Stored login state in MySPUtils outlives each launched screen. Tests therefore log in and finish
 * first, then change the stored token or its time and launch again to see how start-up reacts. The
 * reset test ends by logging in with the new password, proving the change reached the backend.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.login;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static com.melrotix.hongma.WealthScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.ServiceCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start screen's own jobs besides logging in and registering. */
public class AccountJobsTest extends AppTestBase {

    /**
     * setup runs the screen through creation and resume, so whatever it decides at start-up, such
     * as finishing early, can be asserted as soon as this returns.
     */
    private static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void validStoredTokenSkipsTheLoginForm() {
        // Logging in leaves a stored token; finishing that screen means only the new launch is
        // observed.
        login().finish();
        LoginActivity again = launch();
        assertTrue(again.isFinishing());
        MainActivity main = next(again, MainActivity.class);
        // the stored token still works: the "me" page gets my name
        tap(main.findViewById(R.id.btn_me));
        await("my name", () -> "张三".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void expiredOrClearedTokenKeepsTheLoginForm() {
        login().finish();
        // Overwriting the stored last-login time with an old timestamp makes the stored token
        // count as expired, so the form stays and nothing is started.
        MySPUtils.getUserSP().put("lastLogin", "2020-01-01 00:00:00");
        LoginActivity expired = launch();
        assertFalse(expired.isFinishing());
        assertNull(nextStarted(expired));

        // Clearing the token is the other way to keep the form, as after a logout.
        MySPUtils.clearToken();
        LoginActivity loggedOut = launch();
        assertFalse(loggedOut.isFinishing());
        assertNull(nextStarted(loggedOut));
    }

    @Test
    public void agreementAndPrivacyPagesOpen() {
        LoginActivity login = launch();
        tap(login.findViewById(R.id.tv_protocol));
        Intent agreement = waitForStarted("the agreement", login);
        // The agreement is sent with type 1 and HTML content holding its heading; the privacy page
        // below uses type 2.
        assertEquals(1, agreement.getIntExtra("type", 0));
        assertTrue(agreement.getStringExtra("content").contains("用户协议"));
        ServiceCenterActivity page = Robolectric.buildActivity(ServiceCenterActivity.class, agreement).setup().get();
        assertEquals("协议", text(page, R.id.txt_center_title));

        tap(login.findViewById(R.id.tv_privacy));
        ServiceCenterActivity privacy = next(login, ServiceCenterActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.txt_center_title));
        assertEquals(2, privacy.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogInWithIt() {
        LoginActivity login = launch();
        tap(login.findViewById(R.id.txt_forget_pwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);

        tap(forget.findViewById(R.id.requestSms));
        // Asking for a code with no mobile entered is refused locally with a prompt.
        assertEquals("请先输入电话号码", latestToast());

        type(forget, R.id.et_mobile_number, "13800000001");
        tap(forget.findViewById(R.id.requestSms));
        // The issued code comes back as a six-digit toast, and the wait ignores any toast that is
        // not exactly six digits.
        await("the code", () -> latestToast() != null && latestToast().matches("\\d{6}"));
        String code = latestToast();
        type(forget, R.id.edt_password, "new-pass1");
        type(forget, R.id.edt_again_password, "new-pass1");
        // A surely-wrong code is picked: 000001 if the real code is 000000, otherwise 000000.
        type(forget, R.id.edt_pwd_smscode, code.equals("000000") ? "000001" : "000000");
        tap(forget.findViewById(R.id.btn_resetPwd));
        await("a wrong code refused", () -> "验证码错误".equals(latestToast()));

        type(forget, R.id.edt_pwd_smscode, code);
        tap(forget.findViewById(R.id.btn_resetPwd));
        await("the reset", () -> "密码重置成功".equals(latestToast()));
        // A successful reset leaves this screen open.
        assertFalse(forget.isFinishing());

        LoginActivity again = launch();
        type(again, R.id.edt_username, "13800000001");
        type(again, R.id.edt_password, "new-pass1");
        tap(again.findViewById(R.id.btn_login));
        // The login screen finishing is the sign that the new password was accepted.
        await("login with the new password", again::isFinishing);
    }
}
