/*
 * Tests of the store application form: opening it from the Mine page, waiting for industries and
 * regions loaded from the server, filling its fields, picking photos through the Matisse picker,
 * choosing a region and submitting. After a submit the tests check the list of the user's stores
 * and the record the backend holds, including that the uploaded logo and photos exist as files
 * there. Other cases cover a referral code the server refuses, the checks on the profit-share
 * percent, and editing an existing store from its dashboard. Qiniu log upload is switched off
 * before each test.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.login;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.loginToMine;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tapMineCell;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.type;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import backend.WebApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Applying to open a store, with the regions of region/all, and editing my store. */
public class ApplyStoreActivityTest extends AppTestBase {

    @Before
    public void noQiniuLogUpload() {
        // Qiniu's collector setting; with isUpload false the SDK does not upload its collected
        // logs while the tests run.
        com.qiniu.android.collect.Config.isUpload = false;
    }

    /**
     * Accepts the region dialog with whatever it preselects; the region field then reads province,
     * city and district joined, 北京市北京市东城区 with the first regions loaded.
     */
    private static void pickRegion(ApplyStoreActivity apply) {
        tap(apply.findViewById(R.id.tv_province));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Fills every text field except the region; an empty referrer leaves the referral code field
     * blank.
     */
    private static void fill(ApplyStoreActivity apply, String name, String percent, String referrer) {
        type(apply, R.id.sellerName, name);
        type(apply, R.id.realName, "王五");
        type(apply, R.id.mobile, "13800000009");
        type(apply, R.id.percent, percent);
        type(apply, R.id.BusinessTime, "09:00-18:00");
        type(apply, R.id.sellerBrief, "手工面馆");
        type(apply, R.id.address, "长安街1号");
        type(apply, R.id.et_recommend, referrer);
    }

    @Test
    public void applicationFromTheMinePageIsFiledAndListedAmongMyStores() throws IOException {
        MineFragment mine = loginToMine();
        tapMineCell(mine, "申请店铺");
        ApplyStoreActivity apply = next(mine.requireActivity(), ApplyStoreActivity.class);
        // The spinners preselect the first loaded industry and region, so seeing both names means
        // both server lists have arrived.
        waitFor("industries and regions", () -> "美容美发".equals(text(apply, R.id.industry_spinner)) && "东城区".equals(text(apply, R.id.region_spinner)));
        assertEquals("北京市", text(apply, R.id.province_spinner));
        assertEquals("北京市", text(apply, R.id.city_spinner));

        fill(apply, "老王面馆", "12", "HM2");
        // Camera and storage permissions are granted up front so that permission checks on the
        // picture tiles pass and the picker can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(apply, R.id.logoPhoto, "logo.png");
        pick(apply, R.id.storephoto, "front.png");
        pick(apply, R.id.storephoto, "inside.png");
        // The first submit, with no region chosen yet, is refused by a toast and the form stays
        // open; after a region is picked the second submit files the store and finishes the
        // screen.
        tap(apply.findViewById(R.id.submission));
        assertEquals("请选择地区", latestToast());
        pickRegion(apply);
        assertEquals("北京市北京市东城区", text(apply, R.id.tv_province));
        tap(apply.findViewById(R.id.submission));
        waitFor("the answer", apply::isFinishing);
        assertEquals("申请成功", latestToast());

        // A fresh store list shows three stores, and the new one is last at index 2, which
        // filedStore also relies on.
        RecyclerView list = Robolectric.buildActivity(StoreActivity.class).setup().get().findViewById(R.id.recycler);
        waitFor("my stores", () -> rows(list) == 3);
        assertEquals("老王面馆", text(row(list, 2), R.id.sellerName));
        JsonObject store = filedStore();
        // The two store photos come back as a comma-separated pair of UUID-shaped names ending in
        // .jpg, though the picked files were .png; each differs from the logo and names a
        // non-empty file on the backend.
        String[] photos = store.get("sellerImg").getAsString().split(",");
        String logo = store.get("sellerLogo").getAsString();
        assertEquals(2, photos.length);
        for (String photo : photos) {
            assertTrue(photo, photo.matches("[0-9a-f-]{36}\\.jpg") && !photo.equals(logo));
            assertTrue(WebApi.file(backend, photo).get("size").getAsInt() > 0);
        }
        assertTrue(logo, logo.matches("[0-9a-f-]{36}\\.jpg"));
        assertTrue(WebApi.file(backend, logo).get("size").getAsInt() > 0);
    }

    @Test
    public void storePhotosWithoutALogoAreAllSentAsStorePhotos() throws IOException {
        login();
        ApplyStoreActivity apply = Robolectric.buildActivity(ApplyStoreActivity.class).setup().get();
        waitFor("industries", () -> "美容美发".equals(text(apply, R.id.industry_spinner)));
        fill(apply, "老王面馆", "12", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(apply, R.id.storephoto, "front.png");
        pickRegion(apply);
        tap(apply.findViewById(R.id.submission));
        waitFor("the answer", apply::isFinishing);
        JsonObject store = filedStore();
        // With one store photo and no logo, sellerImg holds a single name and sellerLogo is an
        // empty string.
        assertTrue(store.get("sellerImg").getAsString().matches("[0-9a-f-]{36}\\.jpg"));
        assertEquals("", store.get("sellerLogo").getAsString());
    }

    /** The store just filed: the third of my stores, as the server details it. */
    private JsonObject filedStore() throws IOException {
        // Reads store/mine, takes the sellerId of element 2 and fetches store/detail for it, so
        // the store just filed must be the third one listed.
        return serverData("store/detail/" + serverData("store/mine").getAsJsonArray().get(2).getAsJsonObject().get("sellerId").getAsString()).getAsJsonObject();
    }

    /** Taps the add tile of a picture list and picks one image in the picker. */
    private static void pick(ApplyStoreActivity apply, int listId, String name) throws IOException {
        RecyclerView list = apply.findViewById(listId);
        // The last item of a picture list is its add tile; tapping its first child starts the
        // picker.
        tap(((ViewGroup) row(list, rows(list) - 1)).getChildAt(0));
        // The picker may start after a delay, so the pending start is polled for before it is
        // taken.
        waitFor("the picker", () -> shadowOf(apply).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Answers the picker with RESULT_OK and one file URI under Matisse's selection key, which
        // is how the picker returns a selection.
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(Uri.fromFile(picture(name))))));
    }

