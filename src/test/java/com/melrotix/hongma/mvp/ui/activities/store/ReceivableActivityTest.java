/*
 * Tests of the screen that lists receipts or withdrawals; it is one activity opened from two
 * dashboard buttons, each with a matching title. Receipts start on the WeChat channel, then the
 * channel popup switches to Alipay and the start-date picker narrows the list. Each change is
 * checked through both the rows and the total label. The withdrawals test reads the status of each
 * of three rows and their total.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Receipts with pay-channel and date filters, and their total; withdrawals. */
public class ReceivableActivityTest extends AppTestBase {

    private static ReceivableActivity open(int button) {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(button));
        return next(dashboard, ReceivableActivity.class);
    }

    /**
     * The total is printed with two decimals (96.00) while row amounts use one (¥ 66.0), so
     * callers pass the two-decimal string.
     */
    private static void waitForTotal(ReceivableActivity screen, String total) {
        waitFor("the total " + total, () -> ("总计 : ¥ " + total).equals(text(screen, R.id.statistics)));
    }

    @Test
    public void receiptsFilterByChannelAndStartDateWithTheirTotal() {
        ReceivableActivity screen = open(R.id.txt_shoukuan_mx);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals("收款明细", text(screen, R.id.txt_center_title));
        // Two WeChat receipts total 96.00; the first is 66.0, which leaves 30.0 for the second.
        waitForTotal(screen, "96.00");
        waitFor("the WeChat receipts", () -> rows(list) == 2);
        assertEquals("¥ 66.0", text(row(list, 0), R.id.tv_pay_number));
        assertEquals("张三", text(row(list, 0), R.id.tv_account_name));

        tap(screen.findViewById(R.id.tv_pay_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.txt_pay_zhifubao));
        // Two Alipay receipts total 165.50; the first is 45.5, which leaves 120.0 for the second.
        waitForTotal(screen, "165.50");
        waitFor("the Alipay receipts", () -> "¥ 45.5".equals(text(row(list, 0), R.id.tv_pay_number)));
        assertEquals(2, rows(list));

        tap(screen.findViewById(R.id.tv_begin_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) StoreScreens.find(picker.getWindow().getDecorView(), DatePicker.class, null)).updateDate(2024, 3, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForTotal(screen, "45.50");
        waitFor("one receipt", () -> rows(list) == 1);
        assertEquals("¥ 45.5", text(row(list, 0), R.id.tv_pay_number));
    }

    @Test
    public void withdrawalsShowTheirStatusAndTotal() {
        ReceivableActivity screen = open(R.id.txt_tixian_mx);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals("提现明细", text(screen, R.id.txt_center_title));
        waitForTotal(screen, "780.00");
        waitFor("the withdrawals", () -> rows(list) == 3);
        // The rows come in the order refused, pending, arrived, and the last one carries ¥500.0 of
        // the 780.00 total.
        assertEquals("已拒绝", text(row(list, 0), R.id.tv_pay_status));
        assertEquals("审批中", text(row(list, 1), R.id.tv_pay_status));
        assertEquals("已到账", text(row(list, 2), R.id.tv_pay_status));
        assertEquals("¥500.0", text(row(list, 2), R.id.tv_pay_number));
    }
}
