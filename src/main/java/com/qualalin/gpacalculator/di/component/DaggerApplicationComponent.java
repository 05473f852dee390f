/*
 * Builds the object graph that supplies one shared AppDatabase to the lesson and exam activities
 * and to the lesson, exam and semester view models. The Builder collects a required
 * ApplicationModule and an optional DatabaseModule. The private constructor then runs initialize
 * once, which chains a memoized Context provider into a memoized database provider. Each public
 * inject overload forwards to a private helper, and that helper writes the database into the
 * target's db field through the matching members injector. Because DoubleCheck wraps both
 * providers, every injection after the first reuses the same Context and database instance.
 */
package com.qualalin.gpacalculator.di.component;

import android.content.Context;

import com.qualalin.gpacalculator.db.AppDatabase;
import com.qualalin.gpacalculator.di.module.ApplicationModule;
import com.qualalin.gpacalculator.di.module.ApplicationModule_ProvideContextFactory;
import com.qualalin.gpacalculator.di.module.DatabaseModule;
import com.qualalin.gpacalculator.di.module.DatabaseModule_GetDatabaseFactory;
import com.qualalin.gpacalculator.di.module.RepoModule;
import com.qualalin.gpacalculator.ui.exam.ExamActivity;
import com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel;
import com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel_MembersInjector;
import com.qualalin.gpacalculator.ui.exam.ExamActivity_MembersInjector;
import com.qualalin.gpacalculator.ui.lesson.LessonActivity;
import com.qualalin.gpacalculator.ui.lesson.LessonActivityViewModel;
import com.qualalin.gpacalculator.ui.lesson.LessonActivityViewModel_MembersInjector;
import com.qualalin.gpacalculator.ui.lesson.LessonActivity_MembersInjector;
import com.qualalin.gpacalculator.ui.semester.SemesterActivityViewModel;
import com.qualalin.gpacalculator.ui.semester.SemesterActivityViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized source of the Context, which the database factory reads, so it has to be assigned
   * before getDatabaseProvider.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized database: it is created on the first get() and returned unchanged to every later
   * injection, across all five target types.
   */
  private Provider<AppDatabase> getDatabaseProvider;

  private DaggerApplicationComponent(DatabaseModule databaseModuleParam,
      ApplicationModule applicationModuleParam) {

    initialize(databaseModuleParam, applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DatabaseModule databaseModuleParam,
      final ApplicationModule applicationModuleParam) {
    // Order matters here: the database factory captures provideContextProvider when it is created,
    // so swapping these two lines would hand it null instead of the Context provider.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.getDatabaseProvider = DoubleCheck.provider(DatabaseModule_GetDatabaseFactory.create(databaseModuleParam, provideContextProvider));

  }

  /**
   * Each inject overload only sets the target's db field, so it must run before the target reads
   * db. Calling it twice just assigns the same memoized database again.
   */
  @Override
  public void inject(LessonActivity lessonActivity) {
    injectLessonActivity(lessonActivity);
  }

  @Override
  public void inject(LessonActivityViewModel lessonActivityViewModel) {
    injectLessonActivityViewModel(lessonActivityViewModel);
  }

  @Override
  public void inject(ExamActivity examActivity) {
    injectExamActivity(examActivity);
  }

  @Override
  public void inject(ExamActivityViewModel examActivityViewModel) {
    injectExamActivityViewModel(examActivityViewModel);
  }

  @Override
  public void inject(SemesterActivityViewModel viewModel) {
    injectSemesterActivityViewModel(viewModel);
  }

  /**
   * The helpers return the instance they filled, but the inject overloads ignore that return
   * value.
   */
  private LessonActivity injectLessonActivity(LessonActivity instance) {
    LessonActivity_MembersInjector.injectDb(instance, getDatabaseProvider.get());
    return instance;
  }

  private LessonActivityViewModel injectLessonActivityViewModel(
      LessonActivityViewModel instance) {
    LessonActivityViewModel_MembersInjector.injectDb(instance, getDatabaseProvider.get());
    return instance;
  }

  private ExamActivity injectExamActivity(ExamActivity instance) {
    ExamActivity_MembersInjector.injectDb(instance, getDatabaseProvider.get());
    return instance;
  }

  private ExamActivityViewModel injectExamActivityViewModel(ExamActivityViewModel instance) {
    ExamActivityViewModel_MembersInjector.injectDb(instance, getDatabaseProvider.get());
    return instance;
  }

  private SemesterActivityViewModel injectSemesterActivityViewModel(
      SemesterActivityViewModel instance) {
    SemesterActivityViewModel_MembersInjector.injectDb(instance, getDatabaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private DatabaseModule databaseModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Passing null throws at once here. Never calling this method makes build() throw through
     * checkBuilderRequirement instead.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional: build() creates a default DatabaseModule when this is never called, but passing
     * null still throws.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder repoModule(RepoModule repoModule) {
      // The module is only null-checked and then discarded, because the component never reads it.
      Preconditions.checkNotNull(repoModule);
      return this;
    }

    /**
     * Example: builder().applicationModule(m).build() with no databaseModule call gets a new
     * DatabaseModule. Omitting applicationModule makes build() throw, even if databaseModule was
     * set.
     */
    public ApplicationComponent build() {
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(databaseModule, applicationModule);
    }
  }
}
