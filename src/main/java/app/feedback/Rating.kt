package app.feedback

/** The three answers to "do you like it?", as passed to ResultFragment. */
enum class Rating(val value: Int) {
    BAD(1),
    GOOD(2),
    EXCELLENT(3);

    companion object {
        fun of(value: Int): Rating = entries.firstOrNull { it.value == value } ?: GOOD
    }
}
