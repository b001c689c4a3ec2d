/*
 * Dagger module binding the person view given at construction and a PersonModel from the graph to
 * their contract interfaces, each cached once per fragment scope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.contract.PersonContract;
import com.melrotix.hongma.mvp.model.PersonModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonModule {
    private PersonContract.IPersonView mView;

    public PersonModule(PersonContract.IPersonView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public PersonContract.IPersonView providePersonView() {
        return mView;
    }

    @FragmentScope
    @Provides
    public PersonContract.IPersonModel providePersonModel(PersonModel model) {
        // Returning the supplied PersonModel binds it as IPersonModel.
        return model;
    }
}
