/*
 * Assigns an AppDatabase to LessonActivity's db field. The component calls the static injectDb
 * with its shared database. injectMembers reads from the provider stored at construction and
 * repeats that lookup each time it is called.
 */
package com.qualalin.gpacalculator.ui.lesson;

import com.qualalin.gpacalculator.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonActivity_MembersInjector implements MembersInjector<LessonActivity> {
  private final Provider<AppDatabase> dbProvider;

  public LessonActivity_MembersInjector(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<LessonActivity> create(Provider<AppDatabase> dbProvider) {
    return new LessonActivity_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(LessonActivity instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(LessonActivity instance, AppDatabase db) {
    instance.db = db;
  }
}
