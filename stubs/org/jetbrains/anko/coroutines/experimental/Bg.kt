/*
 * Replacement for Anko's coroutine helpers, which are not served: POOL is a background dispatcher
 * of kotlinx-coroutines, and bg runs a block on it and hands back its result as a Deferred.
 */
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

val POOL: CoroutineDispatcher = Dispatchers.IO

fun <T> bg(block: () -> T): Deferred<T> = GlobalScope.async(POOL) { block() }
