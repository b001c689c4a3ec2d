/*
 * Tests of the screen that lists what the user referred, reached from three hub entries: referred
 * shops, recharges by those shops, and referred members. The helper open logs in afresh and taps
 * the given entry, so each test starts from its own hub. Each test waits for the server data
 * before asserting row contents. The recharge list also has wallet tabs that refilter it and a
 * pull-to-refresh that must recover after one failed load.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToRecommend;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.rows;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;

import org.junit.Test;

/** The shops I referred, their recharges, the members I referred. */
public class RecommendContentActivityTest extends AppTestBase {

    /**
     * All three entries open the same activity class; the tapped entry decides what it loads and
     * shows.
     */
    private RecommendContentActivity open(int entry) {
        MyRecommendActivity hub = loginToRecommend();
        tap(hub.findViewById(entry));
        return next(hub, RecommendContentActivity.class);
    }

    @Test
    public void shopsIReferred() {
        RecommendContentActivity shops = open(R.id.ll_shop_recommend);
        // The header is filled together with the data, so its prefix is awaited before the count,
        // 2, and the first row are read.
        await("the shops", () -> text(shops, R.id.txt_store_name).startsWith("推荐店铺数量"));
        assertEquals("推荐店铺数量：2", text(shops, R.id.txt_store_name));
        RecyclerView list = shops.findViewById(R.id.rc_content);
        assertEquals("好味餐厅", text(row(list, 0), R.id.tv_seller_name));
        assertEquals("店铺地址：解放路8号", text(row(list, 0), R.id.tv_seller_address));
    }

    @Test
    public void rechargesOfMyShopsFilterByWallet() {
        RecommendContentActivity charges = open(R.id.ll_shop_pay_record);
        assertEquals("店铺充值记录", text(charges, R.id.txt_center_title));
        RecyclerView list = charges.findViewById(R.id.rc_content);
        // Three recharges in all; the second wallet tab leaves one row (200.0) and the first
        // leaves two, so the tabs split the three rows as 2 + 1.
        await("the recharges", () -> rows(list) == 3);
        assertEquals("店铺名称：好味餐厅", text(row(list, 0), R.id.tv_seller_name));
        assertEquals("充值金额：300.0", text(row(list, 0), R.id.tv_charge_money));

        tap(charges.findViewById(R.id.tv_integral2));
        await("wallet 2", () -> rows(list) == 1);
        assertEquals("充值金额：200.0", text(row(list, 0), R.id.tv_charge_money));
        tap(charges.findViewById(R.id.tv_integral));
        await("wallet 1", () -> rows(list) == 2);
    }

    @Test
    public void aRefreshOfTheRechargesThatFailsEndsAndTheNextOneLoads() {
        RecommendContentActivity charges = open(R.id.ll_shop_pay_record);
        RecyclerView list = charges.findViewById(R.id.rc_content);
        await("the recharges", () -> rows(list) == 3);
        // The row count is still 3 afterwards, so the failed refresh does not clear the list
        // already loaded.
        refreshFailsThenWorks(charges.findViewById(R.id.refreshLayout));
        assertEquals(3, rows(list));
    }

    @Test
    public void membersIReferred() {
        RecommendContentActivity members = open(R.id.ll_recommend_member);
        await("the members", () -> text(members, R.id.txt_store_name).startsWith("推荐会员人数"));
        assertEquals("推荐会员人数：2", text(members, R.id.txt_store_name));
        // Member rows show nickname, phone and join date as bare values, without the label
        // prefixes used on the shop rows.
        View first = row(members.findViewById(R.id.rc_content), 0);
        assertEquals("赵六", text(first, R.id.tv_user_nickname));
        assertEquals("13800000004", text(first, R.id.tv_user_phone));
        assertEquals("2024-03-05", text(first, R.id.tv_user_time));
    }
}
