/*
 * Lazily created singleton holding a Context and a LoadListener slot; the Context from the first
 * getInstance call is kept, and contexts passed on later calls are ignored.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;

public class LoaderManager {
    public static LoaderManager instance;
    public Context context;
    public LoadListener listener;

    public LoaderManager(Context context) {
        this.context = context;
    }

    public static LoaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoaderManager(context);
        }
        return instance;
    }

    public interface LoadListener {
        void onError(int code, Throwable error);
        void onFinish();
        void onSuccess();
    }
}
