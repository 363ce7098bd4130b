package products

/** The store products the app sells: the weekly and yearly plans, the yearly discount and the test screen's weekly plan. */
object BillingProductIds {
    @JvmStatic
    fun getInAppIds(): MutableList<String> = mutableListOf()

    @JvmStatic
    fun getSubscriptionIds(): MutableList<String> =
        mutableListOf("premium_weekly_14", "premium_yearly_39", "pro_yearly_discount", "premium_weekly_9")
}
