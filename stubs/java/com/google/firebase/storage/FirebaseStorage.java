package com.google.firebase.storage;

/** Stand-in for Firebase Storage: files under storage/ in the local remote folder (stubs.LocalRemote). */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
