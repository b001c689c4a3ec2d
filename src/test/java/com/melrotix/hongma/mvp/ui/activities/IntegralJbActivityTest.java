/*
 * Opens the 积分转换 cell of the 我的 page, converts the first of two listed orders into gold coins, and
 * checks three results. These are the toast, the list reloaded down to the other order, and the
 * points history reached from llt_score, whose newest record shows the deduction. Each step waits
 * with await because the lists fill from backend answers.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.tapMineCell;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.activities.wealth.IntegralActivity;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import org.junit.Test;

/** "我的" page, "积分转换": a paid order's points become gold coins and leave the list. */
public class IntegralJbActivityTest extends AppTestBase {

    @Test
    public void convertingAnOrderRemovesItAndDeductsItsPoints() {
        MineFragment mine = loginToMine();
        tapMineCell(mine, "积分转换");
        IntegralJbActivity jb = next(mine.requireActivity(), IntegralJbActivity.class);
        RecyclerView list = jb.findViewById(R.id.recycler);
        // The two seeded orders are listed, with P202403061830002 first.
        await("the convertible orders", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(shown(row(list, 0)).contains("P202403061830002"));

        tap(row(list, 0).findViewById(R.id.btn_in_queue));
        // The toast shows the amount with two decimals: 58.00.
        await("the answer", () -> "成功转换58.00金币".equals(latestToast()));
        // After the reload only the other order, P202403011020001, remains.
        await("the reloaded list", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(row(list, 0)).contains("P202403011020001"));

        tap(mine.requireView().findViewById(R.id.llt_score));
        IntegralActivity history = next(mine.requireActivity(), IntegralActivity.class);
        RecyclerView records = history.findViewById(R.id.rc_integral_list);
        // Four records, with the deduction just made at row 0.
        await("the points records", () -> records.getAdapter().getItemCount() == 4);
        // The history shows the same amount with one decimal and a leading "- ", so 58.00 coins
        // become "- 58.0积分".
        assertEquals("- 58.0积分", text(row(records, 0), R.id.money_number));
        assertEquals("积分转换金币 P202403061830002", text(row(records, 0), R.id.money_source));
    }
}
