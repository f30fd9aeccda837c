/*
 * Gives a pager indicator the page count and each page's icon resource.
 */
package com.jalmetec.aday.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
