package com.dawn.videoplayerlibrary.crop;

/**
 * Stand-in for the cropper's CropImageView of com.dawn.videoplayerlibrary (not published). The
 * callers use only its option types, which CropImage.ActivityBuilder takes.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
