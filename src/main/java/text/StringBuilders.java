package text;

/** StringBuilder helpers. */
public final class StringBuilders {

  private StringBuilders() {
  }

  /** Appends the last two parts and returns the whole text. */
  public static String appendLast(StringBuilder builder, String value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }
}
