/*
 * Keeps the generic type List<FollowRequest> at runtime so Gson can read a JSON array into that
 * list.
 */
package com.lanberex.findnow.data.model.local.dummy

import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.model.remote.profile.FollowRequest

class RequestListTypeToken : TypeToken<List<FollowRequest>>()
