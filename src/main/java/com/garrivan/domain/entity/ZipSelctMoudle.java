/*
 * Wraps a ResultBean that declares no fields, so it carries no data.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ZipSelctMoudle implements Serializable {

    public static class ResultBean implements Serializable {
    }
}
