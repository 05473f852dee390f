package com.qualalin.gpacalculator.utils.calculate

import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.model.SemesterItem
import com.qualalin.gpacalculator.utils.NumberFormatUtils

/**
 * CalculateA1 keeps no fields, so each call depends only on its argument and on
 * Constants.NoteListPresentA1; the two methods never call each other.
 */
object CalculateA1 {

    //kredi ortalaması hesapla
    //akts ortalamasını veya kredi ortalamasını hesaplıyor
    fun calculateGPA(lessonList: List<LessonEntity>): Double {
        // Denominator: the credits of every lesson in the list, including lessons whose note
        // matches no branch below.
        var sumCurrentPageCredit = 0.0
        // Holds the weighted point sum, not an average, until the division at the return.
        var currentGPA = 0.0
        for (i in lessonList) {
            // Notes are compared as exact strings, so a null note or an unlisted spelling such as
            // "a1" matches no branch.
            val note = i.note
            val credit = i.credit

            // credit!! throws NullPointerException for a lesson without credit, which aborts the
            // whole calculation. Adding before the when means an unmatched note still counts in
            // the denominator and acts like zero points: credit 3 with "A1" and credit 2 with "X"
            // give 3 × a1.value / 5.
            sumCurrentPageCredit += credit!!

            // Each branch multiplies the credit by that grade's value; the labels are distinct
            // strings, so at most one branch runs per lesson.
            when (note) {
                "A1" -> currentGPA += credit * Constants.NoteListPresentA1.a1.value
                "A2" -> currentGPA += credit * Constants.NoteListPresentA1.a2.value
                "A3" -> currentGPA += credit * Constants.NoteListPresentA1.a3.value
                "B1" -> currentGPA += credit * Constants.NoteListPresentA1.b1.value
                "B2" -> currentGPA += credit * Constants.NoteListPresentA1.b2.value
                "B3" -> currentGPA += credit * Constants.NoteListPresentA1.b3.value
                "C1" -> currentGPA += credit * Constants.NoteListPresentA1.c1.value
                "C2" -> currentGPA += credit * Constants.NoteListPresentA1.c2.value
                "C3" -> currentGPA += credit * Constants.NoteListPresentA1.c3.value
                "F" -> currentGPA += credit * Constants.NoteListPresentA1.f.value
                "D" -> currentGPA += credit * Constants.NoteListPresentA1.d.value
            }
        }
        // An empty list gives 0.0 / 0.0, which is NaN, and that NaN is what reaches
        // getDoubleFormatValue.
        return NumberFormatUtils.getDoubleFormatValue(currentGPA / sumCurrentPageCredit).toDouble()
    }

