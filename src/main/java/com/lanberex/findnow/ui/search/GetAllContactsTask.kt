/*
 * Reads the cached contacts from the view model's guide repository on the Anko POOL dispatcher,
 * then passes the awaited result to updateUI on the main thread.
 */
package com.lanberex.findnow.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.coroutines.experimental.POOL

internal class GetAllContactsTask(private val viewModel: SearchViewModel) : (AnkoAsyncContext<SearchViewModel>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<SearchViewModel>) {
        // Both coroutines run in GlobalScope, so they are not tied to the view model's lifecycle.
        GlobalScope.async(POOL) { viewModel.guideRepository.contactsFromCahce }.also { deferred ->
            GlobalScope.launch(Dispatchers.Main) {
                // await suspends only this main-thread coroutine, so the UI thread is not blocked
                // while the cache read runs.
                viewModel.updateUI(deferred.await())
            }
        }
    }
}
