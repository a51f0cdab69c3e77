package io.github.prototypez.service;

import com.example.config.model.Girl;

import app.joint.JointManager;

/**
 * Hands a girl that a push command announced (her free flag already set) to the app's data
 * service, which shows her as an incoming call.
 */
public final class GirlCommandHandler {
    private GirlCommandHandler() {
    }

    public static void handleGirl(Girl girl) {
        DataService service = JointManager.get(DataService.class);
        if (service != null) service.onIncomingCall(girl);
    }
}
