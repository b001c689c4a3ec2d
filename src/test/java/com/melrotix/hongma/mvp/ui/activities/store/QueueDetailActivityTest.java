/*
 * One test that walks the store's queue screen: the figures at the top, the list of waiting
 * members, search by mobile number, edit mode to kick a checked member, and the status popup that
 * switches to the cashed-back list. After each action the test waits for the list to settle before
 * the next step.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.type;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The store's queue, its figures, searching, the status filter and kicking members out. */
public class QueueDetailActivityTest extends AppTestBase {

    @Test
    public void queueShowsFiguresFiltersAndKicksTheCheckedMember() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.txt_queue_mx));
        QueueDetailActivity queue = next(dashboard, QueueDetailActivity.class);
        RecyclerView list = queue.findViewById(R.id.recycler);
        // The figures and the rows load separately, so each is awaited on its own.
        waitFor("the figures", () -> text(queue, R.id.txt_award_pool).equals("当前奖池：1200.0"));
        assertEquals("排队中：2", text(queue, R.id.txt_queue_location));
        assertEquals("已奖励：2", text(queue, R.id.txt_have_awarded));
        assertEquals("红马美容店", text(queue, R.id.txt_store_name));
        waitFor("the waiting members", () -> rows(list) == 2);
        // Each row puts name and phone on two lines, and place and time on two lines; places count
        // from 1.
        assertEquals("李四\n13800000002", text(row(list, 0), R.id.txt_queue_ing));
        assertEquals("第1位\n2024-03-04 09:10:00", text(row(list, 0), R.id.txt_queue_time));

        // Searching by mobile narrows the two waiting rows to the match, whose amount is ¥120.0;
        // searching again with an empty field brings both rows back.
        type(queue, R.id.mobile, "13800000001");
        tap(queue.findViewById(R.id.btn_scan));
        waitFor("the search", () -> rows(list) == 1);
        assertEquals("¥120.0", text(row(list, 0), R.id.txt_queue_money));
        type(queue, R.id.mobile, "");
        tap(queue.findViewById(R.id.btn_scan));
        waitFor("all waiting", () -> rows(list) == 2);

        // Kicking with nothing checked only toasts a prompt; once row 0 is checked one member is
        // removed and the remaining one moves up to place 1 with its own time.
        tap(queue.findViewById(R.id.queue_edit));
        tap(queue.findViewById(R.id.txt_exit_queue));
        waitFor("the answer", () -> "请选择要踢出的排队记录".equals(latestToast()));
        ((CheckBox) row(list, 0).findViewById(R.id.checked)).setChecked(true);
        tap(queue.findViewById(R.id.txt_exit_queue));
        waitFor("the answer", () -> "已踢出1人".equals(latestToast()));
        waitFor("one left", () -> rows(list) == 1);
        assertEquals("第1位\n2024-03-05 10:20:00", text(row(list, 0), R.id.txt_queue_time));

        // Choosing 已返现 in the popup changes the header label and reloads the list to one entry of
        // ¥88.0.
        tap(queue.findViewById(R.id.txt_queue_optional_header));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.txt_have_returnmoney));
        assertEquals("已返现", text(queue, R.id.txt_queue_optional_header));
        waitFor("the cashed-back entry", () -> rows(list) == 1 && text(row(list, 0), R.id.txt_queue_money).equals("¥88.0"));
    }
}
