/*
 * Drives the live hall fragment after a login. It covers browsing rooms by category and by search,
 * watching a room as audience with the host card and the room's goods, and reentering and closing
 * one's own room. It also covers closing a room id stored before the hall opens, applying for a
 * room, starting a broadcast, and the label that switches between apply and go live. openHall sets
 * the fields hall and rooms, which refresh and title read, so it must run first in a test. Picked
 * images reach a screen through a reflective onActivityResult call, with one request code per
 * image slot.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.next;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.row;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.rows;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.tap;
import static com.melrotix.hongma.mvp.ui.fragment.VideoScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilor.shortvideo.LiveingPersonActivity;
import com.lorrilor.shortvideo.live.ApplyLiveStramingActivity;
import com.lorrilor.shortvideo.live.StartLiveStramingActivity;
import com.lorrilor.shortvideo.live.TCCameraAnchorActivity;
import com.lorrilor.shortvideo.live.watch.TCAudienceActivity;
import com.lorrilor.shortvideo.view.LiveingShoppingActivity;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.GoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import livestub.LivePusher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The live hall. MainActivity declares FragmentLiveStreaming but shows no control for it,
 * so the jobs start at the hall itself.
 */
public class FragmentLiveStreamingTest extends VideoTestBase {

    /**
     * Null until openHall runs, or until theLabelFollowsMyLiveStatus assigns it directly. rooms is
     * only set by openHall.
     */
    private FragmentLiveStreaming hall;
    private RecyclerView rooms;

    /**
     * The hall is opened only after the login has stored a user id. The helper then waits until
     * the list holds the number of rooms given.
     */
    private void openHall(String mobile, String password, int expected) {
        MainActivity main = VideoScreens.login(mobile, password);
        waitFor("the user's info", () -> !MySPUtils.getUserSP().getString("userID").isEmpty());
        hall = VideoScreens.liveHall();
        rooms = hall.requireView().findViewById(R.id.recyclerView);
        waitFor("the rooms", () -> rows(rooms) == expected);
    }

