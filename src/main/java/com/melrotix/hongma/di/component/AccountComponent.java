/*
 * Declares the Dagger graph for the account screens: it draws shared objects from AppComponent,
 * takes bindings from AccountModule, and fills in the register, login and forget-password
 * activities below.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.AccountModule;
import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.ui.activities.account.ForgetPwdActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.account.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AccountModule.class)
public interface AccountComponent {

    //注册
    void inject(RegisterActivity activity);
    //登录
    void inject(LoginActivity activity);
    //忘记密码
    void inject(ForgetPwdActivity activity);
}
