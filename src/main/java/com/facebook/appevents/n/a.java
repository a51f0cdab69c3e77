/*
 * c() submits a task to the executor from com.facebook.d_2.p(). If com.facebook.internal.b.l
 * returns false, the task sets flag b_3 and runs e(), which passes settings.j() to c.g when
 * neither value is null. d(activity) acts only once the flag is set and c.d() is non-empty, and it
 * swallows every exception.
 */
package com.facebook.appevents.n;

import android.app.Activity;

import com.facebook.internal.e0;
import com.facebook.internal.m;
import com.facebook.internal.n;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    private static final String a_4 = "com.facebook.appevents.n.a";
    /**
     * The flag is set before e() runs, so it stays true even when e() returns early.
     */
    private static final AtomicBoolean b_3 = new AtomicBoolean(false);

    static void b() {
        e();
    }

    public static void c() {
        try {
            com.facebook.d_2.p().execute(new Runnable() {
                @Override
                public void run() {
                    if (!com.facebook.internal.b.l(com.facebook.d_2.f())) {
                        b_3.set(true);
                        b();
                    }
                }
            });
        } catch (Exception e) {
            // A failure to schedule the task is passed to e0.V with the tag a_4.
            e0.V(a_4, e);
        }
    }

    public static void d(Activity activity) {
        try {
            if (b_3.get()) {
                if (!c.d().isEmpty()) {
                    // This is d_2 from this package, not com.facebook.d_2.
                    d_2.g(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    private static void e() {
        m settings = n.o(com.facebook.d_2.g(), false);
        if (settings == null) {
            return;
        }
        String rawRules = settings.j();
        if (rawRules == null) {
            return;
        }
        c.g(rawRules);
    }
}
