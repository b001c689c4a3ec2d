package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.AppModule;
import com.melrotix.hongma.di.module.HttpModule;
import com.melrotix.hongma.di.module.HttpModule_ProvideApiServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton scope: Retrofit and ApiService are built once, on first use, and shared by every
 * component that depends on this one.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    this.provideRetrofitProvider = DoubleCheck.provider(new RetrofitProvider(builder.httpModule));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideRetrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  /**
   * Stands for the HttpModule_ProvideRetrofitFactory that was never checked in.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final HttpModule module;

    RetrofitProvider(HttpModule module) {
      this.module = module;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static final class Builder {
    private HttpModule httpModule;

    private Builder() {}

    /**
     * HttpModule has a no-argument constructor, so an unset one is created here.
     */
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
