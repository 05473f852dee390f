/*
 * Room row for one lesson within a semester, and Parcelable for passing between Android
 * components. Nullable boxed fields go through writeValue so that a null survives the round trip.
 */
package com.qualalin.gpacalculator.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualalin.gpacalculator.base.Constants

/**
 * Inserting with id 0 makes Room generate the id. note and firstNote are stored as text, and
 * noteType defaults to the AA calculation type.
 */
@Entity(tableName = "Lesson")
data class LessonEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var semesterId: Int? = null,

    var name: String = "Lesson",

    var credit: Double? = 1.0,

    var isFirst: Boolean? = true,

    var firstNote: String? = "First",

    var note: String? = "",

    var noteType: String? = Constants.CalculateType.AA
) : Parcelable {
    /**
     * Must read in the same order as writeToParcel. name is non-null, so a parcel with a null
     * string there throws from the !! assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()!!,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * writeValue tags each boxed value with its type, which lets readValue give back null or the
     * original Int, Double or Boolean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeValue(semesterId)
        parcel.writeString(name)
        parcel.writeValue(credit)
        parcel.writeValue(isFirst)
        parcel.writeString(firstNote)
        parcel.writeString(note)
        parcel.writeString(noteType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonEntity> {
        override fun createFromParcel(parcel: Parcel): LessonEntity {
            return LessonEntity(parcel)
        }

        override fun newArray(size: Int): Array<LessonEntity?> {
            return arrayOfNulls(size)
        }
    }
}
