/*
 * Checks three more dashboard entries. The first is the top-up screen for gold and for points,
 * with its option list and payment choice. The second is the activity text screen with its copy
 * button. The third is the add-video dialog with its record and local choices. Each test starts
 * from StoreScreens.dashboard and waits for loaded data before reading a screen.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilor.shortvideo.VideoRecordActivity;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.activities.AddHuodongActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Topping up points or gold, the activity text, and recording or picking a store video. */
public class StoreToolsTest extends AppTestBase {

    /**
     * The gold top-up lists two options. Row 1 shows the gold it buys, 315.0, and selecting it
     * shows the price, 300.0. Committing needs a payment method. With Alipay chosen the payment
     * ends in failure or cancellation and the screen stays open. The points top-up lists three
     * options.
     */
    @Test
    public void topUpListsTheOptionsAndSendsTheChosenAmountToPayment() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.llt_score1_pay));
        IntegralPayActivity pay = next(dashboard, IntegralPayActivity.class);
        assertEquals("金币充值", text(pay, R.id.txt_center_title));
        RecyclerView options = pay.findViewById(R.id.rc_integral_list);
        waitFor("the options", () -> rows(options) == 2);
        assertEquals("315.0金币", text(row(options, 1), R.id.tv_score));
        // Tapping anywhere in the row selects the option, and the amount line updates at once.
        tap(row(options, 1));
        assertEquals("充值金额：300.0", text(pay, R.id.tv_pay_number));
        tap(pay.findViewById(R.id.btn_commit_pay));
        // No payment method is chosen yet, so the commit is refused on the client.
        assertEquals("请选择支付方式", latestToast());
        tap(pay.findViewById(R.id.rb_alipay));
        tap(pay.findViewById(R.id.btn_commit_pay));
        waitFor("the payment's end", () -> java.util.Arrays.asList("支付失败", "取消支付").contains(latestToast()));
        assertEquals(false, pay.isFinishing());

        tap(dashboard.findViewById(R.id.llt_score_pay));
        IntegralPayActivity points = next(dashboard, IntegralPayActivity.class);
        assertEquals("积分充值", text(points, R.id.txt_center_title));
        waitFor("the options", () -> rows(points.findViewById(R.id.rc_integral_list)) == 3);
    }

    /**
     * The first store's activity text starts with 本店活动 and is copied exactly to the clipboard. The
     * second store has no text, so copy shows a toast that no activity text was obtained.
     */
    @Test
    public void activityTextIsShownAndCopied() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.rl_add_activity));
        AddHuodongActivity text = next(dashboard, AddHuodongActivity.class);
        waitFor("the text", () -> text(text, R.id.tv_activity_text).startsWith("本店活动"));
        tap(text.findViewById(R.id.btn_copy));
        assertEquals("活动内容已经复制", latestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(text, R.id.tv_activity_text), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        StoreControllerActivity other = dashboard(1);
        tap(other.findViewById(R.id.rl_add_activity));
        AddHuodongActivity empty = next(other, AddHuodongActivity.class);
        // The empty case gives nothing to wait on, so the main looper is run two seconds ahead
        // before copy is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        tap(empty.findViewById(R.id.btn_copy));
        assertEquals("未获取到活动内容", latestToast());
    }

    /**
     * The add-video dialog lists 录像 (record) first and 本地 (local) second. Recording starts
     * VideoRecordActivity, and the local choice starts an activity for result.
     */
    @Test
    public void videoEntryOffersRecordingAndPicking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.rl_add_video));
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView items = StoreScreens.find(choose.getWindow().getDecorView(), ListView.class, null);
        assertEquals("录像", items.getItemAtPosition(0).toString());
        assertEquals("本地", items.getItemAtPosition(1).toString());
        // performItemClick with a null view still calls the dialog's item listener for position 0.
        items.performItemClick(null, 0, 0);
        Intent record = AppTestBase.nextStarted(dashboard);
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());

        tap(dashboard.findViewById(R.id.rl_add_video));
        StoreScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null).performItemClick(null, 1, 1);
        // Idling the main looper lets the local choice start its activity before the queue of
        // started-for-result intents is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(dashboard).getNextStartedActivityForResult());
    }
}
