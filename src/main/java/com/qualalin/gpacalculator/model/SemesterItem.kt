/*
 * Joins a semester row with its lesson rows through Room and writes derived credit and grade
 * totals onto the embedded SemesterEntity. Every construction, including unparceling, runs the
 * init block. GPA and CGPA come from Calculate according to the semester's noteType.
 */
package com.qualalin.gpacalculator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.utils.calculate.Calculate

data class SemesterItem(

    @Embedded
    var semester: SemesterEntity? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "semesterId"
    )
    var lessons: List<LessonEntity>? = emptyList()
) : Parcelable {
    /**
     * Writes semesterCredit, totalCredit, gpa and totalCGPA in that order. calculateCGPA receives
     * the whole item, so it runs last, after the other three fields are set.
     */
    init {
        culculateSemesterCredit()
        calculateTotalCredit()
        calculateGPA()
        calculateCGPA()
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SemesterEntity::class.java.classLoader),
        parcel.createTypedArrayList(LessonEntity)
    )

    /**
     * Only lessons whose firstNote is "First" count. Example: credits 3 ("First") and 4 with
     * currentCredit 10 give totalCredit 13. A null semester makes the !! throw.
     */
    fun calculateTotalCredit() {
        var sumOfCredit = 0.0
        lessons?.forEach {
            if (it.firstNote == "First") {
                sumOfCredit += it.credit!!
            }
        }
        semester?.totalCredit = sumOfCredit + semester?.currentCredit!!
    }

    fun calculateCGPA() {
        semester?.totalCGPA = Calculate.calculateCGPA(semester?.noteType!!, this)
    }

    fun calculateGPA() {
        semester?.gpa = Calculate.calculateGPA(
            semester?.noteType!!, lessons!!
        )
    }

    /**
     * Sums the credit of every lesson. Null or empty lessons give 0.0, and a lesson with null
     * credit throws.
     */
    private fun culculateSemesterCredit() {
        var sumOfCredit = 0.0
        lessons?.forEach {
            sumOfCredit += it.credit!!
        }
        semester?.semesterCredit = sumOfCredit
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(semester, flags)
        parcel.writeTypedList(lessons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SemesterItem> {
        override fun createFromParcel(parcel: Parcel): SemesterItem {
            return SemesterItem(parcel)
        }

        override fun newArray(size: Int): Array<SemesterItem?> {
            return arrayOfNulls(size)
        }
    }


}
