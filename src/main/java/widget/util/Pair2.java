/*
 * Immutable two-value holder with value-based equality.
 */
package widget.util;

import java.util.Objects;

public final class Pair2<F, S> {

  public final F first;
  public final S second;

  public Pair2(F first, S second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair2)) {
      return false;
    }
    Pair2 p = (Pair2) o;
    // Pairs are equal when both components match under Objects.equals, nulls included; the type
    // arguments are not compared.
    return Objects.equals(p.first, first) && Objects.equals(p.second, second);
  }

  @Override
  public int hashCode() {
    // XOR of the component hashes, with null counting as 0, so pairs that are equal also hash
    // alike.
    return (first == null ? 0 : first.hashCode())
        ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }

}
