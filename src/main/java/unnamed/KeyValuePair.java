/*
 * Holds one key and value string pair. The constructor does not keep its store argument, and the
 * two package-level static getters read the fields of the given pair, which must not be null.
 */
package unnamed;

import multime.MultiME;

public final class KeyValuePair {
    private String key;
    private String value;

    static {
        MultiME.classLoaded("cd");
    }

    public KeyValuePair(KeyValueStore container, String key, String value) {
        this.key = key;
        this.value = value;
    }

    static String getKey(KeyValuePair pair) {
        return pair.key;
    }

    static String getValue(KeyValuePair pair) {
        return pair.value;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
