/*
 * Deprecated interface whose only member reports, as a boolean, whether something is finished.
 */
package net.dortavo;

@Deprecated
public interface StreamCheck {

    boolean isFinished();

}
