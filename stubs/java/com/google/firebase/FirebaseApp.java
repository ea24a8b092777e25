// Stand-in for Firebase's com.google.firebase.FirebaseApp: the registry of initialised Firebase apps. Google's services
// cannot be reached here and the app gives no Firebase settings, so no app is ever initialised and the list stays empty.
package com.google.firebase;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> INSTANCES = new ArrayList<>();

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (INSTANCES) {
            return new ArrayList<>(INSTANCES);
        }
    }
}
