/*
 * The MIDlet entry point: the constructor gets a FakeDisplay for this MIDlet and builds the
 * BotEngine with it. The lifecycle methods do nothing, except destroyApp, which calls
 * notifyDestroyed.
 */
package unnamed;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public class GalaBOT extends FakeMIDlet {
  public GalaBOT() {
    display = FakeDisplay.getDisplay(this);
    Bot = new BotEngine(this, this.display);
  }

  public void startApp() {}

  public void pauseApp() {}

  public void destroyApp(boolean unconditional) {
    notifyDestroyed();
  }

  public BotEngine Bot;

  public FakeDisplay display;

  /**
   * Both static references start as null and are set back to null by both static routines.
   */
  public static Game m_Game;

  public static BotCanvas m_Canvas;

  static {
    MultiME.classLoaded("GalaBOT");
    m_Game = null;
    m_Canvas = null;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("GalaBOT");
    m_Game = null;
    m_Canvas = null;
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    m_Game = null;
    m_Canvas = null;
  }
}
