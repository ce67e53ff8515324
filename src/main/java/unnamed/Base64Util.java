package unnamed;

import multime.MultiME;

public final class Base64Util {
  private static char[] alphabet;

  public Base64Util() {
    super();
  }

  // Splits on spaces; every part after the first keeps its leading space.
  public static String[] split(String s) {
    int spaces = 0;
    int part = 0;
    int start = 0;
    String text = s.trim();
    for (int i = 0; i < text.length(); i++) {
      if (text.substring(i, i + 1).equals(" ")) {
        spaces++;
      }
    }

    String[] data = new String[spaces + 1];
    for (int i = 0; i < text.length(); i++) {
      if (text.substring(i, i + 1).equals(" ")) {
        data[part] = text.substring(start, i);
        start = i;
        part++;
      }
      if (i == text.length() - 1) {
        data[part] = text.substring(start, text.length());
      }
    }

    return data;
  }

  // Joins the parts from the third one on, each followed by a space.
  public static String join(String[] data) {
    String out = "";
    for (int i = 2; i < data.length; i++) {
      out = out + data[i] + " ";
    }

    return out;
  }

  static {
    MultiME.classLoaded("an");
    alphabet = new char[64];
    int index = 0;
    // Fills the 64 Base64 characters in order: A to Z, a to z, 0 to 9, then '+' and '/'.
    for (char c = 65; c <= 90; c++) {
      alphabet[index++] = c;
    }

    for (char c = 97; c <= 122; c++) {
      alphabet[index++] = c;
    }

    for (char c = 48; c <= 57; c++) {
      alphabet[index++] = c;
    }

    alphabet[index++] = 43;
    alphabet[index] = 47;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("an");
    alphabet = new char[64];
    int index = 0;
    for (char c = 65; c <= 90; c++) {
      alphabet[index++] = c;
    }

    for (char c = 97; c <= 122; c++) {
      alphabet[index++] = c;
    }

    for (char c = 48; c <= 57; c++) {
      alphabet[index++] = c;
    }

    alphabet[index++] = 43;
    alphabet[index] = 47;
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    alphabet = null;
  }
}
