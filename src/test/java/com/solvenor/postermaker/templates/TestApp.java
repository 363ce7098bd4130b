package com.solvenor.postermaker.templates;

import androidx.work.impl.WorkManagerImpl;

import com.solvenor.postermaker.base.App;

import java.lang.reflect.Field;

/**
 * Test helper: the app with WorkManager forgotten first, since Robolectric keeps the instance that
 * an earlier test's app made and its work would run against that app's storage.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
