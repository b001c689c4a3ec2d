package com.melrotix.hongma.dbgacct;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import android.widget.EditText;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AcctDbgTest extends AppTestBase {
    @Test
    public void dbg() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("hm123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) { waitFor("x", () -> true); }
        System.out.println("DBG fragments " + main.getSupportFragmentManager().getFragments());
    }
}
