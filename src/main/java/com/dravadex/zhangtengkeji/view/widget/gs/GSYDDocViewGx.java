/*
 * Document view for the live room: it paints a white background, starts in the adapt-width,
 * top-aligned layout and switches layout on double tap. It is handed to an RtSdk instance through
 * initGSDocViewGx, and its click listener handles single taps, double taps and horizontal-end
 * events.
 */
package com.dravadex.zhangtengkeji.view.widget.gs;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.pdu.GSDocView;
import com.gensee.room.RtSdk;
import com.gensee.view.GSDocViewGx;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CommonUtil;

public class GSYDDocViewGx extends GSDocViewGx {
    Context context;


    public GSYDDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GSYDDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSYDDocViewGx(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setBackgroundColor(CommonUtil.getColor(R.color.white));
        showAdaptViewWidthAlignTop();
        setListener();
    }

    protected void setListener() {
        setOnDocViewClickedListener(new GSDocView.OnDocViewEventListener() {

            @Override
            public boolean onDoubleClicked(GSDocView docView) {
                // 获取当前显示模式
                int docfillMode = docView.getShowMode();
                // Reads the current show mode and switches to fill view for any mode other than 1,
                // and to adapt view when it is 1; returning true marks the double tap as handled.
                if (docfillMode != 1) {
                    // 铺满模式
                    docView.showFillView();
                } else {
                    // 自适应隐藏模式
                    docView.showAdaptView();
                }
                return true;
            }

            @Override
            public boolean onEndHDirection(GSDocView gsDocView, int i, int i1) {
                return false;
            }

            @Override
            public boolean onSingleClicked(GSDocView docView) {
                // Single taps are consumed without any action, while onEndHDirection returns false
                // and leaves that event unhandled.
                return true;
            }

        });
    }

    /**
     * 初始化GSYDDocViewGx
     *
     * @param rtSdk
     */
    public void initGSDocViewGx(RtSdk rtSdk) {
        // Hands this view to the SDK as its document view, so it must be called once the RtSdk
        // instance exists.
        rtSdk.setGSDocViewGx(this);
    }

}
