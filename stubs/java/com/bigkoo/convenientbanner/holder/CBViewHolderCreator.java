package com.bigkoo.convenientbanner.holder;

/**
 * Stands in for ConvenientBanner's CBViewHolderCreator: makes one Holder per banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
