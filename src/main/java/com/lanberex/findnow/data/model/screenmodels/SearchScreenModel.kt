/*
 * Collects the nullable texts of a search screen into one immutable value that Java serialization
 * can store and restore.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * All twelve fields are nullable, and data-class equality compares every field.
 */
data class SearchScreenModel(
    val title : String?,
    val description : String?,
    val ButtonSearch : String?,
    val buttonKeyboardDone : String?,
    val textBoxSearch : String?,
    val annonationUserLocation : String?,
    val friendship : String?,
    val family : String?,
    val familyTitle : String?,
    val familyDescription : String?,
    val locationPermission : String?,
    val settings : String?
): Serializable
