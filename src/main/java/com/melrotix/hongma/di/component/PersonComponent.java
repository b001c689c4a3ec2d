/*
 * Fragment-scoped component that injects FragmentPerson from PersonModule and AppComponent;
 * MineComponent reuses the same module.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.PersonModule;
import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.ui.fragment.FragmentPerson;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonModule.class)
public interface PersonComponent {
    void inject(FragmentPerson fragment);
}
