/*
 * Holds a data binding and gives its root view to RecyclerView as the item view.
 */
package com.qualalin.gpacalculator.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : ViewDataBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
