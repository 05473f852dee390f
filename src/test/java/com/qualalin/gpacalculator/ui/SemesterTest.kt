/*
 * Drives the semester screen through Robolectric: each test launches the app with launchApp and
 * then acts through the menu, the add or edit dialog, row gestures or the rating prompt. Before
 * asserting, it waits on the list adapter or on the database. The helpers chain: openDialog clicks
 * the add menu and hands back the newest AlertDialog, and fill types into it and presses the
 * positive button, which both saves and closes it. Every check that depends on a save waits first,
 * because the list changes only after the write lands.
 */
package com.qualalin.gpacalculator.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatSpinner
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.clickMenu
import com.qualalin.gpacalculator.idle
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.items
import com.qualalin.gpacalculator.launchApp
import com.qualalin.gpacalculator.offMain
import com.qualalin.gpacalculator.row
import com.qualalin.gpacalculator.swipe
import com.qualalin.gpacalculator.texts
import com.qualalin.gpacalculator.ui.semester.SemesterActivity
import com.qualalin.gpacalculator.ui.semester.semesterList.SemesterListAdapter
import com.qualalin.gpacalculator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SemesterTest {

    /**
     * Reads the adapter back as SemesterListAdapter; the cast fails the test if the RecyclerView
     * holds any other adapter.
     */
    private fun SemesterActivity.list() = mBinding.rvSemester.adapter as SemesterListAdapter

    private fun SemesterActivity.items() = list().items()

    /**
     * Blocks until the adapter reports exactly count rows, so it passes at once when that count is
     * already there.
     */
    private fun SemesterActivity.waitForCount(count: Int) = waitUntil { list().itemCount == count }

    private fun SemesterActivity.openDialog(): AlertDialog {
        clickMenu(R.id.menu_item_add)
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    /**
     * Fills and submits in one call; the spinner is touched only when system is given, so null
     * keeps the dialog's default system or, when editing, the locked one.
     */
    private fun AlertDialog.fill(name: String, credit: String, cgpa: String, system: Int? = null) {
        findViewById<EditText>(R.id.et_name).setText(name)
        findViewById<EditText>(R.id.et_current_credit).setText(credit)
        findViewById<EditText>(R.id.et_current_cgpa).setText(cgpa)
        system?.let { findViewById<AppCompatSpinner>(R.id.sp_note_system).setSelection(it) }
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun listShowsEachSemesterWorkedOutFromItsLessons() {
        val app = launchApp()
        // The list has loaded once, so Room watches the tables the rows below go into.
        waitUntil { app.mBinding.emptyLayout.visibility == View.VISIBLE }
        // Rows go in off the main thread; Spring gets no lessons, so its row shows the
        // empty-semester case.
        offMain {
            val db = app.viewModel.db
            db.semesterDao().insertSemester(SemesterEntity(1, "Fall", 3.0, currentCredit = 60.0))
            db.semesterDao().insertSemester(SemesterEntity(2, "Spring", 2.0, currentCredit = 30.0))
            db.lessonDao().insertLesson(LessonEntity(semesterId = 1, credit = 3.0, note = "AA"))
            db.lessonDao().insertLesson(LessonEntity(semesterId = 1, credit = 2.0, note = "CC"))
        }
        app.waitForCount(2)
        // Fall's CGPA 3.02 is (60 × 3.0 + 5 × 3.2) / 65 = 196 / 65 rounded to two places, and its
        // total credit 65 is 60 + 5.
        assertEquals(
            listOf("Fall", "GPA", "3.2", "CGPA", "3.02", "Current credit", "60.0", "Current CGPA", "3.0",
                "Semester credit", "5.0", "Total credit", "65.0"),
            app.mBinding.rvSemester.row(0).texts()
        )
        // With no lessons, Spring shows GPA 0.0, and its CGPA and total credit equal the current
        // ones.
        assertEquals(
            listOf("Spring", "GPA", "0.0", "CGPA", "2.0", "Current credit", "30.0", "Current CGPA", "2.0",
                "Semester credit", "0.0", "Total credit", "30.0"),
            app.mBinding.rvSemester.row(1).texts()
        )
        assertTrue(app.mBinding.emptyLayout.visibility != View.VISIBLE)
    }

    @Test
    fun addSavesTheDialogBlankNumbersAsZeroAndCancelSavesNothing() {
        val app = launchApp()
        app.openDialog().fill("Fall", "60", "3.5")
        app.waitForCount(1)
        // Blank credit and the non-numeric "x" must come back as 0.0; spinner index 1 picks the
        // system stored as "A1".
        app.openDialog().fill("Spring", "", "x", system = 1)
        app.waitForCount(2)
        val cancelled = app.openDialog()
        cancelled.findViewById<EditText>(R.id.et_name).setText("Never saved")
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(cancelled.isShowing)
        // The pause gives any save the cancel might have started time to reach the list before the
        // count is checked again.
        Thread.sleep(200)
        app.waitForCount(2)

        val saved = app.items().map { it.semester!! }
        assertEquals(listOf("Fall", "Spring"), saved.map { it.name })
        assertEquals(listOf(60.0, 0.0), saved.map { it.currentCredit })
        assertEquals(listOf(3.5, 0.0), saved.map { it.currentCGPA })
        // Fall kept the default system, which is stored as "AA".
        assertEquals(listOf("AA", "A1"), saved.map { it.noteType })
    }

    @Test
    fun longPressEditsTheSemesterWithItsGradingSystemLocked() {
        val app = launchApp()
        app.openDialog().fill("Fall", "60", "3.5", system = 2)
        app.waitForCount(1)
        val row = app.mBinding.rvSemester.row(0)
        // The long press must be consumed and must start no activity; it opens the edit dialog
        // instead.
        assertTrue(row.performLongClick())
        idle()
        assertNull(shadowOf(app).nextStartedActivity)

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Fall", dialog.findViewById<EditText>(R.id.et_name).text.toString())
        // Numbers come back formatted as doubles, so the typed 60 reads "60.0".
        assertEquals("60.0", dialog.findViewById<EditText>(R.id.et_current_credit).text.toString())
        assertEquals("3.5", dialog.findViewById<EditText>(R.id.et_current_cgpa).text.toString())
        val spinner = dialog.findViewById<AppCompatSpinner>(R.id.sp_note_system)
        // The system chosen at creation (index 2, shown as "A-") cannot be changed while editing.
        assertFalse(spinner.isEnabled)
        assertEquals("A-", spinner.selectedItem)
        dialog.fill("Fall 2026", "61", "3.4")
        // Waits on the name, because the edit replaces the single row rather than adding another.
        waitUntil { app.items().single().semester!!.name == "Fall 2026" }
        val semester = app.items().single().semester!!
        assertEquals(61.0, semester.currentCredit!!, 0.0)
        assertEquals("A-", semester.noteType)
    }

    @Test
    fun swipeDeletesTheSemester() {
        val app = launchApp()
        app.openDialog().fill("Fall", "60", "3.5")
        app.waitForCount(1)
        app.openDialog().fill("Spring", "30", "3.0")
        app.waitForCount(2)
        // Row 0 is Fall, the first one added, so only Spring may remain.
        app.mBinding.rvSemester.swipe(0)
        app.waitForCount(1)
        assertEquals("Spring", app.items().single().semester!!.name)
    }

    /**
     * Launches up to six times until the rating prompt is showing; getLatestAlertDialog can still
     * return an older, dismissed dialog, so isShowing is checked too. Between launches it waits
     * until the stored initCount reaches launch − 1, so each launch's count is written before the
     * next launch reads it.
     */
    private fun launchUntilRatingShows(): Pair<SemesterActivity, AlertDialog> {
        for (launch in 1..6) {
            val app = launchApp()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog != null && dialog.isShowing) return app to (dialog as AlertDialog)
            val expected = launch - 1
            waitUntil { offMain { app.viewModel.db.ratingDao().getRating().initCount } == expected }
        }
        throw AssertionError("the rating prompt never showed")
    }

    @Test
    fun ratingPromptShowsOnceThreeLaunchesAreCountedAndNeverStopsIt() {
        val (app, dialog) = launchUntilRatingShows()
        // The prompt appears once three launches are counted.
        assertEquals(3, app.viewModel.ratingEntity!!.initCount)
        dialog.findViewById<View>(R.id.btn_rating_later).performClick()
        assertFalse(dialog.isShowing)
        // "Later" only dismisses the prompt, so the very next launch shows it again.
        val again = launchApp()
        val second = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(second.isShowing)
        second.findViewById<View>(R.id.btn_rating_never).performClick()
        // "Never" stores status 1.
        waitUntil { offMain { again.viewModel.db.ratingDao().getRating().status } == 1 }
        // Clearing Robolectric's dialog record means a null on the next launch shows that no
        // prompt was created at all.
        ShadowAlertDialog.reset()
        launchApp()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun ratingBelowFiveThanksAndFiveOpensTheStore() {
        val (app, dialog) = launchUntilRatingShows()
        // Four stars act at once: the dialog closes, a thanks toast shows and no activity starts.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        waitUntil { offMain { app.viewModel.db.ratingDao().getRating().status } == 1 }

        // The prompt is reopened directly, bypassing the launch count, to test the five-star path.
        app.showRatingDialog()
        val five = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        five.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        val store = shadowOf(app).nextStartedActivity
        // Five stars start an ACTION_VIEW intent with a market: URI.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)
    }
}
