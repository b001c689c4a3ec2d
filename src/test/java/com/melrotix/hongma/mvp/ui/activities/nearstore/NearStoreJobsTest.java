/*
 * Runs the nearby store flows against a simulated location fix. They cover the store list and its
 * paging, a failed fix, choosing another area on the map, a store's page and its activities, a
 * page with no store, and the store map with search suggestions. The setup clears the location
 * helper's singleton and takes the shadow location manager of this test's application;
 * atJianghanRoad then grants permission, enables GPS and posts a fix. Touch helpers drive the
 * refresh layout and the map with raw motion events, and await holds each check until the screen's
 * data has arrived.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.WealthScreens;
import com.melrotix.hongma.common.utils.LocationHelper;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreDetailActivity;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

/** Stores near the device's fix, another area, a store's page, its activities, the map. */
public class NearStoreJobsTest extends AppTestBase {

    /**
     * Shadow of this test's location manager; fixes simulated on it reach the app.
     */
    private ShadowLocationManager device;

    @Before
    public void freshDevice() throws Exception {
        // One app process a test: LocationHelper's client belongs to this test's application.
        Field instance = LocationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        device = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** The device stands at Jianghan Road, Wuhan, with location on and permission granted. */
    private void atJianghanRoad() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is enabled before the fix is posted, so the fix arrives on an active provider.
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5776);
        fix.setLongitude(114.2871);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        // Posting the fix also makes it the shadow's last known location, which screens opened
        // later can read.
        device.simulateLocation(fix);
    }

    /** The rows of the list's data (its empty view aside). */
    private static int rows(RecyclerView list) {
        // A list whose adapter is not yet set counts as 0, so the waits can poll it before the
        // screen has loaded.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String rowText(RecyclerView list, int position) {
        return shown(row(list, position));
    }

    /** A finger drawn up the view (a swipe towards more rows). */
    private static void swipeUp(View view) {
        // Example for a view 1000 px tall: down at 900, then five moves at 740, 580, 420, 260 and
        // 100, each 10 ms apart, and up at 100 at 60 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.9f;
        float to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
        // Idling lets the layout's posted work run, including any load it starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loadMore(SmartRefreshLayout layout) {
        // Swipes up to 30 times until the layout enters Loading, then waits for it to return to
        // None. If it never loads, the wait still runs after the 30th swipe.
        for (int i = 0; i < 30 && layout.getState() != RefreshState.Loading; i++) {
            swipeUp(layout);
        }
        await("the next page", () -> layout.getState() == RefreshState.None);
    }

    private static void tapCentre(View view) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the centre, 50 ms apart, which is short enough to count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From "我的" → "附近商铺": the stores near the fix, nearest first. */
    private NearStoreActivity openNearStores() {
        MineFragment mine = loginToMine();
        WealthScreens.tapMineCell(mine, "附近商铺");
        NearStoreActivity near = next(mine.requireActivity(), NearStoreActivity.class);
        RecyclerView list = near.findViewById(R.id.recycler);
        // Waits only for some rows to appear; the tests then read the full first page.
        await("the nearby stores", () -> rows(list) > 0);
        return near;
    }

    private NearStoreDetailActivity openStore(NearStoreActivity near, int position) {
        // Clicks the row view directly without idling, then follows the activity it started.
        row(near.findViewById(R.id.recycler), position).performClick();
        NearStoreDetailActivity detail = next(near, NearStoreDetailActivity.class);
        // A non-empty store name marks the detail data as loaded.
        await("the store's page", () -> text(detail, R.id.txt_store_name).length() > 0);
        return detail;
    }

    @Test
    public void ns1_storesNearMyLocation() {
        atJianghanRoad();
        NearStoreActivity near = openNearStores();

        assertEquals("湖北省武汉市江汉区中山大道江汉路靠近江汉路步行街", text(near, R.id.txt_location_store_address));
        RecyclerView list = near.findViewById(R.id.recycler);
        // The first page holds 10 stores.
        assertEquals(10, rows(list));
        assertTrue(rowText(list, 0).contains("江汉路老字号茶庄"));
        assertTrue(rowText(list, 1).contains("江汉路眼镜行"));
    }

    @Test
    public void ns1_pagesEndWithNoMoreData() {
        atJianghanRoad();
        NearStoreActivity near = openNearStores();
        RecyclerView list = near.findViewById(R.id.recycler);
        SmartRefreshLayout layout = near.findViewById(R.id.refreshLayout);

        // 11 stores lie within reach of Wuhan (the Changsha one doesn't): page 2 holds the last.
        loadMore(layout);
        // The second load adds only the eleventh store.
        assertEquals(11, rows(list));
        assertTrue(rowText(list, 10).contains("光谷书店"));
        loadMore(layout);
        // A further load adds nothing and shows a toast instead.
        assertEquals(11, rows(list));
        assertEquals("没有更多数据", latestToast());
    }

    @Test
    public void ns1_failedFixShowsWhy() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both GPS and network off, the fix fails. This screen is built directly, without
        // logging in.
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        NearStoreActivity near = Robolectric.buildActivity(NearStoreActivity.class).setup().get();
        await("the location error", () -> latestToast() != null);

        assertEquals("定位服务未开启", latestToast());
        assertEquals(0, rows(near.findViewById(R.id.recycler)));
    }

    @Test
    public void ns2_chooseAnotherAreaOnTheMap() {
        atJianghanRoad();
        NearStoreActivity near = openNearStores();
        tap(near.findViewById(R.id.txt_select_other_regions_store));
        LocationOtherStoreActivity other = next(near, LocationOtherStoreActivity.class);
        RecyclerView places = other.findViewById(R.id.reycler);

        // A tap on the map lists the places within 1500 m of it, nearest first.
        tapCentre(other.findViewById(R.id.map));
        // Three places fall within reach of the tapped map centre.
        await("the places around the tap", () -> rows(places) == 3);
        assertTrue(rowText(places, 0).contains("江汉路步行街"));
        assertTrue(rowText(places, 2).contains("吉庆街"));

        ((EditText) other.findViewById(R.id.edt_location_search)).setText("吉庆");
        await("the matching place", () -> rows(places) == 1);
        assertTrue(rowText(places, 0).contains("地址: 大智路吉庆街"));
        row(places, 0).performClick();
        // Picking the place and pressing search finishes the chooser with a result intent.
        tap(other.findViewById(R.id.dialog_serach_btn_search));
        assertTrue(other.isFinishing());

        // The chooser's result is fed back by hand with its intent. The store list then reloads
        // around the chosen place.
        shadowOf(near).receiveResult(shadowOf(near).getNextStartedActivityForResult().intent, 2578, shadowOf(other).getResultIntent());
        RecyclerView list = near.findViewById(R.id.recycler);
        await("the stores near the chosen place", () -> rowText(list, 0).contains("吉庆街鸭脖"));
    }

    @Test
    public void ns2_aClosedMapScreenHearsNoLaterFix() {
        atJianghanRoad();
        ActivityController<LocationOtherStoreActivity> screen = Robolectric.buildActivity(LocationOtherStoreActivity.class).setup();
        AMap map = ((TextureMapView) screen.get().findViewById(R.id.map)).getMap();
        // The screen is destroyed before the listener is set. Any camera move recorded afterwards
        // would mean a fix still reached the closed screen's map.
        screen.pause().stop().destroy();
        List<CameraPosition> moved = new ArrayList<>();
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                moved.add(position);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
            }
        });
        boolean[] fixed = {false};
        // The test's own callback on the shared helper shows when the next fix has been delivered.
        LocationHelper.getInstance().addLocationCallback(fix -> fixed[0] = true);
        LocationHelper.getInstance().startLocation();
        await("the next fix", () -> fixed[0]);
        // Idling after the fix lets any posted camera update run before the recorded moves are
        // checked to be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(moved.isEmpty());
    }

    @Test
    public void ns3_ns4_storePageAndItsActivities() {
        atJianghanRoad();
        NearStoreDetailActivity detail = openStore(openNearStores(), 0);

        assertEquals("江汉路老字号茶庄", text(detail, R.id.txt_store_name));
        assertEquals("湖北省武汉市江汉区江汉路步行街18号", text(detail, R.id.txt_store_address));
        assertEquals("027-82710001", text(detail, R.id.txt_store_mobile));
        assertEquals("09:00-22:00", text(detail, R.id.txt_store_business_time));

        tap(detail.findViewById(R.id.txt_store_activities));
        NearStoreHdActivity hd = next(detail, NearStoreHdActivity.class);
        RecyclerView list = hd.findViewById(R.id.recycler);
        await("the store's activities", () -> rows(list) == 2);
        assertTrue(rowText(list, 0).contains("会员日 积分双倍"));
        assertTrue(rowText(list, 1).contains("春茶上新 满100积分减20"));

        row(list, 1).performClick();
        StoreHdActivity one = next(hd, StoreHdActivity.class);
        assertEquals("春茶上新 满100积分减20", text(one, R.id.tv_hd_title));
        // Reads the HTML last loaded into the web view together with its base URL.
        String html = shadowOf((WebView) one.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("明前龙井到店品鉴"));
        // Images in the page carry a style that scales them down to the view's width.
        assertTrue(html.contains("<img style=max-width:100%;height:auto src="));
    }

    @Test
    public void ns3_unknownStoreSaysSo() {
        // Built without any store in its intent, the page answers with a toast and leaves the name
        // empty.
        Activity detail = Robolectric.buildActivity(NearStoreDetailActivity.class).setup().get();
        await("the answer", () -> latestToast() != null);
        assertEquals("商铺不存在", latestToast());
        assertEquals("", text(detail, R.id.txt_store_name));
    }

    @Test
    public void ns5_browseStoresOnTheMapWithSuggestions() {
        atJianghanRoad();
        NearStoreDetailActivity detail = openStore(openNearStores(), 0);
        tap(detail.findViewById(R.id.txt_store_map));
        LocationStoreActivity map = next(detail, LocationStoreActivity.class);
        RecyclerView stores = map.findViewById(R.id.recyclerview);
        await("the stores around the fix", () -> rows(stores) == 10);
        assertTrue(rowText(stores, 0).contains("江汉路老字号茶庄"));

        EditText search = map.findViewById(R.id.dialog_search_et);
        // Focus is taken before the text changes, as in real typing.
        search.requestFocus();
        search.setText("黄鹤");
        RecyclerView tips = map.findViewById(R.id.search_tips_recycler);
        await("the suggestions", () -> rows(tips) == 1);
        assertTrue(rowText(tips, 0).contains("黄鹤楼"));
        // Choosing the suggestion reloads the store list around that place.
        row(tips, 0).performClick();

        await("the stores around the chosen place", () -> rowText(stores, 0).contains("黄鹤楼文创店"));
        assertTrue(rowText(stores, 1).contains("户部巷热干面"));
    }
}
