// Stands in for esp.core.ESPListener of the ESP event library (not served): marker of a listener
// that an ESPNotifier calls; lifecycle-annotated members let owners register it as an observer.
package esp.core

import androidx.lifecycle.LifecycleObserver

interface ESPListener : LifecycleObserver
