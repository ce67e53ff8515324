import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the game server: a plain line server on this machine. It prints each line a
 * client sends and sends each line typed on its standard input to the client last connected.
 * Usage: GameServer [port], 7777 by default.
 */
public final class GameServer {
  private static volatile OutputStream client;

  public static void main(String[] args) throws Exception {
    final ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
    System.out.println("listening on port " + server.getLocalPort());
    new Thread(new Runnable() {
      public void run() {
        try {
          BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
          for (String line; (line = in.readLine()) != null; ) {
            if (client != null) {
              client.write((line + "\n").getBytes("UTF-8"));
              client.flush();
            }
          }
        } catch (Exception e) {
          System.out.println(e);
        }
      }
    }).start();
    PrintStream out = new PrintStream(System.out, true, "UTF-8");
    while (true) {
      Socket socket = server.accept();
      client = socket.getOutputStream();
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
      for (String line; (line = in.readLine()) != null; ) {
        out.println(line);
      }
      socket.close();
    }
  }
}
