package kd.ebg.egf.common.context;

import java.util.Properties;

/**
 * Host stand-in: the current bank login's values (front settings, CST_NO
 * and the business settings), which the start fills from its settings file.
 */
public class RequestContext {
    private static final Properties VALUES = new Properties();

    public static Properties values() {
        return VALUES;
    }

    public static String get(String key) {
        return VALUES.getProperty(key);
    }
}
