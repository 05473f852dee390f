/*
 * Android view model that keeps the click listener passed to initListener.
 */
package com.qualalin.gpacalculator.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.qualalin.gpacalculator.base.listener.AdapterClickListener

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Reading this before initListener runs throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AdapterClickListener

    fun initListener(listener: AdapterClickListener) {
        this.listener = listener
    }
}