    @Test
    public void serverRefusesAnUnknownReferrerCodeAndTheFormStays() {
        login();
        ApplyStoreActivity apply = Robolectric.buildActivity(ApplyStoreActivity.class).setup().get();
        fill(apply, "老王面馆", "12", "NOPE");
        pickRegion(apply);
        tap(apply.findViewById(R.id.submission));
        waitFor("the answer", () -> "推荐码不存在".equals(latestToast()));
        assertFalse(apply.isFinishing());
        // An empty percent is refused at once, with no wait before the assertion; 120 is refused
        // as out of the 0 to 100 range, and that message is awaited rather than read at once.
        type(apply, R.id.et_recommend, "");
        type(apply, R.id.percent, "");
        tap(apply.findViewById(R.id.submission));
        assertEquals("请输入正确的让利比例", latestToast());
        type(apply, R.id.percent, "120");
        tap(apply.findViewById(R.id.submission));
        waitFor("the answer", () -> "让利比例需在0到100之间".equals(latestToast()));
    }

    @Test
    public void editingMyStoreFromTheDashboardChangesThatStore() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.btn_alert_info));
        // The dashboard's edit button starts the form with an intent of its own; building the form
        // from that intent makes it load that store's details.
        Intent intent = AppTestBase.nextStarted(dashboard);
        ApplyStoreActivity apply = Robolectric.buildActivity(ApplyStoreActivity.class, intent).setup().get();
        waitFor("the store's info", () -> text(apply, R.id.sellerName).length() > 0);
        assertEquals("红马美容店", text(apply, R.id.sellerName));
        assertEquals("13800000001", text(apply, R.id.mobile));
        assertEquals("10", text(apply, R.id.percent));

        type(apply, R.id.sellerName, "红马美容会所");
        pickRegion(apply);
        tap(apply.findViewById(R.id.submission));
        waitFor("the answer", apply::isFinishing);

        // Reopening the dashboard for seller 11 shows the new name, and the store list still
        // counts 2, so the edit changed the existing store rather than adding one.
        Intent again = new Intent(dashboard, StoreControllerActivity.class).putExtra("sellerID", 11);
        assertEquals("红马美容会所", text(loaded(Robolectric.buildActivity(StoreControllerActivity.class, again).setup().get()), R.id.txt_store_name));
        RecyclerView list = Robolectric.buildActivity(StoreActivity.class).setup().get().findViewById(R.id.recycler);
        waitFor("my stores", () -> rows(list) == 2);
    }
}
