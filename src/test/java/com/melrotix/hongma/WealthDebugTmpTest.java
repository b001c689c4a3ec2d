package com.melrotix.hongma;

import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.ActivityUtils;
import com.melrotix.hongma.mvp.ui.fragment.FragmentPerson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WealthDebugTmpTest extends AppTestBase {
    @Test
    public void debug() {
        FragmentPerson person = WealthScreens.loginToPerson();
        System.out.println("DBG top=" + ActivityUtils.getTopActivity() + " host=" + person.requireActivity());
        android.view.View v = person.requireView().findViewById(R.id.rl_waitreward);
        System.out.println("DBG view=" + v + " clickable=" + v.isClickable() + " hasOnClick=" + v.hasOnClickListeners());
        WealthScreens.tap(v);
        System.out.println("DBG act=" + shadowOf(person.requireActivity()).getNextStartedActivity() + " app=" + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
