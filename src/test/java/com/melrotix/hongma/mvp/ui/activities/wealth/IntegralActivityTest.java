package com.melrotix.hongma.mvp.ui.activities.wealth;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import org.junit.Test;

/** WE1: "我的" page, points → my points history, newest first, gains and deductions signed. */
public class IntegralActivityTest extends AppTestBase {

    @Test
    public void pointsHistoryShowsMyRecordsNewestFirst() {
        MineFragment mine = loginToMine();
        tap(mine.requireView().findViewById(R.id.llt_score));
        IntegralActivity integral = next(mine.requireActivity(), IntegralActivity.class);
        RecyclerView list = integral.findViewById(R.id.rc_integral_list);
        await("the points records", () -> list.getAdapter().getItemCount() == 3);

        assertEquals("+ 58.0积分\n消费赠送积分\n2024-03-06 18:30:00\n", shown(row(list, 0)));
        assertEquals("- 20.0积分\n积分兑换商品\n2024-03-02 15:00:00\n", shown(row(list, 1)));
        assertTrue(shown(row(list, 2)).startsWith("+ 120.0积分"));
    }
}
