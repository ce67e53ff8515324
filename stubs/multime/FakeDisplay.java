package multime;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the runner's display: passes the calls the project makes on to the MIDlet's
 * Display.
 */
public final class FakeDisplay {
  private final Display display;

  private FakeDisplay(Display display) {
    this.display = display;
  }

  public static FakeDisplay getDisplay(MIDlet midlet) {
    return new FakeDisplay(Display.getDisplay(midlet));
  }

  public Displayable getCurrent() {
    return display.getCurrent();
  }

  public void setCurrent(Displayable next) {
    display.setCurrent(next);
  }
}
