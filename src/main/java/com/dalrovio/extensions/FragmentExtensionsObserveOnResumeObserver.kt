package com.dalrovio.extensions

import androidx.lifecycle.e_2
import androidx.lifecycle.m_2

/**
 * Every callback here is a no-op except d, which always throws NullPointerException.
 */
class FragmentExtensionsObserveOnResumeObserver : e_2 {
    override fun c() = Unit

    override fun d(owner: m_2) {
        throw NullPointerException()
    }

    override fun e(owner: m_2) = Unit

    override fun a(owner: m_2) = Unit

    override fun f(owner: m_2) = Unit

    override fun onStop() = Unit
}
