/*
 * Activity-scoped component that injects four recommend-package screens and WithdrawMoneyActivity
 * from UserModule and AppComponent's bindings.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.ui.activities.WithdrawMoneyActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.IncomeListActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyIncomeActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyRecommendActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.RecommendContentActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(MyRecommendActivity activity);

    void inject(MyIncomeActivity activity);

    void inject(IncomeListActivity activity);

    /**
     * WithdrawMoneyActivity is the only target outside the recommend package.
     */
    void inject(WithdrawMoneyActivity activity);

    void inject(RecommendContentActivity activity);
}
