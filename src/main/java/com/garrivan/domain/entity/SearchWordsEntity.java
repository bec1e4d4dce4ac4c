/*
 * Holds a search result as a count together with a list of strings.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class SearchWordsEntity implements Serializable{
    public int count;
    public List<String> result;
}
