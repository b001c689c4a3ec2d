/*
 * Drives MainActivity under Robolectric against the local test backend. One test checks which
 * fragment each tab button shows; the others cover the update flow, in which a newer published
 * version arrives as a sticky AppVersion event and opens a dialog. publish restarts the backend on
 * the same port from a temporary copy of its seed files with the app version raised. relaunch logs
 * in and starts LoginActivity again, so that MainActivity follows once the version answer is in.
 * The tests then tap the dialog's buttons, or drive DownloadUtils through the shadow download
 * manager.
 */
package com.melrotix.hongma.mvp.ui;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.login;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.update.DownloadUtils;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

/** The main screen's tabs, and the update check, download and install, and forced update. */
public class MainActivityTest extends AppTestBase {

    /**
     * EventBus.getDefault() is one bus for the whole process, so a sticky version left behind
     * would open the dialog in the next test.
     */
    @After
    public void dropStickyVersion() {
        EventBus.getDefault().removeStickyEvent(AppVersion.class);
    }

    /** Restarts the backend on its port with version 1.1 (code 2) published, as its data file says. */
    private String publish(int forced) throws IOException {
        // The published package is served by the backend itself, and the download tests fetch it
        // from this address.
        String url = backend.baseUrl() + "app/download/hongma.apk";
        // The port is taken from a base URL ending in ":port/", so ":8123/" gives 8123. Any other
        // shape is left unchanged by replaceAll and makes parseInt throw.
        int port = Integer.parseInt(backend.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        backend.stop();
        Path dir = Files.createTempDirectory("seed");
        // Every seed .json is copied so the new backend has the full data set; only auth.json is
        // rewritten below.
        for (File f : new File("stubs/java/backend").listFiles((d, n) -> n.endsWith(".json"))) {
            Files.copy(f.toPath(), dir.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
        }
        JsonObject auth = Backend.seed("auth.json");
        JsonObject version = auth.getAsJsonObject("appVersion");
        version.addProperty("version", "1.1");
        version.addProperty("versionCode", "2");
        version.addProperty("url", url);
        // Passes the caller's isForced value through: 0 gives a cancelable dialog and 1 gives one
        // that cannot be dismissed, as the two tests check.
        version.addProperty("isForced", forced);
        version.addProperty("content", "修复已知问题");
        Files.write(dir.resolve("auth.json"), auth.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around the constructor and cleared in finally, so it cannot
        // leak into backends built later in the same JVM.
        System.setProperty("backend.seed.dir", dir.toString());
        try {
            backend = new Backend();
        } finally {
            System.clearProperty("backend.seed.dir");
        }
        // The backend is restarted on the old port so the base URL the app already holds still
        // reaches it.
        backend.start(port);
        return url;
    }

    /** Logs in, then starts the app again: the stored token skips the form, the update check runs. */
    private MainActivity relaunch() {
        // The login screen is finished but the token stays stored, so the new LoginActivity skips
        // its form.
        login().finish();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // MainActivity is fetched only after the sticky version is posted, so the dialog decision
        // has already been made when the test looks.
        await("the version answer", () -> EventBus.getDefault().getStickyEvent(AppVersion.class) != null);
        return next(again, MainActivity.class);
    }

    private static DialogFragment updateDialog(MainActivity main) {
        // The update dialog is registered under the tag "logoutDialog", and null here means no
        // dialog was shown.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialog");
    }

    @Test
    public void tabsShowOnePageEach() {
        MainActivity main = login();
        // The arrays pair up by index. For example btn_video (i = 0) must show fragment 2 of
        // getFragments(), and btn_shop must show fragment 0.
        int[] tabs = {R.id.btn_video, R.id.btn_game, R.id.btn_store, R.id.btn_me, R.id.btn_shop};
        int[] pages = {2, 1, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            List<Fragment> all = main.getSupportFragmentManager().getFragments();
            for (int p = 0; p < 5; p++) {
                // Each of the five pages is checked on every tap, so exactly the paired page may
                // be visible and every other page must be hidden.
                assertEquals("tab " + i + " page " + p, p == pages[i], all.get(p).isVisible());
            }
        }
    }

    @Test
    public void noDialogWhileTheInstalledVersionIsCurrent() {
        MainActivity main = relaunch();
        // The seed's own version is not newer than the installed one, so no dialog may appear.
        assertNull(updateDialog(main));
    }

    @Test
    public void newerVersionReachesMainAndUpdateOpensTheDownload() throws IOException {
        String url = publish(0);
        MainActivity main = relaunch();
        DialogFragment dialog = updateDialog(main);
        // The dialog text is the version followed by 版本更新内容, a line break, and the content set in
        // publish.
        assertTrue(shown(dialog.getDialog().getWindow().getDecorView()).contains("1.1版本更新内容\n修复已知问题"));
        assertTrue(dialog.isCancelable());

        // The right-hand button starts the update.
        tap(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.btn_right_dialog_two_bt));
        // on Android 10 and later the app hands the address to the browser
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertFalse(main.isFinishing());
        // Confirms the backend really serves that address: the body starts with "hongma".
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).startsWith("hongma"));
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndEitherButtonCloses() throws IOException {
        publish(1);
        MainActivity main = relaunch();
        DialogFragment dialog = updateDialog(main);
        // With isForced = 1 the dialog cannot be cancelled, and even the left-hand button closes
        // the app.
        assertFalse(dialog.isCancelable());
        tap(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.btn_left_dialog_two_bt));
        assertTrue(main.isFinishing());
    }

    @Test
    public void inAppDownloadSavesThePackageAndStartsTheInstall() throws IOException {
        String url = publish(0);
        MainActivity main = login();
        // Constructing DownloadUtils is enough to enqueue the download, as the request lookup
        // below relies on.
        new DownloadUtils(main, url, "hongma.apk");
        // the host's download manager: fetch the request from the backend into its destination
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        DownloadManager.Request request = null;
        // Request ids are not known in advance, so ids from 0 up to and including the request
        // count are tried until one returns a request.
        for (long id = 0; request == null && id <= shadow.getRequestCount(); id++) {
            request = shadow.getRequest(id);
        }
        // The package is fetched from the request's URI and written straight to its destination
        // path.
        File file = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The request is marked successful before the completion broadcast, and the looper is then
        // idled so the app's receiver runs and starts the install.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point through the app's FileProvider authority with the
        // package-archive MIME type.
        assertEquals("com.melrotix.hongma.fileprovider", install.getData().getAuthority());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("hongma"));
    }

    /**
     * Reads the stream in 4 KB chunks until read returns -1 (end of stream), then returns
     * everything read as one array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
