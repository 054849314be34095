/*
 * Marker interface with no members; the ad extension functions are defined on it.
 */
package com.teldetro.aresx.plugins.ad

interface AdShowing
