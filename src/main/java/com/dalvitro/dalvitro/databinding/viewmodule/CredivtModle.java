/*
 * Plain holder of an id, an image URL, a link and a message as public strings.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

public class CredivtModle {
    public String id;

    public String imageUrl;

    public String href;

    public String message;

}
