/*
 * Registers a new mobile, and resets a seeded account's password, using the SMS code that each
 * screen shows in a toast, then proves the credentials by logging in. requestCode clears old
 * toasts, taps the request button and strips a prefix to get the code. register fills the whole
 * form, lets a test swap in a wrong code, a share code or no consent, and clicks register without
 * waiting. Outcomes are then read from toasts and from whether the screen finished.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.app.Activity;

import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register and reset a password with the SMS code the backend issues, then log in. */
public class RegisterActivityTest extends AppTestBase {

    /** Asks for a code on the screen and reads it from the toast the screen shows. */
    private static String requestCode(Activity activity, String prefix) {
        // Clearing first stops a leftover toast that happens to share the prefix from being taken
        // as the code.
        ShadowToast.reset();
        activity.findViewById(R.id.requestSms).performClick();
        waitFor("the SMS code", () -> latestToast() != null && latestToast().startsWith(prefix));
        // The prefix is cut off; the reset screen's toast is the bare code, so it is called with
        // an empty prefix and the whole toast comes back.
        return latestToast().substring(prefix.length());
    }

    /**
     * The code is requested before the rest of the form is filled. Passing null for code submits
     * the code actually sent.
     */
    private RegisterActivity register(String mobile, String password, String code, String shareCode, boolean agree) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.telephone, mobile);
        String sent = requestCode(activity, "验证码：");
        type(activity, R.id.nickname, "王五");
        type(activity, R.id.password, password);
        type(activity, R.id.againpassword, password);
        type(activity, R.id.edt_smscode, code != null ? code : sent);
        type(activity, R.id.et_share_code, shareCode);
        // A click toggles the unchecked consent box, so one click when agree is true leaves it
        // ticked and no click leaves it clear.
        if (agree) {
            activity.findViewById(R.id.checkBox).performClick();
        }
        activity.findViewById(R.id.btn_register).performClick();
        return activity;
    }

    private void assertLogsIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, mobile);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // Login finishing and MainActivity being started together confirm that the credentials
        // were accepted.
        waitFor("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void registersWithTheSmsCodeAndLogsIn() {
        RegisterActivity activity = register("13912345678", "pass1234", null, "HM1", true);
        waitFor("registration", activity::isFinishing);
        assertEquals("恭喜您！ 注册成功", latestToast());
        assertLogsIn("13912345678", "pass1234");
    }

    @Test
    public void refusesWrongCodeTakenMobileUnknownShareCodeAndNoConsent() {
        // Without consent the refusal toast is asserted at once, with no wait, because it is
        // already shown when the click returns.
        RegisterActivity noConsent = register("13912345678", "pass1234", null, "", false);
        assertEquals("请阅读并同意协议!", latestToast());
        assertFalse(noConsent.isFinishing());

        // A seven-character value can never match a six-digit code.
        RegisterActivity wrongCode = register("13912345678", "pass1234", "000000x", "", true);
        waitFor("refusal", () -> "验证码错误".equals(latestToast()));
        assertFalse(wrongCode.isFinishing());

        // 13800000001 is the seeded account, so registering it again is refused.
        RegisterActivity taken = register("13800000001", "pass1234", null, "", true);
        waitFor("refusal", () -> "该手机号已注册".equals(latestToast()));
        assertFalse(taken.isFinishing());

        RegisterActivity unknownShare = register("13912345678", "pass1234", null, "NOPE", true);
        waitFor("refusal", () -> "推荐码不存在".equals(latestToast()));
        assertFalse(unknownShare.isFinishing());
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, R.id.et_mobile_number, "13800000001");
        String code = requestCode(activity, "");
        type(activity, R.id.edt_password, "newpass99");
        type(activity, R.id.edt_again_password, "newpass98");
        type(activity, R.id.edt_pwd_smscode, code);
        tap(activity.findViewById(R.id.btn_resetPwd));
        // The password mismatch is caught as soon as the button is tapped, before the code is
        // checked.
        assertEquals("两次输入的密码不一致", latestToast());
        type(activity, R.id.edt_again_password, "newpass99");
        activity.findViewById(R.id.btn_resetPwd).performClick();
        waitFor("reset", () -> "密码重置成功".equals(latestToast()));
        assertTrue(code.matches("\\d{6}"));
        assertLogsIn("13800000001", "newpass99");
    }
}
