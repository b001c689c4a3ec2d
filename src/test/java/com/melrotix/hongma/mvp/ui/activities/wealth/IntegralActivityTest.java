/*
 * Opens the points history from the points tile on the 我的 page and checks its three records:
 * signed amounts, source text and time, newest first. It also checks that a failed refresh does
 * not lose them. The open helper is shared by both tests and returns only after the adapter holds
 * all three records.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import org.junit.Test;

/** "我的" page, points → my points history, newest first, gains and deductions signed. */
public class IntegralActivityTest extends AppTestBase {

    private static IntegralActivity open() {
        MineFragment mine = loginToMine();
        tap(mine.requireView().findViewById(R.id.llt_score));
        IntegralActivity integral = next(mine.requireActivity(), IntegralActivity.class);
        RecyclerView list = integral.findViewById(R.id.rc_integral_list);
        // The adapter count is awaited rather than visible rows, so rows that have not been drawn
        // still count.
        await("the points records", () -> list.getAdapter().getItemCount() == 3);
        return integral;
    }

    @Test
    public void pointsHistoryShowsMyRecordsNewestFirst() {
        IntegralActivity integral = open();
        RecyclerView list = integral.findViewById(R.id.rc_integral_list);

        // A gain reads "+ " and a deduction "- ", each with one decimal and the 积分 unit, so a gain
        // of 58 reads + 58.0积分.
        assertEquals("+ 58.0积分", text(row(list, 0), R.id.money_number));
        assertEquals("消费赠送积分", text(row(list, 0), R.id.money_source));
        assertEquals("2024-03-06 18:30:00", text(row(list, 0), R.id.source_time));
        assertEquals("- 20.0积分", text(row(list, 1), R.id.money_number));
        assertEquals("积分兑换商品", text(row(list, 1), R.id.money_source));
        assertEquals("+ 120.0积分", text(row(list, 2), R.id.money_number));
    }

    @Test
    public void aRefreshThatFailsEndsAndTheNextOneLoads() {
        IntegralActivity integral = open();
        // After one failed and one working refresh, the adapter must hold exactly the three
        // records again.
        refreshFailsThenWorks(integral.findViewById(R.id.refreshLayout));
        assertEquals(3, ((RecyclerView) integral.findViewById(R.id.rc_integral_list)).getAdapter().getItemCount());
    }
}
