// Stand-in for the ESP core module (esp.core), which is not served: marker of events a notifier publishes.
package esp.core

interface ESPEvent
