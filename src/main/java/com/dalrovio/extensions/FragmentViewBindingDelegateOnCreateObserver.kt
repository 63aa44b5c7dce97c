package com.dalrovio.extensions

import androidx.lifecycle.e_2
import androidx.lifecycle.m_2

class FragmentViewBindingDelegateOnCreateObserver : e_2 {
    /**
     * Construction always throws NullPointerException, so no instance can ever be created.
     */
    init {
        throw NullPointerException()
    }

    override fun a(owner: m_2) {}

    override fun c() {}

    override fun d(owner: m_2) {}

    override fun e(owner: m_2) {}

    override fun f(owner: m_2) {
        throw NullPointerException()
    }

    override fun onStop() = Unit
}
