/*
 * Drives the lesson screen of the semester Fall through its rows, spinners, menu, snackbar and
 * swipes under Robolectric, with a real Room database seeded by openLessons. Each row has one edit
 * text for the name and spinners addressed by index in layout order: 0 sets credit, 1 sets note
 * and 2 sets firstNote. Edits are saved straight away, and the tests wait until the list and the
 * toolbar's GPA / CGPA line follow.
 */
package com.qualalin.gpacalculator.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.R as MaterialR
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.all
import com.qualalin.gpacalculator.boundTexts
import com.qualalin.gpacalculator.clickMenu
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.model.LessonItem
import com.qualalin.gpacalculator.items
import com.qualalin.gpacalculator.openLessons
import com.qualalin.gpacalculator.row
import com.qualalin.gpacalculator.swipe
import com.qualalin.gpacalculator.ui.lesson.LessonActivity
import com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListAdapter
import com.qualalin.gpacalculator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LessonTest {

    /**
     * The third argument is currentCGPA 3.0 over a currentCredit of 60, the base every CGPA below
     * starts from.
     */
    private val fall = SemesterEntity(1, "Fall", 3.0, currentCredit = 60.0)

    private fun LessonActivity.list() = mBinding.rvLesson.adapter as LessonListAdapter

    private fun LessonActivity.lessons(): List<LessonItem> = list().items()


    /**
     * Chooses a spinner position as a tap in its list would; the index counts the row's spinners
     * in layout order.
     */
    private fun LessonActivity.pick(row: Int, spinner: Int, position: Int) {
        mBinding.rvLesson.row(row).all<AppCompatSpinner>()[spinner].setSelection(position)
    }

    @Test
    fun openingASemesterShowsItsNameAndGpaAndUpReturns() {
        val lessons = openLessons(
            fall,
            LessonEntity(1, 1, "Maths", 3.0, note = "AA"),
            LessonEntity(2, 1, "Art", 2.0, note = "CC")
        )
        // The GPA is (3 × 4.0 + 2 × 2.0) / 5 = 3.2, with AA at 4.0 and CC at 2.0. The CGPA is (60
        // × 3.0 + 16) / (60 + 5) = 3.015…, shown as 3.02.
        waitUntil { lessons.mBinding.toolBar.boundTexts() == listOf("Fall", "GPA: 3.2 / CGPA: 3.02") }
        waitUntil { lessons.list().itemCount == 2 }
        assertEquals("Maths", lessons.mBinding.rvLesson.row(0).all<EditText>().single().text.toString())
        assertEquals("Art", lessons.mBinding.rvLesson.row(1).all<EditText>().single().text.toString())

        shadowOf(lessons).clickMenuItem(android.R.id.home)
        assertTrue(lessons.isFinishing)
    }

    @Test
    fun addInsertsAnEmptyLessonOfTheSemestersGradingSystem() {
        // The new lesson takes semesterId and noteType from the semester, with firstNote First and
        // a credit of 1.0. After it is stored, the view model no longer reports a new item.
        val lessons = openLessons(SemesterEntity(1, "Fall", 3.0, currentCredit = 60.0, noteType = "A1"))
        waitUntil { lessons.mBinding.emptyLayout.visibility == View.VISIBLE }
        lessons.clickMenu(R.id.item_add_lesson)
        waitUntil { lessons.list().itemCount == 1 }
        val lesson = lessons.lessons().single().lesson!!
        assertEquals(1, lesson.semesterId)
        assertEquals("A1", lesson.noteType)
        assertEquals("First", lesson.firstNote)
        assertEquals(1.0, lesson.credit!!, 0.0)
        assertFalse(lessons.mBinding.viewModel!!.isNewItem)
        assertTrue(lessons.mBinding.emptyLayout.visibility != View.VISIBLE)
    }

    @Test
    fun editsAreSavedAtOnceAndTheGpaAndCgpaFollow() {
        val lessons = openLessons(
            fall,
            LessonEntity(1, 1, "Maths", 3.0, note = "AA"),
            LessonEntity(2, 1, "Lesson", 1.0, note = "AA")
        )
        waitUntil { lessons.list().itemCount == 2 }
        lessons.mBinding.rvLesson.row(1).all<EditText>().single().setText("Art")
        // Credit position 3 gives 2.0 and note position 4 gives CC, so Lesson becomes the same Art
        // as in the first test and the figures match.
        lessons.pick(row = 1, spinner = 0, position = 3)
        waitUntil { lessons.lessons()[1].lesson!!.credit == 2.0 }
        lessons.pick(row = 1, spinner = 1, position = 4)
        waitUntil { lessons.mBinding.toolBar.boundTexts() == listOf("Fall", "GPA: 3.2 / CGPA: 3.02") }
        assertEquals(listOf("Art", "CC"), lessons.lessons()[1].lesson!!.let { listOf(it.name, it.note) })

        // Maths becomes a retake of an earlier FF: its credit is already in the current credit,
        // so only the grade's rise counts: (180 + 3 * 4.0 + 2 * 2.0) / 62.
        val first = lessons.mBinding.rvLesson.row(0).all<AppCompatSpinner>()[2]
        // A lesson that is not a retake shows the first-time entry in its firstNote spinner.
        assertEquals(lessons.getString(R.string.first_time), first.selectedItem.toString())
        lessons.pick(row = 0, spinner = 2, position = 9)
        waitUntil { lessons.mBinding.toolBar.boundTexts() == listOf("Fall", "GPA: 3.2 / CGPA: 3.16") }
        assertEquals("FF", lessons.lessons()[0].lesson!!.firstNote)
    }

    @Test
    fun retakenCreditAboveTheCurrentCreditWarnsUntilItFits() {
        // Maths retakes an FF with 3 credits while the semester records only 2 current credits, so
        // the screen warns in a snackbar.
        val lessons = openLessons(
            SemesterEntity(1, "Fall", 3.0, currentCredit = 2.0),
            LessonEntity(1, 1, "Maths", 3.0, firstNote = "FF", note = "AA"),
            LessonEntity(2, 1, "Art", 2.0, note = "CC")
        )
        waitUntil { lessons.snackbar.isShown }
        val text = lessons.snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text).text
        assertEquals(lessons.getString(R.string.current_credit_error), text.toString())
        lessons.snackbar.view.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        waitUntil { !lessons.snackbar.isShown }

        // Credit position 4 gives 2.5, which still exceeds 2.0 and brings the warning back.
        // Position 3 gives 2.0, which fits and clears it.
        lessons.pick(row = 0, spinner = 0, position = 4)
        waitUntil { lessons.lessons()[0].lesson!!.credit == 2.5 }
        waitUntil { lessons.snackbar.isShown }
        lessons.pick(row = 0, spinner = 0, position = 3)
        waitUntil { !lessons.snackbar.isShown && lessons.lessons()[0].lesson!!.credit == 2.0 }
        // The GPA is (2 × 4.0 + 2 × 2.0) / 4 = 3.0. The CGPA adds only Art's credit as new: (2 ×
        // 3.0 + 2 × 4.0 + 2 × 2.0) / (2 + 2) = 4.5.
        waitUntil { lessons.mBinding.toolBar.boundTexts() == listOf("Fall", "GPA: 3.0 / CGPA: 4.5") }
    }

    @Test
    fun swipeDeletesTheLesson() {
        val lessons = openLessons(
            fall,
            LessonEntity(1, 1, "Maths", 3.0, note = "AA"),
            LessonEntity(2, 1, "Art", 2.0, note = "CC")
        )
        waitUntil { lessons.list().itemCount == 2 }
        lessons.mBinding.rvLesson.swipe(0)
        waitUntil { lessons.list().itemCount == 1 }
        assertEquals("Art", lessons.lessons().single().lesson!!.name)
        // With Maths gone, only Art counts: the GPA is 2.0 and the CGPA is (180 + 2 × 2.0) / 62 =
        // 2.967…, shown as 2.97.
        waitUntil { lessons.mBinding.toolBar.boundTexts() == listOf("Fall", "GPA: 2.0 / CGPA: 2.97") }
    }
}
