/*
 * Three update levels: none, force or soft; declaration order fixes each ordinal.
 */
package com.teldetro.aresx.splash

enum class UpdateState {
    NONE, FORCE, SOFT
}
