/*
 * Two choices of time range: all time or today only.
 */
package com.talbeza.orlandoresort.model.gamification;

public enum TimeScope
{
    ALL_TIME,
    TODAY
}
