/*
 * Room access for the Lesson table. Reads return LessonItem models as LiveData, while writes take
 * LessonEntity rows.
 */
package com.qualalin.gpacalculator.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.model.LessonItem

@Dao
interface LessonDao {

    /**
     * Runs in a transaction so that every row mapped into a LessonItem comes from one consistent
     * read. The LiveData re-emits whenever the observed tables change.
     */
    @Query("Select * from Lesson where semesterId = :semesterId order by id asc")
    @Transaction
    fun getLessonItemListForSemester(semesterId: Int): LiveData<List<LessonItem>>

    /**
     * The LiveData emits null when no lesson has this id.
     */
    @Query("Select * from Lesson where id= :id")
    @Transaction
    fun getLessonItemById(id: Long): LiveData<LessonItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLesson(lesson: LessonEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLessonList(lessonList: List<LessonEntity>)

    @Delete
    fun deleteItem(lesson: LessonEntity)

}
