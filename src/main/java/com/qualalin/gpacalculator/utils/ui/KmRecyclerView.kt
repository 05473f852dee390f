/*
 * Keeps the empty view in step with the adapter. An observer on whichever adapter is set calls
 * updateEmptyView when the count changes, and setEmptyView and setLoadingFinished call it too, so
 * the three inputs may arrive in any order.
 */
package com.qualalin.gpacalculator.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows its empty view once loading has finished and the adapter holds no
 * items, and hides it otherwise.
 */
class KmRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var emptyView: View? = null
    /**
     * This stays false until a caller reports that loading is done, so a list that is empty only
     * because data hasn't arrived shows no empty view.
     */
    private var loadingFinished = false

    /**
     * Only the notifications that can change the item count are handled. Range changes and moves
     * leave the count as it was.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaching from the outgoing adapter first stops its later changes from touching this
        // view's empty state.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        updateEmptyView()
    }

    fun setLoadingFinished(finished: Boolean) {
        loadingFinished = finished
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // A missing adapter counts as zero items. For example, finished loading with an itemCount
        // of 0 shows the view, while one item, or loading still running, sets it to GONE.
        val empty = loadingFinished && (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
