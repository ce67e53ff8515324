package galaxy;

import multime.MultiME;

public final class TextUtil {
  static {
    MultiME.classLoaded("TextUtil");
  }

  // Gives -1 for a text that is no number.
  public static int toInt(String text) {
    try {
      return Integer.parseInt(text.trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("TextUtil");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
