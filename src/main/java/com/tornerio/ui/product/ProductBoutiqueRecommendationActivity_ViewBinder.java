/*
 * Returns a BoutiqueRecommendationActivityBinder built from the target, finder and source, with
 * its type argument inferred as this activity.
 */
package com.tornerio.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductBoutiqueRecommendationActivity_ViewBinder implements ViewBinder<ProductBoutiqueRecommendationActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductBoutiqueRecommendationActivity target, Object source) {
    return new BoutiqueRecommendationActivityBinder<>(target, finder, source);
  }
}
