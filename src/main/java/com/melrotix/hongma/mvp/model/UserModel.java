/*
 * Builds the requests for user referral lists, the share code, income and withdrawal data, and
 * account balances, and hands each to ApiService. Most methods put a "token" entry into a fresh
 * string map, made from the token type and the token stored through MySPUtils. The last two
 * methods pass MyTokenUtils.GetTokenHeader() instead. Every method returns the service Observable.
 * All but three are composed with RxSchedulerTransformer; the exceptions are
 * requestSellerChargeList, requestWithDrawSave and requestBindRecommendCode, which return the
 * service Observable as it is.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.BaseBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.SellerChargeBean;
import com.melrotix.hongma.entity.ShareSeller;
import com.melrotix.hongma.entity.ShareUser;
import com.melrotix.hongma.entity.UserIncome;
import com.melrotix.hongma.mvp.contract.UserContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UserModel extends BaseModel implements UserContract.IUserModel {

    @Inject
    public UserModel(ApiService apiService) {
        super(apiService);
    }

    @Override
    public Observable<BaseResponse<List<ShareUser>>> requestShareUserList(int PageIndex, int PageSize) {
        HashMap<String, String> params = new HashMap<>();
        // The token value is the type and the token joined by a literal "+": type "Bearer" with
        // token "abc" gives "Bearer+abc". If either getter returns null, string concatenation puts
        // the text "null" in its place.
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());

        // PageIndex and PageSize go to the service unchanged, with no range check here, so zero or
        // negative values are sent as given.
        return apiService.requestShareUserList(params, PageIndex, PageSize).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<ShareSeller>>> requestShareSellerList(int PageIndex, int PageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());

        // This is the same shape as requestShareUserList; only the endpoint and the element type
        // of the list differ.
        return apiService.requestShareSellerList(params, PageIndex, PageSize).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<RecommendCode>> requestUserShareCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestUserShareCode(params).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<SellerChargeBean> requestSellerChargeList(int PageIndex, int PageSize, Integer walletType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());

        // This is not composed with RxSchedulerTransformer, so the subscriber chooses the threads.
        // walletType is a boxed Integer, so a null reaches the service call unchanged.
        return apiService.requestSellerChargeList(params, PageIndex, PageSize, walletType);
    }

    @Override
    public Observable<BaseResponse<List<UserIncome>>> requestUserIncomeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        // The income, "Yet" and "May" list methods build the same token map and differ only in
        // which ApiService endpoint they call.
        return apiService.requestUserIncomeList(params).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<UserIncome>>> requestUserYetList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestUserYetList(params).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<UserIncome>>> requestUserMayList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestUserMayList(params).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<String>> requestWithDrawMoney() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestWithDrawMoney(params).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseBean> requestWithDrawSave(RequestBody body) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        // The caller builds the RequestBody, and it is forwarded untouched next to the token map.
        // There is no scheduler transformer, as in requestSellerChargeList.
        return apiService.requestWithDrawSave(params, body);
    }

    @Override
    public Observable<BaseResponse<String>> requestTotalIncome() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestTotalIncome(params).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseBean> requestBindRecommendCode(RequestBody body) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        // The service method called here is bindingShareCode. Like requestWithDrawSave, it
        // forwards the caller's body and returns the raw Observable.
        return apiService.bindingShareCode(params, body);
    }

    @Override
    public Observable<BaseResponse<String>> requestUserAmount() {
        // The two amount requests authenticate through MyTokenUtils.GetTokenHeader() rather than
        // the "token" map the other methods build.
        return apiService.requestUserAmount(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<String>> requestUserMayAmount() {
        return apiService.requestUserMayAmount(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }
}
