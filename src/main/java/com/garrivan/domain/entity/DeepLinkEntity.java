/*
 * Serializable link target: an integer type code plus a list of string parameters.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class DeepLinkEntity implements Serializable {

    public int type;

    public List<String> params;
}
