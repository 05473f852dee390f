/*
 * Feeds a current credit, current CGPA, grading system and lessons into the semester helper and
 * compares the figures it gets back. It covers the AA, A1 and A- systems, first attempts against
 * retakes, credit limits and blank grades.
 */
package com.qualalin.gpacalculator.utils.calculate

import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.model.SemesterItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules as SemesterItem runs them: it works out its semester's figures when it is made. */
class GradeRulesTest {

    /**
     * Every semester uses id 1 and the name Fall; only the system, current credit, current CGPA
     * and lessons vary.
     */
    private fun semester(system: String, credit: Double, cgpa: Double, vararg lessons: LessonEntity) =
        SemesterItem(
            SemesterEntity(1, "Fall", cgpa, currentCredit = credit, noteType = system),
            lessons.toList()
        ).semester!!

    private fun first(credit: Double, note: String) = LessonEntity(credit = credit, note = note)

    private fun retake(credit: Double, was: String, now: String) =
        LessonEntity(credit = credit, firstNote = was, note = now)

    /**
     * Fixes the order that every expected list uses.
     */
    private fun SemesterEntity.figures() = listOf(gpa, totalCGPA, semesterCredit, totalCredit)

    @Test
    fun aaSystemWithFirstAttemptsAndRetakes() {
        val firstAttempts = semester("AA", 60.0, 3.0, first(3.0, "AA"), first(2.0, "CC"))
        assertEquals(listOf(3.2, 3.02, 5.0, 65.0), firstAttempts.figures())
        // A retake's credit is already in the current credit: only the change of grade counts.
        val up = semester("AA", 60.0, 3.0, retake(3.0, "FF", "AA"), first(2.0, "CC"))
        // Total credit 62 is 60 + 2, because the retake's 3 credits are not added again.
        assertEquals(listOf(3.2, 3.16, 5.0, 62.0), up.figures())
        val down = semester("AA", 60.0, 3.0, retake(3.0, "AA", "FF"))
        // A retake that falls still counts 3 semester credits and lowers the CGPA from 3.0 to 2.8,
        // while the total credit stays 60.
        assertEquals(listOf(0.0, 2.8, 3.0, 60.0), down.figures())
    }

    @Test
    fun a1SystemStepsByAQuarterAndARetakeThatFallsToFLowersTheCgpa() {
        val b1 = Constants.NoteListPresentA1.b1.name
        val firstAttempts = semester("A1", 60.0, 3.0, first(3.0, b1), first(1.0, "A1"))
        // 3.44 is (3 × 3.25 + 1 × 4) / 4 = 13.75 / 4 rounded; the CGPA adds those points to 60 ×
        // 3.0 over 64 credits.
        assertEquals(3.44, firstAttempts.gpa!!, 0.0)
        assertEquals((180 + 3 * 3.25 + 4) / 64, firstAttempts.totalCGPA!!, 0.005)
        // Retakes on 60 credits: B1 to A1 gives (180 − 13 + 16) / 60 = 3.05, and B1 to F gives
        // (180 − 13) / 60 ≈ 2.78.
        assertEquals(3.05, semester("A1", 60.0, 3.0, retake(4.0, "B1", "A1")).totalCGPA!!, 0.0)
        assertEquals(2.78, semester("A1", 60.0, 3.0, retake(4.0, "B1", "F")).totalCGPA!!, 0.0)
    }

    @Test
    fun aMinusSystemCountsEveryGradeItOffers() {
        val offered = Constants.NoteListPresentAminus.creditArray.map { it.name }
        val aMinus = offered[1]
        val firstAttempts = semester("A-", 60.0, 3.0, first(3.0, aMinus), first(3.0, "B"))
        assertEquals(listOf(3.35, 3.03, 6.0, 66.0), firstAttempts.figures())
        // Every grade on offer earns its points: none falls through as unknown.
        offered.zip(Constants.NoteListPresentAminus.creditArray.map { it.value }).forEach { (name, value) ->
            assertEquals(name, value, semester("A-", 0.0, 0.0, first(1.0, name)).gpa!!, 0.0)
        }
        // The same 10-credit change, up and then down, moves the CGPA by the same amount on either
        // side of 3.0.
        assertEquals(3.07, semester("A-", 60.0, 3.0, retake(10.0, "D+", "C-")).totalCGPA!!, 0.0)
        assertEquals(2.93, semester("A-", 60.0, 3.0, retake(10.0, "C-", "D+")).totalCGPA!!, 0.0)
    }

    @Test
    fun retakenCreditAboveTheCurrentCreditGivesNoCgpa() {
        // Retaken credit 3 exceeds current credit 2, so the CGPA comes out 0.0 while the semester
        // GPA is still worked out.
        val tooMuch = semester("AA", 2.0, 3.0, retake(3.0, "FF", "AA"), first(2.0, "CC"))
        assertEquals(0.0, tooMuch.totalCGPA!!, 0.0)
        assertEquals(3.2, tooMuch.gpa!!, 0.0)
        val fits = semester("AA", 3.0, 3.0, retake(3.0, "FF", "AA"))
        // With current credit 3 the retake fits: the 3 credits are not added, so 7.0 is (3 × 3.0 +
        // the points the grade change adds) / 3.
        assertEquals(7.0, fits.totalCGPA!!, 0.0)
    }

    @Test
    fun anUnknownGradeCountsItsCreditWithNoPoints() {
        listOf("AA" to "AA", "A1" to "A1", "A-" to "A+").forEach { (system, top) ->
            val item = semester(system, 0.0, 0.0, first(2.0, top), first(2.0, ""))
            assertEquals(system, listOf(2.0, 2.0), listOf(item.gpa, item.totalCGPA))
        }
    }
}
