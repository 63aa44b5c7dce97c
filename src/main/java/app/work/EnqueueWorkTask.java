/*
 * Deferred step that, when run, logs the work spec's id and passes that spec to the
 * DelayedWorkScheduler's scheduler.
 */
package app.work;

import logging.Logger;

import spec.WorkSpec;

public final class EnqueueWorkTask implements Runnable {

   public final DelayedWorkScheduler processor;
   public final WorkSpec workSpec;


   public EnqueueWorkTask(DelayedWorkScheduler processor, WorkSpec workSpec) {
      this.processor = processor;
      this.workSpec = workSpec;
   }

   @Override
   public final void run() {
      Logger.get().debug(DelayedWorkScheduler.TAG, String.format("Scheduling work %s", this.workSpec.id));
      this.processor.scheduler.schedule(this.workSpec);
   }
}
