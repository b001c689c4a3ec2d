/*
 * Exercises AllOrderActivity from the 我的 page against the test backend, one test per order action.
 * orders logs in, taps an order cell, and returns the opened screen. list finds the FragmentOrder
 * tab whose orderstate argument matches and waits until it shows the expected number of rows.
 * status reads an order's orderStatus from the backend, so each action is checked on the server as
 * well as on screen. The cells pair with states as follows: unpaid 0, all 163, paid 164, sent 165,
 * and to review 166.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.rows;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.mvp.ui.fragment.FragmentOrder;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.ShopApi;
import backend.WebApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** "我的" page → my orders by status, and what each row's buttons do. */
public class AllOrderActivityTest extends AppTestBase {

    /**
     * ActivityUtils and SPUtils keep the first test's application and stored login unless told:
     * this test starts logged out, on its own application.
     */
    @Before
    public void freshApp() {
        // Keeps the Qiniu SDK's collected-data upload switched off for this test.
        com.qiniu.android.collect.Config.isUpload = false;
        // Points the utility library at this test's application, not the one the first test
        // created.
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the token forces a real login, instead of reusing one stored by an earlier
        // test.
        MySPUtils.clearToken();
    }

    private AllOrderActivity orders(int cell) {
        MineFragment mine = loginToMine();
        row(mine.requireView().findViewById(R.id.rv_content), 0);
        tap(mine.requireView().findViewById(cell));
        return next(mine.requireActivity(), AllOrderActivity.class);
    }

