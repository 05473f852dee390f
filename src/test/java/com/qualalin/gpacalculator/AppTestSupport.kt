package com.qualalin.gpacalculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.qualalin.gpacalculator.base.BaseAdapter
import com.qualalin.gpacalculator.db.entities.LessonEntity
import com.qualalin.gpacalculator.db.entities.SemesterEntity
import com.qualalin.gpacalculator.ui.lesson.LessonActivity
import com.qualalin.gpacalculator.ui.semester.SemesterActivity
import com.qualalin.gpacalculator.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Runs what the main looper has due, as the app does between two taps. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds: background work runs on real threads. */
fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        assertTrue("timed out waiting", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Runs a block off the main thread, as Room asks, and waits for it. */
fun <T> offMain(block: () -> T): T {
    var result: T? = null
    thread { result = block() }.join()
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** The intent the activity started last, or fails. */
fun Activity.started(): Intent = shadowOf(this).nextStartedActivity!!

/**
 * Lifecycle keeps one AndroidViewModelFactory, holding the first Application, in a static field.
 * Each test has an Application of its own, so it drops the old factory before the app starts.
 */
fun forgetEarlierTestsApplication() {
    val field = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
    field.isAccessible = true
    field.set(null, null)
}

/** Starts the app from its launcher activity and follows the splash to the semester list. */
fun launchApp(): SemesterActivity {
    forgetEarlierTestsApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitUntil { splash.isFinishing }
    return Robolectric.buildActivity(SemesterActivity::class.java, splash.started()).setup().get()
}

/** Opens the screen an activity started, as Android would. */
fun <A : Activity> Activity.follow(type: Class<A>): A =
    Robolectric.buildActivity(type, started()).setup().get()

/** Picks an item of the activity's own toolbar menu, as a tap would. */
fun Activity.clickMenu(id: Int) {
    val menu = findViewById<Toolbar>(R.id.toolBar).menu
    assertTrue(menu.findItem(id) != null)
    menu.performIdentifierAction(id, 0)
    idle()
}

/** The items the list adapter holds, in order. */
fun <T> BaseAdapter<T>.items(): List<T> = (0 until itemCount).map { getItemFromPosition(it) }

/** The row view at the position, once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Swipes a row away: ItemTouchHelper hands the row to the callback the screen attached. */
fun RecyclerView.swipe(position: Int) {
    val helper = getItemDecorationAt(0) as ItemTouchHelper
    val field = ItemTouchHelper::class.java.getDeclaredField("mCallback")
    field.isAccessible = true
    row(position)
    val holder = findViewHolderForAdapterPosition(position)!!
    (field.get(helper) as ItemTouchHelper.Callback).onSwiped(holder, ItemTouchHelper.LEFT)
}

/** The texts of a row's text views, in layout order. */
fun View.texts(): List<String> = all<TextView>().map { it.text.toString() }

/** The texts a screen binds into its toolbar, the title and the figures under it. */
fun Toolbar.boundTexts(): List<String> = all<LinearLayout>().first().texts()

/** Every view under this one, itself first, in layout order. */
fun View.tree(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

/** Every view of the type under this one, in layout order. */
inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

/**
 * Starts the app with this semester and its lessons in the database and taps the semester, which
 * opens its lesson screen.
 */
fun openLessons(semester: SemesterEntity, vararg lessons: LessonEntity): LessonActivity {
    val app = launchApp()
    // The list has loaded once, so Room watches the tables the rows below go into.
    waitUntil { app.mBinding.emptyLayout.visibility == View.VISIBLE }
    offMain {
        app.viewModel.db.semesterDao().insertSemester(semester)
        lessons.forEach { app.viewModel.db.lessonDao().insertLesson(it) }
    }
    app.mBinding.rvSemester.row(0).performClick()
    return app.follow(LessonActivity::class.java)
}
