/*
 * Backs one lesson row. setModel stores the LessonItem and chooses the note and credit lists for
 * the row's spinners. The spinner, text and click handlers then report edits to listener, as
 * SaveLesson for a changed lesson or LessonItemEdit for the whole item. Each handler reads the
 * stored item, so setModel must run first; otherwise the copies are null.
 */
package com.qualalin.gpacalculator.ui.lesson.lessonList

import android.app.Application
import android.view.View
import android.widget.AdapterView

import androidx.databinding.ObservableField

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.model.LessonItem
import com.qualalin.gpacalculator.model.LetterNote

class LessonListItemViewModel(app: Application) :
    BaseViewModel(app) {

    var noteListPresent = ObservableField<ArrayList<LetterNote>>()
    var noteListFirst = ObservableField<ArrayList<LetterNote>>()
    var creditList = ObservableField<ArrayList<Double>>()

    var item = ObservableField<LessonItem>()


    fun setModel(lessonItem: LessonItem) {
        item.set(lessonItem)
        fillSpinnerList()
    }

    /**
     * The note lists are picked by the lesson's noteType. Any other type, or a null lesson, leaves
     * both note lists as they were, while the credit list is set every time.
     */
    private fun fillSpinnerList() {
        if (item.get()?.lesson?.noteType == Constants.CalculateType.AA) {
            noteListPresent.set(Constants.NoteListPresentAA.creditArray)
            noteListFirst.set(Constants.NoteListLastAA.creditArray)
        }
        else if (item.get()?.lesson?.noteType == Constants.CalculateType.A1) {
            noteListPresent.set(Constants.NoteListPresentA1.creditArray)
            noteListFirst.set(Constants.NoteListLastA1.creditArray)
        }
        else if (item.get()?.lesson?.noteType == Constants.CalculateType.Aminus) {
            noteListPresent.set(Constants.NoteListPresentAminus.creditArray)
            noteListFirst.set(Constants.NoteListLastAminus.creditArray)
        }
        creditList.set(Constants.CreditArray.creditArray)
    }

    /**
     * Sends an update only when the picked note differs from the stored one, so picking the
     * current value sends nothing.
     */
    fun onPresentNoteSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val selectedNote = parent.getItemAtPosition(position).toString()
        if (selectedNote != item.get()?.lesson?.note) {
            listener.onClick(
                item.get()?.lesson?.copy(
                    note = selectedNote
                ), Constants.ClickType.SaveLesson
            )
        }
    }

    fun onLastNoteSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The localized first_time label is stored as "First", so the saved value does not depend
        // on the app language. The comparison below uses that stored form.
        var selectedNote = parent.getItemAtPosition(position).toString()
        if (selectedNote == view.context.resources.getString(R.string.first_time))
            selectedNote = "First"
        if (selectedNote != item.get()?.lesson?.firstNote) {
            listener.onClick(
                item.get()?.lesson?.copy(
                    firstNote = selectedNote
                ), Constants.ClickType.SaveLesson
            )
        }
    }


    fun onCreditSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val newCredit = parent.getItemAtPosition(position).toString().toDouble()
        if (newCredit != item.get()?.lesson?.credit) {
            listener.onClick(
                item.get()?.lesson?.copy(
                    credit = newCredit
                ), Constants.ClickType.SaveLesson
            )
        }
    }

    fun nameOnTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Unlike the spinner handlers, this changes the stored lesson in place. It sends
        // SaveLesson on every text change, even when the text is unchanged.
        item.get()?.lesson?.name = charSequence.toString()
        listener.onClick(item.get()?.lesson, Constants.ClickType.SaveLesson)
    }

    fun onDetailClick(v:View){
        // The whole LessonItem is sent here, not only its lesson.
        listener.onClick(item.get(), Constants.ClickType.LessonItemEdit)
    }


}
