/*
 * Holds a menu id that keeps its fixed default unless overwritten.
 */
package com.garrivan.domain.entity;

public  class NewParamsModel {
    public String menuId = "APP0020";
}
