/*
 * Shows semester items in a list through BaseAdapter, which diffs old and new lists with the
 * callback below. Each created row gets its own SemesterListItemViewModel wired to the shared
 * click listener. Binding a position only swaps the item that view model holds, so reused rows
 * keep their view model.
 */
package com.qualalin.gpacalculator.ui.semester.semesterList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.qualalin.gpacalculator.GpaCalculatorApplication
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseAdapter
import com.qualalin.gpacalculator.base.listener.AdapterClickListener
import com.qualalin.gpacalculator.databinding.ItemSemesterListBinding
import com.qualalin.gpacalculator.model.SemesterItem

class SemesterListAdapter(private val listener: AdapterClickListener) :
    BaseAdapter<SemesterItem>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SemesterItem>() {

            override fun areItemsTheSame(oldItem: SemesterItem, newItem: SemesterItem): Boolean {
                // Rows count as the same item when their semesters share an id; two items with a
                // null semester also match, since null equals null.
                return oldItem.semester?.id == newItem.semester?.id
            }

            override fun areContentsTheSame(oldItem: SemesterItem, newItem: SemesterItem): Boolean {
                // Uses SemesterItem's equals to decide whether a matched row must be rebound.
                return oldItem == newItem
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemSemesterListBinding>(inflater, R.layout.item_semester_list, parent, false)
        binding.apply {
            viewModel = SemesterListItemViewModel(parent.context.applicationContext as GpaCalculatorApplication)
            viewModel?.initListener(listener)
        }
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemSemesterListBinding).viewModel?.setModel(getItem(position))
    }

}
