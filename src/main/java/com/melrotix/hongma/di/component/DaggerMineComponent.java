/*
 * Wires a MineFragment to a PersonPresenter. The Builder collects a PersonModule and an
 * AppComponent, and build rejects a missing one. The constructor then chains providers from the
 * AppComponent's ApiService, through a person model factory, into the module's model and view
 * providers. Each inject call creates a presenter from the cached model and view and sets it on
 * the fragment.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.PersonModule;
import com.melrotix.hongma.di.module.PersonModule_ProvidePersonModelFactory;
import com.melrotix.hongma.di.module.PersonModule_ProvidePersonViewFactory;
import com.melrotix.hongma.mvp.contract.PersonContract;
import com.melrotix.hongma.mvp.model.PersonModel_Factory;
import com.melrotix.hongma.mvp.presenter.PersonPresenter;
import com.melrotix.hongma.mvp.ui.fragment.BaseMvpFragment_MembersInjector;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
    private Provider<PersonContract.IPersonView> providePersonViewProvider;

    private ApiServiceProvider getApiServiceProvider;

    private PersonModel_Factory personModelProvider;

    /**
     * DoubleCheck caches the module's model on the first get, so every presenter from this
     * component instance receives the same model object.
     */
    private Provider<PersonContract.IPersonModel> providePersonModelProvider;

    private DaggerMineComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new presenter per call: injecting two fragments through one component gives two
     * presenters that share one model and one view.
     */
    private PersonPresenter getPersonPresenter() {
        return new PersonPresenter(providePersonModelProvider.get(), providePersonViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters here: the ApiService provider feeds the model factory, which feeds the
        // module's model provider. DoubleCheck defers building the model and view until the first
        // get.
        this.getApiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.personModelProvider = PersonModel_Factory.create(getApiServiceProvider);

        this.providePersonModelProvider =
                DoubleCheck.provider(
                        PersonModule_ProvidePersonModelFactory.create(
                                builder.personModule, personModelProvider));

        this.providePersonViewProvider =
                DoubleCheck.provider(PersonModule_ProvidePersonViewFactory.create(
                        builder.personModule));
    }

    @Override
    public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getPersonPresenter());

        return instance;
    }

    public static final class Builder {
        private PersonModule personModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public MineComponent build() {
            // Both setters must have been called, in any order; the first missing one is named in
            // the IllegalStateException.
            if (personModule == null) {
                throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        public Builder personModule(PersonModule personModule) {
            this.personModule = Preconditions.checkNotNull(personModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Asks the AppComponent on every get without caching, and turns a null ApiService into
            // a NullPointerException with this message.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
