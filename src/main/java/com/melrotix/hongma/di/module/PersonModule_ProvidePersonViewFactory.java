/*
 * Returns the person view held by a PersonModule: get forwards to provideInstance, which calls
 * proxyProvidePersonView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.PersonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvidePersonViewFactory
    implements Factory<PersonContract.IPersonView> {
  private final PersonModule module;

  public PersonModule_ProvidePersonViewFactory(PersonModule module) {
    // Only the module is stored, so the view is read from it on each call.
    this.module = module;
  }

  @Override
  public PersonContract.IPersonView get() {
    return provideInstance(module);
  }

  public static PersonContract.IPersonView provideInstance(PersonModule module) {
    return proxyProvidePersonView(module);
  }

  public static PersonModule_ProvidePersonViewFactory create(PersonModule module) {
    return new PersonModule_ProvidePersonViewFactory(module);
  }

  public static PersonContract.IPersonView proxyProvidePersonView(PersonModule instance) {
    // If the module was given a null view, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.providePersonView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
