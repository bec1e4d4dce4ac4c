package com.garrivan.domain.entity;

/**
 *  搭配
 */

public class OutfitsEntity {
}
