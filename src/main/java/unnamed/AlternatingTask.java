package unnamed;

import multime.MultiME;

// Sends the two texts in turn; the pause grows by a random amount after each one.
public final class AlternatingTask implements Runnable {
  private BotEngine bot;

  public volatile boolean running = true;

  private String firstText;

  private String secondText;

  private int delay;

  private int phase = 0;

  static {
    MultiME.classLoaded("ab");
  }

  public AlternatingTask(BotEngine bot) {
    this.bot = bot;
  }

  public final void run() {
    // Clearing running stops the loop only after the current sleep ends.
    while (this.running) {
      if (this.phase == 0) {
        this.bot.sendMessage(this.firstText);
        this.phase = 1;
      } else {
        this.bot.sendMessage(this.secondText);
        this.phase = 0;
      }

      // The pause keeps growing: with delay 1000 and draws of 200 and 300, the sleeps are 1200,
      // then 1500.
      this.delay += this.bot.randomInt(100, 500);
      try {
        Thread.sleep(this.delay);
      } catch (InterruptedException e) {
        // An interruption is reported and the loop goes on.
        this.bot.showError("Ошибка потока(Код: 19)", String.valueOf(e));
      }
    }
  }

  /**
   * Each call starts another thread on this same object and its fields.
   */
  public final void start(String firstText, String secondText, int delay) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.delay = delay;
    this.running = true;
    new Thread(this).start();
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ab");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
