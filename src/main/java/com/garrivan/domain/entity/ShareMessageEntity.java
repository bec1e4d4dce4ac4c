/*
 * Holds the data for a share: title, description, share URL and image, with a readable dump for
 * logging.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Share message entity.
 *
 */

public class ShareMessageEntity implements Serializable {
    /**
     * ID
     */
    public String id;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String discription;
    /**
     * 分享地址
     */
    public String shareUrl;
    /**
     * cover,分享图标
     */
    public String imageUrl;

    /**
     * Prints every field quoted under the prefix "ShareMessage", and includes nulls as the text
     * null.
     */
    @Override
    public String toString() {
        return "ShareMessage{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", discription='" + discription + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
