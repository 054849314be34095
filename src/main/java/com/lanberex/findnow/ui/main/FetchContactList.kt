/*
 * Suspends on the guide repository's contact-list request and returns whatever it yields.
 */
package com.lanberex.findnow.ui.main

import com.lanberex.findnow.data.repository.GuideRepository

suspend fun fetchContactList(guideRepository: GuideRepository) = guideRepository.getContactList()
