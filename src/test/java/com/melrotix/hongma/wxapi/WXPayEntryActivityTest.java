/*
 * Builds WXPayEntryActivity and records every WeixinPayEvent on the default EventBus in events.
 * The test registers before each test and unregisters after it, so no later test keeps a stale
 * subscriber. It checks that a launch without a WeChat call finishes at once, that a response
 * other than a payment posts nothing, and that each PayResp is posted with its errCode and errStr.
 */
package com.melrotix.hongma.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.entity.WeixinPayEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The screen WeChat calls back with a payment's result posts it as a WeixinPayEvent. */
public class WXPayEntryActivityTest extends AppTestBase {

    public final List<WeixinPayEvent> events = new ArrayList<>();

    @Subscribe
    public void onWeixinPayEvent(WeixinPayEvent event) {
        events.add(event);
    }

    @Before
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void payResultsArePostedAndOtherCallsAreNot() {
        WXPayEntryActivity notFromWechat = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertTrue(notFromWechat.isFinishing());
        assertTrue(events.isEmpty());

        // Built with create only, then given responses directly through onResp, as WeChat's SDK
        // would deliver them.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create().get();
        screen.onResp(new SendAuth.Resp());
        assertTrue(events.isEmpty());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        screen.onResp(paid);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        cancelled.errStr = "用户取消";
        screen.onResp(cancelled);
        assertEquals(2, events.size());
        assertEquals(0, events.get(0).getCode());
        assertEquals(-2, events.get(1).getCode());
        assertEquals("用户取消", events.get(1).getMsg());
        // After the payment responses the screen is finishing.
        assertTrue(screen.isFinishing());
    }
}
