/*
 * Dagger module that supplies the application object, its application Context and the default
 * SharedPreferences, each scoped as a singleton.
 */
package com.qualalin.gpacalculator.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.qualalin.gpacalculator.GpaCalculatorApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(var app: GpaCalculatorApplication) {

    @Provides
    @Singleton
    fun provideApp() = app

    @Provides
    @Singleton
    fun provideContext(): Context = app.applicationContext

    /**
     * Uses the app's default preferences file, shared by every injection point.
     */
    @Provides
    @Singleton
    fun provideSharedPref(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

}
