/*
 * Immutable holder for one non-null user name string, with no behavior.
 */
package com.lanberex.findnow.model.adapter

class MyContactsUser(val userName: String)
