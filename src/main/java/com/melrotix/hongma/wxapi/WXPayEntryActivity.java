/*
 * Receives the WeChat SDK's callback intent. onCreate and onNewIntent pass it to an IWXAPI built
 * with Constant.WX_APPID, which calls back onResp with the result. A pay response is posted on the
 * default EventBus with its error code and text. Any response then closes the screen.
 */
package com.melrotix.hongma.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrotix.hongma.Constant;
import com.melrotix.hongma.entity.WeixinPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back with the result of a payment; the result goes out as a
 * WeixinPayEvent (code 0 paid, -1 failed, -2 cancelled) and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID);
        // If the SDK does not handle the intent, no callback follows, so the screen closes at once
        // instead of staying empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest callback when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses become events; other response types just close the screen.
            EventBus.getDefault().post(new WeixinPayEvent(resp.errCode, resp.errStr));
        }
        finish();
    }
}
