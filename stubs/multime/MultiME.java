package multime;

import java.util.Vector;

/**
 * Stand-in for the multi-MIDlet runner: it only records, once each, the names of the classes
 * that report themselves.
 */
public final class MultiME {
  public static final Vector loaded = new Vector();

  public static synchronized void classLoaded(String name) {
    if (!loaded.contains(name)) {
      loaded.addElement(name);
    }
  }
}
