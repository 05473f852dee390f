/*
 * Room row for one exam, also Parcelable so that it can travel inside Android bundles and intents.
 */
package com.qualalin.gpacalculator.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Exam")
data class ExamEntity(
    @ColumnInfo(name = "examId")
    @PrimaryKey
    var id: Long = 0,

    @ColumnInfo(name = "lessonId")
    var lessonId: Long = -1,

    @ColumnInfo(name = "name")
    var name: String? = "",

    @ColumnInfo(name = "slice")
    var slice: Double = 0.0,

    @ColumnInfo(name = "note")
    var note: Double = 0.0,

    @ColumnInfo(name = "date")
    var date: String? = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order that writeToParcel writes them. Changing one side
     * without the other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(lessonId)
        parcel.writeString(name)
        parcel.writeDouble(slice)
        parcel.writeDouble(note)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamEntity> {
        override fun createFromParcel(parcel: Parcel): ExamEntity {
            return ExamEntity(parcel)
        }

        /**
         * Returns an array filled with nulls, which the platform then fills.
         */
        override fun newArray(size: Int): Array<ExamEntity?> {
            return arrayOfNulls(size)
        }
    }
}
