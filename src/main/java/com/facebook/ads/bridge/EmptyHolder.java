/*
 * Declares a class with no fields or methods, so it carries no state or behaviour.
 */
package com.facebook.ads.bridge;

public class EmptyHolder {
}
