/*
 * Exercises the 我的 page end to end against the test backend. Each test logs in with loginToMine,
 * waits for values that load later with await, and follows the screens the page opens with next.
 * The header test checks the profile text, share code, score and income formats, and two features
 * that are not open yet. The profile test picks an avatar, a region and a sex, then reads the
 * saved user back from the backend. The remaining tests cover log-out through its confirm dialog,
 * the settings version row, listing and filing complaints, and the help and more-games screens.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToMine;
import static com.melrotix.hongma.WealthScreens.tapMineCell;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.rows;
import static com.melrotix.hongma.WealthScreens.shown;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static com.melrotix.hongma.WealthScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.mvp.ui.activities.AddComplaintActivity;
import com.melrotix.hongma.mvp.ui.activities.ComplaintActivity;
import com.melrotix.hongma.mvp.ui.activities.HelpActivity;
import com.melrotix.hongma.mvp.ui.activities.MoreGameActivity;
import com.melrotix.hongma.mvp.ui.activities.SettingsActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.account.UserInfoEditActivity;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import backend.WebApi;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The "我的" page's header, profile, log-out, settings, complaints, help. */
public class MineJobsTest extends AppTestBase {

    @Test
    public void headerShowsMyProfilePointsCodeAndIncome() {
        MineFragment mine = loginToMine();
        // The name appears only after the profile has loaded, so the other profile fields are read
        // once it shows.
        await("my info", () -> "张三".equals(text(mine.requireView(), R.id.tv_name)));
        assertEquals("代理商- 百店代理", text(mine.requireView(), R.id.tv_type));
        // Waits until the 二维码 placeholder is replaced, then requires the exact seeded code.
        await("my share code", () -> !"二维码".equals(text(mine.requireView(), R.id.tv_qrcode)));
        assertEquals("HM1", text(mine.requireView(), R.id.tv_qrcode));
        // Score is only checked for a decimal shape: 12.5 matches but 12 does not. Income must
        // have exactly two decimals, as in 0.00.
        assertTrue(text(mine.requireView(), R.id.tv_score).matches("\\d+\\.\\d+"));
        await("my income", () -> text(mine.requireView(), R.id.tv_income).matches("\\d+\\.\\d{2}"));
        // Logging in leaves the user's id in the user preferences as the string "1", not a number.
        assertEquals("1", MySPUtils.getUserSP().getString("userID"));

        // The cart and message entries both answer with the same 功能未开放 toast and open nothing
        // checked here.
        tap(mine.requireView().findViewById(R.id.llt_cart));
        assertEquals("功能未开放", latestToast());
        tap(mine.requireView().findViewById(R.id.llt_message));
        assertEquals("功能未开放", latestToast());
    }

    @Test
    public void editProfileUploadsAvatarAndSavesNameSexRegion() throws IOException {
        // The camera and storage are granted up front so that tapping the avatar row can start the
        // picker, which the test reads as the next activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineFragment mine = loginToMine();
        await("my info", () -> "张三".equals(text(mine.requireView(), R.id.tv_name)));
        tap(mine.requireView().findViewById(R.id.civ_logo));
        UserInfoEditActivity edit = next(mine.requireActivity(), UserInfoEditActivity.class);
        assertEquals("张三", text(edit, R.id.nickname));
        assertEquals("zhangsan_wx", text(edit, R.id.wxNumber));

        // Saving before any avatar is chosen is refused with a toast asking for one.
        tap(edit.findViewById(R.id.button));
        assertEquals("请选择头像", latestToast());

        tap(edit.findViewById(R.id.rlt_avatar));
        // The picker does not run here; the test answers its request with one picture file, in the
        // result extra Matisse uses.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        Intent data = new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(Uri.fromFile(picture("face.png")))));
        // receiveResult delivers the answer to the activity as the result of the picker request it
        // matches.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, data);

        tap(edit.findViewById(R.id.tv_province));
        AlertDialog regions = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the region dialog without changing it keeps its default choice, shown as
        // province, city and district run together; the backend later stores only the district,
        // 东城区.
        tap(regions.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_province));

        // Sets the new name and picks spinner index 1; the backend check below shows index 1 is
        // saved as sex 2.
        type(edit, R.id.nickname, "张小三");
        ((NiceSpinner) edit.findViewById(R.id.sexSpinner)).setSelectedIndex(1);
        tap(edit.findViewById(R.id.button));
        // The save finishes the edit screen once the backend has answered, so the toast and result
        // code are read only after that.
        await("the save", edit::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Checks the saved state on the backend rather than on screen: the name, the sex code, the
        // district, and an avatar key that must name a file uploaded by user 1.
        JsonObject me = backend.userById(1);
        assertEquals("张小三", me.get("nickName").getAsString());
        assertEquals(2, me.get("sex").getAsInt());
        assertEquals("东城区", me.get("district").getAsString());
        JsonObject avatar = WebApi.file(backend, me.get("avatar").getAsString());
        assertNotNull(avatar);
        assertEquals(1, avatar.get("userId").getAsInt());

        // Calling onResume by hand stands in for returning to the page, which is expected to show
        // the new name.
        mine.onResume();
        await("the new name", () -> "张小三".equals(text(mine.requireView(), R.id.tv_name)));
    }

