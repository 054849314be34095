// Stands in for esp.core.ESPEvent of the ESP event library (not served): marker of a published event.
package esp.core

interface ESPEvent
