/*
 * Logs in as a video account, starts AddVideoActivity directly, and checks that its WebView loads
 * the backend's video/h5/4 page.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.VideoScreens;
import com.melrotix.hongma.mvp.ui.fragment.VideoTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The add-video page is the H5 page the server names (nothing in the app starts it). */
public class AddVideoActivityTest extends VideoTestBase {

    @Test
    public void showsTheServersAddVideoPage() {
        VideoScreens.login("13800000002", "hm654321");
        AddVideoActivity screen = Robolectric.buildActivity(AddVideoActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // The test waits only until any URL has loaded and then compares it exactly, so a wrong
        // page fails at once instead of timing out.
        waitFor("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(backend.baseUrl() + "video/h5/4", shadowOf(web).getLastLoadedUrl());
    }
}
