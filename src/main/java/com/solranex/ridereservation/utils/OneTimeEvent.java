/*
 * Hands out its content on the first consume call only; every later call returns null.
 */
package com.solranex.ridereservation.utils;

public class OneTimeEvent<T> {
    private final T content;
    private boolean consumed;
    
    public OneTimeEvent(T content) {
      this.content = content;
    }
    
    public final T consume() {
      if (consumed) return null;
      consumed = true;
      return content;
    }
  }
