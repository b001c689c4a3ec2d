/*
 * Fragment-scoped component that injects MineFragment from PersonModule and AppComponent's
 * bindings, sharing its module with PersonComponent.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.PersonModule;
import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
