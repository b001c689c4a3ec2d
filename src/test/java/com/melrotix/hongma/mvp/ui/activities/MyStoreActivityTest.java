/*
 * Checks that MyStoreActivity and ShopInfoActivity, each started directly after login(), list the
 * account's two stores, and that tapping the second row opens StoreControllerActivity for that
 * store. Both tests share rowOpensItsDashboard, so a change to the expected list applies to both
 * screens.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.login;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.activities.store.StoreControllerActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MyStoreActivity and ShopInfoActivity (started by nothing) list my stores; a row opens its dashboard. */
public class MyStoreActivityTest extends AppTestBase {

    /**
     * The second row is tapped rather than the first, and its name must reappear on the dashboard.
     * That shows the tapped row's store was passed on, not just the first one.
     */
    private static void rowOpensItsDashboard(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Both screens must list exactly two stores before any row is read.
        waitFor("my stores", () -> rows(list) == 2);
        assertEquals("好味餐厅", text(row(list, 1), R.id.sellerName));
        tap(row(list, 1));
        StoreControllerActivity dashboard = next(screen, StoreControllerActivity.class);
        // The dashboard fills in after loading, so the test waits on the store name.
        waitFor("the dashboard", () -> "好味餐厅".equals(text(dashboard, R.id.txt_store_name)));
    }

    @Test
    public void myStoreRowOpensTheDashboardOfThatStore() {
        login();
        rowOpensItsDashboard(Robolectric.buildActivity(MyStoreActivity.class).setup().get());
    }

    @Test
    public void shopInfoRowOpensTheDashboardOfThatStore() {
        login();
        rowOpensItsDashboard(Robolectric.buildActivity(ShopInfoActivity.class).setup().get());
    }
}
