package unnamed;

import galaxy.Theme;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A screen of items, one under the other. Up and down move the focus; a command goes to the
 * focused item with the command's type. While shown, the items get update and tick ten times a
 * second. An activated drop-down shows its list over the screen: up and down move in it, fire
 * picks.
 */
public final class Screen extends Canvas implements CommandListener, Runnable {
  private Vector items = new Vector();

  private int focus;

  private ListMenu active;

  private boolean shown;

  static {
    MultiME.classLoaded("Screen");
  }

  public Screen() {
    addCommand(new Command("OK", Command.OK, 1));
    setCommandListener(this);
  }

  // The first item added has the focus.
  public final void add(CompositeItem item) {
    item.layout(0, 0, getWidth());
    item.focused = items.isEmpty();
    items.addElement(item);
  }

  private CompositeItem item(int index) {
    return (CompositeItem) items.elementAt(index);
  }

  public final void activate(ListMenu menu) {
    active = menu;
    repaint();
  }

  public final void commandAction(Command c, Displayable d) {
    item(focus).onCommand(this, c.getCommandType());
  }

  protected final void keyPressed(int keyCode) {
    int action = getGameAction(keyCode);
    int step = action == UP ? -1 : action == DOWN ? 1 : 0;
    if (active != null) {
      if (action == FIRE) {
        active.getList().select();
        active = null;
      } else {
        active.getList().moveCursor(step);
      }
    } else if (step != 0) {
      item(focus).focused = false;
      focus = (focus + step + items.size()) % items.size();
      item(focus).focused = true;
    }
    repaint();
  }

  protected final void paint(Graphics g) {
    Rect.fillRect(g, 0, 0, getWidth(), getHeight(), Theme.background);
    int y = 0;
    for (int i = 0; i < items.size(); i++) {
      item(i).paint(g, 0, y, 0, getHeight() - y);
      y += item(i).getHeight();
    }
    if (active != null) {
      active.paintList(g);
    }
  }

  protected final void showNotify() {
    shown = true;
    for (int i = 0; i < items.size(); i++) {
      item(i).onShow();
    }
    new Thread(this).start();
  }

  protected final void hideNotify() {
    shown = false;
    for (int i = 0; i < items.size(); i++) {
      item(i).onHide();
    }
  }

  public final void run() {
    while (shown) {
      for (int i = 0; i < items.size(); i++) {
        item(i).update();
        item(i).tick();
      }
      repaint();
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Screen");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
