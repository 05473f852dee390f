/*
 * Holds one exam for a list row in an observable field that the layout binds to. Each text-change
 * handler writes the parsed value into the held entity in place, then reports SaveExam to the
 * inherited listener on every keystroke. A date tap reports DateSelect instead.
 */
package com.qualalin.gpacalculator.ui.exam.examList

import android.app.Application

import androidx.databinding.ObservableField

import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.db.entities.ExamEntity

class ExamListItemViewModel(app: Application) : BaseViewModel(app) {
    var item: ObservableField<ExamEntity> = ObservableField()

    fun setItem(model: ExamEntity) {
        // Setting only on a change avoids notifying bound views when an equal entity is rebound.
        if (model != item.get()) item.set(model)
    }

    fun sliceOnTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Blank or non-numeric text, such as a lone dot, is saved as 0.0.
        item.get()?.slice = charSequence.toString().toDoubleOrNull() ?: 0.0
        listener.onClick(item.get(), Constants.ClickType.SaveExam)
    }

    fun nameOnTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text is stored as an empty name; if no item is held, the listener still gets null.
        item.get()?.name = charSequence.toString()
        listener.onClick(item.get(), Constants.ClickType.SaveExam)
    }

    fun noteOnTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // For example, "8.5" is saved as 8.5, and "abc" as 0.0.
        item.get()?.note = charSequence.toString().toDoubleOrNull() ?: 0.0
        listener.onClick(item.get(), Constants.ClickType.SaveExam)
    }
    fun onDateClick() {
        listener.onClick(item.get(), Constants.ClickType.DateSelect)
    }
}
