package com.android.eventhubcore.data

enum class EventHubEnvironment {
    SANDBOX,
    PRODUCTION,
}
