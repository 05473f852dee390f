/*
 * Lets DiffUtil compare two lists by element equality alone. Because equals decides both identity
 * and contents, an edited element counts as one removal plus one insertion.
 */
package com.qualalin.gpacalculator.base

import androidx.recyclerview.widget.DiffUtil

open class BaseDiffCallback<T>(val oldList: List<T>, val newList: List<T>) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

}
