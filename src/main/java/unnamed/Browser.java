package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import multime.MultiME;

/**
 * The owner of the pages. What it opens, executes or sends goes to the game server as one line
 * through BotEngine.sendMessage.
 */
public class Browser implements CommandListener {
  // The browser made last, which takes the picks of the menu screen.
  public static Browser current;

  private TextBox composer;

  private String[] mail;

  private String mailCommand;

  private Displayable previous;

  static {
    MultiME.classLoaded("Browser");
  }

  public Browser() {
    current = this;
  }

  public static BitmapFont getFont(int style) {
    return new BitmapFont(style);
  }

  public void open(String target) {
    BotEngine.instance.sendMessage(target);
  }

  // Sends the command and the arguments that are not null, separated by spaces.
  public void execute(String command, String[] args) {
    StringBuffer line = new StringBuffer(command == null ? "" : command);
    for (int i = 0; i < args.length; i++) {
      if (args[i] != null) {
        line.append(' ').append(args[i]);
      }
    }
    BotEngine.instance.sendMessage(line.toString().trim());
  }

  // Lets the user write the message; OK executes the command with label, url, subject and text.
  public void compose(String url, String subject, String body, String label, String command) {
    mail = new String[] {label, url, subject, null};
    mailCommand = command;
    composer = new TextBox(subject, body, 1000, TextField.ANY);
    composer.addCommand(new Command("OK", Command.OK, 1));
    composer.addCommand(new Command("Назад", Command.BACK, 2));
    composer.setCommandListener(this);
    previous = BotEngine.instance.display.getCurrent();
    BotEngine.instance.display.setCurrent(composer);
  }

  public void commandAction(Command c, Displayable d) {
    BotEngine.instance.display.setCurrent(previous);
    if (c.getCommandType() == Command.OK) {
      mail[3] = composer.getString();
      execute(mailCommand, mail);
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Browser");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    current = null;
  }
}