    /**
     * Uses the semester's stored cumulative average and credit total as its starting point and
     * updates them with this semester's lessons.
     */
    fun calculateCGPA(semesterItem: SemesterItem): Double {
        // Because ?. is followed by !!, a null semester or a null currentCGPA throws
        // NullPointerException instead of falling back to a default.
        val cgpa = semesterItem.semester?.currentCGPA!!
        var totalCredits = semesterItem.semester?.currentCredit!!
        // Rebuilds the weighted point sum behind the stored average so that new points can be
        // added before dividing again, e.g. 3.0 over 20 credits gives 60.0.
        var totalScore = cgpa * totalCredits //toplam not ortalamasını bulmak için
        // A null lesson list throws; an empty one returns the stored average recomputed as
        // totalScore / totalCredits and re-formatted.
        val lessons = semesterItem.lessons!!


        //Old lesson loop
        for (i in lessons) {
            val newNote = i.note
            // firstNote holds either the marker "First" or the grade of the earlier attempt, which
            // picks the inner column of the table below.
            val oldNote = i.firstNote
            // Despite its name, this is the credit of a single lesson; the same !! rule as in
            // calculateGPA applies.
            val sumOldLessonCredit = i.credit!!

            // Exact match only: any other firstNote, including null, goes to the retake table.
            if (oldNote ==  "First") { //ilk kez alındı ise
                // Only first-time lessons enlarge the denominator, while retakes leave
                // totalCredits unchanged, so a retaken lesson's credits are counted once.
                totalCredits += sumOldLessonCredit

                // Uses the same grade values and labels as calculateGPA; an unmatched note still
                // has its credit added to totalCredits and so pulls the average down.
                when (newNote) {
                    "A1" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.a1.value
                    "A2" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.a2.value
                    "A3" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.a3.value
                    "B1" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.b1.value
                    "B2" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.b2.value
                    "B3" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.b3.value
                    "C1" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.c1.value
                    "C2" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.c2.value
                    "C3" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.c3.value
                    "F" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.f.value
                    "D" -> totalScore += sumOldLessonCredit * Constants.NoteListPresentA1.d.value
                }
                // continue skips the retake table, so a "First" lesson is never scored twice.
                continue
            }

            // For a retake, the outer branch picks the new grade and the inner branch the old
            // grade, and the cell is a per-credit change added to totalScore. Example: a stored
            // 3.0 over 20 credits, plus a 4-credit retake from "C1" to "A1", adds 4 × 1.50 = 6,
            // giving 66 / 20 = 3.3.
            when (newNote) {
                "A1" -> {
                    // Row for the new grade A1: cells grow by 0.25 per step from A1 down to C3, D
                    // is 2.25 and F is 4.0. Every cell is zero or positive, since no old grade
                    // ranks above A1.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * 0.00
                        "A2" -> totalScore += sumOldLessonCredit * 0.25
                        "A3" -> totalScore += sumOldLessonCredit * 0.5
                        "B1" -> totalScore += sumOldLessonCredit * 0.75
                        "B2" -> totalScore += sumOldLessonCredit * 1.00
                        "B3" -> totalScore += sumOldLessonCredit * 1.25
                        "C1" -> totalScore += sumOldLessonCredit * 1.50
                        "C2" -> totalScore += sumOldLessonCredit * 1.75
                        "C3" -> totalScore += sumOldLessonCredit * 2.00
                        "D" -> totalScore += sumOldLessonCredit * 2.25
                        "F" -> totalScore += sumOldLessonCredit * 4.0
                    }
                }
                "A2" -> {
                    // Each row has 0.00 at its own grade, and the table is mirrored: (new A2, old
                    // A1) is -0.25 while (new A1, old A2) is 0.25, so swapping old and new negates
                    // the change.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -0.25
                        "A2" -> totalScore += sumOldLessonCredit * 0.00
                        "A3" -> totalScore += sumOldLessonCredit * 0.25
                        "B1" -> totalScore += sumOldLessonCredit * 0.50
                        "B2" -> totalScore += sumOldLessonCredit * 0.75
                        "B3" -> totalScore += sumOldLessonCredit * 1.00
                        "C1" -> totalScore += sumOldLessonCredit * 1.25
                        "C2" -> totalScore += sumOldLessonCredit * 1.50
                        "C3" -> totalScore += sumOldLessonCredit * 1.75
                        "D" -> totalScore += sumOldLessonCredit * 2.00
                        "F" -> totalScore += sumOldLessonCredit * 3.75
                    }
                }
                "A3" -> {
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -0.5
                        "A2" -> totalScore += sumOldLessonCredit * -0.25
                        "A3" -> totalScore += sumOldLessonCredit * 0.00
                        "B1" -> totalScore += sumOldLessonCredit * 0.25
                        "B2" -> totalScore += sumOldLessonCredit * 0.50
                        "B3" -> totalScore += sumOldLessonCredit * 0.75
                        "C1" -> totalScore += sumOldLessonCredit * 1.00
                        "C2" -> totalScore += sumOldLessonCredit * 1.25
                        "C3" -> totalScore += sumOldLessonCredit * 1.50
                        "D" -> totalScore += sumOldLessonCredit * 1.75
                        "F" -> totalScore += sumOldLessonCredit * 3.50
                    }
                }
                "B1" -> {
                    // Positive cells raise the score when the old grade was lower; negative cells
                    // lower it when the retake falls below the old grade, e.g. B1 after A1
                    // subtracts 0.75 per credit.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -0.75
                        "A2" -> totalScore += sumOldLessonCredit * -0.50
                        "A3" -> totalScore += sumOldLessonCredit * -0.25
                        "B1" -> totalScore += sumOldLessonCredit * 0.00
                        "B2" -> totalScore += sumOldLessonCredit * 0.25
                        "B3" -> totalScore += sumOldLessonCredit * 0.50
                        "C1" -> totalScore += sumOldLessonCredit * 0.75
                        "C2" -> totalScore += sumOldLessonCredit * 1.00
                        "C3" -> totalScore += sumOldLessonCredit * 1.25
                        "D" -> totalScore += sumOldLessonCredit * 1.50
                        "F" -> totalScore += sumOldLessonCredit * 3.25
                    }
                }
                "B2" -> {
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -1.00
                        "A2" -> totalScore += sumOldLessonCredit * -0.75
                        "A3" -> totalScore += sumOldLessonCredit * -0.50
                        "B1" -> totalScore += sumOldLessonCredit * -0.25
                        "B2" -> totalScore += sumOldLessonCredit * 0.00
                        "B3" -> totalScore += sumOldLessonCredit * 0.25
                        "C1" -> totalScore += sumOldLessonCredit * 0.50
                        "C2" -> totalScore += sumOldLessonCredit * 0.75
                        "C3" -> totalScore += sumOldLessonCredit * 1.00
                        "D" -> totalScore += sumOldLessonCredit * 1.25
                        "F" -> totalScore += sumOldLessonCredit * 3.00
                    }
                }
                "B3" -> {
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -1.25
                        "A2" -> totalScore += sumOldLessonCredit * -1.00
                        "A3" -> totalScore += sumOldLessonCredit * -0.75
                        "B1" -> totalScore += sumOldLessonCredit * -0.50
                        "B2" -> totalScore += sumOldLessonCredit * -0.25
                        "B3" -> totalScore += sumOldLessonCredit * 0.00
                        "C1" -> totalScore += sumOldLessonCredit * 0.25
                        "C2" -> totalScore += sumOldLessonCredit * 0.50
                        "C3" -> totalScore += sumOldLessonCredit * 0.75
                        "D" -> totalScore += sumOldLessonCredit * 1.00
                        "F" -> totalScore += sumOldLessonCredit * 2.75
                    }
                }
                "C1" -> {
                    // In every row, adjacent grades from A1 to C3 differ by 0.25 per credit, and D
                    // sits 0.25 beyond C3, so editing one cell means editing its mirror in the
                    // other row too.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -1.50
                        "A2" -> totalScore += sumOldLessonCredit * -1.25
                        "A3" -> totalScore += sumOldLessonCredit * -1.00
                        "B1" -> totalScore += sumOldLessonCredit * -0.75
                        "B2" -> totalScore += sumOldLessonCredit * -0.50
                        "B3" -> totalScore += sumOldLessonCredit * -0.25
                        "C1" -> totalScore += sumOldLessonCredit * 0.00
                        "C2" -> totalScore += sumOldLessonCredit * 0.25
                        "C3" -> totalScore += sumOldLessonCredit * 0.50
                        "D" -> totalScore += sumOldLessonCredit * 0.75
                        "F" -> totalScore += sumOldLessonCredit * 2.50
                    }
                }
                "C2" -> {
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -1.75
                        "A2" -> totalScore += sumOldLessonCredit * -1.50
                        "A3" -> totalScore += sumOldLessonCredit * -1.25
                        "B1" -> totalScore += sumOldLessonCredit * -1.00
                        "B2" -> totalScore += sumOldLessonCredit * -0.75
                        "B3" -> totalScore += sumOldLessonCredit * -0.50
                        "C1" -> totalScore += sumOldLessonCredit * -0.25
                        "C2" -> totalScore += sumOldLessonCredit * 0.00
                        "C3" -> totalScore += sumOldLessonCredit * 0.25
                        "D" -> totalScore += sumOldLessonCredit * 0.50
                        "F" -> totalScore += sumOldLessonCredit * 2.25
                    }
                }
                "C3" -> {
                    // Last of the C rows: old F gives 2.00 per credit and old D gives 0.25,
                    // matching the -2.00 and -0.25 cells in the F and D rows.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -2.00
                        "A2" -> totalScore += sumOldLessonCredit * -1.75
                        "A3" -> totalScore += sumOldLessonCredit * -1.50
                        "B1" -> totalScore += sumOldLessonCredit * -1.25
                        "B2" -> totalScore += sumOldLessonCredit * -1.00
                        "B3" -> totalScore += sumOldLessonCredit * -0.75
                        "C1" -> totalScore += sumOldLessonCredit * -0.50
                        "C2" -> totalScore += sumOldLessonCredit * -0.25
                        "C3" -> totalScore += sumOldLessonCredit * 0.00
                        "D" -> totalScore += sumOldLessonCredit * 0.25
                        "F" -> totalScore += sumOldLessonCredit * 2.00
                    }
                }
                "F" -> {
                    // This row is keyed by the new grade F, so a retake that falls to F lowers the
                    // score by the old grade's points.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -4.00
                        "A2" -> totalScore += sumOldLessonCredit * -3.75
                        "A3" -> totalScore += sumOldLessonCredit * -3.50
                        "B1" -> totalScore += sumOldLessonCredit * -3.25
                        "B2" -> totalScore += sumOldLessonCredit * -3.00
                        "B3" -> totalScore += sumOldLessonCredit * -2.75
                        "C1" -> totalScore += sumOldLessonCredit * -2.50
                        "C2" -> totalScore += sumOldLessonCredit * -2.25
                        "C3" -> totalScore += sumOldLessonCredit * -2.00
                        "D" -> totalScore += sumOldLessonCredit * -1.75
                        "F" -> totalScore += sumOldLessonCredit * 0.0
                    }
                }

                "D" -> {
                    // Row for the new grade D; its old-F cell of 1.75 mirrors the -1.75 in the F
                    // row. A newNote or oldNote that matches no label adds nothing, so that retake
                    // leaves the score unchanged.
                    when (oldNote) {
                        "A1" -> totalScore += sumOldLessonCredit * -2.25
                        "A2" -> totalScore += sumOldLessonCredit * -2.00
                        "A3" -> totalScore += sumOldLessonCredit * -1.75
                        "B1" -> totalScore += sumOldLessonCredit * -1.50
                        "B2" -> totalScore += sumOldLessonCredit * -1.25
                        "B3" -> totalScore += sumOldLessonCredit * -1.00
                        "C1" -> totalScore += sumOldLessonCredit * -0.75
                        "C2" -> totalScore += sumOldLessonCredit * -0.50
                        "C3" -> totalScore += sumOldLessonCredit * -0.25
                        "D" -> totalScore += sumOldLessonCredit * 0.00
                        "F" -> totalScore += sumOldLessonCredit * 1.75
                    }
                }
            }
        }

        // If totalCredits is zero (no stored credits and no first-time lessons), the division
        // yields NaN or an infinity before formatting.
        return NumberFormatUtils.getDoubleFormatValue(totalScore / totalCredits).toDouble()
    }
}
