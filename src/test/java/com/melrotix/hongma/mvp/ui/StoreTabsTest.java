/*
 * Checks that MainActivity's store tab shows the fragment at position 3 and its game tab the one
 * at position 1, and that each fragment's web view ends up on the shop or the seller H5 page. The
 * URL is read by reflection from each fragment's private x5WebView field. It is polled with
 * waitFor because it is set only after the tap.
 */
package com.melrotix.hongma.mvp.ui;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.login;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.browser.X5WebView;

import java.lang.reflect.Field;

import org.junit.Test;

/** The shop tab and the merchant-centre tab show the H5 pages the server names. */
public class StoreTabsTest extends AppTestBase {

    /**
     * getDeclaredField looks only at the fragment's own class, not its superclasses.
     */
    private static String url(Fragment page) throws Exception {
        Field field = page.getClass().getDeclaredField("x5WebView");
        field.setAccessible(true);
        String url = ((X5WebView) field.get(page)).getUrl();
        // A page that has not loaded yet gives "", so endsWith simply stays false while waitFor
        // polls.
        return url == null ? "" : url;
    }

    @Test
    public void shopAndMerchantTabsShowTheirPages() throws Exception {
        MainActivity main = login();
        tap(main.findViewById(R.id.btn_store));
        // Fragment indices follow getFragments() order: 3 is the shop and 1 is the merchant
        // centre.
        Fragment shop = main.getSupportFragmentManager().getFragments().get(3);
        assertTrue(shop.isVisible());
        waitFor("the shop page", () -> urlOf(shop).endsWith("h5/page/shop.html"));

        tap(main.findViewById(R.id.btn_game));
        Fragment seller = main.getSupportFragmentManager().getFragments().get(1);
        // Switching tabs must also hide the shop fragment.
        assertTrue(seller.isVisible() && shop.isHidden());
        waitFor("the merchant centre", () -> urlOf(seller).endsWith("h5/page/seller.html"));
    }

    /**
     * Wraps the reflection exceptions in AssertionError so url can be used inside a waitFor
     * lambda; a missing field fails the test at once.
     */
    private static String urlOf(Fragment page) {
        try {
            return url(page);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
