// Stand-in for the ESP core module (esp.core), which is not served: marker of listeners a notifier calls.
package esp.core

interface ESPListener
