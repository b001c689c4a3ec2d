/*
 * Drives the store dashboard of the logged-in user's first store into the record screen and checks
 * what its list shows from each entry tile: the points and gold wallet records, and the store's
 * recharges. Each test reaches the screen through StoreScreens.dashboard, so the login and the
 * store list run first. Rows are read only after waitFor sees the expected count, because the
 * records are not yet in the list when the screen opens.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;

import org.junit.Test;

/** The points and gold wallet records, and the store's recharge records. */
public class StoreChargeRecordActivityTest extends AppTestBase {

    /**
     * The screen opened from the points tile switches to gold in place through tv_integral2 and
     * keeps the same RecyclerView. The dashboard's llt_share_code tile opens a separate record
     * screen that starts on the gold records.
     */
    @Test
    public void walletRecordsOfPointsThenGold() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.llt_score));
        StoreChargeRecordActivity records = next(dashboard, StoreChargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_content);
        // A deduction keeps its minus sign, as the -200.0 in the first row shows.
        waitFor("the points records", () -> rows(list) == 2);
        assertEquals("积分：-200.0", text(row(list, 0), R.id.tv_amount));
        assertEquals("备注：积分充值", text(row(list, 1), R.id.tv_remark));

        tap(records.findViewById(R.id.tv_integral2));
        // A count of 1 also shows that the two points rows were replaced by the gold row, not
        // added to.
        waitFor("the gold records", () -> rows(list) == 1);
        assertEquals("金币：300.0", text(row(list, 0), R.id.tv_amount));

        // The dashboard stays usable after the record screen opens over it, so its gold tile is
        // tapped directly.
        tap(dashboard.findViewById(R.id.llt_share_code));
        StoreChargeRecordActivity gold = next(dashboard, StoreChargeRecordActivity.class);
        RecyclerView goldList = gold.findViewById(R.id.rv_content);
        waitFor("the gold records", () -> rows(goldList) == 1);
        assertEquals("备注：金币充值", text(row(goldList, 0), R.id.tv_remark));
    }

    /**
     * refreshFailsThenWorks runs a failing pull-to-refresh and then a working one. The list must
     * still hold the two recharges afterwards.
     */
    @Test
    public void aRefreshThatFailsEndsAndTheNextOneLoads() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.llt_pay_record));
        StoreChargeRecordActivity records = next(dashboard, StoreChargeRecordActivity.class);
        waitFor("the recharges", () -> rows(records.findViewById(R.id.rv_content)) == 2);
        refreshFailsThenWorks(records.findViewById(R.id.refreshLayout));
        assertEquals(2, rows(records.findViewById(R.id.rv_content)));
    }

    /**
     * The recharge tile labels each amount and time. Row 1 is read for the time so that the second
     * record is checked as well.
     */
    @Test
    public void rechargeRecordsOfTheStore() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.llt_pay_record));
        StoreChargeRecordActivity records = next(dashboard, StoreChargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_content);
        waitFor("the recharges", () -> rows(list) == 2);
        assertEquals("充值金额：300.0", text(row(list, 0), R.id.tv_amount));
        assertEquals("充值时间：2024-02-01 10:00:00", text(row(list, 1), R.id.tv_time));
    }
}
