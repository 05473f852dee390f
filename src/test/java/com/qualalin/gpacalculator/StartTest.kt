/*
 * Starts the launcher splash under Robolectric and checks that it finishes into the semester list,
 * whose view model holds the Room database named gpa-db.
 */
package com.qualalin.gpacalculator

import com.qualalin.gpacalculator.ui.semester.SemesterActivity
import com.qualalin.gpacalculator.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensTheSemesterListOnTheRoomDatabaseAndFinishes() {
        // Clearing the cached view model factory first makes the view models use this test's
        // Application and not an earlier test's.
        forgetEarlierTestsApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        val intent = splash.started()
        assertEquals(SemesterActivity::class.java.name, intent.component!!.className)

        val semesters = Robolectric.buildActivity(SemesterActivity::class.java, intent).setup().get()
        val db = semesters.viewModel.db
        assertEquals("gpa-db", db.openHelper.databaseName)
        // The query runs on a worker thread because Room rejects main-thread queries by default.
        assertNotNull(offMain { db.ratingDao().getRating() })
    }
}
