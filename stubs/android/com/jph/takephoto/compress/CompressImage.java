/*
 * Stand-in for TakePhoto's compressor interface (com.jph.takephoto.compress.CompressImage), which
 * no registry serves. Listener calls arrive on the main thread.
 */
package com.jph.takephoto.compress;

import com.jph.takephoto.model.TImage;

import java.util.ArrayList;

public interface CompressImage {

    void compress();

    interface CompressListener {
        void onCompressSuccess(ArrayList<TImage> images);

        void onCompressFailed(ArrayList<TImage> images, String msg);
    }
}
