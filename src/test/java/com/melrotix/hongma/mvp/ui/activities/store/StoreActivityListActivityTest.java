/*
 * Tests of a store's campaign list and of the screens it leads to. The helper campaigns opens the
 * list from the first store's dashboard and waits for its two campaigns. Adding or editing starts
 * ServiceCenterActivity with type 2, a title and a page URL as content; the tests fetch that page
 * over HTTP with get. For adding, they call the backend's save URL directly with the page's key
 * and then refresh the list to see the new campaign. Other tests cover the coin and coupon
 * receiver lists, closing a campaign through a confirmation dialog, and refreshes that fail once
 * and then recover.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.shown;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.activities.ServiceCenterActivity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The store's campaigns, the H5 editor to add or edit one, closing one, its receivers. */
public class StoreActivityListActivityTest extends AppTestBase {

    private static StoreActivityListActivity campaigns() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.rlt_activity_list));
        StoreActivityListActivity list = next(dashboard, StoreActivityListActivity.class);
        waitFor("the campaigns", () -> rows(list.findViewById(R.id.rv_content)) == 2);
        return list;
    }

    private static String get(String url) throws Exception {
        // The delimiter \A matches only at the start of input, so next() returns the whole UTF-8
        // body as one string; an empty body makes next() throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static Intent editor(StoreActivityListActivity list, String title) {
        // The editor is not built here, only its intent checked; a missing type extra reads as 0
        // and fails the check for 2.
        Intent intent = waitForStarted("the editor", list);
        assertEquals(ServiceCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(title, intent.getStringExtra("title"));
        return intent;
    }

    @Test
    public void campaignsListWithTheirStateAndTheAddEditorSavesANewOne() throws Exception {
        StoreActivityListActivity list = campaigns();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        assertEquals("会员日优惠券", text(row(rows, 0), R.id.tv_title));
        assertEquals("状态：审核不通过", text(row(rows, 0), R.id.tv_status));
        assertEquals("原因：图片不清晰", text(row(rows, 0), R.id.tv_audit_remark));
        assertEquals("剩余金币：320", text(row(rows, 1), R.id.tv_remaining_integral));
        assertEquals("创建时间：2024-03-01", text(row(rows, 1), R.id.tv_time));

        tap(list.findViewById(R.id.txt_right));
        String page = editor(list, "新增活动").getStringExtra("content");
        assertTrue(get(page).contains("<form action='save'"));
        // Takes everything after the first key= up to the end of the page URL as the key.
        String key = page.substring(page.indexOf("key=") + 4);
        // Calls the form's save action directly with a title and integral2Total=200; the title is
        // URL-encoded because it is Chinese text, and the reply must contain 已提交审核.
        String saved = get(backend.baseUrl() + "store/activities/save?key=" + key + "&title=" + URLEncoder.encode("夏日特惠", "UTF-8") + "&integral2Total=200");
        assertTrue(saved, saved.contains("已提交审核"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refreshed list has three rows, the new campaign among them with the status 未审核.
        waitFor("the new campaign", () -> rows(rows) == 3);
        assertTrue(shown(rows).contains("夏日特惠"));
        assertTrue(shown(rows).contains("状态：未审核"));
    }

    @Test
    public void aRefreshThatFailsEndsAndTheNextOneLoadsOnBothLists() {
        StoreActivityListActivity list = campaigns();
        refreshFailsThenWorks(list.findViewById(R.id.refreshLayout));
        assertEquals(2, rows(list.findViewById(R.id.rv_content)));

        // The coin menu of campaign row 1 opens its receivers, and that list must also survive one
        // failed refresh.
        tap(row(list.findViewById(R.id.rv_content), 1).findViewById(R.id.tv_menu_integral));
        StoreActivityMemberListActivity receivers = next(list, StoreActivityMemberListActivity.class);
        waitFor("the receivers", () -> rows(receivers.findViewById(R.id.rv_content)) == 2);
        refreshFailsThenWorks(receivers.findViewById(R.id.refreshLayout));
        assertEquals(2, rows(receivers.findViewById(R.id.rv_content)));
    }

    @Test
    public void editingClosingAndTheReceiversOfACampaign() throws Exception {
        StoreActivityListActivity list = campaigns();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        tap(row(rows, 1).findViewById(R.id.tv_edit));
        String page = editor(list, "编辑活动").getStringExtra("content");
        assertTrue(get(page).contains("value='春季金币大放送'"));

        // The coin and coupon menus open the same activity class, titled 金币用户 for coins; they list
        // 2 and 1 receivers.
        tap(row(rows, 1).findViewById(R.id.tv_menu_integral));
        StoreActivityMemberListActivity integral = next(list, StoreActivityMemberListActivity.class);
        assertEquals("金币用户", text(integral, R.id.txt_center_title));
        waitFor("the receivers", () -> rows(integral.findViewById(R.id.rv_content)) == 2);
        assertEquals("李四", text(row(integral.findViewById(R.id.rv_content), 1), R.id.tv_user_nickname));
        tap(row(rows, 1).findViewById(R.id.tv_menu_coupon));
        StoreActivityMemberListActivity coupon = next(list, StoreActivityMemberListActivity.class);
        waitFor("the receivers", () -> rows(coupon.findViewById(R.id.rv_content)) == 1);
        assertEquals("13800000002", text(row(coupon.findViewById(R.id.rv_content), 0), R.id.tv_user_phone));

        // Closing asks for confirmation first; accepting it toasts success, and row 1 then shows
        // 已关闭 as its status.
        tap(row(rows, 1).findViewById(R.id.tv_close));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定关闭活动？", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the answer", () -> "关闭成功！".equals(latestToast()));
        waitFor("the closed state", () -> "状态：已关闭".equals(text(row(rows, 1), R.id.tv_status)));
    }
}
