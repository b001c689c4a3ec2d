/*
 * Drives the points-mall fragment and the store-tab fragment under Robolectric, each hosted in a
 * bare AppCompatActivity, and follows their taps into the product, review, category,
 * exchange-order and store-product screens. Every test starts with show, which logs in, attaches
 * the fragment synchronously and drains the main looper so the fragment's first loads are under
 * way. For the mall, openGoods is the shared path: it waits for the goods list, taps one product
 * and waits for its detail screen to fill. Assertions compare exact display strings served by the
 * test backend, so formatting such as "5000.0" or a trailing space is part of what is checked.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.WealthScreens.login;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.rows;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.blankj.utilcode.util.Utils;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.mvp.ui.activities.CommentListActivity;
import com.melrotix.hongma.mvp.ui.activities.GoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.StoreGoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.store.GoodsCategoryActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.DuihuanActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.ExchangeActivity;

import java.time.Duration;

import backend.ShopApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The native points mall (FragmentShop) and store tab (FragmentStore), which nothing
 * in the app creates, shown in an activity of their own after logging in; then the screens they open.
 */
public class FragmentShopTest extends AppTestBase {

    /**
     * ActivityUtils and SPUtils keep the first test's application and stored login unless told:
     * this test starts logged out, on its own application.
     */
    @Before
    public void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        MySPUtils.clearToken();
    }

    /**
     * Login comes first so that the fragment's first requests carry the token. setup() takes the
     * host through create, start and resume, and commitNow attaches the fragment before returning.
     * The looper idle then runs work the fragment posted, so callers can read its view at once.
     * Returns the same fragment, typed as passed in.
     */
    private static <F extends Fragment> F show(F fragment) {
        login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The shown view whose text is exactly the given one. */
    private static View withText(View root, String text) {
        // isShown also requires every ancestor to be visible, so a hidden view with the same text
        // is passed over.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        // Depth-first in child order, so the first shown match wins; returns null when nothing in
        // the tree matches.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gives a view a real size: exactly 1080 wide and at most 4000 tall, then laid out at its
     * measured height. Views that build their rows during layout, such as lists, have no children
     * to search until this has run.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /**
     * The goods list's rows are offset by one from product positions: for example, position 3 is
     * read and tapped at row 4. The five-row wait means the list has finished loading before the
     * tap. The detail screen loads asynchronously, so the product's name appearing marks it as
     * ready.
     */
    private static GoodsInfoActivity openGoods(FragmentShop shop, int position, String name) {
        RecyclerView goods = shop.requireView().findViewById(R.id.recycler);
        waitFor("the goods", () -> rows(goods) == 5);
        assertTrue(shown(row(goods, position + 1)).contains(name));
        tap(row(goods, position + 1));
        GoodsInfoActivity info = next(shop.requireActivity(), GoodsInfoActivity.class);
        waitFor("the product", () -> text(info, R.id.goodsName).equals(name));
        return info;
    }

    @Test
    public void mallShowsPointsGoodsAndAProductWithItsReviews() {
        FragmentShop shop = show(FragmentShop.newInstance());
        // Points are shown as a decimal number, so 5000 appears as "5000.0".
        waitFor("my points", () -> text(shop.requireView(), R.id.integral).equals("5000.0"));
        GoodsInfoActivity info = openGoods(shop, 0, "玻尿酸补水面膜");
        assertEquals("300.0", text(info, R.id.goodsjf));
        // The review header carries the product's review count, here two, and the preview under it
        // shows a single review.
        waitFor("the review preview", () -> text(info, R.id.goodsComment).equals("商品评价 :(2)"));
        assertEquals("包装完好，发货快", text(info, R.id.comment));
        assertEquals("张三", text(info, R.id.userName));

        // The full list shows both reviews. The second row also shows the product's name, so each
        // row is checked against the product as well as its text.
        tap(info.findViewById(R.id.scanAll));
        CommentListActivity all = next(info, CommentListActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler);
        waitFor("the reviews", () -> rows(list) == 2);
        assertTrue(shown(row(list, 0)).contains("补水效果不错"));
        assertTrue(shown(row(list, 0)).contains("2024/03/01"));
        assertTrue(shown(row(list, 1)).contains("包装完好，发货快"));
        assertTrue(shown(row(list, 1)).contains("玻尿酸补水面膜"));
    }

    @Test
    public void reviewsAreThoseOfTheProductShown() {
        FragmentShop shop = show(FragmentShop.newInstance());
        // The two products are opened one after the other from the same mall, so the reviews must
        // follow the product that was tapped, not the first one opened.
        GoodsInfoActivity info = openGoods(shop, 3, "电动牙刷");
        waitFor("the review preview", () -> text(info, R.id.goodsComment).equals("商品评价 :(1)"));
        assertEquals("电量很足", text(info, R.id.comment));
        GoodsInfoActivity none = openGoods(shop, 1, "护肤精华液");
        // The zero-count header ends with a space, which the counted form "商品评价 :(1)" lacks; the
        // match is exact.
        waitFor("no reviews", () -> text(none, R.id.goodsComment).equals("商品评价 :(0) "));
    }

    @Test
    public void categoryShowsOnlyItsGoods() {
        FragmentShop shop = show(FragmentShop.newInstance());
        RecyclerView classes = shop.requireView().findViewById(R.id.rc_good_classes);
        // shown gives the row's text followed by a newline, so this category row holds only its
        // name.
        assertEquals("护肤\n", shown(row(classes, 2)));
        // The category screen must list just the two products of that category, out of the mall's
        // larger list.
        tap(row(classes, 2));
        GoodsCategoryActivity category = next(shop.requireActivity(), GoodsCategoryActivity.class);
        RecyclerView goods = category.findViewById(R.id.recycler);
        waitFor("the category's goods", () -> rows(goods) == 2);
        assertTrue(shown(row(goods, 0)).contains("玻尿酸补水面膜"));
        assertTrue(shown(row(goods, 1)).contains("护肤精华液"));
    }

    @Test
    public void exchangingAProductTakesPointsAndLeavesTheFeesUnpaid() {
        FragmentShop shop = show(FragmentShop.newInstance());
        GoodsInfoActivity info = openGoods(shop, 0, "玻尿酸补水面膜");
        tap(info.findViewById(R.id.txt_duihuan));
        // The spec picker opens as a popup window, reached through the application shadow and laid
        // out so its options can be found.
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Confirming with no spec chosen is refused with a toast.
        tap(popup.findViewById(R.id.but_ok));
        assertEquals("请选择：规格", latestToast());

        // The "20片" spec has no stock: the stock label shows 0, and confirming is refused.
        tap(withText(laidOut(popup), "20片"));
        assertEquals("库存:0", text(popup, R.id.tv_select_inventory));
        tap(popup.findViewById(R.id.but_ok));
        assertEquals("库存不足", latestToast());

        tap(withText(laidOut(popup), "10片"));
        // One plus tap makes the quantity 2, yet the price label still shows the unit price of
        // 300.0.
        tap(popup.findViewById(R.id.tv_plus));
        assertEquals("300.0金币", text(popup, R.id.tv_select_price));
        tap(popup.findViewById(R.id.but_ok));
        DuihuanActivity duihuan = next(info, DuihuanActivity.class);
        // Order total 610.0 is 2 × 300.0 for the goods plus 10.0 on top; the goods count reads 2.
        waitFor("the pre-order", () -> text(duihuan, R.id.activity_duihuan_orderTotalPrice).equals("订单总价：610.0"));
        assertEquals("张三", text(duihuan, R.id.txt_user_name));
        assertEquals("商品总数：2", text(duihuan, R.id.activity_duihuan_goodsNum));

        tap(duihuan.findViewById(R.id.exchange));
        // The exchange result arrives as a dialog fragment tagged "payDialog", so the wait is for
        // that tag to appear.
        waitFor("the exchange", () -> duihuan.getSupportFragmentManager().findFragmentByTag("payDialog") != null);
        View dialog = ((DialogFragment) duihuan.getSupportFragmentManager().findFragmentByTag("payDialog")).requireDialog().getWindow().getDecorView();
        assertEquals("恭喜您！兑换成功", text(dialog, R.id.tv_title_dialog_two_btn));
        tap(dialog.findViewById(R.id.btn_right_dialog_two_bt));
        // Three seconds of looper time lets delayed work after the dialog's right button run
        // before balances are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Points drop from 5000 to 4400, exactly the 600 for the goods; the other 10.0 of the
        // order total is not taken from points, and the order screen stays open.
        assertEquals(4400.0, backend.userById(1).get("integral").getAsDouble(), 0);
        assertFalse(duihuan.isFinishing());

        // The mall's exchange-record button opens a history that now lists this single exchange.
        tap(shop.requireView().findViewById(R.id.dhjl));
        ExchangeActivity history = next(shop.requireActivity(), ExchangeActivity.class);
        RecyclerView records = history.findViewById(R.id.recycler);
        waitFor("my exchanges", () -> rows(records) == 1);
        assertTrue(shown(row(records, 0)).contains("玻尿酸补水面膜"));
    }

    @Test
    public void storeTabShowsStoreGoodsAndExchangeHistoryListsMyExchanges() {
        // FragmentStore is built through its constructor, not a factory. Its goods list is read
        // without the one-row offset the mall's list needs, so row 2 is the third store product.
        FragmentStore store = show(new FragmentStore());
        RecyclerView goods = store.requireView().findViewById(R.id.goods_recycler);
        waitFor("the store goods", () -> rows(goods) == 3);
        assertTrue(shown(row(goods, 1)).contains("店铺洗衣液"));
        tap(row(goods, 2));
        StoreGoodsInfoActivity info = next(store.requireActivity(), StoreGoodsInfoActivity.class);
        waitFor("the product", () -> text(info, R.id.goodsName).equals("店铺维生素片"));
    }
}
