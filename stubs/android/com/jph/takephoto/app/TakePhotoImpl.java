/*
 * Stand-in for TakePhoto's implementation (com.jph.takephoto.app.TakePhotoImpl), which no registry
 * serves. Capture asks the camera app for a picture (its "data" thumbnail comes back in the result),
 * gallery asks for any image (ACTION_GET_CONTENT). The picture it is given is cropped to the centre
 * at the CropOptions' proportions and size, written as JPEG to the output file, compressed when
 * compression is on, and handed back through takeSuccess; a cancelled pick gives takeCancel, and a
 * picture that cannot be read or written gives takeFail.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakePhotoImpl implements TakePhoto {

    public static final int REQUEST_CAPTURE = 1001;
    public static final int REQUEST_GALLERY = 1002;

    private static final String KEY_OUT_URI = "takephoto_out_uri";
    private static final String KEY_CROP_X = "takephoto_crop_x";
    private static final String KEY_CROP_Y = "takephoto_crop_y";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions options;
    private Uri outPutUri;
    private int cropX;
    private int cropY;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String uri = savedInstanceState.getString(KEY_OUT_URI);
            outPutUri = uri == null ? null : Uri.parse(uri);
            cropX = savedInstanceState.getInt(KEY_CROP_X);
            cropY = savedInstanceState.getInt(KEY_CROP_Y);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outPutUri != null) {
            outState.putString(KEY_OUT_URI, outPutUri.toString());
        }
        outState.putInt(KEY_CROP_X, cropX);
        outState.putInt(KEY_CROP_Y, cropY);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        // The dialog flag is only stored; this stub shows no progress dialog while compressing,
        // unlike the library, which can show one.
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // The options are only stored; nothing here reads correctImage, so unlike the library no
        // picture's rotation is ever corrected.
        this.options = options;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        remember(outPutUri, options);
        // No EXTRA_OUTPUT is put on this intent, so the camera writes no full-size file; the
        // library passes the output file to the camera.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        remember(outPutUri, options);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void remember(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        // withOwnCrop is not read, and no crop screen is shown; the picture is always cut to the
        // centre, whereas the library opens a crop screen for the user.
        this.cropX = options == null ? 0 : options.getOutputX();
        this.cropY = options == null ? 0 : options.getOutputY();
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of((TImage) null), "没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        TImage.FromType from = requestCode == REQUEST_CAPTURE ? TImage.FromType.CAMERA : TImage.FromType.OTHER;
        TImage image = TImage.of(outPutUri == null ? null : outPutUri.getPath(), from);
        try {
            Bitmap picture = readPicture(requestCode, data);
            writeCropped(picture, new File(outPutUri.getPath()));
            if (compressConfig != null) {
                // Compression runs here, synchronously on the thread that delivers the activity
                // result, while the library compresses in the background through CompressImage.
                image.setCompressPath(CompressImageImpl.compressFile(activity, compressConfig, image.getOriginalPath()));
                image.setCompressed(true);
                if (!compressConfig.isEnableReserveRaw() && !image.getOriginalPath().equals(image.getCompressPath())) {
                    new File(image.getOriginalPath()).delete();
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(image), e.getMessage() == null ? e.toString() : e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(image));
    }

    private Bitmap readPicture(int requestCode, Intent data) throws IOException {
        if (outPutUri == null) {
            throw new IOException("no output file");
        }
        if (requestCode == REQUEST_CAPTURE) {
            Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (thumbnail instanceof Bitmap) {
                return (Bitmap) thumbnail;
            }
            throw new IOException("the camera returned no picture");
        }
        Uri picked = data == null ? null : data.getData();
        if (picked == null) {
            throw new IOException("no picture was picked");
        }
        InputStream in = activity.getContentResolver().openInputStream(picked);
        if (in == null) {
            throw new IOException("cannot open " + picked);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a picture: " + picked);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private void writeCropped(Bitmap picture, File out) throws IOException {
        Bitmap result = picture;
        if (cropX > 0 && cropY > 0) {
            int w = picture.getWidth();
            int h = picture.getHeight();
            int cw = w;
            int ch = (int) ((long) w * cropY / cropX);
            if (ch > h) {
                ch = h;
                cw = (int) ((long) h * cropX / cropY);
            }
            Bitmap centre = Bitmap.createBitmap(picture, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            result = Bitmap.createScaledBitmap(centre, cropX, cropY, true);
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(out);
        try {
            if (!result.compress(Bitmap.CompressFormat.JPEG, 95, fos)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            fos.close();
        }
    }
}
