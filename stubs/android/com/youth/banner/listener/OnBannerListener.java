/* Stand-in for OnBannerListener of Banner (com.youth.banner), which no registry here serves.
 * Written from the project's callers only. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position indexes the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
