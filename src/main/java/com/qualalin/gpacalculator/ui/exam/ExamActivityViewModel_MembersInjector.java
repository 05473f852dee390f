/*
 * Writes an AppDatabase into ExamActivityViewModel's db field. The component calls the static
 * injectDb directly with its memoized database. injectMembers instead pulls a database from the
 * provider given at construction, and does so on every call.
 */
package com.qualalin.gpacalculator.ui.exam;

import com.qualalin.gpacalculator.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivityViewModel_MembersInjector implements MembersInjector<ExamActivityViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public ExamActivityViewModel_MembersInjector(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ExamActivityViewModel> create(Provider<AppDatabase> dbProvider) {
    return new ExamActivityViewModel_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(ExamActivityViewModel instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(ExamActivityViewModel instance, AppDatabase db) {
    instance.db = db;
  }
}
