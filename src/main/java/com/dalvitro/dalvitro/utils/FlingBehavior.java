/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvitro.dalvitro.utils;

public class FlingBehavior {
}
