/*
 * Listens to the Firebase Realtime Database path .info/connected to keep the connected flag
 * current, and calls onFirebaseConnectChange on every update so subclasses can react. The listener
 * is registered before super.onCreate, so it is in place before the parent classes run their
 * setup. It also overrides the network check with a ConnectivityManager test.
 */
package com.solvenor.postermaker.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFirebaseActivity extends BaseRewardedActivity {

    public static final String CLASS_NAME = "com.solvenor.postermaker.base.BaseFirebaseActivity";


    /**
     * Starts as true, so isConnected reports connected until the listener's first callback
     * arrives.
     */
    public boolean connected = true;
    public DatabaseReference connectedRef;
    /** Removed at destroy, so it neither keeps this activity nor outlives it. */
    public ValueEventListener connectedListener;

    @Override
    public void onBillingConnected() {

    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected here.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public boolean isConnected() {
        return connected;
    }

    public void onFirebaseConnectChange(boolean connected) {
        new StringBuilder().append("onFirebaseConnectChange: ").append(connected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        connectedListener = connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled listener is treated as a lost connection.
                connected = false;
                onFirebaseConnectChange(connected);
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                connected = snapshot.getValue(Boolean.class);
                onFirebaseConnectChange(connected);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        connectedRef.removeEventListener(connectedListener);
        super.onDestroy();
    }
}
