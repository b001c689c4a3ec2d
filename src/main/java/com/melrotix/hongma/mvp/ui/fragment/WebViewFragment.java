/*
 * Hosts an X5 web view in a fragment and links its pages to native features. The "type" argument
 * decides what it shows: raw HTML, a given URL, or a URL it first fetches from the server. After
 * each page finishes loading, the stored token is pushed into pages whose host matches the loaded
 * URL. The JavaScript object registered as "callandroid" lets a page start payments, log out and
 * pick images. Picked images are compressed, uploaded with a server-issued token, and their
 * address is sent back to the page; payment results arrive as EventBus events that isRunning ties
 * to a payment this fragment started.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lorrilor.shortvideo.utils.BitmapUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.R;
import com.melrotix.hongma.browser.WebViewJavaScriptFunction;
import com.melrotix.hongma.browser.X5WebView;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.common.update.NetWork;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.entity.AliPayEvent;
import com.melrotix.hongma.entity.H5PlaceOrderBean;
import com.melrotix.hongma.entity.OpenHtmlBean;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.entity.WechatPay;
import com.melrotix.hongma.entity.WeixinPayEvent;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.AllOrderActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreControllerActivity;
import com.melrotix.hongma.util.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends BasePayFragment implements QiniuUtils.QiNiuCallback {
    protected int getLayoutID() {
        return R.layout.fragment_web_view;
    }

    /**
     * Only "param" is set here, so init reads type as 0 and treats param as the key for the
     * server-side page lookup in getOpenUrl.
     */
    public static WebViewFragment instance(String param) {
        Bundle bundle = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        bundle.putString("param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * type 1 makes param the HTML body content and type 2 makes it a URL loaded directly; any
     * other value falls back to the server lookup.
     */
    public static WebViewFragment instance(int type, String param) {
        Bundle bundle = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        bundle.putString("param", param);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.flt_container)
    FrameLayout fltContainer;
    /**
     * Its meaning depends on type: body HTML, a URL, or a lookup key sent to getOpenHtml.
     */
    private String param;
    private ApiService apiService;

    private ProgressDialog progressDialog;
    /**
     * Set in onPause so onResume can dismiss a progress dialog that is still showing when the
     * fragment comes back, such as one shown before the image picker opened.
     */
    private boolean isPause;
    private int type;
    /**
     * Reference URL whose host decides which finished pages receive the token. It is set only for
     * type 2 or after getOpenUrl succeeds, and stays null until then, so isTrustedPage rejects
     * every page in the meantime.
     */
    private String url;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Both codes start the same picker. The code is also copied into currentSelectType, which
     * later selects the JavaScript function that receives the uploaded image address.
     */
    public static final int REQUEST_CODE_SELECT = 100;//头像
    public static final int REQUEST_CODE_RICH_TEXT = 200;//富文本
    X5WebView x5WebView;

    @Override
    protected void init() {
        // Arguments are read before anything else so the branch at the end of init sees the right
        // type and param; without arguments, type stays 0 and param null.
        super.init();
        if (getArguments() != null) {
            param = getArguments().getString("param");
            type = getArguments().getInt("type", 0);
        }
        apiService = NetWork.getInstance().getRetrofit2().create(ApiService.class);
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("加载中...");
        // The web view is created in code and added to fltContainer below, so the view binding
        // must already have run when init is called.
        x5WebView = new X5WebView(requireActivity(), null);
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The token goes only to pages that pass isTrustedPage, and it is sent by calling
                // the page's receiveAndroidToken function.
                if (isTrustedPage(url))
                    webView.loadUrl("javascript:receiveAndroidToken('" + MySPUtils.getToken() + "')");
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });

        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The callback is kept until onActivityResult sees FILECHOOSER_RESULTCODE and
                // answers it.
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The single-Uri result is wrapped into the array form this callback expects; a
                // null result stays null, so the page sees the pick as cancelled.
                openFileChooser(uri -> callback.onReceiveValue(uri == null ? null : new Uri[]{uri}), "image/*", null);
                return true;
            }
        });
        fltContainer.addView(x5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Page scripts reach webViewJavaScriptFunction under the name "callandroid".
        x5WebView.addJavascriptInterface(webViewJavaScriptFunction, "callandroid");

        CookieSyncManager.createInstance(requireContext());
        CookieSyncManager.getInstance().sync();

        // The type 1 HTML is loaded with a null base URL, which is why isTrustedPage expects a
        // host-less page in that mode.
        if (type == 1) {
            String data = "<html><body>" + param + "</body></html>";
            x5WebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else if (type == 2) {
            url = param;
            x5WebView.loadUrl(param);

        } else {
            getOpenUrl();
        }
    }


    private boolean isTrustedPage(String pageUrl) {
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (type == 1) return host == null;
        return host != null && url != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 获取手机通用的网页
     */
    private void getOpenUrl() {
        // On success the returned address is stored in url before loading, so the token check in
        // onPageFinished already has a host to compare; on failure the server message is shown.
        apiService.getOpenHtml(MyTokenUtils.GetTokenHeader(), param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<OpenHtmlBean>() {
                    @Override
                    public void onNext(OpenHtmlBean response) {
                        if (response.isSuccess()) {
                            url = response.getData();
                            x5WebView.loadUrl(response.getData());
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Shows the dialog and asks the server for payment data on the order. The response is kept in
     * storeAppPay for the result handlers, and its inner data string goes to doAliPay for payType
     * 1 or doWeixinPay for payType 2.
     */
    private void createOrderPlaceData(String orderNo, int payType) {
        if (!progressDialog.isShowing())
            progressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
        param.setOrderNo(orderNo);
        param.setPayType(payType);
        apiService.requestPayOrderFee(MyTokenUtils.GetTokenHeader(), param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<BaseResponse<StoreAppPay>>() {
                    @Override
                    public void onNext(BaseResponse<StoreAppPay> response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        if (response.isSuccess()) {
                            // Clearing the flag here lets doAliPay and doWeixinPay launch, since
                            // both skip the launch while isRunning is true.
                            if (isRunning)
                                isRunning = false;
                            storeAppPay = response.getData();
                            if (payType == 1) {
                                doAliPay(response.getData().getData());
                            } else if (payType == 2) {
                                doWeixinPay(response.getData().getData());
                            }

                        } else {
                            ToastUtils.showLong("获取订单信息失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }


    /**
     * Request code for the page's own file chooser, kept apart from the two picker codes that go
     * through the upload path.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    private ValueCallback<Uri> mUploadMessage;
    String avatarPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only on RESULT_OK. Only the first selected Uri is used and it
        // goes through BitmapUtil.compressByUri with 800, 800. An empty selection makes get(0)
        // throw, which ends in the busy toast below.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_SELECT || requestCode == REQUEST_CODE_RICH_TEXT)) {
            try {
                List<Uri> mSelected = Matisse.obtainResult(data);
                avatarPath = BitmapUtil.compressByUri(requireActivity(), mSelected.get(0), 800, 800);
                if (!progressDialog.isShowing())
                    progressDialog.show();
                getQiniuToken();
            } catch (Exception e) {
                Toast.makeText(requireContext(), "系统繁忙！", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or missing data delivers null. The callback is then cleared so a
            // later result cannot reach a page request that was already answered.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Fetches an upload token and hands avatarPath to QiniuUtils, which reports back through
     * onSuccess or onError on this fragment. A failed response or null data stops here and hides
     * the dialog.
     */
    private void getQiniuToken() {
        apiService.requestQinuToken(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>())
                .subscribe(new ProgressDialogSubscriber<BaseResponse<QinuToken>>() {
                    @Override
                    public void onNext(BaseResponse<QinuToken> response) {
                        if (!response.isSuccess() || response.getData() == null) {
                            Toast.makeText(requireContext(), "系统繁忙！", Toast.LENGTH_SHORT).show();
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            return;
                        }
                        List<String> imgs = new ArrayList<>();
                        imgs.add(avatarPath);
                        QiniuUtils.putCommentImgs(imgs, WebViewFragment.this, response.getData().getToken());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Toast.makeText(requireContext(), "系统繁忙！", Toast.LENGTH_SHORT).show();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }

    /**
     * Stays -1 until permission is granted, and in that case onSuccess calls no page function.
     */
    private int currentSelectType = -1;

    /**
     * 跳转相册
     */
    private void openPhotos(int requestCode) {
        // The listener is kept in a field so the retry button in the denial dialog can start the
        // same request with the same listener again.
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                currentSelectType = requestCode;
                MatisseUtils.selectPhoto(WebViewFragment.this, 1, requestCode);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) -> {
                            PermissionUtils.launchCamera(new RxPermissions(requireActivity()), requestPermissionListener);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            ToastUtils.showLong("权限未授予，不能添加图片！");
                        })
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // Opens this app's system settings page, because a permission denied
                            // with "never ask again" can only be granted there.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        };
        PermissionUtils.launchCamera(new RxPermissions(this), requestPermissionListener);
    }

    private PermissionUtils.RequestPermissionListener requestPermissionListener;

    /**
     * Only the first uploaded address is used. It goes to receiveAndroidImg for
     * REQUEST_CODE_SELECT or to receiveAndroidEditorImg for REQUEST_CODE_RICH_TEXT.
     */
    @Override
    public void onSuccess(List<String> img) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (currentSelectType == REQUEST_CODE_SELECT) {
            x5WebView.loadUrl("javascript:receiveAndroidImg('" + img.get(0) + "')");

        } else if (currentSelectType == REQUEST_CODE_RICH_TEXT) {
            x5WebView.evaluateJavascript("javascript:receiveAndroidEditorImg('" + img.get(0) + "')", value -> {

            });
        }
    }

    @Override
    public void onError(String message) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(requireContext(), "系统繁忙！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Bridge methods run off the UI thread, so those that show dialogs or start requests post
     * their work with runOnUiThread.
     */
    private WebViewJavaScriptFunction webViewJavaScriptFunction = new WebViewJavaScriptFunction() {

        @Override
        public void onJsFunctionCalled(String tag) {

        }

        @Override
        @JavascriptInterface
        public String getAndroidToken(String str) {
            return MySPUtils.getToken();
        }

        @Override
        @JavascriptInterface
        public void AndroidPay(String str) {
            // Empty input, JSON that fails to parse and any payType other than "1" or "2" are all
            // dropped without feedback. For example, payType "2" with order number "A1" leads to
            // createOrderPlaceData("A1", 2).
            if (TextUtils.isEmpty(str)) return;
            try {
                H5PlaceOrderBean bean = GsonUtils.fromJson(str, H5PlaceOrderBean.class);
                if (TextUtils.equals(bean.getPayType(), "1")) {
                    requireActivity().runOnUiThread(() -> createOrderPlaceData(bean.getOrderNo(), 1));
                } else if (TextUtils.equals(bean.getPayType(), "2")) {
                    requireActivity().runOnUiThread(() -> createOrderPlaceData(bean.getOrderNo(), 2));
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void AndroidLogOut() {
            // The token is cleared first, so the login screen opens with no saved token.
            MySPUtils.clearToken();
            ActivityUtils.startActivity(LoginActivity.class);
        }

        @JavascriptInterface
        public void AndroidUpload() {
            requireActivity().runOnUiThread(() -> openPhotos(REQUEST_CODE_SELECT));
        }

        @JavascriptInterface
        public void AndroidEditorUpload() {
            requireActivity().runOnUiThread(() -> openPhotos(REQUEST_CODE_RICH_TEXT));
        }
    };

    /**
     * Set when a payment is launched and cleared by the first result event, so later or unrelated
     * payment events are ignored.
     */
    boolean isRunning = false;

    /**
     * Back with web history steps back in the page and returns false; in every other case it
     * returns true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPause) {
            isPause = false;
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own teardown and the dialog dismissal.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Last payment data from the server. A returnType of "2" with non-empty returnData sends the
     * user to the store screen after payment instead of the order list.
     */
    private StoreAppPay storeAppPay;

    //创建订单消息处理 PaySuccess
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlipayEvent(final AliPayEvent event) {
        // An event is handled only if this fragment started a payment and MainActivity is the
        // current activity; otherwise the event is left alone.
        if (isRunning && AppManager.getAppManager().currentActivity() instanceof MainActivity) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            isRunning = false;
            // With returnType "2" and returnData "S1", the store screen opens with sellerID "S1"
            // and storeAppPay is cleared; any other case opens the order list.
            if (storeAppPay != null && TextUtils.equals(storeAppPay.getReturnType(), "2")
                    && !TextUtils.isEmpty(storeAppPay.getReturnData())) {
                Intent intent = new Intent(requireActivity(), StoreControllerActivity.class);
                intent.putExtra("sellerID", storeAppPay.getReturnData());
                ActivityUtils.startActivity(intent);
                storeAppPay = null;
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                // Code "9000" opens the list on ORDERWAITOUT with a success toast; any other code
                // opens it on NOT_PAY and shows the event message.
                if ("9000".equals(event.getCode())) {
                    Toast.makeText(requireContext(), "支付成功！", Toast.LENGTH_SHORT).show();
                    intent.putExtra("orderPage", MyConstant.ORDERWAITOUT);
                } else {
                    intent.putExtra("orderPage", MyConstant.NOT_PAY);
                    Toast.makeText(requireContext(), event.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ActivityUtils.startActivity(intent);
            }
        }
    }

    //创建订单消息处理 PaySuccess
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(final WeixinPayEvent event) {
        // Same routing as onAlipayEvent, but success is detected with the WeChat ERR_OK code
        // instead of a string.
        if (isRunning && AppManager.getAppManager().currentActivity() instanceof MainActivity) {
            isRunning = false;
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (storeAppPay != null && TextUtils.equals(storeAppPay.getReturnType(), "2")
                    && !TextUtils.isEmpty(storeAppPay.getReturnData())) {
                Intent intent = new Intent(requireActivity(), StoreControllerActivity.class);
                intent.putExtra("sellerID", storeAppPay.getReturnData());
                ActivityUtils.startActivity(intent);
                storeAppPay = null;
            } else {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                if (event.getCode() == BaseResp.ErrCode.ERR_OK) {
                    Toast.makeText(requireContext(), "支付成功！", Toast.LENGTH_SHORT).show();
                    intent.putExtra("orderPage", MyConstant.ORDERWAITOUT);
                } else {
                    intent.putExtra("orderPage", MyConstant.NOT_PAY);
                    Toast.makeText(requireContext(), event.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * An empty order string only shows an error toast. While isRunning is true a second call does
     * nothing, so a pending payment is never launched twice.
     */
    public void doAliPay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            Toast.makeText(requireContext(), "支付错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isRunning) {
            isRunning = true;
            if (!progressDialog.isShowing())
                progressDialog.show();
            aliPay(orderInfo);
        }
    }

    /**
     * The order string must parse as WechatPay JSON; a parse failure or a null result shows the
     * error toast and nothing is launched.
     */
    public void doWeixinPay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            Toast.makeText(requireContext(), "支付错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        WechatPay payData = null;
        try {
            payData = GsonUtils.getGson().fromJson(orderInfo, WechatPay.class);
        } catch (Exception e) {
            payData = null;
        }
        if (payData == null) {
            Toast.makeText(requireContext(), "支付错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isRunning) {
            isRunning = true;
            if (!progressDialog.isShowing())
                progressDialog.show();
            weixinPay(payData);
        }
    }

}
