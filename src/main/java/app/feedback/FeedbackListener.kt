package app.feedback

/** A parent of RatingOptionsFragment that wants to hear which face was tapped. */
interface FeedbackListener {
    fun onBadClick()
    fun onGoodClick()
    fun onExcellentClick()
}
