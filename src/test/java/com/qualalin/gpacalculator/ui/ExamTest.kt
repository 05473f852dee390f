/*
 * Drives one lesson's exam screen through its real views and Room database under Robolectric.
 * openExams seeds the semester Fall and the lesson Maths through openLessons, adds the given exams
 * and taps through to the exam screen. Each test then works through rows, the menu, the date
 * dialog or swipes. Because writes land on other threads, each test waits with waitUntil until the
 * list, the header and the toolbar average catch up.
 */
package com.qualalin.gpacalculator.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.all
import com.qualalin.gpacalculator.boundTexts
import com.qualalin.gpacalculator.clickMenu
import com.qualalin.gpacalculator.db.entities.ExamEntity
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.follow
import com.qualalin.gpacalculator.idle
import com.qualalin.gpacalculator.items
import com.qualalin.gpacalculator.offMain
import com.qualalin.gpacalculator.openLessons
import com.qualalin.gpacalculator.row
import com.qualalin.gpacalculator.swipe
import com.qualalin.gpacalculator.texts
import com.qualalin.gpacalculator.ui.exam.ExamActivity
import com.qualalin.gpacalculator.ui.exam.examList.ExamListAdapter
import com.qualalin.gpacalculator.utils.DateUtils
import com.qualalin.gpacalculator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExamTest {

    /** Opens the exams of the lesson Maths, which holds these exams, from its row's detail control. */
    private fun openExams(vararg exams: ExamEntity): ExamActivity {
        val lessons = openLessons(
            SemesterEntity(1, "Fall", 3.0, currentCredit = 60.0),
            LessonEntity(1, 1, "Maths", 3.0, note = "AA")
        )
        waitUntil { lessons.mBinding.rvLesson.adapter!!.itemCount == 1 }
        // Each exam's second argument is its lessonId, here 1, which ties it to Maths.
        offMain { exams.forEach { lessons.db.examDao().insertExam(it) } }
        // The row's detail control is found by its text, the exams string, not by its id.
        lessons.mBinding.rvLesson.row(0).all<TextView>()
            .single { it.text.toString() == lessons.getString(R.string.exams) }.performClick()
        return lessons.follow(ExamActivity::class.java)
    }

    private fun ExamActivity.list() = mBinding.rvExamList.adapter as ExamListAdapter

    private fun ExamActivity.exams() = list().items()


    private fun ExamActivity.header() = findViewById<View>(R.id.header)

    @Test
    fun aLessonsExamsOpenWithTheWeightedAverageAndUpReturns() {
        val exams = openExams(
            ExamEntity(1, 1, "Midterm", 40.0, 50.0, "01 Nov 26"),
            ExamEntity(2, 1, "Final", 60.0, 80.0, "05 Jan 27")
        )
        waitUntil { exams.list().itemCount == 2 }
        // The expected average is the slice-weighted mean of the notes: (40 × 50 + 60 × 80) / (40
        // + 60) = 68.0. Row texts read date, name, slice and note, in that order.
        assertEquals(listOf("Maths", "Average: 68.0"), exams.mBinding.toolBar.boundTexts())
        assertEquals(View.VISIBLE, exams.header().visibility)
        assertEquals(listOf("01 Nov 26", "Midterm", "40.0", "50.0"), exams.mBinding.rvExamList.row(0).texts())
        assertEquals(listOf("05 Jan 27", "Final", "60.0", "80.0"), exams.mBinding.rvExamList.row(1).texts())

        // The toolbar's up item finishes the screen.
        shadowOf(exams).clickMenuItem(android.R.id.home)
        assertTrue(exams.isFinishing)
    }

    @Test
    fun addPutsInExamOneDatedToday() {
        val exams = openExams()
        waitUntil { exams.mBinding.emptyLayout.visibility == View.VISIBLE }
        // With no exams, the empty layout shows and the column header is hidden.
        assertEquals(View.GONE, exams.header().visibility)
        exams.clickMenu(R.id.item_add_exam)
        waitUntil { exams.list().itemCount == 1 }
        val exam = exams.exams().single()
        // A new exam gets the name Exam 1, slice 30, note 60, today's date and the lesson's id 1.
        // Being the only exam, it makes the average 60.0.
        assertEquals(listOf("Exam 1", 30.0, 60.0, DateUtils.todayDate, 1L),
            listOf(exam.name, exam.slice, exam.note, exam.date, exam.lessonId))
        waitUntil { exams.mBinding.toolBar.boundTexts() == listOf("Maths", "Average: 60.0") }
        assertEquals(View.VISIBLE, exams.header().visibility)
        assertEquals(View.GONE, exams.mBinding.emptyLayout.visibility)
    }

    @Test
    fun typingANameSliceOrNoteSavesTheExamAndTheAverageFollows() {
        val exams = openExams(
            ExamEntity(1, 1, "Midterm", 40.0, 50.0, "01 Nov 26"),
            ExamEntity(2, 1, "Exam 1", 30.0, 60.0, "05 Jan 27")
        )
        waitUntil { exams.list().itemCount == 2 }
        // The row holds three edit texts, in layout order name, slice and note.
        val (name, slice, note) = exams.mBinding.rvExamList.row(1).all<EditText>()
        name.setText("Final")
        slice.setText("60")
        note.setText("80")
        // With Exam 1 turned into Final at slice 60 and note 80, the figures match the first test,
        // so the average reads 68.0 again.
        waitUntil { exams.mBinding.toolBar.boundTexts() == listOf("Maths", "Average: 68.0") }
        // The query returns LiveData, which Room only fills while it is observed, so an empty
        // observer keeps its value current.
        val saved = exams.db.lessonDao().getLessonItemById(1)
        saved.observeForever {}
        waitUntil { saved.value?.exams?.get(1)?.name == "Final" }
        assertEquals(listOf(60.0, 80.0), saved.value!!.exams!![1].let { listOf(it.slice, it.note) })

        // An empty slice and a lone dot both save as 0.0. The edited exam then weighs nothing, and
        // the average falls to 40 × 50 / 40 = 50.0.
        slice.setText("")
        note.setText(".")
        waitUntil { saved.value?.exams?.get(1)?.let { listOf(it.slice, it.note) } == listOf(0.0, 0.0) }
        waitUntil { exams.mBinding.toolBar.boundTexts() == listOf("Maths", "Average: 50.0") }
    }

    @Test
    fun tappingTheDatePicksANewOneSavedAsDayMonthYear() {
        val exams = openExams(ExamEntity(1, 1, "Midterm", 40.0, 50.0, "01 Nov 26"))
        // The date is the row's first text view, and tapping it opens a DatePickerDialog.
        exams.mBinding.rvExamList.row(0).all<TextView>().first().performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 0 is January and the saved text reads 05 Jan
        // 27.
        picker.updateDate(2027, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { exams.exams().single().date == "05 Jan 27" }
        assertEquals("05 Jan 27", exams.mBinding.rvExamList.row(0).texts().first())
    }

    @Test
    fun swipeDeletesTheExamAndTheHeaderGoesWithTheLast() {
        val exams = openExams(
            ExamEntity(1, 1, "Midterm", 40.0, 50.0, "01 Nov 26"),
            ExamEntity(2, 1, "Final", 60.0, 80.0, "05 Jan 27")
        )
        waitUntil { exams.list().itemCount == 2 }
        exams.mBinding.rvExamList.swipe(0)
        waitUntil { exams.list().itemCount == 1 }
        assertEquals("Final", exams.exams().single().name)
        // Only Final is left, so the average is its own note, 80.0.
        waitUntil { exams.mBinding.toolBar.boundTexts() == listOf("Maths", "Average: 80.0") }
        // Removing the last exam hides the header and shows the empty layout.
        exams.mBinding.rvExamList.swipe(0)
        waitUntil { exams.list().itemCount == 0 }
        assertEquals(View.GONE, exams.header().visibility)
        assertEquals(View.VISIBLE, exams.mBinding.emptyLayout.visibility)
    }
}
