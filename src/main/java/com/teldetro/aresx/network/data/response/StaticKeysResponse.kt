/*
 * Wraps a nullable string-to-string map, which is empty when the constructor omits it.
 */
package com.teldetro.aresx.network.data.response

data class StaticKeysResponse(val updated_static_keys: Map<String, String>? = emptyMap())
