/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.ads.banners.mediation.BannerMediationAdapter, which no package registry serves.
 */
package com.fyber.ads.banners.mediation;

import com.fyber.mediation.MediationAdapter;

/**
 * The banner part of a network's mediation adapter; no banners are mediated yet.
 * @param <V> the network's mediation adapter
 */
public abstract class BannerMediationAdapter<V extends MediationAdapter> {
}
