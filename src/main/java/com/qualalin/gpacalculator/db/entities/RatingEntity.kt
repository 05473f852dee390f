/*
 * Single-row Rating table, which RatingDao always addresses at id 0. It holds two counters, a long
 * date and a status.
 */
package com.qualalin.gpacalculator.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Rating")
data class RatingEntity (
    @PrimaryKey
    var id: Int = 0,
    var initCount: Int = 0,
    var showCount: Int = 0,
    var date: Long = 0,
    var status: Int = 0
)
