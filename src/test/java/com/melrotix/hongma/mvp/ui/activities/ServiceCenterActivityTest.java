/*
 * Drives the titled web-page screen from two real entry points, the "me" page's service row and
 * the login screen's protocol and privacy links, and also checks the separate demo page. No
 * rendered content is examined. Each check instead reads what the page's web view was last asked
 * to load, through its Robolectric shadow, and compares the title text with either the loaded
 * address or the HTML passed as data. Because pages load after the screen opens, address checks
 * wait for a recorded URL before comparing.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static com.melrotix.hongma.WealthScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/**
 * WB2, WB3, WB11: the titled page showing given HTML, a given address or the customer-service
 * page; and the fixed demo page. The X5 view falls back to the system web view here, whose shadow
 * records what was loaded.
 */
public class ServiceCenterActivityTest extends AppTestBase {

    /**
     * Returns the recording shadow of the first web view under flt_container. Assertions can then
     * read the last URL or the last data-with-base-URL call the page received.
     */
    private static ShadowWebView page(ServiceCenterActivity activity) {
        WebView view = findWebView(activity.findViewById(R.id.flt_container));
        return shadowOf(view);
    }

    /**
     * Depth-first search: a web view is returned as itself, a group's children are searched in
     * order and the first hit wins, and any other leaf yields null.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Title text is read from txt_center_title, the field every entry point fills with a different
     * caption.
     */
    private static String title(ServiceCenterActivity activity) {
        return WealthScreens.text(activity, R.id.txt_center_title);
    }

    @Test
    public void customerServiceFromMyPageShowsTheServicePage() {
        MineFragment mine = WealthScreens.loginToMine();
        tap(mine.requireView().findViewById(R.id.llt_service));
        ServiceCenterActivity service = WealthScreens.next(mine.requireActivity(), ServiceCenterActivity.class);
        assertEquals("客服中心", title(service));
        // The address is recorded only once the page starts loading, so comparing straight away
        // could still see null.
        waitFor("the service page", () -> page(service).getLastLoadedUrl() != null);
        // The expected address is the backend's base URL with "h5/page/service.html" appended.
        assertEquals(backend.baseUrl() + "h5/page/service.html", page(service).getLastLoadedUrl());

        // The back arrow must finish the screen rather than just hide the page.
        tap(service.findViewById(R.id.img_back_prev_level));
        assertTrue(service.isFinishing());
    }

    @Test
    public void theLoginScreenShowsTheProtocolAsHtmlAndThePrivacyPolicyByAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_protocol));
        // The started intent is captured and the screen is built from it, so the protocol extras
        // become the new screen's own intent.
        Intent started = waitForStarted("the protocol", login);
        assertEquals(ServiceCenterActivity.class.getName(), started.getComponent().getClassName());
        ServiceCenterActivity protocol = Robolectric.buildActivity(ServiceCenterActivity.class, started).setup().get();
        assertEquals("协议", title(protocol));
        ShadowWebView.LoadDataWithBaseURL html = page(protocol).getLastLoadDataWithBaseURL();
        // The protocol arrives as HTML data rather than an address; the failure message prints the
        // actual data for diagnosis.
        assertTrue(html.data, html.data.startsWith("<html><body><html><body><h3>用户协议</h3>"));
        assertEquals("text/html", html.mimeType);
        // A data load must record no URL, which separates this path from the address path.
        assertEquals(null, page(protocol).getLastLoadedUrl());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again.findViewById(R.id.tv_privacy));
        ServiceCenterActivity privacy = WealthScreens.next(again, ServiceCenterActivity.class);
        assertEquals("隐私政策", title(privacy));
        // For the privacy policy, the "content" extra is itself the address and must be loaded
        // unchanged.
        assertEquals(privacy.getIntent().getStringExtra("content"), page(privacy).getLastLoadedUrl());
    }

    @Test
    public void theDemoPageShowsItsFixedPictures() {
        webViewTestActivity demo = Robolectric.buildActivity(webViewTestActivity.class).setup().get();
        // The demo page's web view has its own id, so no search through a container is needed.
        ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) demo.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals(null, html.baseUrl);
        List<String> pictures = new ArrayList<>();
        // The image getter records each img source and returns null, so the list ends up holding
        // one entry per image tag in the loaded HTML.
        Html.fromHtml(html.data, Html.FROM_HTML_MODE_LEGACY, source -> {
            pictures.add(source);
            return null;
        }, null);
        assertEquals(14, pictures.size());
    }
}
