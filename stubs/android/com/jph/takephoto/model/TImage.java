/*
 * Stand-in for TakePhoto's picture record (com.jph.takephoto.model.TImage), which no registry
 * serves: the original file, the compressed copy and where the picture came from.
 */
package com.jph.takephoto.model;

public class TImage {

    public enum FromType {
        CAMERA,
        OTHER
    }

    private String originalPath;
    private String compressPath;
    /**
     * The library's TImage also records whether the picture was cropped; this stub keeps no such
     * flag.
     */
    private boolean compressed;
    private final FromType fromType;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public FromType getFromType() {
        return fromType;
    }
}
