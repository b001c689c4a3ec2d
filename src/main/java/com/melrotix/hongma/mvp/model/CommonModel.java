/*
 * Wraps ApiService calls for addresses, regions, goods, sellers, points, awards, complaints,
 * comments, orders, uploads and stores, with one method per request. Each method builds a token
 * header, passes its arguments to one ApiService method and returns that Observable, with no
 * retries, caching or validation. The header comes either from MyTokenUtils.GetTokenHeader() or
 * from a map built by hand from MySPUtils, so a change to token storage has to be checked on both
 * paths. All methods except requestStoreDetail and requestRegionALl run the result through a new
 * RxSchedulerTransformer. Nothing is stored between calls, so the methods can be called in any
 * order.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.AddressBean;
import com.melrotix.hongma.entity.Award;
import com.melrotix.hongma.entity.Comment;
import com.melrotix.hongma.entity.Complaint;
import com.melrotix.hongma.entity.ComplaintableStore;
import com.melrotix.hongma.entity.Exchange;
import com.melrotix.hongma.entity.GoodsInfo;
import com.melrotix.hongma.entity.Help;
import com.melrotix.hongma.entity.Industry;
import com.melrotix.hongma.entity.Integral;
import com.melrotix.hongma.entity.IntegralJbOrder;
import com.melrotix.hongma.entity.MySeller;
import com.melrotix.hongma.entity.NearStore;
import com.melrotix.hongma.entity.NearStoreHd;
import com.melrotix.hongma.entity.OrderDetail;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.Region;
import com.melrotix.hongma.entity.RegionListBean;
import com.melrotix.hongma.entity.SellerInfo;
import com.melrotix.hongma.mvp.contract.CommonContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Adds no fields of its own; every method reads only the inherited apiService and the token
 * helpers.
 */
public class CommonModel extends BaseModel implements CommonContract.ICommonModel{

    @Inject
    public CommonModel(ApiService apiService) {
        super(apiService);
    }

