/*
 * Room access for the Semester table: SemesterItem reads with no stated order, as LiveData, and
 * replace or delete writes of SemesterEntity rows.
 */
package com.qualalin.gpacalculator.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.model.SemesterItem

@Dao
interface SemesterDao {

    @Query("Select * from Semester")
    fun getSemesterItems(): LiveData<List<SemesterItem>>

    /**
     * The LiveData emits null when no semester has this id, and emits again after that row is
     * deleted.
     */
    @Query("Select * from Semester where id = :id")
    fun getSemesterItemById(id: Int): LiveData<SemesterItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSemester(semester: SemesterEntity)

    @Delete
    fun deleteItem(semester: SemesterEntity)
}
