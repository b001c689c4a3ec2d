/*
 * Drives the three award list screens that open from the person fragment. Each test logs in, taps
 * one entry on that fragment, follows the activity it starts, and waits for a known first row
 * before checking that row's fields and that the list holds exactly one item. The helper open
 * carries every test through that same path, so only the entry, screen class and expected text
 * differ between them.
 */
package com.melrotix.hongma.mvp.ui.activities.award;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToPerson;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.FragmentPerson;

import org.junit.Test;

/** From FragmentPerson (which nothing in the app creates): my award queue lists. */
public class AwardListsTest extends AppTestBase {

    /**
     * Returns the recycler only after two things hold: its adapter has rows, and the shown text of
     * row 0 contains firstRowText. Waiting on content rather than on the count alone keeps the
     * assertions from running before the data has been bound.
     */
    private <T extends Activity> RecyclerView open(int entry, Class<T> screen, String firstRowText) {
        FragmentPerson person = loginToPerson();
        tap(person.requireView().findViewById(entry));
        T activity = next(person.requireActivity(), screen);
        RecyclerView list = activity.findViewById(R.id.recycler);
        await("the awards", () -> list.getAdapter().getItemCount() > 0 && shown(row(list, 0)).contains(firstRowText));
        return list;
    }

    @Test
    public void waitingShowsMyPlaceInTheStoreQueue() {
        // The waited-for rank text is also the first value the test reads back from the sort
        // field.
        RecyclerView list = open(R.id.rl_waitreward, WaitAwardActivity.class, "排第2位");
        assertEquals("排第2位", text(row(list, 0), R.id.sort));
        assertEquals("红马美容店", text(row(list, 0), R.id.userName));
        assertEquals("消费时间 :2024-03-01 10:20:00", text(row(list, 0), R.id.createTime));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void awardableShowsTheEventAndAmount() {
        // Here the wait matches the amount text, while the assertions read the name, event and
        // time. So the amount is checked only through the wait.
        RecyclerView list = open(R.id.rl_rewardable, AwardableActivity.class, "¥ 45.0");
        assertEquals("张三", text(row(list, 0), R.id.txt_award_sort_position));
        assertEquals("分享", text(row(list, 0), R.id.txt_award_event));
        assertEquals("消费时间:2024-02-22 11:00:00", text(row(list, 0), R.id.txt_consume_time));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void awardedShowsReturnedMoneyAndStatus() {
        // As above, the amount is covered by the wait and the assertions read the account name,
        // withdrawal time and progress.
        RecyclerView list = open(R.id.rl_rewarded, AwardedActivity.class, "¥99.0");
        assertEquals("张三", text(row(list, 0), R.id.txt_account_name));
        assertEquals("提现时间 :2024-02-18 09:30:00", text(row(list, 0), R.id.txt_tixian_time));
        assertEquals("已返现", text(row(list, 0), R.id.txt_award_progress));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
