package com.solvenor.postermaker;

import androidx.work.impl.WorkManagerImpl;

import com.solvenor.postermaker.base.App;

import java.lang.reflect.Field;

/**
 * Test helper: the app as it starts in a new process. Robolectric gives each test a new app but
 * keeps the singletons an earlier test's app made (WorkManager, whose work would run against that
 * app's storage, and the app's own), so they are forgotten first.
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
        Fresh.reset();
        super.onCreate();
    }
}
