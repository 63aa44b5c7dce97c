package app.di;

import app.hilt.AlarmReceiverInjector;
import dagger.hilt.android.internal.managers.c_2;

/**
 * Combines AppReadyListener and the alarm receiver injector into one component base.
 */
public abstract class BaseInjectedComponent implements AppReadyListener, AlarmReceiverInjector, x6.a_2.a_3, c_2.a_2, a7.a_2 {
}
