package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs GalaBOT once in the emulator, in-process, with the game server played by a local socket.
final class Emulator {
  static GalaBOT midlet;

  static ServerSocket server;

  static Socket client;

  static BufferedReader lines;

  // Starts GalaBOT again after it has been destroyed; the game server stays.
  static synchronized GalaBOT start() throws Exception {
    if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null) {
      if (server == null) {
        server = new ServerSocket(0);
      }
      lines = null;
      File jad = File.createTempFile("galabot", ".jad");
      jad.deleteOnExit();
      FileWriter w = new FileWriter(jad);
      w.write("MIDlet-1: GalaBOT,,unnamed.GalaBOT\nServer: socket://localhost:" + server.getLocalPort() + "\n");
      w.close();
      Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad.getPath(), "unnamed.GalaBOT"});
      midlet = (GalaBOT) MIDletBridge.getCurrentMIDlet();
    }
    midlet.display.setCurrent(new Form("test"));
    shown(Form.class);
    return midlet;
  }

  // What the display shows once it is of the given kind.
  static Displayable shown(Class kind) throws Exception {
    for (int i = 0; i < 100 && !kind.isInstance(midlet.display.getCurrent()); i++) {
      Thread.sleep(20);
    }
    return midlet.display.getCurrent();
  }

  // The next line the game server gets; the bot's connection is taken when there is none.
  static String nextLine() throws Exception {
    if (lines == null) {
      server.setSoTimeout(5000);
      client = server.accept();
      client.setSoTimeout(5000);
      lines = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
    }
    return lines.readLine();
  }

  // Closes the game server; a new one listens on the same port after the bot has failed.
  static void stopServer() throws Exception {
    if (client != null) {
      client.close();
    }
    server.close();
    lines = null;
  }

  static void restartServer() throws Exception {
    int port = server.getLocalPort();
    server = new ServerSocket();
    server.setReuseAddress(true);
    server.bind(new java.net.InetSocketAddress(port));
  }
}
