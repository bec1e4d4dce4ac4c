/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid). The real SDK registers the device for push
 * messages with Google Play services and Google's servers, neither of which this host has. This one hands out a
 * token made for this run, so the app's token upload to its own server still happens.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
