package com.solvenor.postermaker;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout the app ships inflates with the app theme. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsTest {
    private final String name;

    public LayoutsTest(String name) {
        this.name = name;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> names = new ArrayList<>();
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        for (String file : files) {
            names.add(new Object[] {file.substring(0, file.length() - ".xml".length())});
        }
        return names;
    }

    @Test
    public void inflatesWithTheAppTheme() throws ReflectiveOperationException {
        int id = R.layout.class.getField(name).getInt(null);
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertNotNull(LayoutInflater.from(themed).inflate(id, new FrameLayout(themed), false));
    }
}
