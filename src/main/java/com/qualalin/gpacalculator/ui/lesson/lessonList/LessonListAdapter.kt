/*
 * Binds LessonItem rows of a RecyclerView list. Each row created gets its own
 * LessonListItemViewModel, wired to the one shared click listener, and each bind hands that row's
 * item to the view model. The companion diff callback decides which rows are the same lesson,
 * whether their contents changed, and what payload goes with a change.
 */
package com.qualalin.gpacalculator.ui.lesson.lessonList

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
import com.qualalin.gpacalculator.databinding.ItemLessonListBinding
import com.qualalin.gpacalculator.model.LessonItem
import com.qualalin.gpacalculator.ui.lesson.LessonActivity

class LessonListAdapter(private val listener: AdapterClickListener) : BaseAdapter<LessonItem>(diffCallback) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // The parent's context must be a LessonActivity, or the cast throws. Only its application
        // context reaches the view model.
        val viewModel = LessonListItemViewModel((parent.context as LessonActivity).applicationContext as Application)
        val binding: ItemLessonListBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_lesson_list, parent, false)
        binding.viewModel = viewModel
        // The listener is passed in right after creation, so it is in place before any bind can
        // trigger a handler.
        binding.viewModel?.initListener(listener)
        return binding

    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemLessonListBinding).viewModel?.setModel(getItem(position))
    }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<LessonItem>() {
            override fun areItemsTheSame(oldItem: LessonItem, newItem: LessonItem): Boolean {
                // Rows match by lesson id, so two items whose lessons are both null count as the
                // same row.
                return oldItem.lesson?.id == newItem.lesson?.id
            }

            override fun areContentsTheSame(oldItem: LessonItem, newItem: LessonItem): Boolean {
                return oldItem == newItem
            }

            // A Bundle is always returned. It is empty when the items are equal; otherwise it
            // holds the new item under "newItem".
            override fun getChangePayload(oldItem: LessonItem, newItem: LessonItem): Any? {

                val diff = Bundle()

                if (newItem != oldItem) {
                    diff.putParcelable("newItem", newItem)
                }

                return diff
            }
        }
    }
}
