package com.melrotix.hongma.mvp.ui.fragment;

import com.blankj.utilcode.util.Utils;
import com.melrotix.hongma.AppTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The video and live tests' base. Each test runs a new application; the utilities that track the
 * top activity (for loading dialogs) would otherwise keep following the first test's one.
 */
public abstract class VideoTestBase extends AppTestBase {

    @Before
    public void followThisApplication() {
        Utils.init(RuntimeEnvironment.getApplication());
    }
}
