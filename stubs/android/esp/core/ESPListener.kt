// Stand-in for the ESP core module (esp.core), which is not served: marker of listeners a notifier calls.
// Listeners register on lifecycle events (@OnLifecycleEvent), so it is a LifecycleObserver.
package esp.core

import androidx.lifecycle.LifecycleObserver

interface ESPListener : LifecycleObserver
