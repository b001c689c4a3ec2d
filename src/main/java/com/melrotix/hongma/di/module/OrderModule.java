/*
 * Dagger module binding the order view given at construction and an OrderModel from the graph to
 * their contract interfaces, each cached per fragment scope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.contract.OrderContract;
import com.melrotix.hongma.mvp.model.OrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {
    private OrderContract.IOrderView mView;

    public OrderModule(OrderContract.IOrderView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public OrderContract.IOrderView provideOrderView() {
        return mView;
    }

    @FragmentScope
    @Provides
    public OrderContract.IOrderModel provideOrderModel(OrderModel model) {
        // Returning the supplied OrderModel binds it as IOrderModel.
        return model;
    }
}
