/*
 * Writes the supplied configuration into AresXDataStore with synchronous puts and reads the base
 * API URL back from it. aresXDataStore is field-injected and must be set before either method
 * runs.
 */
package com.teldetro.aresx.core.helper.config

import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import javax.inject.Inject

class AresXConfig : AresXImplConfig {

    @Inject
    lateinit var aresXDataStore: AresXDataStore

    override fun init(data: AresXConfigData) {
        aresXDataStore.putSyncData("base_api_url", data.baseApiUrl)
        // Optional fields are written only when present, so a null field leaves its stored key
        // untouched.
        data.serviceSecureCode?.let {
            aresXDataStore.putSyncData("service_secure_code", it)
        }
        data.appVersion?.let {
            aresXDataStore.putSyncData("app_version", it)
        }
        data.isDebuggable?.let {
            aresXDataStore.putSyncData("is_debuggable", it)
        }
        data.momusAppKey?.let {
            aresXDataStore.putSyncData("momus_app_key", it)
        }
    }

    override fun baseApiUrl(): String {
        return aresXDataStore.getSyncData("base_api_url", "")
    }

}
