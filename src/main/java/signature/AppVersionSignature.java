/*
 * Derives a signature from the app's versionCode and caches one per package name in a process-wide
 * concurrent map. getVersionSignature first checks the cache. On a miss, getPackageInfo and
 * getVersionString produce a version string, which is wrapped in an ObjectKey. clearCache empties
 * the map, so the next lookup builds a new signature.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * Creates signatures based on the application version.
 */
public final class AppVersionSignature {
    public static final String TAG = "AppVersionSignature";
    /**
     * Keyed by package name; entries live for the whole process unless clearCache is called.
     */
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for basic package info only. On NameNotFoundException the error is
            // logged and null is returned.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
        }
        return packageInfo;
    }

    public static String getVersionString(PackageInfo info) {
        // For example, versionCode 42 gives "42". With no package info, a random UUID is used
        // instead, so the signature matches nothing built in an earlier process; within one
        // process the cache keeps it stable.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * Returns the cached signature for the application version of the given context.
     *
     * @param context A context.
     */
    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createVersionSignature(context);
            // putIfAbsent settles a race between threads: if another thread stored a signature
            // first, that one is returned, so all callers share a single instance.
            Key alreadyCachedCacheKey = signatureCache.putIfAbsent(packageName, result);
            if (alreadyCachedCacheKey != null) {
                result = alreadyCachedCacheKey;
            }
        }
        return result;
    }

    public static Key createVersionSignature(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }

    public static void clearCache() {
        signatureCache.clear();
    }
}
