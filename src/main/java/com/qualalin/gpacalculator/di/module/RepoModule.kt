/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.qualalin.gpacalculator.di.module

import dagger.Module

@Module
class RepoModule {
}
