package com.solvenor.postermaker.utils;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import androidx.annotation.NonNull;

/**
 * Keeps the art.json text in AppPreferences in step with the version number stored at
 * banner_maker/data_version.
 */
public class BannerDataSync {

    public static final String TAG = "BannerDataSync";

    public static void syncBanners(Context ctx, BannerSyncCallback cb) {
        syncDatabase(ctx, cb);
    }

    public static void syncDatabase(Context ctx, BannerSyncCallback cb) {
        // 4) Tải art.json (chỉ cập nhật file, không tải art images)
        fetchArtJson(ctx, cb);
    }

    /**
     * getBytes fails when the file exceeds the 1 MB limit, and that failure reaches the callback
     * as onFailed.
     */
    public static void fetchArtJson(Context ctx, BannerSyncCallback cb) {
        FirebaseStorage.getInstance().getReference()
                .child("banner_maker").child("json_database").child("art").child("art.json")
                .getBytes(1024 * 1024)   // Lấy art.json (giới hạn 1MB)
                .addOnSuccessListener(bytes -> onArtJsonLoaded(ctx, cb, bytes))
                .addOnFailureListener(e -> onArtJsonFailed(cb, e));
    }

    /**
     * Stores the whole downloaded text in preferences. A successful fetch is reported as
     * onUpToDate because no separate "updated" callback exists.
     */
    public static void onArtJsonLoaded(Context ctx, BannerSyncCallback cb, byte[] bytes) {
        String json = new String(bytes);

        AppPreferences.getInstance(ctx).setArtJson(json);
        if (cb != null) {
            cb.onUpToDate();
        }

    }

    public static void onArtJsonFailed(BannerSyncCallback cb, Exception e) {
        if (cb != null) {
            cb.onFailed();
        }
    }

    /**
     * When there is no network, this reports onFailed without querying the database. A server
     * version greater than the saved one starts a sync; an equal or lower one reports onUpToDate.
     */
    public static void checkDataVersion(final Context context, final BannerSyncCallback callback) {
        // 1) Kiểm tra kết nối mạng
        if        (!ArtDownloader.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        // 2) Lấy phiên bản local
        AppPreferences prefs
                = AppPreferences.getInstance(context);
        final int savedVer = prefs.getFirebaseDataVersion();

        // 3) Truy vấn Realtime Database: "data_version"
        DatabaseReference dbRef
                = FirebaseDatabase.getInstance()
                .getReference()
                .child("banner_maker")
                .child("data_version");

        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int serverVer = snapshot.getValue(Integer.class);
                if (serverVer > savedVer) {
                    // 5) Có dữ liệu mới
                    // 6) The new version is saved once art.json has been stored.
                    syncBanners(context, saveVersionOnSuccess(context, serverVer, callback));
                } else {
                    // 7) Không có gì mới
                    callback.onUpToDate();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // If the version cannot be read, art.json is fetched anyway rather than assumed
                // current.
                syncBanners(context, callback);
            }
        });
    }

    /**
     * Same flow as checkDataVersion, but startNotify fires before every sync, including the
     * cancelled-read path. It does not fire when offline or already up to date.
     */
    public static void checkDataVersionAndNotify(final Context context, final UpdateStartCallback startNotify,final BannerSyncCallback callback) {
        // 1) Kiểm tra kết nối mạng
        if (!ArtDownloader.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        // 2) Lấy phiên bản local
        AppPreferences prefs
                = AppPreferences.getInstance(context);
        final int savedVer = prefs.getFirebaseDataVersion();

        // 3) Truy vấn Realtime Database: "data_version"
        DatabaseReference dbRef
                = FirebaseDatabase.getInstance()
                .getReference()
                .child("banner_maker")
                .child("data_version");

        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int serverVer = snapshot.getValue(Integer.class);
                if (serverVer > savedVer) {
                    // 5) Có dữ liệu mới
                    startNotify.onUpdateStarted();
                    // 4) Đồng bộ ngay
                    // 6) The new version is saved once art.json has been stored.
                    syncBanners(context, saveVersionOnSuccess(context, serverVer, callback));
                } else {
                    // 7) Không có gì mới
                    callback.onUpToDate();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                startNotify.onUpdateStarted();
                syncBanners(context, callback);

            }
        });
    }

    /**
     * Passes the sync result on to callback, saving serverVer first when art.json was stored, so a
     * failed fetch is tried again on the next check.
     */
    public static BannerSyncCallback saveVersionOnSuccess(Context context, int serverVer, BannerSyncCallback callback) {
        return new BannerSyncCallback() {
            @Override
            public void onUpToDate() {
                AppPreferences.getInstance(context).setFirebaseDataVersion(serverVer);
                if (callback != null) {
                    callback.onUpToDate();
                }
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        };
    }

    /** Listener callback cho sync */
    public interface BannerSyncCallback {
        /** Đã có file mới nhất */
        void onUpToDate();
        /** Fail tải */

        void onFailed();
    }

    public interface UpdateStartCallback {

        void onUpdateStarted();
    }

}
