package com.solvenor.postermaker.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Test
    public void blankPosterOpensWithChosenRatio() {
        Intent intent = new Intent().putExtra("poster_ratio", new PosterRatio(16, 9));
        Activity editor = Robolectric.buildActivity(PosterDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PosterContainterView poster = editor.findViewById(R.id.posterView);
        assertEquals(16f / 9f, poster.getPosterRatio().getRatio(), 0.001f);
        StickerView canvas = poster.getStickerView();
        assertEquals(16f / 9f, (float) canvas.getWidth() / canvas.getHeight(), 0.05f);
    }
}
