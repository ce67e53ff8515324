package unnamed;

// An item that acts when it is activated.
public interface Activatable {
  void activate();
}
