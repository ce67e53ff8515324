package unnamed;

import java.util.Hashtable;

import multime.MultiME;

// Animations kept by key, so that a picture shown again needs no new fetch.
public final class AnimationCache {
  private static Hashtable animations = new Hashtable();

  static {
    MultiME.classLoaded("AnimationCache");
  }

  public static Animation get(String key) {
    return (Animation) animations.get(key);
  }

  public static void put(String key, Animation animation) {
    animations.put(key, animation);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("AnimationCache");
    animations = new Hashtable();
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    animations = null;
  }
}
