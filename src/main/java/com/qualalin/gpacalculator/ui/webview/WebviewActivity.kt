/*
 * Displays content described by a WebviewItem that arrives as a parcelable intent extra, with a
 * toolbar whose up arrow goes back. onCreate sets up the toolbar, then copies the extra into the
 * view model's observable field, which the data-bound layout reads through mBinding.viewModel.
 */
package com.qualalin.gpacalculator.ui.webview

import android.os.Bundle
import android.view.MenuItem

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.base.BaseActivity
import com.qualalin.gpacalculator.base.Constants
import com.qualalin.gpacalculator.databinding.ActivityWebviewBinding
import com.qualalin.gpacalculator.model.WebviewItem

class WebviewActivity : BaseActivity<WebviewActivityViewModel, ActivityWebviewBinding>(WebviewActivityViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initIntent()
    }

    override fun getLayoutRes(): Int = R.layout.activity_webview

    private fun initToolbar() {
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initIntent() {
        // Because of the safe calls, a missing extra or an unbound view model leaves the field
        // empty and does not throw. The item reaches the screen only after initViewModel has set
        // mBinding.viewModel.
        intent.getParcelableExtra<WebviewItem>(Constants.IntentName.WebviewItem)?.let { webviewItem ->
            mBinding.viewModel?.webViewItem?.set(webviewItem)
        }
    }

    public override fun initViewModel(viewModel: WebviewActivityViewModel) {
        mBinding.viewModel = viewModel
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
