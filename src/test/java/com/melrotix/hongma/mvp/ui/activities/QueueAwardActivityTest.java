/*
 * Follows the award queue starting from FragmentPerson. The 活动 cell opens HuodongActivity with
 * three payments, and a row's btn_in_queue opens QueueAwardActivity. There an SMS code is
 * requested for a mobile number, and submitting the number and code joins the queue. claim and
 * smsCode each clear the shadow toasts, tap, and wait for the next toast, so every answer is read
 * as text. The person field keeps the fragment so later steps, such as the waiting list or a
 * second pass over 活动, start from the same page without logging in again.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToPerson;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.row;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static com.melrotix.hongma.WealthScreens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.activities.award.WaitAwardActivity;
import com.melrotix.hongma.mvp.ui.fragment.FragmentPerson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * From FragmentPerson (which nothing in the app creates): recent consumption, then
 * joining a store's award queue with a payment, confirmed by an SMS code.
 */
public class QueueAwardActivityTest extends AppTestBase {

    /**
     * Set by claimScreenForRow and used afterwards by the waiting-list taps and by rowTapAgain.
     */
    private FragmentPerson person;

    /** FragmentPerson, "活动": the recent consumption list; a row's button opens the claim screen. */
    private QueueAwardActivity claimScreenForRow(int position) {
        person = loginToPerson();
        tap(person.requireView().findViewById(R.id.rl_huodong));
        HuodongActivity huodong = next(person.requireActivity(), HuodongActivity.class);
        RecyclerView list = huodong.findViewById(R.id.recycler);
        // Three payments must be listed before a row's button is tapped.
        await("the consumption", () -> list.getAdapter().getItemCount() == 3);
        tap(row(list, position).findViewById(R.id.btn_in_queue));
        return next(huodong, QueueAwardActivity.class);
    }

    private String claim(QueueAwardActivity claim, String mobile, String code) {
        type(claim, R.id.edt_telephone, mobile);
        type(claim, R.id.edt_award_sms, code);
        // Clearing the toasts first means the await sees only the answer to this tap, not a toast
        // left from an earlier step.
        ShadowToast.reset();
        tap(claim.findViewById(R.id.submission));
        await("the claim's answer", () -> latestToast() != null);
        return latestToast();
    }

    private String smsCode(QueueAwardActivity claim, String mobile) {
        type(claim, R.id.edt_telephone, mobile);
        ShadowToast.reset();
        tap(claim.findViewById(R.id.btn_smscode));
        await("the SMS code", () -> latestToast() != null);
        // The returned toast text is used as the code, as the tests pass it straight into claim.
        return latestToast();
    }

    @Test
    public void joiningTheQueueWithAnSmsCodeShowsMyPlace() {
        QueueAwardActivity claim = claimScreenForRow(1);
        assertEquals("排队奖励", text(claim, R.id.txt_center_title));
        String code = smsCode(claim, "13800000001");
        // For row 1 the queue for its store is empty, so this payment takes place 1.
        assertEquals("排队成功，当前排第1位", claim(claim, "13800000001", code));

        tap(person.requireView().findViewById(R.id.rl_waitreward));
        WaitAwardActivity waiting = next(person.requireActivity(), WaitAwardActivity.class);
        RecyclerView list = waiting.findViewById(R.id.recycler);
        // The new place plus one already in the seed, at 红马美容店 in second place.
        await("both places", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("排第1位 好味餐厅", place(row(list, 0)));
        assertEquals("排第2位 红马美容店", place(row(list, 1)));
    }

    @Test
    public void claimIsRefusedForWrongCodeOtherMobileOrAQueuedPayment() {
        QueueAwardActivity claim = claimScreenForRow(1);
        smsCode(claim, "13800000001");
        // A code that was never issued is refused as 验证码错误.
        assertEquals("验证码错误", claim(claim, "13800000001", "000000x"));
        // A code requested for another number is still refused, because that number is not the
        // logged-in account's.
        assertEquals("手机号与当前账号不符", claim(claim, "13800000002", smsCode(claim, "13800000002")));

        // Row 2's payment is already queued, so the claim is refused with 该消费已在排队中.
        QueueAwardActivity queued = next(rowTapAgain(2), QueueAwardActivity.class);
        assertEquals("该消费已在排队中", claim(queued, "13800000001", smsCode(queued, "13800000001")));

        // Started without a payment ID, the screen shows 未获取到支付ID on start, and a claim is then
        // refused as 未找到该消费记录.
        QueueAwardActivity noPayment = Robolectric.buildActivity(QueueAwardActivity.class).setup().get();
        assertEquals("未获取到支付ID", latestToast());
        assertEquals("未找到该消费记录", claim(noPayment, "13800000001", smsCode(noPayment, "13800000001")));
    }

    /** Once more than the store's limit wait, the head of its queue leaves the waiting list. */
    @Test
    public void joiningPastTheStoreLimitMovesTheHeadOn() {
        QueueAwardActivity claim = claimScreenForRow(0);
        // Row 0's payment joins at 红马美容店, where one place is already taken, so it is second.
        assertEquals("排队成功，当前排第2位", claim(claim, "13800000001", smsCode(claim, "13800000001")));

        tap(person.requireView().findViewById(R.id.rl_waitreward));
        RecyclerView list = next(person.requireActivity(), WaitAwardActivity.class).findViewById(R.id.recycler);
        await("both places", () -> list.getAdapter().getItemCount() == 2);
        // The new entry is listed first, with its consumption time, ahead of the place that is now
        // first.
        assertEquals("排第2位 红马美容店", place(row(list, 0)));
        assertEquals("消费时间 :2024-03-07 12:00:00", text(row(list, 0), R.id.createTime));
        assertEquals("排第1位 红马美容店", place(row(list, 1)));
    }

    /**
     * Joins sort and userName with a space. In these rows userName holds the store name, so a row
     * reads like "排第1位 好味餐厅".
     */
    private static String place(View row) {
        return text(row, R.id.sort) + " " + text(row, R.id.userName);
    }

    /**
     * Repeats the 活动 steps on the kept person fragment without a new login. It returns
     * HuodongActivity so the caller's next() can find the QueueAwardActivity it opened.
     */
    private HuodongActivity rowTapAgain(int position) {
        tap(person.requireView().findViewById(R.id.rl_huodong));
        HuodongActivity huodong = next(person.requireActivity(), HuodongActivity.class);
        RecyclerView list = huodong.findViewById(R.id.recycler);
        await("the consumption", () -> list.getAdapter().getItemCount() == 3);
        tap(row(list, position).findViewById(R.id.btn_in_queue));
        return huodong;
    }
}
