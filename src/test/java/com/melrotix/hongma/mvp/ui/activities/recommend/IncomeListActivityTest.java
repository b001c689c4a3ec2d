/*
 * Robolectric tests that log in, open the income screen from the referral hub and check three
 * income lists: all income, withdrawn income and withdrawable income. Every list is opened through
 * open, which taps an entry on the same MyIncomeActivity and waits for data before returning, so
 * the assertions that follow read settled values.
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

/** My income lists (all, withdrawn, withdrawable) with their totals, grouped by day. */
public class IncomeListActivityTest extends AppTestBase {

    /**
     * Waits on both the row count and a colon in the total label, since the list and the total may
     * fill in at different moments; the expected count differs per entry: 3, 1 and 2 in the test.
     */
    private IncomeListActivity open(MyIncomeActivity income, int entry, int count) {
        tap(income.findViewById(entry));
        IncomeListActivity list = next(income, IncomeListActivity.class);
        await("the income", () -> rows(list.findViewById(R.id.rc_content)) == count
                && text(list, R.id.tv_total_income).contains(":"));
        return list;
    }

    @Test
    public void incomeListsAndTotals() {
        MyRecommendActivity hub = loginToRecommend();
        tap(hub.findViewById(R.id.ll_my_money));
        MyIncomeActivity income = next(hub, MyIncomeActivity.class);

        IncomeListActivity all = open(income, R.id.ll_income_list, 3);
        assertEquals("总收益:22.75", text(all, R.id.tv_total_income));
        RecyclerView rows = all.findViewById(R.id.rc_content);
        assertEquals("2024-03-03", text(row(rows, 0), R.id.tv_header));
        assertEquals("+4.25", text(row(rows, 0), R.id.tv_amount));
        assertEquals("推荐店铺充值分润", text(row(rows, 0), R.id.tv_amount_type));
        // Rows are grouped by day: row 0 opens the day with a header and hides its footer, and row
        // 1 continues that day without a header and carries the footer with the day's sum, 4.25 +
        // 6.0 = 10.25.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_footer).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_header).getVisibility());
        assertEquals("+6.0", text(row(rows, 1), R.id.tv_amount));
        assertEquals("总收益:10.25", text(row(rows, 1), R.id.tv_footer));

        // Both lists are opened from the same income screen, which stays underneath; withdrawn
        // 12.50 plus withdrawable 10.25 gives the 22.75 of the full list.
        assertEquals("已提收益:12.50", text(open(income, R.id.ll_enable_income, 1), R.id.tv_total_income));
        assertEquals("可提收益:10.25", text(open(income, R.id.ll_may_income, 2), R.id.tv_total_income));
    }
}
