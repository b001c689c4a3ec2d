/*
 * Runs a store's payment QR code end to end. The dashboard draws the code and the test saves it as
 * a PNG. The scanner opened from FragmentPerson reads that PNG as an album pick, and its result
 * opens StorePayActivity for the same store. The payment then meets a client check and a server
 * refusal, and finally succeeds with a request that the backend records with seller, user, money
 * and remark.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.dashboard;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.find;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.loginToPerson;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.next;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.tap;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.text;
import static com.melrotix.hongma.mvp.ui.activities.store.StoreScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.FragmentPerson;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.StoreApi;

/** The store's payment QR code, scanned from FragmentPerson, pays that store. */
public class StorePayActivityTest extends AppTestBase {

    /**
     * Native graphics mode makes the drawn bitmap hold real pixels, so the scanner can decode the
     * saved PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAStoresPaymentCodePaysThatStore() throws Exception {
        StoreControllerActivity dashboard = dashboard(0);
        tap(dashboard.findViewById(R.id.txt_shoukuan_erweima));
        ImageView image = next(dashboard, QRCodeActivity.class).findViewById(R.id.qrcode);
        waitFor("the QR code", () -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 300);
        // The QR bitmap is saved in the cache so it can be returned to the scanner as an album
        // pick.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qrcode.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            ((BitmapDrawable) image.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Camera and storage are granted before the scanner is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentPerson person = loginToPerson();
        Activity host = person.requireActivity();
        tap(person.requireView().findViewById(R.id.scanQRCode));
        Intent scan = nextStarted(host);
        // Robolectric does not launch started activities, so the scanner is built from the intent
        // that the host tried to start.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        tap(find(scanner.getWindow().getDecorView(), Button.class, "相册"));
        // The album button starts a picker for result. Answering it with the PNG's file URI makes
        // the scanner decode the image and set its own result.
        Intent album = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The scanner's result code and intent go back to the host as the answer to the scan
        // request, and that answer opens the pay screen.
        shadowOf(host).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        StorePayActivity pay = next(host, StorePayActivity.class);
        waitFor("the store", () -> "红马美容店".equals(text(pay, R.id.txt_store_name)));
        assertEquals("11", text(pay, R.id.txt_store_id));
        tap(pay.findViewById(R.id.btn_pay_yes));
        // An empty amount is refused on the client without a request.
        assertEquals("请输入正确的金额", latestToast());
        type(pay, R.id.pay_money, "0");
        tap(pay.findViewById(R.id.btn_pay_yes));
        // Zero passes the client check and is refused by the server, and the server's reason is
        // appended to the failure toast.
        waitFor("the refusal", () -> "抱歉！支付失败: 支付金额需大于0".equals(latestToast()));
        type(pay, R.id.pay_money, "88");
        type(pay, R.id.pay_mark, "洗护");
        tap(pay.findViewById(R.id.btn_pay_yes));
        // The payment is checked in what the backend recorded, not in what the screen shows.
        waitFor("the payment", () -> StoreApi.payments(backend).size() == 1);
        JsonObject payment = StoreApi.payments(backend).get(0);
        assertEquals(11, payment.get("sellerId").getAsInt());
        // The payer must be the logged-in account, found by its mobile number.
        assertEquals(backend.userByMobile("13800000001").get("id").getAsInt(), payment.get("userId").getAsInt());
        assertEquals(88.0, payment.get("money").getAsDouble(), 0);
        assertEquals("洗护", payment.get("remark").getAsString());
        // Here the payment step can only end in failure or cancellation, and either toast counts
        // as its end.
        waitFor("the payment's end", () -> Arrays.asList("支付失败", "取消支付").contains(latestToast()));
    }
}
