package com.google.firebase.appcheck;

/** Plain stand-in for an App Check provider factory. */
public interface AppCheckProviderFactory {
}
