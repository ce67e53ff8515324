/*
 * Stores pairs as single strings joined by "::" in a Vector and splits them again when read. get
 * returns the value of the last entry whose key equals the trimmed lookup key, or "" when none
 * matches; toArray gives each pair as two strings.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class PairList {
  private Vector items = new Vector();

  static {
    MultiME.classLoaded("ad");
  }

  public PairList(BotEngine bot) {}

  public final void clear() {
    this.items.removeAllElements();
  }

  public final String[][] toArray() {
    String[][] result = new String[this.items.size()][2];
    for (int i = 0; i < this.items.size(); i++) {
      // A value containing "::" is split further: add("a", "b::c") stores "a::b::c", and only "b"
      // comes back as the value.
      String[] parts = split((String) this.items.elementAt(i), "::");
      result[i][0] = parts[0];
      // add("k", "") stores "k::", which splits into the single part "k", so the value falls back
      // to "".
      result[i][1] = parts.length > 1 ? parts[1] : "";
    }

    return result;
  }

  public final void add(String key, String value) {
    this.items.addElement(key + "::" + value);
  }

  public final String get(String key) {
    String result = "";
    String[] pair;
    for (int i = 0; i < this.items.size(); i++) {
      pair = split((String) this.items.elementAt(i), "::");
      // Only the lookup key is trimmed, not the stored one, and later matches overwrite earlier
      // ones, so a duplicate key resolves to the last added value.
      if (pair[0].equals(key.trim())) {
        result = pair.length > 1 ? pair[1] : "";
      }
    }

    return result;
  }

  // A trailing delimiter adds no empty last part.
  private static String[] split(String text, String delim) {
    String[] result = null;
    if (text != null) {
      int length = text.length();
      int start = 0;
      Vector parts = new Vector();
      if (text.indexOf(delim) != -1) {
        for (int i = 0; i < length; i++) {
          // i >= start skips positions inside a delimiter just matched, so "a:::b" yields "a" and
          // ":b".
          if (i >= start && i + delim.length() <= length && text.substring(i, i + delim.length()).equals(delim)) {
            parts.addElement(text.substring(start, i));
            start = i + delim.length();
          }
        }

        if (!text.endsWith(delim)) {
          parts.addElement(text.substring(start, length));
        }
      } else {
        parts.addElement(text);
      }

      result = new String[parts.size()];
      for (int i = 0; i < parts.size(); i++) {
        result[i] = parts.elementAt(i).toString();
      }
    }

    return result;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ad");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
