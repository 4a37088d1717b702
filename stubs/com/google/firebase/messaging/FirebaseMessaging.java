// Stand-in for a library internal that this app never reaches.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public a g;
    public App a_4;

    public void g() {
    }

    public interface App {
        boolean f();
    }

    public static class a {
        public Boolean c;
        public FirebaseMessaging this$0;

        public void a() {
        }
    }
}
