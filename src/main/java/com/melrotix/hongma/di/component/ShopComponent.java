/*
 * Fragment-scoped component that injects FragmentShop using ShopModule together with the bindings
 * AppComponent exposes.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.ShopModule;
import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.ui.fragment.FragmentShop;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ShopModule.class)
public interface ShopComponent {
    void inject(FragmentShop fragment);
}
