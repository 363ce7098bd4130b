package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database: the tree is the JSON file database.json in the local
 * remote folder (stubs.LocalRemote).
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference("").child(path);
    }
}
