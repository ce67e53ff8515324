/*
 * Callbacks for commands, showing, hiding, updates, owner, title and type.
 */
package unnamed;

public interface ItemHandler {
  void onCommand(Screen target, int command);

  void onShow();

  void onHide();

  Element getOwner();

  void update();

  String getTitle();

  int getType();
}
