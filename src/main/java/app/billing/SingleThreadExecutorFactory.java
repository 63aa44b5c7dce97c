/*
 * Supplies the initializer for BillingManager.executor: Kotlin's lazy calls invoke() once on first
 * access, producing one single-thread executor that runs billing tasks one after another.
 */
package app.billing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleThreadExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {

  public static final SingleThreadExecutorFactory instance = new SingleThreadExecutorFactory();

  public SingleThreadExecutorFactory() {
    super(0);
  }

  @Override
  public ExecutorService invoke() {
    return Executors.newSingleThreadExecutor();
  }
}
