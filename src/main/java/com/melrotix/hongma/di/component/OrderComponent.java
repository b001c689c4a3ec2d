/*
 * Fragment-scoped component that injects FragmentOrder using OrderModule together with the
 * bindings AppComponent exposes.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.OrderModule;
import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.ui.fragment.FragmentOrder;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface OrderComponent {
    void inject(FragmentOrder fragment);
}
