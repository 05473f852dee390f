/*
 * Plays a short fade on the splash view. After about half a second on a background thread, it
 * opens the semester screen and finishes itself, so the splash screen does not stay in the back
 * stack. The animation and the timer both start in onCreate, so the 200 ms fade ends before the
 * switch.
 */
package com.qualalin.gpacalculator.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.ui.semester.SemesterActivity

class SplashActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initAnim()
        startThread()
    }

    /**
     * Initializes the animations for splash
     */
    private fun initAnim() {
        // Opacity goes from 0.8 to 1.0 once; with repeatCount 0 the reverse mode never plays.
        val animation = AlphaAnimation(0.8f, 1.0f)
        animation.duration = 200
        animation.repeatCount = 0
        animation.repeatMode = AlphaAnimation.REVERSE
        findViewById<RelativeLayout>(R.id.splashImg).startAnimation(animation)
    }

    /**
     * Creates a thread that waits briefly, then opens the semester screen
     */
    private fun startThread() {
        val thread = Thread(object : Runnable {
            override fun run() {
                try {
                    Thread.sleep(500)
                } catch (ex: InterruptedException) {
                    Log.e("" + ex, "")
                }

                // The sleep runs off the main thread, so startActivity and finish are posted back
                // to it. If the sleep is interrupted, the error is logged and the switch still
                // happens.
                runOnUiThread {
                    val splashScreenIntent = Intent(this@SplashActivity, SemesterActivity::class.java)
                    splashScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(splashScreenIntent)
                    finish()
                }
            }
        })
        thread.start()
    }
}
