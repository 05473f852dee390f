/*
 * Injects an AppDatabase into SemesterActivityViewModel's db field. The static injectDb does the
 * plain assignment and is what the component calls. injectMembers instead obtains a database from
 * the provider passed to create or the constructor, on every call.
 */
package com.qualalin.gpacalculator.ui.semester;

import com.qualalin.gpacalculator.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SemesterActivityViewModel_MembersInjector implements MembersInjector<SemesterActivityViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public SemesterActivityViewModel_MembersInjector(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<SemesterActivityViewModel> create(Provider<AppDatabase> dbProvider) {
    return new SemesterActivityViewModel_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(SemesterActivityViewModel instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(SemesterActivityViewModel instance, AppDatabase db) {
    instance.db = db;
  }
}
