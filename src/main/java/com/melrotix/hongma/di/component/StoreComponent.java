/*
 * Injects three store activities from StoreModule and AppComponent; under FragmentScope, a scoped
 * binding in StoreModule is kept once per component instance.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.StoreModule;
import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivityListActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivityMemberListActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreChargeRecordActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = StoreModule.class)
public interface StoreComponent {
    void inject(StoreChargeRecordActivity activity);

    void inject(StoreActivityMemberListActivity activity);

    void inject(StoreActivityListActivity activity);
}
