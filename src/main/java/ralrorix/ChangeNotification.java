/*
 * Immutable value describing one list change as a source position, target position and operation
 * code; equality and hashing compare all three fields, so notifications with equal numbers count
 * as the same in sets and maps.
 */
package ralrorix;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeNotification {
  public final int position;
  public final int fromPosition;
  /** operation type for this notification */
  public final int operation;

  public ChangeNotification(int fromPosition, int position, int operation) {
    this.fromPosition = fromPosition;
    this.position = position;
    this.operation = operation;
  }

  @Override
  public final String toString() {
    // only operation 4 reports the source position
    return new StringBuilder("Notification{operation=").append(operation)
        .append(operation == 4 ? Intrinsics.stringPlus(", fromPosition=", Integer.valueOf(fromPosition)) : "")
        .append(", position=").append(position)
        .append('}').toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChangeNotification)) {
      return false;
    }

    ChangeNotification that = (ChangeNotification) o;

    if (fromPosition != that.fromPosition) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    return operation == that.operation;
  }

  @Override
  public final int hashCode() {
    // Folds the same three fields that equals compares with a 31 multiplier, so equal objects hash
    // alike; for example (1, 2, 3) gives (31*1+2)*31+3 = 1026.
    int result = fromPosition;
    result = 31 * result + position;
    result = 31 * result + operation;
    return result;
  }
}
