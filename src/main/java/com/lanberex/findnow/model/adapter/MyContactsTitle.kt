/*
 * Immutable holder for a single nullable title name, with no behavior.
 */
package com.lanberex.findnow.model.adapter

class MyContactsTitle(val titleName: String?)
