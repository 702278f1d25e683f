package com.bigkoo.convenientbanner.listener;

/**
 * Stands in for ConvenientBanner's OnItemClickListener: told the position of the tapped page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
