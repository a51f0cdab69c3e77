package io.github.prototypez.service;

import java.io.Serializable;

/**
 * The app's own data-callback service, looked up through app.joint.JointManager
 * (implemented by com.example.other.ModelDispatcher).
 * onPollResult: a poll result (AnimationModel1), onNewMessage: one new message (MsgList.ItemList),
 * onIncomingCall: an incoming call (Girl), report: an event to report.
 */
public interface DataService {
    void onPollResult(Serializable data);

    void onNewMessage(Serializable data);

    void onIncomingCall(Serializable data);

    void report(int code, long value, String detail);
}
