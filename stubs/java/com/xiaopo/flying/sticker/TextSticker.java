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
 * colour, alpha, alignment and shadow, over an optional colour or texture background. z0() lays it
 * out again after a change.
 */
public class TextSticker extends Sticker {
    /** What is drawn behind the text. */
    public enum b_2 {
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
    private b_2 backgroundType = b_2.NONE;
    private int backgroundColor = Color.WHITE;
    private int backgroundAlpha = 255;
    private Bitmap backgroundTexture;

    public TextSticker(Context context) {
        textPaint.setTextSize(64 * context.getResources().getDisplayMetrics().density / 2f);
        z0();
    }

    public TextSticker M0(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String q0() {
        return text;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker O0(String alignment) {
        return setTextAlign(Layout.Alignment.valueOf(alignment));
    }

    public Layout.Alignment r0() {
        return alignment;
    }

    public TextSticker P0(int color) {
        textColor = color;
        return this;
    }

    public int s0() {
        return textColor;
    }

    public TextSticker Q0(float size) {
        textPaint.setTextSize(size);
        return this;
    }

    public float u0() {
        return textPaint.getTextSize();
    }

    /** The text style flags; kept and returned as given. */
    public TextSticker R0(int style) {
        textStyle = style;
        return this;
    }

    public TextSticker S0(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        return S0(typeface);
    }

    /** The typeface and its index in the font list. */
    public TextSticker T0(Typeface typeface, int fontIndex) {
        this.fontIndex = fontIndex;
        return S0(typeface);
    }

    public int v0() {
        return fontIndex;
    }

    public TextSticker U0(String fontName) {
        this.fontName = fontName == null ? "" : fontName;
        return this;
    }

    public String w0() {
        return fontName;
    }

    @Override
    public TextSticker Q(int alpha) {
        textAlpha = alpha;
        return this;
    }

    public int g0() {
        return textAlpha;
    }

    public TextSticker K0(int color) {
        shadowColor = color;
        return this;
    }

    public int o0() {
        return shadowColor;
    }

    public TextSticker L0(int radius) {
        shadowRadius = radius;
        return this;
    }

    public int p0() {
        return shadowRadius;
    }

    public TextSticker E0(b_2 type) {
        backgroundType = type;
        return this;
    }

    public b_2 k0() {
        return backgroundType;
    }

    public TextSticker D0(int color) {
        backgroundColor = color;
        return this;
    }

    public int j0() {
        return backgroundColor;
    }

    public TextSticker B0(int alpha) {
        backgroundAlpha = alpha;
        return this;
    }

    public int h0() {
        return backgroundAlpha;
    }

    public TextSticker C0(Bitmap texture) {
        backgroundTexture = texture;
        return this;
    }

    public Bitmap i0() {
        return backgroundTexture;
    }

    /** Lays the text out again with the current settings. */
    public TextSticker z0() {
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
    public Drawable s() {
        return null;
    }

    @Override
    public int G() {
        return layout.getWidth() + 2 * PADDING;
    }

    @Override
    public int t() {
        return layout.getHeight() + 2 * PADDING;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (backgroundType == b_2.COLOR) {
            backgroundPaint.setShader(null);
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setAlpha(backgroundAlpha);
            canvas.drawRect(0, 0, G(), t(), backgroundPaint);
        } else if (backgroundType == b_2.TEXTURE && backgroundTexture != null) {
            backgroundPaint.setShader(new BitmapShader(backgroundTexture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            backgroundPaint.setAlpha(backgroundAlpha);
            canvas.drawRect(0, 0, G(), t(), backgroundPaint);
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
        copy.z0();
        return copy;
    }
}
