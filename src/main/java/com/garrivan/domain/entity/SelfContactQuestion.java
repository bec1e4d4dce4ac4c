/*
 * Holds one question and its answer with an id and an integer sort key.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class SelfContactQuestion implements Serializable{

    public String answer;
    public String id;
    public String question;
    public int sort;
}
