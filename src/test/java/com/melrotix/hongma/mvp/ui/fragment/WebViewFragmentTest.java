package com.melrotix.hongma.mvp.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.browser.WebViewJavaScriptFunction;
import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.mvp.ui.MainActivity;

import org.junit.Test;

public class WebViewFragmentTest extends AppTestBase {

    @Test
    public void explore() {
        MainActivity main = WealthScreens.login();
        WebViewFragment shop = (WebViewFragment) main.getSupportFragmentManager().getFragments().get(0);
        dump(shop.x5WebView, "");
        System.out.println("X5 view " + shop.x5WebView.getView() + " isX5Core=" + shop.x5WebView.getIsX5Core());
        android.webkit.WebView sys = (android.webkit.WebView) shop.x5WebView.getView();
        WebViewJavaScriptFunction js = (WebViewJavaScriptFunction) shadowOf(sys).getJavascriptInterface("callandroid");
        js.AndroidPay("{\"orderNo\":\"HM202403010001\",\"payType\":\"1\"}");
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            try { Thread.sleep(300); } catch (InterruptedException e) { }
            System.out.println("T" + i + " toast=" + latestToast() + " next=" + shadowOf(main).peekNextStartedActivity() + " app=" + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) { if (t.getName().startsWith("Thread-")) { System.out.println(t + " " + java.util.Arrays.toString(t.getStackTrace())); } }
    }

    static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getName());
        if (v instanceof android.webkit.WebView) {
            System.out.println(indent + " url=" + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + " js=" + shadowOf((android.webkit.WebView) v).getJavascriptInterface("callandroid"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
