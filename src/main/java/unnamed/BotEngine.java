package unnamed;

import galaxy.Midlet;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Image;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * The bot's engine and the hub of the pages. It talks to the game server at the address of the
 * app property "Server": each message goes out as one line, and the lines that come back are
 * logged.
 */
public final class BotEngine implements Runnable {
  public static BotEngine instance;

  // The part of the page on screen.
  public Rect viewport = new Rect();

  public GalaBOT midlet;

  public FakeDisplay display;

  private Random random = new Random();

  private OutputStream out;

  private Utf8Stream in;

  static {
    MultiME.classLoaded("BotEngine");
  }

  public BotEngine(GalaBOT midlet, FakeDisplay display) {
    this.midlet = midlet;
    this.display = display;
    instance = this;
  }

  // Connects on first use and again after a failure.
  public final synchronized void sendMessage(String text) {
    try {
      if (out == null) {
        StreamConnection connection = (StreamConnection) Connector.open(midlet.getAppProperty("Server"));
        in = new Utf8Stream(connection.openInputStream());
        out = connection.openOutputStream();
        new Thread(this).start();
      }
      out.write(Utf8Stream.encode(text + "\n"));
      out.flush();
    } catch (Exception e) {
      out = null;
      showError("Ошибка связи", String.valueOf(e));
    }
  }

  // Logs the server's lines until the connection ends.
  public final void run() {
    Utf8Stream stream = in;
    while (stream.isConnected()) {
      Midlet.sout(stream.readLine());
    }
  }

  // From min up to, not including, max.
  public final int randomInt(int min, int max) {
    return min + random.nextInt(max - min);
  }

  public final void showError(String title, String text) {
    display.setCurrent(new Alert(title, text, null, AlertType.ERROR));
  }

  // Null when the image can't be had.
  public static Image getImage(String url) {
    try {
      InputStream stream = Connector.openInputStream(url);
      try {
        return Image.createImage(stream);
      } finally {
        stream.close();
      }
    } catch (Exception e) {
      return null;
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("BotEngine");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    instance = null;
  }
}
