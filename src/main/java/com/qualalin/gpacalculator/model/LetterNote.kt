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
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
