/*
 * Payment helpers shared by fragments. aliPay runs the Alipay SDK's PayTask on a worker thread and
 * hands the raw result string through mHandler back to the main thread. There, handleMessage
 * parses it and posts an AliPayEvent on the default EventBus. weixinPay builds a WeChat PayReq
 * from a WechatPay order and sends it through the SDK. showPayMethodDialog lets the user pick one
 * of the two methods and reports the choice to a listener. mHandler is created in onCreate, so
 * aliPay results need the fragment to have passed onCreate.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.facebook.stetho.common.LogUtil;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.AliPayEvent;
import com.melrotix.hongma.entity.PayResult;
import com.melrotix.hongma.entity.WechatPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePayFragment extends BaseFragment implements Handler.Callback{

    /**
     * Built in onCreate with this fragment as the callback on the main thread, so messages sent
     * from the pay thread are handled on that thread.
     */
    protected Handler mHandler;

    /**
     * Also posted as the status of a successful AliPayEvent, so receivers can compare against it.
     */
    public static final String ALIPAY_PAY_SUCCESS = "9000";
    /**
     * Message.what tag that marks an Alipay result for handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler=new Handler(this);
    }

    protected void aliPay(String payInfo){
        // 必须异步调用
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // requireActivity throws if the fragment is detached; the catch below swallows
                    // that, and then no event is posted.
                    PayTask alipay = new PayTask(requireActivity());
                    // Blocks this worker thread until the payment flow returns; the second
                    // argument asks the SDK to show its loading UI.
                    String resultInfo = alipay.pay(payInfo, true);
                    LogUtil.e("alipay--->:" + resultInfo);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = resultInfo;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 必须异步调用
        payThread.start();
    }

    protected void weixinPay(WechatPay pay){
        // The API object is bound to the order's appid, and registerApp below registers that same
        // appid before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(requireActivity(), pay.appid);

		PayReq request = new PayReq();
        request.appId = pay.appid;
        request.partnerId = pay.partnerid;
        request.prepayId= pay.prepayid;
        request.packageValue = pay.packageValue;
        request.nonceStr= pay.noncestr;
        request.timeStamp= pay.timestamp;
        request.sign=pay.sign;

		api.registerApp(pay.appid);
		api.sendReq(request);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG:
                try {
                    // msg.obj is the raw result string from aliPay; any failure while parsing it
                    // lands in the catch below.
                    PayResult payResult = new PayResult(msg.obj.toString());
                    LogUtil.d(payResult.toString());

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, ALIPAY_PAY_SUCCESS)) {
                        EventBus.getDefault().post(new AliPayEvent(ALIPAY_PAY_SUCCESS,""));
                    } else {
                        // Any status other than the success code is forwarded with the SDK's memo
                        // text.
                        EventBus.getDefault().post(new AliPayEvent(resultStatus,payResult.getMemo()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A subscriber still gets an event when parsing fails, with a fixed status and
                    // message.
                    EventBus.getDefault().post(new AliPayEvent("-2","系统错误"));
                }
                break;
            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }


    /**
     * Receives the pay type chosen in showPayMethodDialog; it is called only when a method is
     * checked at submit.
     */
    public interface OnPayMethodSelectedListener{
        void onSelected(int payType);
    }
    public void showPayMethodDialog(OnPayMethodSelectedListener listener){
        final Dialog dialog = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        View view = getLayoutInflater().inflate(
                R.layout.dialog_pay_method, null,false);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ViewGroup rltAlipay = view.findViewById(R.id.rlt_alipay);
        ViewGroup rltWeixin = view.findViewById(R.id.rlt_weixin);
        RadioButton rbAlipay = view.findViewById(R.id.rb_alipay);
        RadioButton rbWeixin = view.findViewById(R.id.rb_weixin);
        Button btnSubmit = view.findViewById(R.id.btn_submit);

        // Tapping either row checks its radio button and clears the other, so at most one is
        // selected.
        rltAlipay.setOnClickListener(v -> {
            rbAlipay.setChecked(true);
            rbWeixin.setChecked(false);
        });
        rltWeixin.setOnClickListener(v -> {
            rbAlipay.setChecked(false);
            rbWeixin.setChecked(true);
        });
        ivClose.setOnClickListener(v -> dialog.dismiss());
        // If neither radio button is checked, submit just closes the dialog, and a null listener
        // is skipped.
        btnSubmit.setOnClickListener(v -> {
            // 0 = 支付宝, 1 = 微信
            if(rbAlipay.isChecked()){
                if(listener!=null) listener.onSelected(0);
            }else if(rbWeixin.isChecked()){
                if(listener!=null) listener.onSelected(1);
            }
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Anchors the dialog to the bottom of the screen.
            lp.gravity = Gravity.BOTTOM;
        }
        dialog.show();
    }
}
