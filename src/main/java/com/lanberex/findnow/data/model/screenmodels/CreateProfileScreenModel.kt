/*
 * Holds eleven nullable strings named for a profile form's title, text boxes, buttons and photo
 * actions, kept together as one Serializable value.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * Any field may be null, so callers must handle missing text; equality and copy cover all eleven
 * values.
 */
data class CreateProfileScreenModel(
    val profileCreateTitle: String?,
    val profileCreateTextBoxName: String?,
    val profileCreateTextBoxSurname: String?,
    val profileCreateTextBoxEmail: String?,
    val profileCreateTextBoxPhone: String?,
    val profileCreateButtonEditPhoto: String?,
    val profileCreateButtonSave: String?,
    val profileCreateActionTakePhoto: String?,
    val profileCreateActionUseLibrary: String?,
    val profileCreateActionRemove: String?,
    val profileCreateActionCancel: String?
) : Serializable
