package unnamed;

import multime.MultiME;

// The game; only its type is used here.
public final class Game {
  static {
    MultiME.classLoaded("Game");
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Game");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
