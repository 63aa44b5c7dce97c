/*
 * Combines application-level hooks into one abstract component type: the app-ready callback, the
 * alarm receiver injector, and Hilt's fragment-context and retained-component builder entry
 * points.
 */
package app.di;

import app.hilt.AlarmReceiverInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseInjectedComponent implements AppReadyListener, AlarmReceiverInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
