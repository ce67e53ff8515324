package unnamed;

import multime.MultiME;

// The store a KeyValuePair belongs to; only its type is used here.
public final class KeyValueStore {
  static {
    MultiME.classLoaded("KeyValueStore");
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("KeyValueStore");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
