/*
 * Checks the main screen's web tabs against the test backend: each tab loads the address returned
 * for its key, and the page talks to the app only through the bridge registered as callandroid.
 * The helper shop logs in and stores the MainActivity in main, which tab and the start checks
 * read. js calls the bridge by reflection, url reads the shadow's last loaded address, and get
 * fetches a page over HTTP. The tests cover the token hand-off, AndroidPay with each pay type and
 * bad requests, log-out, the two image uploads, the file chooser and back navigation.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.WealthScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.entity.WeixinPayEvent;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.AllOrderActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreControllerActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreScreens;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ShopApi;
import backend.WebApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * WB1, WB4–WB10: the main screen's web tabs load the pages the backend names for their keys, and
 * a page's calls into the app go through the object it registered as "callandroid". The X5 core
 * can't load here, so the SDK falls back to the system web view, whose shadow records the loads.
 */
public class WebViewFragmentTest extends AppTestBase {

    /**
     * Set by shop; every test that uses tab, the main screen or nextStarted(main) must call shop
     * first.
     */
    private MainActivity main;

    @Before
    public void noQiniuLogUpload() {
        // Qiniu's log collector is told not to upload its logs while the tests run.
        com.qiniu.android.collect.Config.isUpload = false;
    }

    private WebViewFragment tab(int index) {
        // Reads the fragment manager's list by position, so the indexes depend on the order the
        // main screen adds its fragments. The tests use 0 as the shop tab, 1 as the merchant tab
        // and 3 as the store tab.
        return (WebViewFragment) main.getSupportFragmentManager().getFragments().get(index);
    }

    private static WebView page(WebViewFragment fragment) {
        // With the system fallback, the engine's view is an android.webkit.WebView, which the cast
        // needs and which shadowOf can inspect.
        return (WebView) fragment.x5WebView.getView();
    }

