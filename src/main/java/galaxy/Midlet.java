package galaxy;

import multime.MultiME;

// The program's log.
public final class Midlet {
  static {
    MultiME.classLoaded("Midlet");
  }

  public static void sout(String line) {
    System.out.println(line);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Midlet");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
