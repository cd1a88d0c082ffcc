package kd.bos.dataentity.resource;

/** Host stand-in: user-facing text, given back untranslated. */
public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
