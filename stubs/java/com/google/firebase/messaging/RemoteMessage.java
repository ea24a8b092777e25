// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a push message built from the Bundle the message
// arrives in. a is that Bundle; b is its data map, which the receiving code builds on first read (null until then).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Map;

public final class RemoteMessage {
    public Bundle a;
    public Map<String, String> b;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }
}
