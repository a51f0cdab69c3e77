/*
 * Holds the attribute names used in analytics JSON. The three base names, element_type,
 * element_name and action, are reached through many aliases: constants, static getters, instance
 * getters, Keys and Parameter. Any spelling a caller picks therefore writes the same key. The
 * other constants name one attribute each, for action type, content type, result type and the
 * target fields.
 */
package com.example.config.log.umeng.log;

/** Attribute names of analytics events, in every spelling the callers use. */
public final class LogConst {
    /**
     * Only the instance getters need this object. The constants and static getters work without
     * it.
     */
    public static final LogConst instance = new LogConst();

    public static final String typeKey = "element_type";
    public static final String nameKey = "element_name";
    public static final String actionKey = "action";
    public static final String elementType = typeKey;
    public static final String elementName = nameKey;
    public static final String elementAction = actionKey;
    public static final String ELEMENT_TYPE = typeKey;
    public static final String ELEMENT_NAME = nameKey;
    public static final String ACTION = actionKey;
    public static final String ACTION_TYPE = "action_type";
    public static final String CONTENT_TYPE = "content_type";
    public static final String RESULT_TYPE = "result_type";
    public static final String eventParameter_targetType = "target_type";
    public static final String eventParameter_targetId = "target_id";
    public static final String eventParameter_targetAction = "target_action";
    /**
     * A shared Keys object, so callers can reach the base names through its methods.
     */
    public static final Keys keys = new Keys();

    private LogConst() {
    }

    public static String getTypeKey() { return typeKey; }

    public static String getNameKey() { return nameKey; }

    public static String getActionKey() { return actionKey; }

    public static String buttonTypeKey() { return typeKey; }

    public static String buttonNameKey() { return nameKey; }

    public static String actionKey() { return actionKey; }

    public String getButtonTypeKey() { return typeKey; }

    public String getButtonNameKey() { return nameKey; }

    public static final class Keys {
        public String typeKey() { return typeKey; }

        /**
         * eventKey gives element_name and resultKey gives action. These names map to the base
         * keys, not to attributes of their own.
         */
        public String eventKey() { return nameKey; }

        public String resultKey() { return actionKey; }
    }

    public static final class Parameter {
        private Parameter() {
        }

        /**
         * getRowId gives element_name and getRowType gives element_type. No separate id or type
         * attribute exists.
         */
        public static String getRowId() { return nameKey; }

        public static String getRowType() { return typeKey; }

        public static String getAction() { return actionKey; }
    }
}
