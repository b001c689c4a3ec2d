/*
 * Loads store records for StoreContract: charges, wallet entries, activities, activity member
 * lists, activity edit and add URLs, and activity closing. Every method builds its own one-entry
 * header map whose "token" value is MySPUtils.getTokenType() and MySPUtils.getToken() joined by a
 * literal "+", then calls the matching ApiService method. Results come back exactly as ApiService
 * produces them, with no BaseResponse wrapper and no RxSchedulerTransformer. No state is kept
 * between calls.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.entity.ChargeListBean;
import com.melrotix.hongma.entity.StoreActivityCloseBean;
import com.melrotix.hongma.entity.StoreActivityCouponListBean;
import com.melrotix.hongma.entity.StoreActivityEditBean;
import com.melrotix.hongma.entity.StoreActivityIntegralListBean;
import com.melrotix.hongma.entity.StoreActivityListBean;
import com.melrotix.hongma.entity.WalletListBean;
import com.melrotix.hongma.mvp.contract.StoreContract;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class StoreModel extends BaseModel implements StoreContract.IStoreModel {

    @Inject
    public StoreModel(ApiService apiService) {
        super(apiService);
    }

    @Override
    public Observable<ChargeListBean> getChargeData(String sellerId, int page, int pageSize) {
        // The map is rebuilt on each call, so the token is read when the method runs. With type
        // "Bearer" and token "abc" the value is "Bearer+abc". A null getter result becomes the
        // text "null" rather than an exception.
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        // sellerId, page and pageSize go through unchanged; no range or null check is made here.
        return apiService.getChargeList(hashMap,sellerId,page,pageSize);
    }

    @Override
    public Observable<WalletListBean> getWalletList(String sellerId, int page, int pageSize,int walletType) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getWalletList(hashMap,sellerId,page,pageSize,walletType);
    }

    @Override
    public Observable<StoreActivityListBean> getActivityList(String sellerId, int page, int pageSize) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getActivityList(hashMap,sellerId,page,pageSize);
    }

    @Override
    public Observable<StoreActivityIntegralListBean> getActivityIntegralMemberList(String activityId) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getActivityIntegralMemberList(hashMap,activityId);
    }

    @Override
    public Observable<StoreActivityCouponListBean> getActivityCouponMemberList(String activityId) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getActivityCouponMemberList(hashMap,activityId);
    }

    @Override
    public Observable<StoreActivityEditBean> getActivityEditUrl(String id) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getActivityEditUrl(hashMap,id);
    }

    @Override
    public Observable<StoreActivityCloseBean> getActivityClose(String id) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        // getActivityClose alone sends its id in a body. The one-entry map {"id": id} is turned
        // into a request body by MapUtils.mapToJsonBody, while the other activity calls pass the
        // id as a plain argument.
        HashMap<String,String> param=new HashMap<>();
        param.put("id",id);
        return apiService.getActivityClose(hashMap,MapUtils.mapToJsonBody(param));
    }

    @Override
    public Observable<StoreActivityEditBean> getActivityAddUrl(String id) {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getActivityAddUrl(hashMap,id);
    }
}
