package galaxy;

import multime.MultiME;

// The program's texts, by id.
public final class Texts {
  public static final int DEFAULT_SUBJECT = 0;

  public static final int DEFAULT_BODY = 1;

  private static final String[] texts = {"Без темы", "Без текста"};

  static {
    MultiME.classLoaded("Texts");
  }

  public static String get(int id) {
    return texts[id];
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Texts");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
