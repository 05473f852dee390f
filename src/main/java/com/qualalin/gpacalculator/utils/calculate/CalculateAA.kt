/*
 * Computes grade averages on the nine-letter AA to FF scale, where each step down is worth 0.5
 * points, from AA at 4.0 to FF at 0.0. calculateGPA weights each lesson's points by its credit and
 * divides by the total credit. calculateCGPA starts from a stored cumulative average and credit,
 * then folds in one semester's lessons. Both methods keep a credit-weighted point sum and a credit
 * total, and pass the quotient through NumberFormatUtils.getDoubleFormatValue before converting it
 * back to Double. Calculate picks this object for the AA scheme and for any unrecognised scheme.
 */
package com.qualalin.gpacalculator.utils.calculate

import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.model.SemesterItem
import com.qualalin.gpacalculator.utils.NumberFormatUtils

object CalculateAA {

    /**
     * GPA= AA-BA-BB-CB-CC-DC-DD-FD-FF
     */
    fun calculateGPA(lessonList: List<LessonEntity>): Double {
        // Running sum of credit times grade points for every lesson in the list.
        var gno = 0.0
        // Counts the credit of every lesson, including one whose note is null or unrecognised, so
        // such a lesson lowers the average as if it scored zero.
        var credit = 0.0
        // A null credit on any lesson throws at the !! operator.
        lessonList.forEach { lessonEntity ->
            credit += lessonEntity.credit!!
            lessonEntity.note?.let {
                // A note outside the nine letters matches no branch, so no points are added.
                when (lessonEntity.note) {
                    "AA" -> gno += lessonEntity.credit!! * 4.0
                    "BA" -> gno += lessonEntity.credit!! * 3.5
                    "BB" -> gno += lessonEntity.credit!! * 3.0
                    "CB" -> gno += lessonEntity.credit!! * 2.5
                    "CC" -> gno += lessonEntity.credit!! * 2.0
                    "DC" -> gno += lessonEntity.credit!! * 1.5
                    "DD" -> gno += lessonEntity.credit!! * 1.0
                    "FD" -> gno += lessonEntity.credit!! * 0.5
                    "FF" -> gno += lessonEntity.credit!! * 0.0
                }
            }
        }
        // For an empty list, or all-zero credits, this is 0.0 / 0.0, which gives NaN before
        // formatting.
        return NumberFormatUtils.getDoubleFormatValue(gno / credit).toDouble()
    }

