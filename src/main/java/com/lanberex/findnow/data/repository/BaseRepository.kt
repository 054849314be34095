/*
 * Turns a failed Retrofit response into either a typed response recovered from its error body or a
 * shared ApiError holding an error code and message. For a 404 it parses the error body as a
 * search, image upload, delete and profile response in that order and returns the first one whose
 * key field is filled. Failing that, it looks for a meta errorCode equal to the family-limit
 * constant, and otherwise falls back to localized texts. Other statuses map to fixed or localized
 * code and message pairs. apiError is one mutable instance per repository, so each call overwrites
 * what the last one set, and fields a branch doesn't assign keep earlier values.
 */
package com.lanberex.findnow.data.repository

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.DeleteResponse
import com.lanberex.findnow.data.model.remote.profile.ImageUploadResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResponse
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResponse
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import org.json.JSONObject
import retrofit2.Response

open class BaseRepository {

    /**
     * Starts with the unknown-error constants and empty errorData; a successful response or an
     * unlisted status returns it as it stands.
     */
    var apiError: ApiError = ApiError(
        ApiConstants.UNKNOWN_ERROR_MESSAGE, ApiConstants.UNKNOWN_ERROR_CODE,""
    )
    /**
     * The return type is Any?, so callers must check the runtime type, though every path here
     * returns a non-null value.
     */
    fun parseErrorBody(response: Response<*>): Any? {
        if (!response.isSuccessful) {

            if (response.raw().code == 404) {
                val gson = Gson()
                // The error body can only be read once, so keep it for every parse attempt
                val errorJson = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }

                // An absent, empty or malformed body makes this attempt come back null or throw,
                // and the empty catch moves on to the next shape.
                try {
                    val resultData: SearchResponse = gson.fromJson(
                        errorJson,
                        SearchResponse::class.java
                    )
                    Logger.d(" RESULT DATA :")
                    // Gson fills a class from any JSON object and leaves unknown fields null, so
                    // only a non-empty replaceKey counts as a match.
                    if (resultData?.result?.replaceKey
                            .isNullOrEmpty().not()
                    ) {
                        Logger.d(
                            " if ( RESULT DATA : !resultData?.result?.replaceKey.isNullOrEmpty()) { "
                        )
                        return resultData
                    }

                } catch (e: Exception) {
                }


                // Same pattern: accepted only when result.string is non-empty.
                try {
                    val account: ImageUploadResponse = gson.fromJson(
                        errorJson,
                        ImageUploadResponse::class.java
                    )
                    if (account?.result?.string.isNullOrEmpty().not()) {
                        return account
                    }
                } catch (e: Exception) {
                }

                // This test is weaker: a non-null parsed meta is enough, and returning here keeps
                // the profile and family-limit steps from running.
                try {
                    val account: DeleteResponse = gson.fromJson(
                        errorJson,
                        DeleteResponse::class.java
                    )

                    if (account?.meta != null) {
                        return account
                    }
                } catch (e: Exception) {
                }

                try {
                    val account: ProfileResponse = gson.fromJson(
                        errorJson,
                        ProfileResponse::class.java
                    )
                    if (account?.result?.guID.isNullOrEmpty().not()) {
                        return account
                    }
                } catch (e: Exception) {
                }

                // getJSONObject and getString throw when a key is missing, which the catch
                // absorbs, so only a body whose meta.errorCode equals FAMILY_LIMIT_FULL returns
                // here with its own message.
                try {
                    val json: String = errorJson ?: ""
                    val js = JSONObject(json)
                    if ( js.getJSONObject("meta").getString("errorCode") != null && js.getJSONObject("meta")
                            .getString("errorCode") == ApiConstants.FAMILY_LIMIT_FULL
                    ) {
                        apiError.errorCode = js.getJSONObject("meta").getString("errorCode")
                        apiError.errorMessage = js.getJSONObject("meta").getString("errorMessage")
                        return apiError
                    }
                } catch (e: Exception) {
                }
                // Reached when no shape matched; if localizationMap is null both fields become
                // null, and control falls through to the final return.
                apiError.errorCode =
                    Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)
                apiError.errorMessage =
                    Constants.localizationMap?.get(LocalizationConstants.forceExitDescription)
            }
            else if (response.raw().code.toString() == ApiConstants.FAMILY_LIMIT_FULL) {

                // This branch compares the status number as text, so it only matches when
                // FAMILY_LIMIT_FULL holds a numeric status string.
                apiError.errorCode = ApiConstants.FAMILY_LIMIT_FULL
                apiError.errorMessage =
                    Constants.localizationMap?.get(LocalizationConstants.constantsTitleError)
                return apiError

            } else if (response.raw().code
                    .toString() == ApiConstants.AUTH_ERROR_CODE
            ) {
                apiError.errorCode = ApiConstants.AUTH_ERROR_CODE
                apiError.errorMessage =
                    Constants.localizationMap?.get(LocalizationConstants.constantsTitleError)
                return apiError
            } else if (response.raw().code == 401) {
                // Reached for 401 only if AUTH_ERROR_CODE is not "401", because the text
                // comparison above would take it first.
                apiError.errorCode =
                    Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)
                apiError.errorMessage =
                    Constants.localizationMap?.get(LocalizationConstants.constantsTitleError)
            } else if (response.raw().code == 403) {
                // Only this branch sets errorData; the others leave it as it was.
                apiError.errorCode = ApiConstants.AUTH_ERROR_CODE
                apiError.errorMessage = ApiConstants.AUTH_ERROR_MESSAGE
                apiError.errorData = ApiConstants.AUTH_ERROR_MESSAGE

            } else if (response.raw().code == 400) {
                apiError.errorCode =
                    Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)
                apiError.errorMessage =
                    Constants.localizationMap?.get(LocalizationConstants.alertSearchPhoneNumberNotValidTitle)
            } else if (response.raw().code == 500) {
                apiError.errorCode =
                    Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)
                apiError.errorMessage =
                    Constants.localizationMap?.get(LocalizationConstants.constantsTitleError)
            }

        }
        // The 401, 403, 400 and 500 branches, an unmatched 404 and any unlisted status all end
        // here with the shared object.
        return apiError
    }

    /**
     * If accountInformation is null the token step is skipped, but profileDetails is still
     * cleared.
     */
    fun deleteToken() {
        Constants.accountInformation?.token = ""
        Constants.profileDetails = null
    }
}
