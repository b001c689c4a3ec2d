/*
 * Walks from the referral hub to my income and on to the withdraw screen, then submits withdrawals
 * and checks the toast each submit produces and the withdrawable total afterwards. openWithdraw
 * must run first in every test, because it stores the income screen that later steps reopen
 * withdraw and income-list screens from. submit clears earlier toasts before tapping, so only the
 * reply to this tap can end its wait. The same seeded account is used throughout: a successful
 * withdrawal empties its balance, and a second attempt then meets the empty-balance refusal.
 */
package com.melrotix.hongma.mvp.ui.activities;

import static com.melrotix.hongma.WealthScreens.await;
import static com.melrotix.hongma.WealthScreens.loginToRecommend;
import static com.melrotix.hongma.WealthScreens.next;
import static com.melrotix.hongma.WealthScreens.tap;
import static com.melrotix.hongma.WealthScreens.text;
import static com.melrotix.hongma.WealthScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.ui.activities.recommend.IncomeListActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyIncomeActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyRecommendActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Referral hub, my income, withdraw: the withdrawable income goes to my Alipay account. */
public class WithdrawMoneyActivityTest extends AppTestBase {

    /**
     * Set by openWithdraw and null before it. Kept so a test can open further screens from my
     * income after the withdraw screen finishes.
     */
    private MyIncomeActivity income;

    private WithdrawMoneyActivity openWithdraw() {
        MyRecommendActivity hub = loginToRecommend();
        tap(hub.findViewById(R.id.ll_my_money));
        income = next(hub, MyIncomeActivity.class);
        tap(income.findViewById(R.id.ll_withdraw_income));
        WithdrawMoneyActivity withdraw = next(income, WithdrawMoneyActivity.class);
        // The balance label starts with the currency sign only once the amount has arrived, so
        // this waits for the loaded value instead of a placeholder.
        await("the balance", () -> text(withdraw, R.id.withdrawableMoney).startsWith("￥"));
        return withdraw;
    }

    private String submit(WithdrawMoneyActivity withdraw) {
        // Without the reset, a toast from an earlier submit would satisfy the wait at once and be
        // returned as this answer.
        ShadowToast.reset();
        tap(withdraw.findViewById(R.id.txt_tq_money));
        await("the answer", () -> latestToast() != null);
        return latestToast();
    }

    @Test
    public void withdrawingMovesMyWithdrawableIncomeToWithdrawn() {
        WithdrawMoneyActivity withdraw = openWithdraw();
        // The seeded account starts with 10.25 withdrawable.
        assertEquals("￥10.25", text(withdraw, R.id.withdrawableMoney));
        ((CheckBox) withdraw.findViewById(R.id.alipay_check)).setChecked(true);
        type(withdraw, R.id.et_account, "zhangsan@alipay.example");
        type(withdraw, R.id.et_family_name, "张三");
        assertEquals("提取营业额成功！", submit(withdraw));
        // Only a successful withdrawal finishes the screen.
        assertTrue(withdraw.isFinishing());

        tap(income.findViewById(R.id.ll_may_income));
        IncomeListActivity may = next(income, IncomeListActivity.class);
        // The label joins caption and amount with a colon, so its presence means the total has
        // loaded; after withdrawing everything it reads 0.00.
        await("the withdrawable total", () -> text(may, R.id.tv_total_income).contains(":"));
        assertEquals("可提收益:0.00", text(may, R.id.tv_total_income));
    }

    @Test
    public void withdrawalNeedsAlipayAnAccountAndSomethingToWithdraw() {
        WithdrawMoneyActivity withdraw = openWithdraw();
        // Submitting with no payout method ticked is refused first, before any account check.
        assertEquals("请选择提现方式！", submit(withdraw));
        ((CheckBox) withdraw.findViewById(R.id.alipay_check)).setChecked(true);
        type(withdraw, R.id.et_account, "");
        // An empty account and a single-space account draw different toasts, and neither one
        // closes the screen.
        assertEquals("账号或密码都不能为空", submit(withdraw));
        type(withdraw, R.id.et_account, " ");
        type(withdraw, R.id.et_family_name, "张三");
        assertEquals("请填写提现账号和姓名", submit(withdraw));
        assertFalse(withdraw.isFinishing());

        type(withdraw, R.id.et_account, "zhangsan@alipay.example");
        assertEquals("提取营业额成功！", submit(withdraw));

        // Reopening from my income shows the emptied balance, and a fully filled form is then
        // refused for having nothing to withdraw.
        tap(income.findViewById(R.id.ll_withdraw_income));
        WithdrawMoneyActivity again = next(income, WithdrawMoneyActivity.class);
        await("the balance", () -> "￥0.00".equals(text(again, R.id.withdrawableMoney)));
        ((CheckBox) again.findViewById(R.id.alipay_check)).setChecked(true);
        type(again, R.id.et_account, "zhangsan@alipay.example");
        type(again, R.id.et_family_name, "张三");
        assertEquals("暂无可提现收益", submit(again));
    }
}
