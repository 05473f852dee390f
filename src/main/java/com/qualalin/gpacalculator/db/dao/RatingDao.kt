/*
 * Reads and updates the single Rating row kept at id 0, and counts inits and shows.
 */
package com.qualalin.gpacalculator.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qualalin.gpacalculator.db.entities.RatingEntity

@Dao
interface RatingDao {

    /**
     * A blocking call, so it must run off the main thread.
     */
    @Query("Select * from Rating where id = 0")
    fun getRating(): RatingEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRating(ratingEntity: RatingEntity)

    /**
     * Both counter updates change nothing until insertRating has created the row at id 0.
     */
    @Query("Update Rating set initCount = initCount + 1 where id = 0")
    fun increaseInitCount()

    @Query("Update Rating set showCount = showCount + 1 where id = 0")
    fun increaseShowCount()

}
