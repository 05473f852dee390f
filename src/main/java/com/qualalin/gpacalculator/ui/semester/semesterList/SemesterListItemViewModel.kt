/*
 * Holds one semester row's item for data binding and forwards taps to the shared listener, tagged
 * with a click type separating a plain tap from an edit request.
 */
package com.qualalin.gpacalculator.ui.semester.semesterList

import android.app.Application
import androidx.databinding.ObservableField
import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.model.SemesterItem

class SemesterListItemViewModel(app: Application) : BaseViewModel(app) {

    var item = ObservableField<SemesterItem>()

    /**
     * Accepts null, so the listener may receive a null item.
     */
    fun setModel(item: SemesterItem?) = this.item.set(item)

    fun onClick() {
        listener.onClick(item.get(), Constants.ClickType.SemesterItem)
    }

    /**
     * Returning true consumes the long press, so its release does not also fire onClick.
     */
    fun onLongClick(): Boolean {
        listener.onLongClick(item.get(), Constants.ClickType.EditSemesterItem)
        return true
    }
}
