package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document file (doc, ppt, pdf, txt...) with the Tencent TBS reader, which fills this
 * view. The reader is made on the first displayFile and closed by onStopDisplay.
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TEMP_DIR = "TbsReaderTemp";

    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;
    private TextView mFileNameView;

    public SuperFileView(Context context) {
        super(context);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asked for the file when displayFile is given none: the listener finds it and calls
     * displayFile with it.
     */
    public void setOnGetFilePathListener(OnGetFilePathListener onGetFilePathListener) {
        mOnGetFilePathListener = onGetFilePathListener;
    }

    /**
     * Opens file in the reader if the reader supports its extension.
     */
    public void displayFile(File file) {
        if (file == null || !file.exists()) {
            if (mOnGetFilePathListener != null) {
                mOnGetFilePathListener.onGetFilePath(this);
            }
            return;
        }
        File tempDir = new File(getContext().getCacheDir(), TEMP_DIR);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        if (mTbsReaderView == null) {
            try {
                mTbsReaderView = new TbsReaderView(getContext(), this);
            } catch (IllegalAccessError e) {
                // No TBS reader on this system (its SDK refuses): the file's name is shown instead.
                if (mFileNameView == null) {
                    mFileNameView = new TextView(getContext());
                    addView(mFileNameView);
                }
                mFileNameView.setText(file.getName());
                return;
            }
            addView(mTbsReaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
        if (mTbsReaderView.preOpen(getFileType(file.getName()), false)) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Closes the document and releases the reader.
     */
    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            removeView(mTbsReaderView);
            mTbsReaderView = null;
        }
    }

    /**
     * The extension without the dot, e.g. "pptx" for "a/b.pptx"; "" when there is none.
     */
    private String getFileType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView mSuperFileView);
    }
}
