/*
 * Fills LessonActivityViewModel's db field with an AppDatabase. The static injectDb is the path
 * the component uses, passing its memoized database. injectMembers asks the provider supplied to
 * create or the constructor on every call.
 */
package com.qualalin.gpacalculator.ui.lesson;

import com.qualalin.gpacalculator.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonActivityViewModel_MembersInjector implements MembersInjector<LessonActivityViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public LessonActivityViewModel_MembersInjector(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<LessonActivityViewModel> create(Provider<AppDatabase> dbProvider) {
    return new LessonActivityViewModel_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(LessonActivityViewModel instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(LessonActivityViewModel instance, AppDatabase db) {
    instance.db = db;
  }
}
