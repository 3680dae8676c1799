/*
 * Stand-in for TakePhoto's general options (com.jph.takephoto.model.TakePhotoOptions), which no
 * registry serves: whether to correct the picture's rotation (off unless set).
 */
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean correctImage;

    private TakePhotoOptions() {
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correct) {
            options.correctImage = correct;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
