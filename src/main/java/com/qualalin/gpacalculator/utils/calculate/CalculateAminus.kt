/*
 * Computes grade point averages from letter notes, weighting each note's point value from
 * Constants.NoteListPresentAminus by the lesson's credit. calculateGPA averages a single list of
 * lessons from scratch. calculateCGPA rebuilds the running point total from the semester's stored
 * CGPA and credit, then folds in that semester's lessons. For lessons whose firstNote is not
 * "First", it uses the private gradePointDifference table to shift the total without adding
 * credit. Both results pass through NumberFormatUtils.getDoubleFormatValue before being returned
 * as Double.
 */
package com.qualalin.gpacalculator.utils.calculate

import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.model.SemesterItem
import com.qualalin.gpacalculator.utils.NumberFormatUtils

/**
 * Stateless singleton, so its functions can be called from anywhere without setup and share no
 * data between calls.
 */
object CalculateAminus {

    /**
     * Returns the credit-weighted mean, the sum of credit × note value divided by the sum of
     * credits; a null credit on any lesson throws through the !! operator.
     */
    fun calculateGPA(lessonList: List<LessonEntity>) : Double{
        var totalCredit = 0.0
        var totalPoints = 0.0

        // A note that matches no branch adds no points, but its credit is still counted below, so
        // it pulls the average down like a zero-point grade.
        for (i in lessonList){
            when (i.note) {
                "A+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.aPlus.value
                "A-" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.aMinus.value
                "B+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.bPlus.value
                "B" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.b.value
                "B-" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.bMinus.value
                "C+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.cPlus.value
                "C" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.c.value
                "C-" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.cMinus.value
                "D+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.dPlus.value
                "D" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.d.value
                "F" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.f.value
            }
            // Every lesson's credit is counted, whatever its note, so the divisor always covers
            // the whole list.
            totalCredit+=i.credit!!
        }
        // For an empty list both totals stay 0.0, and 0.0/0.0 is NaN in Kotlin Double arithmetic
        // before formatting.
        return NumberFormatUtils.getDoubleFormatValue(totalPoints/totalCredit).toDouble()
    }

    /**
     * Returns the cumulative average after one semester, starting from the stored currentCGPA and
     * currentCredit rather than from the full lesson history.
     */
    fun calculateCGPA(semesterItem: SemesterItem) : Double{
        var currentCredit = semesterItem.semester?.currentCredit
        // Multiplying back recovers the point total behind the stored average, e.g. CGPA 3.0 over
        // 60 credits gives 180 points; a null semester, CGPA or credit throws here, and the !!
        // smart-casts currentCredit to non-null for the later += and division.
        var totalPoints = semesterItem.semester?.currentCGPA!! * currentCredit!!

        // A null lessons list throws; an empty one leaves the stored totals unchanged, so the
        // stored CGPA comes back after formatting.
        for (i in semesterItem.lessons!!){
            // Lesson taken for the first time: its credit and grade points are added to the totals
            if(i.firstNote == "First"){
                // New credit enlarges the divisor, e.g. 60 + 4 = 64 credits for a first-time
                // 4-credit lesson.
                currentCredit+=i.credit!!
                // Adds credit × the note's value to the points, matching the calculation in
                // calculateGPA.
                when (i.note) {
                "A+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.aPlus.value
                "A-" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.aMinus.value
                "B+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.bPlus.value
                "B" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.b.value
                "B-" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.bMinus.value
                "C+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.cPlus.value
                "C" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.c.value
                "C-" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.cMinus.value
                "D+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.dPlus.value
                "D" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.d.value
                "F+" -> totalPoints+=i.credit!!*Constants.NoteListPresentAminus.f.value
            }
            }else{
                // A retaken lesson's credit is already in currentCredit, so only the point change
                // is added: first note C, new note B+, 3 credits gives 1.3 × 3 = 3.9 extra points
                // and no extra credit.
                totalPoints += gradePointDifference(i.note,i.firstNote)*i.credit!!
            }
        }
        // The division spreads the corrected points over all credits; zero credits would yield NaN
        // or infinity before formatting.
        return NumberFormatUtils.getDoubleFormatValue(totalPoints/currentCredit).toDouble()
    }

