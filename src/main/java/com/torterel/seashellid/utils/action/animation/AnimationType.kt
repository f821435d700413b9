/*
 * Selects which set of enter, exit and pop animations navigation uses.
 */
package com.torterel.seashellid.utils.action.animation

enum class AnimationType {
    DEFAULT,
    UP_DOWN,
    FADE
}