    /** Calls the method the page names on "callandroid", as the web view's bridge does. */
    private static Object js(WebViewFragment fragment, String name, Object... args) throws Exception {
        // The bridge is the object the fragment registered under callandroid; the web view's
        // shadow keeps it.
        Object bridge = shadowOf(page(fragment)).getJavascriptInterface("callandroid");
        for (Method method : bridge.getClass().getMethods()) {
            // Only the name and the argument count are matched, so with overloads the first public
            // method getMethods returns wins. Argument types are not checked here; invoke fails if
            // they do not fit.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // Requiring @JavascriptInterface mirrors the platform bridge, which hides methods
                // without it from the page.
                assertNotNull(name + " is exposed to the page", method.getAnnotation(JavascriptInterface.class));
                method.setAccessible(true);
                return method.invoke(bridge, args);
            }
        }
        // No public method with that name and argument count fails the test.
        throw new AssertionError("no " + name);
    }

    private static String url(WebViewFragment fragment) {
        // Null until the fragment loads something, which is what the loading waits test for. After
        // a javascript: load it holds that call rather than the page's address.
        return shadowOf(page(fragment)).getLastLoadedUrl();
    }

    /** Logs in from the launcher screen and waits until the shop tab has loaded its page. */
    private WebViewFragment shop() {
        main = WealthScreens.login();
        WebViewFragment shop = tab(0);
        // The tab first asks the backend for its address, so the load happens later and has to be
        // waited for.
        waitFor("the shop page", () -> url(shop) != null);
        return shop;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next return the whole body at once; an empty body would make
            // next throw instead of returning "".
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void eachWebTabLoadsThePageTheServerNamesForItsKey() throws Exception {
        WebViewFragment shop = shop();
        // The backend answers with its own origin, then h5/page/ and the page name for the key, so
        // get can fetch the page and check its HTML.
        assertEquals(backend.baseUrl() + "h5/page/index.html", url(shop));
        assertTrue(get(url(shop)).contains("商城首页"));

        // btn_game shows tab 1 and btn_store shows tab 3; each tab loads only after its own
        // address arrives, so each is waited for.
        tap(main.findViewById(R.id.btn_game));
        waitFor("the merchant page", () -> url(tab(1)) != null);
        assertEquals(backend.baseUrl() + "h5/page/seller.html", url(tab(1)));
        assertTrue(get(url(tab(1))).contains("商户中心"));
        tap(main.findViewById(R.id.btn_store));
        waitFor("the store page", () -> url(tab(3)) != null);
        assertEquals(backend.baseUrl() + "h5/page/shop.html", url(tab(3)));
        // The store tab registers the same bridge name as the shop tab.
        assertNotNull(shadowOf(page(tab(3))).getJavascriptInterface("callandroid"));
    }

    @Test
    public void aKeyTheServerDoesNotKnowShowsItsMessageAndLoadsNothing() {
        // A bare host activity runs the fragment alone with a key the backend does not list. The
        // backend's failure message becomes a toast and nothing is loaded.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewFragment fragment = WebViewFragment.instance("URL_H5_NONE");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor("the answer", () -> "页面不存在".equals(latestToast()));
        assertNull(url(fragment));
    }

    @Test
    public void thePageGetsTheLoginTokenWhenItFinishesAndWhenItAsks() throws Exception {
        WebViewFragment shop = shop();
        String token = MySPUtils.getToken();
        assertFalse(token.isEmpty());
        // The engine tells the page's client that the page has finished.
        shadowOf(page(shop)).getWebViewClient().onPageFinished(page(shop), url(shop));
        // Finishing the page loads a javascript: call carrying the token, so that call is the last
        // loaded URL. getAndroidToken returns the same token when the page asks for it.
        assertEquals("javascript:receiveAndroidToken('" + token + "')", url(shop));
        assertEquals(token, js(shop, "getAndroidToken", "token"));
    }

    @Test
    public void payingAnOrderFromThePageWithAlipayEndsUnpaidOnTheOrdersScreen() throws Exception {
        WebViewFragment shop = shop();
        // The test treats payType 1 as Alipay. Here the app ends on the orders screen with
        // orderPage 0, shows a toast, and the backend order stays at status 0.
        js(shop, "AndroidPay", "{\"orderNo\":\"HM202403010001\",\"payType\":\"1\"}");
        Intent orders = waitForStarted("the orders screen", main);
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("orderPage", -1));
        assertNotNull(latestToast());
        // Idling two more seconds lets any delayed start run, so a start from a second tab would
        // be caught by the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("only the paying tab answers", nextStarted(main));
        assertEquals(0, ShopApi.order(backend, "HM202403010001").get("orderStatus").getAsInt());
    }

    @Test
    public void payingWithWechatOpensThePaidOrdersWhenWechatSaysPaid() throws Exception {
        WebViewFragment shop = shop();
        // payType 2 is the WeChat path. isRunning turns true once the request is under way, and
        // nothing is started before WeChat answers.
        js(shop, "AndroidPay", "{\"orderNo\":\"HM202403060007\",\"payType\":\"2\"}");
        waitFor("the WeChat request", () -> shop.isRunning);
        assertNull(nextStarted(main));
        // Only a test makes it paid: the server marks it, and WeChat's answer comes back.
        ShopApi.order(backend, "HM202403060007").addProperty("orderStatus", 1);
        // Code 0 in WeixinPayEvent is the success answer, the same value WXPayEntryActivity posts
        // for errCode 0. With the backend order marked paid, the app opens the orders screen.
        EventBus.getDefault().post(new WeixinPayEvent(0, ""));
        Intent orders = nextStarted(main);
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(164, orders.getIntExtra("orderPage", -1));
        assertEquals("支付成功！", latestToast());
        // A second start here would mean another tab also reacted to the same event.
        assertNull(nextStarted(main));
    }

    @Test
    public void payingAStoreFeeOpensThatStoresDashboard() throws Exception {
        WebViewFragment shop = shop();
        // The same WeChat path for this order opens StoreControllerActivity with sellerID 11
        // instead of the orders list. The dashboard is then built from that intent to check that
        // it loads the store's name.
        js(shop, "AndroidPay", "{\"orderNo\":\"HM202403070008\",\"payType\":\"2\"}");
        waitFor("the WeChat request", () -> shop.isRunning);
        ShopApi.order(backend, "HM202403070008").addProperty("orderStatus", 1);
        EventBus.getDefault().post(new WeixinPayEvent(0, ""));
        Intent intent = nextStarted(main);
        assertEquals(StoreControllerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("sellerID"));
        StoreControllerActivity dashboard = StoreScreens.loaded(Robolectric.buildActivity(StoreControllerActivity.class, intent).setup().get());
        assertEquals("红马美容店", WealthScreens.text(dashboard, R.id.txt_store_name));
        assertNull(nextStarted(main));
    }

    @Test
    public void payRequestsThePageGetsWrongAreIgnoredOrRefused() throws Exception {
        WebViewFragment shop = shop();
        // An empty body, text that is not JSON, and the unknown payType 3 all change nothing:
        // there is no new toast after a second of idling and no WeChat request. A well-formed
        // Alipay request for HM202403020002 is then refused with a toast, and nothing is started.
        String toast = latestToast();
        js(shop, "AndroidPay", "");
        js(shop, "AndroidPay", "not json");
        js(shop, "AndroidPay", "{\"orderNo\":\"HM202403010001\",\"payType\":\"3\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(toast, latestToast());
        assertFalse(shop.isRunning);
        js(shop, "AndroidPay", "{\"orderNo\":\"HM202403020002\",\"payType\":\"1\"}");
        waitFor("the refusal", () -> "获取订单信息失败！".equals(latestToast()));
        assertNull(nextStarted(main));
    }

    @Test
    public void thePageLogsTheUserOut() throws Exception {
        WebViewFragment shop = shop();
        // The page's log-out clears the stored token to the empty string and starts LoginActivity
        // from the main screen.
        js(shop, "AndroidLogOut");
        assertEquals("", MySPUtils.getToken());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Grants the camera and storage, asks as the page does, and picks a new picture. */
    private void upload(WebViewFragment shop, String ask) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(shop, ask);
        // Idling lets the picker start, which the app posts to the main looper, run before the
        // shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent data = new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Arrays.asList(Uri.fromFile(picture("picked.png")))));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void thePageUploadsAnAvatarAndAnEditorImage() throws Exception {
        WebViewFragment shop = shop();
        upload(shop, "AndroidUpload");
        // The avatar's key comes back as a loaded javascript:receiveAndroidImg call, and the regex
        // requires a .jpg key. The stored file must belong to user 1 and be non-empty.
        waitFor("the avatar's key", () -> url(shop).startsWith("javascript:receiveAndroidImg("));
        Matcher avatar = Pattern.compile("javascript:receiveAndroidImg\\('(.+\\.jpg)'\\)").matcher(url(shop));
        assertTrue(url(shop), avatar.matches());
        JsonObject stored = WebApi.file(backend, avatar.group(1));
        assertEquals(1, stored.get("userId").getAsInt());
        assertTrue(stored.get("size").getAsInt() > 0);

        upload(shop, "AndroidEditorUpload");
        // The editor image's key comes back through evaluateJavascript instead, so the last
        // evaluated script is read. Its key must name a different stored file from the avatar's.
        waitFor("the image's key", () -> shadowOf(page(shop)).getLastEvaluatedJavascript() != null);
        Matcher image = Pattern.compile("javascript:receiveAndroidEditorImg\\('(.+\\.jpg)'\\)")
                .matcher(shadowOf(page(shop)).getLastEvaluatedJavascript());
        assertTrue(image.matches());
        assertNotNull(WebApi.file(backend, image.group(1)));
        assertFalse(image.group(1).equals(avatar.group(1)));
    }

    @Test
    public void theFileInputPicksAnImage() {
        WebViewFragment shop = shop();
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> callback = picked::set;
        shadowOf(page(shop)).getWebChromeClient().onShowFileChooser(page(shop), callback, null);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked.get()[0]);
    }

    @Test
    public void backGoesBackInsideTheShopPageThenLeaves() {
        WebViewFragment shop = shop();
        String first = url(shop);
        // Loads a second page and pushes a two-entry history into the shadow, so the web view can
        // go back exactly once.
        shop.x5WebView.loadUrl(backend.baseUrl() + "h5/page/shop.html");
        shadowOf(page(shop)).pushEntryToHistory(first);
        shadowOf(page(shop)).pushEntryToHistory(url(shop));
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Each back press is sent as down then up to the activity. The first moves the page back
        // to the first address and keeps the activity; the second, with no history left, finishes
        // it.
        main.dispatchKeyEvent(down);
        main.dispatchKeyEvent(up);
        assertEquals(first, page(shop).getUrl());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(down);
        main.dispatchKeyEvent(up);
        assertTrue(main.isFinishing());
    }
}
