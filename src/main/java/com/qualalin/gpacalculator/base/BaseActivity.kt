/*
 * Gives activities a shared setup: a data-binding layout, a view model of the class passed to the
 * constructor, and empty click callbacks. onCreate hands the view model to initViewModel before
 * super.onCreate and calls onInject after it. The layout is only inflated when mBinding is first
 * read.
 */
package com.qualalin.gpacalculator.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.qualalin.gpacalculator.base.listener.AdapterClickListener

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding>(private val mViewModelClass: Class<VM>) :
    AppCompatActivity(), AdapterClickListener {

    val mBinding by lazy { DataBindingUtil.setContentView<DB>(this, getLayoutRes()) }
    val viewModel by lazy { ViewModelProviders.of(this).get(mViewModelClass) }

    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun initViewModel(viewModel: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel(viewModel)
        super.onCreate(savedInstanceState)
        onInject()
    }

    open fun onInject() {}
    override fun onClick(item: Any?, type: Int?) {}
    override fun onLongClick(item: Any?, type: Int?) {}
}
