/*
 * Room database holding the Exam, Lesson, Semester and Rating tables at schema version 1, with
 * schema export on. Room generates the concrete class and the body of each DAO accessor below.
 */
package com.qualalin.gpacalculator.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.qualalin.gpacalculator.db.dao.ExamDao
import com.qualalin.gpacalculator.db.dao.LessonDao
import com.qualalin.gpacalculator.db.dao.RatingDao
import com.qualalin.gpacalculator.db.dao.SemesterDao
import com.qualalin.gpacalculator.db.entities.ExamEntity
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.RatingEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity

/**
 * Changing any listed entity's columns requires raising the version, because Room checks the
 * stored schema against this one when it opens the database.
 */
@Database(
    entities = [
        ExamEntity::class,
        LessonEntity::class,
        SemesterEntity::class,
        RatingEntity::class
    ],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun semesterDao(): SemesterDao

    abstract fun lessonDao(): LessonDao

    abstract fun examDao(): ExamDao

    abstract fun ratingDao(): RatingDao

}