    /**
     * CGPA= AA-BA-BB-CB-CC-DC-DD-FD-FF
     * New lessons add their credit; retaken lessons only add the grade difference.
     */
    fun calculateCGPA(semesterItem: SemesterItem): Double {
        // Throws if the semester or its stored credit is null.
        val currentCredit = semesterItem.semester?.currentCredit!!
        val currentCGPA = semesterItem.semester?.currentCGPA!!
        var credit = currentCredit
        // Turns the stored average back into a point sum. For example, 30 credits at 3.0 give
        // 90.0.
        var gno = currentCGPA * credit
        // Unlike calculateGPA, this throws if the lesson list is null.
        semesterItem.lessons!!.forEach { lessonEntity ->
            when (lessonEntity.firstNote == "First") {
                // A firstNote of "First" marks a lesson taken for the first time: it adds both
                // credit and points, as in calculateGPA. Continuing the example, a 5-credit BA
                // makes credit 35 and the sum 107.5.
                true -> {
                    credit += lessonEntity.credit!!
                    when (lessonEntity.note) {
                        "AA" -> gno += lessonEntity.credit!! * 4.0
                        "BA" -> gno += lessonEntity.credit!! * 3.5
                        "BB" -> gno += lessonEntity.credit!! * 3.0
                        "CB" -> gno += lessonEntity.credit!! * 2.5
                        "CC" -> gno += lessonEntity.credit!! * 2.0
                        "DC" -> gno += lessonEntity.credit!! * 1.5
                        "DD" -> gno += lessonEntity.credit!! * 1.0
                        "FD" -> gno += lessonEntity.credit!! * 0.5
                        "FF" -> gno += lessonEntity.credit!! * 0.0
                    }
                }
                // A retaken lesson's credit is already in currentCredit, so only the change in
                // grade points is added and credit stays the same. A null firstNote also lands
                // here.
                false -> {
                    // Each entry equals the new grade's points minus the first grade's points. For
                    // example, DD (1.0) retaken as BB (3.0) gives 2.0.
                    val gnoValue = when (lessonEntity.note) {
                        "AA" -> {
                            // An unknown firstNote, or an unknown new note at the outer else, adds
                            // nothing.
                            when (lessonEntity.firstNote) {
                                "AA" -> 0.0
                                "BA" -> 0.5
                                "BB" -> 1.0
                                "CB" -> 1.5
                                "CC" -> 2.0
                                "DC" -> 2.5
                                "DD" -> 3.0
                                "FD" -> 3.5
                                "FF" -> 4.0
                                else -> 0.0
                            }
                        }
                        "BA" -> {
                            // One step above AA's row: every value is 0.5 lower.
                            when (lessonEntity.firstNote) {
                                "AA" -> -0.5
                                "BA" -> 0.0
                                "BB" -> 0.5
                                "CB" -> 1.0
                                "CC" -> 1.5
                                "DC" -> 2.0
                                "DD" -> 2.5
                                "FD" -> 3.0
                                "FF" -> 3.5
                                else -> 0.0
                            }
                        }
                        "BB" -> {
                            // A lower grade than the first attempt gives a negative value, which
                            // reduces the sum.
                            when (lessonEntity.firstNote) {
                                "AA" -> -1.0
                                "BA" -> -0.5
                                "BB" -> 0.0
                                "CB" -> 0.5
                                "CC" -> 1.0
                                "DC" -> 1.5
                                "DD" -> 2.0
                                "FD" -> 2.5
                                "FF" -> 3.0
                                else -> 0.0
                            }
                        }
                        "CB" -> {
                            // The zero always sits on the diagonal, where the new note equals the
                            // first note.
                            when (lessonEntity.firstNote) {
                                "AA" -> -1.5
                                "BA" -> -1.0
                                "BB" -> -0.5
                                "CB" -> 0.0
                                "CC" -> 0.5
                                "DC" -> 1.0
                                "DD" -> 1.5
                                "FD" -> 2.0
                                "FF" -> 2.5
                                else -> 0.0
                            }
                        }
                        "CC" -> {
                            // Rows are symmetric around the zero: CC against AA is -2.0, and
                            // against FF it is +2.0.
                            when (lessonEntity.firstNote) {
                                "AA" -> -2.0
                                "BA" -> -1.5
                                "BB" -> -1.0
                                "CB" -> -0.5
                                "CC" -> 0.0
                                "DC" -> 0.5
                                "DD" -> 1.0
                                "FD" -> 1.5
                                "FF" -> 2.0
                                else -> 0.0
                            }
                        }
                        "DC" -> {
                            // Each step right adds 0.5, since each grade step is worth 0.5 points.
                            when (lessonEntity.firstNote) {
                                "AA" -> -2.5
                                "BA" -> -2.0
                                "BB" -> -1.5
                                "CB" -> -1.0
                                "CC" -> -0.5
                                "DC" -> 0.0
                                "DD" -> 0.5
                                "FD" -> 1.0
                                "FF" -> 1.5
                                else -> 0.0
                            }
                        }
                        "DD" -> {
                            // Positive values mean an improvement over the first attempt.
                            when (lessonEntity.firstNote) {
                                "AA" -> -3.0
                                "BA" -> -2.5
                                "BB" -> -2.0
                                "CB" -> -1.5
                                "CC" -> -1.0
                                "DC" -> -0.5
                                "DD" -> 0.0
                                "FD" -> 0.5
                                "FF" -> 1.0
                                else -> 0.0
                            }
                        }
                        "FD" -> {
                            // Only FF as the first note gives a positive value in this row.
                            when (lessonEntity.firstNote) {
                                "AA" -> -3.5
                                "BA" -> -3.0
                                "BB" -> -2.5
                                "CB" -> -2.0
                                "CC" -> -1.5
                                "DC" -> -1.0
                                "DD" -> -0.5
                                "FD" -> 0.0
                                "FF" -> 0.5
                                else -> 0.0
                            }
                        }
                        "FF" -> {
                            // Every value here is zero or negative, since FF carries no points.
                            when (lessonEntity.firstNote) {
                                "AA" -> -4.0
                                "BA" -> -3.5
                                "BB" -> -3.0
                                "CB" -> -2.5
                                "CC" -> -2.0
                                "DC" -> -1.5
                                "DD" -> -1.0
                                "FD" -> -0.5
                                "FF" -> 0.0
                                else -> 0.0
                            }
                        }
                        else -> 0.0
                    }
                    // Continuing the example, a 4-credit lesson retaken from DD to BB adds 8.0,
                    // making the sum 115.5.
                    gno += lessonEntity.credit!! * gnoValue
                }
            }
        }
        // In the example, 115.5 / 35 gives 3.3. Calculate.calculateCGPA returns 0.0 before this
        // method is called when the retaken lessons' credit exceeds currentCredit.
        return NumberFormatUtils.getDoubleFormatValue(gno / credit).toDouble()
    }
}
