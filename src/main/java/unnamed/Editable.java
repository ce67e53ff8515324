package unnamed;

// A form field: it takes and leaves the focus, has a name and a value, and is edited by apply.
public interface Editable {
  void onFocus();

  void onBlur();

  String getName();

  String getValue();

  void apply();
}
