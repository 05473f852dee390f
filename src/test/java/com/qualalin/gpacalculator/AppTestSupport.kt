package com.qualalin.gpacalculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.qualalin.gpacalculator.ui.semester.SemesterActivity
import com.qualalin.gpacalculator.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** Runs the main looper until the condition holds: background work runs on real threads. */
fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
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

/** Starts the app from its launcher activity and follows the splash to the semester list. */
fun launchApp(): SemesterActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitUntil { splash.isFinishing }
    return Robolectric.buildActivity(SemesterActivity::class.java, splash.started()).setup().get()
}

/** Opens the screen an activity started, as Android would. */
fun <A : Activity> Activity.follow(type: Class<A>): A =
    Robolectric.buildActivity(type, started()).setup().get()
