/*
 * Receives click and long-click events with an item and an optional type.
 */
package com.qualalin.gpacalculator.base.listener

interface AdapterClickListener {
    fun onClick(item: Any?, type:Int?)
    fun onLongClick(item: Any?, type: Int?)
}
