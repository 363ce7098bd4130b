/*
 * Builds its row from a layout binding and fills the icon and label from the android:src and
 * android:contentDescription attributes in the XML. It dims both while not selected.
 */
package com.solvenor.postermaker.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.ViewItemToolBinding;

/** One entry of the editor's tool bar: an icon over its label; selected while its tool is open. */
public class ItemToolView extends LinearLayout {
    private final ViewItemToolBinding binding;

    public ItemToolView(Context context) {
        this(context, null);
    }

    public ItemToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row is inflated without a parent and added by hand, so it fills the width and wraps
        // its height.
        binding = ViewItemToolBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.contentDescription});
        binding.img.setImageDrawable(a.getDrawable(0));
        binding.tv.setText(a.getText(1));
        // Recycled once both values are read; the TypedArray must not be used after this.
        a.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.tv.setAlpha(selected ? 1f : 0.6f);
        binding.img.setAlpha(selected ? 1f : 0.6f);
    }
}
