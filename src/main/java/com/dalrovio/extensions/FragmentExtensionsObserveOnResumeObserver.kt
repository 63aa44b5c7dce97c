/*
 * Lifecycle observer that does nothing in every callback except onResume, which throws a
 * NullPointerException, so an owner it is registered with fails when it is resumed.
 */
package com.dalrovio.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentExtensionsObserveOnResumeObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
