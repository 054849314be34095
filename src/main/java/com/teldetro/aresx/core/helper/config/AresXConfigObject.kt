/*
 * Global mutable holder, read for example by LanguageChanger.
 */
package com.teldetro.aresx.core.helper.config

import com.teldetro.aresx.core.paywall.PayWall

object AresXConfigObject {
    var configData: AresXConfigData? = null
    var payWallClient: PayWall.Client? = null
}
