package com.evtetra.sdk.core.network

/**
 * Parent of every "result" object the verification server answers with.
 */
abstract class BaseResult
