/*
 * A semester row that Room stores in the Semester table and that can also be written to a Parcel
 * and rebuilt from one, so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must visit the nine fields in the same order. CREATOR hands that constructor
 * to the platform.
 */
package com.qualalin.gpacalculator.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualalin.gpacalculator.base.Constants

/**
 * With a null id, Room assigns the next id on insert. gpa, totalCGPA, semesterCredit and
 * totalCredit are worked out by SemesterItem from the semester's lessons.
 */
@Entity(tableName = "Semester")
data class SemesterEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,

    var name: String? = "",

    var currentCGPA: Double? = 0.0,

    var gpa: Double? = 0.0,

    var totalCGPA: Double? = 0.0,

    var currentCredit: Double? = 0.0,

    var semesterCredit: Double? = 0.0,

    var totalCredit: Double? = 0.0,

    var noteType: String? = Constants.CalculateType.AA
) : Parcelable {
    /**
     * readValue gives back a null that was written. The safe cast turns anything that isn't an Int
     * or Double into null rather than throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString()) {
    }

    /**
     * Nullable numbers go through writeValue, which records nulls, so a semester that Room has not
     * inserted yet keeps a null id after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(currentCGPA)
        parcel.writeValue(gpa)
        parcel.writeValue(totalCGPA)
        parcel.writeValue(currentCredit)
        parcel.writeValue(semesterCredit)
        parcel.writeValue(totalCredit)
        parcel.writeString(noteType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion so makes Kotlin emit
     * that field on SemesterEntity.
     */
    companion object CREATOR : Parcelable.Creator<SemesterEntity> {
        override fun createFromParcel(parcel: Parcel): SemesterEntity {
            return SemesterEntity(parcel)
        }

        override fun newArray(size: Int): Array<SemesterEntity?> {
            return arrayOfNulls(size)
        }
    }
}
