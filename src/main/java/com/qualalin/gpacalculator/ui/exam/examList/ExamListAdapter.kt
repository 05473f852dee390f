/*
 * Shows a list of ExamEntity rows using the item_exam_list layout, with each row driven by its own
 * ExamListItemViewModel. createBinding builds that view model once per inflated row and hands it
 * the shared click listener. bindItem then only swaps in the entity at the given position, so
 * recycled rows reuse their view model. The companion diff callback matches rows by id and
 * compares their contents by equality.
 */
package com.qualalin.gpacalculator.ui.exam.examList

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseAdapter
import com.qualalin.gpacalculator.base.listener.AdapterClickListener
import com.qualalin.gpacalculator.databinding.ItemExamListBinding
import com.qualalin.gpacalculator.db.entities.ExamEntity
import com.qualalin.gpacalculator.ui.exam.ExamActivity

class ExamListAdapter(private val listener: AdapterClickListener) : BaseAdapter<ExamEntity>(diffCallback) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // The parent's context must be an ExamActivity; its application context is what the row's
        // view model is built with.
        val viewModel = ExamListItemViewModel((parent.context as ExamActivity).applicationContext as Application)
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_exam_list, parent, false)
        (binding as ItemExamListBinding).viewModel = viewModel
        // The listener is attached once at creation, so a recycled row keeps it across rebinds.
        binding.viewModel!!.initListener(listener)
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, i: Int) {
        val viewModel = (binding as ItemExamListBinding).viewModel
        // A binding without a view model is left untouched instead of failing.
        if (viewModel != null) {
            val item = getItem(i)
            viewModel.setItem(item)
        }
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<ExamEntity> = object : DiffUtil.ItemCallback<ExamEntity>() {
            override fun areItemsTheSame(oldItem: ExamEntity, newItem: ExamEntity): Boolean {
                // Identity is the id alone, so an edited exam with the same id counts as the same
                // row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ExamEntity, newItem: ExamEntity): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: ExamEntity, newItem: ExamEntity): Any? {
                val bundle = Bundle()
                // An equal pair yields an empty bundle; otherwise the bundle carries the new
                // entity under the key "newItem".
                if (newItem != oldItem) bundle.putParcelable("newItem", newItem)
                return bundle
            }
        }
    }
}
