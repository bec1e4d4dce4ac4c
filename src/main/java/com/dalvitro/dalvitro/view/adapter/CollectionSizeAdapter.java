package com.dalvitro.dalvitro.view.adapter;

/**
 * Only the declared type of CollectionActivity.collectionAdapter, which nothing assigns.
 */
public class CollectionSizeAdapter {
}
