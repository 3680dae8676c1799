/*
 * Abstract BaseFragment that leaves the scrollable library's scroll-check and fling-over
 * interfaces to subclasses.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class ScrollBaseFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {
}
