/*
 * Returns a WindowRecommendationActivityBinder built from the target, finder and source, with its
 * type argument inferred as this activity.
 */
package com.tornerio.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductWindowRecommendationActivity_ViewBinder implements ViewBinder<ProductWindowRecommendationActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductWindowRecommendationActivity target, Object source) {
    return new WindowRecommendationActivityBinder<>(target, finder, source);
  }
}
