/*
 * Room access for the Exam table: one live full-table read plus replace-on-conflict inserts and a
 * delete by primary key.
 */
package com.qualalin.gpacalculator.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qualalin.gpacalculator.db.entities.ExamEntity

@Dao
interface ExamDao {

    @Query("Select * from Exam")
    fun getExamList(): LiveData<List<ExamEntity>>

    /**
     * A row whose examId already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExam(exam: ExamEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExamList(examList: List<ExamEntity>)

    @Delete
    fun deleteItem(exam: ExamEntity)

}
