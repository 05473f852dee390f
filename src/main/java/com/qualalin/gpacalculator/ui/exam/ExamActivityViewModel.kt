/*
 * Holds the exam screen's state for data binding: the observed lesson, the average text and the
 * header visibility. The activity sets lessonItem on each database emission and then calls
 * calculateAvarageofExams, which reads it. addEmptyExam only inserts a row; the new exam reaches
 * the screen through the activity's observer.
 */
package com.qualalin.gpacalculator.ui.exam

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.qualalin.gpacalculator.GpaCalculatorApplication
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.db.AppDatabase
import com.qualalin.gpacalculator.db.entities.ExamEntity
import com.qualalin.gpacalculator.model.LessonItem
import com.qualalin.gpacalculator.utils.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.jetbrains.anko.coroutines.experimental.POOL

class ExamActivityViewModel(app: Application) : BaseViewModel(app) {

    @Inject lateinit var db: AppDatabase

    /**
     * Set by the activity before addEmptyExam and cleared after the observer scrolls.
     */
    var isNewItem = false
    var lessonItem: ObservableField<LessonItem> = ObservableField()
    /**
     * Starts with an empty value in the string until the first average is computed.
     */
    var avarageText = ObservableField<String>(app.getString(R.string.exam_toolbar_note, ""))
    var headerVisibility = ObservableField<Int>(View.GONE)
    var avarageOfExams: Double = 0.0

    init {
        (app as GpaCalculatorApplication).component.inject(this)
    }

    fun addEmptyExam() {
        // The id comes from the current time in milliseconds plus one.
        val id = (System.currentTimeMillis() + 1)
        val examItem = ExamEntity(id, lessonItem.get()?.lesson?.id!!, "Exam 1", 30.0, 60.0, DateUtils.todayDate)
        // The insert runs on a background pool and is not awaited.
        GlobalScope.async(POOL, CoroutineStart.DEFAULT) {
            db.examDao().insertExam(examItem)
        }
    }

    fun calculateAvarageofExams() {
        // The header is hidden when the lesson has no exams.
        if (lessonItem.get()?.exams!!.isEmpty()) {
            headerVisibility.set(View.GONE)
        }else{
            headerVisibility.set(View.VISIBLE)
        }

        var totalSlice = 0.0
        // Reset on each call so that repeated emissions do not add up.
        avarageOfExams = 0.0
        // Two passes: the first sums the slices, the second weights each note by its share. For
        // example, notes 80 and 60 with slices 40 and 60 give a total of 100 and an average of 32
        // + 36 = 68.
        lessonItem.get()?.exams?.forEach {
            totalSlice += it.slice
        }
        lessonItem.get()?.exams?.forEach {
            avarageOfExams += (it.note * it.slice) / totalSlice
        }

        avarageText.set(getApplication<Application>().getString(R.string.exam_toolbar_note, avarageOfExams.toString()))

    }

}
