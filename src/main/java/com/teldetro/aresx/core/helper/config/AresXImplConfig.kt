/*
 * Contract for storing configuration and reading the base API URL.
 */
package com.teldetro.aresx.core.helper.config

interface AresXImplConfig {

    fun init(data: AresXConfigData)

    fun baseApiUrl(): String

}
