/*
 * Exercises the address list, the edit and region-picker screens it opens, its confirm dialog, and
 * picking an address for an exchange. Started screens never return results by themselves here.
 * returnTo hands each finished screen's result back to the screen that opened it, and the list is
 * then awaited at its expected row count. Tests start logged out on a fresh application and log in
 * through the shared helper. The seeded account begins with one address, which every test counts
 * on. Dialog tests idle the main looper so that fragment transactions and callbacks have run
 * before anything is checked.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import static com.melrotix.hongma.WealthScreens.login;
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

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.entity.PreProductBody;
import com.melrotix.hongma.mvp.ui.activities.wealth.DuihuanActivity;
import com.melrotix.hongma.widget.MyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** AD1–AD6: AddressActivity (which the app opens only from an exchange) and the screens it opens. */
public class AddressActivityTest extends AppTestBase {

    /**
     * ActivityUtils and SPUtils keep the first test's application and stored login unless told:
     * this test starts logged out, on its own application.
     */
    @Before
    public void freshApp() {
        // Binding the utilities to this test's application first means the token clear below acts
        // on this run's storage.
        Utils.init(RuntimeEnvironment.getApplication());
        MySPUtils.clearToken();
    }

    /** Finishes the started screen back into the one that started it, as the system would. */
    private static void returnTo(Activity from, Activity to) {
        // Sends the code and intent that from set as its result into to, tagged with from's class.
        // So from must have finished with a result before this call.
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadow.getResultCode(), shadow.getResultIntent());
    }

    private static AddressActivity addresses(Intent intent) {
        // Logging in first lets the list load the account's addresses. A null intent gives the
        // plain launch used by most tests.
        login();
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        return activity;
    }

    private static RecyclerView list(AddressActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waits until the adapter shows exactly count rows, so a list still loading cannot pass.
        waitFor(count + " addresses", () -> rows(list) == count);
        return list;
    }

    @Test
    public void aRecreatedScreenDropsTheDialogItCannotRebuild() {
        login();
        ActivityController<AddressActivity> screen = Robolectric.buildActivity(AddressActivity.class).setup();
        // Delete on the only row opens the confirm dialog under the tag "payDialog".
        tap(row(list(screen.get(), 1), 0).findViewById(R.id.txt_address_delete));
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("payDialog"));
        screen.recreate();
        // Idling lets the recreated screen's fragment transactions finish before the dialog is
        // looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("payDialog"));
    }

    @Test
    public void aDialogsListenersHearItsCancelAndDismiss() {
        AddressActivity activity = addresses(null);
        List<String> heard = new ArrayList<>();
        MyDialog dialog = MyDialog.newInstance().view(R.layout.dialog_tip)
                .setOnCancelListener(d -> heard.add("cancel"))
                .setOnDismissListener(d -> heard.add("dismiss"))
                .showDialog(activity.getSupportFragmentManager(), "tip");
        // showDialog's fragment commit runs on the main looper, so the dialog exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must reach both listeners, cancel first and dismiss second.
        assertEquals(Arrays.asList("cancel", "dismiss"), heard);
    }

    @Test
    public void addingAnAddressWithAPickedRegionListsIt() {
        AddressActivity activity = addresses(null);
        RecyclerView list = list(activity, 1);
        assertTrue(shown(row(list, 0)).contains("广东省 广州市 天河区 体育西路1号"));

        tap(activity.findViewById(R.id.btn_add_address));
        EditAddressActivity edit = next(activity, EditAddressActivity.class);
        // An empty form is refused for the mobile first, then for the consignee name once a mobile
        // is entered.
        tap(edit.findViewById(R.id.save_address));
        assertEquals("请填写手机号", latestToast());
        type(edit, R.id.mobile, "13911112222");
        tap(edit.findViewById(R.id.save_address));
        assertEquals("请填写收货人姓名", latestToast());

        tap(edit.findViewById(R.id.location));
        AddressSelectActivity select = next(edit, AddressSelectActivity.class);
        RecyclerView provinces = select.findViewById(R.id.rv_province);
        // There are two provinces; the second has one city, whose second of two districts is
        // picked before confirming.
        waitFor("the provinces", () -> rows(provinces) == 2);
        tap(row(provinces, 1));
        RecyclerView cities = select.findViewById(R.id.rv_city);
        waitFor("the cities", () -> rows(cities) == 1);
        tap(row(cities, 0));
        RecyclerView districts = select.findViewById(R.id.rv_street);
        waitFor("the districts", () -> rows(districts) == 2);
        tap(row(districts, 1));
        tap(select.findViewById(R.id.txt_right));
        assertTrue(select.isFinishing());
        returnTo(select, edit);
        // The picked region comes back joined with no spaces, while list rows show it spaced and
        // followed by the street.
        assertEquals("浙江省杭州市滨江区", text(edit, R.id.currentLocation));

        type(edit, R.id.consignee, "王五");
        type(edit, R.id.txt_address, "江南大道3号");
        // Toggling default on the new address makes it the only row showing the default label.
        tap(edit.findViewById(R.id.address_selected_toggle));
        tap(edit.findViewById(R.id.save_address));
        waitFor("the save", () -> edit.isFinishing());
        assertEquals("地址添加成功", latestToast());
        returnTo(edit, activity);
        waitFor("the new list", () -> rows(list) == 2);
        String added = shown(row(list, 1));
        assertTrue(added, added.contains("王五") && added.contains("浙江省 杭州市 滨江区 江南大道3号"));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.txt_default_addr).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.txt_default_addr).getVisibility());
    }

    @Test
    public void editingAndDeletingAnAddress() {
        AddressActivity activity = addresses(null);
        RecyclerView list = list(activity, 1);
        tap(row(list, 0).findViewById(R.id.txt_address_edit));
        EditAddressActivity edit = next(activity, EditAddressActivity.class);
        assertEquals("张三", text(edit, R.id.consignee));
        type(edit, R.id.txt_address, "体育东路9号");
        tap(edit.findViewById(R.id.save_address));
        waitFor("the save", () -> edit.isFinishing());
        assertEquals("地址修改成功", latestToast());
        returnTo(edit, activity);
        waitFor("the edited row", () -> shown(row(list, 0)).contains("体育东路9号"));

        tap(row(list, 0).findViewById(R.id.txt_address_delete));
        // The dialog's views are found through its window's decor view, since they are not part of
        // the screen's own layout.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("payDialog")).requireDialog().getWindow().getDecorView();
        assertEquals("确定要删除该地址吗", text(dialog, R.id.tv_content_dialog_two_btn));
        // The right-hand button confirms; after deletion the one-address list is empty.
        tap(dialog.findViewById(R.id.btn_right_dialog_two_bt));
        waitFor("the delete", () -> "删除成功".equals(latestToast()));
        waitFor("the empty list", () -> rows(list) == 0);
    }

    @Test
    public void choosingAnotherAddressForAnExchange() {
        login();
        // An exchange pre-order for one unit of a goods and SKU, with stock 8, is what opens the
        // exchange screen here.
        PreProductBody body = new PreProductBody();
        PreProductBody.OrderItem item = new PreProductBody.OrderItem();
        item.setGoodsId(104);
        item.setGoodsSkuId(1041);
        item.setGoodsNum(1);
        body.setOrderItem(item);
        body.setStock(8);
        DuihuanActivity duihuan = Robolectric.buildActivity(DuihuanActivity.class,
                new Intent().putExtra("body", body)).setup().get();
        // The pre-order shows the default address's consignee before a different one is picked.
        waitFor("the pre-order", () -> text(duihuan, R.id.txt_user_name).equals("张三"));

        tap(duihuan.findViewById(R.id.layout_address_select));
        AddressActivity pick = next(duihuan, AddressActivity.class);
        RecyclerView list = list(pick, 1);
        tap(pick.findViewById(R.id.btn_add_address));
        EditAddressActivity edit = next(pick, EditAddressActivity.class);
        type(edit, R.id.mobile, "13911112222");
        type(edit, R.id.consignee, "王五");
        type(edit, R.id.txt_address, "江南大道3号");
        tap(edit.findViewById(R.id.save_address));
        waitFor("the save", () -> edit.isFinishing());
        returnTo(edit, pick);
        waitFor("the new list", () -> rows(list) == 2);

        tap(row(list, 1));
        // When opened from the exchange, tapping a row picks that address and finishes the list.
        assertTrue(pick.isFinishing());
        returnTo(pick, duihuan);
        waitFor("the chosen address", () -> text(duihuan, R.id.txt_user_name).equals("王五"));
        assertEquals("13911112222", text(duihuan, R.id.txt_mobile));
        // The newly picked address is not the default, so the exchange screen hides its default
        // label.
        assertEquals(View.GONE, duihuan.findViewById(R.id.txt_default_addr).getVisibility());
    }
}