    private static RecyclerView list(AllOrderActivity activity, int state, int count) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // requireArguments throws if a FragmentOrder was added without arguments.
            if (f instanceof FragmentOrder && f.requireArguments().getInt("orderstate") == state) {
                RecyclerView list = f.requireView().findViewById(R.id.recycler);
                // On timeout the message names the count and state, for example "2 orders of tab
                // 0".
                waitFor(count + " orders of tab " + state, () -> rows(list) == count);
                return list;
            }
        }
        // Reached when no FragmentOrder carries the requested state.
        throw new AssertionError("no tab " + state);
    }

    /** Pulls the list down. */
    private static void refresh(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
    }

    /**
     * Reads the server's record rather than the screen, so on-screen success and server state are
     * checked apart.
     */
    private int status(String orderNo) {
        return ShopApi.order(backend, orderNo).get("orderStatus").getAsInt();
    }

    @Test
    public void unpaidTabListsMyUnpaidOrdersAndCancelling() {
        AllOrderActivity activity = orders(R.id.llt_non_payment);
        RecyclerView list = list(activity, 0, 2);
        String first = shown(row(list, 0));
        // The first unpaid row must be HM202403060007 with quantity ×2. The row text is the
        // failure message, so a mismatch shows what was on screen.
        assertTrue(first, first.contains("HM202403060007") && first.contains("玻尿酸补水面膜") && first.contains("待付款") && first.contains("×2"));

        tap(row(list, 0).findViewById(R.id.deleteOrder));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the cancel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel answers with 删除成功 while the server marks the order cancelled (-1).
        waitFor("the cancel", () -> "删除成功".equals(latestToast()));
        waitFor("the reloaded tab", () -> rows(list) == 1);
        assertEquals(-1, status("HM202403060007"));
        // After the reload, the other unpaid order HM202403010001 moves up to row 0.
        assertTrue(shown(row(list, 0)).contains("HM202403010001"));
    }

    @Test
    public void allTabShowsEveryStatusWithItsButtons() {
        AllOrderActivity activity = orders(R.id.rlt_all_order);
        RecyclerView list = list(activity, 163, 6);
        String all = "";
        // The text of all six rows is joined, so each status only has to appear in some row, not
        // in a fixed one.
        for (int i = 0; i < 6; i++) {
            all += shown(row(list, i));
        }
        for (String status : new String[]{"待付款", "已付款", "待收货", "已签收", "已取消"}) {
            assertTrue(status, all.contains(status));
        }
        View shipped = row(list, 3);
        assertTrue(shown(shipped).contains("HM202403030003"));
        // A shipped order shows the confirm-receipt button and hides the pay button.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.txt_shuohuo_yes).getVisibility());
        assertEquals(View.GONE, shipped.findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void confirmingReceiptMovesTheOrderToBeReviewed() {
        AllOrderActivity activity = orders(R.id.llt_sent);
        RecyclerView list = list(activity, 165, 1);
        // Both tabs are loaded before the action, so the review tab goes from 1 row to 2 only
        // through the refresh below.
        RecyclerView review = list(activity, 166, 1);
        tap(row(list, 0).findViewById(R.id.txt_shuohuo_yes));
        waitFor("the answer", () -> "确认收货成功".equals(latestToast()));
        // Confirming receipt sets the server status to 3.
        assertEquals(3, status("HM202403030003"));
        // The review tab does not reload on its own, so it is pulled down.
        refresh(review);
        waitFor("the received order to review", () -> rows(review) == 2);
        // The newly received order appears after the existing one, at row 1.
        assertTrue(shown(row(review, 1)).contains("HM202403030003"));
    }

    @Test
    public void orderDetailShowsConsigneeAndLogistics() {
        AllOrderActivity activity = orders(R.id.llt_sent);
        RecyclerView list = list(activity, 165, 1);
        tap(row(list, 0).findViewById(R.id.txt_scan_wuliu));
        OrderDetailActivity detail = next(activity, OrderDetailActivity.class);
        // The detail fills in after the server answers, so the test waits on the order number
        // before reading the other fields.
        waitFor("the detail", () -> text(detail, R.id.txt_order_bh_value).equals("HM202403030003"));
        assertEquals("电动牙刷", text(detail, R.id.txt_goods_name));
        // The total is shown as a decimal, so 1500 reads as 1500.0.
        assertEquals("订单总价：1500.0", text(detail, R.id.txt_goods_amount));
        assertEquals("广东省 广州市 天河区 体育西路1号", text(detail, R.id.txt_shouhuo_addr));
        RecyclerView logistics = detail.findViewById(R.id.recycler);
        waitFor("the logistics", () -> rows(logistics) == 2);
        assertTrue(shown(row(logistics, 0)).contains("快件已到达天河营业点"));
        // Row 1 starts as the "view all" toggle. Tapping its first child replaces it with the next
        // logistics entry, so the count stays at 2.
        assertTrue(shown(row(logistics, 1)).contains("查看全部物流"));
        tap(((ViewGroup) row(logistics, 1)).getChildAt(0));
        assertEquals(2, rows(logistics));
        assertTrue(shown(row(logistics, 1)).contains("商家已发货"));
    }

    @Test
    public void reviewingAReceivedOrderShowsTheReviewOnTheProduct() throws IOException {
        AllOrderActivity activity = orders(R.id.llt_comment);
        RecyclerView list = list(activity, 166, 1);
        tap(row(list, 0).findViewById(R.id.evaluate));
        PostCommentActivity post = next(activity, PostCommentActivity.class);
        ((EditText) post.findViewById(R.id.txt_comment_content)).setText("面膜很好用");
        // Tapping the first image slot opens a choice sheet. Its ListView is the first child of
        // the first child of the dialog's content view.
        tap(row(post.findViewById(R.id.recyclerView), 0));
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView choices = (ListView) sheet.getChildAt(0);
        // Item 1 of the sheet opens the image grid picker, as the next assertion confirms.
        choices.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageItem photo = new ImageItem();
        photo.path = picture("picked.png").getPath();
        // Feeds the picker's result back as if one local image had been chosen.
        shadowOf(post).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(photo))));
        tap(post.findViewById(R.id.post));
        waitFor("the answer", () -> "评价成功".equals(latestToast()));
        assertTrue(post.isFinishing());
        // A reviewed order moves to status 4 on the server.
        assertEquals(4, status("HM202403040004"));
        JsonObject review = newestReview(101);
        assertEquals("面膜很好用", review.get("content").getAsString());
        // The stored image name must be 36 hex digits and dashes followed by .png, not the picked
        // file's own name.
        assertTrue(review.get("img").getAsString().matches("[0-9a-f-]{36}\\.png"));
        // The backend records the upload under user 1.
        assertEquals(1, WebApi.file(backend, review.get("img").getAsString()).get("userId").getAsInt());
    }

    /** The product's newest review as the server lists it. */
    private JsonObject newestReview(int goodsId) throws IOException {
        // Asks for page 1 with size 1, so the single record returned is the first in the server's
        // order.
        return serverData("goods/comments?current=1&size=1&goodsId=" + goodsId).getAsJsonObject()
                .getAsJsonArray("records").get(0).getAsJsonObject();
    }

    @Test
    public void payingWithAlipayOrWechatLeavesTheOrderUnpaidHere() {
        AllOrderActivity activity = orders(R.id.llt_non_payment);
        RecyclerView list = list(activity, 0, 2);
        tap(row(list, 1).findViewById(R.id.pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first pass chooses Alipay.
        tap(sheet.findViewById(R.id.rlt_alipay));
        tap(sheet.findViewById(R.id.btn_submit));
        // The loading dialog closing marks the pay-data answer as handled.
        waitFor("the pay data", () -> activity.getSupportFragmentManager().findFragmentByTag("loadingDialog") == null);
        // Advances the main looper three seconds so posted delayed callbacks run before the status
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Handing off to the payment SDK alone leaves the order unpaid (0) on the server.
        assertEquals(0, status("HM202403010001"));

        tap(row(list, 1).findViewById(R.id.pay));
        sheet = ShadowDialog.getLatestDialog();
        // The same again with WeChat Pay, with the same unpaid outcome.
        tap(sheet.findViewById(R.id.rlt_weixin));
        tap(sheet.findViewById(R.id.btn_submit));
        waitFor("the pay data", () -> activity.getSupportFragmentManager().findFragmentByTag("loadingDialog") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, status("HM202403010001"));

        // The paid tab is loaded with its one order before the status change.
        RecyclerView paid = list(activity, 164, 1);
        // Marks the order paid on the backend, then pulls the paid tab down so it reloads and
        // shows it as a second row.
        ShopApi.order(backend, "HM202403010001").addProperty("orderStatus", 1);
        refresh(paid);
        waitFor("the paid order", () -> rows(paid) == 2);
        assertTrue(shown(row(paid, 1)).contains("HM202403010001"));

        // The unpaid tab still shows it: the server refuses to pay it again, and the screen stays.
        tap(row(list, 1).findViewById(R.id.pay));
        // Alipay's SDK may still show its own dialog from the first payment: take the open sheet.
        sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rlt_alipay) != null).reduce((a, b) -> b).get();
        // The sheet chosen above is the last showing dialog that contains the Alipay row, since
        // reduce keeps the later of each pair; get throws if there is none.
        tap(sheet.findViewById(R.id.rlt_alipay));
        tap(sheet.findViewById(R.id.btn_submit));
        // The server refuses this second payment; the test waits for the loading dialog to close
        // and checks that the screen stays open.
        waitFor("the refusal", () -> activity.getSupportFragmentManager().findFragmentByTag("loadingDialog") == null);
        assertFalse(activity.isFinishing());
    }
}
