package com.dalrovio.extensions

import androidx.lifecycle.e_2
import androidx.lifecycle.m_2

/**
 * Every callback here is a no-op except a, which always throws NullPointerException.
 */
class FragmentViewBindingDelegateObserver : e_2 {
    override fun a(owner: m_2) {
        throw NullPointerException()
    }

    override fun c() {}

    override fun d(owner: m_2) {}

    override fun e(owner: m_2) {}

    override fun f(owner: m_2) {}

    override fun onStop() = Unit
}
