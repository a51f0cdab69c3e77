package io.github.prototypez.service.d;

import java.io.Serializable;

/**
 * The app's own data-callback service, looked up through app.joint.JointManager
 * (implemented by com.example.other.ModelDispatcher).
 * a: a poll result (AnimationModel1), b: one new message (MsgList.ItemList),
 * c: an incoming call (Girl), d: an event to report.
 */
public interface a {
    void a(Serializable data);

    void b(Serializable data);

    void c(Serializable data);

    void d(int i, long l, String s);
}
