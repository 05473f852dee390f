/*
 * Holds the lesson screen's state: the current semester, the new-item scroll flag and the toolbar
 * text. It also exposes database LiveData queries keyed by that semester's id, so the activity
 * must set the semester before calling them.
 */
package com.qualalin.gpacalculator.ui.lesson

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.qualalin.gpacalculator.GpaCalculatorApplication
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.db.AppDatabase
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.model.LessonItem
import com.qualalin.gpacalculator.model.SemesterItem
import javax.inject.Inject

class LessonActivityViewModel(app: Application) : BaseViewModel(app) {
    @Inject
    lateinit var db: AppDatabase

    init {
        (app as GpaCalculatorApplication).component.inject(this)
    }

    /**
     * Set by the activity on a menu add and cleared after the next list emission scrolls.
     */
    var isNewItem:Boolean = false

    var semester: ObservableField<SemesterEntity> = ObservableField()
    /**
     * Shows zeros until setSemesterToolbarText runs with the semester's values.
     */
    var semesterToolbarText: ObservableField<String> =
        ObservableField(getApplication<Application>().getString(R.string.semester_toolbar_note, "0","0"))

    fun getLessonItemList(): LiveData<List<LessonItem>> {
        // Requires a semester already set, because its id is dereferenced.
        return db.lessonDao().getLessonItemListForSemester(semester.get()?.id!!)
    }

    fun getSemesterItem(): LiveData<SemesterItem> {
        return db.semesterDao().getSemesterItemById(semester.get()?.id!!)
    }

    /**
     * Fills the toolbar text with the stored semester's gpa and totalCGPA.
     */
    fun setSemesterToolbarText() {
        semesterToolbarText.set(
            getApplication<Application>().getString(
                R.string.semester_toolbar_note,
                semester.get()?.gpa.toString(),
                semester.get()?.totalCGPA.toString()
            )
        )
    }
}
