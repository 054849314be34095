package com.evtetra.sdk.core.network

/**
 * Parent of every request body sent to the verification server.
 */
abstract class BaseRequest
