/*
 * Wraps ApplicationModule.provideApp in a Factory so the component can obtain the
 * GpaCalculatorApplication. Nothing here caches the result, so each get() calls the module again.
 */
package com.qualalin.gpacalculator.di.module;

import com.qualalin.gpacalculator.GpaCalculatorApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppFactory implements Factory<GpaCalculatorApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GpaCalculatorApplication get() {
    return proxyProvideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  /**
   * Throws NullPointerException with this message if provideApp returns null, so callers of get()
   * never receive null.
   */
  public static GpaCalculatorApplication proxyProvideApp(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
