// Stands in for org.jetbrains.anko.AnkoAsyncContext (Anko Commons, not served): the receiver of async blocks,
// holding the target weakly.
package org.jetbrains.anko

import java.lang.ref.WeakReference

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)
