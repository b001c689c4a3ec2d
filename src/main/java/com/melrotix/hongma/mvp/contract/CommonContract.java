/*
 * Declares a broad shared contract: a view with one optional callback per result, and a model of
 * RxJava request methods for regions, stores, awards, comments, complaints, points, orders and a
 * QinuToken. Most model methods wrap their payload in BaseResponse, but requestRegionALl and
 * requestStoreDetail emit bare beans. The view parameters mirror those payloads; for example, the
 * List<Region> type from requestRegions matches onRequestRegionSuccess, onRequestProvince and
 * onRequestCity.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommonContract {

    /**
     * Every method has an empty default body, so each screen overrides only the callbacks it uses
     * and silently ignores the rest.
     */
    interface ICommonView extends BaseContract.IBaseView{
        default void onSubmission(){

        }

        default void onRequestRegionSuccess(List<Region> regions){

        }

        default void onRequestSaveStoreFailed(String mesage){

        }

        default void onRequestGoodsInfoSuccess(GoodsInfo goodsInfo){

        }

        default void onRequestUpdateUserSuccess(String message){
        }

        default void onRequestProvince(List<Region> regions){

        }

        /**
         * Receives the whole BaseResponse rather than its unwrapped list, so the implementer reads
         * the wrapper, not just the data.
         */
        default void addAddressSelectInfo(BaseResponse<List<AddressBean>> bean){

        }

        /**
         * Takes the same wrapped AddressBean list as addAddressSelectInfo, plus a pcode String.
         */
        default void addCitySelectInfo(BaseResponse<List<AddressBean>> bean, String pcode){

        }

        default void onRequestCity(List<Region> regions){

        }

        default void onRequestSaveStore(){


        }

        /**
         * Awardable, awarded and wait-award results each arrive as a single Award object, matching
         * the Award payload of the three paged model requests.
         */
        default void onRequestAwardable(Award award){

        }

        default void onRequestAwarded(Award award){

        }

        default void onRequestIndustrySuccess(List<Industry> industries){

        }

        default void onRequestPicToken(QinuToken qinuToken){

        }

        default void onRequestHelps(List<Help> helps){

        }

        default void onRequestStoreDetail(SellerInfo info){

        }

        default void onRequestMyStoreSuccess(List<MySeller> storeInfo){

        }

        default void onRequestComments(Comment comment){

        }

        default void onRequestPostCommentSuccess(String message){

        }

        default void onRequestComplaintableStore(List<ComplaintableStore> stores){

        }

        default void onRequestDeployComplaint(String message){

        }

        default void onRequestNearbyStores(NearStore nearStore){

        }

        default void onRequestNearbyHd(NearStoreHd nearStoreHd){

        }

        default void onRequestIntegralSuccess(Integral integral){

        }

        /**
         * Takes no arguments, so a view learns nothing about the cause of an integral failure from
         * it.
         */
        default void onRequestIntegralFailed(){

        }

        default void onRequestIntegralList(List<IntegralJbOrder> integralJbOrders){

        }

        default void onRequestExchangeSuccess(Exchange exchangeList){

        }

        default void onRequestComplaints(List<Complaint> complaints){

        }

        /**
         * 发布入账申请
         */
        default void onRequestWaitAward(Award award){

        }

        /**
         * Takes the inner DataEntity list of RegionListBean, the bare bean that requestRegionALl
         * emits without a BaseResponse wrapper.
         */
        default void onRequestRegionALl(List<RegionListBean.DataEntity> data){

        }

        /**
         * 发布入账申请成功
         */
        default void onRequestWaitAwardSuccess(){

        }

        default void onRequestVideoAwarded(String msg){

        }

        default void onRequestSellerWithdrawSuccess(){

        }

        default void onRequestConvertJb(String msg){

        }

        /**
         * Receives the logistics data as a raw String, matching the BaseResponse<String> that
         * requestScanLogistics emits.
         */
        default void onRequestOrderLogistics(String logisticsJson){

        }

        default void onRequestOrderDetail(OrderDetail detail){

        }
    }

    /**
     * Each request returns an RxJava Observable. Methods typed BaseResponse<Object> carry no typed
     * payload, so their callers get only the wrapper.
     */
    interface ICommonModel extends BaseContract.IModel{
        /**
         * Takes no page arguments, unlike the paged requests below.
         */
        Observable<BaseResponse<List<IntegralJbOrder>>> requestIntegralOrderList();

        /**
         * 积分兑换京豆
         */
        Observable<BaseResponse<Object>> requestConvertJb(ApiRequestParam convertJbParam);

        Observable<BaseResponse<Object>> requestVideoAward(ApiRequestParam videoAward);

        Observable<BaseResponse<String>> requestScanLogistics(String id);

        Observable<BaseResponse<OrderDetail>> requestOrderDetail(String orderId);

        /**
         * 获取我的所有投诉
         */
        Observable<BaseResponse<List<Complaint>>> requestAllComplaints();

        /**
         * 获取我的所有帮助
         */
        Observable<BaseResponse<List<Help>>> requestAllHelps();

        /**
         * Sends a free-form ApiRequestParam body, and the Object payload means only the response
         * wrapper is of use.
         */
        Observable<BaseResponse<Object>> requestUploadStore(ApiRequestParam apiRequestParam);


        /**
         * 用户入账申请
         */
        Observable<BaseResponse<Award>> requestWaitAward(int page, int pageSize);

        /**
         * 可入账记录
         */
        Observable<BaseResponse<Award>> requestAwardable(int page, int pageSize);

        /**
         * Takes page and pageSize like requestAwardable and requestWaitAward.
         */
        Observable<BaseResponse<Award>> requestAwarded(int page, int pageSize);

        /**
         * 获取所有地区
         */
        Observable<RegionListBean> requestRegionALl();

        /**
         * Takes an int parentId and emits the List<Region> type that onRequestRegionSuccess,
         * onRequestProvince and onRequestCity accept.
         */
        Observable<BaseResponse<List<Region>>> requestRegions(int parentId);

        /**
         * Parameters go in an untyped Map<String, Object>, so key names and value types are not
         * checked at compile time.
         */
        Observable<BaseResponse<NearStore>> requestNeareStores(Map<String, Object> parms);

        /**
         * Combines paging with a keyword String; the result arrives as one Exchange object, the
         * type onRequestExchangeSuccess takes.
         */
        Observable<BaseResponse<Exchange>> requestExchangeList(int currentPage, int pageSize, String keyword);


        Observable<BaseResponse<Integral>> requestIntegral(int currentPage, int pageSize);

        /**
         * sellerId is a plain int, the id of the store whose promotions are wanted.
         */
        Observable<BaseResponse<NearStoreHd>> requestNearStoreHd(int sellerId);
        Observable<BaseResponse<List<ComplaintableStore>>> requestComplaintableStore();

        Observable<BaseResponse<Object>> requestPostComment(ApiRequestParam postCommentParam);

        /**
         * The argument order is currentPage, goodsId, pageSize, so the id sits between the two
         * paging ints and a call with swapped arguments still compiles.
         */
        Observable<BaseResponse<Comment>> requestComments(int currentPage,int goodsId,int pageSize);

        Observable<BaseResponse<Object>> requestDeployComplaint(ApiRequestParam param);

        Observable<BaseResponse<QinuToken>> requestQinuToken();

        Observable<BaseResponse<List<Industry>>> requestIndustry();

        /**
         * 获取我的门店列表
         */
        Observable<BaseResponse<List<MySeller>>> requestMySellers();

        /**
         * Returns a bare SellerInfo, not wrapped in BaseResponse, which is the type
         * onRequestStoreDetail receives.
         */
        Observable<SellerInfo> requestStoreDetail(int storeId);

        Observable<BaseResponse<Object>> requestUpdateUser(ApiRequestParam api);

        /**
         * Takes an int columnId and yields the GoodsInfo type that onRequestGoodsInfoSuccess
         * accepts.
         */
        Observable<BaseResponse<GoodsInfo>> requestGoodsInfo(int columnId);

        /**
         * Takes the same parentId argument and returns the same AddressBean list type as
         * loadCitySelectInfo.
         */
        Observable<BaseResponse<List<AddressBean>>> loadAddressSelectInfo(int parentId);

        Observable<BaseResponse<List<AddressBean>>> loadCitySelectInfo(int parentId);

        /**
         * Returns the same List<MySeller> as requestMySellers above, from the same service call. The
         * names differ by one letter.
         */
        Observable<BaseResponse<List<MySeller>>> requestMySeller();
     }
}
