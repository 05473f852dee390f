package com.qualalin.gpacalculator.model

data class LetterNote(var name: String, val value:Double) {
    override fun toString(): String {
        return name
    }

    /**
     * Equality compares name only; value is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return name== (other as LetterNote).name
    }

    override fun hashCode(): Int {
        // Name only, as in equals, so equal notes hash alike.
        return name.hashCode()
    }
}
