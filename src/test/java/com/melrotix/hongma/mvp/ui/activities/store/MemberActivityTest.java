/*
 * Tests of a store's member archive and of one member's consumption totals. The helper archive
 * opens the dashboard of the given store index, taps the archive entry and waits for the header
 * count before returning. The tests compare the archives of two stores, check that a failed
 * refresh keeps the two rows, and open the consumption screen directly with a user id after a
 * dashboard has been opened.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The member archive of the store opened, and one member's consumption totals. */
public class MemberActivityTest extends AppTestBase {

    /**
     * The store index goes to dashboard; index 0 yields a store with 2 members and index 1 a store
     * with 1.
     */
    private static MemberActivity archive(int store) {
        StoreControllerActivity dashboard = dashboard(store);
        tap(dashboard.findViewById(R.id.txt_huiyuan_dangan));
        MemberActivity members = next(dashboard, MemberActivity.class);
        waitFor("the members", () -> text(members, R.id.txt_store_name).length() > 0);
        return members;
    }

    @Test
    public void archiveShowsTheMembersOfTheStoreOpened() {
        MemberActivity members = archive(0);
        RecyclerView list = members.findViewById(R.id.recycler);
        assertEquals("店铺会员数量：2", text(members, R.id.txt_store_name));
        assertEquals(2, rows(list));
        assertEquals("用户昵称：李四", text(row(list, 0), R.id.txt_player_name));
        assertEquals("会员类型：代理商", text(row(list, 0), R.id.tv_member_type));
        assertEquals("用户手机：13800000001", text(row(list, 1), R.id.txt_mobile_number));

        // The second archive shows only its own store's single member, and 李四 is a member of both
        // stores.
        MemberActivity other = archive(1);
        assertEquals("店铺会员数量：1", text(other, R.id.txt_store_name));
        assertEquals("用户昵称：李四", text(row(other.findViewById(R.id.recycler), 0), R.id.txt_player_name));
    }

    @Test
    public void aRefreshThatFailsEndsAndTheNextOneLoads() {
        MemberActivity members = archive(0);
        refreshFailsThenWorks(members.findViewById(R.id.refreshLayout));
        assertEquals(2, rows(members.findViewById(R.id.recycler)));
    }

    @Test
    public void consumptionTotalsOfAMemberAtTheLastOpenedStore() {
        // The dashboard is opened only so that a store is the last one opened; the consumption
        // screen is given just a user id and shows totals for that store.
        dashboard(0);
        Intent intent = new Intent().putExtra("userID", 2);
        PersonConsumeActivity consume = Robolectric.buildActivity(PersonConsumeActivity.class, intent).setup().get();
        // Only the first label is awaited; the other four are expected to be filled by then, and a
        // zero count still prints as 0.
        waitFor("the totals", () -> text(consume, R.id.totalConsumeMoney).length() > 0);
        assertEquals("总消费金额：75.5", text(consume, R.id.totalConsumeMoney));
        assertEquals("总消费单数：2", text(consume, R.id.totalConsumeOrder));
        assertEquals("已排到金额：45.5", text(consume, R.id.queuedMoney));
        assertEquals("排队中单数：1", text(consume, R.id.queueingOrders));
        assertEquals("总奖励单数：0", text(consume, R.id.awardedorder));
    }
}
