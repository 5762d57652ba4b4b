package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (v3.1.0): the chart's description label. The stand-in
 * chart draws no description, so only the enabled flag is kept.
 */
public class Description extends ComponentBase {
}
