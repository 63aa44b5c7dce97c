/*
 * Formats a millisecond duration as a sign followed by day, hour, minute, second and millisecond
 * fields into the shared static char array, and returns the length written. The text stays valid
 * only until the next call overwrites that array.
 */
package widget.util;

public final class DurationFormatter {

  public static final Object LOCK = new Object();
  public static char[] buffer = new char[24];


  /**
   * Writes a compact signed duration such as "+1d2h3m4s5ms" into {@link #buffer}
   * and returns the number of chars written.
   */
  public static int format(long duration) {
    if (buffer.length < 0) {
      buffer = new char[0];
    }
    char[] buf = buffer;
    if (duration == 0L) {
      buf[0] = '0';
      return 1;
    }
    int sign;
    if (duration > 0) {
      sign = '+';
    } else {
      sign = '-';
      duration = -duration;
    }
    // For 93784005: ms is 5 and seconds 93784; 1 day leaves 7384, 2 hours leave 184, 3 minutes
    // leave 4, giving +1d2h3m4s5ms in 12 chars.
    int ms = (int) (duration % 1000);
    int seconds = (int) Math.floor(duration / 1000);
    int days = 0, hours = 0, minutes = 0;
    if (seconds >= 86400) {
      days = seconds / 86400;
      seconds -= days * 86400;
    }
    if (seconds >= 3600) {
      hours = seconds / 3600;
      seconds -= hours * 3600;
    }
    if (seconds >= 60) {
      minutes = seconds / 60;
      seconds -= minutes * 60;
    }
    int pos = 0;
    buf[pos++] = (char) sign;
    int start = pos;
    boolean prefix = false;
    pos = appendUnit(buf, days, 'd', pos, prefix, 0);
    // Once any unit has been written, later zero units still print, so 3600000 gives +1h0m0s0ms,
    // while -500 skips them all and gives -500ms.
    prefix = (pos != start);
    pos = appendUnit(buf, hours, 'h', pos, prefix, 0);
    prefix = (pos != start);
    pos = appendUnit(buf, minutes, 'm', pos, prefix, 0);
    prefix = (pos != start);
    pos = appendUnit(buf, seconds, 's', pos, prefix, 0);
    prefix = true;
    pos = appendUnit(buf, ms, 'm', pos, prefix, 0);
    buf[pos++] = 's';
    return pos;
  }

  /**
   * Writes value as up to three digits without leading zeros; a tens digit always follows a
   * hundreds digit, so 105 prints as 105. A zero value is skipped unless prefix is set.
   */
  public static int appendUnit(char[] buf, int value, char unit, int pos, boolean prefix, int thousandsPow) {
    if (!prefix && value <= 0) return pos;

    int start = pos;
    if ((prefix && thousandsPow >= 3) || (value > 99)) {
      int dig = value / 100;
      buf[pos++] = (char) (dig + '0');
      value -= dig * 100;
    }
    if ((prefix && thousandsPow >= 2) || (value > 9) || start != pos) {
      int dig = value / 10;
      buf[pos++] = (char) (dig + '0');
      value -= dig * 10;
    }
    buf[pos++] = (char) (value + '0');
    buf[pos++] = unit;
    return pos;
  }
}
