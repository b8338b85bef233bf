/*
 * Stand-in for MZBannerView's MZHolderCreator, written for this project from the app's calls:
 * MZBannerView asks it for a new holder for every page it builds.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
