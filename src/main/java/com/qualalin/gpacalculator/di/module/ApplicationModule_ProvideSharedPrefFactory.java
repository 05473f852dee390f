/*
 * Exposes ApplicationModule.provideSharedPref as a Factory of SharedPreferences. Each get() asks
 * the module afresh, because this class caches nothing.
 */
package com.qualalin.gpacalculator.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPrefFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPref(module);
  }

  public static ApplicationModule_ProvideSharedPrefFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPrefFactory(module);
  }

  /**
   * A null from provideSharedPref fails here with NullPointerException and this message instead of
   * reaching the code that asked for preferences.
   */
  public static SharedPreferences proxyProvideSharedPref(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPref(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
