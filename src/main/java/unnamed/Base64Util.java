package unnamed;

import multime.MultiME;

public final class Base64Util {
  private static char[] alphabet;

  public Base64Util() {
    super();
  }

  // Splits on spaces; every part after the first keeps its leading space.
  public static String[] split(String s) {
    int c = 0;
    int k = 0;
    int i = 0;
    String vStr = s.trim();
    for (int c1 = 0; c1 < vStr.length(); c1++) {
      if (vStr.substring(c1, c1 + 1).equals(" ")) {
        c++;
      }
    }

    String[] data = new String[c + 1];
    for (int c1 = 0; c1 < vStr.length(); c1++) {
      if (vStr.substring(c1, c1 + 1).equals(" ")) {
        data[k] = vStr.substring(i, c1);
        i = c1;
        k++;
      }
      if (c1 == vStr.length() - 1) {
        data[k] = vStr.substring(i, vStr.length());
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

    for (char c1 = 97; c1 <= 122; c1++) {
      alphabet[index++] = c1;
    }

    for (char c1 = 48; c1 <= 57; c1++) {
      alphabet[index++] = c1;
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

    for (char c1 = 97; c1 <= 122; c1++) {
      alphabet[index++] = c1;
    }

    for (char c1 = 48; c1 <= 57; c1++) {
      alphabet[index++] = c1;
    }

    alphabet[index++] = 43;
    alphabet[index] = 47;
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    alphabet = null;
  }
}
