/*
 * Drives the logged-in 我的 page and checks two ways of copying the user's share code HM1: closing
 * the referral QR dialog, and long-pressing the header. Both tests read the result back from the
 * system clipboard through clip and expect the same copied toast.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.tapMineCell;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** On the "我的" page: the referral QR code dialog, and copying my share code. */
public class MineFragmentShareCodeTest extends AppTestBase {

    /**
     * Reads the text of the first item of the activity's primary clip, where both tests expect the
     * page to have put the code.
     */
    private static String clip(MineFragment mine) {
        ClipboardManager clipboard = (ClipboardManager) mine.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void qrCodeDialogShowsMyCodeAndCopiesItOnClose() {
        MineFragment mine = loginToMine();
        // The header's code shows up later than the page itself, so both tests wait for it before
        // acting; the dialog is then expected to show the same value.
        await("my share code", () -> "HM1".equals(text(mine.requireView(), R.id.tv_qrcode)));
        tapMineCell(mine, "APP推荐二维码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("HM1", text(dialog.getWindow().getDecorView(), R.id.tv_share_code_text));
        // The QR image must be a bitmap set on the ImageView; either cast fails the test if the
        // view or its drawable is of another type.
        assertNotNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_share_code)).getDrawable()).getBitmap());

        // The cancel button both closes the dialog and copies the code, so the clipboard and toast
        // are checked only after this tap.
        tap(dialog.findViewById(R.id.btn_cancel));
        assertEquals("HM1", clip(mine));
        assertEquals("已复制到粘贴板", latestToast());
    }

    @Test
    public void longPressOnTheHeaderCopiesMyShareCode() {
        MineFragment mine = loginToMine();
        await("my share code", () -> "HM1".equals(text(mine.requireView(), R.id.tv_qrcode)));
        // performLongClick runs the long-click listener of the header row directly, without any
        // touch events.
        mine.requireView().findViewById(R.id.llt_qrcode).performLongClick();
        assertEquals("HM1", clip(mine));
        assertEquals("已复制到粘贴板", latestToast());
    }
}
