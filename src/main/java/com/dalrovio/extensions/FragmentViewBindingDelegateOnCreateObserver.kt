/*
 * Constructing this lifecycle observer throws a NullPointerException from its init block, so
 * creating an instance fails; its onDestroy also throws, and the other callbacks do nothing.
 */
package com.dalrovio.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentViewBindingDelegateOnCreateObserver : DefaultLifecycleObserver {
    init {
        throw NullPointerException()
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) = Unit
}
