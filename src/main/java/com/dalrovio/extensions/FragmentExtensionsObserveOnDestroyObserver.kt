/*
 * Lifecycle observer that does nothing in every callback except onDestroy, which throws a
 * NullPointerException, so an owner it is registered with fails once it reaches the destroyed
 * state.
 */
package com.dalrovio.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentExtensionsObserveOnDestroyObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) = Unit
}
