/*
 * Tests of the referral hub: its title and bind row on arrival, the dialog that shows the user's
 * own code as text and as a QR image, and binding a referrer's code. The helper bind drives the
 * bind dialog and returns the toast that answers it. The tests use it to check which codes are
 * refused, and that a successful bind hides the row and still shows after a fresh login.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.loginToRecommend;
import static com.melrotix.hongma.WealthScreens.openRecommend;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The referral hub, my referral QR code and code, binding a referrer's code. */
public class MyRecommendActivityTest extends AppTestBase {

    @Test
    public void hubShowsMyShareCodeAsTextAndQrCode() {
        MyRecommendActivity hub = loginToRecommend();
        assertEquals("我的推荐", text(hub, R.id.txt_center_title));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_bind).getVisibility());

        tap(hub.findViewById(R.id.ll_my_recommend_code));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog fills in after it opens, so the code text is awaited before the image is
        // read; HM1 is the logged-in user's own code, which binding refuses further down.
        await("my share code", () -> "HM1".equals(text(dialog.getWindow().getDecorView(), R.id.tv_share_code_text)));
        ImageView qr = dialog.findViewById(R.id.iv_share_code);
        // The cast fails unless the image view holds a BitmapDrawable, so this checks that a
        // bitmap was set as the QR image.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    private String bind(MyRecommendActivity hub, String code) {
        tap(hub.findViewById(R.id.ll_bind));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        // Clearing toasts first keeps latestToast null until this bind is answered, so the wait
        // below cannot return a toast left by an earlier bind.
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.btn_bind));
        await("the answer", () -> latestToast() != null);
        return latestToast();
    }

    @Test
    public void bindingAReferrersCodeHidesTheRowAndTheHubShowsItNextTime() {
        MyRecommendActivity hub = loginToRecommend();
        // Empty before any binding; after HM2 binds, a new login to the hub shows HM2 in this
        // field.
        assertEquals("", text(hub, R.id.tv_bind_code));
        assertEquals("绑定成功！", bind(hub, "HM2"));
        assertEquals(View.GONE, hub.findViewById(R.id.ll_bind).getVisibility());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals("HM2", text(loginToRecommend(), R.id.tv_bind_code));
    }

    @Test
    public void bindingRefusesEmptyOwnUnknownAndSecondCodes() {
        MineFragment mine = loginToMine();
        MyRecommendActivity hub = openRecommend(mine);
        // Whitespace-only input is refused as empty, HM1 as the user's own code and HM999 as
        // unknown, and none of these hides the bind row; after HM3 binds, a second hub opened from
        // the same Mine page refuses any further code.
        assertEquals("请输入推荐码", bind(hub, "  "));
        assertEquals("不能绑定自己的推荐码", bind(hub, "HM1"));
        assertEquals("推荐码不存在", bind(hub, "HM999"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_bind).getVisibility());
        assertEquals("绑定成功！", bind(hub, "HM3"));
        assertEquals("您已绑定推荐人", bind(openRecommend(mine), "HM2"));
    }
}
