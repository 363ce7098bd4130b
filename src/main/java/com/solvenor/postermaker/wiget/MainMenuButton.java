/*
 * Inflates the card's layout directly into this FrameLayout and copies the XML contentDescription
 * attribute into its label; the one-argument constructor delegates with no attributes.
 */
package com.solvenor.postermaker.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.MainMnButtonBinding;

/** A main-menu card: an icon and its label (the view's content description). */
public class MainMenuButton extends FrameLayout {
    public MainMenuButton(Context context) {
        this(context, null);
    }

    public MainMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MainMnButtonBinding binding = MainMnButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Index 0 in getText refers to the single attribute requested here, and recycle must come
        // after that read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.contentDescription});
        binding.textView.setText(a.getText(0));
        a.recycle();
    }
}
