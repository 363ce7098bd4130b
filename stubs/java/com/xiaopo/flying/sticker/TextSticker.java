/*
 * Holds a text sticker's settings and turns them into a StaticLayout: most setters only store
 * values, and resizeText() copies colour, alpha and shadow onto the text paint, then lays the text
 * out at the width of its widest line, at least 1 pixel. getWidth() and getHeight() read that
 * layout plus 16 pixels of padding on each side. drawContent() paints an optional colour or tiled
 * texture background over that area, then draws the layout inset by the padding. The constructor
 * and clone() both call resizeText(), so a layout exists before any size or draw call.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Replacement for the library's text sticker: a text laid out with StaticLayout in its typeface,
 * colour, alpha, alignment and shadow, over an optional colour or texture background. resizeText()
 * lays it out again after a change.
 */
public class TextSticker extends Sticker {
    /** What is drawn behind the text. */
    public enum BackgroundType {
        NONE, COLOR, TEXTURE
    }

    private static final int PADDING = 16;
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private int textStyle;
    private int fontIndex = -1;
    private String fontName = "";
    private int shadowColor = Color.BLACK;
    private int shadowRadius;
    private BackgroundType backgroundType = BackgroundType.NONE;
    private int backgroundColor = Color.WHITE;
    private int backgroundAlpha = 255;
    private Bitmap backgroundTexture;

    public TextSticker(Context context) {
        textPaint.setTextSize(64 * context.getResources().getDisplayMetrics().density / 2f);
        resizeText();
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTextAlign(String alignment) {
        return setTextAlign(Layout.Alignment.valueOf(alignment));
    }

    public Layout.Alignment getTextAlign() {
        return alignment;
    }

    public TextSticker setTextColor(int color) {
        textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextSticker setTextSize(float size) {
        textPaint.setTextSize(size);
        return this;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /** The text style flags; kept and returned as given. */
    public TextSticker setTextStyle(int style) {
        textStyle = style;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /** The typeface and its index in the font list. */
    public TextSticker setTypeface(Typeface typeface, int fontIndex) {
        this.fontIndex = fontIndex;
        return setTypeface(typeface);
    }

    public int getFontIndex() {
        return fontIndex;
    }

    public TextSticker setFontName(String fontName) {
        this.fontName = fontName == null ? "" : fontName;
        return this;
    }

    public String getFontName() {
        return fontName;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public TextSticker setShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public TextSticker setShadowRadius(int radius) {
        shadowRadius = radius;
        return this;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public TextSticker setBackgroundType(BackgroundType type) {
        backgroundType = type;
        return this;
    }

    public BackgroundType getBackgroundType() {
        return backgroundType;
    }

    public TextSticker setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public TextSticker setBackgroundAlpha(int alpha) {
        backgroundAlpha = alpha;
        return this;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public TextSticker setBackgroundTexture(Bitmap texture) {
        backgroundTexture = texture;
        return this;
    }

    public Bitmap getBackgroundTexture() {
        return backgroundTexture;
    }

    /** Lays the text out again with the current settings. */
    public TextSticker resizeText() {
        textPaint.setColor(textColor);
        textPaint.setAlpha(textAlpha);
        if (shadowRadius > 0) {
            textPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        } else {
            textPaint.clearShadowLayer();
        }
        int width = 1;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).build();
        return this;
    }

    @Override
    public Drawable getDrawable() {
        // This stub gives null, unlike the library, which returns the sticker's background
        // drawable.
        return null;
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * PADDING;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * PADDING;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (backgroundType == BackgroundType.COLOR) {
            backgroundPaint.setShader(null);
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setAlpha(backgroundAlpha);
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        } else if (backgroundType == BackgroundType.TEXTURE && backgroundTexture != null) {
            backgroundPaint.setShader(new BitmapShader(backgroundTexture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            backgroundPaint.setAlpha(backgroundAlpha);
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        }
        canvas.save();
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public TextSticker clone() throws CloneNotSupportedException {
        TextSticker copy = (TextSticker) super.clone();
        copy.textPaint = new TextPaint(textPaint);
        copy.backgroundPaint = new Paint(backgroundPaint);
        copy.resizeText();
        return copy;
    }
}
