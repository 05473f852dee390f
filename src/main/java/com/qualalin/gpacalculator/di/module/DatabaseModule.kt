/*
 * Provides one Room AppDatabase, stored under the name gpa-db and built from the graph's Context.
 */
package com.qualalin.gpacalculator.di.module

import android.content.Context
import androidx.room.Room
import com.qualalin.gpacalculator.db.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

  @Provides
  @Singleton
  fun getDatabase(context: Context): AppDatabase {
    // With no matching migration, a schema version change wipes and rebuilds the tables.
    return Room.databaseBuilder(
        context, AppDatabase::class.java, "gpa-db"
    ).fallbackToDestructiveMigration()
        .build()
  }

}
