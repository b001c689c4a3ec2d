/*
 * Dagger module binding the shop view given at construction and a ShopModel from the graph to
 * their contract interfaces, each cached per fragment scope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.contract.ShopContract;
import com.melrotix.hongma.mvp.model.ShopModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopModule {
    private ShopContract.IShopView mView;

    public ShopModule(ShopContract.IShopView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public ShopContract.IShopView provideShopView() {
        return mView;
    }

    @FragmentScope
    @Provides
    public ShopContract.IShopModel provideShopModel(ShopModel model) {
        // Returning the supplied ShopModel binds it as IShopModel.
        return model;
    }
}
