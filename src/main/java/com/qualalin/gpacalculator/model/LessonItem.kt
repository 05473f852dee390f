/*
 * Pairs one lesson row with its exam rows for Room queries, and carries the pair between Android
 * components as a Parcelable. Room fills exams with every ExamEntity whose lessonId equals the
 * lesson's id. CREATOR rebuilds instances through the parcel constructor.
 */
package com.qualalin.gpacalculator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.qualalin.gpacalculator.db.entities.ExamEntity
import com.qualalin.gpacalculator.db.entities.LessonEntity

data class LessonItem(
    @Embedded var lesson: LessonEntity? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "lessonId"
    )
    var exams: List<ExamEntity>? = emptyList()
) : Parcelable {
    /**
     * Reads lesson and then exams, the same order writeToParcel uses; changing one order without
     * the other garbles the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LessonEntity::class.java.classLoader),
        parcel.createTypedArrayList(ExamEntity)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(lesson, flags)
        parcel.writeTypedList(exams)
    }

    /**
     * Zero, since the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonItem> {
        override fun createFromParcel(parcel: Parcel): LessonItem {
            return LessonItem(parcel)
        }

        override fun newArray(size: Int): Array<LessonItem?> {
            return arrayOfNulls(size)
        }
    }

}
