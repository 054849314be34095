/*
 * IOException that SafeApiRequest throws for unsuccessful HTTP responses, carrying a message.
 */
package com.lanberex.findnow.data.network

import java.io.IOException

class ApiException(message: String): IOException(message)
