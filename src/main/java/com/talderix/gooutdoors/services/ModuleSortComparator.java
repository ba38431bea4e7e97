package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.Module;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * <p>Comparator to order modules by ascending order value
 */
public final class ModuleSortComparator implements Comparator<Module> {
  /**
   * Ascending by getOrder(); a null order sorts first, and equal orders compare as 0.
   */
  @Override
  public final int compare(Module t1, Module t2) {
    return ComparisonsKt.compareValues(t1.getOrder(), t2.getOrder());
  }
}
