package unnamed;

import multime.MultiME;

// A frame of an animation.
public final class AnimationFrame {
  public final FrameImage image;

  static {
    MultiME.classLoaded("AnimationFrame");
  }

  public AnimationFrame(FrameImage image) {
    this.image = image;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("AnimationFrame");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
