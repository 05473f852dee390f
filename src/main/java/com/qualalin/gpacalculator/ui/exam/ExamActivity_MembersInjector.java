/*
 * Sets ExamActivity's db field. The static injectDb assigns whatever database it is handed,
 * including null. injectMembers fetches one from the stored provider each time it runs, and the
 * component uses the static path.
 */
package com.qualalin.gpacalculator.ui.exam;

import com.qualalin.gpacalculator.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivity_MembersInjector implements MembersInjector<ExamActivity> {
  private final Provider<AppDatabase> dbProvider;

  public ExamActivity_MembersInjector(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ExamActivity> create(Provider<AppDatabase> dbProvider) {
    return new ExamActivity_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(ExamActivity instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(ExamActivity instance, AppDatabase db) {
    instance.db = db;
  }
}
