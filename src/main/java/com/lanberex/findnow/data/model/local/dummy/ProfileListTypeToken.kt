/*
 * Keeps the generic type List<ProfileResult> at runtime so Gson can read a JSON array into that
 * list.
 */
package com.lanberex.findnow.data.model.local.dummy

import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.model.remote.profile.ProfileResult

class ProfileListTypeToken : TypeToken<List<ProfileResult>>()
