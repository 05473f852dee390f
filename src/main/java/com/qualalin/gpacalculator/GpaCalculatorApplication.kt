/*
 * Sets up app-wide crash reporting and the dependency graph. onCreate registers Crashlytics
 * through Fabric. component builds the Dagger ApplicationComponent from the application, database
 * and repository modules on first access, then reuses that one instance.
 */
package com.qualalin.gpacalculator

import android.app.Application

import com.crashlytics.android.Crashlytics
import com.qualalin.gpacalculator.di.component.ApplicationComponent
import com.qualalin.gpacalculator.di.component.DaggerApplicationComponent
import com.qualalin.gpacalculator.di.module.ApplicationModule
import com.qualalin.gpacalculator.di.module.DatabaseModule
import com.qualalin.gpacalculator.di.module.RepoModule

import io.fabric.sdk.android.Fabric

class GpaCalculatorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
    }

    val component: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this@GpaCalculatorApplication))
            .databaseModule(DatabaseModule())
            .repoModule(RepoModule())
            .build()
    }
}
