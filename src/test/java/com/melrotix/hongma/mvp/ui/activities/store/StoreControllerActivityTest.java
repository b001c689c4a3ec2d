/*
 * Exercises the store dashboard, reached from the user's store list or started directly, one tile
 * at a time. It checks the detail figures, the discount, head-store and cap dialogs, the payment
 * QR code, picking a video and publishing it, the share code and the clipboard, and giving points
 * or gold to a phone number. The private helpers open a dashboard with a sellerID extra of either
 * type, tap a button and take the dialog it raised, and read the clipboard. Each answer is judged
 * by its toast, and the toast is awaited whenever the server has to reply.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.login;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.row;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.rows;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.shown;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.type;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.answer;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.loaded;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.myStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilor.shortvideo.PlaybackActivity;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.mvp.ui.fragment.FragmentVideoTest;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The store dashboard's tiles, and the dashboard opened with a String id (after an H5 payment). */
public class StoreControllerActivityTest extends AppTestBase {

    /**
     * The sellerID extra keeps the Java type of the argument, so the screen can be launched with
     * an Integer or with a String. Any other type fails the Integer cast. The helper returns
     * through loaded, which waits until the store name is shown.
     */
    private static StoreControllerActivity open(Object sellerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreControllerActivity.class);
        if (sellerId instanceof String) {
            intent.putExtra("sellerID", (String) sellerId);
        } else {
            intent.putExtra("sellerID", (Integer) sellerId);
        }
        return loaded(Robolectric.buildActivity(StoreControllerActivity.class, intent).setup().get());
    }

    /**
     * Expects the tap to show its dialog synchronously. If the button raises none, ShadowDialog
     * returns whichever dialog was shown last, or null.
     */
    private static Dialog dialogOf(StoreControllerActivity dashboard, int button) {
        tap(dashboard.findViewById(button));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the first item of the primary clip as text. It throws if nothing has been copied,
     * because the primary clip is then null.
     */
    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The controller button of row 1 must open that row's store (id 12), and the dashboard must
     * store 12 as the current seller in MySPUtils. This store's recommend code reads 0, while
     * store 11 reads 300.0 in the next test.
     */
    @Test
    public void myStoresListAndDashboardShowTheStoreOfTheRow() {
        StoreActivity stores = myStores();
        RecyclerView list = stores.findViewById(R.id.recycler);
        assertEquals(2, rows(list));
        assertEquals("红马美容店", text(row(list, 0), R.id.sellerName));
        assertEquals("好味餐厅", text(row(list, 1), R.id.sellerName));

        tap(row(list, 1).findViewById(R.id.controller));
        StoreControllerActivity dashboard = loaded(next(stores, StoreControllerActivity.class));
        assertEquals("好味餐厅", text(dashboard, R.id.txt_store_name));
        assertEquals("店铺ID：12", text(dashboard, R.id.txt_store_id));
        assertEquals("¥980.0", text(dashboard, R.id.txt_turnover));
        assertEquals("100.0", text(dashboard, R.id.txt_my_jf));
        assertEquals("0", text(dashboard, R.id.tv_recommend_code));
        assertEquals(12, MySPUtils.getSellerID());
    }

    @Test
    public void dashboardOpenedWithTheStringIdOfAPaymentShowsTheStore() {
        // open() does not log in, so the session is created here first.
        login();
        // The String "11" must resolve to the same store as the int path.
        StoreControllerActivity dashboard = open("11");
        assertEquals("红马美容店", text(dashboard, R.id.txt_store_name));
        assertEquals("300.0", text(dashboard, R.id.tv_recommend_code));
    }

    /**
     * The dialog edits must reach the server: a fresh dashboard for store 11 prefills all three
     * dialogs with the saved values. The refused answers must leave those values unchanged: 120 is
     * outside 0 to 100, the field is empty, store 11 is refused as its own head store, and a cap
     * of 0 is too low.
     */
    @Test
    public void discountShareHeadStoreAndCapAreSavedAndShownNextTime() {
        StoreControllerActivity dashboard = dashboard(0);
        Dialog percent = dialogOf(dashboard, R.id.btn_alert_rlbl);
        // The discount dialog opens prefilled with the store's current ratio, 10.
        assertEquals("10", ((EditText) StoreScreens.find(percent.getWindow().getDecorView(), EditText.class, null)).getText().toString());
        answer(percent, "15", "确定");
        waitFor("the answer", () -> "让利比例修改成功".equals(latestToast()));
        answer(dialogOf(dashboard, R.id.btn_alert_rlbl), "120", "确定");
        waitFor("the answer", () -> "让利比例需在0到100之间".equals(latestToast()));
        answer(dialogOf(dashboard, R.id.btn_alert_rlbl), "", "确定");
        // There is no wait here, so the empty answer is refused on the client before any request.
        assertEquals("请输入让利比例", latestToast());

        answer(dialogOf(dashboard, R.id.btn_alert_store), "12", "确定");
        waitFor("the answer", () -> "总店设置成功".equals(latestToast()));
        answer(dialogOf(dashboard, R.id.btn_alert_store), "11", "确定");
        // The refusal for store 11 says that the head store does not exist.
        waitFor("the answer", () -> "总店不存在".equals(latestToast()));

        answer(dialogOf(dashboard, R.id.btn_perorder_capping), "3000", "确定");
        waitFor("the answer", () -> "消费封顶修改成功".equals(latestToast()));
        answer(dialogOf(dashboard, R.id.btn_perorder_capping), "0", "确定");
        waitFor("the answer", () -> "消费封顶值需大于0".equals(latestToast()));

        // open(11) takes the Integer path with no tap through the list, so the values shown must
        // come from the server.
        StoreControllerActivity again = open(11);
        assertEquals("15", StoreScreens.find(dialogOf(again, R.id.btn_alert_rlbl).getWindow().getDecorView(), EditText.class, null).getText().toString());
        assertEquals("12", StoreScreens.find(dialogOf(again, R.id.btn_alert_store).getWindow().getDecorView(), EditText.class, null).getText().toString());
        // The cap is typed as 3000 but comes back as the decimal 3000.0.
        assertEquals("3000.0", StoreScreens.find(dialogOf(again, R.id.btn_perorder_capping).getWindow().getDecorView(), EditText.class, null).getText().toString());
    }

    /**
     * The QR screen for a store draws a bitmap 300 pixels wide. When it is started without a
     * seller id it shows a toast saying no valid store ID was given, and no code.
     */
    @Test
    public void paymentQrCodeOfTheStoreIsShown() {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.txt_shoukuan_erweima));
        QRCodeActivity qr = next(dashboard, QRCodeActivity.class);
        ImageView image = qr.findViewById(R.id.qrcode);
        // The bitmap appears some time after the screen starts, so its width is polled.
        waitFor("the QR code", () -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 300);

        // An intent without extras covers the branch with no store id.
        Robolectric.buildActivity(QRCodeActivity.class).setup();
        assertEquals("未提供有效店铺ID,不能生成收款二维码", latestToast());
    }

    /**
     * The second choice of the add-video dialog opens the Matisse picker. Handing a picked file
     * back must lead to the publishing screen, which finishes itself after publish with a success
     * toast.
     */
    @Test
    public void aVideoPickedFromThePhoneGoesOnToPublishing() throws Exception {
        StoreControllerActivity dashboard = dashboard(0);
        // Camera and storage are granted before the dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView choices = StoreScreens.find(dialogOf(dashboard, R.id.rl_add_video).getWindow().getDecorView(), ListView.class, null);
        // Item 1 is the local-file choice. Item 0 starts recording instead, as StoreToolsTest
        // checks.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent picker = nextStarted(dashboard);
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // The picked clip is a small file in the app cache, so the result intent points to a file
        // that exists.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Robolectric matches the result to the request code the dashboard used for this picker
        // intent.
        shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, FragmentVideoTest.picked(clip));

        PlaybackActivity playback = next(dashboard, PlaybackActivity.class);
        type(playback, R.id.et_brief, "本店新品");
        tap(playback.findViewById(R.id.tv_publish));
        // Publishing ends when the playback screen finishes itself, and only then is the toast
        // checked.
        waitFor("the publish", playback::isFinishing);
        assertEquals("发布成功", latestToast());
    }

    /**
     * The share dialog loads the store's code SHOP11 and its image. Tapping btn_cancel still
     * copies the code. A long press on the dashboard's llt_share_code tile copies it too and
     * confirms with a toast.
     */
    @Test
    public void shareDialogShowsTheStoreCodeAndCopiesIt() {
        StoreControllerActivity dashboard = dashboard(0);
        Dialog share = dialogOf(dashboard, R.id.llt_app_qrcode);
        waitFor("the share code", () -> "SHOP11".equals(text(share.getWindow().getDecorView(), R.id.tv_share_code_text)));
        assertNotNull(((ImageView) share.findViewById(R.id.iv_share_code)).getDrawable());
        tap(share.findViewById(R.id.btn_cancel));
        assertEquals("SHOP11", clip());

        dashboard.findViewById(R.id.llt_share_code).performLongClick();
        assertEquals("SHOP11", clip());
        assertEquals("已复制到粘贴板", latestToast());
    }

    /**
     * A points gift succeeds and closes the dialog. The gold dialog reuses the same field ids
     * under a gold title. The server refuses insufficient gold and an unregistered number, and
     * after those the dialog stays open. A malformed number and a zero amount are refused on the
     * client.
     */
    @Test
    public void givingPointsAndGoldToAPhoneNumber() {
        StoreControllerActivity dashboard = dashboard(0);
        Dialog give = dialogOf(dashboard, R.id.llt_score_give);
        ((EditText) give.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) give.findViewById(R.id.et_integral)).setText("50");
        tap(give.findViewById(R.id.btn_give));
        waitFor("the answer", () -> "赠送成功".equals(latestToast()));
        assertTrue(!give.isShowing());
        // A new dashboard for store 11 reads the points balance after the gift, instead of the
        // first dashboard's earlier figure.
        assertEquals("750.0", text(open(11), R.id.txt_my_jf));

        Dialog gold = dialogOf(dashboard, R.id.llt_score2_give);
        assertTrue(shown(gold.getWindow().getDecorView()).contains("赠送金币"));
        ((EditText) gold.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) gold.findViewById(R.id.et_integral)).setText("400");
        tap(gold.findViewById(R.id.btn_give));
        waitFor("the answer", () -> "店铺金币余额不足".equals(latestToast()));
        // A refusal from the server keeps the dialog open so the form can be corrected.
        assertTrue(gold.isShowing());
        ((EditText) gold.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) gold.findViewById(R.id.et_integral)).setText("10");
        tap(gold.findViewById(R.id.btn_give));
        waitFor("the answer", () -> "该手机号未注册".equals(latestToast()));
        ((EditText) gold.findViewById(R.id.et_phone)).setText("03800000002");
        tap(gold.findViewById(R.id.btn_give));
        assertEquals("手机号格式不正确", latestToast());
        ((EditText) gold.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) gold.findViewById(R.id.et_integral)).setText("0");
        tap(gold.findViewById(R.id.btn_give));
        // Zero is refused even with a valid number, because the amount must be a number above 0.
        assertEquals("金币数额大于0且为数字", latestToast());
    }
}
