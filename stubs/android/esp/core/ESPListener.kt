// Stand-in for the ESP core module (esp.core), which is not served: marker of listeners a notifier calls;
// listeners register and unregister themselves through lifecycle events, so each is a LifecycleObserver.
package esp.core

import androidx.lifecycle.LifecycleObserver

interface ESPListener : LifecycleObserver
