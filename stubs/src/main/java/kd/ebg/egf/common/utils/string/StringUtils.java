package kd.ebg.egf.common.utils.string;

/** Host stand-in: string helpers. */
public class StringUtils {
    public static String replace(String text, String search, String replacement) {
        return text == null ? null : text.replace(search, replacement);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
