/*
 * Serves the semester list as LiveData read from the database and runs rating counter writes on a
 * background thread through bg. The database is injected in init, so it is ready before any getter
 * or write uses it.
 */
package com.qualalin.gpacalculator.ui.semester

import android.app.Application
import androidx.lifecycle.LiveData
import com.qualalin.gpacalculator.GpaCalculatorApplication
import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.db.AppDatabase
import com.qualalin.gpacalculator.db.entities.RatingEntity
import com.qualalin.gpacalculator.model.SemesterItem
import javax.inject.Inject
import org.jetbrains.anko.coroutines.experimental.bg

class SemesterActivityViewModel(app: Application) : BaseViewModel(app){

    /**
     * Must be assigned before insertRatingEntity, which dereferences it with !! inside the
     * background task.
     */
    var ratingEntity: RatingEntity? = null
    @Inject
    lateinit var db: AppDatabase

    init {
        (app as GpaCalculatorApplication).component.inject(this)
    }

    /**
     * Each read of this property calls the DAO again and returns its LiveData.
     */
    val semesterItemList: LiveData<List<SemesterItem>>
        get() = db.semesterDao().getSemesterItems()

    fun insertRatingEntity() {
        bg {db.ratingDao().insertRating(ratingEntity!!) }
    }

    fun increaseInitCount() {
        bg { db.ratingDao().increaseInitCount() }
    }

    fun increaseShowCount() {
        bg { db.ratingDao().increaseShowCount() }
    }

}
