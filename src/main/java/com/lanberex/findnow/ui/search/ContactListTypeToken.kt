/*
 * Wraps List<ContactForPost> in a Gson TypeToken so the list's element type is available at
 * runtime.
 */
package com.lanberex.findnow.ui.search

import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost

class ContactListTypeToken internal constructor() : TypeToken<List<ContactForPost>>()
