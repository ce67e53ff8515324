package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Shows frames in the order of sequence, each for its duration in milliseconds. In mode 2 the
 * sequence starts over after its end; in any other mode it stays at its last step.
 */
public final class Animation {
  private AnimationFrame[] frames;

  private int[] durations;

  private int[] sequence;

  private int mode;

  private int step;

  private long since;

  static {
    MultiME.classLoaded("Animation");
  }

  public Animation() {}

  // An animation of one picture.
  public Animation(Image image, int mode, int duration) {
    setFrames(new AnimationFrame[] {new AnimationFrame(new FrameImage(image))}, new int[] {duration}, new int[] {0}, mode);
  }

  public final void setFrames(AnimationFrame[] frames, int[] durations, int[] sequence, int mode) {
    this.frames = frames;
    this.durations = durations;
    this.sequence = sequence;
    this.mode = mode;
    start();
  }

  public final void start() {
    step = 0;
    since = System.currentTimeMillis();
  }

  // Moves to the next step once the frame of this one has had its duration.
  public final void tick() {
    long now = System.currentTimeMillis();
    if (now - since >= durations[sequence[step]]) {
      since = now;
      if (step + 1 < sequence.length) {
        step++;
      } else if (mode == 2) {
        step = 0;
      }
    }
  }

  // True while a frame has no picture yet.
  public final boolean isLoading() {
    for (int i = 0; i < frames.length; i++) {
      if (frames[i].image.image == null) {
        return true;
      }
    }
    return false;
  }

  public final int getWidth() {
    return frames[sequence[step]].image.image.getWidth();
  }

  public final int getHeight() {
    return frames[sequence[step]].image.image.getHeight();
  }

  public final void paint(Graphics g, int x, int y, int anchor) {
    frames[sequence[step]].image.paint(g, x, y, anchor);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Animation");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
