/*
 * Holds the labels for a contact form: title, description, email and message fields, and send
 * button.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class ContactUsScreenModel(
    val title: String?,
    val labelDescription: String?,
    val textEmail: String?,
    val textMessage: String?,
    val buttonSend: String?
) : Serializable
