/*
 * Dagger builds this component from the three listed modules and generates each inject method to
 * fill the @Inject members of the given activity or view model. A caller must run the matching
 * inject before those members are read, and @Singleton-scoped bindings are shared for as long as
 * one component instance lives.
 */
package com.qualalin.gpacalculator.di.component

import com.qualalin.gpacalculator.di.module.ApplicationModule
import com.qualalin.gpacalculator.di.module.DatabaseModule
import com.qualalin.gpacalculator.di.module.RepoModule
import com.qualalin.gpacalculator.ui.exam.ExamActivity
import com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel
import com.qualalin.gpacalculator.ui.lesson.LessonActivity
import com.qualalin.gpacalculator.ui.lesson.LessonActivityViewModel
import com.qualalin.gpacalculator.ui.semester.SemesterActivityViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, DatabaseModule::class, RepoModule::class])
interface ApplicationComponent {

    fun inject(lessonActivity: LessonActivity)

    fun inject(lessonActivityViewModel: LessonActivityViewModel)

    fun inject(examActivity: ExamActivity)

    fun inject(examActivityViewModel: ExamActivityViewModel)

    fun inject(viewModel: SemesterActivityViewModel)
}
