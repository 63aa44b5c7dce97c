/*
 * Receives the results of constraint tracking: a list of work ids found eligible, and a changed
 * list of eligible work specs.
 */
package app.work.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public interface WorkConstraintsCallback {
  void onWorkIdsEligible(@NonNull List<String> workIds);

  void onWorkSpecsChanged(@NonNull ArrayList eligible);
}
