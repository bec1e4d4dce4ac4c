/*
 * Serializable pair of a size value and its country label.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CountrySize implements Serializable {
    /**
     * 尺码内容
     */

    public String size;

    /**
     * 尺码类型
     */

    public String country;
}
