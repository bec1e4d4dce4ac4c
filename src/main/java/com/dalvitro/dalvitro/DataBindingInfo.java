/*
 * Empty class with no fields or methods; unused warnings on it are suppressed.
 */
package com.dalvitro.dalvitro;

@SuppressWarnings("unused")
public class DataBindingInfo {

}
