/*
 * Holds the item to display in an observable field, so the data-bound layout refreshes when
 * WebviewActivity sets it.
 */
package com.qualalin.gpacalculator.ui.webview

import android.app.Application

import androidx.databinding.ObservableField

import com.qualalin.gpacalculator.base.BaseViewModel
import com.qualalin.gpacalculator.model.WebviewItem

class WebviewActivityViewModel(app: Application) : BaseViewModel(app) {
    var webViewItem = ObservableField<WebviewItem>()
}
