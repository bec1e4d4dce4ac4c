/*
 * Holds two lists of the same ModelInfo type, one for each measurement system.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class ModelInfoStature implements Serializable {
    /**
     * 厘米
     */
    public List<ModelInfo> modelListOnCm;
    /**
     * 英制
     */
    public List<ModelInfo> modelListOnInch;

}
