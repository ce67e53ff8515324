package galaxy;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

// String and drawing helpers.
public final class Util {
  static {
    MultiME.classLoaded("Util");
  }

  // The cache key of a URL: the same address in any letter case gives the same key.
  public static String toKey(String url) {
    return url.trim().toLowerCase();
  }

  public static int count(String text, char c) {
    int n = 0;
    for (int i = text.indexOf(c); i >= 0; i = text.indexOf(c, i + 1)) {
      n++;
    }
    return n;
  }

  // "a~b~" gives {"a", "b", ""}.
  public static String[] split(String text, char delim) {
    String[] parts = new String[count(text, delim) + 1];
    int start = 0;
    for (int k = 0; k < parts.length; k++) {
      int end = text.indexOf(delim, start);
      if (end < 0) {
        end = text.length();
      }
      parts[k] = text.substring(start, end);
      start = end + 1;
    }
    return parts;
  }

  public static int[] parseInts(String text, char delim) {
    String[] parts = split(text, delim);
    int[] values = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      values[i] = TextUtil.toInt(parts[i]);
    }
    return values;
  }

  // Null equals only null.
  public static boolean equal(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  // A dotted rectangle in the current colour, from (x, y) to (x + w, y + h).
  public static void drawFocusRect(Graphics g, int x, int y, int w, int h) {
    g.setStrokeStyle(Graphics.DOTTED);
    g.drawRect(x, y, w, h);
    g.setStrokeStyle(Graphics.SOLID);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Util");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