    /**
     * Starts SmartRefreshLayout's own refresh, as a pull would, so the hall reloads its rooms.
     */
    private void refresh() {
        ((SmartRefreshLayout) hall.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
    }

    private String title(int position) {
        return text(row(rooms, position), R.id.tv_name);
    }

    /** A picked picture, as the app's Matisse picker returns it. */
    private static Intent pickedImage(String name) throws Exception {
        // Builds the result intent with the same helper FragmentVideoTest uses, around the named
        // picture.
        return FragmentVideoTest.picked(picture(name));
    }

    /**
     * Calls onActivityResult directly with RESULT_OK, so no started intent is needed. The request
     * code alone chooses which slot on the screen receives the image.
     */
    private static void callResult(Activity activity, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /**
     * The hall lists three rooms. tv_focus switches to the first category, which has no rooms. Row
     * 7 of the 14 categories holds one 电器 room. tv_all brings back all three, and a submitted
     * search leaves the one title that contains the query.
     */
    @Test
    public void browseByCategoryAndName() {
        openHall("13800000002", "hm654321", 3);
        assertEquals("张三的店开播啦", title(0));
        assertEquals("护肤品秒杀专场", title(1));
        assertEquals("直播中", text(row(rooms, 1), R.id.tv_title));
        assertEquals("小美直播", text(row(rooms, 1), R.id.tv_user_name));

        RecyclerView types = hall.requireView().findViewById(R.id.rv_shop_type);
        // The categories load separately from the rooms, so their count is awaited before row 7 is
        // tapped.
        waitFor("the categories", () -> rows(types) == 14);
        tap(hall.requireView().findViewById(R.id.tv_focus));
        waitFor("the first category's rooms", () -> rows(rooms) == 0);
        tap(row(types, 7));
        waitFor("the 电器 rooms", () -> rows(rooms) == 1);
        assertEquals("电器清仓", title(0));

        tap(hall.requireView().findViewById(R.id.tv_all));
        waitFor("all rooms", () -> rows(rooms) == 3);
        ((SearchView) hall.requireView().findViewById(R.id.searchview)).setQuery("秒杀", true);
        waitFor("the search", () -> rows(rooms) == 1);
        assertEquals("护肤品秒杀专场", title(0));
    }

    /**
     * Tapping room 1 starts the audience screen with the serialized room, whose sign begins with
     * 2_, and with its group id. The built screen plays that room's RTMP address. On the host
     * card, a follow and then an unfollow move the fan count from 2 to 3 and back to 2 and flip
     * the button label. The goods list opens the detail of goods 102.
     */
    @Test
    public void watchAsAudienceFollowTheHostAndSeeTheGoods() {
        openHall("13800000002", "hm654321", 3);
        tap(row(rooms, 1));
        // The audience screen is only requested by the hall, so the test takes the started intent
        // and builds the activity itself.
        Intent watch = waitForStarted("the room", hall.requireActivity());
        assertEquals(TCAudienceActivity.class.getName(), watch.getComponent().getClassName());
        LiveRoomList.Record room = (LiveRoomList.Record) watch.getSerializableExtra("bean");
        assertTrue(room.getSign(), room.getSign().startsWith("2_"));
        assertEquals("group502", watch.getStringExtra("group_id"));
        TCAudienceActivity audience = Robolectric.buildActivity(TCAudienceActivity.class, watch).setup().get();
        assertEquals("护肤品秒杀专场", text(audience.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("rtmp://127.0.0.1:1935/live/room502",
                ((com.pili.pldroid.player.widget.PLVideoView) audience.findViewById(R.id.video_view)).getVideoPath());

        LiveingPersonActivity host = hostCard(audience, "2");
        View card = host.getWindow().getDecorView();
        assertEquals("0", text(card, R.id.tv_attention));
        assertEquals("+关注", text(card, R.id.tv_focus));
        tap(host.findViewById(R.id.tv_focus));
        // The fan count changes only after the server answers, so it is awaited before the toast
        // and the label are checked.
        waitFor("the follow", () -> text(card, R.id.tv_fans).equals("3"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", text(card, R.id.tv_focus));
        tap(host.findViewById(R.id.tv_focus));
        waitFor("the unfollow", () -> text(card, R.id.tv_fans).equals("2"));
        assertEquals("关注", text(card, R.id.tv_focus));

        tap(audience.findViewById(R.id.tv_shopping));
        LiveingShoppingActivity shopping = next(audience, LiveingShoppingActivity.class);
        RecyclerView goods = shopping.findViewById(R.id.rcv_shops);
        waitFor("the room's goods", () -> rows(goods) == 2);
        assertEquals("玻尿酸补水面膜", text(row(goods, 0), R.id.tv_title));
        assertEquals("$800.0", text(row(goods, 1), R.id.tv_price));
        // The row's tv_go button opens the goods detail with that item's id.
        tap(row(goods, 1).findViewById(R.id.tv_go));
        Intent detail = nextStarted(shopping);
        assertEquals(GoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("goodsId", 0));
    }

    /** Taps the host's head in the room: the card, once its counts have come. */
    private static LiveingPersonActivity hostCard(TCAudienceActivity audience, String fans) {
        // The card's counts arrive after it starts. Waiting for a given fan count ties each call
        // to the state before or after a follow.
        tap(audience.findViewById(R.id.iv_head));
        LiveingPersonActivity card = next(audience, LiveingPersonActivity.class);
        waitFor("the host's counts", () -> text(card, R.id.tv_fans).equals(fans));
        return card;
    }

    /**
     * A follow must survive closing and reopening the card. The reopened card shows 3 fans and
     * 取消关注. After the unfollow, a third card shows +关注 again. The unfollow toast uses the same
     * text as that button label.
     */
    @Test
    public void aReopenedHostCardShowsTheFollow() {
        openHall("13800000002", "hm654321", 3);
        tap(row(rooms, 1));
        TCAudienceActivity audience = Robolectric.buildActivity(TCAudienceActivity.class, waitForStarted("the room", hall.requireActivity())).setup().get();
        LiveingPersonActivity card = hostCard(audience, "2");
        tap(card.findViewById(R.id.tv_focus));
        waitFor("the follow", () -> text(card, R.id.tv_fans).equals("3"));
        // Closing the card makes the next tap open a new card instead of reading the old views.
        card.onBackPressed();

        LiveingPersonActivity again = hostCard(audience, "3");
        assertEquals("取消关注", text(again, R.id.tv_focus));
        tap(again.findViewById(R.id.tv_focus));
        waitFor("the unfollow", () -> text(again, R.id.tv_fans).equals("2"));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        again.onBackPressed();
        assertEquals("+关注", text(hostCard(audience, "2"), R.id.tv_focus));
    }

    /**
     * Account 1 owns room 0, so tapping it starts the anchor screen with the push address and its
     * key, not the audience screen. The private mLivePusher is read to see pushing start, and then
     * stop once the close is confirmed. After a refresh the hall no longer lists the room.
     */
    @Test
    public void reenterMyOwnRoomThenCloseIt() {
        openHall("13800000001", "hm123456", 3);
        tap(row(rooms, 0));
        Intent anchorIntent = waitForStarted("the room", hall.requireActivity());
        assertEquals(TCCameraAnchorActivity.class.getName(), anchorIntent.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1:1935/live/room501?key=k501", anchorIntent.getStringExtra("stream_push"));
        TCCameraAnchorActivity anchor = Robolectric.buildActivity(TCCameraAnchorActivity.class, anchorIntent).setup().get();
        LivePusher pusher = ReflectionHelpers.getField(anchor, "mLivePusher");
        assertTrue(pusher.isPushing());

        tap(anchor.findViewById(R.id.iv_close));
        // The close icon asks for confirmation, and only its positive button ends the stream.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the room closed", () -> !pusher.isPushing());
        refresh();
        waitFor("the hall without my room", () -> rows(rooms) == 2);
    }

    /**
     * A room id already in the default preferences is closed once account 1 logs in and opens the
     * hall. The hall shows two rooms and the stored id is cleared.
     */
    @Test
    public void closeTheRoomLeftOpenWhenTheAppStarts() {
        MySPUtils.getDefaultSP().put("roomid", "501");
        openHall("13800000001", "hm123456", 2);
        waitFor("the stored room cleared", () -> MySPUtils.getDefaultSP().getString("roomid").isEmpty());
        assertEquals("护肤品秒杀专场", title(0));
    }

    /**
     * For an account without a room the label reads 申请. Submit checks the real name first and the
     * store photo second. The four photos arrive on request codes 2222, 1111, 3333 and 4444, named
     * store, live, front and back. A fresh apply screen then shows the application as under
     * review, with its room name and a disabled submit.
     */
    @Test
    public void applyForARoom() throws Exception {
        openHall("13800000002", "hm654321", 3);
        assertEquals("申请", text(hall.requireView(), R.id.tv_apply));
        tap(hall.requireView().findViewById(R.id.tv_apply));
        ApplyLiveStramingActivity apply = next(hall.requireActivity(), ApplyLiveStramingActivity.class);
        tap(apply.findViewById(R.id.submit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("李四");
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13800000002");
        ((EditText) apply.findViewById(R.id.room_name)).setText("李四的直播间");
        ((EditText) apply.findViewById(R.id.et_talk)).setText("分享母婴好物");
        tap(apply.findViewById(R.id.submit));
        assertEquals("请选择门店照片", ShadowToast.getTextOfLatestToast());
        callResult(apply, 2222, pickedImage("store.png"));
        callResult(apply, 1111, pickedImage("live.png"));
        callResult(apply, 3333, pickedImage("front.png"));
        callResult(apply, 4444, pickedImage("back.png"));
        // The goods-type spinner fills from the server, so submit is tapped only once it shows a
        // value.
        waitFor("the goods types", () -> !text(apply.getWindow().getDecorView(), R.id.sp_goods_type).isEmpty());
        tap(apply.findViewById(R.id.submit));
        waitFor("the application", apply::isFinishing);
        assertEquals("申请直播间成功,等待审核", ShadowToast.getTextOfLatestToast());

        // Built without extras, the new screen must load the pending application by itself.
        ApplyLiveStramingActivity again = Robolectric.buildActivity(ApplyLiveStramingActivity.class).setup().get();
        waitFor("the application under review", () -> text(again.getWindow().getDecorView(), R.id.submit).equals("审核中"));
        assertEquals("李四的直播间", text(again.getWindow().getDecorView(), R.id.room_name));
        assertFalse(again.findViewById(R.id.submit).isEnabled());
    }

    /**
     * For an account with a room the label reads 开播. The start screen lists 6 goods across 15
     * types, and type 3 narrows the list to 2, one of which is selected. A room name is required
     * first and a cover second. Starting finishes the screen, opens the anchor for room 501,
     * stores 501 as roomid, and pushes to a room501_ address. The refreshed hall then shows the
     * new title first.
     */
    @Test
    public void startABroadcastWithCoverAndGoods() throws Exception {
        openHall("13800000001", "hm123456", 3);
        assertEquals("开播", text(hall.requireView(), R.id.tv_apply));
        tap(hall.requireView().findViewById(R.id.tv_apply));
        StartLiveStramingActivity start = next(hall.requireActivity(), StartLiveStramingActivity.class);
        RecyclerView types = start.findViewById(R.id.rv_shop_type);
        RecyclerView goods = start.findViewById(R.id.rcv_shop);
        waitFor("the goods", () -> rows(goods) == 6 && rows(types) == 15);
        tap(row(types, 3));
        waitFor("the 护肤品 goods", () -> rows(goods) == 2);
        tap(row(goods, 1).findViewById(R.id.tv_select));
        tap(start.findViewById(R.id.bt_start_live));
        assertEquals("请输入直播间名称", ShadowToast.getTextOfLatestToast());
        ((EditText) start.findViewById(R.id.et_title)).setText("精华液专场");
        ((EditText) start.findViewById(R.id.et_brief)).setText("今晚八点");
        tap(start.findViewById(R.id.bt_start_live));
        assertEquals("请先选择封面", ShadowToast.getTextOfLatestToast());
        // The cover arrives on request code 162, after the name check has passed.
        callResult(start, 162, pickedImage("cover.png"));
        tap(start.findViewById(R.id.bt_start_live));
        waitFor("the broadcast", start::isFinishing);
        Intent anchor = nextStarted(start);
        assertEquals(TCCameraAnchorActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("501", anchor.getStringExtra("room_id"));
        assertEquals("501", MySPUtils.getDefaultSP().getString("roomid"));
        assertTrue(anchor.getStringExtra("stream_push").startsWith("rtmp://127.0.0.1:1935/live/room501_"));

        refresh();
        waitFor("the new title", () -> title(0).equals("精华液专场"));
    }

    /**
     * is_Live is set to 0 before login, and the hall then shows 申请. Once MainActivity is built
     * from the intent the login started, the label must turn to 开播 for this account.
     */
    @Test
    public void theLabelFollowsMyLiveStatus() {
        MySPUtils.getUserSP().put("is_Live", "0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("hm123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", login::isFinishing);
        // The hall is opened before MainActivity runs, so the first check sees the label that the
        // stored flag alone produces.
        hall = VideoScreens.liveHall();
        assertEquals("申请", text(hall.requireView(), R.id.tv_apply));
        Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        waitFor("my live status", () -> text(hall.requireView(), R.id.tv_apply).equals("开播"));
    }
}
