package unnamed;

import multime.MultiME;

// The bot's canvas; only its type is used here.
public final class BotCanvas {
  static {
    MultiME.classLoaded("BotCanvas");
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("BotCanvas");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
