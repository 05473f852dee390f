package com.qualalin.gpacalculator.utils.calculate

import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.model.SemesterItem

object Calculate {

    /**
     * Picks the calculator for the given grading scheme, falling back to CalculateAA.
     * CalculateAA= AA-BA-BB-CB-CC-DC-DD-FD-FF
     */
    fun calculateGPA(calculateType: String, lessenList: List<LessonEntity>): Double {
        return if (calculateType == Constants.CalculateType.AA) {
            CalculateAA.calculateGPA(lessenList)
        } else if (calculateType == Constants.CalculateType.A1) {
            CalculateA1.calculateGPA(lessenList)
        } else if (calculateType == Constants.CalculateType.Aminus) {
            CalculateAminus.calculateGPA(lessenList)
        } else {
            CalculateAA.calculateGPA(lessenList)
        }
    }

    /**
     * Picks the calculator for the given grading scheme, falling back to CalculateAA.
     * Returns 0.0 when the credit of the retaken lessons exceeds the current credit.
     * CalculateAA= AA-BA-BB-CB-CC-DC-DD-FD-FF
     */
    fun calculateCGPA(calculateType: String, semesterItem: SemesterItem): Double {

        var totalNewLessonCredit = 0.0
        // Lessons not marked "First" are retakes, and their credit should already be inside
        // currentCredit. A null lesson list leaves this sum at 0.0.
        semesterItem.lessons?.filter { it.firstNote != "First" }?.forEach { lessonEntity ->
            totalNewLessonCredit += lessonEntity.credit!!
        }

        // More retaken credit than the recorded total cannot fit inside currentCredit, so 0.0 is
        // returned instead of a CGPA. A null semester or currentCredit throws here.
        return if (semesterItem.semester?.currentCredit!! < totalNewLessonCredit) 0.0
        else if (calculateType == Constants.CalculateType.AA) {
            CalculateAA.calculateCGPA(semesterItem)
        } else if (calculateType == Constants.CalculateType.A1) {
            CalculateA1.calculateCGPA(semesterItem)
        } else if (calculateType == Constants.CalculateType.Aminus) {
            CalculateAminus.calculateCGPA(semesterItem)
        } else {
            CalculateAA.calculateCGPA(semesterItem)
        }
    }


}
