/*
 * Holds the two ids a purchase was made with as an immutable value; equality, hashing and the text
 * form all use both fields, so equal pairs behave as one key in maps and sets.
 */
package purchase;

import java.util.Objects;

/** The obfuscated account and profile ids a purchase was made with. */
public final class AccountIds {
  public final String obfuscatedAccountId;
  public final String obfuscatedProfileId;

  public AccountIds(String obfuscatedAccountId, String obfuscatedProfileId) {
    this.obfuscatedAccountId = obfuscatedAccountId;
    this.obfuscatedProfileId = obfuscatedProfileId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AccountIds)) {
      return false;
    }
    AccountIds other = (AccountIds) obj;
    // Objects.equals lets either id be null, and two nulls in the same field count as equal.
    return Objects.equals(obfuscatedAccountId, other.obfuscatedAccountId)
        && Objects.equals(obfuscatedProfileId, other.obfuscatedProfileId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(obfuscatedAccountId, obfuscatedProfileId);
  }

  @Override
  public String toString() {
    return "AccountIds(obfuscatedAccountId=" + obfuscatedAccountId
        + ", obfuscatedProfileId=" + obfuscatedProfileId + ")";
  }
}