    // Grade point difference between the new note and the note the lesson had before,
    // used to correct the cumulative total of a retaken lesson
    private fun gradePointDifference(note : String?, firstNote : String?): Double{
        // Outer branch is the new note and inner branch the earlier one, and each entry equals
        // minus its mirror, e.g. (A+, F) = 4.0 and (F, A+) = -4.0, so improvements add points and
        // drops remove them; any unrecognised or null note on either side yields 0.0, which leaves
        // the total unchanged.
        return when (note) {
            "A+" ->
                when (firstNote){
                    "A+" ->  0.0
                    "A-" ->  0.3
                    "B+" ->  0.7
                    "B" ->  1.0
                    "B-" ->  1.3
                    "C+" ->  1.7
                    "C" ->  2.0
                    "C-" ->  2.3
                    "D+" ->  2.7
                    "D" ->  3.0
                    "F" ->  4.0
                    else -> 0.0
                }
            "A-" ->
                when (firstNote){
                "A+" -> -0.3
                "A-" -> 0.0
                "B+" ->  0.4
                "B" ->  0.7
                "B-" ->  1.0
                "C+" ->  1.4
                "C" ->  1.7
                "C-" ->  2.0
                "D+" ->  2.4
                "D" ->  2.7
                "F" ->  3.7
                else -> 0.0
            }
            "B+" ->
                when (firstNote){
                "A+" ->  -0.7
                "A-" ->  -0.4
                "B+" ->  0.0
                "B" ->  0.3
                "B-" ->  0.6
                "C+" ->  1.0
                "C" ->  1.3
                "C-" ->  1.6
                "D+" ->  2.0
                "D" ->  2.3
                "F" ->  3.3
                else -> 0.0
            }
            "B" ->
                when (firstNote){
                "A+" ->  -1.0
                "A-" ->  -0.7
                "B+" ->  -0.3
                "B" -> 0.0
                "B-" ->   0.3
                "C+" ->  0.7
                "C" ->  1.0
                "C-" ->  1.3
                "D+" ->  1.7
                "D" ->  2.0
                "F" ->  3.0
                else -> 0.0
            }
            "B-" ->
                when (firstNote){
                "A+" ->  -1.3
                "A-" ->  -1.0
                "B+" ->  -0.6
                "B" ->   -0.3
                "B-" ->   0.0
                "C+" ->   0.4
                "C" ->  0.7
                "C-" ->  1.0
                "D+" ->  1.4
                "D" ->  1.7
                "F" ->  2.7
                else -> 0.0
            }
            "C+" ->
                when (firstNote){
                "A+" ->  -1.7
                "A-" ->  -1.4
                "B+" ->  -1.0
                "B" ->   -0.7
                "B-" ->   -0.4
                "C+" ->   0.0
                "C" ->  0.3
                "C-" ->  0.6
                "D+" ->  1.0
                "D" ->  1.3
                "F" ->  2.3
                else -> 0.0
            }
            "C" ->
                when (firstNote){
                "A+" ->  -2.0
                "A-" ->  -1.7
                "B+" ->  -1.3
                "B" ->   -1.0
                "B-" ->   -0.7
                "C+" ->   -0.3
                "C" ->  0.0
                "C-" ->  0.3
                "D+" ->  0.7
                "D" ->  1.0
                "F" ->  2.0
                else -> 0.0
            }
            "C-" ->
                when (firstNote){
                "A+" ->  -2.3
                "A-" ->  -2.0
                "B+" ->  -1.6
                "B" ->   -1.3
                "B-" ->   -1.0
                "C+" ->   -0.6
                "C" ->  -0.3
                "C-" ->  0.0
                "D+" ->  0.4
                "D" ->  0.7
                "F" ->  1.7
                else -> 0.0
            }
            "D+" ->
                when (firstNote){
                "A+" ->  -2.7
                "A-" ->  -2.4
                "B+" ->  -2.0
                "B" ->   -1.7
                "B-" ->   -1.4
                "C+" ->   -1.0
                "C" ->  -0.7
                "C-" ->  -0.4
                "D+" ->  0.0
                "D" ->  0.3
                "F" ->  1.3
                else -> 0.0
            }
            "D" ->
                when (firstNote){
                "A+" ->  -3.0
                "A-" ->  -2.7
                "B+" ->  -2.3
                "B" ->   -2.0
                "B-" ->   -1.7
                "C+" ->   -1.3
                "C" ->  -1.0
                "C-" ->  -0.7
                "D+" ->  -0.3
                "D" ->  0.0
                "F" ->  1.0
                else -> 0.0
            }
            "F" ->
                when (firstNote){
                "A+" ->  -4.0
                "A-" ->  -3.7
                "B+" ->  -3.3
                "B" ->   -3.0
                "B-" ->   -2.7
                "C+" ->   -2.3
                "C" ->  -2.0
                "C-" ->  -1.7
                "D+" ->  -1.3
                "D" ->  -1.0
                "F" ->  0.0
                else -> 0.0
            }
            else -> 0.0
        }
    }
}
