/*
 * Shows each LetterNote in the closed spinner as its name inside the spinner_custom layout. It
 * reuses a recycled row when one is passed in and inflates a new one otherwise.
 */
package com.qualalin.gpacalculator.ui.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.model.LetterNote

open class SpinnerAdapter
    (context: Context, var resource: Int, textViewRes: Int, var list: ArrayList<LetterNote>) :
    ArrayAdapter<LetterNote>(context, resource, textViewRes, list) {
    var vi: LayoutInflater

    init {
        vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_custom, parent,false)


        // The position indexes list directly, so it must be within the list's bounds.
        val note = list[position]
        // If the row has no tv_custom_spinner view, the lookup gives null and the text is left
        // unset.
        val name: TextView? = convertView?.findViewById(R.id.tv_custom_spinner)
        name?.text = note.name
        return convertView
    }
}
