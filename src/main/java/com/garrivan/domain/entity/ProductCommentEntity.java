/*
 * Comment summary plus the list of comments for a product; it is not Serializable.
 */
package com.garrivan.domain.entity;

import java.util.ArrayList;

public class ProductCommentEntity {
    public CommentSumaryEntity commentSummary;
    public ArrayList<CommentEntity> comments;
}
