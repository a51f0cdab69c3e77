/*
 * Static test hooks that pass straight to ZegoExpressEngineJni, with no engine instance or state
 * of their own.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.utils.ZegoTestCase;

public class ZegoExpressInnerAgent {

    /**
     * Used to test sdk
     */
    public static int triggerCallback() {
        return ZegoExpressEngineJni.triggerCallback();
    }

    /**
     * Enable/disable the no-error callback
     */
    public static void enableNoErrorCallback(boolean enable) {
        ZegoExpressEngineJni.enableNoErrorCallback(enable);
    }

    /**
     * Set SDK test case
     */
    public static int setTestCase(ZegoTestCase testCase) {
        // Passes the test case's four fields as separate native arguments; a null testCase throws
        // NullPointerException before the native call.
        return ZegoExpressEngineJni.setTestCase(testCase.group, testCase.testcaseID, testCase.testcaseDesc, testCase.enableStub);
    }

}
