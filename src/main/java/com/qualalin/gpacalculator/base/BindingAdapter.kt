/*
 * Data-binding adapters that let layouts show any value as text, open a URL in a WebView, and fill
 * spinners. Each function is static so generated binding code can call it whenever its attributes
 * change. The spinner adapters build a new adapter on every call and then select the bound item.
 */
package com.qualalin.gpacalculator.base

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.model.LetterNote

import kotlin.jvm.JvmStatic

object BindingAdapter {

    @androidx.databinding.BindingAdapter("app:setNonStringTextview")
    @JvmStatic
    fun setNonStringToTextview(textView: TextView, value: Any?) {
        // A null value becomes the text "null", since toString is called on a nullable receiver.
        textView.text = value.toString()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    @androidx.databinding.BindingAdapter("app:setUrlToWebview")
    @JvmStatic
    fun setUrlToWebview(webView: WebView, url: String) {
        webView.settings.setSupportZoom(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowFileAccess = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        // The client is attached after loadUrl. It handles later link clicks, which then keep
        // loading inside this same WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Each override acts only on its own API range, so a link is loaded once: this
                // form from Lollipop on, the url form below it. Returning true after loadUrl keeps
                // the WebView from loading the link a second time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webView != null) {
                    webView.loadUrl(request?.url!!.toString())
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, request)
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && webView != null) {
                    webView.loadUrl(url!!.toString())
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    @androidx.databinding.BindingAdapter(value = ["spinnerList", "selectedItem"], requireAll = false)
    @JvmStatic
    fun setSpinnerAdapterList(
        spinner: AppCompatSpinner,
        spinnerList: ArrayList<LetterNote>,
        selectedItem: String
    ) {
        // The first entry is renamed in place, so the caller's list itself changes. On an empty
        // list, spinnerList[0] throws IndexOutOfBoundsException.
        if (spinnerList[0].name.equals("First")) {
            spinnerList[0].name = spinner.context.resources.getString(R.string.first_time)
        }
        val adapter =
            ArrayAdapter<LetterNote>(spinner.context, android.R.layout.simple_spinner_item, spinnerList)
        adapter.setDropDownViewResource(R.layout.spinner_custom)
        spinner.adapter = adapter

        // An empty or "First" selection picks position 0, the entry renamed above. Otherwise
        // indexOf searches for a LetterNote built from the name and 0.0, so whether it matches
        // depends on how LetterNote defines equality.
        if (selectedItem.isEmpty() || selectedItem == "First") spinner.setSelection(0)
        else spinner.setSelection(spinnerList.indexOf(LetterNote(selectedItem, 0.0)))
    }

    @androidx.databinding.BindingAdapter(value = ["creditSpinnerList", "creditSelectedItem"], requireAll = false)
    @JvmStatic
    fun setCreditSpinnerList(
        spinner: AppCompatSpinner,
        spinnerList: ArrayList<Double>,
        selectedItem: Double
    ) {
        // Unlike the letter spinner, no drop-down layout is set. The selection is the position of
        // the first element equal to selectedItem; for example, 3.0 in [2.0, 3.0, 4.0] selects
        // position 1.
        spinner.adapter =
            ArrayAdapter<Double>(spinner.context, android.R.layout.simple_spinner_item, spinnerList)
        spinner.setSelection(spinnerList.indexOf(selectedItem))
    }
}
