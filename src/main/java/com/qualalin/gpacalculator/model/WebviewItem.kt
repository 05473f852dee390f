/*
 * Holds a page title and URL as nullable strings and passes them between Android components as a
 * Parcelable.
 */
package com.qualalin.gpacalculator.model

import android.os.Parcel
import android.os.Parcelable

data class WebviewItem(var title: String? = "", var url: String? = "") : Parcelable {
    /**
     * Reads title and then url, the same order writeToParcel writes them, and either may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebviewItem> {
        override fun createFromParcel(parcel: Parcel): WebviewItem {
            return WebviewItem(parcel)
        }

        override fun newArray(size: Int): Array<WebviewItem?> {
            return arrayOfNulls(size)
        }
    }
}
