/*
 * init stores the Application in static fields and tracks, through a WeakReference, the activity
 * last created or resumed. Destroying that same activity clears the reference. The three Accessor
 * fields are one object that reads the same static state. Before init, getContext and
 * getCurrentActivity both return null.
 */
package com.example.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The application context and the activity in front, for code that has neither at hand.
 * The Application calls {@link #init(Application)} once in onCreate.
 */
public final class AppContextHolder {

    public static Context app;
    public static Context context;
    public static final Accessor INSTANCE = new Accessor();
    public static final Accessor instance = INSTANCE;
    public static final Accessor AppContextHolder = INSTANCE;

    /**
     * Starts empty, so getCurrentActivity returns null until an activity is created.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private AppContextHolder() {
    }

    public static void init(Application application) {
        app = application;
        context = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Both creation and resume make an activity current, so returning to an older activity
            // makes it current again.
            @Override public void onActivityCreated(Activity a, Bundle b) { current = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                // Only the current activity clears the reference; destroying any other activity
                // leaves it unchanged.
                if (current.get() == a) current = new WeakReference<>(null);
            }
        });
    }

    public static Context getContext() {
        return app;
    }

    /**
     * Returns the same Application as getContext.
     */
    public static Context getAppContext() {
        return app;
    }

    /** Instance view of the same holder, for callers that go through INSTANCE / instance. */
    public static final class Accessor {
        public Context getContext() {
            return app;
        }

        public Activity getCurrentActivity() {
            return current.get();
        }

        /** Shows a banner view on top of the activity in front. */
        public void attachView(View view) {
            // With no activity in front, the view is not shown.
            Activity activity = current.get();
            if (activity == null || view == null) return;
            // A view that already has a parent makes addView throw, so it is first removed from
            // wherever it is; calling attachView again moves the banner to the new front activity.
            detachView(view);
            // The banner goes into the activity's content frame, on top of its existing children.
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) content.addView(view);
        }

        public void detachView(View view) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        public String getPageName(String simpleClassName) {
            // Returns the given name unchanged.
            return simpleClassName;
        }
    }
}
