/*
 * Classifies a suffix rule; PRIVATE changes which candidate a lookup returns.
 */
package publicsuffix;

public enum PublicSuffixType {

    UNKNOWN,
    ICANN,
    PRIVATE;
}
