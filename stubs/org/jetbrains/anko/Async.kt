/*
 * Replacement for the one Anko call the app makes here, which is not served: doAsync runs the task
 * on a background thread, handing it on to kotlinx-coroutines.
 */
package org.jetbrains.anko

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.coroutines.experimental.POOL

fun <T> T.doAsync(task: () -> Unit): Job = GlobalScope.launch(POOL) { task() }
