package io.github.prototypez.service;

import com.example.config.model.Girl;

import app.joint.JointManager;
import io.github.prototypez.service.d.a;

/**
 * Hands a girl that a push command announced (her free flag already set) to the app's data
 * service, which shows her as an incoming call.
 */
public final class GirlCommandHandler {
    private GirlCommandHandler() {
    }

    public static void handleGirl(Girl girl) {
        a service = JointManager.get(a.class);
        if (service != null) service.c(girl);
    }
}
