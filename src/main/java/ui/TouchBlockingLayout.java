/*
 * ConstraintLayout that claims every touch it receives, so those touches never fall through to
 * views beneath it. The three constructors just forward to the superclass for creation in code and
 * from XML.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TouchBlockingLayout extends ConstraintLayout {
    public TouchBlockingLayout(Context context) {
        super(context);
    }

    public TouchBlockingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchBlockingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Child views still get events first; only touches they leave unconsumed end here.
        return true; // consume every touch event
    }
}
