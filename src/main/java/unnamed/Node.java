package unnamed;

import multime.MultiME;

// A parsed markup node, such as "tr" or "td", with its child nodes.
public final class Node {
  public final String name;

  private final Node[] children;

  static {
    MultiME.classLoaded("Node");
  }

  public Node(String name, Node[] children) {
    this.name = name;
    this.children = children;
  }

  public final Node[] getChildren() {
    return children;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Node");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
