/*
 * Response holder whose ResultBean has no fields, so parsed values are dropped.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CityZipMoulde implements Serializable {

    public static class ResultBean implements Serializable {
    }
}
