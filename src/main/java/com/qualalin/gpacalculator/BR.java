package com.qualalin.gpacalculator;

/**
 * Ids of the bindable properties. Every layout binds a single variable, viewModel, as id 1; 0
 * stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
