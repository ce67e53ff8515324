package galaxy;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import multime.MultiME;
import unnamed.BotEngine;
import unnamed.Browser;

/**
 * The menu screen: a list of labels; the label picked opens its target in the browser, and the
 * screen shown before comes back.
 */
public final class Screens extends List implements CommandListener {
  public static Screens menu;

  private String[] targets;

  private Displayable previous;

  static {
    MultiME.classLoaded("Screens");
    menu = new Screens();
  }

  private Screens() {
    super(null, List.IMPLICIT);
    setCommandListener(this);
  }

  // Only the browser takes menu picks, so handler names it and nothing else.
  public final void show(String caption, String[] labels, String[] targets, String handler) {
    setTitle(caption);
    deleteAll();
    for (int i = 0; i < labels.length; i++) {
      append(labels[i], null);
    }
    this.targets = targets;
    previous = BotEngine.instance.display.getCurrent();
    BotEngine.instance.display.setCurrent(this);
  }

  public final void commandAction(Command c, Displayable d) {
    BotEngine.instance.display.setCurrent(previous);
    Browser.current.open(targets[getSelectedIndex()]);
  }

  // Sends the answer to the question on the page.
  public static void confirm(boolean yes) {
    BotEngine.instance.sendMessage(yes ? "yes" : "no");
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Screens");
    menu = new Screens();
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    menu = null;
  }
}
