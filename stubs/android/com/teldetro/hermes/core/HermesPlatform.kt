// Stands in for com.teldetro.hermes.core.HermesPlatform of the Hermes messaging SDK (not served).
package com.teldetro.hermes.core

enum class HermesPlatform(val value: String) {
    ANDROID("android")
}
