/*
 * Yields the person model by taking a PersonModel from its provider and passing it through
 * PersonModule.providePersonModel. get forwards to the static provideInstance, which resolves the
 * dependency and calls proxyProvidePersonModel, where the null check happens.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.PersonContract;
import com.melrotix.hongma.mvp.model.PersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvidePersonModelFactory
    implements Factory<PersonContract.IPersonModel> {
  private final PersonModule module;

  /**
   * The PersonModel is resolved through this provider on demand and is not cached here.
   */
  private final Provider<PersonModel> modelProvider;

  public PersonModule_ProvidePersonModelFactory(
      PersonModule module, Provider<PersonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonContract.IPersonModel get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonContract.IPersonModel provideInstance(
      PersonModule module, Provider<PersonModel> modelProvider) {
    // A provider lookup runs on each call; this class holds no model between calls.
    return proxyProvidePersonModel(module, modelProvider.get());
  }

  public static PersonModule_ProvidePersonModelFactory create(
      PersonModule module, Provider<PersonModel> modelProvider) {
    return new PersonModule_ProvidePersonModelFactory(module, modelProvider);
  }

  public static PersonContract.IPersonModel proxyProvidePersonModel(
      PersonModule instance, PersonModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePersonModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
