package banner

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import promo.sale.SaleSchedule

/** The gift box of the running sale, shown in the main menu's toolbar; a tap runs onClick. */
class BannerAdView(context: Context, parent: ViewGroup, onClick: () -> Unit) : FrameLayout(context) {
    init {
        val stage = SaleSchedule.findActiveStage(context).first
        if (stage != null) {
            val size = (parent.resources.displayMetrics.density * 40).toInt()
            addView(ImageView(context).apply {
                context.resources.openRawResource(stage.giftBoxResId).use { setImageBitmap(BitmapFactory.decodeStream(it)) }
                contentDescription = stage.name
            }, LayoutParams(size, size))
        }
        setOnClickListener { onClick() }
    }
}