    /**
     * Builds the header map itself with key "token" and a value of token type, a literal plus
     * sign, then the token, so type "T" and token "xyz" give "T+xyz". A null from either MySPUtils
     * getter becomes the text null through string concatenation.
     */
    @Override
    public Observable<BaseResponse<List<AddressBean>>> loadAddressSelectInfo(int parentId) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestAddressSelect(headMap,parentId).compose(new RxSchedulerTransformer<>());
    }

    /**
     * Uses the same hand-built header as loadAddressSelectInfo; the two differ only in the
     * ApiService method they call, and parentId goes through unchanged.
     */
    @Override
    public Observable<BaseResponse<List<AddressBean>>> loadCitySelectInfo(int parentId) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestAddressSelectCity(headMap,parentId).compose(new RxSchedulerTransformer<>());
    }

    /**
     * Uses the shared GetTokenHeader() like most methods below; id is passed without a range
     * check.
     */
    @Override
    public Observable<BaseResponse<GoodsInfo>> requestGoodsInfo(int id) {
        return apiService.getGoodsInfo(MyTokenUtils.GetTokenHeader(),id)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * Uses the hand-built header. requestMySellers calls the same ApiService method name with
     * GetTokenHeader() and expects the same MySeller items.
     */
    @Override
    public Observable<BaseResponse<List<MySeller>>> requestMySeller() {
        // A new map is built on each call, so the header carries the token stored when this method
        // runs, not the one stored when the model was created.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestMySeller(headMap)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * Calls ApiService.requestMoney, whose name differs from this method's, so search for that
     * name when tracing this request.
     */
    @Override
    public Observable<BaseResponse<Integral>> requestIntegral(int pageNum, int pageSize) {
        return apiService.requestMoney(MyTokenUtils.GetTokenHeader(),pageNum,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * The ApiService call takes changeId between pageNum and pageSize, so the arguments are
     * reordered here; for example (1, 20, "5") reaches it as (1, "5", 20).
     */
    @Override
    public Observable<BaseResponse<Exchange>> requestExchangeList(int pageNum, int pageSize, String changeId) {
        return apiService.requestExchangeList(MyTokenUtils.GetTokenHeader(),pageNum,changeId,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * Takes no paging arguments; the industries come back as one List inside the BaseResponse.
     */
    @Override
    public Observable<BaseResponse<List<Industry>>> requestIndustry() {
        return apiService.requestIndustry(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * Calls ApiService.requestRegion with parentId as given; compare requestRegionALl at the end,
     * which takes no parent and returns RegionListBean with no BaseResponse wrapper.
     */
    @Override
    public Observable<BaseResponse<List<Region>>> requestRegions(int parentId) {
        return apiService.requestRegion(MyTokenUtils.GetTokenHeader(),parentId)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * Page number comes before page size here and in the two award methods below, the same as
     * requestIntegral.
     */
    @Override
    public Observable<BaseResponse<Award>> requestAwardable(int page, int pageSize) {
        // Neither page nor pageSize is checked before the call.
        return apiService.requestAwardable(MyTokenUtils.GetTokenHeader(),page,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Award>> requestWaitAward(int page, int pageSize) {
        // Routes to ApiService.requestWaitWard; match on that spelling when tracing the request.
        return apiService.requestWaitWard(MyTokenUtils.GetTokenHeader(),page,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Award>> requestAwarded(int page, int pageSize) {
        // All three award lists share the Award response type and differ only in the ApiService
        // method they call.
        return apiService.requestAwarded(MyTokenUtils.GetTokenHeader(),page,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<QinuToken>> requestQinuToken() {
        // Needs nothing but the header and returns the QinuToken entity inside a BaseResponse.
        return apiService.requestQinuToken(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestUploadStore(ApiRequestParam apiRequestParam) {
        // The ApiRequestParam is forwarded unchanged, and like the other methods that take one,
        // this returns BaseResponse<Object> with no typed payload.
        return apiService.requestUploadStore(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<MySeller>>> requestMySellers() {
        // A change to the signature of ApiService.requestMySeller touches both this method and
        // requestMySeller above.
        return apiService.requestMySeller(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<Complaint>>> requestAllComplaints() {
        // Returns the complaint list without paging; requestComplaintableStore below calls
        // ApiService.requestComplaint for a different list type.
        return apiService.requestAllComplaints(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<Help>>> requestAllHelps() {
        return apiService.requestAllHelps(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Comment>> requestComments(int pageNum,int goodsId,int pageSize) {
        // pageNum, goodsId and pageSize keep the same order in this signature and in the
        // ApiService call, unlike in requestExchangeList.
        return apiService.requestComment(MyTokenUtils.GetTokenHeader(),pageNum,goodsId,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> requestOrderDetail(String orderId) {
        // Same ApiService call as OrderModel.requestOrderDetail; orderId is passed with no null or
        // format check.
        return apiService.requestOrderDetail(MyTokenUtils.GetTokenHeader(),orderId)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestPostComment(ApiRequestParam apiRequestParam) {
        return apiService.requestPostComment(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<String>> requestScanLogistics(String ExpressNo) {
        // Calls ApiService.requestLogistics with ExpressNo unchanged; the result is a plain String
        // inside BaseResponse, and this layer does not parse it.
        return apiService.requestLogistics(MyTokenUtils.GetTokenHeader(),ExpressNo)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestUpdateUser(ApiRequestParam apiRequestParam) {
        return apiService.requestUpdateUser(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<SellerInfo> requestStoreDetail(int storeId) {
        // Returns the ApiService Observable without RxSchedulerTransformer, and its type is
        // SellerInfo itself rather than a BaseResponse.
        return apiService.requestSellerDetail(MyTokenUtils.GetTokenHeader(),storeId);
    }

    @Override
    public Observable<BaseResponse<List<IntegralJbOrder>>> requestIntegralOrderList() {
        return apiService.requestIntegralJbOrder(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestConvertJb(ApiRequestParam apiRequestParam) {
        // This and requestVideoAward below each forward an ApiRequestParam and declare
        // BaseResponse<Object>.
        return apiService.requestConvertJb(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestVideoAward(ApiRequestParam apiRequestParam) {
        return apiService.requestVideoAward(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<ComplaintableStore>>> requestComplaintableStore() {
        // Calls ApiService.requestComplaint, which is a different method from the one
        // requestAllComplaints uses.
        return apiService.requestComplaint(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestDeployComplaint(ApiRequestParam apiRequestParam) {
        return apiService.requestDeployComplaint(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<NearStore>> requestNeareStores(Map<String,Object> options) {
        // options is handed on as one map, so the caller picks its keys and value types; an empty
        // map or null values go through unchecked.
        return apiService.requestNearStore(MyTokenUtils.GetTokenHeader(), options)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<NearStoreHd>> requestNearStoreHd(int sellerId) {
        return apiService.requestNearStoreHd(MyTokenUtils.GetTokenHeader(),sellerId)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<RegionListBean> requestRegionALl() {
        // Like requestStoreDetail, skips RxSchedulerTransformer and returns RegionListBean with no
        // BaseResponse wrapper.
        return apiService.getRegionAll(MyTokenUtils.GetTokenHeader());
    }
}
