/*
 * Declares the contract for referral sharing, income and withdrawal screens. IUserView holds
 * callbacks with empty default bodies, so implementors override only what they use, and IUserModel
 * lists the matching server calls as RxJava Observables. Income and withdrawal amounts stay
 * strings on both sides, so these types imply no numeric parsing.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.BaseBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.SellerChargeBean;
import com.melrotix.hongma.entity.ShareSeller;
import com.melrotix.hongma.entity.ShareUser;
import com.melrotix.hongma.entity.UserIncome;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface UserContract {
    interface IUserView extends BaseContract.IBaseView {

        /**
         * SubCommonContract's view declares the same signature with a default body, so a class
         * implementing both interfaces has to override it.
         */
        default void onUserShareCodeRequest(RecommendCode recommendCode){}

        default void onShareUserListRequest(List<ShareUser> list){}

        default void onShareSellerListRequest(List<ShareSeller> list){}

        /**
         * Money reaches the view as a String, matching the BaseResponse<String> payload of
         * requestTotalIncome.
         */
        default void onTotalIncomeRequest(String money){}

        /**
         * One list shape fits the arrived, pending and full income queries, because all three
         * return List<UserIncome>.
         */
        default void onUserIncomeListRequest(List<UserIncome> list){}

        default void onWithDrawMoneyRequest(String money){}

        default void onRequestPersonUserMayAmount(String amount) {
        }

        default void onRequestPersonUserAmount(String amount) {
        }

        default void onWithDrawSaveRequest(String s){}

        //绑定推荐码
        default void onBindRecommendCode(){}

        //我的商家收款
        default void onSellerChargeList(SellerChargeBean sellerChargeBean){}

        /**
         * Carries no error detail, so this call alone cannot tell the screen why loading failed.
         */
        default void onSellerChargeListFailed(){}
    }

    /**
     * The withdrawal-save and bind-code calls return BaseBean, and the seller charge list returns
     * its bean unwrapped, so those results bypass BaseResponse. Passing walletType as an Integer lets
     * it be null.
     */
    interface IUserModel extends BaseContract.IModel {

        //获取分享码
        Observable<BaseResponse<RecommendCode>> requestUserShareCode();

        //分享用户
        Observable<BaseResponse<List<ShareUser>>> requestShareUserList(int page,int pageSize);

        //分享商家
        Observable<BaseResponse<List<ShareSeller>>> requestShareSellerList(int page ,int pageSize);

        //提现剩余金额和提现冻结金额
        Observable<BaseResponse<String>> requestWithDrawMoney();

        //我的收益
        Observable<BaseResponse<String>> requestTotalIncome();

        //已到账列表
        Observable<BaseResponse<List<UserIncome>>> requestUserYetList();

        //等待中的列表
        Observable<BaseResponse<List<UserIncome>>>  requestUserMayList();

        //收益列表
        Observable<BaseResponse<List<UserIncome>>> requestUserIncomeList();


        //提现数据
        Observable<BaseBean> requestWithDrawSave(RequestBody body);

        //查询提现金额
        Observable<BaseResponse<String>> requestUserMayAmount();

        //查询提现金额
        Observable<BaseResponse<String>> requestUserAmount();

        //绑定推荐码
        Observable<BaseBean> requestBindRecommendCode(RequestBody body);

        //我的商家收款列表
        Observable<SellerChargeBean> requestSellerChargeList(int page,int pageSize,Integer walletType);

    }
}