    @Test
    public void logOutAsksThenClearsTheTokenAndOpensLogin() {
        MineFragment mine = loginToMine();
        tapMineCell(mine, "退出登录");
        // The confirm dialog is a DialogFragment found by the tag logoutDialog in the page's
        // parent fragment manager; it is looked up again for the second attempt.
        DialogFragment dialog = (DialogFragment) mine.getParentFragmentManager().findFragmentByTag("logoutDialog");
        assertTrue(shown(dialog.getDialog().getWindow().getDecorView()).contains("您确定要退出吗！"));
        // The left button cancels: the activity keeps running and a second log-out can be started.
        tap(dialog.getDialog().findViewById(R.id.btn_left_dialog_two_bt));
        assertFalse(mine.requireActivity().isFinishing());

        tapMineCell(mine, "退出登录");
        dialog = (DialogFragment) mine.getParentFragmentManager().findFragmentByTag("logoutDialog");
        // The right button confirms: the activity finishes, the token becomes the empty string,
        // and LoginActivity is started.
        tap(dialog.getDialog().findViewById(R.id.btn_right_dialog_two_bt));
        assertTrue(mine.requireActivity().isFinishing());
        assertEquals("", MySPUtils.getToken());
        LoginActivity login = next(mine.requireActivity(), LoginActivity.class);
        assertFalse(login.isFinishing());
    }

    @Test
    public void settingsShowTheInstalledVersion() {
        MineFragment mine = loginToMine();
        tap(mine.requireView().findViewById(R.id.llt_setting));
        SettingsActivity settings = next(mine.requireActivity(), SettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.recycler);
        // The expected text of the first row is the label and the version, each followed by a
        // newline.
        assertEquals("版本号\n1.0\n", shown(row(list, 0)));
    }

    @Test
    public void complaintsListThenFileOneAgainstAStore() {
        MineFragment mine = loginToMine();
        tapMineCell(mine, "投诉中心");
        ComplaintActivity complaints = next(mine.requireActivity(), ComplaintActivity.class);
        RecyclerView list = complaints.findViewById(R.id.recycler);
        // The seeded user has two complaints: the first without a reply and the second with the
        // store's reply.
        await("my complaints", () -> rows(list) == 2);
        assertTrue(shown(row(list, 0)).contains("积分没有到账\n暂无回复~"));
        assertTrue(shown(row(list, 1)).contains("排队时间太长\n已增加店员，感谢反馈"));

        tap(complaints.findViewById(R.id.addComplaint));
        AddComplaintActivity add = next(complaints, AddComplaintActivity.class);
        NiceSpinner stores = add.findViewById(R.id.storeSpinner);
        // The store spinner fills after a load, showing 红马美容店 first; index 2 is chosen before
        // submitting.
        await("the stores", () -> "红马美容店".equals(stores.getText().toString()));
        stores.setSelectedIndex(2);
        // Submitting with no description is refused with a toast.
        tap(add.findViewById(R.id.submission));
        await("a refusal", () -> "请填写投诉内容".equals(latestToast()));

        type(add, R.id.description, "水果不新鲜");
        type(add, R.id.contactPerson, "张三");
        type(add, R.id.contactMobile, "13800000001");
        tap(add.findViewById(R.id.submission));
        await("the filing", () -> "投诉已提交，请等待商家回复".equals(latestToast()));

        add.finish();
        // A fresh ComplaintActivity is built so its list loads again from the backend; it should
        // now hold three rows.
        RecyclerView again = Robolectric.buildActivity(ComplaintActivity.class).setup().get().findViewById(R.id.recycler);
        await("three complaints", () -> rows(again) == 3);
        // The new complaint is expected at row 0, above the two older ones, with no reply yet.
        assertTrue(shown(row(again, 0)).contains("水果不新鲜\n暂无回复~"));
    }

    @Test
    public void helpCentreListsTheAnswersAndMoreGamesOpens() {
        loginToMine();
        // Help and more games are started directly rather than through the page's cells.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recycler);
        await("the answers", () -> rows(list) == 3);
        assertEquals("如何获得积分？", text(row(list, 0), R.id.helpTitle));

        MoreGameActivity games = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        // The more-games title comes from the moregame string resource.
        assertEquals(games.getString(R.string.moregame), text(games, R.id.txt_center_title));
        tap(games.findViewById(R.id.wakuang));
        // Tapping the wakuang entry starts no activity.
        assertNull(nextStarted(games));
    }
}
