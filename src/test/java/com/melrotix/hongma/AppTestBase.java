package com.melrotix.hongma;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrotix.hongma.common.utils.CheckDoubleClick;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.module.HttpModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app (MyApp from the manifest) against a fresh backend replacement for each test. The
 * backend keeps one free port of 127.0.0.1 for the whole run, so the app's base URL setting
 * (system property HttpModule.BASE_URL_PROPERTY) stays valid.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // blankj's Utils and SPUtils keep the first test's Application, activities and preferences in statics.
        Utils.init(RuntimeEnvironment.getApplication());
        MySPUtils.getUserSP().clear();
        MySPUtils.getDefaultSP().clear();
        // The last click time too, on a clock that Robolectric restarts for each test.
        Field lastClick = CheckDoubleClick.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // ButterKnife's double-tap guard: the message that turns it back on dies with an earlier test's looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        String url = System.getProperty(HttpModule.BASE_URL_PROPERTY);
        backend = new Backend();
        backend.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(HttpModule.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (latest toast: " + latestToast() + ")");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A small picture saved in the app's cache under the name, as one picked on the phone. */
    public static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A refresh while the server is down ends, and once it is back the next refresh runs and ends. */
    protected void refreshFailsThenWorks(SmartRefreshLayout layout) {
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        layout.autoRefresh();
        waitFor("the failed refresh to end", () -> layout.getState() == RefreshState.None);
        backend.start(port);
        layout.autoRefresh();
        waitFor("the refresh to end", () -> layout.getState() == RefreshState.None);
    }

    /** The data the server answers the logged-in user at the path. */
    protected JsonElement serverData(String path) throws IOException {
        Request request = new Request.Builder().url(backend.baseUrl() + path)
                .header("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return Backend.GSON.fromJson(response.body().string(), JsonObject.class).get("data");
        }
    }

    /** The text of the latest toast, or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null || toast.getView() == null ? text : texts(toast.getView(), new StringBuilder()).toString().trim();
    }

    /**
     * The next activity the app started (not a permission request), from an activity, the
     * application, or the activity that the utils library's ActivityUtils holds as its top one.
     */
    public static Intent nextStarted(Activity from) {
        List<ShadowContextWrapper> sources = new ArrayList<>(Arrays.asList(shadowOf(from), shadowOf(RuntimeEnvironment.getApplication())));
        for (Activity activity : ActivityUtils.getActivityList()) {
            sources.add(shadowOf(activity));
        }
        for (ShadowContextWrapper source : sources) {
            Intent intent;
            while ((intent = source.getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    return intent;
                }
            }
        }
        return null;
    }

    /** The next activity the app starts from the screen, once the answer it waits for has come. */
    public static Intent waitForStarted(String what, Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(what, () -> (intent[0] = nextStarted(from)) != null);
        return intent[0];
    }

    /** The texts and hints of the shown views, one a line. */
    public static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
