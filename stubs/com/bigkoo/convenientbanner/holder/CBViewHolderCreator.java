// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served by any registry): makes a new page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
