/*
 * Gives RecyclerView list adapters one row shape. Each row holds a data binding, which subclasses
 * build in createBinding and fill in bindItem, while ListAdapter with the given DiffUtil callback
 * manages the list.
 */
package com.qualalin.gpacalculator.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A ListAdapter whose rows are data bindings: subclasses make the binding and hand it its item.
 */
abstract class BaseAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    abstract fun bindItem(binding: ViewDataBinding, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        bindItem(holder.binding, position)
        // The bound values are applied now instead of on a later frame, so the row is drawn with
        // its new item rather than a stale one.
        holder.binding.executePendingBindings()
    }

    fun getItemFromPosition(position: Int): T = getItem(position)
}
