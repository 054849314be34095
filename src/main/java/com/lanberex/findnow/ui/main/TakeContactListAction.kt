/*
 * When invoked as an Anko async callback, builds a ContactListBackground from this action itself
 * and starts it in GlobalScope on POOL.
 */
package com.lanberex.findnow.ui.main

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.coroutines.experimental.POOL

/**
 * Starts the contact list work on the background pool.
 */
internal class TakeContactListAction(private val model: MainViewModel) : (AnkoAsyncContext<MainViewModel>) -> Unit {
    override fun invoke(
        asyncContext: AnkoAsyncContext<MainViewModel>
    ) {
        // The returned Deferred is dropped, so invoke returns at once.
        GlobalScope.async(POOL, CoroutineStart.DEFAULT, ContactListBackground((this)))
    }
}
