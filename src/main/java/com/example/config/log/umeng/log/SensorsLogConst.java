/*
 * Holds constant event names. Passed as the task to one of UmengLogger's task methods, each string
 * becomes the event id unchanged.
 */
package com.example.config.log.umeng.log;

/** Task (event) names of analytics tasks. */
public final class SensorsLogConst {
    private SensorsLogConst() {
    }

    public static final class Tasks {
        public static final String POP_UP_BUY = "pop_up_buy";
        public static final String CHAT = "chat";
        public static final String AUTHOR_CALL_POP = "author_call_pop";
        public static final String settings = "settings";

        private Tasks() {
        }
    }
}
